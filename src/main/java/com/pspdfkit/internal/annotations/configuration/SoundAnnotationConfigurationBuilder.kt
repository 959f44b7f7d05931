/*
 * Builds the sound annotation configuration with the note as its only property, plus two recording
 * settings stored as plain integers under their own configuration keys. Both setters return the
 * builder so calls can be chained.
 */
package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.SoundAnnotationConfiguration

/**
 * Implements [SoundAnnotationConfiguration.Builder].
 */
internal class SoundAnnotationConfigurationBuilder : SinglePropertyConfigurationBuilder<SoundAnnotationConfiguration.Builder>(AnnotationProperty.ANNOTATION_NOTE), SoundAnnotationConfiguration.Builder {

  /**
   * A second call overwrites the earlier sample rate under the same key.
   */
  override fun setAudioRecordingSampleRate(sampleRate: Int): SoundAnnotationConfiguration.Builder {
    properties.put(ConfigurationKey.AUDIO_RECORDING_SAMPLE_RATE, sampleRate)
    return this
  }

  override fun setAudioRecordingTimeLimit(recordingTimeLimitMs: Int): SoundAnnotationConfiguration.Builder {
    properties.put(ConfigurationKey.AUDIO_RECORDING_TIME_LIMIT, recordingTimeLimitMs)
    return this
  }

  /**
   * Unlike the tool-based builders, this wraps the properties as they are, with no defaults step.
   */
  override fun build(): SoundAnnotationConfiguration = SoundAnnotationConfigurationImpl(properties)
}
