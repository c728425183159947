/*
 * Binds the team-center fragment layout: a LinearLayout root with a TextView used as the empty
 * view, a ProgressBar and a RecyclerView named rv. inflate delegates to bind, which resolves the
 * ids in the order empty_view, progress_bar, rv and stops at the first one absent, throwing a
 * NullPointerException that names it. Unlike the other list layouts here, the empty state is a
 * single TextView rather than an included layout with its own binding.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * View binding for the layout file 'fragment_team_center.xml'.
 */
public final class FragmentTeamCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView rather than an include, so callers change its text or visibility directly.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind is the only caller, after all three children are found.
   */
  private FragmentTeamCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_team_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentTeamCenterBinding((LinearLayout) rootView, emptyView, progressBar, rv);
    }
    // Reached only through a break; the failing id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
