/*
 * Binds the views of the level row layout used on screens at least 600dp wide, so a row's image,
 * layout, stars and score texts can be reached as typed fields of LevelrowBinding. The static
 * sViewsWithIds table gives each child view ID a slot from 1 to 8, mapBindings fills those slots,
 * and slot 0 holds the root. The layout declares no variables, so setVariable, onFieldChange and
 * executeBindings update no views. invalidateAll sets the single dirty bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonex.mathmaster.activities.R;

public class LevelrowBindingSw600dpImpl extends LevelrowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgimg, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.startone, 3);
        sViewsWithIds.put(R.id.starttwo, 4);
        sViewsWithIds.put(R.id.starthree, 5);
        sViewsWithIds.put(R.id.txtlevel, 6);
        sViewsWithIds.put(R.id.levelscore, 7);
        sViewsWithIds.put(R.id.txtscore, 8);
    }

    public LevelrowBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the root at index 0 plus the eight table slots, and
        // bindings[8] is read below, so the size must reach that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LevelrowBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not index order: for
        // example, bindings[7] (levelscore) is passed before bindings[5] (starthree), and the root
        // bindings[0] goes in as the RelativeLayout levelLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.alnonex.mathmaster.customviews.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.alnonex.mathmaster.customviews.CustomTextView) bindings[6]
            , (com.alnonex.mathmaster.customviews.CustomTextView) bindings[8]
            );
        this.levelLayout.setTag(null);
        // The root's tag is cleared just before setRootTag attaches this binding to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so setting it marks the whole row dirty until
                // executeBindings resets it.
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
            // The flags are read and reset together under the lock, so an invalidateAll from
            // another thread falls either before or after this batch.
            dirtyFlags = mDirtyFlags;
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
