// Stand-in for the SDK's Compose fragment view: hosts one viewer UI fragment for the given
// arguments in the composition, created once, added to the activity's fragments in place of the one before and
// handed to onFragment.
@file:JvmName("ComposePdfFragmentViewKt")
package fragmentview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment

internal fun ComposePdfFragmentView(
    modifier: Modifier,
    bookmarkHost: Context,
    arguments: PdfUiFragment.Arguments,
    onFragment: (ComposePdfFragment) -> Unit,
) {
    val view = remember(arguments) {
        val fragment = ComposePdfFragment()
        fragment.setArguments(arguments)
        (bookmarkHost as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.let { manager ->
            // The viewer shown before is replaced.
            manager.findFragmentByTag("PdfUiFragment")?.let { manager.beginTransaction().remove(it).commit() }
            manager.beginTransaction().add(fragment, "PdfUiFragment").commit()
        }
        onFragment(fragment)
        val container = FrameLayout(bookmarkHost)
        container.addView(fragment.onCreateView(bookmarkHost), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        container
    }
    (view.parent as? ViewGroup)?.removeView(view)
    (currentComposer as ComposerImpl).emit(view, modifier)
}
