package com.jalvono.businesslogic.views;

import com.app.general.base.view.BaseView;

/**
 * this Interface for View of any fragment in your project
 * <b>NOT</b> implemented here so we can inherit it from other Base.
 * <p>
 * <b>Note :</b> you should add it in your project similar to {@link ExamplePresenterImpl}
 *
 * @see BaseView
 */
public interface ExampleView extends BaseView {

}
