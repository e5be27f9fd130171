package com.weltevex.manqu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_homepage; each view field is set once in the constructor.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tabAnime;

  @NonNull
  public final TextView tabCategory;

  @NonNull
  public final TextView tabRanking;

  @NonNull
  public final TextView tabRecommend;

  /**
   * Argument order must match the bindings slots the Impl passes.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tabAnime, TextView tabCategory, TextView tabRanking,
      TextView tabRecommend) {
    // The base class is initialised first. Each view field is final, so it is assigned exactly
    // once and keeps the view found at its slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabAnime = tabAnime;
    this.tabCategory = tabCategory;
    this.tabRanking = tabRanking;
    this.tabRecommend = tabRecommend;
  }
}
