// Stands in for the SDK's JSON array helper: number lists to and from JSON arrays.
package com.pspdfkit.internal.utilities.serialization;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArraySerializer {
    private JsonArraySerializer() {}

    public static JSONArray toJsonArray(List<? extends Number> values) throws JSONException {
        if (values == null) return null;
        JSONArray array = new JSONArray();
        for (Number value : values) array.put(value instanceof Float ? (double) value.floatValue() : value);
        return array;
    }

    public static List<Float> toFloatList(JSONArray array) throws JSONException {
        List<Float> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) values.add((float) array.getDouble(i));
        return values;
    }

    public static List<Long> toLongList(JSONArray array) throws JSONException {
        List<Long> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) values.add(array.getLong(i));
        return values;
    }
}
