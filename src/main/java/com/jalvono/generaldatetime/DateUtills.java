package com.jalvono.generaldatetime;

import android.support.annotation.Nullable;

import com.jalvono.generalbase.DebugLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Date helpers built on java.text and Joda-Time. Every formatter is created inside its method, so
 * no formatter state is shared between calls.
 */
@Singleton
public class DateUtills {
    /**
     * Month name, day and 12-hour time, e.g. "November 01, 10:25:PM". getTimeDifferenceFromNow
     * uses it for times older than yesterday.
     */
    public static final String TIME_DIFFERENCE_DATE_FORMAT = "MMMM dd, hh:mm:a";
    /**
     * 12-hour time with AM/PM marker, shown after "Yesterday at".
     */
    public static final String COMMON_TIME_FORMAT = "hh:mm a";

    @Inject
    public DateUtills() {
    }

    /**
     * Uses the default locale. Returns null when input does not match inputPattern.
     */
    public String changeDateFormat(String inputPattern, String outputPattern, String input) {

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;

        try {
            Date date = inputFormat.parse(input);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Joda applies any offset written in the string, and the result is held in UTC. It is then
     * shifted to the device zone and the zone is dropped. E.g. "2016-04-02T09:35:00Z" on a UTC+2
     * device gives 2016-04-02T11:35:00. Empty or null input gives the current local date-time, and
     * malformed input throws IllegalArgumentException.
     */
    public LocalDateTime parseIsoDateTime(String input) {
        DebugLog.d("parseIsoDateTime() called with: input = [" + input + "]");
        LocalDateTime localDateTime;
        if (StringUtils.isEmpty(input)) {
            DebugLog.e("parseIsoDateTime: input is null or empty");
            localDateTime = new LocalDateTime();
        } else {
            DateTime date = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(input);

            // Rebuilds the value in the same zone without milliseconds, e.g. 09:35:00.750 becomes
            // 09:35:00.
            DateTime convertedDate = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), date.getHourOfDay(),
                    date.getMinuteOfHour(), date.getSecondOfMinute(), date.getZone());
            DebugLog.d("parseIsoDateTime() returned: " + convertedDate);

            localDateTime = convertedDate.withZone(DateTimeZone.getDefault()).toLocalDateTime();
        }
        return localDateTime;
    }

    public boolean isDateBetweenInterval(LocalDate startDate, LocalDate endDate, LocalDate date) {
        // Both ends are inclusive: a date equal to startDate or endDate counts as inside.
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    /**
     * @param inputPattern Input date pattern
     * @param input        date to be converted
     * @return Iso date (in utc) string representation
     */
    public String convertDateToIsoDateTime(String inputPattern, String input) {

        DebugLog.d("convertDateToIsoDateTime() called with: inputPattern = [" + inputPattern + "], input = [" + input + "]");
        String date;

        // Either argument empty gives "" rather than an exception.
        if (StringUtils.isEmpty(inputPattern) || StringUtils.isEmpty(input)) {
            DebugLog.e("convertDateToIsoDateTime: one of parameter is null or empty");
            date = "";
        } else {
            // The input is read as device local time, e.g. "02/04/2016 11:35" on a UTC+2 device
            // gives 2016-04-02T09:35:00.000Z.
            DateTimeFormatter formatter = DateTimeFormat.forPattern(inputPattern).withZone(DateTimeZone.getDefault());
            DateTime dateTime = formatter.parseDateTime(input);

            DateTime utcDateTime = dateTime.withZone(DateTimeZone.UTC);
            DebugLog.d("convertDateToIsoDateTime() returned: " + utcDateTime.toString());

            DebugLog.d("convertDateToIsoDateTime() returned: " + utcDateTime.toString());

            String dateInUTCTimeZone = convertLocalDateTimeToUTC(utcDateTime);

            DebugLog.d("convertDateToIsoDateTime() convertLocalDateTimeToUTC -- : " + dateInUTCTimeZone);

            date = utcDateTime.toString();
        }

        return date;
    }

    /**
     * The output stays in UTC rather than device time, and milliseconds are dropped. E.g.
     * "2016-04-02T11:35:00+02:00" with "HH:mm" gives "09:35".
     */
    public String parseIsoDateTime(@Nullable String outputPattern, String input) {
        DebugLog.d("parseIsoDateTime() called with: outputPattern = [" + outputPattern + "], input = [" + input + "]");
        String convertedDate;
        if (StringUtils.isEmpty(outputPattern) || StringUtils.isEmpty(input)) {
            DebugLog.e("parseIsoDateTime: one of parameter is null or empty");
            convertedDate = "";
        } else {
            DateTime date = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(input);
            DateTime utcConvertedDate = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(),
                    date.getHourOfDay(), date.getMinuteOfHour(), date.getSecondOfMinute(), date.getZone());
            convertedDate = utcConvertedDate.toString(outputPattern);
            DebugLog.d("parseIsoDateTime() returned: " + convertedDate);
        }
        return convertedDate;
    }

