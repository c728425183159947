/*
 * Gives typed access to the views of the login screen layout and holds the LoginViewModel bound to
 * it. Callers get an instance from one of the static inflate overloads, which build the view tree
 * from R.layout.activity_login, or from bind, which wraps a tree that already exists. Both paths
 * go through ViewDataBinding with a binding component, which is the default one unless a
 * deprecated overload supplies its own. The view fields are fixed at construction, while the view
 * model can be replaced later through setViewModel.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.PhoneInputView;
import com.velnolix.wallet.mine.login.LoginViewModel;

/**
 * Data binding base class for activity_login. ActivityLoginBindingImpl fills the view fields from
 * its mapped bindings array, in the order of the constructor parameters below.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout flPwd;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * Typed only as View, so callers get no widget-specific methods on the title area without a
   * cast.
   */
  @NonNull
  public final View topTitleView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneInputView viewPhone;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The parameters must arrive in this order, because swapping two views of the same type, such as
   * two TextViews, would still compile but bind the wrong widgets.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, FrameLayout flPwd, ImageView ivPwd, LinearLayout llHeader,
      LinearLayout llLanguage, View topTitleView, TextView tvCustomer, TextView tvDescription,
      TextView tvForgetPwd, TextView tvLanguage, TextView tvLogin, TextView tvPhone,
      TextView tvPwdLabel, TextView tvRegist, TextView tvTitle, PhoneInputView viewPhone) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.flPwd = flPwd;
    this.ivPwd = ivPwd;
    this.llHeader = llHeader;
    this.llLanguage = llLanguage;
    this.topTitleView = topTitleView;
    this.tvCustomer = tvCustomer;
    this.tvDescription = tvDescription;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLanguage = tvLanguage;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvPwdLabel = tvPwdLabel;
    this.tvRegist = tvRegist;
    this.tvTitle = tvTitle;
    this.viewPhone = viewPhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns null if no model has been stored yet.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component; attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the returned tree is detached and the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_login tree; bind looks up the binding class
    // for that layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
