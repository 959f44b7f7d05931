/*
 * Suspends while the view model's update use case stores the given show-downloaded-only value.
 */
package app.reference.ui

class SetShowOnlyCoroutine(private val viewModel: ReferenceViewModel, private val showDownloadedOnly: Boolean) {
    suspend fun run() {
        this.viewModel.updateShowDownloadedPreference.invoke(this.showDownloadedOnly)
    }
}
