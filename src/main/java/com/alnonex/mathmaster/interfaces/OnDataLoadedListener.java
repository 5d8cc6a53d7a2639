/*
 * Callback with no arguments, called once some data has finished loading.
 */
package com.alnonex.mathmaster.interfaces;

public interface OnDataLoadedListener {
    void onDataLoaded();
}
