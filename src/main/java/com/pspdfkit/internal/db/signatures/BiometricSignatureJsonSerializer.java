/*
 * Maps BiometricSignatureData to and from a JSONObject with the keys pressurePoints, timePoints,
 * inputMethod and touchRadius. A null input gives a null output in both directions. A missing key
 * on read becomes a null field. A JSONException is logged under logTag and then rethrown through
 * ExceptionHelper.propagate.
 */
package com.pspdfkit.internal.db.signatures;

import androidx.annotation.Nullable;

import exceptions.ExceptionHelper;

import com.pspdfkit.internal.utilities.serialization.JsonArraySerializer;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.utils.PdfLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BiometricSignatureJsonSerializer {

    private final String logTag = "PSPDF.BioSignDatJsonSer";

    @Nullable
    public JSONObject toJson(@Nullable BiometricSignatureData data) {
        if (data == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pressurePoints", JsonArraySerializer.toJsonArray(data.getPressurePoints()));
            jsonObject.put("timePoints", JsonArraySerializer.toJsonArray(data.getTimePoints()));
            // The enum is stored by its name so that fromJson can restore it with valueOf. With
            // org.json, putting a null value removes the key, so an absent input method leaves no
            // inputMethod entry.
            jsonObject.put("inputMethod", data.getInputMethod() != null ? data.getInputMethod().name() : null);
            jsonObject.put("touchRadius", data.getTouchRadius());
        } catch (JSONException e) {
            PdfLog.e(logTag, e, "Error while serializing biometric signature data.");
            throw ExceptionHelper.propagate(e);
        }
        return jsonObject;
    }

    @Nullable
    public BiometricSignatureData fromJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            // The arguments are passed in this order: pressure, time, radius, input method. Note
            // that the write order differs. Time points are read as longs and passed through
            // normalizeTimePoints before construction.
            return new BiometricSignatureData(
                    jsonObject.has("pressurePoints") ? JsonArraySerializer.toFloatList(jsonObject.getJSONArray("pressurePoints")) : null,
                    jsonObject.has("timePoints") ? BiometricSignatureData.Companion.normalizeTimePoints(JsonArraySerializer.toLongList(jsonObject.getJSONArray("timePoints"))) : null,
                    jsonObject.has("touchRadius") ? Float.valueOf((float) jsonObject.getDouble("touchRadius")) : null,
                    jsonObject.has("inputMethod") ? BiometricSignatureData.InputMethod.valueOf(jsonObject.getString("inputMethod")) : null
            );
        } catch (JSONException e) {
            PdfLog.e(logTag, e, "Error while deserializing biometric signature data.");
            throw ExceptionHelper.propagate(e);
        }
    }
}
