/*
 * Holds three lists of property values and one shared fallback, and exposes each list position as
 * its own static accessor that takes the owning instance explicitly. Every accessor funnels into
 * valueAt, which returns the list element when the position exists and the fallback otherwise. The
 * first and second groups expose positions 0 to 28, the third only 0 to 3, and all three group
 * default accessors return the same fallback.
 */
package com.pspdfkit.internal.annotations.properties;

import java.util.List;

/**
 * Three groups of annotation property values, each read by position through the numbered accessors
 * that AnnotationPropertyGetter1, 2 and 3 call; a position the group does not hold gives the group's
 * default value.
 */
public final class AnnotationProperties {
    /**
     * The lists are kept by reference, not copied: a caller that changes one after construction
     * changes what later accessor calls return. A null list is not checked here and makes every
     * read of that group throw a NullPointerException.
     */
    private final List<Object> firstGroup;
    private final List<Object> secondGroup;
    private final List<Object> thirdGroup;
    /**
     * One fallback shared by all three groups; it is returned for any position a group is too
     * short to hold, and also by each group's default accessor.
     */
    private final Object defaultValue;

    /**
     * Nothing is validated here and groups of any length are accepted; a short group simply yields
     * the fallback for its missing positions, e.g. a first group of two values makes
     * firstGroupValue2 through firstGroupValue28 all return defaultValue.
     */
    public AnnotationProperties(List<Object> firstGroup, List<Object> secondGroup, List<Object> thirdGroup, Object defaultValue) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.defaultValue = defaultValue;
    }

    /**
     * Takes the owner only for its fallback and the group separately, so one bounds check serves
     * all three lists.
     */
    private static Object valueAt(AnnotationProperties owner, List<Object> group, int index) {
        // Only an out-of-range position picks the fallback: a null stored at a valid position is
        // returned as null, not replaced. With a group of size 3, index 2 returns the third
        // element and index 3 returns defaultValue; a negative index would also fall back, though
        // no accessor passes one.
        return index >= 0 && index < group.size() ? group.get(index) : owner.defaultValue;
    }
    /**
     * Positions 0 to 28 of the first group, one accessor each with a fixed index; values past
     * position 28 in the list are never read through this class. Every accessor dereferences
     * owner, so a null owner throws a NullPointerException.
     */
    public static Object firstGroupValue0(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 0); }
    public static Object firstGroupValue1(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 1); }
    public static Object firstGroupValue2(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 2); }
    public static Object firstGroupValue3(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 3); }
    public static Object firstGroupValue4(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 4); }
    public static Object firstGroupValue5(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 5); }
    public static Object firstGroupValue6(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 6); }
    public static Object firstGroupValue7(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 7); }
    public static Object firstGroupValue8(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 8); }
    public static Object firstGroupValue9(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 9); }
    public static Object firstGroupValue10(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 10); }
    public static Object firstGroupValue11(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 11); }
    public static Object firstGroupValue12(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 12); }
    public static Object firstGroupValue13(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 13); }
    public static Object firstGroupValue14(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 14); }
    public static Object firstGroupValue15(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 15); }
    public static Object firstGroupValue16(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 16); }
    public static Object firstGroupValue17(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 17); }
    public static Object firstGroupValue18(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 18); }
    public static Object firstGroupValue19(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 19); }
    public static Object firstGroupValue20(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 20); }
    public static Object firstGroupValue21(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 21); }
    public static Object firstGroupValue22(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 22); }
    public static Object firstGroupValue23(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 23); }
    public static Object firstGroupValue24(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 24); }
    public static Object firstGroupValue25(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 25); }
    public static Object firstGroupValue26(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 26); }
    public static Object firstGroupValue27(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 27); }
    public static Object firstGroupValue28(AnnotationProperties owner) { return valueAt(owner, owner.firstGroup, 28); }
    /**
     * Returns the fallback directly without touching the list, so it works even for an empty or
     * null group; it is the same object the second and third group default accessors return.
     */
    public static Object firstGroupDefaultValue(AnnotationProperties owner) { return owner.defaultValue; }

    /**
     * Same positions 0 to 28 as the first group, reading the second list; groups of different
     * lengths fall back at different positions, e.g. sizes 5 and 10 make firstGroupValue7 the
     * fallback while secondGroupValue7 is a stored value.
     */
    public static Object secondGroupValue0(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 0); }
    public static Object secondGroupValue1(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 1); }
    public static Object secondGroupValue2(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 2); }
    public static Object secondGroupValue3(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 3); }
    public static Object secondGroupValue4(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 4); }
    public static Object secondGroupValue5(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 5); }
    public static Object secondGroupValue6(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 6); }
    public static Object secondGroupValue7(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 7); }
    public static Object secondGroupValue8(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 8); }
    public static Object secondGroupValue9(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 9); }
    public static Object secondGroupValue10(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 10); }
    public static Object secondGroupValue11(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 11); }
    public static Object secondGroupValue12(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 12); }
    public static Object secondGroupValue13(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 13); }
    public static Object secondGroupValue14(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 14); }
    public static Object secondGroupValue15(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 15); }
    public static Object secondGroupValue16(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 16); }
    public static Object secondGroupValue17(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 17); }
    public static Object secondGroupValue18(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 18); }
    public static Object secondGroupValue19(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 19); }
    public static Object secondGroupValue20(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 20); }
    public static Object secondGroupValue21(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 21); }
    public static Object secondGroupValue22(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 22); }
    public static Object secondGroupValue23(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 23); }
    public static Object secondGroupValue24(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 24); }
    public static Object secondGroupValue25(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 25); }
    public static Object secondGroupValue26(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 26); }
    public static Object secondGroupValue27(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 27); }
    public static Object secondGroupValue28(AnnotationProperties owner) { return valueAt(owner, owner.secondGroup, 28); }
    /**
     * Identical to firstGroupDefaultValue: both read the one shared fallback, so there is no
     * separate default per group.
     */
    public static Object secondGroupDefaultValue(AnnotationProperties owner) { return owner.defaultValue; }

    /**
     * The third group exposes only positions 0 to 3; anything stored from position 4 on is never
     * read through this class, and a group shorter than four values falls back at its missing
     * positions.
     */
    public static Object thirdGroupValue0(AnnotationProperties owner) { return valueAt(owner, owner.thirdGroup, 0); }
    public static Object thirdGroupValue1(AnnotationProperties owner) { return valueAt(owner, owner.thirdGroup, 1); }
    public static Object thirdGroupValue2(AnnotationProperties owner) { return valueAt(owner, owner.thirdGroup, 2); }
    public static Object thirdGroupValue3(AnnotationProperties owner) { return valueAt(owner, owner.thirdGroup, 3); }
    /**
     * Again the shared fallback, not a value of the third list.
     */
    public static Object thirdGroupDefaultValue(AnnotationProperties owner) { return owner.defaultValue; }

}
