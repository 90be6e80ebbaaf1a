package com.jalvono.businesslogic.presenters;

import com.app.general.base.usecase.BaseUseCase;

/**
 * this Interface for usecase of any fragment in your project
 * <b>NOT</b> implemented here so we can inherit it from other Base.
 * <p>
 * <b>Note :</b> you should add it in your project similar to {@link BasePresenterImpl}
 */
public interface BasePresenter extends BaseUseCase {

}
