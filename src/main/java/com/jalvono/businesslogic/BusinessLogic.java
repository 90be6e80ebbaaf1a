/*
 * Subclasses General and overrides onCreate only to run the inherited start-up.
 */
package com.jalvono.businesslogic;

import com.app.general.General;

public class BusinessLogic extends General {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
