/*
 * Holds final references to nine views of one layout: a RelativeLayout, a LinearLayout, an
 * ImageView and six TextViews, among them play, settings, language and noadss. A subclass maps the
 * views from the inflated root and passes each one, already cast, to the protected constructor,
 * after which the fields never change.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout adlayout;

    @NonNull
    public final android.widget.TextView language;

    /**
     * moreapps is a LinearLayout while txtmoreapps is a separate TextView, so code that sets text
     * must use the latter.
     */
    @NonNull
    public final android.widget.LinearLayout moreapps;

    @NonNull
    public final android.widget.TextView noadss;

    @NonNull
    public final android.widget.TextView play;

    @NonNull
    public final android.widget.TextView settings;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView titleimg;

    @NonNull
    public final android.widget.TextView txtmoreapps;

    /**
     * Arguments follow _localFieldCount in the same alphabetical-by-id order the subclasses use
     * for slots 1 to 9.
     */
    protected ActivityMainBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout adlayout
            , android.widget.TextView language
            , android.widget.LinearLayout moreapps
            , android.widget.TextView noadss
            , android.widget.TextView play
            , android.widget.TextView settings
            , android.widget.TextView title
            , android.widget.ImageView titleimg
            , android.widget.TextView txtmoreapps
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adlayout = adlayout;
        this.language = language;
        this.moreapps = moreapps;
        this.noadss = noadss;
        this.play = play;
        this.settings = settings;
        this.title = title;
        this.titleimg = titleimg;
        this.txtmoreapps = txtmoreapps;
    }
}
