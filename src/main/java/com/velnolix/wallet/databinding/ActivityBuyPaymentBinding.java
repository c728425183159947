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

/**
 * Typed handles to the views of activity_buy_payment, with a RelativeLayout as root.
 */
public final class ActivityBuyPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final EditText etUtr;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutPayAccount;

  @NonNull
  public final LinearLayout layoutPayApps;

  @NonNull
  public final LinearLayout layoutUpi;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankCardNumberValue;

  @NonNull
  public final TextView tvBankIfscValue;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvBankPayeeNameValue;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPayMobikwik;

  @NonNull
  public final TextView tvPayOther;

  @NonNull
  public final TextView tvPayPaytm;

  @NonNull
  public final TextView tvPayPhonepe;

  @NonNull
  public final TextView tvUpiIdValue;

  @NonNull
  public final TextView tvUpiNameValue;

  private ActivityBuyPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelOrder,
      @NonNull TextView btnCompleted,
      @NonNull EditText etUtr,
      @NonNull LinearLayout layoutBank,
      @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutPayAccount,
      @NonNull LinearLayout layoutPayApps,
      @NonNull LinearLayout layoutUpi,
      @NonNull TopTitleView topTitleView,
      @NonNull TextView tvAmount,
      @NonNull TextView tvBankCardNumberValue,
      @NonNull TextView tvBankIfscValue,
      @NonNull TextView tvBankNameValue,
      @NonNull TextView tvBankPayeeNameValue,
      @NonNull TextView tvChangeAccount,
      @NonNull TextView tvCountdown,
      @NonNull TextView tvPayAccount,
      @NonNull TextView tvPayMobikwik,
      @NonNull TextView tvPayOther,
      @NonNull TextView tvPayPaytm,
      @NonNull TextView tvPayPhonepe,
      @NonNull TextView tvUpiIdValue,
      @NonNull TextView tvUpiNameValue) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCompleted = btnCompleted;
    this.etUtr = etUtr;
    this.layoutBank = layoutBank;
    this.layoutBottom = layoutBottom;
    this.layoutPayAccount = layoutPayAccount;
    this.layoutPayApps = layoutPayApps;
    this.layoutUpi = layoutUpi;
    this.topTitleView = topTitleView;
    this.tvAmount = tvAmount;
    this.tvBankCardNumberValue = tvBankCardNumberValue;
    this.tvBankIfscValue = tvBankIfscValue;
    this.tvBankNameValue = tvBankNameValue;
    this.tvBankPayeeNameValue = tvBankPayeeNameValue;
    this.tvChangeAccount = tvChangeAccount;
    this.tvCountdown = tvCountdown;
    this.tvPayAccount = tvPayAccount;
    this.tvPayMobikwik = tvPayMobikwik;
    this.tvPayOther = tvPayOther;
    this.tvPayPaytm = tvPayPaytm;
    this.tvPayPhonepe = tvPayPhonepe;
    this.tvUpiIdValue = tvUpiIdValue;
    this.tvUpiNameValue = tvUpiNameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_completed;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.et_utr;
      EditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      id = R.id.layout_bank;
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_pay_account;
      LinearLayout layoutPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAccount == null) {
        break missingId;
      }

      id = R.id.layout_pay_apps;
      LinearLayout layoutPayApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayApps == null) {
        break missingId;
      }

      id = R.id.layout_upi;
      LinearLayout layoutUpi = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpi == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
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

      id = R.id.tv_bank_ifsc_value;
      TextView tvBankIfscValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankIfscValue == null) {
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

      id = R.id.tv_change_account;
      TextView tvChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_pay_account;
      TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay_mobikwik;
      TextView tvPayMobikwik = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMobikwik == null) {
        break missingId;
      }

      id = R.id.tv_pay_other;
      TextView tvPayOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOther == null) {
        break missingId;
      }

      id = R.id.tv_pay_paytm;
      TextView tvPayPaytm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPaytm == null) {
        break missingId;
      }

      id = R.id.tv_pay_phonepe;
      TextView tvPayPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPhonepe == null) {
        break missingId;
      }

      id = R.id.tv_upi_id_value;
      TextView tvUpiIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiIdValue == null) {
        break missingId;
      }

      id = R.id.tv_upi_name_value;
      TextView tvUpiNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiNameValue == null) {
        break missingId;
      }

      return new ActivityBuyPaymentBinding((RelativeLayout) rootView, btnCancelOrder, btnCompleted, etUtr, layoutBank, layoutBottom, layoutPayAccount, layoutPayApps, layoutUpi, topTitleView, tvAmount, tvBankCardNumberValue, tvBankIfscValue, tvBankNameValue, tvBankPayeeNameValue, tvChangeAccount, tvCountdown, tvPayAccount, tvPayMobikwik, tvPayOther, tvPayPaytm, tvPayPhonepe, tvUpiIdValue, tvUpiNameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
