/*
 * Component scoped to one activity; its only binding comes from AcitiviyModule, so building it
 * requires that module.
 */
package com.app.general.di.component;

import com.app.general.di.module.AcitiviyModule;
import com.app.general.di.scopes.ActivityScope;
import com.app.general.general.BaseActivity;

import dagger.Component;

/**
 * Hands out the activity that built it (DaggerActivityComponent).
 */
@ActivityScope
@Component(modules = AcitiviyModule.class)
public interface ActivityComponent {

    BaseActivity provideActivity();
}
