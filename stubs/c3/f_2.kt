// Stand-in for the Firebase ComponentFactory under a shrunk name (c3.f_2): d creates from a container.
package c3

interface f_2 {
    fun d(container: l3.f_2): Any
}
