package com.jalvono.businesslogic.api;

import com.app.general.retrofit.BaseApiConfig;

/**
 * this Util for handling Api Config.
 * <p>
 * <b>Note :</b> you should add it in your project if you need configuration changes other wise this config will
 * be inherited from BaseApiConfig
 *
 */
public class ApiConfig extends BaseApiConfig {
}
