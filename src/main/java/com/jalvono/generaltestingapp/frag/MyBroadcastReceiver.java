/*
 * Turns a broadcast into a reminder notification. onReceive reads the notification id from the
 * intent and loads the stored Reminder rows for that id from the database. It parses each row with
 * the injected Gson helper and posts a notification built by getNotification under that same id.
 */
package com.jalvono.generaltestingapp.frag;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.NotificationCompat;

import com.jalvono.generalbase.MasterGson;
import com.jalvono.generalsqlite.db.DBHelper;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.TestApp;
import com.jalvono.generaltestingapp.pojo.Reminder;

public class MyBroadcastReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    DBHelper mDbHelper;
    MasterGson masterGson;

    /**
     * Dependencies come from the application singleton when a broadcast arrives: a host may
     * create manifest receivers before the application's onCreate has built the injector.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        mDbHelper = TestApp.getInstance().getInjector().provideMeDataBase();
        masterGson = TestApp.getInstance().getInjector().provideMasterGson();
        NotificationManager notificationManger = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A broadcast without the extra uses id 0.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        Cursor mCursor = mDbHelper.getDataByTypeId(Reminder.class.getName(), id + "");
        // Every row is posted under the same id, so each later row replaces the one before and
        // only the last parsed reminder stays on screen.
        for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
            String mData = mCursor.getString(mCursor.getColumnIndex("data"));
            // A row that fails to parse or post is logged and skipped, and the loop moves on to
            // the next row.
            try {
                Reminder mReminder = masterGson.createPOJOfromString(mData, Reminder.class);
                Notification not = getNotification(mReminder.getTitle(), context);
                notificationManger.notify(id, not);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCursor.close();

    }

    /**
     * Builds an auto-cancelling notification titled REMINDER, with the given text and the default
     * alarm sound. Tapping it opens TestActivity on top of its declared parent activities.
     */
    private Notification getNotification(String content, Context context) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(TestApp.getInstance());
        builder.setContentTitle("REMINDER");
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        builder.setSound(alarmSound);
        Intent resultIntent = new Intent(context, TestActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // add the parent activities of TestActivity to the back stack
        stackBuilder.addParentStack(TestActivity.class);

        // add the intent that starts the activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder reuse one PendingIntent,
        // updated in place rather than one per notification.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        return builder.build();
    }
}
