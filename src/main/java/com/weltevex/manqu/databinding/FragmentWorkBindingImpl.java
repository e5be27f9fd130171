/*
 * Sets up the work fragment's views and holds one variable, M, a BaseViewModel. mapBindings
 * gathers five views, the private constructor passes four of them to the superclass, and the
 * LinearLayout root is kept here. setVariable sends id 1 to setM, which only stores the reference.
 * executeBindings writes no views; it just clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.weltevex.manqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.manqu.R;

/**
 * Concrete binding for fragment_work; slot 0 is the LinearLayout root and slots 1 to 4 follow
 * sViewsWithIds.
 */
public class FragmentWorkBindingImpl extends FragmentWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor; for example,
        // rv_collection is slot 4 and is cast to RecyclerView.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_collection_title, 2);
        sViewsWithIds.put(R.id.tv_collection_count, 3);
        sViewsWithIds.put(R.id.rv_collection, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 4
        // (rv_collection) goes first, then slot 1 (title), slot 3 (the count) and slot 2 (the
        // collection title). Reordering either side would give a view to the wrong field or fail
        // the cast.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted, and it returns true; any other id returns false so the
        // caller learns the layout has no such variable. A non-null value that is not a
        // BaseViewModel fails the cast with ClassCastException, while null is stored as is.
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
        // No dirty flag is set and no rebind is requested here, so assigning M does not by itself
        // redraw anything.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
