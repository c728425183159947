/*
 * Wraps the activity_activities_details layout in a typed holder. inflate() builds the view tree
 * and defers to bind(), which finds the title bar, two text views and a WebView by ID and keeps
 * them in final fields. Lookups run in a fixed order and stop at the first absent view. That
 * view's resource name is then reported in a NullPointerException instead of a partly filled
 * binding being returned.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityActivitiesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Kept as the platform WebView; any content loading or settings are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityActivitiesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvActivityTime,
      @NonNull TextView tvActivityTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.topTitleView = topTitleView;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back standalone without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are derived from it; attaching is done by
    // hand afterward, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activities_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitiesDetailsBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID so the failure path after the block can name exactly the
    // view that was missing.
    int id;
    missingId: {
      // The order of these four lookups decides which ID is reported when several are absent. If
      // both tv_activity_time and webView are missing, only tv_activity_time is named.
      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view is a LinearLayout.
      return new ActivityActivitiesDetailsBinding((LinearLayout) rootView, topTitleView,
          tvActivityTime, tvActivityTitle, webView);
    }
    // Converts the stored ID to its resource name for the message; unknown IDs make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
