/*
 * Fills the masterGson and mBus fields of a BaseUseCaseImpl from two providers. A component
 * creates it once through create() and calls injectMembers for each use case it injects.
 */
package com.app.general.base.usecase;

import com.jalvono.generalbase.MasterGson;
import com.app.general.helpers.PostFromAnyThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation that injects {@link BaseUseCaseImpl}'s members.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseUseCaseImpl_MembersInjector implements MembersInjector<BaseUseCaseImpl> {
    private final Provider<MasterGson> masterGsonProvider;
    private final Provider<PostFromAnyThreadBus> mBusProvider;

    public BaseUseCaseImpl_MembersInjector(
            Provider<MasterGson> masterGsonProvider, Provider<PostFromAnyThreadBus> mBusProvider) {
        // These checks run only when Java assertions are enabled.
        assert masterGsonProvider != null;
        this.masterGsonProvider = masterGsonProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
    }

    @Override
    public void injectMembers(BaseUseCaseImpl instance) {
        // A null target fails fast here rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again, so whether two use cases share objects depends on
        // the providers' scoping.
        instance.masterGson = masterGsonProvider.get();
        instance.mBus = mBusProvider.get();
    }

    public static MembersInjector<BaseUseCaseImpl> create(
            Provider<MasterGson> masterGsonProvider, Provider<PostFromAnyThreadBus> mBusProvider) {
        return new BaseUseCaseImpl_MembersInjector(masterGsonProvider, mBusProvider);
    }
}
