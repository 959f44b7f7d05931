/*
 * Defers a read from an AnnotationProperties instance until invoke is called. The int chosen at
 * construction picks which of the owner's static firstGroupValue accessors runs, so one class can
 * stand in for many distinct getters. Selectors 0 through 28 map one to one onto firstGroupValue0
 * through firstGroupValue28. Any other value, including a negative one, goes to
 * firstGroupDefaultValue. Both fields are final, so an instance keeps calling the same accessor on
 * the same owner.
 */
package com.pspdfkit.internal.annotations.properties;

import functions.ValueSupplier;

public final class AnnotationPropertyGetter1 implements ValueSupplier {
    /**
     * Fixed for the life of the instance and read on every invoke. For example, 12 leads to
     * firstGroupValue12, while 29 or -1 lead to the default accessor.
     */
    public final int selector;
    /**
     * Passed unchanged to whichever accessor the selector picks; it is not checked for null here.
     */
    public final AnnotationProperties owner;

    /**
     * Parameters come owner first, then selector, which is the reverse of the order in which the
     * fields are assigned.
     */
    public AnnotationPropertyGetter1(AnnotationProperties annotationProperties, int i) {
        this.selector = i;
        this.owner = annotationProperties;
    }

    /**
     * Nothing is cached, so every call runs the selected accessor again.
     */
    @Override
    public final Object invoke() {
        // The case labels run densely from 0 to 28, so the selector is the accessor's suffix.
        switch (this.selector) {
            case 0:
                return AnnotationProperties.firstGroupValue0(this.owner);
            case 1:
                return AnnotationProperties.firstGroupValue1(this.owner);
            case 2:
                return AnnotationProperties.firstGroupValue2(this.owner);
            case 3:
                return AnnotationProperties.firstGroupValue3(this.owner);
            case 4:
                return AnnotationProperties.firstGroupValue4(this.owner);
            case 5:
                return AnnotationProperties.firstGroupValue5(this.owner);
            case 6:
                return AnnotationProperties.firstGroupValue6(this.owner);
            case 7:
                return AnnotationProperties.firstGroupValue7(this.owner);
            case 8:
                return AnnotationProperties.firstGroupValue8(this.owner);
            case 9:
                return AnnotationProperties.firstGroupValue9(this.owner);
            case 10:
                return AnnotationProperties.firstGroupValue10(this.owner);
            case 11:
                return AnnotationProperties.firstGroupValue11(this.owner);
            case 12:
                return AnnotationProperties.firstGroupValue12(this.owner);
            case 13:
                return AnnotationProperties.firstGroupValue13(this.owner);
            case 14:
                return AnnotationProperties.firstGroupValue14(this.owner);
            case 15:
                return AnnotationProperties.firstGroupValue15(this.owner);
            case 16:
                return AnnotationProperties.firstGroupValue16(this.owner);
            case 17:
                return AnnotationProperties.firstGroupValue17(this.owner);
            case 18:
                return AnnotationProperties.firstGroupValue18(this.owner);
            case 19:
                return AnnotationProperties.firstGroupValue19(this.owner);
            case 20:
                return AnnotationProperties.firstGroupValue20(this.owner);
            case 21:
                return AnnotationProperties.firstGroupValue21(this.owner);
            case 22:
                return AnnotationProperties.firstGroupValue22(this.owner);
            case 23:
                return AnnotationProperties.firstGroupValue23(this.owner);
            case 24:
                return AnnotationProperties.firstGroupValue24(this.owner);
            case 25:
                return AnnotationProperties.firstGroupValue25(this.owner);
            case 26:
                return AnnotationProperties.firstGroupValue26(this.owner);
            case 27:
                return AnnotationProperties.firstGroupValue27(this.owner);
            case 28:
                return AnnotationProperties.firstGroupValue28(this.owner);
            // Catches every selector outside 0 to 28, so the switch itself never falls through
            // without returning.
            default:
                return AnnotationProperties.firstGroupDefaultValue(this.owner);
        }
    }
}
