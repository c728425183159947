/*
 * Declares the typed view fields and static factories for the activity_pass_word layout under
 * androidx data binding, and holds the LoginViewModel variable the layout can bind to. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id, which builds the concrete subclass. That subclass resolves the views, passes them through
 * the protected constructor and implements setViewModel. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public abstract class ActivityPassWordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwdConfirm;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * Typed as plain View, unlike the other fields, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View topTitleView;

  @NonNull
  public final TextView tvConfrm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneInputView viewPhone;

  /**
   * Null until setViewModel is called; the subclass's setter writes this field and getViewModel
   * reads it back.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved by the subclass, in the parameter order shown.
   */
  protected ActivityPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, EditText etCode, EditText etPwd, EditText etPwdConfirm, ImageView ivBack,
      ImageView ivPwd, ImageView ivPwdConfirm, LinearLayout llHeader, LinearLayout llLanguage,
      View topTitleView, TextView tvConfrm, TextView tvDesc, TextView tvLanguage, TextView tvNoCode,
      TextView tvProtocol, TextView tvSend, TextView tvTitle, PhoneInputView viewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivBack = ivBack;
    this.ivPwd = ivPwd;
    this.ivPwdConfirm = ivPwdConfirm;
    this.llHeader = llHeader;
    this.llLanguage = llLanguage;
    this.topTitleView = topTitleView;
    this.tvConfrm = tvConfrm;
    this.tvDesc = tvDesc;
    this.tvLanguage = tvLanguage;
    this.tvNoCode = tvNoCode;
    this.tvProtocol = tvProtocol;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.viewPhone = viewPhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and forwards; when attachToRoot is true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pass_word and binds it, and the explicit type
    // argument gives the return type without a cast.
    return ViewDataBinding.<ActivityPassWordBinding>inflateInternal(inflater, R.layout.activity_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the returned root is detached.
    return ViewDataBinding.<ActivityPassWordBinding>inflateInternal(inflater, R.layout.activity_pass_word, null, false, component);
  }

  public static ActivityPassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses this layout id to build the matching binding and returns a
    // ViewDataBinding, hence the cast.
    return (ActivityPassWordBinding)bind(component, view, R.layout.activity_pass_word);
  }
}
