// Stand-in for a shrunk class (o5.d_2) that the shell's restart holders hand on as its view model or start
// destination; no member is called.
package o5

open class d_2
