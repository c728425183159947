/*
 * Gives typed, null-checked access to the thirteen child views of the
 * activity_order_sell_amount_error_appeal layout: an amount input, image and video upload
 * controls, a RecyclerView, a VideoView and a title bar. Both inflate overloads inflate that
 * layout and pass its root to bind, which can also take a root inflated elsewhere. bind looks up
 * each child in the order of the constructor's parameters, leaves at the first one absent and
 * throws with its resource name. Only when all thirteen are found does it build the instance.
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

public final class ActivityOrderSellAmountErrorAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLookImage;

  @NonNull
  public final TextView btnLookVideo;

  @NonNull
  public final TextView btnSubmitAppeal;

  /**
   * A LinearLayout despite the btn prefix, so it is handled as a view group, not a text view.
   */
  @NonNull
  public final LinearLayout btnUploadVideo;

  @NonNull
  public final ImageView btnVideoClose;

  /**
   * The only text input here, found under R.id.et_amount; the binding reads and checks nothing in
   * it.
   */
  @NonNull
  public final EditText etAmount;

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
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvUploadImage;

  @NonNull
  public final TextView tvUploadVideo;

  /**
   * The VideoView under R.id.video_view; no video source is set here.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so each instance comes from bind after all thirteen arguments have passed their null
   * checks.
   */
  private ActivityOrderSellAmountErrorAppealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLookImage, @NonNull TextView btnLookVideo,
      @NonNull TextView btnSubmitAppeal, @NonNull LinearLayout btnUploadVideo,
      @NonNull ImageView btnVideoClose, @NonNull EditText etAmount,
      @NonNull FrameLayout layoutVideo, @NonNull RecyclerView rv,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvActualAmount,
      @NonNull TextView tvUploadImage, @NonNull TextView tvUploadVideo,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnLookImage = btnLookImage;
    this.btnLookVideo = btnLookVideo;
    this.btnSubmitAppeal = btnSubmitAppeal;
    this.btnUploadVideo = btnUploadVideo;
    this.btnVideoClose = btnVideoClose;
    this.etAmount = etAmount;
    this.layoutVideo = layoutVideo;
    this.rv = rv;
    this.topTitleView = topTitleView;
    this.tvActualAmount = tvActualAmount;
    this.tvUploadImage = tvUploadImage;
    this.tvUploadVideo = tvUploadVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellAmountErrorAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellAmountErrorAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the layout root is what comes back; a given parent
    // still supplies its layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_order_sell_amount_error_appeal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSellAmountErrorAppealBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the missing view; if
      // et_amount and video_view were both absent, et_amount is checked sooner and is the one
      // reported.
      id = R.id.btn_look_image;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the break.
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

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityOrderSellAmountErrorAppealBinding((LinearLayout) rootView, btnLookImage,
          btnLookVideo, btnSubmitAppeal, btnUploadVideo, btnVideoClose, etAmount, layoutVideo, rv,
          topTitleView, tvActualAmount, tvUploadImage, tvUploadVideo, videoView);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
