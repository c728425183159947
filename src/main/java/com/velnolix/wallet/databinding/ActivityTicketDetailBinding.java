/*
 * Binds the ticket detail layout, R.layout.activity_ticket_detail, to one holder of typed view
 * references. Either inflate method inflates the layout and passes its root to bind. bind resolves
 * all fifteen required child views by ID before calling the private constructor, so a returned
 * binding never has a null field. When any child is absent, bind stops at the first one and throws
 * with that child's resource name. The root is cast to LinearLayout and returned by getRoot.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.widget.TopTitleView;

public final class ActivityTicketDetailBinding implements ViewBinding {
  /**
   * Only readable through getRoot; it is the view given to bind, so its type is whatever the
   * layout's root is, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAttach;

  @NonNull
  public final LinearLayout btnSendReply;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LinearLayout layoutAttachPreviews;

  @NonNull
  public final LinearLayout layoutChatMessages;

  @NonNull
  public final LinearLayout layoutReplyInput;

  @NonNull
  public final ProgressBar pbDetail;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvClosedBanner;

  @NonNull
  public final TextView tvDetailCategory;

  @NonNull
  public final TextView tvDetailOrderNo;

  @NonNull
  public final TextView tvDetailStatus;

  @NonNull
  public final TextView tvDetailSubmitTime;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Reachable only from bind, which supplies already-verified non-null views; the constructor just
   * stores them.
   */
  private ActivityTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttach, @NonNull LinearLayout btnSendReply,
      @NonNull EditText etReply, @NonNull LinearLayout layoutAttachPreviews,
      @NonNull LinearLayout layoutChatMessages, @NonNull LinearLayout layoutReplyInput,
      @NonNull ProgressBar pbDetail, @NonNull ScrollView scrollContent,
      @NonNull TopTitleView topTitleView, @NonNull TextView tvClosedBanner,
      @NonNull TextView tvDetailCategory, @NonNull TextView tvDetailOrderNo,
      @NonNull TextView tvDetailStatus, @NonNull TextView tvDetailSubmitTime,
      @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnSendReply = btnSendReply;
    this.etReply = etReply;
    this.layoutAttachPreviews = layoutAttachPreviews;
    this.layoutChatMessages = layoutChatMessages;
    this.layoutReplyInput = layoutReplyInput;
    this.pbDetail = pbDetail;
    this.scrollContent = scrollContent;
    this.topTitleView = topTitleView;
    this.tvClosedBanner = tvClosedBanner;
    this.tvDetailCategory = tvDetailCategory;
    this.tvDetailOrderNo = tvDetailOrderNo;
    this.tvDetailStatus = tvDetailStatus;
    this.tvDetailSubmitTime = tvDetailSubmitTime;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no parent layout params; attaching it
   * is left to the caller.
   */
  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and a non-null parent contributes only layout
   * params. Attaching happens through addView when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing child throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed lookup it still names the first view that
    // could not be found.
    int id;
    // Lookups run in the order listed, and a null result breaks out of this labeled block,
    // skipping the constructor. For example, if btn_attach and btn_send_reply are found but
    // et_reply is absent, id holds R.id.et_reply when the break happens and the remaining twelve
    // lookups are skipped.
    missingId: {
      id = R.id.btn_attach;
      // findChildViewById searches only below rootView, through its children and their
      // descendants; the target type is inferred from this variable, so a view of a different
      // class under this ID fails with ClassCastException.
      LinearLayout btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btn_send_reply;
      LinearLayout btnSendReply = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReply == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.layout_attach_previews;
      LinearLayout layoutAttachPreviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachPreviews == null) {
        break missingId;
      }

      id = R.id.layout_chat_messages;
      LinearLayout layoutChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatMessages == null) {
        break missingId;
      }

      id = R.id.layout_reply_input;
      LinearLayout layoutReplyInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyInput == null) {
        break missingId;
      }

      id = R.id.pb_detail;
      ProgressBar pbDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbDetail == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_closed_banner;
      TextView tvClosedBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedBanner == null) {
        break missingId;
      }

      id = R.id.tv_detail_category;
      TextView tvDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCategory == null) {
        break missingId;
      }

      id = R.id.tv_detail_order_no;
      TextView tvDetailOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_detail_status;
      TextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_detail_submit_time;
      TextView tvDetailSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen views are found; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityTicketDetailBinding((LinearLayout) rootView, btnAttach, btnSendReply,
          etReply, layoutAttachPreviews, layoutChatMessages, layoutReplyInput, pbDetail,
          scrollContent, topTitleView, tvClosedBanner, tvDetailCategory, tvDetailOrderNo,
          tvDetailStatus, tvDetailSubmitTime, tvDetailTitle);
    }
    // Reached only through a break; getResourceName yields a name of the form package:id/entry, so
    // a missing pb_detail appears as id/pb_detail in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name rather than being
    // stored as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
