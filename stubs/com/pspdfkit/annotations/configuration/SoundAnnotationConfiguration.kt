// Stand-in for the SDK's configuration of the sound tool (recording rate and length); builder() makes the SDK's builder.
package com.pspdfkit.annotations.configuration

import com.pspdfkit.internal.annotations.configuration.SoundAnnotationConfigurationBuilder

interface SoundAnnotationConfiguration : AnnotationConfiguration {
    interface Builder {
        fun setAudioRecordingSampleRate(sampleRate: Int): Builder

        fun setAudioRecordingTimeLimit(recordingTimeLimitMs: Int): Builder

        fun build(): SoundAnnotationConfiguration
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = SoundAnnotationConfigurationBuilder()
    }
}
