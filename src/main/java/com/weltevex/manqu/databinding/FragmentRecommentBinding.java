/*
 * Gives typed access to the views of the fragment_recomment layout: a ViewPager2, a RecyclerView,
 * a ScrollView, two LinearLayouts and three plain Views. Static inflate and bind methods build the
 * concrete subclass through ViewDataBinding with that layout id, and the subclass feeds the found
 * views to the protected constructor. One bindable BaseViewModel field is shared with the
 * subclass, which implements setM, while getM only reads the field.
 */
package com.weltevex.manqu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.weltevex.manqu.R;
import com.weltevex.manqu.net.model.BaseViewModel;

/**
 * Fields are public and final, so each one keeps pointing at the same view for the life of the
 * binding.
 */
public abstract class FragmentRecommentBinding extends ViewDataBinding {
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewPager2 vpBanner;

  @Bindable
  protected BaseViewModel mM;

  /**
   * Arguments arrive in declaration order of the fields, not in the order the views sit in the
   * layout.
   */
  protected FragmentRecommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator1, View indicator2, View indicator3, LinearLayout llBanner,
      LinearLayout llIndicator, RecyclerView recycler, ScrollView scrollView, ViewPager2 vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.llBanner = llBanner;
    this.llIndicator = llIndicator;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.vpBanner = vpBanner;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    // Returns null until a model has been set.
    return mM;
  }

  @NonNull
  public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, the usual call when
    // inflating inside a fragment's view creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommentBinding>inflateInternal(inflater, R.layout.fragment_recomment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller owns placing getRoot into a container.
    return ViewDataBinding.<FragmentRecommentBinding>inflateInternal(inflater, R.layout.fragment_recomment, null, false, component);
  }

  public static FragmentRecommentBinding bind(@NonNull View view) {
    // Expects a view that was inflated from fragment_recomment; a view from another layout does
    // not produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommentBinding)bind(component, view, R.layout.fragment_recomment);
  }
}
