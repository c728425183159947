/*
 * Binds the publish item layout, whose ConstraintLayout root holds an AgentWebView, two TextViews
 * and a plain View. Either inflate overload builds item_publish and hands the root to bind. bind
 * finds the four children in order and throws with the resource name of the first one absent.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.just.agentweb.AgentWebView;
import com.velnolix.wallet.R;

public final class ItemPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AgentWebView, not TextView, so content goes through the web view's own API.
   */
  @NonNull
  public final AgentWebView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View viewItem;

  private ItemPublishBinding(@NonNull ConstraintLayout rootView, @NonNull AgentWebView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewItem) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the root; addView attaches it only when attachToParent
   * is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup whose view has a different class than its declared type fails at the assignment with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ItemPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found; for example, a missing tv_title stops binding before view_item is checked.
      id = R.id.tv_content;
      AgentWebView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPublishBinding((ConstraintLayout) rootView, tvContent, tvTime, tvTitle,
          viewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
