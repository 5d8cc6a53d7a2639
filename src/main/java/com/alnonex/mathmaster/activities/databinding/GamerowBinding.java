/*
 * Exposes the game row's three views as public final fields: the LinearLayout gamelayout, the
 * gametype text view and the icon image. Implementing classes look them up and pass them in this
 * order to the protected constructor. The constructor stores each one after the superclass has
 * taken the root view.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GamerowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout gamelayout;

    @NonNull
    public final android.widget.TextView gametype;

    @NonNull
    public final android.widget.ImageView icon;

    protected GamerowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout gamelayout
            , android.widget.TextView gametype
            , android.widget.ImageView icon
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamelayout = gamelayout;
        this.gametype = gametype;
        this.icon = icon;
    }
}
