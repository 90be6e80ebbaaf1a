/*
 * Retrofit service interface that ApiProvider builds its proxy from; it declares no endpoint
 * methods.
 */
package com.jalvono.businesslogic.api;

public interface ApiServices {

}
