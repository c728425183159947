/*
 * Binds the activity_update_nick layout, which has a LinearLayout root, to an EditText, a
 * TopTitleView and three TextViews. inflate creates the tree and forwards its root to bind. bind
 * checks each id in turn and either builds the holder or throws a NullPointerException naming the
 * first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityUpdateNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvNickWarm;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, and called only from bind once every view has been located, so each field is
   * non-null.
   */
  private ActivityUpdateNickBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvNickWarm, @NonNull TextView tvSubmit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.topTitleView = topTitleView;
    this.tvNickWarm = tvNickWarm;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the method returns the layout root; the explicit addView that follows
    // depends on parent being non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNickBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in this order. If et_nick is absent, the error names et_nick even when tv_tips
      // is missing too.
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_nick_warm;
      TextView tvNickWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvNickWarm == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ActivityUpdateNickBinding((LinearLayout) rootView, etNick, topTitleView,
          tvNickWarm, tvSubmit, tvTips);
    }
    // getResourceName yields the full resource name of the failed id; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
