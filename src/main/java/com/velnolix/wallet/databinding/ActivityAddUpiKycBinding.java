/*
 * Binds the activity_add_upi_kyc layout, which has a RelativeLayout root, to typed fields.
 * inflate() builds the tree and passes the root to bind(). bind() resolves twenty required
 * children by ID, one after another: buttons, edit fields, containers, a scroll view, custom input
 * and step widgets, the title bar and several text views. Only when every lookup succeeds does the
 * private constructor receive them all with the root. The first failed lookup ends binding with a
 * NullPointerException that names that resource, so the caller never gets a binding with a null
 * field.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.SlicePinInputView;
import com.velnolix.wallet.common.widget.StepView;
import com.velnolix.wallet.common.widget.TopTitleView;
import com.velnolix.wallet.common.widget.UpiInputView;

public final class ActivityAddUpiKycBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot() returns that type and bind() casts the root view to
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etUtr;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * A custom widget type; the view found under layout_check_upi_id must be an UpiInputView or the
   * assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final UpiInputView layoutCheckUpiId;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Like layoutCheckUpiId, this field has a custom type, so a view with ID layout_slice_pin of
   * another class fails the implicit cast in bind().
   */
  @NonNull
  public final SlicePinInputView layoutSlicePin;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final LinearLayout layoutUtr;

  /**
   * NestedScrollView held directly, so callers can scroll it or read its position without a
   * further lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The step_view child, typed as StepView; its behavior lies in that widget class, and this
   * binding only holds the reference.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAuthorizeTips;

  @NonNull
  public final TextView tvAuthorizeTitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvSuccessTips;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Takes the root plus twenty views in the same order as the fields. bind() is the only caller
   * and must pass arguments in this order; since many share a type such as TextView or
   * LinearLayout, a swapped pair would still compile but put views in the wrong fields.
   */
  private ActivityAddUpiKycBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnSend, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull EditText etUtr, @NonNull ImageView ivSuccess, @NonNull UpiInputView layoutCheckUpiId,
      @NonNull LinearLayout layoutCode, @NonNull LinearLayout layoutContent,
      @NonNull SlicePinInputView layoutSlicePin, @NonNull LinearLayout layoutSuccess,
      @NonNull LinearLayout layoutUtr, @NonNull NestedScrollView scrollView,
      @NonNull StepView stepView, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAuthorizeTips, @NonNull TextView tvAuthorizeTitle,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvSuccessTips,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSend = btnSend;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etUtr = etUtr;
    this.ivSuccess = ivSuccess;
    this.layoutCheckUpiId = layoutCheckUpiId;
    this.layoutCode = layoutCode;
    this.layoutContent = layoutContent;
    this.layoutSlicePin = layoutSlicePin;
    this.layoutSuccess = layoutSuccess;
    this.layoutUtr = layoutUtr;
    this.scrollView = scrollView;
    this.stepView = stepView;
    this.topTitleView = topTitleView;
    this.tvAuthorizeTips = tvAuthorizeTips;
    this.tvAuthorizeTitle = tvAuthorizeTitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSuccessTips = tvSuccessTips;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpiKycBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back standalone, without container layout params,
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpiKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only shapes layout params; attaching happens next and
    // only if asked, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_upi_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpiKycBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. Each break leaves it on the failed one,
    // and the code after the labeled block reads it to build the error.
    int id;
    missingId: {
      // Checks run in alphabetical order of field name, from btn_next to tv_success_title, and
      // stop at the first miss. If both et_utr and step_view are absent, only et_utr is reported;
      // once that is fixed, a later run reports step_view.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_utr;
      EditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.layout_check_upi_id;
      // findChildViewById is generic, so the cast to UpiInputView happens at this assignment. A
      // wrong view type fails here with ClassCastException rather than returning null.
      UpiInputView layoutCheckUpiId = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpiId == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_slice_pin;
      // As with layoutCheckUpiId, the type is checked at assignment, so a mismatch fails with
      // ClassCastException and not through the null branch.
      SlicePinInputView layoutSlicePin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlicePin == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.layout_utr;
      LinearLayout layoutUtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtr == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_authorize_tips;
      TextView tvAuthorizeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeTips == null) {
        break missingId;
      }

      id = R.id.tv_authorize_title;
      TextView tvAuthorizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type, and the views are passed in constructor
      // order.
      return new ActivityAddUpiKycBinding((RelativeLayout) rootView, btnNext, btnSend, etAccount,
          etCode, etUtr, ivSuccess, layoutCheckUpiId, layoutCode, layoutContent, layoutSlicePin,
          layoutSuccess, layoutUtr, scrollView, stepView, topTitleView, tvAuthorizeTips,
          tvAuthorizeTitle, tvPhoneLabel, tvSuccessTips, tvSuccessTitle);
    }
    // The failure path: the numeric ID becomes its package:type/name form for the message, and
    // getResourceName throws Resources.NotFoundException if these resources do not define the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
