/*
 * Declares the data-binding class for the activity_regist layout: final fields for its views plus
 * a bindable RegisterViewModel slot, with setViewModel left abstract for the concrete binding. The
 * static inflate and bind methods never construct this class directly. They pass the layout ID to
 * ViewDataBinding, which returns the concrete binding for that layout, and cast the result to this
 * type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(),
 * while those taking one are deprecated.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.PhoneInputView;
import com.velnolix.wallet.mine.register.RegisterViewModel;

public abstract class ActivityRegistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInviteCode;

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

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Unlike the other fields, topTitleView is typed as plain View, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View topTitleView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginLink;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvPwdConfirmLabel;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PhoneInputView viewPhone;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Protected, for the concrete binding to call; _bindingComponent and _localFieldCount go to
   * ViewDataBinding unchanged and each view argument is stored in its field.
   */
  protected ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, EditText etCode, EditText etInviteCode, EditText etPwd, EditText etPwdConfirm,
      ImageView ivBack, ImageView ivPwd, ImageView ivPwdConfirm, LinearLayout llHeader,
      LinearLayout llLanguage, NestedScrollView scrollView, View topTitleView, TextView tvDesc,
      TextView tvLanguage, TextView tvLoginLink, TextView tvNoCode, TextView tvPhoneLabel,
      TextView tvProtocol, TextView tvPwdConfirmLabel, TextView tvPwdLabel, TextView tvRegist,
      TextView tvSend, TextView tvTitle, PhoneInputView viewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etCode = etCode;
    this.etInviteCode = etInviteCode;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivBack = ivBack;
    this.ivPwd = ivPwd;
    this.ivPwdConfirm = ivPwdConfirm;
    this.llHeader = llHeader;
    this.llLanguage = llLanguage;
    this.scrollView = scrollView;
    this.topTitleView = topTitleView;
    this.tvDesc = tvDesc;
    this.tvLanguage = tvLanguage;
    this.tvLoginLink = tvLoginLink;
    this.tvNoCode = tvNoCode;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvProtocol = tvProtocol;
    this.tvPwdConfirmLabel = tvPwdConfirmLabel;
    this.tvPwdLabel = tvPwdLabel;
    this.tvRegist = tvRegist;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.viewPhone = viewPhone;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // parent and attach flag pass through unchanged, with the default component added, to the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, null, false, component);
  }

  public static ActivityRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for R.layout.activity_regist, so the
    // result is cast down to this class.
    return (ActivityRegistBinding)bind(component, view, R.layout.activity_regist);
  }

  /**
   * Abstract: setting the view model is left to the concrete subclass, while getViewModel below
   * only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns mViewModel as held, or null when nothing has been stored in it.
    return mViewModel;
  }
}
