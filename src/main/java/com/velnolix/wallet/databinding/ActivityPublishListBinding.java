/*
 * Binds the activity_publish_list layout, whose root is a LinearLayout, to typed fields for a
 * title bar, a refresh layout, a RecyclerView and an included empty-state layout. Both inflate
 * overloads end in bind, which looks up each required child by ID in a fixed order. It either
 * builds the binding with every field set or throws, naming the first ID it could not find.
 * Callers then reach the views through the fields and getRoot instead of repeated lookups.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPublishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the binding of the included layout, built by passing the view found under
   * layout_empty to LayoutEmptyViewBinding.bind.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityPublishListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srl, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so parent only supplies layout params; attaching is
    // left to addView, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityPublishListBinding((LinearLayout) rootView, binding_layoutEmpty,
          recyclerView, srl, topTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
