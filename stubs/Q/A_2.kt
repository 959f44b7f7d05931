// Stand-in for androidx.compose.foundation.text.selection's SelectionHandlesKt under its shrunk name (Q.A_2): c is
// the semantics key of a selection handle's info.
package Q

object A_2 {
    @JvmField
    val c = androidx.compose.ui.semantics.SemanticsPropertyKey<z_2>("SelectionHandleInfo")
}
