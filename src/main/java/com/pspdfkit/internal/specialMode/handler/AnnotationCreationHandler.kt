/*
 * Tracks the active annotation creation mode as a list of page mode handlers that share one
 * annotation group, tool and variant, and holds the style values used for new annotations in that
 * mode. applyModeHandler starts a mode, joins a matching one, or replaces the list with a new
 * mode. When annotation editing is licensed, it then loads the stored preferences for the tool
 * into the style state and dispatches a mode-entered or mode-changed event. Each style setter
 * writes and notifies only on a real change, and stays silent while applyModeHandler is loading a
 * style. When the last handler is removed the mode fields are cleared and an exit event is sent,
 * either at once or from a posted task that first rechecks the list. Inspector calls depend on a
 * bound controller; a display attempt made before binding makes the later bind send a mode-changed
 * event.
 */
package com.pspdfkit.internal.specialMode.handler

import android.content.Context
import android.os.Handler
import androidx.core.util.Pair
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.BorderStyle
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.annotations.measurements.MeasurementConfigurationHolder
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
import com.pspdfkit.internal.undo.annotations.EditListener
import com.pspdfkit.internal.utilities.AnnotationPropertySupport
import com.pspdfkit.internal.utilities.LicenseFeatureChecker
import com.pspdfkit.internal.views.document.AnnotationEditorDisplay
import com.pspdfkit.internal.views.magnifier.MagnifierManager
import com.pspdfkit.internal.views.page.handler.AnnotationGroup
import com.pspdfkit.internal.views.page.handler.PageModeHandler
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

/**
 * Handles annotation creation flows. Every time a new annotation creation mode handler is
 * activated it should call [activateModeHandler] and every time it is removed it should call
 * [removeModeHandler].
 */
