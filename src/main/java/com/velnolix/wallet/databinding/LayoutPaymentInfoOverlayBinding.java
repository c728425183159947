/*
 * Binds the views of the layout_payment_info_overlay layout, whose root is a MaterialCardView, to
 * typed public fields. Most fields fall into six groups named by suffix (Account, Amount, Bank,
 * Ifsc, Name, PaymentMethod), each with a btnCopy TextView, a row LinearLayout, a tvLabel TextView
 * and a tvValue TextView. The rest are tvClose, tvOverlayCountdown, tvTitle, layoutDragArea and
 * cardOverlay. inflate produces a detached root and passes it to bind. bind requires all
 * twenty-eight child ids, checks them in field-name order and throws on the first one absent, so
 * callers can use every field without null checks.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velnolix.wallet.R;

public final class LayoutPaymentInfoOverlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. cardOverlay refers to this same view.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as TextView, and bind assigns whatever view has the id btn_copy_account. If the
   * layout gives that id to a view of an unrelated type, the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnCopyAccount;

  @NonNull
  public final TextView btnCopyAmount;

  @NonNull
  public final TextView btnCopyBank;

  @NonNull
  public final TextView btnCopyIfsc;

  @NonNull
  public final TextView btnCopyName;

  @NonNull
  public final TextView btnCopyPaymentMethod;

  /**
   * Not a child view but the root card itself, so changes made through this field and through
   * getRoot reach the same object.
   */
  @NonNull
  public final MaterialCardView cardOverlay;

  @NonNull
  public final RelativeLayout layoutDragArea;

  /**
   * Each row is checked separately from its label, value and copy view. A layout must keep all
   * four ids in every group for bind to succeed.
   */
  @NonNull
  public final LinearLayout rowAccount;

  @NonNull
  public final LinearLayout rowAmount;

  @NonNull
  public final LinearLayout rowBank;

  @NonNull
  public final LinearLayout rowIfsc;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowPaymentMethod;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLabelAccount;

  @NonNull
  public final TextView tvLabelAmount;

  @NonNull
  public final TextView tvLabelBank;

  @NonNull
  public final TextView tvLabelIfsc;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelPaymentMethod;

  /**
   * Bound like any other TextView. bind sets no text here, so whoever holds this binding supplies
   * the content.
   */
  @NonNull
  public final TextView tvOverlayCountdown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueAccount;

  @NonNull
  public final TextView tvValueAmount;

  @NonNull
  public final TextView tvValueBank;

  @NonNull
  public final TextView tvValueIfsc;

  @NonNull
  public final TextView tvValueName;

  @NonNull
  public final TextView tvValuePaymentMethod;

  /**
   * Private. bind passes the thirty arguments in declaration order, so adding a view means
   * changing the field, this parameter list, the assignment and the call in bind together.
   */
  private LayoutPaymentInfoOverlayBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnCopyAccount, @NonNull TextView btnCopyAmount,
      @NonNull TextView btnCopyBank, @NonNull TextView btnCopyIfsc,
      @NonNull TextView btnCopyName, @NonNull TextView btnCopyPaymentMethod,
      @NonNull MaterialCardView cardOverlay, @NonNull RelativeLayout layoutDragArea,
      @NonNull LinearLayout rowAccount, @NonNull LinearLayout rowAmount,
      @NonNull LinearLayout rowBank, @NonNull LinearLayout rowIfsc, @NonNull LinearLayout rowName,
      @NonNull LinearLayout rowPaymentMethod, @NonNull TextView tvClose,
      @NonNull TextView tvLabelAccount, @NonNull TextView tvLabelAmount,
      @NonNull TextView tvLabelBank, @NonNull TextView tvLabelIfsc, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelPaymentMethod, @NonNull TextView tvOverlayCountdown,
      @NonNull TextView tvTitle, @NonNull TextView tvValueAccount, @NonNull TextView tvValueAmount,
      @NonNull TextView tvValueBank, @NonNull TextView tvValueIfsc, @NonNull TextView tvValueName,
      @NonNull TextView tvValuePaymentMethod) {
    this.rootView = rootView;
    this.btnCopyAccount = btnCopyAccount;
    this.btnCopyAmount = btnCopyAmount;
    this.btnCopyBank = btnCopyBank;
    this.btnCopyIfsc = btnCopyIfsc;
    this.btnCopyName = btnCopyName;
    this.btnCopyPaymentMethod = btnCopyPaymentMethod;
    this.cardOverlay = cardOverlay;
    this.layoutDragArea = layoutDragArea;
    this.rowAccount = rowAccount;
    this.rowAmount = rowAmount;
    this.rowBank = rowBank;
    this.rowIfsc = rowIfsc;
    this.rowName = rowName;
    this.rowPaymentMethod = rowPaymentMethod;
    this.tvClose = tvClose;
    this.tvLabelAccount = tvLabelAccount;
    this.tvLabelAmount = tvLabelAmount;
    this.tvLabelBank = tvLabelBank;
    this.tvLabelIfsc = tvLabelIfsc;
    this.tvLabelName = tvLabelName;
    this.tvLabelPaymentMethod = tvLabelPaymentMethod;
    this.tvOverlayCountdown = tvOverlayCountdown;
    this.tvTitle = tvTitle;
    this.tvValueAccount = tvValueAccount;
    this.tvValueAmount = tvValueAmount;
    this.tvValueBank = tvValueBank;
    this.tvValueIfsc = tvValueIfsc;
    this.tvValueName = tvValueName;
    this.tvValuePaymentMethod = tvValuePaymentMethod;
  }

  /**
   * Returns the MaterialCardView type rather than View, so callers can use card methods without
   * casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentInfoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand overload that passes a null parent and false. The root gets no parent layout
    // parameters and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout parameters. When
    // attachToParent is true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_info_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Takes a root that is already inflated, such as one from the inflate overloads, and checks it.
   * It creates no views and changes nothing in the hierarchy.
   */
  @NonNull
  public static LayoutPaymentInfoOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. A null result breaks out to the throw and no later lookup runs,
    // so only the first missing id in this order is reported.
    missingId: {
      id = R.id.btn_copy_account;
      TextView btnCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccount == null) {
        break missingId;
      }

      id = R.id.btn_copy_amount;
      TextView btnCopyAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAmount == null) {
        break missingId;
      }

      id = R.id.btn_copy_bank;
      TextView btnCopyBank = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyBank == null) {
        break missingId;
      }

      id = R.id.btn_copy_ifsc;
      TextView btnCopyIfsc = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyIfsc == null) {
        break missingId;
      }

      id = R.id.btn_copy_name;
      TextView btnCopyName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyName == null) {
        break missingId;
      }

      id = R.id.btn_copy_payment_method;
      TextView btnCopyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPaymentMethod == null) {
        break missingId;
      }

      // No lookup and no change to id. The root must itself be a MaterialCardView, or this cast
      // throws ClassCastException while id still names btn_copy_payment_method.
      MaterialCardView cardOverlay = (MaterialCardView) rootView;

      // layoutDragArea is the only RelativeLayout field. The remaining lookups follow field-name
      // order from row_account to tv_value_payment_method.
      id = R.id.layout_drag_area;
      RelativeLayout layoutDragArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragArea == null) {
        break missingId;
      }

      id = R.id.row_account;
      LinearLayout rowAccount = ViewBindings.findChildViewById(rootView, id);
      if (rowAccount == null) {
        break missingId;
      }

      id = R.id.row_amount;
      LinearLayout rowAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowAmount == null) {
        break missingId;
      }

      id = R.id.row_bank;
      LinearLayout rowBank = ViewBindings.findChildViewById(rootView, id);
      if (rowBank == null) {
        break missingId;
      }

      id = R.id.row_ifsc;
      LinearLayout rowIfsc = ViewBindings.findChildViewById(rootView, id);
      if (rowIfsc == null) {
        break missingId;
      }

      id = R.id.row_name;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.row_payment_method;
      LinearLayout rowPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_label_account;
      TextView tvLabelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccount == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      TextView tvLabelAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_bank;
      TextView tvLabelBank = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBank == null) {
        break missingId;
      }

      id = R.id.tv_label_ifsc;
      TextView tvLabelIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIfsc == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_payment_method;
      TextView tvLabelPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_overlay_countdown;
      TextView tvOverlayCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_account;
      TextView tvValueAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAccount == null) {
        break missingId;
      }

      id = R.id.tv_value_amount;
      TextView tvValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAmount == null) {
        break missingId;
      }

      id = R.id.tv_value_bank;
      TextView tvValueBank = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBank == null) {
        break missingId;
      }

      id = R.id.tv_value_ifsc;
      TextView tvValueIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvValueIfsc == null) {
        break missingId;
      }

      id = R.id.tv_value_name;
      TextView tvValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      id = R.id.tv_value_payment_method;
      TextView tvValuePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePaymentMethod == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. rootView and cardOverlay receive the
      // same cast root.
      return new LayoutPaymentInfoOverlayBinding((MaterialCardView) rootView, btnCopyAccount,
          btnCopyAmount, btnCopyBank, btnCopyIfsc, btnCopyName, btnCopyPaymentMethod, cardOverlay,
          layoutDragArea, rowAccount, rowAmount, rowBank, rowIfsc, rowName, rowPaymentMethod,
          tvClose, tvLabelAccount, tvLabelAmount, tvLabelBank, tvLabelIfsc, tvLabelName,
          tvLabelPaymentMethod, tvOverlayCountdown, tvTitle, tvValueAccount, tvValueAmount,
          tvValueBank, tvValueIfsc, tvValueName, tvValuePaymentMethod);
    }
    // For example, if tv_label_ifsc is absent, the lookups before it succeed and the break leaves
    // id at R.id.tv_label_ifsc. The message then ends with that id in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
