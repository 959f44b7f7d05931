// Stand-in for the SDK's PDF object value (null, boolean, number, string, array, dictionary).
package com.pspdfkit.document;

import java.util.List;
import java.util.Map;

public final class PdfValue {
    public enum PdfValueType { NULLOBJ, BOOLEAN, INTEGER, DOUBLE, STRING, ARRAY, DICTIONARY }

    private final PdfValueType type;
    private final Object value;

    private PdfValue(PdfValueType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public PdfValue() { this(PdfValueType.NULLOBJ, null); }

    public PdfValue(boolean value) { this(PdfValueType.BOOLEAN, value); }

    public PdfValue(long value) { this(PdfValueType.INTEGER, value); }

    public PdfValue(double value) { this(PdfValueType.DOUBLE, value); }

    public PdfValue(String value) { this(PdfValueType.STRING, value); }

    public PdfValue(List<PdfValue> value) { this(PdfValueType.ARRAY, value); }

    public PdfValue(Map<String, PdfValue> value) { this(PdfValueType.DICTIONARY, value); }

    public PdfValueType getType() { return type; }

    public boolean getBoolean() { return (Boolean) value; }

    public long getLong() { return (Long) value; }

    public double getDouble() { return (Double) value; }

    /** The string of a string value, else null. */
    public String getString() { return type == PdfValueType.STRING ? (String) value : null; }

    @SuppressWarnings("unchecked")
    public List<PdfValue> getArray() { return (List<PdfValue>) value; }

    @SuppressWarnings("unchecked")
    public Map<String, PdfValue> getDictionary() { return (Map<String, PdfValue>) value; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfValue && ((PdfValue) o).type == type && java.util.Objects.equals(((PdfValue) o).value, value);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(type, value); }
}
