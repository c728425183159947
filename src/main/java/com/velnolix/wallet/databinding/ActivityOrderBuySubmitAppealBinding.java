/*
 * Gives typed, null-checked access to the eighteen child views of the
 * activity_order_buy_submit_appeal layout, from text inputs and upload controls to a RecyclerView
 * and a VideoView. Both inflate overloads inflate that layout and pass its root to bind, which can
 * also take a root inflated elsewhere. bind looks up each child by id in the same order as the
 * constructor's parameters, leaves at the first one absent and throws with its resource name. Only
 * when all eighteen are found does it build the instance. The fields are final and public, so
 * callers read the views directly, and nothing here changes them.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityOrderBuySubmitAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLookImage;

  @NonNull
  public final TextView btnLookVideo;

  @NonNull
  public final TextView btnSubmitAppeal;

  /**
   * Held as a LinearLayout although its name starts with btn, so code that treats it as a TextView
   * will not compile.
   */
  @NonNull
  public final LinearLayout btnUploadVideo;

  @NonNull
  public final ImageView btnVideoClose;

  @NonNull
  public final EditText etActualPaidAmount;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etUtr;

  /**
   * A LinearLayout group found under R.id.layout_amount_error; the binding only holds it and sets
   * no visibility on it.
   */
  @NonNull
  public final LinearLayout layoutAmountError;

  @NonNull
  public final FrameLayout layoutVideo;

  /**
   * The RecyclerView under R.id.rv; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvActualPaidAmount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUploadImage;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final TextView tvUtr;

  /**
   * The VideoView under R.id.video_view; the binding sets no video source on it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so each instance comes from bind, which has null-checked all eighteen arguments
   * before calling it.
   */
  private ActivityOrderBuySubmitAppealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLookImage, @NonNull TextView btnLookVideo,
      @NonNull TextView btnSubmitAppeal, @NonNull LinearLayout btnUploadVideo,
      @NonNull ImageView btnVideoClose, @NonNull EditText etActualPaidAmount,
      @NonNull EditText etReason, @NonNull EditText etUtr, @NonNull LinearLayout layoutAmountError,
      @NonNull FrameLayout layoutVideo, @NonNull RecyclerView rv,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvActualPaidAmount,
      @NonNull TextView tvReason, @NonNull TextView tvUploadImage, @NonNull TextView tvUploadVideo,
      @NonNull TextView tvUtr, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnLookImage = btnLookImage;
    this.btnLookVideo = btnLookVideo;
    this.btnSubmitAppeal = btnSubmitAppeal;
    this.btnUploadVideo = btnUploadVideo;
    this.btnVideoClose = btnVideoClose;
    this.etActualPaidAmount = etActualPaidAmount;
    this.etReason = etReason;
    this.etUtr = etUtr;
    this.layoutAmountError = layoutAmountError;
    this.layoutVideo = layoutVideo;
    this.rv = rv;
    this.topTitleView = topTitleView;
    this.tvActualPaidAmount = tvActualPaidAmount;
    this.tvReason = tvReason;
    this.tvUploadImage = tvUploadImage;
    this.tvUploadVideo = tvUploadVideo;
    this.tvUtr = tvUtr;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBuySubmitAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuySubmitAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case, so the returned view is the layout root; a
    // given parent still supplies its layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_order_buy_submit_appeal, parent, false);
    if (attachToParent) {
      // With attachToParent true this needs a non-null parent; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBuySubmitAppealBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the missing view; if
      // both et_reason and tv_utr were absent, et_reason is checked first and is the one reported.
      id = R.id.btn_look_image;
      // findChildViewById's result is cast to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException instead of taking the break.
      TextView btnLookImage = ViewBindings.findChildViewById(rootView, id);
      if (btnLookImage == null) {
        break missingId;
      }

      id = R.id.btn_look_video;
      TextView btnLookVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnLookVideo == null) {
        break missingId;
      }

      id = R.id.btn_submit_appeal;
      TextView btnSubmitAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAppeal == null) {
        break missingId;
      }

      id = R.id.btn_upload_video;
      LinearLayout btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
        break missingId;
      }

      id = R.id.btn_video_close;
      ImageView btnVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoClose == null) {
        break missingId;
      }

      id = R.id.et_actual_paid_amount;
      EditText etActualPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (etActualPaidAmount == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_utr;
      EditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      id = R.id.layout_amount_error;
      LinearLayout layoutAmountError = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountError == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_actual_paid_amount;
      TextView tvActualPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      id = R.id.tv_upload_video;
      TextView tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_utr;
      TextView tvUtr = ViewBindings.findChildViewById(rootView, id);
      if (tvUtr == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityOrderBuySubmitAppealBinding((LinearLayout) rootView, btnLookImage,
          btnLookVideo, btnSubmitAppeal, btnUploadVideo, btnVideoClose, etActualPaidAmount,
          etReason, etUtr, layoutAmountError, layoutVideo, rv, topTitleView, tvActualPaidAmount,
          tvReason, tvUploadImage, tvUploadVideo, tvUtr, videoView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
