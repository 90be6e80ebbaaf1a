/*
 * Wraps the graph's Gson for string conversion in both directions, and reads ANDROID_ID from the
 * device settings.
 */
package com.jalvono.generalbase;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * JSON conversion over the injected Gson, plus the device id sent with API calls.
 */
@Singleton
public class MasterGson {

    private final Gson mGson;

    @Inject
    public MasterGson(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Returns null for null or empty text; malformed JSON throws Gson's JsonSyntaxException.
     */
    public <T> T createPOJOfromString(String json, Class<T> mClass) {
        // Whitespace-only text is not empty here and still goes to Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return mGson.fromJson(json, mClass);
    }

    public String toJsonString(Object mObject) {
        // Gson writes a null argument as the text "null".
        return mGson.toJson(mObject);
    }

    /**
     * The platform's ANDROID_ID. With nonNull true a missing id comes back as "", so it can be
     * used as a header value.
     */
    public String getDeviceID(Context context, boolean nonNull) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // With nonNull false a missing id is returned as null, so callers must check for it.
        if (id == null && nonNull) {
            return "";
        }
        return id;
    }
}
