/*
 * Binds the invite share-photos item layout: a LinearLayout root holding five LinearLayout entries
 * for Facebook, more, save photos, Telegram and WhatsApp. inflate builds the view and passes it to
 * bind, and bind can also wrap a view inflated elsewhere. bind looks up the five ids in the order
 * listed and throws a NullPointerException with the name of the first missing id, so every field
 * on a returned instance is non-null.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * View binding for the layout file 'item_invite_share_photos.xml'.
 */
public final class ItemInviteSharePhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each share target is a whole LinearLayout, so changing the visibility of the field hides
   * everything inside that entry as well.
   */
  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutSavePhotos;

  @NonNull
  public final LinearLayout layoutTelegram;

  @NonNull
  public final LinearLayout layoutWhatsApp;

  /**
   * Private; only bind creates instances, once all five entries are found.
   */
  private ItemInviteSharePhotosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutSavePhotos, @NonNull LinearLayout layoutTelegram,
      @NonNull LinearLayout layoutWhatsApp) {
    this.rootView = rootView;
    this.layoutFacebook = layoutFacebook;
    this.layoutMore = layoutMore;
    this.layoutSavePhotos = layoutSavePhotos;
    this.layoutTelegram = layoutTelegram;
    this.layoutWhatsApp = layoutWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteSharePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteSharePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the view is attached by the addView below
    // when asked.
    View root = inflater.inflate(R.layout.item_invite_share_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteSharePhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_facebook;
      LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_save_photos;
      LinearLayout layoutSavePhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavePhotos == null) {
        break missingId;
      }

      id = R.id.layout_telegram;
      LinearLayout layoutTelegram = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelegram == null) {
        break missingId;
      }

      // The field is layoutWhatsApp but the id is layout_whats_app; the lookup goes by id, so the
      // id must match the layout's android:id exactly.
      id = R.id.layout_whats_app;
      LinearLayout layoutWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsApp == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a LinearLayout.
      return new ItemInviteSharePhotosBinding((LinearLayout) rootView, layoutFacebook, layoutMore,
          layoutSavePhotos, layoutTelegram, layoutWhatsApp);
    }
    // id still holds the lookup that failed, and its resource name is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
