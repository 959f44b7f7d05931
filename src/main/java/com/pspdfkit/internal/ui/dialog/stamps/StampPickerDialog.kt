package com.pspdfkit.internal.ui.dialog.stamps

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.utilities.ViewUtils
import kotlinx.coroutines.launch

/**
 * Stamp picker is a dialog that can be used to add a new stamp annotation.
 *
 * You can adjust the look of this component with the right theme.
 */
internal class StampPickerDialog : AppCompatDialogFragment() {

    interface StampPickerListener {
        /**
         * Called when a new stamp is selected or created.
         *
         * @param stampType Type of the stamp that was selected.
         * @param openCustomStampCreator True if the corresponding stamp creator should be open right away.
         */
        fun onStampPicked(stampType: StampPickerItem, openCustomStampCreator: Boolean)
    }

    companion object {

        @JvmStatic
        fun findInstance(manager: FragmentManager): StampPickerDialog? {
            // The tag matches the one used in showWithListener; finding by it is how an existing
            // instance is reused after configuration changes.
            return manager.findFragmentByTag("com.pspdfkit.ui.dialog.stamps.StampPickerDialog.FRAGMENT_TAG") as StampPickerDialog?
        }

        /**
         * Finds a current instance of the `StampPickerDialog` fragment and sets the listener
         * (if it does exist).
         * @param manager A fragment manager to search for the fragment.
         * @param listener A listener to set on the dialog fragment.
         * @return The current instance or null if it does not exist.
         */
        @JvmStatic
        fun findAndSetListener(manager: FragmentManager, listener: StampPickerListener): StampPickerDialog? {
            val contentEditorDialog = findInstance(manager)
            if (contentEditorDialog != null) {
                contentEditorDialog.listener = listener
            }
            return contentEditorDialog
        }

        /**
         * Displays the `StampPickerDialog` fragment, creating a new instance if none exists yet.
         * @param manager A fragment manager for the new fragment.
         * @param listener A listener to set on the dialog fragment.
         * @return The existing or newly created instance.
         */
        @JvmStatic
        fun showWithListener(manager: FragmentManager, listener: StampPickerListener): StampPickerDialog {
            val contentEditorDialog = findOrCreate(manager)
            contentEditorDialog.listener = listener
            // Avoids showing the same fragment twice when an existing instance was found; only the
            // listener is replaced.
            if (!contentEditorDialog.isAdded) {
                contentEditorDialog.show(manager, "com.pspdfkit.ui.dialog.stamps.StampPickerDialog.FRAGMENT_TAG")
            }
            return contentEditorDialog
        }

        private fun findOrCreate(manager: FragmentManager): StampPickerDialog {
            var contentEditorDialog = findInstance(manager)
            if (contentEditorDialog == null) {
                contentEditorDialog = StampPickerDialog()
                val args = Bundle()
                contentEditorDialog.arguments = args
            }
            return contentEditorDialog
        }
    }

    /**
     * Not saved with the fragment, so after recreation callers must set it again through
     * findAndSetListener.
     */
    private var listener: StampPickerListener? = null
    private lateinit var viewmodel: StampPickerViewModel
    private var view: StampPickerDialog2? = null
    private var items: List<StampPickerItem> = listOf()

    fun getItemCount(): Int {
        // Requires onCreateDialog to have run first, since viewmodel is lateinit and throws if
        // read before then.
        return viewmodel.getStampData().value.items.size
    }

    fun setCustomStampAnnotation(customStampAnnotation: StampPickerItem?) {
        viewmodel.setCustomStampAnnotation(customStampAnnotation)
    }

    fun getCustomStampCenter(): PointF? {
        return viewmodel.getStampData().value.touchedPoint
    }

    fun releaseView() = view?.release()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val factory = StampPickerViewModel.createStore()
        // The view model is scoped to the activity, not this fragment, so picker state such as the
        // custom-creator flag and touched point survives the dialog being dismissed and recreated.
        viewmodel = ViewModelProvider(activity, factory).get(StampPickerViewModel::class.java)
        // Collection starts here, before the content view exists; until setupDialog assigns the
        // view, updates only refresh items and view calls are no-ops.
        observeViewModel()
        // Must run before super.onCreateDialog, which builds the dialog from the style set here.
        setStyle(STYLE_NO_FRAME, R.style.PSPDFKit_Dialog_Light_Panel_Dim)

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return

        if (dialog.window != null) {
            val attributes = StampPickerDialog2.obtainStyledAttributes(requireContext())
            val maxHeight = attributes.getDimensionPixelSize(
                R.styleable.pspdf__StampPicker_pspdf__maxHeight,
                ViewUtils.dpToPx(requireContext(), 560),
            )
            val maxWidth = attributes.getDimensionPixelSize(
                R.styleable.pspdf__StampPicker_pspdf__maxWidth,
                ViewUtils.dpToPx(requireContext(), 480),
            )
            // The typed array must be recycled once the two dimensions are read.
            attributes.recycle()
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            // Narrower than the maximum width makes the dialog fill the whole screen; e.g. a 400
            // px wide screen with a 480 px maximum gives MATCH_PARENT for both width and height.
            val isFullscreen = screenWidth < maxWidth
            // If only the height falls short, the width stays at maxWidth while the height fills
            // the screen.
            val isOnlyHeightFullscreen = screenHeight < maxHeight
            dialog.window?.setLayout(
                if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT else maxWidth,
                if (isFullscreen || isOnlyHeightFullscreen) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    maxHeight
                },
            )
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // A transparent window background lets the view draw its own panel shape instead of
            // the default dialog frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The view can adapt its layout to fullscreen; it may still be null if setupDialog has
            // not run.
            view?.setFullscreen(isFullscreen)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The custom-creator flag is read from the view model so a recreated dialog reopens in the
        // same mode it was left in.
        view = StampPickerDialog2(
            requireContext(),
            viewmodel.getStampData().value.isCustomCreatorOpen,
            object : StampPickerDialog2.StampPickerViewCallback {
                override fun onStampSelected(stampType: StampPickerItem, openCustomStampCreator: Boolean) {
                    // Stored before notifying the listener so the flag is already current if the
                    // listener dismisses or recreates the dialog.
                    viewmodel.setCustomCreatorOpen(openCustomStampCreator)
                    listener?.onStampPicked(stampType, openCustomStampCreator)
                }

                // Back or close first leaves the stamp creator and only dismisses the picker from
                // the list.
                override fun onClose() {
                    // If the stamp creator is open, close only the stamp creator, otherwise close the stamp picker.
                    view?.run {
                        if (isCustomCreatorOpen) {
                            closeCustomCreator()
                        } else {
                            dismiss()
                        }
                    }
                }
            },
        ).also { dialog.setContentView(it) }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs only while started and restarts on each start, so the view is not
            // updated while stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewmodel.getStampData().collect { data ->
                        items = data.items
                        view?.setItems(data.items)
                    }
                }

                launch {
                    viewmodel.getCustomStampAnnotations().collect {
                        // Null values are ignored, so a null emission leaves the custom stamp
                        // currently shown in the view unchanged.
                        it?.let { view?.setCustomStampAnnotation(it) }
                    }
                }
            }
        }
    }
}
