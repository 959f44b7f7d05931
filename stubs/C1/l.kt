// Stand-in for kotlin.NoWhenBranchMatchedException under its shrunk name (C1.l).
package C1

class l : kotlin.NoWhenBranchMatchedException()
