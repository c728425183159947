/*
 * Gives typed access to the views of the activity_ticket_list layout. Both inflate overloads build
 * the view tree and hand its root to bind. bind finds six required views by id and stores them in
 * the holder's final fields, or throws naming the first one that is absent. A caller that already
 * has an inflated tree can call bind directly and skip inflate.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityTicketListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSubmitTicketEmpty;

  @NonNull
  public final FloatingActionButton fabNewTicket;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar pbList;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Private, so bind is the only way to build an instance, and by then every field has been
   * checked non-null.
   */
  private ActivityTicketListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSubmitTicketEmpty, @NonNull FloatingActionButton fabNewTicket,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar pbList,
      @NonNull RecyclerView rvTickets, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.btnSubmitTicketEmpty = btnSubmitTicketEmpty;
    this.fabNewTicket = fabNewTicket;
    this.layoutEmpty = layoutEmpty;
    this.pbList = pbList;
    this.rvTickets = rvTickets;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root instead of the
    // parent, with the parent used only for layout params. When attachToParent is true, the root
    // is added by hand on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If fab_new_ticket and
      // rv_tickets are both absent, the message names fab_new_ticket.
      id = R.id.btn_submit_ticket_empty;
      TextView btnSubmitTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTicketEmpty == null) {
        break missingId;
      }

      id = R.id.fab_new_ticket;
      FloatingActionButton fabNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (fabNewTicket == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.pb_list;
      ProgressBar pbList = ViewBindings.findChildViewById(rootView, id);
      if (pbList == null) {
        break missingId;
      }

      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityTicketListBinding((CoordinatorLayout) rootView, btnSubmitTicketEmpty,
          fabNewTicket, layoutEmpty, pbList, rvTickets, topTitleView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
