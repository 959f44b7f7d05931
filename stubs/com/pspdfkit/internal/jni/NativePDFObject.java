// Stand-in for the SDK's native PDF object bridge: a PDF value as the engine hands it over.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativePDFObject {
    public enum Type { NULLOBJ, BOOLEAN, INTEGER, DOUBLE, NAME, STRING, ARRAY, DICTIONARY }

    private final Type type;
    private final Object value;

    private NativePDFObject(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static NativePDFObject createNull() { return new NativePDFObject(Type.NULLOBJ, null); }

    public static NativePDFObject createBool(boolean value) { return new NativePDFObject(Type.BOOLEAN, value); }

    public static NativePDFObject createInteger(long value) { return new NativePDFObject(Type.INTEGER, value); }

    public static NativePDFObject createDouble(double value) { return new NativePDFObject(Type.DOUBLE, value); }

    public static NativePDFObject createName(String value) { return new NativePDFObject(Type.NAME, value); }

    public static NativePDFObject createString(String value) { return new NativePDFObject(Type.STRING, value); }

    public static NativePDFObject createArray(List<NativePDFObject> value) { return new NativePDFObject(Type.ARRAY, new ArrayList<>(value)); }

    public static NativePDFObject createDictionary(Map<String, NativePDFObject> value) { return new NativePDFObject(Type.DICTIONARY, new HashMap<>(value)); }

    public Type type() { return type; }

    public boolean booleanValue() { return (Boolean) value; }

    public long integerValue() { return (Long) value; }

    public double doubleValue() { return (Double) value; }

    public String stringValue() { return type == Type.STRING || type == Type.NAME ? (String) value : null; }

    @SuppressWarnings("unchecked")
    public List<NativePDFObject> arrayValue() { return type == Type.ARRAY ? (List<NativePDFObject>) value : null; }

    @SuppressWarnings("unchecked")
    public Map<String, NativePDFObject> dictionaryValue() { return type == Type.DICTIONARY ? (Map<String, NativePDFObject>) value : null; }
}
