/*
 * Tests the base library's helpers with the test class doubling as the list filter's callback.
 * Filter results, the no-match signal, bus deliveries and the request lines read by a local socket
 * server all go into one shared log. Work that ends on another thread is awaited by driving
 * Robolectric's main looper and only then checking the log, in order. The date tests pin Joda's
 * default zone to +02:00 and restore it afterwards, so every expected clock time is fixed.
 */
package com.app.general.helpers;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.app.general.General;
import com.app.general.di.component.NetworkComponent;
import com.app.general.retrofit.ApiHeaders;
import com.jalvono.generaldatetime.DateUtills;
import com.squareup.otto.Subscribe;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base library's helpers and network parts, reached through General's injector. */
@RunWith(RobolectricTestRunner.class)
public class GeneralHelpersTest implements ListFilterHelper.onFilterResultCallBack<GeneralHelpersTest.Note> {

    /**
     * Synchronized because entries arrive from the bus poster thread, the filter's worker and the
     * socket server thread as well as the test thread; tests compare it in insertion order.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Every helper under test comes from this component of the General singleton, so the bus it
     * provides is shared with anything else registered on it.
     */
    private final NetworkComponent injector = General.getInstance().getInjector();

    /**
     * Test item for ListFilterHelper: the name and content fields give the two texts a query can
     * be matched against.
     */
    static class Note implements CustomFilterByName {
        final String name;
        final String content;

        Note(String name, String content) { this.name = name; this.content = content; }
        public String getName() { return name; }
        public String getContent() { return content; }
    }

    /**
     * Filter callback for a query with no matches, recorded as the single entry "invalidated".
     */
    public void callNotifyDataSetInvalidated() {
        log.add("invalidated");
    }

    /**
     * Filter callback with the matching items, recorded by name in the order the filter passes
     * them.
     */
    public void getListAndCallNotifyDataSetChange(List<Note> filteredList) {
        for (Note note : filteredList) {
            log.add(note.getName());
        }
    }

    @Test
    public void encodeImageGivesTheFileAsBase64() throws Exception {
        // A real file in the app's cache directory, because encodeImage takes a path, not bytes.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image");
        Files.write(image.toPath(), "hello".getBytes("UTF-8"));
        // The expected text ends with a newline, so the encoder's line-wrapped output is compared
        // exactly.
        assertEquals("aGVsbG8=\n", injector.provideMeEncoder().encodeImage(image.getPath()));
        // Overwrites the same file with zero bytes to check that an empty file encodes to an empty
        // string rather than failing.
        Files.write(image.toPath(), new byte[0]);
        assertEquals("", injector.provideMeEncoder().encodeImage(image.getPath()));
    }

