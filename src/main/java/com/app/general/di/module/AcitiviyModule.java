/*
 * Wraps one activity so ActivityComponent can provide it; the module keeps a strong reference to
 * it for as long as the module or its component is reachable.
 */
package com.app.general.di.module;

import com.app.general.di.scopes.ActivityScope;
import com.app.general.general.BaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity it was created with.
 */
@Module
public class AcitiviyModule {

    private final BaseActivity mActivity;

    public AcitiviyModule(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides
    @ActivityScope
    public BaseActivity provideActivity() {
        return mActivity;
    }
}
