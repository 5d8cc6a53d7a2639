/*
 * Builds an ActivityPlayareaBinding from an inflated root. mapBindings fills a 22-element array
 * using a static table that gives each of twenty-one view ids a slot, and the private constructor
 * casts slots 1 to 21 into the base constructor. The binding has no variables or observed fields,
 * so its only state is mDirtyFlags under the instance lock. The constructor tags the root and
 * calls invalidateAll, which sets the word to 0x1 and requests a rebind; executeBindings later
 * resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonex.mathmaster.activities.R;

public class ActivityPlayareaBindingImpl extends ActivityPlayareaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the ids in alphabetical order. Resource names with underscores, such as
        // count_recycler_view at 8, map to camel-case fields like countRecyclerView.
        sViewsWithIds.put(R.id.adlayout, 1);
        // ans1 to ans3 occupy slots 2 to 4, and those slots are cast to AutoResizeTextView, so a
        // plain TextView under those ids would fail with ClassCastException.
        sViewsWithIds.put(R.id.ans1, 2);
        sViewsWithIds.put(R.id.ans2, 3);
        sViewsWithIds.put(R.id.ans3, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.btnhelp, 6);
        sViewsWithIds.put(R.id.btnplay, 7);
        sViewsWithIds.put(R.id.count_recycler_view, 8);
        sViewsWithIds.put(R.id.gameicon, 9);
        sViewsWithIds.put(R.id.levelnum, 10);
        sViewsWithIds.put(R.id.play_layout, 11);
        sViewsWithIds.put(R.id.playprogress, 12);
        sViewsWithIds.put(R.id.playscore, 13);
        sViewsWithIds.put(R.id.progress_timer, 14);
        sViewsWithIds.put(R.id.scoregame, 15);
        sViewsWithIds.put(R.id.scoreval, 16);
        sViewsWithIds.put(R.id.submit, 17);
        sViewsWithIds.put(R.id.timelayout, 18);
        sViewsWithIds.put(R.id.txt_first_term, 19);
        sViewsWithIds.put(R.id.txt_sec_term, 20);
        sViewsWithIds.put(R.id.txt_sign, 21);
    }

    public ActivityPlayareaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root in slot 0 plus twenty-one views; it must exceed the highest slot, 21 for
        // txt_sign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPlayareaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.alnonex.mathmaster.customviews.AutoResizeTextView) bindings[2]
            , (com.alnonex.mathmaster.customviews.AutoResizeTextView) bindings[3]
            , (com.alnonex.mathmaster.customviews.AutoResizeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value, keeps neither, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens in the same locked block as the read, so a concurrent
            // invalidateAll is not lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
