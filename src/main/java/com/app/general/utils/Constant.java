package com.app.general.utils;

/**
 * Patterns use SimpleDateFormat letters: MMMM is the full month name, MM the month number, EEEE
 * the full weekday, EEE the short weekday. HH is the hour 0-23, and hh the hour 1-12, read
 * together with the a/aa marker. Names and markers follow the formatter's locale.
 */
public class Constant {

    /**
     * Gives the full weekday, the full month name, a two-digit day and a four-digit year, with the
     * commas and spaces taken literally.
     */
    public static final String foodUpDatePattern = "EEEE, MMMM dd, yyyy";

    /**
     * The spaces around the colon are literal. Parsing needs them too, as in "09 : 30".
     */
    public static final String foodUpTimePattern = "HH : mm";

    public static final String promotionDatePattern = "dd-MM-yyyy";

    /**
     * This is foodUpDatePattern, a space, then foodUpTimePattern. Keep it in step if either
     * changes.
     */
    public static final String foodUpDateTimePattern = "EEEE, MMMM dd, yyyy HH : mm";

    public static final String defaultDatePattern = "yyyy-MM-dd";

    public static final String foodUpDatePattern_Last_Update = "dd/MM/yyyy";
    public static final String eventTimePattern = "HH:mm:ss";
    /**
     * Gives only the day of the month, 01 to 31.
     */
    public static final String ONLYDATE = "dd";
    public static final String WEEKDAYOFDATE = "EEEE";
    public static final String MONTHYEAR = "MMMM yyyy";
    /**
     * A 12-hour clock with a marker, as in "09:30 PM". "a" and "aa" give the same marker text.
     */
    public static final String eventTime12Hours = "hh:mm aa";

    /**
     * The quoted 'Z' is a literal letter, not a zone. The formatter's time zone must be set to UTC
     * for the text to be UTC, and parsing ignores any offset.
     */
    public static final String isoPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    //app will update UI after this time.
    public static final long SEARCH_DEBOUNCE_MS = 400;

    /**
     * Both type values are the string "2". Compare them as strings, not as numbers.
     */
    public static final String VENDOR_USER_TYPE = "2";
    public static final String VENDOR_EVENT_TYPE_FOR_CREATE_EVENT = "2";

    public static final int GENERAL_HANDLER_DELAY = 250;

    /**
     * The type Date time formats.
     */
    public class DateTimeFormats {
        /**The constant COMMON_DATE_FORMAT.*/
        public static final String COMMON_DATE_FORMAT = "dd/MM/yyyy";
        /**
         * Formats the same as eventTime12Hours.
         */
        public static final String COMMON_TIME_FORMAT = "hh:mm a";

        public static final String COMMON_DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
        /**The constant DASH_DATE_FORMAT.*/
        public static final String DASH_DATE_FORMAT = "dd-MM-yyyy";
        /**The constant FULL_MONTH_DATE_FORMAT.*/
        public static final String FULL_MONTH_DATE_FORMAT = "dd";
        /**The constant FULL_DATE_FORMAT.*/
        public static final String FULL_DATE_FORMAT = "MMMM dd, yyyy";
        /**The constant MONTH_DATE_FORMAT.*/
        public static final String MONTH_DATE_FORMAT = "MM";
        /**The constant ONLY_DATE_FORMAT.*/
        public static final String ONLY_DATE_FORMAT = "dd/MM";
        /**The constant YEAR_DATE_FORMAT.*/
        public static final String YEAR_DATE_FORMAT = "dd-M";
        /**The constant FULL_YEAR_DATE_FORMAT.*/
        public static final String FULL_YEAR_DATE_FORMAT = "dd MMMM";
        /**The constant CALENDAR_DATE_FORMAT.*/
        public static final String CALENDAR_DATE_FORMAT = "yyyy-MM-dd";
        /**The constant USER_PROFILE_DATE_TIME_FORMAT.*/
        public static final String USER_PROFILE_DATE_TIME_FORMAT = "dd/MM/yyyy";
        /**The constant HOSTED_EVENT_DATE_FORMAT.*/
        public static final String HOSTED_EVENT_DATE_FORMAT = "dd MMM, EEE";

