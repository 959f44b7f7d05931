// Stand-in for androidx.compose.runtime.snapshots.Snapshot: state writes here reach the
// compositions at once (ComposerImpl.invalidate), so there are no pending apply notifications.
package androidx.compose.runtime.snapshots

class Snapshot private constructor() {
    companion object {
        fun sendApplyNotifications() {}
    }
}
