/*
 * Application subclass that, on start, stores itself as a static singleton, builds one dependency
 * component for the whole process and installs LeakCanary. getInjector and getRareInjector hand
 * out that same component, typed as NetworkComponent or RareComponent.
 */
package com.app.general;

import android.support.multidex.MultiDexApplication;

import com.app.general.di.component.DaggerNetworkComponent;
import com.app.general.di.component.NetworkComponent;
import com.app.general.di.component.RareComponent;
import com.squareup.leakcanary.LeakCanary;

public class General extends MultiDexApplication {

    private NetworkComponent injector;
    private static General instance;

    /**
     * Returns null until onCreate has run.
     */
    public static General getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        injector = DaggerNetworkComponent.create();
        LeakCanary.install(this);
    }

    public NetworkComponent getInjector() {
        return injector;
    }

    public RareComponent getRareInjector() {
        return injector;
    }
}
