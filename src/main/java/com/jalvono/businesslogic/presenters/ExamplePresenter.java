package com.jalvono.businesslogic.presenters;

/**
 * this Interface for usecase of any fragment in your project
 * <b>NOT</b> implemented here so we can inherit it from other Base.
 * <p>
 * <b>Note :</b> you should add it in your project similar to {@link ExamplePresenterImpl}
 *
 * @see BasePresenter
 */
public interface ExamplePresenter extends BasePresenter {

    /**
     * Called by the view to start the example request through its presenter.
     */
    void callApi();
}
