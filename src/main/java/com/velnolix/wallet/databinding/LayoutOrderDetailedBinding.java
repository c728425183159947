/*
 * Holds typed references to the views of the order-detail layout, so callers reach them through
 * fields instead of repeated id lookups. inflate builds the view tree from
 * R.layout.layout_order_detailed and hands its root to bind. bind searches that tree once for each
 * required id, in a fixed order, and stops at the first id it cannot find. When every view is
 * present, bind passes them all to the private constructor, so a built instance never holds a null
 * field. The root must be a LinearLayout, and it is kept both as the value of getRoot and as
 * layoutItem. Nothing here sets text, visibility or listeners; callers do that after binding.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot
 * without knowing this class.
 */
public final class LayoutOrderDetailedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object in layoutItem, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView despite the btn prefix, like the other btn fields below; this class
   * attaches no click handling to any of them.
   */
  @NonNull
  public final TextView btnBankName;

  @NonNull
  public final TextView btnBankcardNumber;

  @NonNull
  public final TextView btnBankcardOwner;

  @NonNull
  public final TextView btnIfscCode;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnUpi;

  @NonNull
  public final TextView btnUtr;

  /**
   * Row containers like this one are RelativeLayouts, while section containers such as
   * layoutBankInfo, layoutUpiInfo and layoutRemarkSection are LinearLayouts; code that sets
   * LayoutParams on a child must use the matching parent type.
   */
  @NonNull
  public final RelativeLayout layoutAppealReason;

  @NonNull
  public final RelativeLayout layoutAward;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final RelativeLayout layoutBankName;

  @NonNull
  public final RelativeLayout layoutCardNum;

  @NonNull
  public final RelativeLayout layoutCardOwner;

  @NonNull
  public final RelativeLayout layoutFailReason;

  @NonNull
  public final RelativeLayout layoutIfsc;

  @NonNull
  public final LinearLayout layoutImage;

  /**
   * Not looked up by id; bind takes the root itself for this field, because
   * ViewBindings.findChildViewById searches only the root's descendants and would not match the
   * root.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutKycInfo;

  @NonNull
  public final RelativeLayout layoutOrderNo;

  @NonNull
  public final RelativeLayout layoutOrderTime;

  @NonNull
  public final RelativeLayout layoutPayingAmount;

  @NonNull
  public final RelativeLayout layoutPaymentTime;

  @NonNull
  public final RelativeLayout layoutReleaseTime;

  @NonNull
  public final RelativeLayout layoutRemarkRow;

  @NonNull
  public final LinearLayout layoutRemarkSection;

  @NonNull
  public final RelativeLayout layoutSellAmount;

  @NonNull
  public final RelativeLayout layoutSellNumber;

  @NonNull
  public final RelativeLayout layoutUpiIdRow;

  @NonNull
  public final LinearLayout layoutUpiInfo;

  @NonNull
  public final RelativeLayout layoutUtrInfo;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutVoucher;

  /**
   * Plain View dividers, so any view type placed under these ids satisfies the field without a
   * narrower cast.
   */
  @NonNull
  public final View lineBank;

  @NonNull
  public final View linePayment;

  @NonNull
  public final View lineRemark;

  /**
   * Typed only as FrameLayout; if the view under this id is not a FrameLayout or a subclass, bind
   * throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout playerView;

  /**
   * The two RecyclerViews are stored as found; this class sets neither an adapter nor a layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAppealReason;

  @NonNull
  public final TextView tvAppealReasonTxt;

  @NonNull
  public final TextView tvArb;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvFailReasonTxt;

  @NonNull
  public final TextView tvKyc;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayingAmount;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvRemarkReason;

  @NonNull
  public final TextView tvRemarkTxt;

  @NonNull
  public final TextView tvSellAmount;

  private LayoutOrderDetailedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBankName,
      @NonNull TextView btnBankcardNumber, @NonNull TextView btnBankcardOwner,
      @NonNull TextView btnIfscCode, @NonNull TextView btnOrder, @NonNull TextView btnUpi,
      @NonNull TextView btnUtr, @NonNull RelativeLayout layoutAppealReason,
      @NonNull RelativeLayout layoutAward, @NonNull LinearLayout layoutBankInfo,
      @NonNull RelativeLayout layoutBankName, @NonNull RelativeLayout layoutCardNum,
      @NonNull RelativeLayout layoutCardOwner, @NonNull RelativeLayout layoutFailReason,
      @NonNull RelativeLayout layoutIfsc, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutItem, @NonNull RelativeLayout layoutKycInfo,
      @NonNull RelativeLayout layoutOrderNo, @NonNull RelativeLayout layoutOrderTime,
      @NonNull RelativeLayout layoutPayingAmount, @NonNull RelativeLayout layoutPaymentTime,
      @NonNull RelativeLayout layoutReleaseTime, @NonNull RelativeLayout layoutRemarkRow,
      @NonNull LinearLayout layoutRemarkSection, @NonNull RelativeLayout layoutSellAmount,
      @NonNull RelativeLayout layoutSellNumber, @NonNull RelativeLayout layoutUpiIdRow,
      @NonNull LinearLayout layoutUpiInfo, @NonNull RelativeLayout layoutUtrInfo,
      @NonNull LinearLayout layoutVideo, @NonNull LinearLayout layoutVoucher,
      @NonNull View lineBank, @NonNull View linePayment, @NonNull View lineRemark,
      @NonNull FrameLayout playerView, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVoucher, @NonNull TextView tvAmount,
      @NonNull TextView tvAppealReason, @NonNull TextView tvAppealReasonTxt,
      @NonNull TextView tvArb, @NonNull TextView tvAward, @NonNull TextView tvFailReason,
      @NonNull TextView tvFailReasonTxt, @NonNull TextView tvKyc, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayingAmount, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvRemarkReason,
      @NonNull TextView tvRemarkTxt, @NonNull TextView tvSellAmount) {
    // Parameter order, assignment order and the argument order in bind line up one to one; adding
    // a view means adding a field, a parameter, a lookup and an argument, each in the same
    // position.
    this.rootView = rootView;
    this.btnBankName = btnBankName;
    this.btnBankcardNumber = btnBankcardNumber;
    this.btnBankcardOwner = btnBankcardOwner;
    this.btnIfscCode = btnIfscCode;
    this.btnOrder = btnOrder;
    this.btnUpi = btnUpi;
    this.btnUtr = btnUtr;
    this.layoutAppealReason = layoutAppealReason;
    this.layoutAward = layoutAward;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutBankName = layoutBankName;
    this.layoutCardNum = layoutCardNum;
    this.layoutCardOwner = layoutCardOwner;
    this.layoutFailReason = layoutFailReason;
    this.layoutIfsc = layoutIfsc;
    this.layoutImage = layoutImage;
    this.layoutItem = layoutItem;
    this.layoutKycInfo = layoutKycInfo;
    this.layoutOrderNo = layoutOrderNo;
    this.layoutOrderTime = layoutOrderTime;
    this.layoutPayingAmount = layoutPayingAmount;
    this.layoutPaymentTime = layoutPaymentTime;
    this.layoutReleaseTime = layoutReleaseTime;
    this.layoutRemarkRow = layoutRemarkRow;
    this.layoutRemarkSection = layoutRemarkSection;
    this.layoutSellAmount = layoutSellAmount;
    this.layoutSellNumber = layoutSellNumber;
    this.layoutUpiIdRow = layoutUpiIdRow;
    this.layoutUpiInfo = layoutUpiInfo;
    this.layoutUtrInfo = layoutUtrInfo;
    this.layoutVideo = layoutVideo;
    this.layoutVoucher = layoutVoucher;
    this.lineBank = lineBank;
    this.linePayment = linePayment;
    this.lineRemark = lineRemark;
    this.playerView = playerView;
    this.rvImage = rvImage;
    this.rvVoucher = rvVoucher;
    this.tvAmount = tvAmount;
    this.tvAppealReason = tvAppealReason;
    this.tvAppealReasonTxt = tvAppealReasonTxt;
    this.tvArb = tvArb;
    this.tvAward = tvAward;
    this.tvFailReason = tvFailReason;
    this.tvFailReasonTxt = tvFailReasonTxt;
    this.tvKyc = tvKyc;
    this.tvOrderTime = tvOrderTime;
    this.tvPayingAmount = tvPayingAmount;
    this.tvPaymentTime = tvPaymentTime;
    this.tvReleaseTime = tvReleaseTime;
    this.tvRemarkReason = tvRemarkReason;
    this.tvRemarkTxt = tvRemarkTxt;
    this.tvSellAmount = tvSellAmount;
  }

  /**
   * Returns the same LinearLayout that layoutItem holds, which callers add to a parent or set as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root's layout width and height attributes are not
   * turned into LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static LayoutOrderDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static LayoutOrderDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams of the parent's
    // type from the root's layout attributes without adding the view yet.
    View root = inflater.inflate(R.layout.layout_order_detailed, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root; letting the
    // inflater attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root, even when it was attached, so its LinearLayout cast
    // and child lookups run on the right view.
    return bind(root);
  }

  /**
   * Checks ids in field order, so the first absent id decides the error. For example, if both
   * tv_kyc and tv_sell_amount were absent, tv_kyc is checked first and is the one named in the
   * exception.
   */
  @NonNull
  public static LayoutOrderDetailedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; the only normal
    // exit from it is the return at its end.
    missingId: {
      id = R.id.btn_bank_name;
      // Each lookup searches only the descendants of rootView, so an id that sits on the root
      // itself is not found this way.
      TextView btnBankName = ViewBindings.findChildViewById(rootView, id);
      if (btnBankName == null) {
        break missingId;
      }

      id = R.id.btn_bankcard_number;
      TextView btnBankcardNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnBankcardNumber == null) {
        break missingId;
      }

      id = R.id.btn_bankcard_owner;
      TextView btnBankcardOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnBankcardOwner == null) {
        break missingId;
      }

      id = R.id.btn_ifsc_code;
      TextView btnIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (btnIfscCode == null) {
        break missingId;
      }

      id = R.id.btn_order;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_upi;
      TextView btnUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnUpi == null) {
        break missingId;
      }

      id = R.id.btn_utr;
      TextView btnUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnUtr == null) {
        break missingId;
      }

      id = R.id.layout_appeal_reason;
      RelativeLayout layoutAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppealReason == null) {
        break missingId;
      }

      id = R.id.layout_award;
      RelativeLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

      // Containers need their own ids in the layout just as leaf views do, or bind fails on them.
      id = R.id.layout_bank_info;
      LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.layout_bank_name;
      RelativeLayout layoutBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankName == null) {
        break missingId;
      }

      id = R.id.layout_card_num;
      RelativeLayout layoutCardNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNum == null) {
        break missingId;
      }

      id = R.id.layout_card_owner;
      RelativeLayout layoutCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardOwner == null) {
        break missingId;
      }

      id = R.id.layout_fail_reason;
      RelativeLayout layoutFailReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailReason == null) {
        break missingId;
      }

      id = R.id.layout_ifsc;
      RelativeLayout layoutIfsc = ViewBindings.findChildViewById(rootView, id);
      if (layoutIfsc == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The root serves as both this field and the binding's root, so no lookup or null check is
      // needed. A root that is not a LinearLayout throws ClassCastException here, after the
      // earlier lookups have already passed.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_kyc_info;
      RelativeLayout layoutKycInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycInfo == null) {
        break missingId;
      }

      id = R.id.layout_order_no;
      RelativeLayout layoutOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNo == null) {
        break missingId;
      }

      id = R.id.layout_order_time;
      RelativeLayout layoutOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTime == null) {
        break missingId;
      }

      id = R.id.layout_paying_amount;
      RelativeLayout layoutPayingAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayingAmount == null) {
        break missingId;
      }

      id = R.id.layout_payment_time;
      RelativeLayout layoutPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentTime == null) {
        break missingId;
      }

      id = R.id.layout_release_time;
      RelativeLayout layoutReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutReleaseTime == null) {
        break missingId;
      }

      id = R.id.layout_remark_row;
      RelativeLayout layoutRemarkRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkRow == null) {
        break missingId;
      }

      id = R.id.layout_remark_section;
      LinearLayout layoutRemarkSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkSection == null) {
        break missingId;
      }

      id = R.id.layout_sell_amount;
      RelativeLayout layoutSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellAmount == null) {
        break missingId;
      }

      id = R.id.layout_sell_number;
      RelativeLayout layoutSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellNumber == null) {
        break missingId;
      }

      id = R.id.layout_upi_id_row;
      RelativeLayout layoutUpiIdRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiIdRow == null) {
        break missingId;
      }

      id = R.id.layout_upi_info;
      LinearLayout layoutUpiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiInfo == null) {
        break missingId;
      }

      id = R.id.layout_utr_info;
      RelativeLayout layoutUtrInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtrInfo == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_voucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.line_bank;
      View lineBank = ViewBindings.findChildViewById(rootView, id);
      if (lineBank == null) {
        break missingId;
      }

      id = R.id.line_payment;
      View linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscore ids around it; renaming it in the
      // layout also means changing R.id.playerView here.
      id = R.id.playerView;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_voucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_appeal_reason;
      TextView tvAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealReason == null) {
        break missingId;
      }

      id = R.id.tv_appeal_reason_txt;
      TextView tvAppealReasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealReasonTxt == null) {
        break missingId;
      }

      id = R.id.tv_arb;
      TextView tvArb = ViewBindings.findChildViewById(rootView, id);
      if (tvArb == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason_txt;
      TextView tvFailReasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReasonTxt == null) {
        break missingId;
      }

      id = R.id.tv_kyc;
      TextView tvKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvKyc == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_paying_amount;
      TextView tvPayingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayingAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_remark_reason;
      TextView tvRemarkReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkReason == null) {
        break missingId;
      }

      id = R.id.tv_remark_txt;
      TextView tvRemarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTxt == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the one made for
      // layoutItem, so it cannot fail at this point.
      return new LayoutOrderDetailedBinding((LinearLayout) rootView, btnBankName, btnBankcardNumber,
          btnBankcardOwner, btnIfscCode, btnOrder, btnUpi, btnUtr, layoutAppealReason, layoutAward,
          layoutBankInfo, layoutBankName, layoutCardNum, layoutCardOwner, layoutFailReason,
          layoutIfsc, layoutImage, layoutItem, layoutKycInfo, layoutOrderNo, layoutOrderTime,
          layoutPayingAmount, layoutPaymentTime, layoutReleaseTime, layoutRemarkRow,
          layoutRemarkSection, layoutSellAmount, layoutSellNumber, layoutUpiIdRow, layoutUpiInfo,
          layoutUtrInfo, layoutVideo, layoutVoucher, lineBank, linePayment, lineRemark, playerView,
          rvImage, rvVoucher, tvAmount, tvAppealReason, tvAppealReasonTxt, tvArb, tvAward,
          tvFailReason, tvFailReasonTxt, tvKyc, tvOrderTime, tvPayingAmount, tvPaymentTime,
          tvReleaseTime, tvRemarkReason, tvRemarkTxt, tvSellAmount);
    }
    // Reached only through break. getResourceName returns the full name in package:type/entry
    // form, so the message names the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a layout without one of the required
    // ids fails at bind time rather than later, when the field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
