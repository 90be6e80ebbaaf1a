/*
 * Lists saved reminders in a RecyclerView on top of AbstractRecycleViewFragment. callWs reads
 * every record stored under the Reminder class name, rebuilds each Reminder from its JSON with its
 * database id, and passes the list to setAdapter. setAdapter either builds a ReminderListAdapter
 * with swipe handling or shows the empty-state text. A left swipe asks for confirmation and, on
 * yes, goes through the adapter to remove the reminder's alarm and its row. The Otto subscriber
 * deletePerform refreshes the list when a DeleteEvent is posted. The same empty-state message is
 * set in three places.
 */
package com.jalvono.generaltestingapp.frag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.jalvono.generalsqlite.db.CustomDBData;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.Reminder;
import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.general.AbstractRecycleViewFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AddReminderListChild extends AbstractRecycleViewFragment<Reminder> {

    /**
     * Handed to each new adapter in setAdapter. setCallback therefore has to be called before data
     * loads to reach the adapter.
     */
    private ReminderListAdapter.onListClickListener callback;

    AbstractRecycleViewAdapter.ItemClickedListener listener;

    public void setCallback(ReminderListAdapter.onListClickListener callback) {
        this.callback = callback;
    }

    public AbstractRecycleViewAdapter.ItemClickedListener getListener() {
        return listener;
    }

    public void setListener(AbstractRecycleViewAdapter.ItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the list last given to setAdapter; it is null before the first load.
     */
    public List<Reminder> getList() {
        return mReminders;
    }

    List<Reminder> mReminders;

    @Override
    public void callWs(int page, int totalItemCount) {
        List<CustomDBData> mCustomDBDatas = getDbHelper().getAllData(Reminder.class.getName());
        List<Reminder> mReminders = new ArrayList<>();
        for (CustomDBData customDBData : mCustomDBDatas) {
            try {
                // A record whose JSON fails to parse is logged and left out, and the load goes on
                // with the rest.
                Reminder mReminder = masterGson.createPOJOfromString(customDBData.getData(), Reminder.class);
                // Keeps the database row id on the object, tying it to its stored record.
                mReminder.setDbID(customDBData.getId());
                mReminders.add(mReminder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setAdapter(mReminders);
    }


    public void removeEmpty() {
        empty.setVisibility(View.GONE);
    }

    ReminderListAdapter adapter;

    @Subscribe
    @Keep
    public void deletePerform(DeleteEvent mDeleteEvent) {
        if (adapter != null) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (getList().size() == 0) {
                myRecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                empty.setTextColor(Color.WHITE);
                empty.setTextSize(25);
                empty.setText("ADD REMINDER\nUSING + SIGN");
            }
        }
    }


    @Override
    public void setAdapter(List<Reminder> mObject) {
        pbLoading.setVisibility(View.GONE);
        myRecyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        mReminders = mObject;
        if (mReminders == null)
            mReminders = new ArrayList<>();
        if (mObject.size() > 0) {
            adapter = new ReminderListAdapter(this, getContext(), mObject);
            myRecyclerView.setAdapter(adapter);
            initSwipe();
            adapter.setCallback(callback);
            adapter.notifyDataSetChanged();
        } else {
            myRecyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            empty.setTextColor(Color.WHITE);
            empty.setTextSize(25);
            empty.setText("ADD REMINDER\nUSING + SIGN");
        }
    }


    @Override
    public void notifyAdapter(Reminder mObject) {

    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    private void removeView() {
        if (getView().getParent() != null) {

        }
    }

    /**
     * Reused on every swipe frame, so onChildDraw does not allocate a Paint each time.
     */
    private Paint p = new Paint();

    private void initSwipe() {
        // 0 allows no drag directions, and swipes are allowed both left and right. Because onMove
        // returns false, rows never reorder.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();

                // A left swipe goes through the delete confirmation. A right swipe hides the whole
                // list and shows the empty view without removing any data.
                if (direction == ItemTouchHelper.LEFT) {
                    removeDate(position);
                } else {
                    removeView();
                    myRecyclerView.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon box is a square one third of the row height. For a 90 px row it is
                    // 30 px, spans 60 to 30 px left of the right edge, and sits 30 px from top and
                    // bottom.
                    float width = height / 3;

                    if (dX < 0) {
                        p.setColor(Color.parseColor("#D32F2F"));
                        // Drawn only for leftward swipes (negative dX). The red area reaches from
                        // the right edge leftward by the swipe distance.
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_forever_white_24dp);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                // Runs after the background is painted, so the default translation moves the row
                // over it and only the uncovered strip stays red.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(myRecyclerView);
    }

    /**
     * position is the adapter position read when the swipe ended. The dialog is not cancelable,
     * and it does not appear if another dialog from AlertUtils is still showing.
     */
    public void removeDate(final int position) {


        AlertUtils.showConfirmationDialog(getActivity(),
                "Mind Skill", "Are you sure you want to delete this reminder?", "YES", "NO", new AlertUtils.AlertUtilsNegativeListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        // Passes the reminder to adapter.removeAlaram before removeItem, so the
                        // reminder is read from the list while it is still at that position.
                        adapter.removeAlaram(getList().get(position),true);

                        adapter.removeItem(position);
                        if (adapter.getList().size() == 0) {
                            myRecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            empty.setTextColor(Color.WHITE);
                            empty.setTextSize(25);
                            empty.setText("ADD REMINDER\nUSING + SIGN");
                        }
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        // Redrawing brings back the row the swipe moved off screen.
                        adapter.notifyDataSetChanged();
                    }

                }, false);

    }
}
