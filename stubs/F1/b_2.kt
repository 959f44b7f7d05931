// Stands in for the SDK's editing session of the annotations an inspector edits, under its shrunk name (F1.b_2):
// a runs one change on each of them (recording it as an undoable edit).
package F1

interface b_2 {
    fun a(change: (Any?) -> Any?)
}