        /**The constant HOSTED_EVENT_TIME_FORMAT.*/
        public static final String HOSTED_EVENT_TIME_FORMAT = "hh:mm a";

        /**The constant TIME_DIFFERENCE_DATE_FORMAT.*/
        public static final String TIME_DIFFERENCE_DATE_FORMAT = "MMMM dd, hh:mm:a";
        /**The constant API_DATE_TIME_FORMAT.*/
        public static final String API_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";
        /**The constant EVENT_DETAILS_DATE_FORMAT.*/
        public static final String EVENT_DETAILS_DATE_FORMAT = "dd MMMM, yyyy";
        /**The constant EVENT_DETAIL_FORMAT.*/
        public static final String EVENT_DETAIL_FORMAT = EVENT_DETAILS_DATE_FORMAT;
        /**The constant EVENT_LIST_API_TIME_FORMAT.*/
        public static final String EVENT_LIST_API_TIME_FORMAT = "HH:mm:ss";
        /**The constant STATS_API_FORMAT.*/
        public static final String STATS_API_FORMAT = "yyyy/MM/dd";
        /**The constant STATISTICS_FILTER_DATE_FORMAT.*/
        public static final String STATISTICS_FILTER_DATE_FORMAT = "EEEE, MMMM dd, yyyy";
        /**The constant STATISTICS_CARD_DATE_FORMAT.*/
        public static final String STATISTICS_CARD_DATE_FORMAT = "MMM dd, yyyy";
        /**The constant FULL_WEEK_DAY_FORMAT.*/
        public static final String FULL_WEEK_DAY_FORMAT = "EEEE";
        /**The constant WEEK_DAY_FORMAT.*/
        public static final String WEEK_DAY_FORMAT = "EEE";
    }

    /**
     * The type App urls.
     */
    public class AppUrls {
        public static final String URL_ABOUT_US = "http://app.example/aboutus.html";
        public static final String URL_CONTACT_US = "http://app.example/contactus.html";
        public static final String URL_TERMS = "http://app.example/terms.html";
        public static final String EMAIl_FOODUP_ADMIN = "admin@app.example";

    }

    /**
     * The type Google maps.
     */
    public class GoogleMaps {

        /**
         * The constant MAPS_PACKAGE_NAME.
         */
        public static final String MAPS_PACKAGE_NAME = "com.google.android.apps.maps";
    }

    /**
     * The type Picasso consts.
     */
    public static class PicassoConsts {

        /**The constant PROFILE_PIC_HEIGHT_WIDTH.*/
        public static final int PROFILE_PIC_HEIGHT_WIDTH = 500;
        /**
         * The post profile picture is a 300 x 300 square, smaller than the 500 x 500 profile
         * picture.
         */
        public static final int POST_PROFILE_PIC_HEIGHT = 300;
        public static final int POST_PROFILE_PIC_WIDTH = 300;
        /**The constant FRIEND_PIC_HEIGHT_WIDTH.*/
        public static final int FRIEND_PIC_HEIGHT_WIDTH = 80;

        /**The constant PROMOTION_PIC_HEIGHT.*/
        public static final int PROMOTION_PIC_HEIGHT = 600;
        /**The constant PROMOTION_PIC_WIDTH.*/
        public static final int PROMOTION_PIC_WIDTH = 960;

        /**The constant HOSTED_EVENT_PIC_HEIGHT.*/
        public static final int HOSTED_EVENT_PIC_HEIGHT = 600;
        /**The constant HOSTED_EVENT_PIC_WIDTH.*/
        public static final int HOSTED_EVENT_PIC_WIDTH = 960;
    }

    /**
     * The type Bundle extras.
     */
    public static class BundleExtras {

        /**The constant FROM_WHERE.*/
        public static final String FROM_WHERE = "extra_from_where";
        /**The constant HOSTED_EVENT.*/
        public static final String HOSTED_EVENT = "extra_hosted_event";

