/*
 * Binds the item_invite_download_app layout, a LinearLayout root with six children: one image, two
 * layout groups and three texts. The inflate methods create the tree from that layout and pass its
 * root to bind, which finds each child by id in order and only then builds the binding. It looks
 * up the same six ids with the same types as ItemInviteRegisterBinding and differs only in the
 * layout it inflates, so both expose fields of the same names and types.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class ItemInviteDownloadAppBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the cast in bind means the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteFriendsRegisterWebDot;

  @NonNull
  public final LinearLayout layoutInviteFriendsRegisterWebTips1;

  @NonNull
  public final RelativeLayout layoutInviteRegister;

  @NonNull
  public final TextView tvInviteFriendsRegisterWebTipsTxt;

  @NonNull
  public final TextView tvInviteRegisterLink;

  @NonNull
  public final TextView tvInviteRegisterTxt;

  private ItemInviteDownloadAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInviteFriendsRegisterWebDot,
      @NonNull LinearLayout layoutInviteFriendsRegisterWebTips1,
      @NonNull RelativeLayout layoutInviteRegister,
      @NonNull TextView tvInviteFriendsRegisterWebTipsTxt,
      @NonNull TextView tvInviteRegisterLink, @NonNull TextView tvInviteRegisterTxt) {
    this.rootView = rootView;
    this.ivInviteFriendsRegisterWebDot = ivInviteFriendsRegisterWebDot;
    this.layoutInviteFriendsRegisterWebTips1 = layoutInviteFriendsRegisterWebTips1;
    this.layoutInviteRegister = layoutInviteRegister;
    this.tvInviteFriendsRegisterWebTipsTxt = tvInviteFriendsRegisterWebTipsTxt;
    this.tvInviteRegisterLink = tvInviteRegisterLink;
    this.tvInviteRegisterTxt = tvInviteRegisterTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters from a
    // container; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_download_app, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDownloadAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to the id just tried, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.iv_invite_friends_register_web_dot;
      ImageView ivInviteFriendsRegisterWebDot = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriendsRegisterWebDot == null) {
        break missingId;
      }

      id = R.id.layout_invite_friends_register_web_tips1;
      // A view with this id that is not a LinearLayout makes this assignment throw
      // ClassCastException instead of reaching the null check.
      LinearLayout layoutInviteFriendsRegisterWebTips1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteFriendsRegisterWebTips1 == null) {
        break missingId;
      }

      id = R.id.layout_invite_register;
      RelativeLayout layoutInviteRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteRegister == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_register_web_tips_txt;
      TextView tvInviteFriendsRegisterWebTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsRegisterWebTipsTxt == null) {
        break missingId;
      }

      id = R.id.tv_invite_register_link;
      TextView tvInviteRegisterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRegisterLink == null) {
        break missingId;
      }

      id = R.id.tv_invite_register_txt;
      TextView tvInviteRegisterTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRegisterTxt == null) {
        break missingId;
      }

      return new ItemInviteDownloadAppBinding((LinearLayout) rootView,
          ivInviteFriendsRegisterWebDot, layoutInviteFriendsRegisterWebTips1, layoutInviteRegister,
          tvInviteFriendsRegisterWebTipsTxt, tvInviteRegisterLink, tvInviteRegisterTxt);
    }
    // getResourceName gives a name of the form package:type/entry. If both tv_invite_register_link
    // and tv_invite_register_txt are missing, the message ends in id/tv_invite_register_link,
    // since the earlier of the two is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
