/*
 * Gives typed, final references to fourteen views of the activity_order_sell_submit_appeal layout,
 * among them an EditText, a RecyclerView and a VideoView. Either inflate overload builds the view
 * tree from that layout and hands the root to bind. bind resolves each required ID in a fixed
 * order and calls the constructor only when all are present; otherwise it throws, naming the first
 * ID it could not find. The stored references never change after construction.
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

public final class ActivityOrderSellSubmitAppealBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLookImage;

  @NonNull
  public final TextView btnLookVideo;

  @NonNull
  public final TextView btnSubmitAppeal;

  /**
   * Typed as LinearLayout, so the view with ID btn_upload_video must be a LinearLayout or a
   * subclass, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout btnUploadVideo;

  @NonNull
  public final ImageView btnVideoClose;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout layoutAmountError;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUploadImage;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final VideoView videoView;

  /**
   * Reached only from bind, after every lookup has returned a non-null view; the argument order
   * matches the lookup order there.
   */
  private ActivityOrderSellSubmitAppealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLookImage, @NonNull TextView btnLookVideo,
      @NonNull TextView btnSubmitAppeal, @NonNull LinearLayout btnUploadVideo,
      @NonNull ImageView btnVideoClose, @NonNull EditText etReason,
      @NonNull LinearLayout layoutAmountError, @NonNull FrameLayout layoutVideo,
      @NonNull RecyclerView rv, @NonNull TopTitleView topTitleView, @NonNull TextView tvReason,
      @NonNull TextView tvUploadImage, @NonNull TextView tvUploadVideo,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnLookImage = btnLookImage;
    this.btnLookVideo = btnLookVideo;
    this.btnSubmitAppeal = btnSubmitAppeal;
    this.btnUploadVideo = btnUploadVideo;
    this.btnVideoClose = btnVideoClose;
    this.etReason = etReason;
    this.layoutAmountError = layoutAmountError;
    this.layoutVideo = layoutVideo;
    this.rv = rv;
    this.topTitleView = topTitleView;
    this.tvReason = tvReason;
    this.tvUploadImage = tvUploadImage;
    this.tvUploadVideo = tvUploadVideo;
    this.videoView = videoView;
  }

  /**
   * Returns the stored root itself, so changes to its place in a view tree also move every view
   * the fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSellSubmitAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes have no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSellSubmitAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent is used only to build the root's LayoutParams,
    // and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_order_sell_submit_appeal, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException;
    // if bind then fails, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source as long as it is a LinearLayout containing every required ID.
   * Each lookup searches below rootView, and a view of the wrong class under a required ID fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityOrderSellSubmitAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed and skips
    // straight past the return.
    missingId: {
      id = R.id.btn_look_image;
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

      id = R.id.et_reason;
      // The EditText is only found here; reading or checking its text is left to whoever holds the
      // binding.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException even though all lookups succeeded.
      return new ActivityOrderSellSubmitAppealBinding((LinearLayout) rootView, btnLookImage,
          btnLookVideo, btnSubmitAppeal, btnUploadVideo, btnVideoClose, etReason,
          layoutAmountError, layoutVideo, rv, topTitleView, tvReason, tvUploadImage, tvUploadVideo,
          videoView);
    }
    // Reached only through a break. For example, a missing video_view gives "Missing required view
    // with ID: com.velnolix.wallet:id/video_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract, so no caller ever receives null or an object with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