        /**The constant NOT_FOUND_TITLE.*/
        public static final String NOT_FOUND_TITLE = "not_found_title";
        /**The constant NOT_FOUND_SUB_TITLE.*/
        public static final String NOT_FOUND_SUB_TITLE = "not_found_sub_title";
        public static final String NOT_FOUND_DRAWABLE_RESOURCE_ID = "not_found_message_resource_id";
        public static final String NOT_FOUND_BUTTON_STRING = "not_found_button_string";
        public static final String NOT_FOUND_BUTTON_COLOR = "not_found_button_color";
        public static final String NOT_FOUND_BOTTOM_MSG = "not_found_bottom_msg";
        public static final String NOT_FOUND_BOTTOM_MSG_SUB_TITLE = "not_found_bottom_msg_sub_title";

        public static final String DISABLE_PULL_TO_REFRESH = "enable_pull_to_refresh";

    }

    /**
     * The type Places api consts.
     */
    public static class PlacesApiConsts {

        /**The constant LOCALITY.*/
        public static final String LOCALITY = "locality";
        /**The constant ADMINISTRATIVE_AREA_LEVEL_ONE.*/
        public static final String ADMINISTRATIVE_AREA_LEVEL_ONE = "administrative_area_level_1";
        /**The constant ADMINISTRATIVE_AREA_LEVEL_TWO.*/
        public static final String ADMINISTRATIVE_AREA_LEVEL_TWO = "administrative_area_level_2";
        /**The constant POSTAL_CODE.*/
        public static final String POSTAL_CODE = "postal_code";
        /**The constant STATUS_OK.*/
        public static final String STATUS_OK = "OK";
    }

    /**
     * The type Encrypted api params.
     */
    public static class EncryptedApiParams {
        /**The constant USER_ID.*/
        public static final String USER_ID = "user_id";
        /**The constant BANK_NAME.*/
        public static final String BANK_NAME = "bank_name";
        /**The constant BANK_ID.*/
        public static final String BANK_ID = "bank_id";
        /**The constant BANK_IFSC.*/
        public static final String BANK_IFSC = "bank_ifsc";
        /**The constant ACCOUNT_NUMBER.*/
        public static final String ACCOUNT_NUMBER = "account_number";
        /**The constant ACCOUNT_NAME.*/
        public static final String ACCOUNT_NAME = "account_name";

        /**The constant EVENT_TYPE.*/
        public static final String EVENT_TYPE = "type";
        /**The constant DISTANCE.*/
        public static final String DISTANCE = "distance";

        /**The constant LATITUDE.*/
        public static final String LATITUDE = "latitude";
        /**The constant LONGITUDE.*/
        public static final String LONGITUDE = "longitude";
        /**The constant BUDGET.*/
        public static final String BUDGET = "budget";
        /**The constant PEOPLE.*/
        public static final String PEOPLE = "people";

        /**The constant NAME.*/
        public static final String NAME = "name";
        /**The constant EVENT_ID.*/
        public static final String EVENT_ID = "event_id";

        /**The constant PAGE.*/
        public static final String PAGE = "page";
        /**The constant LIMIT.*/
        public static final String LIMIT = "limit";
        /**The constant TIER_ID.*/
        public static final String TIER_ID = "tier_id";
        /**The constant TYPE.*/
        public static final String TYPE = "type";
        /**The constant CARD_NAME.*/
        public static final String CARD_NAME = "card_name";
        /**The constant NUMBER.*/
        public static final String NUMBER = "number";
        /**The constant CVV2.*/
        public static final String CVV2 = "cvv2";
        /**The constant EXPIRE_MONTH.*/
        public static final String EXPIRE_MONTH = "expire_month";
        /**The constant EXPIRE_YEAR.*/
        public static final String EXPIRE_YEAR = "expire_year";
        /**The constant ISDEFAULT.*/
        public static final String ISDEFAULT = "isdefault";
        /**The constant FIRST_NAME.*/
        public static final String FIRST_NAME = "first_name";
        /**The constant PAYPAL_EMAIL.*/
        public static final String PAYPAL_EMAIL = "payPalEmail";
        /**The constant USER_TYPE.*/
        public static final String USER_TYPE = "user_type";

    }


    /**
     * The type Gcm.
     */
    public static class GCM {
        /**
         * Same value as ApiHeaders.DEVICE_ID, so both write the "device_id" key.
         */
        public static final String REGID = "device_id";
    }

}
