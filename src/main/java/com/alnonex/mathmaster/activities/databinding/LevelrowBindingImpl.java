/*
 * Fills LevelrowBinding from the level row layout. The table maps eight child views to slots 1 to
 * 8, and the root RelativeLayout takes slot 0 as levelLayout. The constructor reorders the slots
 * into the superclass's parameter order, clears the root's tag, tags the root with this binding
 * and calls invalidateAll. No variables or observed fields are bound, so executeBindings only
 * resets the lock-guarded mDirtyFlags.
 */
package com.alnonex.mathmaster.activities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonex.mathmaster.activities.R;

public class LevelrowBindingImpl extends LevelrowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout order: bgimg 1, layout 2, the stars 3 to 5, txtlevel 6,
        // levelscore 7 and txtscore 8.
        sViewsWithIds.put(R.id.bgimg, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.startone, 3);
        sViewsWithIds.put(R.id.starttwo, 4);
        sViewsWithIds.put(R.id.starthree, 5);
        sViewsWithIds.put(R.id.txtlevel, 6);
        sViewsWithIds.put(R.id.levelscore, 7);
        sViewsWithIds.put(R.id.txtscore, 8);
    }

    public LevelrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the eight mapped children plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LevelrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parameter list. For example, levelscore comes from
        // slot 7 but is passed fourth, and starthree comes from slot 5 but is passed before
        // startone from slot 3. The root in slot 0 must be a RelativeLayout, since it becomes
        // levelLayout.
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
        // levelLayout is the root, so its tag is cleared after mapBindings has filled the slots,
        // before setRootTag links this binding to it.
        this.levelLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with bit 0 and schedules the
        // first binding pass.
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
            // Non-zero means invalidateAll ran after the last executeBindings.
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
        // No observable fields exist, because the count passed to super is 0, so every change
        // notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock prevents a concurrent invalidateAll from being lost.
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
