/*
 * Binds the activity_verification_sms layout, whose LinearLayout root holds an EditText, a
 * ConstraintLayout, a TopTitleView and four TextViews. inflate creates the tree and passes its
 * root to bind. bind searches for the seven views in field order and returns a binding only if all
 * of them exist. Otherwise it throws a NullPointerException built from the resource name of the
 * first missing id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityVerificationSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one editable field in this binding; the binding only holds the reference, and reading or
   * checking its text is left to the caller.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ActivityVerificationSmsBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ConstraintLayout layoutContent, @NonNull TopTitleView topTitleView,
      @NonNull TextView tvDone, @NonNull TextView tvMsg, @NonNull TextView tvNoCode,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.layoutContent = layoutContent;
    this.topTitleView = topTitleView;
    this.tvDone = tvDone;
    this.tvMsg = tvMsg;
    this.tvNoCode = tvNoCode;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityVerificationSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order; if et_code and layout_content are found but top_title_view is
      // not, id stays R.id.top_title_view and the four TextViews are never searched.
      id = R.id.et_code;
      // The generic result is cast to EditText by this assignment, so a view with this id of
      // another class throws ClassCastException instead of returning null.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      // Typed as the app's TopTitleView, so the view with this id must be that widget or one of
      // its subclasses.
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_code;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the layout root to be a LinearLayout.
      return new ActivityVerificationSmsBinding((LinearLayout) rootView, etCode, layoutContent,
          topTitleView, tvDone, tvMsg, tvNoCode, tvSend);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
