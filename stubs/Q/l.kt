// Stand-in for the cursor handle state of androidx.compose.foundation.text under its shrunk name (Q.l): a() is the
// handle's packed position.
package Q

interface l {
    fun a(): Long
}
