/*
 * Wraps the activity_guild_item layout, whose root is a ScrollView, in an object with fields for a
 * LinearLayout, an ImageView and the scroll view. bind looks up only two children by ID; the
 * scrollView field is the root itself, so scrollView and getRoot return the same object. A missing
 * child makes bind throw NullPointerException naming its ID.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ActivityGuildItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView guideImage;

  /**
   * Same object as rootView; no separate lookup fills it.
   */
  @NonNull
  public final ScrollView scrollView;

  private ActivityGuildItemBinding(@NonNull ScrollView rootView, @NonNull LinearLayout container,
      @NonNull ImageView guideImage, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.guideImage = guideImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guild_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check; if the root
      // is not a ScrollView, this cast throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityGuildItemBinding((ScrollView) rootView, container, guideImage, scrollView);
    }
    // Reached only when container or guide_image is absent; id names whichever lookup broke out
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
