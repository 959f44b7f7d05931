/*
 * Verifies that, with no licence features granted, the checker refuses everything even though the
 * configuration explicitly enables annotation and content editing. The licence answer therefore
 * outweighs the configuration flags, and tool checks fail for every tool, NONE included.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseFeatureCheckerTest {
    @Test
    fun unlicensedFeaturesStayClosedWhateverTheConfiguration() {
        // Both editing flags are switched on, so a false result can only come from the licence
        // side of each check.
        val configuration = PdfActivityConfiguration.Builder(RuntimeEnvironment.getApplication())
            .annotationEditingEnabled(true)
            .contentEditingEnabled(true)
            .build()
            .configuration
        val checker = LicenseFeatureChecker()

        assertFalse(checker.isFeatureSupported(NativeLicenseFeatures.ANNOTATION_EDITING))
        assertFalse(checker.canEditAnnotations(configuration))
        assertFalse(checker.canEditContent(configuration))
        assertFalse(checker.hasSignatureFeature())
        // Even NONE, which selects no tool, is reported as disabled.
        assertFalse(checker.isToolEnabled(configuration, AnnotationTool.NONE))
        assertFalse(checker.isToolEnabled(configuration, AnnotationTool.INK))
    }
}
