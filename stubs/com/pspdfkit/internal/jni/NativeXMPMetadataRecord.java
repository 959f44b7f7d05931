// Stand-in for the SDK's native XMP record: one value, or a list of key-value entries.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeXMPMetadataRecord {
    private final String singleValue;
    private final ArrayList<HashMap<String, String>> multipleValues;
    private final boolean ordered;

    public NativeXMPMetadataRecord(String singleValue, ArrayList<HashMap<String, String>> multipleValues, boolean ordered) {
        this.singleValue = singleValue;
        this.multipleValues = multipleValues;
        this.ordered = ordered;
    }

    public String getSingleValue() { return singleValue; }

    public ArrayList<HashMap<String, String>> getMultipleValues() { return multipleValues; }

}
