package com.jalvono.businesslogic.presenters;

import com.jalvono.businesslogic.api.ApiProvider;
import com.jalvono.businesslogic.api.ApiServices;
import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.base.view.BaseView;

/**
 * this Class for usecase implementation of any fragment in your project
 * <b>NOT</b> implemented here so we can inherit it from other Base.
 * <p>
 * <b>Note :</b> you should add it in your project similar to {@link BasePresenter}
 *
 * @see BaseUseCaseImpl
 */
public class BasePresenterImpl extends BaseUseCaseImpl implements BasePresenter {
    /**
     * This initializer runs right after super(mView), so subclass constructors can already use
     * apiServices. All presenters share one proxy.
     */
    protected ApiServices apiServices = ApiProvider.getInstnace().provideWebServices();


    public BasePresenterImpl(BaseView mView) {
        super(mView);
    }
}
