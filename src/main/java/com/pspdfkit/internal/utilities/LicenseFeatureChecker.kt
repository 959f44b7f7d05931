/*
 * Decides whether the current license and a PdfConfiguration, and for some checks a document,
 * allow annotation, form, content and measurement editing, signatures and single annotation tools.
 * Every license feature check goes through isFeatureSupported, which asks the native license once
 * per feature and keeps the answer in featureCache until clearFeatureCache empties it. Signature
 * availability is instead read from the native license on each access. Higher checks build on
 * lower ones, such as isToolEnabled on isAnnotationEditingAllowed on
 * canEditAnnotationsOrSignatures. Most methods lock the instance, and the lock is reentrant, so
 * these nested calls share one monitor.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.audio.recording.AudioRecordingUtils
import com.pspdfkit.internal.jni.NativeLicense
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeLicenseFeatures.ACRO_FORMS
import com.pspdfkit.internal.jni.NativeLicenseFeatures.ANNOTATION_EDITING
import com.pspdfkit.internal.jni.NativeLicenseFeatures.ANNOTATION_REPLIES
import com.pspdfkit.internal.jni.NativeLicenseFeatures.CONTENT_EDITING
import com.pspdfkit.internal.jni.NativeLicenseFeatures.ELECTRONIC_SIGNATURES
import com.pspdfkit.internal.jni.NativeLicenseFeatures.MEASUREMENT_TOOLS
import com.pspdfkit.internal.jni.NativeLicenseFeatures.REDACTION
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import java.util.EnumSet

/**
 * Feature checker class that checks license features and caches the results per feature.
 */
open class LicenseFeatureChecker {

  /**
   * Stores license feature check result of [NativeLicense.license] instance queried for given
   * [NativeLicenseFeatures]
   */
  private val featureCache = mutableMapOf<NativeLicenseFeatures, Boolean>()

  /**
   * The lookup and the query both run under the instance lock, so concurrent callers never both
   * query the native license for the same uncached feature. Each feature is queried alone through
   * a one-element EnumSet. Overriding this in a subclass changes every check below.
   */
  @Synchronized
  open fun isFeatureSupported(feature: NativeLicenseFeatures): Boolean {
    val cached = featureCache[feature]
    if (cached != null) {
      return cached
    }
    val supported = NativeLicense.license().supportsFeatures(EnumSet.of(feature))
    featureCache[feature] = supported
    return supported
  }

  @Synchronized fun canReply(configuration: PdfConfiguration) =
          isFeatureSupported(ANNOTATION_REPLIES) && configuration.annotationReplyFeatures != AnnotationReplyFeatures.DISABLED

  @Synchronized
  fun canEditAnnotations(configuration: PdfConfiguration): Boolean =
      isFeatureSupported(ANNOTATION_EDITING) && configuration.isAnnotationEditingEnabled

  fun canEditContent(configuration: PdfConfiguration): Boolean =
      isFeatureSupported(CONTENT_EDITING) && configuration.isContentEditingEnabled

  @Synchronized
  fun canEditForms(configuration: PdfConfiguration): Boolean =
      isFeatureSupported(ACRO_FORMS) && configuration.isFormEditingEnabled

  @Synchronized
  fun canMeasure(configuration: PdfConfiguration): Boolean =
      isFeatureSupported(MEASUREMENT_TOOLS) && configuration.isMeasurementsEnabled

  /**
   * True only for LEGACYSIGNATURES, which includes an electronic-signature license downgraded by
   * the feature flag.
   */
  fun isLegacySignatureMode(): Boolean =
      signatureFeatureAvailability == NativeSignatureFeatureAvailability.LEGACYSIGNATURES

  /**
   * After this, the next check of each feature queries the native license again.
   */
  @Synchronized
  fun clearFeatureCache() {
    featureCache.clear()
  }

  /** @return The maximum signature feature availability for current license */
  @get:Synchronized
  val signatureFeatureAvailability: NativeSignatureFeatureAvailability
    get() = NativeLicense.license().signatureFeatureAvailability().let { availability ->
      if (availability == NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES &&
              FeatureFlags.getSignatureSettings().forceLegacySignatures()) {
        // A license offering electronic signatures is reported as legacy when the signature
        // settings force legacy signatures. Every other availability passes through unchanged.
        NativeSignatureFeatureAvailability.LEGACYSIGNATURES
      } else {
        availability
      }
    }

  /**
   * True for a license that grants some signature feature but not annotation editing.
   */
  @get:Synchronized
  val canUseSignatureOnly: Boolean
    get() = !isFeatureSupported(ANNOTATION_EDITING) && hasSignatureFeature()

  @Synchronized
  open fun isElectronicSignatureSupported(): Boolean =
    signatureFeatureAvailability == NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES

  /**
   * Any availability except NONE counts, so legacy-only licenses pass too.
   */
  fun hasSignatureFeature(): Boolean = signatureFeatureAvailability != NativeSignatureFeatureAvailability.NONE

  /**
   * Null documents, documents that are not InternalDocument and read-only documents give false.
   * Either the ANNOTATIONS_AND_FORMS or the FILL_FORMS permission is enough, and then form editing
   * must also be licensed and enabled.
   */
  @Synchronized
  fun canFillForms(configuration: PdfConfiguration, document: PdfDocument?): Boolean {
    val internalDocument = document as? InternalDocument
    val isFillingFormHasPermission = document != null && (internalDocument != null && !internalDocument.isReadOnly()) &&
        (document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS) || document.hasPermission(DocumentPermissions.FILL_FORMS))

