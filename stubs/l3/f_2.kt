// Stand-in for the Firebase ComponentContainer under its shrunk name (l3.f_2); no members are called.
package l3

interface f_2
