/*
 * Implementers must keep the flag set by setSelected so that isSelected can return it.
 */
package com.app.general.utils;

/**
 * A selectable row of GeneralSelectionAdapter: its text and its selected flag.
 */
public interface ISelection {

    String getData();

    boolean isSelected();

    void setSelected(boolean selected);
}
