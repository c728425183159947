/*
 * Binds a tab item that shows a title, a selection background, an indicator and a badge, all under
 * a FrameLayout root. inflate creates it from R.layout.tab_item_with_badge, and bind resolves the
 * five children in a fixed order. bind returns a binding only when all five are present. The badge
 * is exposed through both a FrameLayout field and a TextView field.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class TabItemWithBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final TextView tabBadge;

  /**
   * Typed as plain View, so any widget class under tab_indicator is accepted; the same holds for
   * tabSelectedBg.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final View tabSelectedBg;

  @NonNull
  public final TextView tabTitle;

  private TabItemWithBadgeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBadge,
      @NonNull TextView tabBadge, @NonNull View tabIndicator, @NonNull View tabSelectedBg,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.tabBadge = tabBadge;
    this.tabIndicator = tabIndicator;
    this.tabSelectedBg = tabSelectedBg;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and receives no container layout
   * params.
   */
  @NonNull
  public static TabItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses it only for layout params. The addView below then attaches
    // the root once, and only when asked.
    View root = inflater.inflate(R.layout.tab_item_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemWithBadgeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run in the order fl_badge, tab_badge, tab_indicator, tab_selected_bg, tab_title, and
    // the first missing view decides the reported id.
    missingId: {
      id = R.id.fl_badge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.tab_badge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_selected_bg;
      View tabSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectedBg == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a non-FrameLayout root throws ClassCastException only after
      // all five views were found.
      return new TabItemWithBadgeBinding((FrameLayout) rootView, flBadge, tabBadge, tabIndicator,
          tabSelectedBg, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tab_indicator throws with "Missing required view with ID:
    // com.velnolix.wallet:id/tab_indicator".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
