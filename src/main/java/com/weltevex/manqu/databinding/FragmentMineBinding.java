/*
 * Exposes the views of the fragment_mine layout as typed final fields and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind call ends in ViewDataBinding, which builds the concrete subclass, and that
 * subclass passes the looked-up views to the protected constructor here. A single bindable
 * BaseViewModel slot, mM, is shared with the subclass: setM is abstract so the subclass decides
 * what storing it does, while getM reads it back here.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.weltevex.manqu.ComRoundLinearLayout;
import com.weltevex.manqu.R;
import com.weltevex.manqu.net.model.BaseViewModel;

/**
 * Holds view references only; no listeners or view state are set, so callers wire behaviour
 * through the public fields.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout feedContainer;

  @NonNull
  public final ImageView ivHelpCenter;

  @NonNull
  public final ComRoundLinearLayout llFunction;

  @NonNull
  public final LinearLayout rlAbout;

  @NonNull
  public final LinearLayout rlClean;

  @NonNull
  public final LinearLayout rlMessage;

  @NonNull
  public final LinearLayout rlPrivacy;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvHelpCenter;

  /**
   * Stays null until setM runs, so getM can return null even after a successful inflate.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The int is the count of observed local fields kept by the superclass; each view argument is
   * stored exactly as the subclass supplies it.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout feedContainer, ImageView ivHelpCenter, ComRoundLinearLayout llFunction,
      LinearLayout rlAbout, LinearLayout rlClean, LinearLayout rlMessage, LinearLayout rlPrivacy,
      AppCompatTextView title, TextView tvHelpCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.ivHelpCenter = ivHelpCenter;
    this.llFunction = llFunction;
    this.rlAbout = rlAbout;
    this.rlClean = rlClean;
    this.rlMessage = rlMessage;
    this.rlPrivacy = rlPrivacy;
    this.title = title;
    this.tvHelpCenter = tvHelpCenter;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no parent-derived layout params; use the
    // three-argument form when the container is known.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_mine layout, otherwise the lookup by that layout id
    // does not yield this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
