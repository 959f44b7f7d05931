// Stand-in for a handle of androidx.compose.ui.platform under its shrunk name (L0.u0_2) that a disposable effect
// holds: a releases it when the effect leaves the composition.
package L0

interface u0_2 {
    fun a()
}
