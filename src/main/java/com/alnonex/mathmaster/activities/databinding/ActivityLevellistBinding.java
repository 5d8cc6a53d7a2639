/*
 * Exposes five views of one layout as final fields, so callers use them directly after binding.
 * These are the Gamelist set plus an ImageView named gametype. Subclasses locate the views and
 * pass them through the protected constructor.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLevellistBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout adlayout;

    @NonNull
    public final android.widget.TextView back;

    @NonNull
    public final android.widget.ImageView gametype;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView levelsRecyclerView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Order is positional and must match the subclass call: the ImageView comes third, between
     * back and levelsRecyclerView, mirroring slot 3 of the subclasses' slot table.
     */
    protected ActivityLevellistBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout adlayout
            , android.widget.TextView back
            , android.widget.ImageView gametype
            , androidx.recyclerview.widget.RecyclerView levelsRecyclerView
            , android.widget.TextView title
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adlayout = adlayout;
        this.back = back;
        this.gametype = gametype;
        this.levelsRecyclerView = levelsRecyclerView;
        this.title = title;
    }
}
