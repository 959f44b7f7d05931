// Stand-in for androidx.activity.OnBackPressedDispatcher under its shrunk name (B2.p_2): a hands a back
// gesture's progress to the callback in progress.
package B2

interface p_2 {
    fun a(event: i_2)
}
