package com.app.general.base.model;

/**
 * Common parent of the API response models.
 */
public class BaseResponse {
}
