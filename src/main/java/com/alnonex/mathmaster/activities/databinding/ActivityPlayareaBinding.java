/*
 * Collects twenty-one views of one layout into final fields. They are three answer views of the
 * custom AutoResizeTextView type, TextViews for the terms, sign, level, score and controls, a
 * ProgressBar, a RecyclerView, two LinearLayouts, a RelativeLayout and an ImageView. A concrete
 * subclass finds each view in the inflated root and passes it, already cast, to the protected
 * constructor, which stores it once; the fields never change afterwards.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayareaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout adlayout;

    /**
     * Declared with the AutoResizeTextView type rather than TextView, so callers reach that
     * class's methods without casting; ans2 and ans3 follow the same pattern.
     */
    @NonNull
    public final com.alnonex.mathmaster.customviews.AutoResizeTextView ans1;

    @NonNull
    public final com.alnonex.mathmaster.customviews.AutoResizeTextView ans2;

    @NonNull
    public final com.alnonex.mathmaster.customviews.AutoResizeTextView ans3;

    @NonNull
    public final android.widget.TextView back;

    @NonNull
    public final android.widget.TextView btnhelp;

    @NonNull
    public final android.widget.TextView btnplay;

    /**
     * The binding sets no adapter or layout manager on this RecyclerView; the caller has to supply
     * them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView countRecyclerView;

    @NonNull
    public final android.widget.ImageView gameicon;

    @NonNull
    public final android.widget.TextView levelnum;

    @NonNull
    public final android.widget.LinearLayout playLayout;

    @NonNull
    public final android.widget.TextView playprogress;

    @NonNull
    public final android.widget.TextView playscore;

    /**
     * progressTimer is the only ProgressBar field, and its range and value are left to the caller.
     */
    @NonNull
    public final android.widget.ProgressBar progressTimer;

    @NonNull
    public final android.widget.TextView scoregame;

    @NonNull
    public final android.widget.TextView scoreval;

    @NonNull
    public final android.widget.TextView submit;

    @NonNull
    public final android.widget.LinearLayout timelayout;

    @NonNull
    public final android.widget.TextView txtFirstTerm;

    @NonNull
    public final android.widget.TextView txtSecTerm;

    @NonNull
    public final android.widget.TextView txtSign;

    /**
     * The twenty-one view arguments are positional, in the same order the subclasses read
     * bindings[1] to bindings[21]. Adding a view therefore means changing the signature, the slot
     * table and both cast lists together.
     */
    protected ActivityPlayareaBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout adlayout
            , com.alnonex.mathmaster.customviews.AutoResizeTextView ans1
            , com.alnonex.mathmaster.customviews.AutoResizeTextView ans2
            , com.alnonex.mathmaster.customviews.AutoResizeTextView ans3
            , android.widget.TextView back
            , android.widget.TextView btnhelp
            , android.widget.TextView btnplay
            , androidx.recyclerview.widget.RecyclerView countRecyclerView
            , android.widget.ImageView gameicon
            , android.widget.TextView levelnum
            , android.widget.LinearLayout playLayout
            , android.widget.TextView playprogress
            , android.widget.TextView playscore
            , android.widget.ProgressBar progressTimer
            , android.widget.TextView scoregame
            , android.widget.TextView scoreval
            , android.widget.TextView submit
            , android.widget.LinearLayout timelayout
            , android.widget.TextView txtFirstTerm
            , android.widget.TextView txtSecTerm
            , android.widget.TextView txtSign
            ) {
        // The count is passed through unchanged; both subclasses supply 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adlayout = adlayout;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.back = back;
        this.btnhelp = btnhelp;
        this.btnplay = btnplay;
        this.countRecyclerView = countRecyclerView;
        this.gameicon = gameicon;
        this.levelnum = levelnum;
        this.playLayout = playLayout;
        this.playprogress = playprogress;
        this.playscore = playscore;
        this.progressTimer = progressTimer;
        this.scoregame = scoregame;
        this.scoreval = scoreval;
        this.submit = submit;
        this.timelayout = timelayout;
        this.txtFirstTerm = txtFirstTerm;
        this.txtSecTerm = txtSecTerm;
        this.txtSign = txtSign;
    }
}
