/*
 * Implementers return the row text; the adapter needs nothing else from them.
 */
package com.app.general.utils;

/**
 * A row of GeneralSpinnerAdapter: the text it shows.
 */
public interface IData {

    String getData();
}
