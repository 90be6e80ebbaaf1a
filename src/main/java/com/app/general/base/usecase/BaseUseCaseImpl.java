/*
 * Gives each use case the shared MasterGson and bus by asking General's injector to fill the
 * fields during construction, so that injector must already exist.
 */
package com.app.general.base.usecase;

import com.app.general.General;
import com.app.general.base.view.BaseView;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.jalvono.generalbase.MasterGson;

import javax.inject.Inject;

/**
 * Base of the use cases. The constructor injects masterGson and mBus from the application's
 * component, so they are set before any subclass code runs.
 */
public class BaseUseCaseImpl implements BaseUseCase {

    /**
     * Package-private, like mBus, so only subclasses in this package can read it.
     */
    @Inject
    MasterGson masterGson;
    @Inject
    PostFromAnyThreadBus mBus;

    public BaseUseCaseImpl(BaseView mView) {
        General.getInstance().getInjector().inject(this);
    }
}
