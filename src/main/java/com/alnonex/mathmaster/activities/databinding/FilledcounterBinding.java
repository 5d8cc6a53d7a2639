/*
 * Exposes the counter layout's txtsolveindicator text view as a public final field. The protected
 * constructor stores the view after passing the root and field count to ViewDataBinding.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilledcounterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView txtsolveindicator;

    protected FilledcounterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView txtsolveindicator
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtsolveindicator = txtsolveindicator;
    }
}
