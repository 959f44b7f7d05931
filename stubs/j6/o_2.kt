// Stand-in for the Play services Task under its shrunk name (j6.o_2): e is isSuccessful, b the exception.
package j6

abstract class o_2 {
    abstract fun e(): Boolean

    abstract fun b(): Exception?
}
