package com.pspdfkit.internal.utilities.input

/**
 * Event listener for changes of the stylus mode state.
 */
fun interface StylusModeListener {

    /**
     * Called when the state of the stylus mode was changed.
     *
     * @param useStylusForAnnotating `true` if the stylus is set to be in annotating mode.
     *  `false` if stylus mode was disabled.
     */
    fun onStylusModeChanged(useStylusForAnnotating: Boolean)
}
