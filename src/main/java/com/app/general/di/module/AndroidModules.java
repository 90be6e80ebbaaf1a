/*
 * Binds the Application and its context from General's instance, and derives system services from
 * that context; the two services are unscoped, so each injection calls getSystemService again.
 */
package com.app.general.di.module;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.app.general.General;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Android objects taken from the running General application.
 */
@Module
public class AndroidModules {

    @Provides
    @Singleton
    public Context provideAppContext() {
        // This is the application context, not an activity, so holders such as SpannableHelper do
        // not keep an activity alive.
        return General.getInstance().getApplicationContext();
    }

    @Provides
    @Singleton
    public Application provideApp() {
        return General.getInstance();
    }

    @Provides
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
