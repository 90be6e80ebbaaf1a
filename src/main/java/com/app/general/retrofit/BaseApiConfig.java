package com.app.general.retrofit;

/**
 * The type Base api config.
 */
public abstract class BaseApiConfig {

    private static final String LIVE_SERVER_BASE_URL = "PASTE YOUR URL";

    /**
     * The trailing "/" makes relative endpoint paths resolve under maps/api/ rather than replacing
     * its last segment.
     */
    private static final String PLACE_API_URL = "https://maps.googleapis.com/maps/api/";

    /**
     * Gets place api url.
     *
     * @return the place api url
     */
    public static String getPlaceApiUrl() {
        return PLACE_API_URL;
    }


    /**
     * Gets base url.
     *
     * @return the base url
     */
    public static String getBaseUrl() {
        return LIVE_SERVER_BASE_URL;
    }
}
