/*
 * Exposes the fragment_wiki layout's sixteen views as typed final fields: among them two
 * EditTexts, a card, a NestedScrollView, three ImageViews and several TextViews. Static inflate
 * overloads build the tree from that layout id and bind overloads attach to an existing tree, in
 * both cases through ViewDataBinding, which returns the concrete subclass. That subclass finds
 * each view and hands it to the protected constructor, and implements setM for the one bindable
 * BaseViewModel field that getM reads back.
 */
package com.weltevex.manqu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundTextView;
import com.weltevex.manqu.R;
import com.weltevex.manqu.net.model.BaseViewModel;

/**
 * Callers read input and write results through these fields directly; nothing here validates or
 * formats text.
 */
public abstract class FragmentWikiBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btnStartTest;

  @NonNull
  public final LinearLayout calendarLayout;

  /**
   * Exposes the raw EditText, so any parsing of its text into a number is left to the caller.
   */
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivAnimeBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCalendar;

  /**
   * Only the reference is held; whether the card is shown or hidden is decided elsewhere.
   */
  @NonNull
  public final CardView resultCardView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvAnimeEvent;

  @NonNull
  public final TextView tvAnimeHistory;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPowerDesc;

  @NonNull
  public final TextView tvPowerValue;

  /**
   * Shared with the subclass's setM; null until set.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Sixteen views in field declaration order; a parameter swapped with another of the same type,
   * such as the two EditTexts, would compile but bind the wrong view.
   */
  protected FragmentWikiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView btnStartTest, LinearLayout calendarLayout, EditText etHeight, EditText etWeight,
      ImageView ivAnimeBanner, ImageView ivBanner, ImageView ivCalendar, CardView resultCardView,
      NestedScrollView scrollView, AppCompatTextView title, TextView tvAnimeEvent,
      TextView tvAnimeHistory, TextView tvBirthday, TextView tvDate, TextView tvPowerDesc,
      TextView tvPowerValue) {
    // Must run before the field assignments, as the superclass records the root and local field
    // count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTest = btnStartTest;
    this.calendarLayout = calendarLayout;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivAnimeBanner = ivAnimeBanner;
    this.ivBanner = ivBanner;
    this.ivCalendar = ivCalendar;
    this.resultCardView = resultCardView;
    this.scrollView = scrollView;
    this.title = title;
    this.tvAnimeEvent = tvAnimeEvent;
    this.tvAnimeHistory = tvAnimeHistory;
    this.tvBirthday = tvBirthday;
    this.tvDate = tvDate;
    this.tvPowerDesc = tvPowerDesc;
    this.tvPowerValue = tvPowerValue;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot is then meaningless because there is nothing to attach to.
    return ViewDataBinding.<FragmentWikiBinding>inflateInternal(inflater, R.layout.fragment_wiki, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentWikiBinding>inflateInternal(inflater, R.layout.fragment_wiki, null, false, component);
  }

  public static FragmentWikiBinding bind(@NonNull View view) {
    // Suited to a view inflated without a binding, as long as its layout is fragment_wiki.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWikiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from fragment_wiki; other layouts give a different binding
    // type or none.
    return (FragmentWikiBinding)bind(component, view, R.layout.fragment_wiki);
  }
}
