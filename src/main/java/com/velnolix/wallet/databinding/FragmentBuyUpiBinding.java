/*
 * Wraps the views of the fragment_buy_upi layout so callers read them as typed fields instead of
 * looking them up by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds every required view, wraps the two included sub-layouts in their own binding classes,
 * and fills the final fields through the private constructor. If a view is missing, binding stops
 * with a NullPointerException that names the first absent id, so a binding that is returned has no
 * null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * Instances are created only through bind, so every public field points at a view inside the tree
 * under rootView and stays fixed for the life of the binding.
 */
public final class FragmentBuyUpiBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to FrameLayout, so the layout's top element must be a
   * FrameLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the view found under layout_empty_view, built by LayoutEmptyViewBinding.bind and
   * held in place of the raw view.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutOptional;

  /**
   * Found under the id layout_silver_user_view but wrapped by LayoutNoSilverUserViewBinding; the
   * field name follows the id, not the binding class.
   */
  @NonNull
  public final LayoutNoSilverUserViewBinding layoutSilverUserView;

  @NonNull
  public final NestedScrollView nestedScrollView;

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

  private FragmentBuyUpiBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutOptional,
      @NonNull LayoutNoSilverUserViewBinding layoutSilverUserView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbLargeAmount,
      @NonNull RadioButton rbSmallAmount, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutFilter = layoutFilter;
    this.layoutOptional = layoutOptional;
    this.layoutSilverUserView = layoutSilverUserView;
    this.nestedScrollView = nestedScrollView;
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
  public static FragmentBuyUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply the root's layout
    // parameters, while attaching is left to the check below. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_buy_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyUpiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so the error names only the
      // earliest missing view even when several are absent.
      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any later id is
      // checked.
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
      LayoutNoSilverUserViewBinding binding_layoutSilverUserView = LayoutNoSilverUserViewBinding.bind(layoutSilverUserView);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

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

      return new FragmentBuyUpiBinding((FrameLayout) rootView, binding_layoutEmptyView, layoutFilter,
          layoutOptional, binding_layoutSilverUserView, nestedScrollView, radioGroup, rbDefault,
          rbLargeAmount, rbSmallAmount, recyclerView, srl);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // com.velnolix.wallet:id/srl when the last lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
