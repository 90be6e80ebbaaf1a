/*
 * Response model that adds no fields beyond what BaseResponse provides.
 */
package com.jalvono.businesslogic.models;

import com.app.general.base.model.BaseResponse;

public class ExampleResponse extends BaseResponse {

}
