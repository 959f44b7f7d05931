/*
 * Builds annotation configurations through their public builders and checks which values the
 * builders fill in on their own. A shape builder for a given tool supplies that tool's default
 * colors, thickness and supported properties. A sound builder leaves unset values null and
 * supports only the note property.
 */
package com.pspdfkit.internal.annotations.configuration

import android.app.Application
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.ShapeAnnotationConfiguration
import com.pspdfkit.annotations.configuration.SoundAnnotationConfiguration
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationConfigurationBuilderTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun shapeConfigurationGetsTheToolDefaults() {
        // Given only the context and the SQUARE tool, the builder fills in red, a transparent
        // fill, thickness 5 and border-style support.
        val configuration = ShapeAnnotationConfiguration.builder(context, AnnotationTool.SQUARE).build()
        assertEquals(Color.RED, configuration.getDefaultColor())
        assertEquals(Color.TRANSPARENT, configuration.getDefaultFillColor())
        assertEquals(5f, configuration.getDefaultThickness())
        assertTrue(AnnotationProperty.BORDER_STYLE in configuration.getSupportedProperties())
    }

    @Test
    fun soundConfigurationKeepsUnsetValuesAbsent() {
        // Only the sample rate is set, so the default color stays null instead of taking a value.
        val configuration = SoundAnnotationConfiguration.builder().setAudioRecordingSampleRate(8000).build()
        assertNull(configuration.getDefaultColor())
        assertEquals(setOf(AnnotationProperty.ANNOTATION_NOTE), configuration.getSupportedProperties())
    }
}
