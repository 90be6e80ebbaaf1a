/*
 * Implementers choose which strings getName and getContent return for matching.
 */
package com.app.general.helpers;

/**
 * Items that ListFilterHelper can filter, by name or by content.
 */
public interface CustomFilterByName {

    String getName();

    String getContent();
}
