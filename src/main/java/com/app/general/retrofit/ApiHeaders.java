package com.app.general.retrofit;

import android.content.Context;

import com.jalvono.generalbase.DebugLog;
import com.app.general.General;
import com.app.general.helpers.DataToPref;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The type Api headers. Interceptor is to add header data to each call to get service response.
 */
public final class ApiHeaders implements Interceptor {

    /**
     * The constant ANDROID_DEVICE_TYPE.
     */
    public static final String ANDROID_DEVICE_TYPE = "A";
    /**
     * The constant DEVICE_ID.
     */
    public static final String DEVICE_ID = "device_id";
    /**
     * The constant ACCESS_TOKEN.
     */
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * The constant USER_ID.
     */
    public static final String USER_ID = "user_id";
    /**
     * The constant DEVICE_TYPE.
     */
    public static final String DEVICE_TYPE = "device_type";

    /**
     * The constant VENDOR_DEVICE_ID_SUFFIX.
     */
    public static final String VENDOR_DEVICE_ID_SUFFIX = "_v";
    /**
     * The constant USER_DEVICE_ID_SUFFIX.
     */
    public static final String USER_DEVICE_ID_SUFFIX = "_u";

    /**
     * The constant mDeviceIdSuffix.
     */
    public static String mDeviceIdSuffix = "";

    /**
     * Gets device id suffix.
     *
     * @return the device id suffix
     */
    public static String getDeviceIdSuffix() {
        return mDeviceIdSuffix;
    }

    /**
     * Sets device id suffix.
     *
     * @param deviceIdSuffix the device id suffix
     */
    public static void setDeviceIdSuffix(String deviceIdSuffix) {
        // The field is static, so one suffix is shared by every ApiHeaders instance in the
        // process.
        mDeviceIdSuffix = deviceIdSuffix;
    }

    /**
     * Runs for every request. The token and user id are read from preferences on each call, so a
     * change there applies from the next request on.
     */
    @Override
    public Response intercept(Chain chain) throws
            IOException {
        Context mContext = General.getInstance().getApplicationContext();

        String deviceId = General.getInstance().getInjector().provideMasterGson().getDeviceID(mContext, true);
        String accessToken = DataToPref.getSharedPreferanceData(mContext, ACCESS_TOKEN);
        String userId = DataToPref.getSharedPreferanceData(mContext, USER_ID);
        // The device type header is always "A".
        String deviceType = ANDROID_DEVICE_TYPE;

        Request.Builder builder = chain.request().newBuilder();
        DebugLog.e("-------------------Header Information---------------------- ");
        DebugLog.e(DEVICE_ID + "  :  " + deviceId);
        // Only the access token is masked. The other header values are logged in full.
        DebugLog.e(ACCESS_TOKEN + "  :  " + "<hidden>");
        DebugLog.e(USER_ID + "  :  " + userId);
        DebugLog.e(DEVICE_TYPE + "  :  " + deviceType);
        DebugLog.e("----------------------------------------------------------- ");
        // header() replaces any header of the same name already on the request. OkHttp rejects
        // null values, so all four values must be non-null.
        builder.header(DEVICE_ID, deviceId);
        builder.header(ACCESS_TOKEN, accessToken);
        builder.header(USER_ID, userId);
        builder.header(DEVICE_TYPE, deviceType);

        return chain.proceed(builder.build());
    }
}
