// Stand-in for the argument type of a shrunk composable content lambda (made-up name content.ContentArgument).
package content

interface ContentArgument
