/*
 * Translates values between the native PDF object model and PdfValue in both directions, and
 * builds PdfValue trees from XMP metadata records. Arrays and dictionaries are converted by
 * recursing into this same class for each element, so nested structures come out fully converted.
 * The two directions are not exact inverses: NAME becomes a plain string and is written back as
 * STRING, and NULLOBJ is written back as a Java null.
 */
package com.pspdfkit.internal.document;

import com.pspdfkit.document.PdfValue;
import com.pspdfkit.internal.jni.NativePDFObject;
import com.pspdfkit.internal.jni.NativeXMPMetadataRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfValueConverter {
    /**
     * Returns null for a null object. An empty PdfValue() stands for a null string or an
     * unrecognized native type.
     */
    public static PdfValue fromNativeObject(final NativePDFObject nativeObject) {
        if (nativeObject == null) {
            return null;
        }
        switch (nativeObject.type()) {
            case BOOLEAN:
                return new PdfValue(nativeObject.booleanValue());
            case INTEGER:
                return new PdfValue(nativeObject.integerValue());
            case DOUBLE:
                return new PdfValue(nativeObject.doubleValue());
            // NAME and STRING share this branch, so a name comes back indistinguishable from a
            // string.
            case NAME:
            case STRING: {
                final String string = nativeObject.stringValue();
                if (string == null) {
                    return new PdfValue();
                }
                return new PdfValue(string);
            }
            case ARRAY: {
                final List<NativePDFObject> array = nativeObject.arrayValue();
                // A missing array payload yields null rather than an empty PdfValue, unlike the
                // default case.
                if (array == null) {
                    return null;
                }
                final List<PdfValue> valueArray = new ArrayList<>();
                for (NativePDFObject arrayObject : array) {
                    // Recursion can return null for a child, and that null is added to the list as
                    // is, which keeps the indices aligned with the native array.
                    final PdfValue arrayValue = PdfValueConverter.fromNativeObject(arrayObject);
                    valueArray.add(arrayValue);
                }
                return new PdfValue(valueArray);
            }
            case DICTIONARY: {
                final Map<String, NativePDFObject> dictionary = nativeObject.dictionaryValue();
                if (dictionary == null) {
                    return null;
                }
                // Keys are copied unchanged. A HashMap does not keep the native iteration order.
                final Map<String, PdfValue> valueDictionary = new HashMap<>();
                for (Map.Entry<String, NativePDFObject> entry : dictionary.entrySet()) {
                    final NativePDFObject nativeValue = entry.getValue();
                    final PdfValue value = PdfValueConverter.fromNativeObject(nativeValue);
                    valueDictionary.put(entry.getKey(), value);
                }
                return new PdfValue(valueDictionary);
            }
            default:
                return new PdfValue();
        }
    }

    /**
     * Returns null for a null value or a NULLOBJ value. Any type not handled by the switch falls
     * out of it and reaches the exception below.
     */
    public static NativePDFObject toNativeObject(final PdfValue value) {
        if (value == null) {
            return null;
        }
        switch (value.getType()) {
            case NULLOBJ:
                return null;
            case BOOLEAN:
                return NativePDFObject.createBool(value.getBoolean());
            case INTEGER:
                // Integers are read with getLong, so the full long range reaches the native side.
                return NativePDFObject.createInteger(value.getLong());
            case DOUBLE:
                return NativePDFObject.createDouble(value.getDouble());
            case STRING:
                return NativePDFObject.createString(value.getString());
            case ARRAY: {
                final List<PdfValue> valueArray = value.getArray();
                final List<NativePDFObject> nativeArray = new ArrayList<>();
                // Child conversions that return null, such as NULLOBJ elements, are stored as null
                // entries in the native list.
                for (final PdfValue arrayValue : valueArray) {
                    final NativePDFObject nativePDFObject = PdfValueConverter.toNativeObject(arrayValue);
                    nativeArray.add(nativePDFObject);
                }
                return NativePDFObject.createArray(nativeArray);
            }
            case DICTIONARY: {
                final Map<String, PdfValue> valueDictionary = value.getDictionary();
                final Map<String, NativePDFObject> nativeDictionary = new HashMap<>();
                for (final Map.Entry<String, PdfValue> entry : valueDictionary.entrySet()) {
                    final PdfValue dictionaryValue = entry.getValue();
                    final NativePDFObject dictionaryNativeObject = PdfValueConverter.toNativeObject(dictionaryValue);
                    nativeDictionary.put(entry.getKey(), dictionaryNativeObject);
                }
                return NativePDFObject.createDictionary(nativeDictionary);
            }
        }
        // Reached for any PdfValue type that no case above returns for.
        throw new IllegalArgumentException("PdfValue type " + value.getType() + " cannot be serialized to native!");
    }

    /**
     * A single value takes precedence. Otherwise each element of the multiple values becomes a
     * dictionary of string PdfValues, and these are collected in an array. For example, [{lang:
     * en}] becomes an array holding one dictionary that maps lang to the string PdfValue "en". A
     * record with neither kind of value yields null.
     */
    public static PdfValue fromXmpRecord(final NativeXMPMetadataRecord xmpMetadataRecord) {
        if (xmpMetadataRecord == null) {
            return null;
        }
        if (xmpMetadataRecord.getSingleValue() != null) {
            return new PdfValue(xmpMetadataRecord.getSingleValue());
        }
        if (xmpMetadataRecord.getMultipleValues() != null) {
            final ArrayList<HashMap<String, String>> multipleValues = xmpMetadataRecord.getMultipleValues();
            final List<PdfValue> valueArray = new ArrayList<>();

            for (final HashMap<String, String> element : multipleValues) {
                final Map<String, PdfValue> dictionary = new HashMap<>();

                for (final Map.Entry<String, String> entry : element.entrySet()) {
                    final PdfValue entryValue = new PdfValue(entry.getValue());

                    dictionary.put(entry.getKey(), entryValue);
                }

                final PdfValue elementDictionary = new PdfValue(dictionary);

                valueArray.add(elementDictionary);
            }

            return new PdfValue(valueArray);
        }
        // Reached when the record has neither a single value nor multiple values.
        return null;
    }
}
