/*
 * Applies the same deferred-accessor pattern to a smaller group. invoke maps selector 0 to 3 onto
 * thirdGroupValue0 through thirdGroupValue3 of the owner, and any other value onto
 * thirdGroupDefaultValue. Both owner and selector are fixed at construction.
 */
package com.pspdfkit.internal.annotations.properties;

import functions.ValueSupplier;

public final class AnnotationPropertyGetter3 implements ValueSupplier {

    public final int selector;

    public final AnnotationProperties owner;

    public AnnotationPropertyGetter3(final AnnotationProperties owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AnnotationProperties.thirdGroupValue0(this.owner);
            case 1:
                return AnnotationProperties.thirdGroupValue1(this.owner);
            case 2:
                return AnnotationProperties.thirdGroupValue2(this.owner);
            case 3:
                return AnnotationProperties.thirdGroupValue3(this.owner);
            // Selectors above 3 or below 0 land here.
            default:
                return AnnotationProperties.thirdGroupDefaultValue(this.owner);
        }
    }
}
