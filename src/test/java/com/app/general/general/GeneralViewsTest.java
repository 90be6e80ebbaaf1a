/*
 * Robolectric tests that drive the base library's selection dialog, search and paged list
 * fragments, custom views and BaseActivity through a real Host activity. The test class itself is
 * passed as every callback. Each callback appends a line to the static log, which setUp clears, so
 * each test checks the order and content of callbacks as one list. Time-based behaviour, such as
 * the search text delay, is driven by moving the main looper clock by exact milliseconds.
 */
package com.app.general.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.general.General;
import com.app.general.R;
import com.app.general.dialogs.GeneralSelectionDialog;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.app.general.utils.GeneralSpinnerAdapter;
import com.app.general.utils.IData;
import com.app.general.utils.ISelection;
import com.app.general.views.CustomRadioGroup;
import com.app.general.views.CustomSwitch;
import com.app.general.views.GeneralRadioButton;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.subscriptions.BooleanSubscription;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base library's screens and views, used by minimal callers: Host, the fragments, this class. */
@RunWith(RobolectricTestRunner.class)
public class GeneralViewsTest implements AbstractSerachRecycleViewFragment.SetAdapterNLoadMoreCallback,
        AbstractRecycleViewFragment.SetAdapterNLoadMoreCallback, AbstractRecycleViewFragment.PullToRefreshCallback,
        GeneralSelectionDialog.SelectionCallback<GeneralViewsTest.Item>, GeneralSelectionDialog.AddNewCallback,
        CustomRadioGroup.onCustomRadioItemSelectListener, CustomSwitch.CustomSwitchOnOffListener {

    /**
     * Static so the Host bus subscriber and anonymous subscribers, which do not hold the test
     * instance, can write to it. setUp clears it before each test.
     */
    static final List<String> log = new ArrayList<>();
    private ActivityController<Host> hostController;
    private Host host;

    /**
     * Receives String posts from the bus. Each line starts with the activity's toString, so a test
     * can tell which Host got a post.
     */
    public static class Host extends BaseActivity {
        @Subscribe
        public void onText(String text) {
            log.add(this + " " + text);
        }
    }

    /**
     * One class serves as both a selectable row and a data row. selected starts false, and the
     * dialog and tests flip it.
     */
    static class Item implements ISelection, IData {
        final String data;
        boolean selected;

        Item(String data) { this.data = data; }
        public String getData() { return data; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    public static class Search extends AbstractSerachRecycleViewFragment<String> {
        /**
         * Added to the fragment's subscription during onStart. The search test checks it is
         * unsubscribed once the activity stops.
         */
        final BooleanSubscription started = new BooleanSubscription();

        @Override
        public void onStart() {
            super.onStart();
            getSubscription().add(started);
        }

        /**
         * Logs only the page, so the first load appears as "callWs 0".
         */
        public void callWs(int page, int totalItemCount) {
            log.add("callWs " + page);
        }

        public void setAdapter(List<String> mObject) { }
        public void notifyAdapter(String mObject) { }
        public void setTitleForFragment() { }
        public void onPermissionResult(boolean granted) { }
        public void onBackPress() { }
    }

    /** Its first load shows twelve rows. */
    public static class Paged extends AbstractRecycleViewFragment<Item> {
        /**
         * Any page number builds the same twelve items, "row 0" to "row 11", so every load is one
         * identical page.
         */
        public void callWs(int page, int totalItemCount) {
            List<Item> rows = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                rows.add(new Item("row " + i));
            }
            setAdapter(rows);
        }

        public void setAdapter(List<Item> mObject) {
            // A new GeneralSelectionAdapter replaces whatever adapter the list had.
            myRecyclerView.setAdapter(new GeneralSelectionAdapter<>(getActivity(), mObject));
        }

        public void notifyAdapter(Item mObject) { }
        public void setTitleForFragment() { }
        public void onPermissionResult(boolean granted) { }
        public void onBackPress() { }
    }

    public void setAdapter(RecyclerView recyclerView, List mList) { }
    public void notifyAdapter() { }
    public void onListViewReady() { log.add("ready"); }
    /**
     * Logs the page and item count, for example "more 1 12" after the twelve-row first page.
     */
    public void lodeMore(int page, long totalItemCount) { log.add("more " + page + " " + totalItemCount); }
    /**
     * The brackets make empty text visible in the log as "text []".
     */
    public void textEnteredByUser(CharSequence o) { log.add("text [" + o + "]"); }
    public void onPullToRefresh(SwipeRefreshLayout refreshLayout) { log.add("refresh"); }
    public void onSelectionCompleted(List<Item> list) {
        // Reads items 0 and 1, so it expects at least two items to be handed back.
        log.add("done " + list.size() + " " + list.get(0).isSelected() + " " + list.get(1).isSelected());
    }

    public void onAddNewClicked(String value) { log.add("add [" + value + "]"); }
    public void onRadioItemSelected(int position) { log.add("radio " + position); }
    public void onSwitchStateChangeListener(View v, boolean state) { log.add("switch " + state); }

    @Before
    public void setUp() {
        log.clear();
        // setup() runs the activity through create, start and resume, so every test starts with a
        // resumed Host.
        hostController = Robolectric.buildActivity(Host.class).setup();
        host = hostController.get();
    }

    private static void idle(long ms) {
        // Moves the main looper clock forward by ms and runs everything due by then. idle(0) runs
        // only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void selectionDialogFlipsTappedItemsAddsTrimmedTextAndHandsBackTheList() {
        List<Item> items = Arrays.asList(new Item("apple"), new Item("plum"));
        GeneralSelectionDialog<Item> dialog = new GeneralSelectionDialog<>(items, this);
        dialog.showAddItemView(true, this);
        // idle(0) lets the dialog's transaction commit, so getView() returns its view.
        dialog.show(host.getSupportFragmentManager(), "selection");
        idle(0);
        View root = dialog.getView();
        RecyclerView rows = (RecyclerView) root.findViewById(R.id.child_container);
        // Measuring and laying out by hand makes the RecyclerView create its rows without a real
        // window.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 400);
        assertEquals("plum", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_spinner_item)).getText().toString());

        // Tapping row 0, then row 1's checkbox, selects both items. Tapping row 1 again clears
        // both the item and its checkbox, so the row and the box toggle the same state.
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).findViewById(R.id.cb_selection).performClick();
        assertTrue(items.get(0).isSelected() && items.get(1).isSelected());
        rows.getChildAt(1).performClick();
        assertFalse(items.get(1).isSelected() || ((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_selection)).isChecked());

        EditText text = (EditText) root.findViewById(R.id.et_add_item);
        Button add = (Button) root.findViewById(R.id.btn_add);
        // Add is disabled while the field is empty and enabled once text is typed.
        assertFalse(add.isEnabled());
        text.setText("  pear ");
        assertTrue(add.isEnabled());
        // Tapping Add reports "  pear " trimmed, as "add [pear]", and empties the field.
        add.performClick();
        assertEquals("", text.getText().toString());

        // A new list while shown is what the rows show and select, and what done hands back.
        items = Arrays.asList(new Item("fig"), new Item("kiwi"));
        dialog.setData(items);
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 400);
        assertEquals("fig", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_spinner_item)).getText().toString());
        rows.getChildAt(0).performClick();
        assertTrue(items.get(0).isSelected());

        root.findViewById(R.id.tv_done).performClick();
        idle(0);
        // Done reports the new list: size 2, fig selected, kiwi not.
        assertEquals(Arrays.asList("add [pear]", "done 2 true false"), log);
        // Done also dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void searchListLoadsFirstPassesRestedTextResetsAndSwapsPanels() {
        Search search = new Search();
        search.setLoadMoreCallback(this);
        // The transaction is not on the back stack. idle(0) commits it and runs the first load.
        host.replaceFragment(search, android.R.id.content, null, false, false);
        idle(0);
        // The first page is requested before the list reports ready.
        assertEquals(Arrays.asList("callWs 0", "ready"), log);
        // Pull-to-refresh stays disabled on the search screen.
        assertFalse(search.srlGeneralList.isEnabled());
        // After 400 ms of quiet, the initial empty text is reported as "text []", the third log
        // entry.
        idle(400);
        search.editSearchFriends.setText("ap");
        idle(200);
        search.editSearchFriends.setText("apple");
        // "ap" is replaced within 200 ms, so it is never reported. "apple" needs a full 400 ms of
        // quiet: at 399 ms the log still has 3 entries, and one more millisecond adds "text
        // [apple]".
        idle(399);
        assertEquals(3, log.size());
        idle(1);
        // The reset button clears the field, and 400 ms later "text []" is reported.
        search.ivResetSearch.performClick();
        idle(400);
        assertEquals(Arrays.asList("callWs 0", "ready", "text []", "text [apple]", "text []"), log);

        // The two panels are exclusive: each call shows one and hides the other.
        search.showEmptyView();
        assertEquals(View.VISIBLE, search.llEmptyView.getVisibility());
        assertEquals(View.GONE, search.llRecyclerView.getVisibility());
        search.showRecyclerView();
        assertEquals(View.GONE, search.llEmptyView.getVisibility());
        assertEquals(View.VISIBLE, search.llRecyclerView.getVisibility());

        // What the screen subscribed to before its first resume ends when it stops.
        hostController.pause().stop();
        assertTrue(search.started.isUnsubscribed());
    }

    @Test
    public void pagedListAsksForMoreOnceAtTheEndOfAFullPageAndPullRefreshes() throws Exception {
        Paged paged = new Paged();
        paged.setLoadMoreCallback(this);
        paged.setPullToRefreshCallback(this);
        // addFragment, not replace. idle(100) lets the first load fill the list with 12 rows.
        host.addFragment(paged, android.R.id.content, null, false, false);
        idle(100);
        RecyclerView list = paged.myRecyclerView;
        // 12 rows: the end of the list asks for more only with PAGE_SIZE 10, and only once.
        paged.PAGE_SIZE = 13;
        // With PAGE_SIZE 13, twelve rows is not a full page, so reaching the end asks for nothing.
        list.scrollBy(0, 5000);
        paged.PAGE_SIZE = 10;
        // Returning to the top with PAGE_SIZE 10 asks for nothing. Only the next scroll to the end
        // logs "more 1 12", and the small back-and-forth at the end does not ask again.
        list.scrollBy(0, -5000);
        assertEquals(Arrays.asList("ready"), log);
        list.scrollBy(0, 5000);
        list.scrollBy(0, -20);
        list.scrollBy(0, 20);
        assertEquals(Arrays.asList("ready", "more 1 12"), log);

        // A pull from the top starts the refresh; the layout calls its listener in a drawn frame.
        list.scrollBy(0, -5000);
        SwipeRefreshLayout refresh = paged.srlGeneralList;
        // A drag from the top: down at y 0, a move every 20 px, and up at y 600.
        for (int y = 0; y <= 600; y += 20) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 600 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, y, action, 100, y, 0));
        }
        assertTrue(refresh.isRefreshing());
        // Reads the private mListener field by reflection and calls it, which logs "refresh".
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals(Arrays.asList("ready", "more 1 12", "refresh"), log);

        // Back from another screen, the list is built again and scrolls.
        host.replaceFragment(new Search(), android.R.id.content, null, true, false);
        idle(100);
        // popBackStackImmediate brings back the paged screen, whose view is built again. idle(100)
        // lets its load run.
        host.getSupportFragmentManager().popBackStackImmediate();
        idle(100);
        paged.myRecyclerView.scrollBy(0, 5000);
        // The last entry is a new "ready" after "refresh". The rebuilt list reported ready, and
        // scrolling it to the end did not ask for more.
        assertEquals("ready", log.get(log.size() - 1));
    }

    @Test
    public void spinnerRowShowsTheDataWithTheStatusHidden() {
        // getView with null convertView and parent inflates a fresh row. Position 1 shows "b".
        View row = new GeneralSpinnerAdapter<>(host, Arrays.asList(new Item("a"), new Item("b"))).getView(1, null, null);
        assertEquals("b", ((TextView) row.findViewById(R.id.txt_price)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.txt_status).getVisibility());
    }

    @Test
    public void radioGroupKeepsOneCheckedReportsItsPositionAndHidesAZeroBadge() {
        CustomRadioGroup group = new CustomRadioGroup(host);
        GeneralRadioButton[] buttons = new GeneralRadioButton[4];
        for (int i = 0; i < 4; i++) {
            buttons[i] = new GeneralRadioButton(host);
            // Each button gets a unique generated id before it is added to the group.
            buttons[i].setId(View.generateViewId());
            group.addView(buttons[i]);
        }
        group.setUpView();
        group.setCustomRadioItemSelectListener(this);
        // Taps go to each button's ll_radio child, which is what becomes selected.
        buttons[2].findViewById(R.id.ll_radio).performClick();
        assertChecked(buttons, 2);
        buttons[3].findViewById(R.id.ll_radio).performClick();
        // setSelectedItem also calls the listener, so "radio 0" is logged just as a tap would log
        // it.
        group.setSelectedItem(0);
        assertChecked(buttons, 0);
        assertEquals(Arrays.asList("radio 2", "radio 3", "radio 0"), log);

        TextView badge = (TextView) buttons[1].findViewById(R.id.ctv_counter);
        // A non-zero counter shows the badge with that text. "0" hides it again.
        buttons[1].setCounter("4");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("4", badge.getText().toString());
        buttons[1].setCounter("0");
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static void assertChecked(GeneralRadioButton[] buttons, int checked) {
        for (int i = 0; i < buttons.length; i++) {
            assertEquals("button " + i, i == checked, buttons[i].findViewById(R.id.ll_radio).isSelected());
        }
    }

    @Test
    public void switchFlipsOnTapTellsTheNewStateAndShowsItsAttributes() {
        // Attributes built in code: the switch starts off, with its own text and drawable for each
        // state.
        CustomSwitch toggle = new CustomSwitch(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.default_state, "false")
                .addAttribute(R.attr.text_on, "ON").addAttribute(R.attr.text_off, "OFF")
                .addAttribute(R.attr.image_on, "@drawable/dashboard")
                .addAttribute(R.attr.image_off, "@drawable/calender").build());
        toggle.setCallback(this);
        assertSwitch(toggle, false, "OFF", R.id.switch_off_icon, R.drawable.calender);
        // Each tap on ll_radio flips the state and reports the new one, first "switch true" and
        // then "switch false".
        toggle.findViewById(R.id.ll_radio).performClick();
        assertSwitch(toggle, true, "ON", R.id.switch_on_icon, R.drawable.dashboard);
        toggle.findViewById(R.id.ll_radio).performClick();
        assertSwitch(toggle, false, "OFF", R.id.switch_off_icon, R.drawable.calender);
        assertEquals(Arrays.asList("switch true", "switch false"), log);
    }

    private static void assertSwitch(CustomSwitch toggle, boolean state, String text, int iconId, int image) {
        assertEquals(state, toggle.getState());
        assertEquals(text, ((TextView) toggle.findViewById(R.id.radio_text)).getText().toString());
        ImageView icon = (ImageView) toggle.findViewById(iconId);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Checks which drawable resource the icon was created from, for example
        // R.drawable.calender while off.
        assertEquals(image, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void baseActivityShowsItsLoaderProducesNetworkStateAndKeepsScreensOffline() {
        host.showLoader();
        // The loader dialog's isShowing follows showLoader and hideLoader.
        assertTrue(host.getmLoader().isShowing());
        host.hideLoader();
        assertFalse(host.getmLoader().isShowing());

        Object subscriber = new Object() {
            @Subscribe
            public void onNetwork(Boolean available) {
                log.add("network " + available);
            }
        };
        // The bus from General's injector, the same one the activities use.
        PostFromAnyThreadBus bus = General.getInstance().getInjector().provideBus();
        // Registering delivers the producer's current value at once: "network true" with the
        // default connection. Unregistering first means the later register produces again, this
        // time "network false".
        bus.register(subscriber);
        bus.unregister(subscriber);
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        bus.register(subscriber);
        assertEquals(Arrays.asList("network true", "network false"), log);

        // With no network, all three calls (plain replace, replace with the extra true flag, and
        // add) show the connect_to_internet toast and commit nothing, so the content area stays
        // empty.
        host.replaceFragment(new Search(), android.R.id.content, null, false, false);
        host.replaceFragment(new Search(), android.R.id.content, null, false, false, true);
        host.addFragment(new Search(), android.R.id.content, null, false, false);
        idle(0);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(host.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertNull(host.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void checkedReplaceCommitsOnline() {
        Search online = new Search();
        // With the default connection, the same replace with the extra true flag commits the
        // fragment.
        host.replaceFragment(online, android.R.id.content, null, false, false, true);
        idle(0);
        assertSame(online, host.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    /** A second activity that opens over the first (a notification's) gets the bus and the producer. */
    @Test
    public void overlappingActivitiesKeepTheirSubscriptionsAndOneProducer() {
        // Reproduces one activity being covered by another: the first pauses, the second is
        // created and resumed, then the first stops.
        hostController.pause();
        Host second = Robolectric.buildActivity(Host.class).setup().get();
        hostController.stop();
        PostFromAnyThreadBus bus = General.getInstance().getInjector().provideBus();
        // The log shows "hello" reaching only the second Host, so the stopped first one is not
        // subscribed. A new subscriber still gets exactly one "network true", so one producer
        // remains.
        bus.post("hello");
        Object subscriber = new Object() {
            @Subscribe
            public void onNetwork(Boolean available) {
                log.add("network " + available);
            }
        };
        bus.register(subscriber);
        assertEquals(Arrays.asList(second + " hello", "network true"), log);
    }
}
