/*
 * Narrower face of the object graph: accessors for shared helpers such as Gson, the bus, Picasso,
 * the database helper and two Retrofit clients, plus inject methods for use cases, dialogs,
 * fragments and activities. General.getRareInjector returns the application's single component
 * under this type.
 */
package com.app.general.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.generalbase.MarshMallowHelper;
import com.jalvono.generalbase.MasterGson;
import com.jalvono.generaldatetime.DateUtills;
import com.jalvono.generalsqlite.db.DBHelper;
import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.general.AbstractDialog;
import com.app.general.general.AbstractFragment;
import com.app.general.general.BaseActivity;
import com.app.general.helpers.Base64Encoder;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.app.general.helpers.SpannableHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Named;

import retrofit2.Retrofit;

public interface RareComponent {

    InputMethodManager provideInputManager();

    PostFromAnyThreadBus provideBus();

    Context provideContext();

    Gson provideGson();

    Picasso prvideMePicasso();

    MasterGson provideMasterGson();

    MarshMallowHelper provideMarshMallowHelper();

    NotificationManager provideMeNotificationManageer();

    DBHelper provideMeDataBase();

    Retrofit provideRetrofit();

    DateUtills provideDateUtils();

    /**
     * Both this and provideRetrofit return Retrofit; the Google name qualifier marks which one
     * this is.
     */
    @Named("Google")
    Retrofit providePlaceApiClient();

    SpannableHelper provideMeSpannableHelper();

    Base64Encoder provideMeEncoder();

    /**
     * The overload is picked at compile time from the argument's declared type, so a subclass
     * passed as its base type uses that base type's inject method.
     */
    void inject(BaseUseCaseImpl baseUseCase);

    void inject(AbstractDialog mFragment);

    void inject(AbstractFragment mFragment);

    void inject(BaseActivity mActivity);
}
