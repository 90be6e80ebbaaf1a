/*
 * Application-wide graph combining NetworkModules with AndroidModules, which supplies the
 * Application that the HTTP client and Picasso bindings need.
 */
package com.app.general.di.component;

import com.app.general.di.module.AndroidModules;
import com.app.general.di.module.NetworkModules;
import com.app.general.utils.NetworkChangeReceiver;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's component (DaggerNetworkComponent): RareComponent plus the receiver's
 * injection.
 */
@Singleton
@Component(modules = {NetworkModules.class, AndroidModules.class})
public interface NetworkComponent extends RareComponent {

    // Fills the receiver's injected fields, setting mBus through
    // NetworkChangeReceiver_MembersInjector.
    void inject(NetworkChangeReceiver mService);
}
