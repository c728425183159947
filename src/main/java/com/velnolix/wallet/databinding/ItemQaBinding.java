/*
 * Binds the Q&A item layout, a ConstraintLayout root with a title, a content TextView and a
 * separator View. Either inflate overload builds item_qa and passes its root to bind. bind
 * resolves the three children in order and throws naming the first one absent.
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

import com.velnolix.wallet.R;

public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQaContent;

  @NonNull
  public final TextView tvQaTitle;

  /**
   * A plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Private; bind is the only path to an instance and checks each argument first.
   */
  private ItemQaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQaContent,
      @NonNull TextView tvQaTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvQaContent = tvQaContent;
    this.tvQaTitle = tvQaTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout parameters; attaching is done afterward with addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups pass.
   */
  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view; for example, a
      // missing tv_qa_title skips the v_separator check.
      id = R.id.tv_qa_content;
      TextView tvQaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQaContent == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ItemQaBinding((ConstraintLayout) rootView, tvQaContent, tvQaTitle, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is named, the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
