/*
 * Gives typed access to the three named views of the subcategory item: a nested RecyclerView and
 * two text views. inflate builds the binding through the data binding runtime. The LinearLayout
 * root is not exposed here; the concrete binding keeps it.
 */
package com.weltevex.manqu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.manqu.R;

/**
 * Binding for R.layout.item_subcategory; each view field is set once in the constructor.
 */
public abstract class ItemSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubcategoryAnime;

  @NonNull
  public final TextView tvSubcategoryDesc;

  @NonNull
  public final TextView tvSubcategoryTitle;

  /**
   * Argument order must match the bindings slots the Impl passes.
   */
  protected ItemSubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSubcategoryAnime, TextView tvSubcategoryDesc, TextView tvSubcategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubcategoryAnime = rvSubcategoryAnime;
    this.tvSubcategoryDesc = tvSubcategoryDesc;
    this.tvSubcategoryTitle = tvSubcategoryTitle;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot as false when inflating inside a RecyclerView adapter, so the parent only
    // supplies layout params and the recycler adds the view itself.
    return ViewDataBinding.<ItemSubcategoryBinding>inflateInternal(inflater, R.layout.item_subcategory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
