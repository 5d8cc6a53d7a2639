/*
 * Gives callers typed, final references to four views of one layout: a RelativeLayout, a back
 * TextView, a RecyclerView and a title TextView, so no id lookup is needed after binding. A
 * concrete subclass finds the views and passes them in through the protected constructor.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGamelistBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout adlayout;

    @NonNull
    public final android.widget.TextView back;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView levelsRecyclerView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Views arrive by position after _localFieldCount, and each is stored unchanged in its
     * same-named field, so a subclass must pass them in this order.
     */
    protected ActivityGamelistBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout adlayout
            , android.widget.TextView back
            , androidx.recyclerview.widget.RecyclerView levelsRecyclerView
            , android.widget.TextView title
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adlayout = adlayout;
        this.back = back;
        this.levelsRecyclerView = levelsRecyclerView;
        this.title = title;
    }
}
