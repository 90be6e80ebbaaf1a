/*
 * Callback pair; implementers react to the drawer's open and close transitions.
 */
package com.app.general.utils;

/**
 * Told by BaseActivityToolBar when its drawer opens or closes.
 */
public interface DrawerStateListener {

    void whenDrawerOpen();

    void whenDrawerClose();
}