    /**
     * Attaches the device zone to a zone-less value and drops milliseconds. A null date with a
     * non-empty pattern throws NullPointerException.
     */
    public String parseLocalDateTime(@Nullable String outputPattern, LocalDateTime date) {
        DebugLog.d("parseIsoDateTime() called with: outputPattern = [" + outputPattern + "], input = [" + date + "]");
        String convertedDate;
        if (StringUtils.isEmpty(outputPattern)) {
            DebugLog.e("parseLocalDateTime: outputPattern is null or empty");
            convertedDate = "";
        } else {
            DateTime localConvertedDate = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(),
                    date.getHourOfDay(), date.getMinuteOfHour(), date.getSecondOfMinute(), DateTimeZone.getDefault());
            convertedDate = localConvertedDate.toString(outputPattern);
            DebugLog.d("parseIsoDateTime() returned: " + convertedDate);
        }
        return convertedDate;
    }

    /**
     * Parses in the device zone. Empty input or pattern returns the current time, and non-matching
     * input throws IllegalArgumentException.
     */
    public DateTime getDateTimeFromInput(String input, String pattern) {
        DebugLog.d("getDateTimeFromInput() called with: input = [" + input + "], inputPattern = [" + pattern + "]");
        DateTime dateTime;
        if (StringUtils.isEmpty(input) || StringUtils.isEmpty(pattern)) {
            DebugLog.e("getDateTimeFromInput: one of parameter is null or empty");
            dateTime = new DateTime();
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault());
            dateTime = formatter.parseDateTime(input);
        }
        return dateTime;
    }

    /**
     * No zone override here, so any offset in the string is applied and the result is expressed in
     * the device default zone. Empty input returns now.
     */
    public DateTime formatISODateTime(String input) {

        DebugLog.d("formatISODateTime() called with: input = [" + input + "]");

        DateTime dateTime;
        if (StringUtils.isEmpty(input)) {
            DebugLog.e("formatISODateTime: one of parameter is null or empty");
            dateTime = new DateTime();
        } else {
            dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(input);
        }
        return dateTime;
    }

    /**
     * English names for both patterns. If parsing fails, the current time is formatted with the
     * new pattern instead.
     */
    public String parseIsoDateTime(String simpleDateFormatOld, String simpleDateFormatNew, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(simpleDateFormatOld, Locale.ENGLISH);
        Date testDate = new Date();
        try {
            testDate = sdf.parse(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat(simpleDateFormatNew, Locale.ENGLISH);
        return formatter.format(testDate);
    }

    /**
     * Same instant shown in the device zone with its offset, e.g. 09:35Z on a UTC+2 device gives
     * "...T11:35:00.000+02:00".
     */
    public String convertUTCDateTimeToLocal(DateTime utcDateTime) {
        DebugLog.d("convertUTCDateTimeToLocal() called with: dateTime = [" + utcDateTime + "]");

        DebugLog.d("convertUTCDateTimeToLocal() timezone for = [" + utcDateTime + "] is : " + utcDateTime.getZone());

        DateTime localDate = utcDateTime.toDateTime(DateTimeZone.getDefault());

        String localDateTimeString = localDate.toString();

        DebugLog.d("convertUTCDateTimeToLocal() returned: " + localDateTimeString);

        DebugLog.d("convertUTCDateTimeToLocal() returned localDateTimeString " +
                localDateTimeString + " with time zone : " +
                localDate.getZone());

        return localDateTimeString;
    }

    /**
     * Same instant shown in UTC as an ISO string ending in Z.
     */
    public String convertLocalDateTimeToUTC(DateTime dateTime) {
        DebugLog.d("convertLocalDateTimeToUTC() called with: dateTime = [" + dateTime + "]");

        DebugLog.d("convertLocalDateTimeToUTC() timezone for = [" + dateTime + "] is : " + dateTime.getZone());

        DateTime utcDate = dateTime.toDateTime(DateTimeZone.UTC);

        String utcDateTimeString = utcDate.toString();

        DebugLog.d("convertLocalDateTimeToUTC() returned: " + utcDateTimeString);

        DebugLog.d("convertLocalDateTimeToUTC() returned utcDateTimeString " + utcDateTimeString + " with time zone : " + utcDate.getZone());

        return utcDateTimeString;
    }

    public String convertLocalDateTimeToUTC(LocalDate localDate) {
        DebugLog.d("convertLocalDateTimeToUTC() called with: dateTime = [" + localDate + "]");
        DebugLog.d("convertLocalDateTimeToUTC() timezone for = [" + localDate + "] is : " +
                localDate.getChronology());

        // Takes the current local clock time as the time of day and labels it UTC without
        // shifting. At local 14:10, 2016-04-02 gives 2016-04-02T14:10:...Z.
        DateTime dateTime = localDate.toDateTime(new LocalTime(), DateTimeZone.UTC);

        String utcDateTimeString = dateTime.toString();

        DebugLog.d("convertLocalDateTimeToUTC() returned: " + utcDateTimeString);

        DebugLog.d("convertLocalDateTimeToUTC() returned utcDateTimeString " + utcDateTimeString + " with time zone : " + dateTime.getZone());
        return utcDateTimeString;
    }

    /**
     * isEndTimeGreaterStartTime
     *
     * @param pattern the SimpleDateFormat pattern like : HH:mm a for 24 hours and hh:mm a for 12 hours
     * @param s1      is start time same SimpleDateFormat {@param pattern}
     * @param s2      is end time same SimpleDateFormat {@param pattern}
     * @return true if endTime is greater than startTime
     */
    public boolean isEndTimeGreaterStartTime(String pattern, String s1, String s2) {

        // Default locale. With a time-only pattern, both values fall on the same epoch day, so
        // only the time of day is compared. Equal times or any parse failure give false.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        boolean greater = false;
        try {
            Date dt1 = sdf.parse(s1);
            Date dt2 = sdf.parse(s2);

            greater = dt2.after(dt1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return greater;
    }

    /**
     * isEndDateTimeAfterStartDateTime used to compare end date with start date, we also use (isEndTimeAfterStartTime method), so if end time and start time are on the same day we will compare
     * them, otherwise we just compare the 2 dates.
     *
     * @param startDate
     * @param endDate
     * @param calStartTime         important only if both are same days
     * @param calEndTime           important only if both are same days
     * @param minIntervalInMinutes important only if both are same days
     * @return true if end date is after start date which consider time also
     */
    public boolean isEndDateTimeAfterStartDateTime(DateTime startDate, DateTime endDate, Calendar calStartTime,
                                                   Calendar calEndTime, int minIntervalInMinutes) {
        boolean isAfter = false;

        // When both instants count as one day, only the Calendars decide, together with the
        // minimum gap. Otherwise only the two DateTime instants are compared.
        if (areBothSameDays(startDate, endDate)) {
            // we are checking only the time using the actual date user chose (coming from calendar)
            isAfter = isEndTimeAfterStartTime(calStartTime, calEndTime, minIntervalInMinutes, false);

        }
        // return compare result of only date
        else {
            isAfter = endDate.isAfter(startDate);
        }

        return isAfter;
    }

    /**
     * to check if both times are on the same day or not
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public boolean areBothSameDays(DateTime startDate, DateTime endDate) {
        // Compares calendar dates, not elapsed days: Monday 23:00 to Tuesday 01:00 are two days.
        return startDate.toLocalDate().equals(endDate.toLocalDate());
    }

    public boolean isEndTimeAfterStartTime(Calendar calStartTime, Calendar calEndTime, long minIntervalInMinutes,
                                           boolean checkSeconds) {
        DebugLog.d("isEndTimeAfterStartTime() called with: calStartTime = [" + calStartTime + "], " +
                "calEndTime = [" + calEndTime + "], minIntervalInMinutes = [" + minIntervalInMinutes + "], checkSeconds = [" + checkSeconds + "]");
        boolean isValid = false;
        // Without seconds it is true when the end hour is not earlier and the full minute
        // difference is strictly greater than the interval. E.g. 10:00 to 10:30 or 10:50 to 11:05
        // with interval 30 gives false.
        if (!checkSeconds) {
            if (calStartTime.get(Calendar.HOUR_OF_DAY) <= calEndTime.get(Calendar.HOUR_OF_DAY) &&
                    getTimeDifferenceInMinutes(calStartTime, calEndTime) > minIntervalInMinutes) {
                isValid = true;
            }
        } else {
            // With seconds it is also true when the hour and minute fields match and the end second
            // is later, e.g. 10:15:05 then 10:15:40.
            if (isEndTimeAfterStartTime(calStartTime, calEndTime, minIntervalInMinutes, false) ||
                    (calStartTime.get(Calendar.HOUR_OF_DAY) == calEndTime.get(Calendar.HOUR_OF_DAY) &&
                            calStartTime.get(Calendar.MINUTE) == calEndTime.get(Calendar.MINUTE) &&
                            calStartTime.get(Calendar.SECOND) < calEndTime.get(Calendar.SECOND))) {
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * formatTimeStamp
     *
     * @param timestamp    represents Time Of Milliseconds
     * @param outputFormat of date default dateTime Format like : "MMMM dd, yyyy - hh:mm a"
     * @return formattedDate as String
     */
    public String formatTimeStamp(long timestamp, String outputFormat) {
        // Formats epoch milliseconds in the device zone and locale, e.g. 0 with "yyyy-MM-dd" in
        // UTC gives "1970-01-01".
        DebugLog.d("formatTimeStamp() called with: timestamp = [" + timestamp + "], format = [" + outputFormat + "]");

        String formattedTime;
        if (StringUtils.isEmpty(outputFormat)) {
            DebugLog.e("formatTimeStamp: one of parameter is null or empty");
            formattedTime = "";
        } else {
            //Convert the timestamp to Date
            java.util.Date date = new java.util.Date(timestamp);

            // declare how you would like to output
            SimpleDateFormat postFormater = new SimpleDateFormat(outputFormat, Locale.getDefault());
            // output it in the given format
            formattedTime = postFormater.format(date);
        }
        return formattedTime;
    }

    public long getTimeStamp(String string, String inputPattern) {
        DebugLog.d("getTimeStamp() called with: dateString = [" + string + "], dateFormat = [" + inputPattern + "]");

        long timeStamp;
        // Empty arguments or a parse failure both give the current time in milliseconds.
        if (StringUtils.isEmpty(string) || StringUtils.isEmpty(inputPattern)) {
            DebugLog.e("getTimeStamp: one of parameter is null or empty");
            timeStamp = System.currentTimeMillis();
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
            java.util.Date date = new java.util.Date(System.currentTimeMillis());
            try {
                date = simpleDateFormat.parse(string);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timeStamp = date.getTime();
        }
        return timeStamp;
    }

    /**
     * @param isoDateTime The ISO date String
     * @return the timestamp of the ISO date
     */
    public long getTimeStampForISODateTime(String isoDateTime) {
        long timeStamp;
        // Empty input gives 0, not now. Otherwise the offset in the string is honoured, e.g.
        // "1970-01-01T00:01:00Z" gives 60000.
        if (StringUtils.isEmpty(isoDateTime)) {
            DebugLog.e("getTimeStampForISODateTime: one of param is blank");
            timeStamp = 0;
        } else {
            timeStamp = DateTime.parse(isoDateTime).getMillis();
        }
        return timeStamp;

    }

    public String convertDateFormat(String inputDate, String inputPattern, String outputPattern) {
        DebugLog.d("convertDateFormat() called with: oldDate = [" + inputDate + "], oldDateFormat = [" + inputPattern + "]" +
                ", newDateFormat = [" + outputPattern + "]");
        String formattedDate;
        if (StringUtils.isEmpty(inputDate) || StringUtils.isEmpty(inputPattern) || StringUtils.isEmpty(outputPattern)) {
            DebugLog.e("convertDateFormat: one of parameter is null or empty");
            formattedDate = "";
        } else {
            // Default locale for both patterns. A parse failure formats the current time instead.
            SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
            Date testDate = new Date();
            try {
                testDate = sdf.parse(inputDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            SimpleDateFormat targetFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
            formattedDate = targetFormat.format(testDate);
        }
        return formattedDate;
    }

    /**
     * @param utcDateTimeString
     * @return getTimeDifferenceFromNow return a String Like if the utcDateTimeString
     * was passed occur :
     * 1) year ago we will return a String like "November 1, 10:25:PM"
     * 2) month ago we will return a String like "November 1, 10:25:AM"
     * 3) then we will return Yesterday at "HH:MM AM/PM"
     * 4) hour ago we will return "1 Hour ago" // we will print it as it's
     * 5) minutes ago we will return "2 Minutes ago" // also as it's
     * 6) then if utcDateTimeString equals current time we will return "Just Now"
     * <p>
     * Usage
     * <p>
     * String result = getTimeDifferenceFromNow( "2016-04-02T09:35:00Z")
     */
    public String getTimeDifferenceFromNow(String utcDateTimeString) {

        DebugLog.d("getTimeDifferenceFromNow() called with: utcDateTimeString = [" + utcDateTimeString + "]");
        String difference;
        if (StringUtils.isEmpty(utcDateTimeString)) {
            DebugLog.e("getTimeDifferenceFromNow: one of parameter is null or empty");
            difference = "";
        } else {
            DateTime inputDate = ISODateTimeFormat
                    .dateTimeParser()
                    .withZoneUTC()
                    .parseDateTime(utcDateTimeString);

            // Period splits the gap into years, months, weeks, days, hours and minutes. So days ==
            // 1 means 24 to 47 hours ago, not the previous calendar date. E.g. 30 hours ago gives
            // days 1 and hours 6, which prints "Yesterday at ...".
            Period diff = new Period(inputDate, new DateTime(DateTimeZone.UTC));

            // A future input makes every field zero or negative, so it falls through to "Just
            // Now", as does anything under a minute.
            if (diff.getYears() > 0 || diff.getMonths() > 0 || diff.getWeeks() > 0 || diff.getDays() > 1) {

                difference = parseIsoDateTimeToLocal(TIME_DIFFERENCE_DATE_FORMAT, utcDateTimeString);
            } else {
                if (diff.getDays() == 1) {

                    // Joda formats the time in the default locale, so the AM/PM text may not be
                    // English.
                    String timeStr = parseIsoDateTimeToLocal(COMMON_TIME_FORMAT, utcDateTimeString);

                    difference = String.format(Locale.ENGLISH, "Yesterday at %s", timeStr);

                } else if (diff.getHours() > 0) {

                    if (diff.getHours() == 1) {
                        difference = "1 Hour ago";
                    } else {
                        difference = String.format(Locale.ENGLISH, "%d Hours ago", diff.getHours());
                    }

                } else if (diff.getMinutes() > 0) {

                    if (diff.getMinutes() == 1) {
                        difference = "1 Minute ago";
                    } else {
                        difference = String.format(Locale.ENGLISH, "%d Minutes ago", diff.getMinutes());
                    }
                } else {
                    difference = "Just Now";
                }
            }

        }

        return difference;

    }

    /**
     * Same as parseIsoDateTime(String, String), except it shifts to the device zone before
     * formatting.
     */
    private String parseIsoDateTimeToLocal(String outputPattern, String input) {
        DebugLog.d("parseIsoDateTime() called with: outputPattern = [" + outputPattern + "], input = [" + input + "]");
        String convertedDate;
        if (StringUtils.isEmpty(outputPattern) || StringUtils.isEmpty(input)) {
            DebugLog.e("parseIsoDateTime: one of parameter is null or empty");
            convertedDate = "";
        } else {
            DateTime date = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(input);
            DateTime utcConvertedDate = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(),
                    date.getHourOfDay(), date.getMinuteOfHour(), date.getSecondOfMinute(), date.getZone());
            DateTime localDate = utcConvertedDate.toDateTime(DateTimeZone.getDefault());
            convertedDate = localDate.toString(outputPattern);
            DebugLog.d("parseIsoDateTime() returned: " + convertedDate);
        }
        return convertedDate;
    }

    /**
     * @param dateTime       is the date used in the day
     * @param inputPattern   the pattern of time string
     * @param stringTimeDate is the string time to merge into the date
     * @return new dateTime object contains both dateTime and the inputPattern time
     */
    public DateTime mergeDateAndStringTime(DateTime dateTime, String inputPattern, String
            stringTimeDate) {
        // Parsed in the default zone. Only hour, minute, second and millisecond are used.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(inputPattern);

        DateTime stringTime = formatter.parseDateTime(stringTimeDate);

        // Keeps dateTime's date and zone and replaces its time, e.g. 2016-04-02T08:00 with "17:45"
        // gives 2016-04-02T17:45:00.000.
        DateTime newDateTime =
                new DateTime(dateTime).withTime(stringTime.getHourOfDay(), stringTime.getMinuteOfHour(),
                        stringTime.getSecondOfMinute(), stringTime.getMillisOfSecond());

        return newDateTime;

    }

    public String changeTimeFormat(String time, String existingFormat, String targetFormat) {
        DateFormat f1 = new SimpleDateFormat(existingFormat);
        Date d = null;
        try {
            d = f1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat f2 = new SimpleDateFormat(targetFormat);
        // Default locale. The result is lower-cased, so "10:25 PM" becomes "10:25 pm". A time
        // that does not match existingFormat gives null.
        return d == null ? null : f2.format(d).toLowerCase();
    }

    public int getTimeDifferenceInMinute(String incidentStartTimeIso, String arrivedTime) {

        // Positive when incidentStartTimeIso is the later one. An empty argument counts as epoch
        // 0.
        long diffMills = getTimeStampForISODateTime(incidentStartTimeIso) - getTimeStampForISODateTime(arrivedTime);
        DebugLog.e("getTimeDifferenceInMinute()--" + diffMills / DateTimeConstants.MILLIS_PER_MINUTE);
        // Truncates toward zero, e.g. 150 seconds gives 2 and -150 seconds gives -2.
        return (int) (diffMills / DateTimeConstants.MILLIS_PER_MINUTE);

    }

    /**
     * @param hoursOfDayBefore number of hours before the calender end of the day
     * @param minutesBefore    number of minutes before the calender end of the day
     * @param secondsBefore    number of seconds before the calender end of the day
     * @return a Calender set with the latest time for the input calender day
     */
    public Calendar getEndOfTheDayCalendar(@Nullable Calendar calendar, int hoursOfDayBefore, int minutesBefore, int secondsBefore) {
        // Copies only the instant from calendar (or uses now when it is null) into the device
        // zone. The argument itself is never modified.
        Calendar endOfTheDayCal = Calendar.getInstance();
        if (calendar != null) {
            endOfTheDayCal.setTimeInMillis(calendar.getTimeInMillis());
        }
        endOfTheDayCal.set(Calendar.HOUR_OF_DAY, 23);
        endOfTheDayCal.set(Calendar.MINUTE, 59);
        endOfTheDayCal.set(Calendar.SECOND, 59);
        endOfTheDayCal.set(Calendar.MILLISECOND, 999);

        // Zero or negative offsets are ignored. E.g. 1, 30, 0 gives 22:29:59.999.
        if (hoursOfDayBefore > 0) {
            endOfTheDayCal.add(Calendar.HOUR_OF_DAY, -hoursOfDayBefore);
        }
        if (minutesBefore > 0) {
            endOfTheDayCal.add(Calendar.MINUTE, -minutesBefore);
        }
        if (secondsBefore > 0) {
            endOfTheDayCal.add(Calendar.SECOND, -secondsBefore);
        }
        return endOfTheDayCal;
    }

    public boolean isTimeBeforeEndOfTheDay(Calendar calendarToCheck, @Nullable Calendar calendar, int hoursOfDayBefore, int minutesBefore, int secondsBefore) {
        Calendar endOfDayCal = getEndOfTheDayCalendar(calendar, hoursOfDayBefore, minutesBefore, secondsBefore);
        DebugLog.e("isTimeBeforeEndOfTheDay: endOfDayCal " + endOfDayCal);
        // Compares with seconds and no minimum gap, so the checked time must fall before the
        // cutoff.
        return isEndTimeAfterStartTime(calendarToCheck, endOfDayCal, 0, true);
    }

    public long getTimeDifferenceInMinutes(Calendar startTime, Calendar endTime) {
        long diffMills = endTime.getTimeInMillis() - startTime.getTimeInMillis();
        // Whole minutes of the full instant difference, truncated. Negative when end is earlier;
        // e.g. 89 seconds gives 1.
        return diffMills / DateTimeConstants.MILLIS_PER_MINUTE;
    }

    public boolean isTodayDate(DateTime dateTime) {
        // dateTime's date in its own zone is compared against today in the device zone.
        LocalDate dateTimeLocalDate = dateTime.toLocalDate();
        LocalDate currentDate = new LocalDate();
        return dateTimeLocalDate.equals(currentDate);
    }

}
