/*
 * Turns the Application into the app's network stack: the HTTP client depends on the Application
 * for its cache folder, and Picasso and each Retrofit are built over that single client, so every
 * request shares one cache and one interceptor chain. @Singleton makes Dagger keep one instance of
 * each binding per component.
 */
package com.app.general.di.module;

import android.app.Application;

import com.app.general.helpers.PostFromAnyThreadBus;
import com.app.general.retrofit.ApiHeaders;
import com.app.general.retrofit.BaseApiConfig;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson, the bus, and one OkHttpClient (with the ApiHeaders interceptor) shared by Picasso and both
 * Retrofits.
 */
@Module
public class NetworkModules {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the upper bound OkHttp's Cache keeps on disk before
     * evicting entries.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    /**
     * Responses are cached in the application's cache directory.
     */
    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(Application application) {
        // Cache files go in an "http" subfolder of getCacheDir(), which the system may clear when
        // storage runs low.
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(application.getCacheDir(), "http"), HTTP_CACHE_SIZE))
                .addInterceptor(new ApiHeaders())
                .build();
    }

    @Provides
    @Singleton
    public PostFromAnyThreadBus provideOttoBus() {
        return new PostFromAnyThreadBus();
    }

    @Provides
    @Singleton
    public Picasso providePicasso(Application application, OkHttpClient client) {
        // OkHttp3Downloader wraps the same client, so image downloads also pass through ApiHeaders
        // and the shared cache.
        return new Picasso.Builder(application).downloader(new OkHttp3Downloader(client)).build();
    }

    /**
     * Retrofit rejects a base URL that is not an http(s) URL, so this throws until
     * BaseApiConfig's placeholder is replaced.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BaseApiConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    @Named("Google")
    public Retrofit providePlaceApiClient(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BaseApiConfig.getPlaceApiUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
