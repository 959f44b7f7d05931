/*
 * A Function0 that delays a call taking a float until invoke runs, so nothing is evaluated at
 * construction. Kind 0 calls AnnotationInspectorBindings.applyScale with the target, the key as a
 * LineEndPair, and the scale. Any other kind reads a float preference from the target.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.internal.preferences.AppPreferences;

import kotlin.jvm.functions.Function0;

import lineends.LineEndPair;

public final class DeferredFloatAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object key;
    public final float scale;

    /**
     * The float comes first here but is stored last. The caller must pair target and key with the
     * kind, or invoke fails its casts.
     */
    public DeferredFloatAction(float scale, int n, Object target, Object key) {
        this.kind = n;
        this.target = target;
        this.key = key;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AnnotationInspectorBindings owner =
                        (AnnotationInspectorBindings) this.target;
                LineEndPair key = (LineEndPair) this.key;
                float scale = this.scale;
                return AnnotationInspectorBindings.applyScale(owner, key, scale);
            }
            // The target must be AppPreferences and the key a String. The scale serves as the
            // default that getFloat returns when the key has no stored value.
            default: {
                AppPreferences preferences =
                        (AppPreferences) this.target;
                String key = (String) this.key;
                float scale = this.scale;
                return preferences.getFloat(key, scale);
            }
        }
    }
}
