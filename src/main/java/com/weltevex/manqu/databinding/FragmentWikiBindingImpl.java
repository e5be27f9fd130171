/*
 * Concrete binding for fragment_wiki: at construction it builds a seventeen-slot array of views
 * found by id, hands sixteen of them to the parent's fields, tags the root and requests a first
 * pass. A dirty-flag long, read and written only while synchronized on this, ties invalidation,
 * the pending check and the pass together. setM stores the model for getM without touching that
 * flag.
 */
package com.weltevex.manqu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.manqu.R;

public class FragmentWikiBindingImpl extends FragmentWikiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 16 in the order listed here; the constructor then picks them in a
        // different order to match the parent's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_anime_history, 5);
        sViewsWithIds.put(R.id.tv_anime_event, 6);
        sViewsWithIds.put(R.id.iv_anime_banner, 7);
        sViewsWithIds.put(R.id.et_height, 8);
        sViewsWithIds.put(R.id.et_weight, 9);
        sViewsWithIds.put(R.id.calendarLayout, 10);
        sViewsWithIds.put(R.id.tv_birthday, 11);
        sViewsWithIds.put(R.id.iv_calendar, 12);
        sViewsWithIds.put(R.id.btn_start_test, 13);
        sViewsWithIds.put(R.id.result_card_view, 14);
        sViewsWithIds.put(R.id.tv_power_value, 15);
        sViewsWithIds.put(R.id.tv_power_desc, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWikiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 16 plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWikiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: btn_start_test at slot 13 is the first
        // argument, and tv_power_value at slot 15 comes last, after tv_power_desc at 16.
        super(bindingComponent, root, 0
            , (com.csdn.roundview.RoundTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Index 0 is the ConstraintLayout root, kept privately since no public field names it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes later bind calls on the same root return this instance.
        setRootTag(root);
        // Without this call the flags would stay all ones and hasPendingBindings would report work
        // that no pass had been asked to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same single bit is written on every call, so repeated invalidations before a
                // pass collapse into one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts; no individual bit is tested.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable(1, model) stores the model and returns true; any other id returns false with
        // no change.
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
        // Only stores the reference; views do not change in response.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions to evaluate, so clearing the flags is its whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
