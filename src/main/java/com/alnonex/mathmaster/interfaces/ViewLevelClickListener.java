/*
 * Callback that receives the number of the level the user clicked.
 */
package com.alnonex.mathmaster.interfaces;

public interface ViewLevelClickListener {
    void onLevelClick(int level);
}
