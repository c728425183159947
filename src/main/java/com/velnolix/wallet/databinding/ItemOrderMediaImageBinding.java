/*
 * Binds the media image item layout. Either inflate overload builds item_order_media_image, and
 * bind finds its single ImageView under the FrameLayout root, throwing with the view's resource
 * name if that view is absent.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemOrderMediaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedia;

  private ItemOrderMediaImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedia) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens through addView
   * below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemOrderMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMediaImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemOrderMediaImageBinding((FrameLayout) rootView, ivMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package, type and entry of the id, so the message identifies the
    // view exactly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
