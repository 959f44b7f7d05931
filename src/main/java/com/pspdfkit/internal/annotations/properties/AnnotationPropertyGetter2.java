/*
 * Works like the first getter but over the second accessor group. It holds an owner and a selector
 * and resolves the value only when invoke runs. Selectors 0 through 28 call secondGroupValue0
 * through secondGroupValue28 on the owner. Every other int, negative or too large, calls
 * secondGroupDefaultValue. Neither field can be reassigned, so a given instance keeps targeting
 * one accessor of one owner.
 */
package com.pspdfkit.internal.annotations.properties;

import functions.ValueSupplier;

public final class AnnotationPropertyGetter2 implements ValueSupplier {
    /**
     * Picks the accessor in invoke. For example, 5 calls secondGroupValue5, while 40 calls the
     * default accessor.
     */
    public final int selector;
    /**
     * Handed to the static accessor as its sole argument; no null check happens in this class.
     */
    public final AnnotationProperties owner;

    /**
     * The constructor takes the owner first and the selector second, matching the first getter's
     * signature.
     */
    public AnnotationPropertyGetter2(AnnotationProperties annotationProperties, int i) {
        this.selector = i;
        this.owner = annotationProperties;
    }

    /**
     * Evaluated on each call with no caching, so two calls run the accessor twice.
     */
    @Override
    public final Object invoke() {
        // Selector values line up with accessor suffixes, so adding accessor 29 means adding case
        // 29 here.
        switch (this.selector) {
            case 0:
                return AnnotationProperties.secondGroupValue0(this.owner);
            case 1:
                return AnnotationProperties.secondGroupValue1(this.owner);
            case 2:
                return AnnotationProperties.secondGroupValue2(this.owner);
            case 3:
                return AnnotationProperties.secondGroupValue3(this.owner);
            case 4:
                return AnnotationProperties.secondGroupValue4(this.owner);
            case 5:
                return AnnotationProperties.secondGroupValue5(this.owner);
            case 6:
                return AnnotationProperties.secondGroupValue6(this.owner);
            case 7:
                return AnnotationProperties.secondGroupValue7(this.owner);
            case 8:
                return AnnotationProperties.secondGroupValue8(this.owner);
            case 9:
                return AnnotationProperties.secondGroupValue9(this.owner);
            case 10:
                return AnnotationProperties.secondGroupValue10(this.owner);
            case 11:
                return AnnotationProperties.secondGroupValue11(this.owner);
            case 12:
                return AnnotationProperties.secondGroupValue12(this.owner);
            case 13:
                return AnnotationProperties.secondGroupValue13(this.owner);
            case 14:
                return AnnotationProperties.secondGroupValue14(this.owner);
            case 15:
                return AnnotationProperties.secondGroupValue15(this.owner);
            case 16:
                return AnnotationProperties.secondGroupValue16(this.owner);
            case 17:
                return AnnotationProperties.secondGroupValue17(this.owner);
            case 18:
                return AnnotationProperties.secondGroupValue18(this.owner);
            case 19:
                return AnnotationProperties.secondGroupValue19(this.owner);
            case 20:
                return AnnotationProperties.secondGroupValue20(this.owner);
            case 21:
                return AnnotationProperties.secondGroupValue21(this.owner);
            case 22:
                return AnnotationProperties.secondGroupValue22(this.owner);
            case 23:
                return AnnotationProperties.secondGroupValue23(this.owner);
            case 24:
                return AnnotationProperties.secondGroupValue24(this.owner);
            case 25:
                return AnnotationProperties.secondGroupValue25(this.owner);
            case 26:
                return AnnotationProperties.secondGroupValue26(this.owner);
            case 27:
                return AnnotationProperties.secondGroupValue27(this.owner);
            case 28:
                return AnnotationProperties.secondGroupValue28(this.owner);
            // Handles any selector not listed above, so out-of-range values still go through an
            // accessor rather than escaping the switch.
            default:
                return AnnotationProperties.secondGroupDefaultValue(this.owner);
        }
    }
}
