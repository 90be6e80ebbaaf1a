/*
 * Builds the app's object graph once and serves it through accessors and inject methods. The
 * Builder fills in default module objects, the private constructor runs initialize, and initialize
 * wires each provider from module or class factories in dependency order. Accessors call get() on
 * a provider, and inject methods hand an object to a members injector that fills its fields from
 * those same providers. Providers wrapped in ScopedProvider keep one instance per component, so
 * every caller and injected object of one component shares that Gson, bus, HTTP client, Picasso,
 * database helper and so on.
 */
package com.app.general.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.generalbase.MarshMallowHelper;
import com.jalvono.generalbase.MarshMallowHelper_Factory;
import com.jalvono.generalbase.MasterGson;
import com.jalvono.generalbase.MasterGson_Factory;
import com.jalvono.generaldatetime.DateUtills;
import com.jalvono.generaldatetime.DateUtills_Factory;
import com.jalvono.generalsqlite.db.DBHelper;
import com.jalvono.generalsqlite.db.DBHelper_Factory;
import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.base.usecase.BaseUseCaseImpl_MembersInjector;
import com.app.general.di.module.AndroidModules;
import com.app.general.di.module.AndroidModules_ProvideAppContextFactory;
import com.app.general.di.module.AndroidModules_ProvideAppFactory;
import com.app.general.di.module.AndroidModules_ProvideInputMethodManagerFactory;
import com.app.general.di.module.AndroidModules_ProvideNotificationManagerFactory;
import com.app.general.di.module.NetworkModules;
import com.app.general.di.module.NetworkModules_ProvideGsonFactory;
import com.app.general.di.module.NetworkModules_ProvideHttpClientFactory;
import com.app.general.di.module.NetworkModules_ProvideOttoBusFactory;
import com.app.general.di.module.NetworkModules_ProvidePicassoFactory;
import com.app.general.di.module.NetworkModules_ProvidePlaceApiClientFactory;
import com.app.general.di.module.NetworkModules_ProvideRetrofitFactory;
import com.app.general.general.AbstractDialog;
import com.app.general.general.AbstractDialog_MembersInjector;
import com.app.general.general.AbstractFragment;
import com.app.general.general.AbstractFragment_MembersInjector;
import com.app.general.general.BaseActivity;
import com.app.general.general.BaseActivity_MembersInjector;
import com.app.general.helpers.Base64Encoder;
import com.app.general.helpers.Base64Encoder_Factory;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.app.general.helpers.SpannableHelper;
import com.app.general.helpers.SpannableHelper_Factory;
import com.app.general.utils.NetworkChangeReceiver;
import com.app.general.utils.NetworkChangeReceiver_MembersInjector;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
    /**
     * Every field is assigned once, in initialize, and not reassigned afterwards; each holds
     * either a provider for a type or a members injector for a class.
     */
    private Provider<InputMethodManager> provideInputMethodManagerProvider;
    private Provider<PostFromAnyThreadBus> provideOttoBusProvider;
    private Provider<Context> provideAppContextProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<MasterGson> masterGsonProvider;
    private Provider<NotificationManager> provideNotificationManagerProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private Provider<Picasso> providePicassoProvider;
    private Provider<Application> provideAppProvider;
    private Provider<OkHttpClient> provideHttpClientProvider;
    private Provider<DateUtills> dateUtillsProvider;
    private Provider<DBHelper> dBHelperProvider;
    private MembersInjector<AbstractFragment> abstractFragmentMembersInjector;
    private MembersInjector<AbstractDialog> abstractDialogMembersInjector;
    private MembersInjector<BaseUseCaseImpl> baseUseCaseImplMembersInjector;
    private Provider<MarshMallowHelper> marshMallowHelperProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<Retrofit> providePlaceApiClientProvider;
    private Provider<SpannableHelper> spannableHelperProvider;
    private Provider<Base64Encoder> base64EncoderProvider;
    private MembersInjector<NetworkChangeReceiver> networkChangeReceiverMembersInjector;

    /**
     * Only Builder.build calls this, after it has replaced any missing module with a default, so
     * initialize never reads a null module field.
     */
    private DaggerNetworkComponent(Builder builder) {
        // This check runs only when Java assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut for a builder with no modules set, so both NetworkModules and AndroidModules are
     * default-constructed.
     */
    public static NetworkComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Gson is scoped, so the same instance reaches MasterGson, both Retrofit clients and
        // fragments.
        this.provideGsonProvider =
                ScopedProvider.create(NetworkModules_ProvideGsonFactory.create(builder.networkModules));

        this.masterGsonProvider =
                ScopedProvider.create(MasterGson_Factory.create(provideGsonProvider));

        this.provideAppContextProvider =
                ScopedProvider.create(AndroidModules_ProvideAppContextFactory.create(builder.androidModules));

        // Not wrapped in ScopedProvider, so this component caches nothing here and every get()
        // goes back to the factory with the cached application context; the input method manager
        // below works the same way.
        this.provideNotificationManagerProvider =
                AndroidModules_ProvideNotificationManagerFactory.create(
                        builder.androidModules, provideAppContextProvider);

        this.provideInputMethodManagerProvider = AndroidModules_ProvideInputMethodManagerFactory
                .create(builder.androidModules, provideAppContextProvider);

        this.provideOttoBusProvider =
                ScopedProvider.create(NetworkModules_ProvideOttoBusFactory.create(builder.networkModules));

        // Activities receive MasterGson, the notification manager, the input method manager and
        // the bus; the first argument is MembersInjectors.noOp(), an injector that does nothing.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        masterGsonProvider,
                        provideNotificationManagerProvider,
                        provideInputMethodManagerProvider,
                        provideOttoBusProvider);

        this.provideAppProvider =
                ScopedProvider.create(AndroidModules_ProvideAppFactory.create(builder.androidModules));

        // The HTTP client needs the Application provider, which is why provideAppProvider is
        // assigned just above.
        this.provideHttpClientProvider =
                ScopedProvider.create(
                        NetworkModules_ProvideHttpClientFactory.create(
                                builder.networkModules, provideAppProvider));

        // Picasso depends on both the application and the cached HTTP client, so image loading and
        // the Retrofit clients share one client.
        this.providePicassoProvider =
                ScopedProvider.create(
                        NetworkModules_ProvidePicassoFactory.create(
                                builder.networkModules, provideAppProvider, provideHttpClientProvider));

        this.dateUtillsProvider = ScopedProvider.create(DateUtills_Factory.create());

        this.dBHelperProvider =
                ScopedProvider.create(
                        DBHelper_Factory.create(
                                MembersInjectors.noOp(), provideAppContextProvider));

        // Fragments get the widest set: Gson, Picasso, input method manager, MasterGson, bus,
        // DateUtills and DBHelper, all taken from the providers above, so a fragment and an
        // activity of one component see the same MasterGson and bus.
        this.abstractFragmentMembersInjector =
                AbstractFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGsonProvider,
                        providePicassoProvider,
                        provideInputMethodManagerProvider,
                        masterGsonProvider,
                        provideOttoBusProvider,
                        dateUtillsProvider,
                        dBHelperProvider);

        // Dialogs get a subset of what fragments get: MasterGson, bus and input method manager.
        this.abstractDialogMembersInjector =
                AbstractDialog_MembersInjector.create(
                        MembersInjectors.noOp(),
                        masterGsonProvider,
                        provideOttoBusProvider,
                        provideInputMethodManagerProvider);

        // Use cases receive the same MasterGson and bus instances as the UI classes.
        this.baseUseCaseImplMembersInjector =
                BaseUseCaseImpl_MembersInjector.create(masterGsonProvider, provideOttoBusProvider);

        this.marshMallowHelperProvider =
                ScopedProvider.create(MarshMallowHelper_Factory.create());

        // Both Retrofit providers take the same module, HTTP client and Gson but different factory
        // methods; RareComponent tells them apart with the Google name on providePlaceApiClient.
        this.provideRetrofitProvider =
                ScopedProvider.create(
                        NetworkModules_ProvideRetrofitFactory.create(
                                builder.networkModules, provideHttpClientProvider, provideGsonProvider));

        this.providePlaceApiClientProvider =
                ScopedProvider.create(
                        NetworkModules_ProvidePlaceApiClientFactory.create(
                                builder.networkModules, provideHttpClientProvider, provideGsonProvider));

        // Unscoped like the system-service providers, so each provideMeSpannableHelper call asks
        // the factory again.
        this.spannableHelperProvider = SpannableHelper_Factory.create(provideAppContextProvider);

        this.base64EncoderProvider = ScopedProvider.create(Base64Encoder_Factory.create());

        // The network change receiver is injected with the bus alone.
        this.networkChangeReceiverMembersInjector =
                NetworkChangeReceiver_MembersInjector.create(
                        MembersInjectors.noOp(), provideOttoBusProvider);
    }

    @Override
    public void inject(BaseActivity mActivity) {
        // Each inject call re-reads every provider; scoped ones return the component's cached
        // instance, so injecting the same activity twice leaves its MasterGson and bus unchanged.
        baseActivityMembersInjector.injectMembers(mActivity);
    }

    @Override
    public void inject(AbstractFragment mFragment) {
        abstractFragmentMembersInjector.injectMembers(mFragment);
    }

    @Override
    public void inject(AbstractDialog mFragment) {
        abstractDialogMembersInjector.injectMembers(mFragment);
    }

    @Override
    public void inject(BaseUseCaseImpl baseUseCase) {
        // A null use case makes BaseUseCaseImpl_MembersInjector throw NullPointerException.
        baseUseCaseImplMembersInjector.injectMembers(baseUseCase);
    }

    @Override
    public InputMethodManager provideInputManager() {
        // Accessors return provider.get() directly; for scoped types this is the cached instance,
        // while for the input method manager, notification manager and spannable helper it is
        // whatever the factory returns on that call.
        return provideInputMethodManagerProvider.get();
    }

    @Override
    public PostFromAnyThreadBus provideBus() {
        // The same bus object that is injected into activities, fragments, dialogs, use cases and
        // the receiver.
        return provideOttoBusProvider.get();
    }

    @Override
    public Context provideContext() {
        return provideAppContextProvider.get();
    }

    @Override
    public Gson provideGson() {
        return provideGsonProvider.get();
    }

    @Override
    public Picasso prvideMePicasso() {
        return providePicassoProvider.get();
    }

    @Override
    public MasterGson provideMasterGson() {
        return masterGsonProvider.get();
    }

    @Override
    public MarshMallowHelper provideMarshMallowHelper() {
        return marshMallowHelperProvider.get();
    }

    @Override
    public NotificationManager provideMeNotificationManageer() {
        return provideNotificationManagerProvider.get();
    }

    @Override
    public DBHelper provideMeDataBase() {
        return dBHelperProvider.get();
    }

    @Override
    public Retrofit provideRetrofit() {
        return provideRetrofitProvider.get();
    }

    @Override
    public DateUtills provideDateUtils() {
        return dateUtillsProvider.get();
    }

    @Override
    public Retrofit providePlaceApiClient() {
        // A separate instance from provideRetrofit even though both have type Retrofit; each has
        // its own scoped provider.
        return providePlaceApiClientProvider.get();
    }

    @Override
    public SpannableHelper provideMeSpannableHelper() {
        return spannableHelperProvider.get();
    }

    @Override
    public Base64Encoder provideMeEncoder() {
        return base64EncoderProvider.get();
    }

    @Override
    public void inject(NetworkChangeReceiver mService) {
        // RareComponent does not declare this overload, so code holding the component as a
        // RareComponent cannot call it.
        networkChangeReceiverMembersInjector.injectMembers(mService);
    }

    /**
     * Both modules are optional. Setters reject null with a NullPointerException naming the module
     * and return this for chaining, and a second call replaces the first module.
     */
    public static final class Builder {
        private NetworkModules networkModules;
        private AndroidModules androidModules;

        private Builder() {
        }

        /**
         * build may be called more than once: a second call reuses the module objects already set
         * but creates a new component with fresh scoped providers, so its Gson, bus and other
         * cached instances differ from the first component's.
         */
        public NetworkComponent build() {
            if (networkModules == null) {
                this.networkModules = new NetworkModules();
            }
            if (androidModules == null) {
                this.androidModules = new AndroidModules();
            }
            return new DaggerNetworkComponent(this);
        }

        public Builder networkModules(NetworkModules networkModules) {
            if (networkModules == null) {
                throw new NullPointerException("networkModules");
            }
            this.networkModules = networkModules;
            return this;
        }

        public Builder androidModules(AndroidModules androidModules) {
            if (androidModules == null) {
                throw new NullPointerException("androidModules");
            }
            this.androidModules = androidModules;
            return this;
        }
    }
}
