/*
 * The Builder collects the module, build() checks it and creates the component, and
 * provideActivity then passes each call to that module. Call order is builder(),
 * acitiviyModule(module), build().
 */
package com.app.general.di.component;

import com.app.general.di.module.AcitiviyModule;
import com.app.general.general.BaseActivity;

/**
 * Builds ActivityComponent over the one module it needs.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    private final AcitiviyModule acitiviyModule;

    private DaggerActivityComponent(Builder builder) {
        // Only checked when assertions are enabled; the builder's own checks are what actually
        // enforce a module.
        assert builder != null;
        this.acitiviyModule = builder.acitiviyModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public BaseActivity provideActivity() {
        // Nothing is cached here; repeated calls return the same activity because the module
        // always returns its one final field.
        return acitiviyModule.provideActivity();
    }

    public static final class Builder {
        private AcitiviyModule acitiviyModule;

        private Builder() {
        }

        /**
         * The module holds the activity, so it has no default and must be set.
         */
        public ActivityComponent build() {
            if (acitiviyModule == null) {
                throw new IllegalStateException("acitiviyModule must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException; never calling this makes build() throw
         * instead.
         */
        public Builder acitiviyModule(AcitiviyModule acitiviyModule) {
            if (acitiviyModule == null) {
                throw new NullPointerException("acitiviyModule");
            }
            this.acitiviyModule = acitiviyModule;
            return this;
        }
    }
}
