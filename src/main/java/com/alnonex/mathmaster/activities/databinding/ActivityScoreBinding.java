/*
 * Gives the score screen typed access to its fourteen views through public final fields: the three
 * star images, the button and button-row views and the level and score labels. A concrete subclass
 * looks up every view. It then passes them to the protected constructor along with the root view
 * and the observed-field count. The constructor hands the first three values to ViewDataBinding
 * and stores the rest. Because the fields are final, each one keeps the view it received for as
 * long as the binding exists.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScoreBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout adlayout;

    @NonNull
    public final android.widget.TextView btnNext;

    @NonNull
    public final android.widget.TextView btnmenu;

    @NonNull
    public final android.widget.TextView btnmenufailed;

    @NonNull
    public final android.widget.TextView btnretry;

    @NonNull
    public final android.widget.TextView btnretryfailed;

    @NonNull
    public final android.widget.ImageView gametype;

    @NonNull
    public final android.widget.LinearLayout gridBottom;

    @NonNull
    public final android.widget.LinearLayout gridBottomFailed;

    @NonNull
    public final android.widget.ImageView starone;

    @NonNull
    public final android.widget.ImageView starthree;

    @NonNull
    public final android.widget.ImageView startwo;

    @NonNull
    public final android.widget.TextView txtlevel;

    @NonNull
    public final android.widget.TextView txtscore;

    /**
     * Parameters follow the field order, where starthree comes before startwo, not the order of
     * the views in the layout. A subclass must match each star image to its parameter by name, or
     * the two star fields end up holding each other's views.
     */
    protected ActivityScoreBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout adlayout
            , android.widget.TextView btnNext
            , android.widget.TextView btnmenu
            , android.widget.TextView btnmenufailed
            , android.widget.TextView btnretry
            , android.widget.TextView btnretryfailed
            , android.widget.ImageView gametype
            , android.widget.LinearLayout gridBottom
            , android.widget.LinearLayout gridBottomFailed
            , android.widget.ImageView starone
            , android.widget.ImageView starthree
            , android.widget.ImageView startwo
            , android.widget.TextView txtlevel
            , android.widget.TextView txtscore
            ) {
        // The superclass must receive the root first, so every field assignment below runs after
        // ViewDataBinding has its root view and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.adlayout = adlayout;
        this.btnNext = btnNext;
        this.btnmenu = btnmenu;
        this.btnmenufailed = btnmenufailed;
        this.btnretry = btnretry;
        this.btnretryfailed = btnretryfailed;
        this.gametype = gametype;
        this.gridBottom = gridBottom;
        this.gridBottomFailed = gridBottomFailed;
        this.starone = starone;
        this.starthree = starthree;
        this.startwo = startwo;
        this.txtlevel = txtlevel;
        this.txtscore = txtscore;
    }
}
