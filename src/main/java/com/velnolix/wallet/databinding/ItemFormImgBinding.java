/*
 * Binds the item_form_img layout, whose RelativeLayout root holds three image views, one nested
 * LinearLayout and one text. The inflate methods create the tree and pass its root to bind. bind
 * finds the five children in a fixed order and builds the binding only if all are present,
 * otherwise it throws with the resource name of the first one absent.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemFormImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDelect;

  @NonNull
  public final ImageView ivDefaultIcon;

  /**
   * Typed as ImageFilterView from the constraintlayout library, not a plain ImageView. The
   * layout's iv_icon must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final LinearLayout layoutDefaultIcon;

  @NonNull
  public final TextView tvIconName;

  private ItemFormImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDelect,
      @NonNull ImageView ivDefaultIcon, @NonNull ImageFilterView ivIcon,
      @NonNull LinearLayout layoutDefaultIcon, @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.btnDelect = btnDelect;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivIcon = ivIcon;
    this.layoutDefaultIcon = layoutDefaultIcon;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater fit the root's layout parameters to it. Attachment is
    // left to the next step so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_form_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_delect;
      ImageView btnDelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDelect == null) {
        break missingId;
      }

      id = R.id.iv_default_icon;
      ImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // Lookup order decides which id is reported: with btn_delect and iv_default_icon present but
      // iv_icon absent, the error names iv_icon even if later views are missing too.
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_default_icon;
      LinearLayout layoutDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed.
      return new ItemFormImgBinding((RelativeLayout) rootView, btnDelect, ivDefaultIcon, ivIcon,
          layoutDefaultIcon, tvIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
