// Stand-in for the SDK's mapper between annotations and the engine's annotation handles, and from signature
// settings to the engine's.
package com.pspdfkit.internal.core;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.internal.jni.NativeMeasurementScale;
import com.pspdfkit.internal.jni.NativeAnnotation;

import java.util.ArrayList;
import java.util.List;

import w.m_2;

public final class NativeSignatureMapper {
    private NativeSignatureMapper() {}

    /** The engine handles of the annotations that have one, in the same order. */
    public static ArrayList<NativeAnnotation> toNativeAnnotations(List<Annotation> annotations) {
        ArrayList<NativeAnnotation> result = new ArrayList<>(annotations.size());
        for (Annotation annotation : annotations) {
            NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
            if (nativeAnnotation != null) result.add(nativeAnnotation);
        }
        return result;
    }

    /** The annotations the handles stand for, looked up by identifier; unknown handles are skipped. */
    public static List<Annotation> toAnnotations(List<NativeAnnotation> nativeAnnotations, m_2<Annotation> byIdentifier) {
        List<Annotation> result = new ArrayList<>(nativeAnnotations.size());
        for (NativeAnnotation nativeAnnotation : nativeAnnotations) {
            Annotation annotation = byIdentifier.c(nativeAnnotation.getIdentifier());
            if (annotation != null) result.add(annotation);
        }
        return result;
    }

    /** The image as PNG bytes. */
    public static com.pspdfkit.internal.jni.NativeSignatureGraphic toNativeSignatureGraphic(android.content.Context context,
            com.pspdfkit.signatures.SignatureGraphic graphic) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        graphic.getBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return new com.pspdfkit.internal.jni.NativeSignatureGraphic(png.toByteArray());
    }

    public static com.pspdfkit.internal.jni.NativeHashAlgorithm toNativeHashAlgorithm(com.pspdfkit.signatures.HashAlgorithm algorithm) {
        return com.pspdfkit.internal.jni.NativeHashAlgorithm.valueOf(algorithm.name());
    }

    public static com.pspdfkit.internal.jni.NativeSignatureBiometricProperties toNativeBiometricProperties(
            com.pspdfkit.signatures.BiometricSignatureData data) {
        return new com.pspdfkit.internal.jni.NativeSignatureBiometricProperties(
                data.getPressurePoints() == null ? null : new ArrayList<>(data.getPressurePoints()),
                data.getTimePoints() == null ? null : new ArrayList<>(data.getTimePoints()),
                data.getTouchRadius(), data.getInputMethod() == null ? null : data.getInputMethod().name());
    }

    public static NativeMeasurementScale toNativeScale(Scale scale) {
        return new NativeMeasurementScale(scale.getValueFrom(), scale.getUnitFrom().toString(), scale.getValueTo());
    }
}
