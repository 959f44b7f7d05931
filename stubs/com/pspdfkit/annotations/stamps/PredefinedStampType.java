// Stand-in for the SDK's predefined stamp types, each with the stamp name it stands for (CUSTOM for any other name).
package com.pspdfkit.annotations.stamps;

public enum PredefinedStampType {
    APPROVED("Approved"), COMPLETED("Completed"), FINAL("Final"), VOID("Void"), NOT_APPROVED("NotApproved"),
    INITIAL_HERE("InitialHere"), SIGN_HERE("SignHere"), WITNESS("Witness"), ACCEPTED("Accepted"), REJECTED("Rejected"),
    CUSTOM("Custom");

    private final String stampTypeName;

    PredefinedStampType(String stampTypeName) { this.stampTypeName = stampTypeName; }

    public String getStampTypeName() { return stampTypeName; }

    /** The predefined type of the stamp type (CUSTOM when none has its name); null for none. */
    public static PredefinedStampType fromStampType(StampType stampType) {
        if (stampType == null) return null;
        for (PredefinedStampType type : values()) {
            if (type.stampTypeName.equals(stampType.getName())) return type;
        }
        return CUSTOM;
    }
}
