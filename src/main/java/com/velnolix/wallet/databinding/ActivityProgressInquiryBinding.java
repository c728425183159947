/*
 * Typed view references for the activity_progress_inquiry layout: a title view, a
 * SmartRefreshLayout, a RecyclerView and an empty-state section. inflate always ends in bind,
 * which finds the four views under the root. bind returns a binding only when all four exist;
 * otherwise it throws, naming the first absent id. The empty-state view is wrapped in its own
 * LayoutEmptyViewBinding, so callers reach its children through that nested binding.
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

public final class ActivityProgressInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; its root is the view with id layout_empty.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TopTitleView topTitleView;

  private ActivityProgressInquiryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityProgressInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand, so bind gets the layout root rather
    // than parent. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_progress_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressInquiryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the other lookups, so any
      // failure there comes ahead of the checks for recyclerView, srl and top_title_view.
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

      // Reached only when all four lookups have succeeded; the root is cast to LinearLayout here,
      // so the layout root must be that class.
      return new ActivityProgressInquiryBinding((LinearLayout) rootView, binding_layoutEmpty,
          recyclerView, srl, topTitleView);
    }
    // id still holds the lookup that failed, for example R.id.srl when only the refresh layout is
    // absent, and getResourceName turns it into its package-qualified id/srl name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
