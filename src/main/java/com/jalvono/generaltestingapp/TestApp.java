package com.jalvono.generaltestingapp;

import com.jalvono.businesslogic.BusinessLogic;

/**
 * The application the manifest names. Its startup is BusinessLogic's; TestApp.getInstance() is
 * General's static holder.
 */
public class TestApp extends BusinessLogic {
}
