/*
 * Lists reminders in a RecyclerView, each row showing a title, a 12-hour time, an on/off switch
 * and delete controls. The switch arms or cancels a daily repeating AlarmManager broadcast to
 * MyBroadcastReceiver, keyed by the reminder's notification id. The swipe delete button cancels
 * the alarm and deletes the database row. It then removes the item and tells the child when the
 * list becomes empty. Row taps go to the callback, and the delete image goes to child.removeDate.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvono.generalbase.MasterGson;
import com.jalvono.generalsqlite.db.DBHelper;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestApp;
import com.jalvono.generaltestingapp.pojo.Reminder;
import com.app.general.views.CustomTextView;
import com.daimajia.swipe.SwipeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.CustomView> {

    /**
     * The constructor stores the caller's list itself, so every add or remove here also changes
     * the caller's list.
     */
    private final List<Reminder> mList;
    LayoutInflater inflater;
    /**
     * Receives removeDate from the delete image and deletePerform when the list is emptied.
     */
    AddReminderListChild child;
    /**
     * Must be set through setCallback before a row is tapped, since the row click calls it without
     * a check.
     */
    onListClickListener callback;
    MasterGson masterGson = TestApp.getInstance().getInjector().provideMasterGson();
    /**
     * Used only to delete a reminder's row when it is removed through the swipe delete button.
     */
    DBHelper mHelper = TestApp.getInstance().getInjector().provideMeDataBase();

    private final Context mContext;
    /**
     * dateFormat2 parses the stored 24-hour time and dateFormat shows it in 12 hours, e.g. "21:05"
     * becomes "09:05 PM" under the default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
    DateFormat dateFormat2 = new SimpleDateFormat("HH:mm");

    public List<Reminder> getList() {
        return mList;
    }

    public ReminderListAdapter(AddReminderListChild child, Context context, List<Reminder> mList) {
        this.child = child;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.mList = mList;

    }

    public void addItem(Reminder reminder) {
        getList().add(reminder);
        // The new item is always at the end, so its index is size - 1.
        notifyItemInserted(getList().size() - 1);
    }

    public void removeItem(int position) {
        getList().remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so the positions stored in their tags move down
        // by one.
        notifyItemRangeChanged(position, getList().size());
    }


    public void removeItem(Reminder reminder) {
        getList().remove(reminder);
        // Removes the first equal reminder only, and redraws every row because its index is not
        // known.
        notifyDataSetChanged();
    }

    @Override
    public CustomView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mView = inflater.inflate(R.layout.row_item, viewGroup, false);
        CustomView mViewHolder = new CustomView(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(CustomView holder, final int position) {
        holder.tvTitle.setText(getList().get(position).getTitle());
        try {
            // If the stored time does not parse, the time view keeps whatever text the reused
            // holder had.
            Date date = dateFormat2.parse(getList().get(position).getTime());
            holder.tvTime.setText(dateFormat.format(date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The row keeps its Reminder in the tag, so a click reports the item bound last, not a
        // captured index.
        holder.mView.setTag(getList().get(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Reminder reminder = (Reminder) view.getTag();
                callback.onListItemClick(reminder);
            }
        });

        // The position tag is refreshed on every bind, which keeps it right after removeItem
        // rebinds later rows.
        holder.llImgDel.setTag(position);
        holder.llImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                child.removeDate(position);
            }
        });

        holder.cswitch.setTag(position);
        // Every row is shown switched on when it is bound. The listener of the reminder the row
        // showed before goes first, so switching the row on arms nothing.
        holder.cswitch.setOnCheckedChangeListener(null);
        holder.cswitch.setChecked(true);
        // Turning a row on arms its alarm again. Turning it off only cancels the alarm and keeps
        // the database row.
        holder.cswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int position = (Integer) buttonView.getTag();
                    Reminder mPojo = getList().get(position);
                    addAlaram(mContext, mPojo);
                } else {
                    int position = (Integer) buttonView.getTag();
                    Reminder mPojo = getList().get(position);
                    removeAlaram(mPojo, false);
                }
            }
        });
        // This handler uses the position captured at bind time. The range change after removal
        // rebinds later rows, so their handlers get the new positions.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The alarm is cancelled and the database row deleted before the item leaves the
                // list, while the reminder is still at this position.
                Reminder deleted = getList().get(position);
                removeAlaram(deleted, true);
                mList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size());
                // An emptied list shows its message again.
                if (mList.isEmpty()) child.deletePerform(new DeleteEvent());
                Toast.makeText(view.getContext(), "Deleted " + deleted.getTime() + "!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Uses the notification id as the PendingIntent request code, and FLAG_UPDATE_CURRENT reuses
     * an existing matching intent with new extras. Because AlarmManager replaces an alarm set with
     * the same PendingIntent, switching a row on twice leaves one alarm.
     */
    public void addAlaram(Context mContext, Reminder mReminder) {
        Intent intent = new Intent(mContext, MyBroadcastReceiver.class);
        int notificationId = mReminder.getNotificationId();
        intent.putExtra(MyBroadcastReceiver.NOTIFICATION_ID, notificationId);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // Only the hour and minute are replaced; seconds and milliseconds stay those of the
        // current moment.
        Calendar calendar = Calendar.getInstance();
        // getHour and getMinute must hold numeric strings, or parseInt throws
        // NumberFormatException.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mReminder.getHour()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(mReminder.getMinute()));
        // Example: at 14:30 a 09:00 reminder has already passed, so INTERVAL_DAY = 86,400,000 ms
        // is added and it first fires tomorrow at 09:00.
        long startUpTime = calendar.getTimeInMillis();
        // A time already passed today starts tomorrow
        if (System.currentTimeMillis() > startUpTime) startUpTime += AlarmManager.INTERVAL_DAY;

        // RTC_WAKEUP uses wall-clock time and wakes the device, and the alarm repeats every 24
        // hours from the first start.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, startUpTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        Toast.makeText(mContext, "Alarm Activited successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds an intent with the same target class and request code as addAlaram. PendingIntent
     * matching ignores extras, so this cancels the alarm addAlaram set.
     */
    public void removeAlaram(Reminder object, boolean delete) {
        Intent intent = new Intent(mContext, MyBroadcastReceiver.class);
        int notificationId = object.getNotificationId();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId,
                intent, 0);

        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
        // delete true also removes the reminder's database row; false only stops its alarm.
        if (delete) {
            mHelper.delete(object.getDbID());
            Toast.makeText(mContext, "Alarm deleted successfully", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(mContext, "Alarm deactivated successfully", Toast.LENGTH_SHORT).show();
    }



    @Override
    public int getItemCount() {
        return getList().size();
    }

    public void setCallback(onListClickListener callback) {
        this.callback = callback;
    }

    /**
     * Holds one reminder row's views, filled by ButterKnife.bind in the constructor. mView is the
     * whole row and receives the row click.
     */
    public class CustomView extends RecyclerView.ViewHolder {
        @Bind(R.id.img_del2)
        ImageView llImgDel;
        @Bind(R.id.tv_title)
        CustomTextView tvTitle;
        @Bind(R.id.tv_time)
        CustomTextView tvTime;
        @Bind(R.id.cswitch)
        SwitchCompat cswitch;

        @Bind(R.id.swipe)
        SwipeLayout swipeLayout;
        @Bind(R.id.ll_delete)
        LinearLayout llDelete;

        View mView;

        public CustomView(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports the Reminder of the tapped row to the screen that set it through setCallback.
     */
    public interface onListClickListener {
        void onListItemClick(Reminder reminder);
    }
}
