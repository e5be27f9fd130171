/*
 * Gives typed access to the fragment_work layout's four views, a RecyclerView, an
 * AppCompatTextView and two TextViews, through public final fields. Static inflate and bind
 * methods go through ViewDataBinding with that layout id to build the concrete subclass, which
 * passes the found views to the protected constructor and implements setM for the shared bindable
 * BaseViewModel field.
 */
package com.weltevex.manqu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.manqu.R;
import com.weltevex.manqu.net.model.BaseViewModel;

/**
 * No adapter or text is set on these views here; callers configure them through the fields.
 */
public abstract class FragmentWorkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvCollectionTitle;

  @Bindable
  protected BaseViewModel mM;

  /**
   * The four views arrive in field declaration order and are stored unchanged.
   */
  protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCollection, AppCompatTextView title, TextView tvCollectionCount,
      TextView tvCollectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCollection = rvCollection;
    this.title = title;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCollectionTitle = tvCollectionTitle;
  }

  /**
   * The subclass decides whether setting the model affects binding state.
   */
  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    // Returns null until a model has been set.
    return mM;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters for the root.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds getRoot to a container itself.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, component);
  }

  public static FragmentWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_work for the lookup by that layout id to return this type.
    return (FragmentWorkBinding)bind(component, view, R.layout.fragment_work);
  }
}
