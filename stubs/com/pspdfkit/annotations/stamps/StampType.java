// Stand-in for the SDK's stamp type: a stamp's name, and whether it is one of the standard stamps.
package com.pspdfkit.annotations.stamps;

public final class StampType {
    private final String name;
    private final boolean standard;

    private StampType(String name, boolean standard) {
        this.name = name;
        this.standard = standard;
    }

    /** The type with the name; a standard stamp when the name is one of the predefined ones. */
    public static StampType fromName(String name) {
        for (PredefinedStampType type : PredefinedStampType.values()) {
            if (type.getStampTypeName().equals(name)) return new StampType(name, true);
        }
        return new StampType(name, false);
    }

    public String getName() { return name; }

    public boolean isStandard() { return standard; }
}
