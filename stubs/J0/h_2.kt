// Stand-in for Compose UI's shrunk inspector-info type (J0.h_2), which debug tools read; the stand-in inspects nothing.
package J0

open class h_2
