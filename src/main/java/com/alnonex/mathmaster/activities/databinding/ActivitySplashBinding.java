/*
 * Exposes the splash layout's single title image as a public final field. Implementing classes
 * look the image up and pass it to the protected constructor, which stores it after the superclass
 * has taken the root.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView title;

    protected ActivitySplashBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView title
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
