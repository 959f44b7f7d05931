// Stand-in for androidx.compose.foundation.text's legacy text field modifier node under its shrunk name
// (C.G0_2): E is the text field state, whose s holds the layout coordinates of the field.
package C

interface G0_2 {
    interface State {
        var s: I0.t_2?
    }

    val E: State
}
