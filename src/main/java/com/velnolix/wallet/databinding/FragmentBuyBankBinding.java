/*
 * Gives typed access to the views of the fragment_buy_bank layout: a swipe-refresh list, a radio
 * filter with three choices, and two included sub-layouts. inflate builds the layout and passes
 * its root to bind. bind finds each child by id, in field order, and wraps the two included
 * layouts in their own binding classes before the constructor stores everything. If a lookup
 * fails, bind throws instead of returning a binding.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * Exposes the included layouts as binding objects rather than raw views, so their inner views are
 * reached one level deeper, for example through layoutEmptyView.
 */
public final class FragmentBuyBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the view with id layout_empty_view, not that view itself.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutOptional;

  /**
   * The field name and the binding class differ: the view is looked up by layout_silver_user_view
   * and wrapped with LayoutNoSilverUserViewBinding.
   */
  @NonNull
  public final LayoutNoSilverUserViewBinding layoutSilverUserView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbLargeAmount;

  @NonNull
  public final RadioButton rbSmallAmount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private, so instances come only from bind, after every lookup and both nested binds have
   * finished.
   */
  private FragmentBuyBankBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutOptional,
      @NonNull LayoutNoSilverUserViewBinding layoutSilverUserView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbLargeAmount,
      @NonNull RadioButton rbSmallAmount, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutFilter = layoutFilter;
    this.layoutOptional = layoutOptional;
    this.layoutSilverUserView = layoutSilverUserView;
    this.radioGroup = radioGroup;
    this.rbDefault = rbDefault;
    this.rbLargeAmount = rbLargeAmount;
    this.rbSmallAmount = rbSmallAmount;
    this.recyclerView = recyclerView;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches with addView afterwards. A null parent with
    // attachToParent set to true reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_buy_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several ids are missing, only the first in lookup order is named in the exception.
   */
  @NonNull
  public static FragmentBuyBankBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Runs the nested bind as soon as its root is found. Anything that nested bind throws stops
      // this method before the later ids are checked.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_optional;
      LinearLayout layoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptional == null) {
        break missingId;
      }

      id = R.id.layout_silver_user_view;
      View layoutSilverUserView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSilverUserView == null) {
        break missingId;
      }
      // Same pattern as the empty view: first check that the included root exists, then hand it to
      // the other class's bind.
      LayoutNoSilverUserViewBinding binding_layoutSilverUserView = LayoutNoSilverUserViewBinding.bind(layoutSilverUserView);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_large_amount;
      RadioButton rbLargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbLargeAmount == null) {
        break missingId;
      }

      id = R.id.rb_small_amount;
      RadioButton rbSmallAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbSmallAmount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentBuyBankBinding((FrameLayout) rootView, binding_layoutEmptyView,
          layoutFilter, layoutOptional, binding_layoutSilverUserView, radioGroup, rbDefault,
          rbLargeAmount, rbSmallAmount, recyclerView, srl);
    }
    // Example: if radio_group is absent, id holds R.id.radio_group when the block is left, so its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
