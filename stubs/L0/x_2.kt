// Stands in for Compose UI's owner as position calculator (shrunk L0.x_2): D maps a screen position to a local one.
package L0

interface x_2 : E0.A_2 {
    fun D(positionOnScreen: Long): Long
}
