/*
 * Builds the same ActivityScoreBinding from a layout whose views carry the same ids, using the
 * same slot table. mapBindings resolves the views from the root into a fifteen-slot array. The
 * private constructor casts them into the superclass fields, tags the root and requests a first
 * pass through invalidateAll. No layout variables or observed fields exist, so a binding pass only
 * resets the lock-guarded mDirtyFlags word, and hasPendingBindings reports whether that word is
 * non-zero.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonex.mathmaster.activities.R;

public class ActivityScoreBindingSw600dpImpl extends ActivityScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each R.id maps to a slot from 1 to 14, and the root keeps slot 0. The static initializer
        // fills this map once per class load.
        sViewsWithIds.put(R.id.adlayout, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btnmenu, 3);
        sViewsWithIds.put(R.id.btnmenufailed, 4);
        sViewsWithIds.put(R.id.btnretry, 5);
        sViewsWithIds.put(R.id.btnretryfailed, 6);
        sViewsWithIds.put(R.id.gametype, 7);
        sViewsWithIds.put(R.id.grid_bottom, 8);
        sViewsWithIds.put(R.id.grid_bottom_failed, 9);
        sViewsWithIds.put(R.id.starone, 10);
        // Slot 11 is startwo and slot 12 is starthree. The constructor below swaps their order to
        // fit the superclass parameters.
        sViewsWithIds.put(R.id.startwo, 11);
        sViewsWithIds.put(R.id.starthree, 12);
        sViewsWithIds.put(R.id.txtlevel, 13);
        sViewsWithIds.put(R.id.txtscore, 14);
    }

    public ActivityScoreBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 covers the fourteen mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScoreBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout, or construction throws
        // ClassCastException. bindings[12] comes before bindings[11] because starthree precedes
        // startwo among the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        setRootTag(root);
        // This overwrites the all-ones initial value of mDirtyFlags with bit 0 and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so setting it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means invalidateAll has run since the last executeBindings.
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
        // No observable fields are registered, because the constructor passes a count of 0, so
        // every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so a concurrent invalidateAll cannot be lost
        // between them.
        synchronized(this) {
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
