package com.jalvono.businesslogic.presenters;

import com.jalvono.businesslogic.views.ExampleView;
import com.app.general.base.view.BaseView;

/**
 * this Class for usecase implementation of any fragment in your project
 * <b>NOT</b> implemented here so we can inherit it from other Base.
 * <p>
 * <b>Note :</b> you should add it in your project similar to {@link ExamplePresenter}
 *
 * @see BasePresenterImpl
 */
public class ExamplePresenterImpl extends BasePresenterImpl implements ExamplePresenter {

    private ExampleView exampleView;

    public ExamplePresenterImpl(BaseView mView) {
        super(mView);
        // Throws ClassCastException unless the given view implements ExampleView. Keeps a typed
        // reference for view callbacks.
        this.exampleView = (ExampleView) mView;
    }

    @Override
    public void callApi() {
    }
}
