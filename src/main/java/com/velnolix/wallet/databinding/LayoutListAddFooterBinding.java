/*
 * Binds a layout rooted in a NestedScrollView that holds a LinearLayout container, a nested footer
 * binding and a RecyclerView. inflate inflates the resource detached, adds it to a parent only on
 * request, and passes the root to bind. bind looks each required child up by id in a fixed order.
 * It either returns a binding holding all three or throws, naming the first one that is missing.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class LayoutListAddFooterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ItemFooterMoreBinding layoutEmptyMore;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutListAddFooterBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutContainer, @NonNull ItemFooterMoreBinding layoutEmptyMore,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutEmptyMore = layoutEmptyMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListAddFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListAddFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that inflate returns this layout's own root rather than the
    // parent, which bind needs. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_list_add_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListAddFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_container;
      // findChildViewById searches only the root's descendants. It returns null rather than
      // throwing when no view has the id.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_empty_more;
      View layoutEmptyMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMore == null) {
        break missingId;
      }
      // The found view is handed to ItemFooterMoreBinding.bind, so this field exposes a nested
      // binding rather than a raw View.
      ItemFooterMoreBinding binding_layoutEmptyMore = ItemFooterMoreBinding.bind(layoutEmptyMore);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a NestedScrollView throws
      // ClassCastException.
      return new LayoutListAddFooterBinding((NestedScrollView) rootView, layoutContainer,
          binding_layoutEmptyMore, recyclerView);
    }
    // For example, if layout_container is found but layout_empty_more is not, id still holds
    // R.id.layout_empty_more. The message then ends with that resource's full name, and
    // recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
