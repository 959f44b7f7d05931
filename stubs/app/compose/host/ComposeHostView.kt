// Stand-in for Compose UI's AndroidComposeView under a made-up name: the view a composition emits
// into, with its two event loops: bounds changes (after each layout) and content changes (a child
// added or removed) are told to accessibility services while the loop runs.
package app.compose.host

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

class ComposeHostView(context: Context) : FrameLayout(context) {
    val boundsEventLoop = EventLoop { sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) }
    val eventLoop = EventLoop { sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) }

    init {
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> boundsEventLoop.signal() }
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) = eventLoop.signal()
            override fun onChildViewRemoved(parent: View?, child: View?) = eventLoop.signal()
        })
    }
}