    @Test
    public void busDeliversAPostFromAnotherThreadOnTheMainThread() throws Exception {
        final PostFromAnyThreadBus bus = injector.provideBus();
        bus.register(new Object() {
            @Subscribe
            public void on(String event) {
                log.add(event + " main " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // Posting from a separate thread is the case under test: delivery must not run on the
        // poster thread.
        Thread poster = new Thread(new Runnable() {
            public void run() {
                bus.post("hello");
            }
        });
        poster.start();
        // Joining ensures post has returned before the log is checked, so an empty log proves the
        // delivery was queued rather than still running.
        poster.join();
        assertTrue(log.isEmpty());
        // Running the queued main-looper tasks performs the delivery, and the subscriber logs true
        // only because it runs on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("hello main true"), log);
    }

    /** Filter works on a thread of its own and publishes on the main looper. */
    private void filter(ListFilterHelper<Note> helper, String text) throws InterruptedException {
        // Progress is detected by the log growing past this size; a filter pass that logs nothing
        // just lets the loop time out.
        int before = log.size();
        helper.filter(text);
        // Up to 500 rounds of 10 ms, about 5 s, each one letting queued results reach the main
        // looper.
        for (int i = 0; i < 500 && log.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void filterMatchesNameOrContentIgnoringCaseAndColoursTheMatches() throws Exception {
        // "Alpha" has the query in its name; "Beta" has it only in its content, in capitals, so
        // each search mode picks out a different note.
        List<Note> notes = Arrays.asList(new Note("Alpha", "red apple"), new Note("Beta", "green ALPHA"));
        ListFilterHelper<Note> byName = new ListFilterHelper<>(notes, this);
        // By name, "aLP" matches only "Alpha", which shows case is ignored; Beta's name lacks it.
        byName.setSearchByName();
        filter(byName, "aLP");
        ListFilterHelper<Note> byContent = new ListFilterHelper<>(notes, this);
        // By content, "alpha" matches only "green ALPHA"; "red apple" does not contain it, so this
        // adds "Beta".
        filter(byContent, "alpha");
        // No content contains "blue", so the callback gets the invalidated call instead of an
        // empty list.
        filter(byContent, "blue");
        assertEquals(Arrays.asList("Alpha", "Beta", "invalidated"), log);

        // Both "Alpha" and "alpha" are expected to be coloured, each getting its own span.
        Spannable coloured = byContent.colorChange("Alpha and alpha", Color.RED);
        ForegroundColorSpan[] spans = coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // "Alpha and " is 10 characters, so the second match starts at index 10.
        assertEquals(10, coloured.getSpanStart(spans[1]));
        assertEquals(Color.RED, spans[0].getForegroundColor());

        // Clearing the query brings back what the longer one filtered out.
        filter(byContent, "");
        // Both notes return in list order, as "Alpha" then "Beta".
        assertEquals(Arrays.asList("Alpha", "Beta", "invalidated", "Alpha", "Beta"), log);
    }

    @Test
    public void dateUtillsConvertsAndWordsTheTimeSinceNow() {
        // Kept so the finally block can put back the JVM-wide zone other tests depend on.
        DateTimeZone deviceZone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(2));
        try {
            DateUtills dates = injector.provideDateUtils();
            assertEquals("02/04/2016", dates.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "2016-04-02"));
            assertNull(dates.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "April"));
            // 11:35 local at +02:00 is 09:35 UTC, written with a Z suffix.
            assertEquals("2016-04-02T09:35:00.000Z", dates.convertDateToIsoDateTime("dd/MM/yyyy HH:mm", "02/04/2016 11:35"));
            // 11:35+02:00 comes out as 09:35, so the expected output is UTC clock time, not the
            // +02:00 default.
            assertEquals("09:35", dates.parseIsoDateTime("HH:mm", "2016-04-02T11:35:00+02:00"));

            // An older date is written as month, day and time, with 09:35Z shown as 11:35 in the
            // +02:00 zone.
            assertEquals("April 02, 11:35:AM", dates.getTimeDifferenceFromNow("2016-04-02T09:35:00Z"));
            DateTime now = new DateTime(DateTimeZone.UTC);
            // A time 30 hours ago shown in the +02:00 zone reads as UTC now minus 28 hours, hence
            // the 28.
            assertEquals("Yesterday at " + now.minusHours(28).toString("hh:mm a"),
                    dates.getTimeDifferenceFromNow(now.minusHours(30).toString()));
            assertEquals("3 Hours ago", dates.getTimeDifferenceFromNow(now.minusHours(3).toString()));
            // 65 minutes gives "1 Hour ago": whole hours, with the extra 5 minutes dropped.
            assertEquals("1 Hour ago", dates.getTimeDifferenceFromNow(now.minusMinutes(65).toString()));
            assertEquals("5 Minutes ago", dates.getTimeDifferenceFromNow(now.minusMinutes(5).toString()));
            // Ten seconds is expected to be short enough for "Just Now" rather than a minute
            // count.
            assertEquals("Just Now", dates.getTimeDifferenceFromNow(now.minusSeconds(10).toString()));
        } finally {
            DateTimeZone.setDefault(deviceZone);
        }
    }

    /**
     * Builds a Calendar on one fixed day in the default zone, so only the time of day differs
     * between arguments.
     */
    private static java.util.Calendar time(int hour, int minute, int second) {
        return new DateTime(2016, 4, 4, hour, minute, second).toGregorianCalendar();
    }

    @Test
    public void dateUtillsComparesTimesAcrossHoursAndDaysAndKeepsUnreadableTimes() {
        DateUtills dates = injector.provideDateUtils();
        DateTime lateEvening = new DateTime(2016, 4, 4, 23, 0);
        DateTime nextMorning = new DateTime(2016, 4, 5, 1, 0);
        // 23:00 to 01:00 the next day crosses midnight, so date and time compared together must
        // put the end later.
        assertTrue(dates.isEndDateTimeAfterStartDateTime(lateEvening, nextMorning,
                lateEvening.toGregorianCalendar(), nextMorning.toGregorianCalendar(), 0));
        // 10:50 to 11:05 is 15 minutes, less than the 30-minute gap given, so it is rejected.
        assertFalse(dates.isEndTimeAfterStartTime(time(10, 50, 0), time(11, 5, 0), 30, false));
        // 10:20 to 11:05 is 45 minutes, enough for the 30-minute gap.
        assertTrue(dates.isEndTimeAfterStartTime(time(10, 20, 0), time(11, 5, 0), 30, false));
        // With the last argument true and no gap, an end time hours before the start is rejected.
        assertFalse(dates.isEndTimeAfterStartTime(time(18, 30, 10), time(10, 30, 50), 0, true));
        // Same hour and minute: here the 40 seconds between them decide the result, which the test
        // expects to be true.
        assertTrue(dates.isEndTimeAfterStartTime(time(10, 30, 10), time(10, 30, 50), 0, true));
        // 22:25 becomes a 12-hour time with a lowercase "pm".
        assertEquals("10:25 pm", dates.changeTimeFormat("22:25", "HH:mm", "hh:mm a"));
        assertNull(dates.changeTimeFormat("late", "HH:mm", "hh:mm a"));
    }

    @Test
    public void sharedClientSendsTheApiHeaders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // These three stored values are the ones the test expects to come back as request headers.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        DataToPref.setSharedPreferanceData(app, ApiHeaders.ACCESS_TOKEN, "token-2");
        DataToPref.setSharedPreferanceData(app, ApiHeaders.USER_ID, "user-3");
        // Loopback only, on a free port chosen by the system, with a backlog of one because a
        // single request is expected.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread serving = new Thread(new Runnable() {
            public void run() {
                // Accepts exactly one connection, enough for the one call made below.
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    // Reads request header lines up to the blank line that ends them; each is
                    // logged as "name: value".
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        log.add(line);
                    }
                    // A 204 with Connection: close gives the client a complete response with no
                    // body, so execute returns.
                    socket.getOutputStream().write("HTTP/1.1 204 No Content\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                } catch (Exception e) {
                    // Logged rather than thrown, since an exception on this thread would not fail
                    // the test; it shows up in the assertion message.
                    log.add(e.toString());
                }
            }
        });
        serving.start();
        // The shared client behind this Retrofit instance is used so its own header setup is what
        // gets tested; the cast requires it to be an OkHttpClient.
        OkHttpClient client = (OkHttpClient) injector.providePlaceApiClient().callFactory();
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getLocalPort() + "/").build()).execute().close();
        // Joining makes sure every header line is logged before the check.
        serving.join();
        server.close();
        // Checks only that these lines are present; other headers and their order are not checked.
        assertTrue(log.toString(), log.containsAll(Arrays.asList("device_id: device-1", "access_token: token-2",
                "user_id: user-3", "device_type: A")));
    }
}
