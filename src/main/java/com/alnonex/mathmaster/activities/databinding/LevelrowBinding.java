/*
 * Exposes the level row's nine views as public final fields. These are a background image, an
 * inner LinearLayout, the root RelativeLayout levelLayout, three star images and three
 * CustomTextView labels. Implementing classes resolve the views and pass them to the protected
 * constructor, which stores each one after ViewDataBinding has taken the root and field count.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LevelrowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bgimg;

    @NonNull
    public final android.widget.LinearLayout layout;

    @NonNull
    public final android.widget.RelativeLayout levelLayout;

    @NonNull
    public final com.alnonex.mathmaster.customviews.CustomTextView levelscore;

    @NonNull
    public final android.widget.ImageView starthree;

    @NonNull
    public final android.widget.ImageView startone;

    @NonNull
    public final android.widget.ImageView starttwo;

    @NonNull
    public final com.alnonex.mathmaster.customviews.CustomTextView txtlevel;

    @NonNull
    public final com.alnonex.mathmaster.customviews.CustomTextView txtscore;

    /**
     * Parameters are in field order, not layout order. levelLayout is third even though it is the
     * root, and starthree comes before startone and starttwo. Callers must match the views by name
     * or the fields receive the wrong views.
     */
    protected LevelrowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView bgimg
            , android.widget.LinearLayout layout
            , android.widget.RelativeLayout levelLayout
            , com.alnonex.mathmaster.customviews.CustomTextView levelscore
            , android.widget.ImageView starthree
            , android.widget.ImageView startone
            , android.widget.ImageView starttwo
            , com.alnonex.mathmaster.customviews.CustomTextView txtlevel
            , com.alnonex.mathmaster.customviews.CustomTextView txtscore
            ) {
        // The superclass gets the root before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgimg = bgimg;
        this.layout = layout;
        this.levelLayout = levelLayout;
        this.levelscore = levelscore;
        this.starthree = starthree;
        this.startone = startone;
        this.starttwo = starttwo;
        this.txtlevel = txtlevel;
        this.txtscore = txtscore;
    }
}
