package com.weltevex.manqu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_splash_ad; each view field is set once in the constructor.
 */
public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Argument order must match the bindings slots the Impl passes.
   */
  protected ActivitySplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, EditText etPassword, EditText etUsername, LinearLayout llLayout) {
    // The base class is initialised first. Each view field is final, so it is assigned exactly
    // once here and stays the same for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.llLayout = llLayout;
  }
}
