/*
 * A one-argument action dispatched on kind: kind 9 casts the view model and passes the argument to
 * openEntry; other kinds throw.
 */
package actions

import viewmodels.SectionViewModel

/** An action on a view model: kind 9 opens the given entry in the section view model. */
class ViewModelAction(@JvmField val kind: Int, @JvmField val viewModel: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (viewModel as SectionViewModel).openEntry(value)
            else -> throw UnsupportedOperationException("ViewModelAction kind $kind is not in this build")
        }
    }
}
