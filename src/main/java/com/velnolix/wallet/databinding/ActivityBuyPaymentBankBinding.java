/*
 * Connects the activity_buy_payment_bank layout to typed fields for its buttons, input fields,
 * labels, title bar and two container layouts. inflate builds the view tree, optionally adds it to
 * a parent and hands it to bind. bind finds all 22 required children by id, in a fixed order, and
 * passes them with the root to the private constructor. Once built, the binding only holds
 * references and getRoot returns the outer RelativeLayout. A missing id makes bind throw a
 * NullPointerException naming that view. A view whose class differs from its field type fails with
 * ClassCastException at that lookup.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityBuyPaymentBankBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUtr;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final RelativeLayout layoutBankBg;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This field is typed as a plain View, so any kind of view under layout_slice_pin satisfies
   * bind, and callers get no widget-specific methods through it.
   */
  @NonNull
  public final View layoutSlicePin;

  /**
   * This is the app's own title-bar widget, not a platform class. The layout must declare a
   * TopTitleView under top_title_view, or the lookup in bind fails.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankCardNumberValue;

  @NonNull
  public final TextView tvBankId;

  @NonNull
  public final TextView tvBankIfscValue;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvBankPayeeNameValue;

  @NonNull
  public final TextView tvCodeTips;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPaymentAccountHint;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * The constructor is private and only called from bind. It receives every view already found and
   * checked for null, so the public fields are never null once an instance exists.
   */
  private ActivityBuyPaymentBankBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelOrder, @NonNull TextView btnNext, @NonNull EditText etPhone,
      @NonNull EditText etUtr, @NonNull EditText etVerificationCode,
      @NonNull RelativeLayout layoutBankBg, @NonNull LinearLayout layoutBottom,
      @NonNull View layoutSlicePin, @NonNull TopTitleView topTitleView, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvBankCardNumberValue,
      @NonNull TextView tvBankId, @NonNull TextView tvBankIfscValue, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNameValue, @NonNull TextView tvBankPayeeNameValue,
      @NonNull TextView tvCodeTips, @NonNull TextView tvCountdown,
      @NonNull TextView tvPaymentAccountHint, @NonNull TextView tvSend,
      @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etUtr = etUtr;
    this.etVerificationCode = etVerificationCode;
    this.layoutBankBg = layoutBankBg;
    this.layoutBottom = layoutBottom;
    this.layoutSlicePin = layoutSlicePin;
    this.topTitleView = topTitleView;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvBankCardNumberValue = tvBankCardNumberValue;
    this.tvBankId = tvBankId;
    this.tvBankIfscValue = tvBankIfscValue;
    this.tvBankName = tvBankName;
    this.tvBankNameValue = tvBankNameValue;
    this.tvBankPayeeNameValue = tvBankPayeeNameValue;
    this.tvCodeTips = tvCodeTips;
    this.tvCountdown = tvCountdown;
    this.tvPaymentAccountHint = tvPaymentAccountHint;
    this.tvSend = tvSend;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPaymentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container. Use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPaymentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned root is this layout's top view. parent is
    // still passed so that the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.activity_buy_payment_bank, parent, false);
    // Attaching after inflation requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPaymentBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id first and leaves through break when the lookup finds nothing. After
    // the block, id therefore holds the first absent view. For example, if et_utr is missing, the
    // three lookups before it succeed, et_verification_code and everything after are skipped, and
    // id names et_utr.
    missingId: {
      id = R.id.btn_cancel_order;
      // The lookup searches the views below rootView for this id. The result is cast to the
      // declared local type, so a view of another class under this id throws ClassCastException
      // here instead of breaking out.
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_utr;
      EditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.layout_bank_bg;
      RelativeLayout layoutBankBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_slice_pin;
      // Any view class is accepted here, because the local variable and the field are plain View.
      View layoutSlicePin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlicePin == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      // The result is cast to the app's TopTitleView. A platform view declared under
      // top_title_view would fail at this line, not through the missing-view path.
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number_value;
      TextView tvBankCardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_id;
      TextView tvBankId = ViewBindings.findChildViewById(rootView, id);
      if (tvBankId == null) {
        break missingId;
      }

      id = R.id.tv_bank_ifsc_value;
      TextView tvBankIfscValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankIfscValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_value;
      TextView tvBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_payee_name_value;
      TextView tvBankPayeeNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPayeeNameValue == null) {
        break missingId;
      }

      id = R.id.tv_code_tips;
      TextView tvCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_payment_account_hint;
      TextView tvPaymentAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccountHint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // This line is reached only when all 22 lookups returned views. The root is cast last, so a
      // root of the wrong type is reported only after every child has been found.
      return new ActivityBuyPaymentBankBinding((RelativeLayout) rootView, btnCancelOrder, btnNext,
          etPhone, etUtr, etVerificationCode, layoutBankBg, layoutBottom, layoutSlicePin, topTitleView,
          tvAccount, tvAmount, tvBankCardNumberValue, tvBankId, tvBankIfscValue, tvBankName,
          tvBankNameValue, tvBankPayeeNameValue, tvCodeTips, tvCountdown, tvPaymentAccountHint,
          tvSend, tvVerificationCode);
    }
    // Reached only after a break, while id still names the missing view. It is turned into the
    // full resource name for the message, e.g. com.velnolix.wallet:id/et_utr.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup ran before the exception was built, so id must still name a resource that
    // getResourceName can resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
