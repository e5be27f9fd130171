/*
 * Holds typed references to the four views of the category item layout. An instance comes from
 * inflate, which has the data binding runtime inflate the layout and build the concrete binding;
 * that binding's constructor fills these fields in parameter order.
 */
package com.weltevex.manqu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevex.manqu.R;

/**
 * Binding for R.layout.item_category; each view field is set once in the constructor.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the concrete binding passes it in from slot 0.
   */
  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final TextView tvCategoryCount;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Argument order must match the bindings slots the Impl passes.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryContainer, ImageView ivCategoryIcon, TextView tvCategoryCount,
      TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryCount = tvCategoryCount;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root, so root must be non-null. With false, root only supplies layout params, which is how
    // RecyclerView item views are normally inflated.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
