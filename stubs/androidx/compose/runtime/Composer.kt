// Stand-in for androidx.compose.runtime.Composer: the calls composables make on their composer.
package androidx.compose.runtime

interface Composer {
    val skipping: Boolean
    fun skipToGroupEnd()
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    /** A group whose remembered values follow its key when the groups around it move. */
    fun startMovableGroup(key: Int, dataKey: Any?) = startReplaceGroup(key)
    fun endMovableGroup() = endReplaceGroup()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    /**
     * Falls back to changed, which ComposerImpl decides by equality, where the library's
     * changedInstance compares identity.
     */
    fun changedInstance(value: Any?): Boolean = changed(value)
    fun startReplaceableGroup(key: Int) = startReplaceGroup(key)
    fun endReplaceableGroup() = endReplaceGroup()
    fun <T> consume(local: CompositionLocal<T>): T
    val compositionData: androidx.compose.runtime.tooling.CompositionData
    fun collectParameterInformation()

    companion object {
        /** The marker that an unwritten slot holds. */
        @JvmStatic
        val Empty: Any get() = Z.m_2.a
    }
}
