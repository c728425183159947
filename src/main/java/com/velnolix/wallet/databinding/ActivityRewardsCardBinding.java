/*
 * Binds the rewards card layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which finds a tab layout, a title bar and a ViewPager2 by ID and wraps them with the
 * LinearLayout root, or throws NullPointerException naming the first ID not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityRewardsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRewardsCardBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TopTitleView topTitleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topTitleView = topTitleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have no parent to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root; when
    // attachToParent is true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rewards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried; if both tabLayout and
    // view_pager are absent, tabLayout is reported because it is checked first.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRewardsCardBinding((LinearLayout) rootView, tabLayout, topTitleView,
          viewPager);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
