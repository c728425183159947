/*
 * Binds the fragment_benefits_invite layout, keeping its LinearLayout root plus a required
 * TextView child and a required LinearLayout child. Both inflate overloads end in bind, so a
 * layout missing either id fails with the same NullPointerException naming it.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class FragmentBenefitsInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInvitationData;

  /**
   * Typed as a LinearLayout, so the view with this id must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout btnInvite;

  private FragmentBenefitsInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInvitationData, @NonNull LinearLayout btnInvite) {
    this.rootView = rootView;
    this.btnInvitationData = btnInvitationData;
    this.btnInvite = btnInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true; the
    // binding's root is always the inflated view, never parent.
    View root = inflater.inflate(R.layout.fragment_benefits_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_invitation_data;
      TextView btnInvitationData = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitationData == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      return new FragmentBenefitsInviteBinding((LinearLayout) rootView, btnInvitationData,
          btnInvite);
    }
    // Reached only after a break; id then holds the failing id, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
