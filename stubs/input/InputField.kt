// Stand-in for a text input's change notifier under a made-up name: counts the changes it is told of.
package input

class InputField {
    var changes: Int = 0
        private set

    companion object {
        @JvmStatic
        fun notifyChanged(field: InputField) {
            field.changes++
        }
    }
}
