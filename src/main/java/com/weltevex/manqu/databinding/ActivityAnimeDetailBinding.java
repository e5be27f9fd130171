/*
 * Declares the typed view fields of the anime detail layout's binding. The subclass looks the
 * views up and passes them to the protected constructor, which only stores them in fields that are
 * never reassigned.
 */
package com.weltevex.manqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_anime_detail; each view field is set once in the constructor.
 */
public abstract class ActivityAnimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a LinearLayout: the subclass casts slot 3 to it, so the view with id iv_favorite must
   * be a LinearLayout or construction throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivFavorite;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Argument order must match the bindings slots the Impl passes.
   */
  protected ActivityAnimeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCover, LinearLayout ivFavorite, TextView tvDescription,
      TextView tvDetailTitle, TextView tvEpisodes, TextView tvScore, TextView tvStatus,
      TextView tvTag1, TextView tvTag2, TextView tvTag3, TextView tvTitle, TextView tvYear) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.tvDescription = tvDescription;
    this.tvDetailTitle = tvDetailTitle;
    this.tvEpisodes = tvEpisodes;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }
}