internal class AnnotationCreationHandler(
    // Dispatches annotation events to listeners.
    val annotationEventDispatcher: AnnotationEventDispatcher,
    // Shows the annotation editor.
    private val annotationEditorController: AnnotationEditorDisplay,
    val audioModeManager: AudioModeManager,
    private val fragment: PdfFragment,
    private val annotationPreferences: AnnotationPreferencesManager,
    private val pspdfKitPreferences: PSPDFKitPreferences,
    freeTextAnnotationFont: Font,
    // Handler for removing a annotation creation handler.
    private val handler: Handler,
    // Edit listener to capture edits for undo/redo.
    onEditRecordedListener: EditListener,
    val magnifierManager: MagnifierManager,
) :
    BaseAnnotationHandler(fragment.requireContext(), fragment, onEditRecordedListener),
    AnnotationCreationController {
    /**
     * Starts with the AnnotationStyleState defaults and is overwritten from stored preferences
     * each time applyModeHandler enters or switches a mode with annotation editing licensed; every
     * getter and setter below reads or writes it.
     */
    private val state = AnnotationStyleState(freeTextAnnotationFont)

    /** Set while the style of a new mode is applied, so no settings change is dispatched. */
    private var isApplyingStyle = false

    /**
     * Null until bindAnnotationInspectorController and again after unbind; each inspector-related
     * call checks it and either does nothing or sets the refresh-pending flag.
     */
    private var annotationInspectorController: AnnotationInspectorController? = null

    /** Marks if we tried to show something before getting [.bindAnnotationInspectorController]. */
    private var inspector_refresh_pending = false

    /**
     * Read once from the fragment at construction and returned unchanged by getConfiguration.
     */
    private val configuration: PdfConfiguration = fragment.configuration

    /** This holds a reference to the page handlers that depend on this handler to work. */
    val modeHandlers: MutableList<PageModeHandler> = ArrayList(5)

    /** Group of the active mode handlers; together with the active tool it identifies the current mode. */
    private var handlerState: AnnotationGroup? = null

    /**
     * Set together with handlerState and the variant in applyModeHandler, and cleared together
     * with them in clearModeState, so it is null whenever no mode is active.
     */
    private var activeAnnotationTool: AnnotationTool? = null

    private var activeAnnotationToolVariant: AnnotationToolVariant? = null

    /**
     * Registers the mode handler using the current license features. This should be called every
     * time a new mode handler is added.
     */
    fun activateModeHandler(modeHandler: PageModeHandler) {
        // Reads the current license features and delegates; applyModeHandler is public so a caller
        // can pass its own checker.
        val status: LicenseFeatureChecker = FeatureFlags.getFeatures()
        applyModeHandler(modeHandler, status)
    }

    fun applyModeHandler(modeHandler: PageModeHandler, status: LicenseFeatureChecker) {
        // Needs to add the current handler as a new handler or replace the old ones if the mode
        // changed.
        val needsHandlerStateReset: Boolean
        // Three cases: an empty list starts a new mode, later reported as entered; a handler
        // matching group, tool and variant just joins the list; any other handler drops all old
        // handlers and adopts its own mode, later reported as changed.
        if (modeHandlers.size == 0) {
            needsHandlerStateReset = false
            handlerState = modeHandler.getAnnotationGroup()
            activeAnnotationTool = modeHandler.getAnnotationTool()
            activeAnnotationToolVariant = modeHandler.getAnnotationToolVariant()
            modeHandlers.add(modeHandler)
        } else if (matchesCurrentMode(modeHandler)) {
            // Early return: a joining handler shares the style already loaded, so no preferences
            // are reread and no event is sent.
            modeHandlers.add(modeHandler)
            return
        } else {
            needsHandlerStateReset = true
            // The replaced handlers are only dropped from the list; nothing here tells them about
            // it.
            modeHandlers.clear()
            handlerState = modeHandler.getAnnotationGroup()
            activeAnnotationTool = modeHandler.getAnnotationTool()
            activeAnnotationToolVariant = modeHandler.getAnnotationToolVariant()
            modeHandlers.add(modeHandler)
        }

        // Without the annotation editing feature the mode fields above are still updated, but no
        // style is loaded and no entered or changed event is dispatched.
        if (status.isFeatureSupported(NativeLicenseFeatures.ANNOTATION_EDITING)) {
            // Without this flag every setter below would dispatch a settings-changed event for
            // each value that differs from the previous mode, so switching to a tool with another
            // color and thickness would send two such events before the mode-changed one.
            isApplyingStyle = true

            // The current handler is responsible for styling.
            val annotationTool: AnnotationTool = modeHandler.getAnnotationTool()
            val annotationToolVariant: AnnotationToolVariant = modeHandler.getAnnotationToolVariant()

            // Make sure last annotation is set and up to date.
            pspdfKitPreferences.setLastAnnotationTool(annotationTool, annotationToolVariant)

            // Annotation style is set block by block.
            setColor(annotationPreferences.getColor(annotationTool, annotationToolVariant))
            setFillColor(
                annotationPreferences.getFillColor(annotationTool, annotationToolVariant))
            setOutlineColor(
                annotationPreferences.getOutlineColor(annotationTool, annotationToolVariant))
            setThickness(
                annotationPreferences.getThickness(annotationTool, annotationToolVariant))
            setTextSize(
                annotationPreferences.getTextSize(annotationTool, annotationToolVariant))
            setBorderStylePreset(
                annotationPreferences.getBorderStylePreset(annotationTool, annotationToolVariant))
            // Preferences return both ends as a pair; they are passed as two arguments and
            // setLineEnds builds a new pair.
            val lineEnds: Pair<LineEndType, LineEndType> =
                annotationPreferences.getLineEnds(annotationTool, annotationToolVariant)
            setLineEnds(lineEnds.first, lineEnds.second)
            setAlpha(annotationPreferences.getAlpha(annotationTool, annotationToolVariant))
            setFont(annotationPreferences.getFont(annotationTool, annotationToolVariant))
            setOverlayText(
                annotationPreferences.getOverlayText(annotationTool, annotationToolVariant))
            setRepeatOverlayText(
                annotationPreferences.getRepeatOverlayText(annotationTool, annotationToolVariant))

            // needsHandlerStateReset is false only in the empty-list case, so a first handler is
            // reported as entered and a replacing handler as changed.
            if (needsHandlerStateReset) {
                // Notify the mode change if the old handlers were replaced.
                annotationEventDispatcher.notifyAnnotationCreationModeChanged(this)
            } else {
                annotationEventDispatcher.notifyAnnotationCreationModeEntered(this)
            }

            isApplyingStyle = false
        }
    }

    /**
     * Helper method to know whenever the current handler should also apply the styling for the new
     * handler.
     *
     * @return True if both handlers are the same type of handler, false otherwise.
     */
    private fun matchesCurrentMode(modeHandler: PageModeHandler): Boolean {
        // Group and tool are compared by identity and the variant by equals; all three must match
        // for a handler to join the current mode.
        return (modeHandler.getAnnotationGroup() === handlerState
            && modeHandler.getAnnotationTool() === activeAnnotationTool
            && modeHandler.getAnnotationToolVariant() == activeAnnotationToolVariant)
    }

    private fun clearModeState(modeHandler: AnnotationCreationHandler) {
        // Acts only if the list is empty when this runs; for the posted call that is checked when
        // the task executes, not when it was posted.
        if (modeHandler.modeHandlers.size == 0) {
            modeHandler.handlerState = null
            modeHandler.activeAnnotationTool = null
            modeHandler.activeAnnotationToolVariant = null
            // The exit event is sent after the fields are nulled, so listeners that query the tool
            // during it see null.
            modeHandler.annotationEventDispatcher.notifyAnnotationCreationModeExited(modeHandler)
        }
    }

    /** Removes the mode handler and exits the mode once no mode handler is left. */
    fun removeModeHandler(modeHandler: PageModeHandler) {
        // Exits the mode immediately when this removal leaves the list empty.
        modeHandlers.remove(modeHandler)
        if (modeHandlers.size == 0) {
            clearModeState(this)
        }
    }

    /**
     * Removes the mode handler; the mode is exited later if no mode handler was added in the
     * meantime.
     */
    fun scheduleModeHandlerRemoval(modeHandler: PageModeHandler) {
        modeHandlers.remove(modeHandler)
        if (modeHandlers.size == 0) {
            // Deferring the clear gives another handler a chance to be activated first: that
            // handler takes the empty-list path in applyModeHandler and is reported as entered,
            // and the posted clearModeState then finds a non-empty list and sends no exit event.
            handler.post { clearModeState(this) }
        }
    }

    /** Applies the annotation configuration provided by the keyed variant to the annotation. */
    fun applyStyleToAnnotation(annotation: Annotation) {
        // Preferences are applied first, then the variant is set to the active one, which is null
        // when no mode is active.
        AnnotationPropertySupport.applyAnnotationPreferences(annotationPreferences, annotation)
        annotation.getInternal().setVariant(getActiveAnnotationToolVariant())
    }

    override fun getFragment(): PdfFragment {
        return fragment
    }

    override fun getAnnotationPreferences(): AnnotationPreferencesManager {
        return annotationPreferences
    }

    override fun getConfiguration(): PdfConfiguration {
        return configuration
    }

    override fun getAnnotationManager(): AnnotationManager {
        // The event dispatcher doubles as the AnnotationManager handed out to callers.
        return annotationEventDispatcher
    }

    /**
     * Exposes the context held by the base handler.
     */
    val editorContext: Context
        get() = context

    override fun getActiveAnnotationTool(): AnnotationTool? {
        return activeAnnotationTool
    }

    override fun getActiveAnnotationToolVariant(): AnnotationToolVariant? {
        return activeAnnotationToolVariant
    }

    override fun getAlpha(): Float {
        return this.state.alpha
    }

    /**
     * Like every setter below, an equal value changes nothing and sends no event, and a real
     * change is stored but not announced while applyModeHandler is loading a style.
     */
    override fun setAlpha(alpha: Float) {
        if (this.state.alpha != alpha) {
            this.state.alpha = alpha
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getBorderStylePreset(): BorderStylePreset {
        return this.state.borderStylePreset
    }

    override fun setBorderStylePreset(borderPreset: BorderStylePreset) {
        // Compared by identity, so an equal preset held in a different instance still counts as a
        // change and is announced.
        if (this.state.borderStylePreset !== borderPreset) {
            this.state.borderStylePreset = borderPreset
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getColor(): Int {
        return this.state.color
    }

    override fun setColor(color: Int) {
        if (this.state.color != color) {
            this.state.color = color
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getFillColor(): Int {
        return this.state.fillColor
    }

    override fun setFillColor(fillColor: Int) {
        if (this.state.fillColor != fillColor) {
            this.state.fillColor = fillColor
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getFont(): Font {
        return this.state.font
    }

    override fun setFont(font: Font) {
        // Also an identity comparison, as with the border preset.
        if (this.state.font !== font) {
            this.state.font = font
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getLineEnds(): Pair<LineEndType, LineEndType> {
        return this.state.lineEnds
    }

    override fun setLineEnds(lineEnd1: LineEndType, lineEnd2: LineEndType) {
        // A difference in either end replaces the whole pair and sends a single event.
        if (this.state.lineEnds.first != lineEnd1
            || this.state.lineEnds.second != lineEnd2
        ) {
            this.state.lineEnds = Pair(lineEnd1, lineEnd2)
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getMeasurementValueConfiguration(): MeasurementValueConfiguration {
        var configuration =
            MeasurementConfigurationHolder.getCurrentConfiguration()
        // Falls back to the default configuration when the holder has none.
        if (configuration == null) {
            configuration = MeasurementValueConfiguration.defaultConfiguration()
        }

        return configuration
    }

    override fun setMeasurementValueConfiguration(configuration: MeasurementValueConfiguration?) {
        // Whether an event is sent depends on the boolean the holder returns, not on a comparison
        // made here.
        if (MeasurementConfigurationHolder.setCurrentConfiguration(configuration)) {
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getOutlineColor(): Int {
        return this.state.outlineColor
    }

    override fun setOutlineColor(outlineColor: Int) {
        if (this.state.outlineColor != outlineColor) {
            this.state.outlineColor = outlineColor
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getOverlayText(): String {
        return this.state.overlayText
    }

    override fun setOverlayText(overlayText: String) {
        if (this.state.overlayText != overlayText) {
            this.state.overlayText = overlayText
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getRepeatOverlayText(): Boolean {
        return this.state.repeatOverlayText
    }

    override fun setRepeatOverlayText(repeatOverlayText: Boolean) {
        if (this.state.repeatOverlayText != repeatOverlayText) {
            this.state.repeatOverlayText = repeatOverlayText
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getTextSize(): Float {
        return this.state.textSize
    }

    override fun setTextSize(textSize: Float) {
        if (this.state.textSize != textSize) {
            this.state.textSize = textSize
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun getThickness(): Float {
        return this.state.thickness
    }

    override fun setThickness(thickness: Float) {
        var thickness = thickness
        // Values under 0.5 are raised to 0.5: passing 0.2 or -3 stores 0.5, and sends no event if
        // the state already holds 0.5.
        if (thickness < 0.5f) {
            thickness = 0.5f
        }

        if (this.state.thickness != thickness) {
            this.state.thickness = thickness
            if (!isApplyingStyle) {
                annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
            }
        }
    }

    override fun shouldDisplayPicker(): Boolean {
        val activeAnnotationTool = getActiveAnnotationTool()
        // False when no tool is active or the tool is scale calibration; otherwise the result
        // depends on a bound inspector reporting that it has one.
        return (activeAnnotationTool != null
            && activeAnnotationTool != AnnotationTool.MEASUREMENT_SCALE_CALIBRATION
            && if (annotationInspectorController != null)
                annotationInspectorController!!.hasAnnotationInspector()
            else {
                // Side effect: remembers that a display was attempted without an inspector, so a
                // later bind sends a mode-changed event to refresh it.
                inspector_refresh_pending = true
                false
            })
    }

    override fun showAnnotationEditor(annotation: Annotation) {
        // Always passes false as the second argument.
        annotationEditorController.showAnnotationEditor(annotation, false)
    }

    override fun toggleAnnotationInspector() {
        if (annotationInspectorController != null) {
            // Does nothing while no inspector controller is bound.
            annotationInspectorController!!.toggleAnnotationInspector(true)
        }
    }

    override fun bindAnnotationInspectorController(annotationInspectorController: AnnotationInspectorController) {
        // Binding over an already bound controller also forces the refresh event below.
        if (this.annotationInspectorController != null) {
            inspector_refresh_pending = true
        }
        this.annotationInspectorController = annotationInspectorController

        if (inspector_refresh_pending) {
            // Force the inspector to refresh since it couldn't display the current view mode.
            annotationEventDispatcher.notifyAnnotationCreationModeChanged(this)
        }
    }

    override fun unbindAnnotationInspectorController() {
        annotationInspectorController = null
    }

    override fun changeAnnotationCreationMode(
        annotationTool: AnnotationTool,
        annotationToolVariant: AnnotationToolVariant,
    ) {
        // Forwards the request to modeController; this method itself changes none of the mode
        // fields.
        modeController.enterAnnotationCreationMode(annotationTool, annotationToolVariant)
    }

    override fun displayScalePicker() {
        if (annotationInspectorController != null) {
            // Does nothing while no inspector controller is bound.
            annotationInspectorController!!.displayScalePicker(true)
        }
    }

    /** Helper class holding the annotation style of the current style state. */
    class AnnotationStyleState(var font: Font) {
        /**
         * These defaults stay in effect until the first licensed applyModeHandler loads
         * preferences over them.
         */
        var color: Int = 0
        var fillColor: Int = 0
        var outlineColor: Int = 0
        /**
         * The default of 40 is above the 0.5 minimum enforced by setThickness; the field itself
         * has no clamp.
         */
        var thickness: Float = 40f
        var textSize: Float = 18f
        var borderStylePreset: BorderStylePreset = BorderStylePreset(BorderStyle.SOLID)
        var lineEnds: Pair<LineEndType, LineEndType> = Pair(LineEndType.NONE, LineEndType.NONE)
        var alpha: Float = 1f
        var overlayText: String = ""
        var repeatOverlayText: Boolean = false
    }
}
