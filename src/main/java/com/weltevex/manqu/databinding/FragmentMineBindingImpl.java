/*
 * Concrete binding for fragment_mine: the constructor maps the inflated tree into an array indexed
 * by the slot numbers in a static id table, hands those slots to the parent's view fields, then
 * marks itself dirty and asks for a rebind. A long of dirty flags, guarded by synchronizing on
 * this, links invalidateAll, hasPendingBindings and executeBindings: invalidation makes it
 * nonzero, execution clears it. The view model stored by setM takes no part in that cycle, because
 * no expression here reads it.
 */
package com.weltevex.manqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.manqu.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1 and the array size given to mapBindings is the largest slot plus one, 9 + 1 = 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_function, 2);
        sViewsWithIds.put(R.id.rlClean, 3);
        sViewsWithIds.put(R.id.ivHelpCenter, 4);
        sViewsWithIds.put(R.id.tvHelpCenter, 5);
        sViewsWithIds.put(R.id.rlPrivacy, 6);
        sViewsWithIds.put(R.id.rlMessage, 7);
        sViewsWithIds.put(R.id.rlAbout, 8);
        sViewsWithIds.put(R.id.feed_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array by that table; for example the view with id
        // rlClean lands at index 3 and is then passed as the rlClean argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.csdn.roundview.RoundFrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.weltevex.manqu.ComRoundLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later bind calls on that view return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidation bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, so any nonzero value just means a full
                // pass is due.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the writers, so a check racing a pass never
            // sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; setVariable(2, model) returns false and leaves mM as it was,
        // while a non-BaseViewModel under id 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setM((com.weltevex.manqu.net.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.weltevex.manqu.net.model.BaseViewModel M) {
        // Stores the reference only; no flag is set and no rebind is requested, so a new model
        // alone refreshes no view.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the flags, after which
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