    return isFillingFormHasPermission && canEditForms(configuration)
  }

  @Synchronized
  open fun canEditAnnotationsOrSignatures() =
    isFeatureSupported(ANNOTATION_EDITING) || isFeatureSupported(ELECTRONIC_SIGNATURES)

  /**
   * With annotation editing licensed, every annotation passes except measurements without
   * MEASUREMENT_TOOLS and redactions without REDACTION. Without that license, only signatures can
   * pass, and only with ELECTRONIC_SIGNATURES; an ink annotation, for example, then reaches the
   * final return and gets false.
   */
  @Synchronized
  open fun isAnnotationAllowed(annotation: Annotation): Boolean {
    val canEditAnnotations = isFeatureSupported(ANNOTATION_EDITING)
    if (canEditAnnotations) {
      // If basic annotation editing is supported, we need to check if the specific annotation type is allowed.
      if (annotation.isMeasurement && !isFeatureSupported(MEASUREMENT_TOOLS)) {
        return false
      }
      if (annotation.type == AnnotationType.REDACT && !isFeatureSupported(REDACTION)) {
        return false
      }
    } else if (annotation.isSignature) {
      // If basic annotation editing is not supported, we only support signatures.
      return isFeatureSupported(ELECTRONIC_SIGNATURES)
    }
    return canEditAnnotations
  }

  /**
   * Evaluated again on every access from the application context, with nothing cached.
   */
  private val canRecordAudio: Boolean
    get() = AudioRecordingUtils.canRecordAudio(AppContextHolder.getApplicationContext())

  /**
   * Either annotation editing or electronic signatures in the license is enough, together with the
   * configuration's annotation editing flag.
   */
  @Synchronized
  open fun isAnnotationEditingAllowed(configuration: PdfConfiguration) =
      canEditAnnotationsOrSignatures() && configuration.isAnnotationEditingEnabled

  /**
   * Unlike canFillForms, only the ANNOTATIONS_AND_FORMS permission counts here, so FILL_FORMS
   * alone gives false.
   */
  @Synchronized
  fun canEditDocument(configuration: PdfConfiguration, document: PdfDocument?): Boolean {
    val internalDocument = document as? InternalDocument

    return document != null && document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS) &&
        (internalDocument != null && !internalDocument.isReadOnly()) && isAnnotationEditingAllowed(configuration)
  }

  @Synchronized
  open fun isAnnotationTypeEditable(configuration: PdfConfiguration, annotationType: AnnotationType): Boolean =
      if (!isAnnotationEditingAllowed(configuration)) {
        false
      } else if (annotationType == AnnotationType.REDACT && !isFeatureSupported(REDACTION)) {
        // If this is a redaction annotation but the license does not support redaction.
        false
      } else {
        val editableAnnotationTypes = configuration.editableAnnotationTypes
        // An empty editableAnnotationTypes set makes every type editable.
        editableAnnotationTypes.isEmpty() || editableAnnotationTypes.contains(annotationType)
      }

  /**
   * Both the license check on the annotation itself and the type check against the configuration
   * must pass.
   */
  @Synchronized
  open fun isAnnotationEditable(configuration: PdfConfiguration, annotation: Annotation): Boolean =
      if (!isAnnotationAllowed(annotation)) {
        false
      } else {
        isAnnotationTypeEditable(configuration, annotation.type)
      }

  /**
   * The checks run in order. Editing must be allowed, and NONE always passes. Eraser,
   * multi-selection and signature check only the tool list, and signature also needs a signature
   * feature. Then the tool's annotation type must be editable, and special tools add license or
   * device checks. An empty enabledAnnotationTools list enables every tool.
   */
  fun isToolEnabled(configuration: PdfConfiguration, annotationTool: AnnotationTool): Boolean {
    if (!isAnnotationEditingAllowed(configuration)) return false

    // "None" is always enabled.
    if (annotationTool === AnnotationTool.NONE) {
      return true
    }

    val editableAnnotationTypes = configuration.editableAnnotationTypes
    val enabledAnnotationTools = configuration.enabledAnnotationTools
    val type = annotationTool.toAnnotationType()
    val isToolListActive = enabledAnnotationTools.isEmpty() || enabledAnnotationTools.contains(annotationTool)

    // Only check tool list for eraser and annotation selection.
    if (annotationTool === AnnotationTool.ERASER) {
      return isToolListActive
    }

    if (annotationTool === AnnotationTool.ANNOTATION_MULTI_SELECTION) {
      return isToolListActive
    }

    if (annotationTool === AnnotationTool.SIGNATURE) {
      // Signatures need either the old or new signature license feature.
      return hasSignatureFeature() && isToolListActive
    }

    // Tools whose annotation type is not editable are disabled.
    if (editableAnnotationTypes.isNotEmpty() && !editableAnnotationTypes.contains(type)) {
      return false
    }

    // For some special tools, we need to check whether the license supports them first.
    return when (annotationTool) {
      AnnotationTool.REDACTION -> isToolListActive && isFeatureSupported(REDACTION)
      AnnotationTool.MAGIC_INK -> isToolListActive && com.pspdfkit.internal.annotations.shapedetector.ShapeDetectionUtils.isMagicInkAvailable()
      AnnotationTool.SOUND -> isToolListActive && canRecordAudio
      AnnotationTool.MEASUREMENT_DISTANCE, AnnotationTool.MEASUREMENT_PERIMETER,
      AnnotationTool.MEASUREMENT_AREA_POLYGON, AnnotationTool.MEASUREMENT_AREA_ELLIPSE,
      AnnotationTool.MEASUREMENT_AREA_RECT,
      -> isToolListActive && canMeasure(configuration)
      // Scale calibration ignores the tool list and depends only on measurement being licensed and
      // enabled.
      AnnotationTool.MEASUREMENT_SCALE_CALIBRATION -> canMeasure(configuration)
      else -> isToolListActive
    }
  }
}
