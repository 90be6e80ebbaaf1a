/*
 * Keeps one lazily created holder that builds the ApiServices proxy from the injector's Retrofit
 * instance on first request, then returns that cached proxy.
 */
package com.jalvono.businesslogic.api;

import com.app.general.General;

import retrofit2.Retrofit;

public class ApiProvider {

    private static ApiProvider instance = null;
    private ApiServices mServices = null;

    private ApiProvider() {
    }

    public static ApiProvider getInstnace() {
        if (instance == null) {
            instance = new ApiProvider();
        }
        return instance;
    }

    public ApiServices provideWebServices() {
        if (mServices == null) {

            // The injector is read only on the first call, so General must be set up before then.
            Retrofit mRetrofit = General.getInstance().getInjector().provideRetrofit();

            mServices = mRetrofit.create(ApiServices.class);
        }

        return mServices;
    }

}
