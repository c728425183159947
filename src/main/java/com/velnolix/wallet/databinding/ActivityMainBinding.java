/*
 * Binds the main screen's layout to typed fields: a FrameLayout root holding a bottom navigation
 * bar, a floating image, a navigation bar background view and a ViewPager2. inflate builds the
 * tree from activity_main and passes its root to bind. bind looks up the four views by id in a
 * fixed order, and the first id that is not found stops binding with a NullPointerException naming
 * it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnolix.wallet.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so binding a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView ivWalletHomeFloat;

  @NonNull
  public final View navBarBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only through bind, after all four lookups succeed.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView ivWalletHomeFloat,
      @NonNull View navBarBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.ivWalletHomeFloat = ivWalletHomeFloat;
    this.navBarBg = navBarBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a miss, id keeps the value of the failed lookup. For example, when nav_bar_bg is absent,
    // bottom_navigation and iv_wallet_home_float pass, and the message names nav_bar_bg.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.iv_wallet_home_float;
      ImageView ivWalletHomeFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHomeFloat == null) {
        break missingId;
      }

      id = R.id.nav_bar_bg;
      View navBarBg = ViewBindings.findChildViewById(rootView, id);
      if (navBarBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigation, ivWalletHomeFloat,
          navBarBg, viewPager);
    }
    // Turns the numeric id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
