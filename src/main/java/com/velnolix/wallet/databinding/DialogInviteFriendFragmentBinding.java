/*
 * Binds the invite-friend dialog layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up eleven children by id and either builds the
 * binding or throws, naming the first id it could not find. Three of those children are included
 * layouts, so bind wraps each one in its own item binding class instead of exposing the raw view.
 * Callers then reach views through the public final fields and reach the root through getRoot.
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

/**
 * A view binding class for the `dialog_invite_friend_fragment.xml` layout.
 */
public final class DialogInviteFriendFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnDownloadApp;
    @NonNull
    public final TextView btnInviteRegister;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * Holds the binding of the included view with id layout_download, and its own fields reach the
     * views inside it; layoutRegister and layoutShare follow the same pattern for layout_register
     * and layout_share.
     */
    @NonNull
    public final ItemInviteDownloadAppBinding layoutDownload;
    @NonNull
    public final RelativeLayout layoutPhotosBg;
    @NonNull
    public final ItemInviteRegisterBinding layoutRegister;
    @NonNull
    public final ItemInviteSharePhotosBinding layoutShare;
    @NonNull
    public final TextView tvInviteCode;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view,
     * so each field is set once and is never null afterwards.
     */
    private DialogInviteFriendFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnDownloadApp, @NonNull TextView btnInviteRegister,
            @NonNull TextView btnShare, @NonNull ImageView ivClose,
            @NonNull ImageView ivQrCode, @NonNull LinearLayout layoutBottom,
            @NonNull ItemInviteDownloadAppBinding layoutDownload,
            @NonNull RelativeLayout layoutPhotosBg,
            @NonNull ItemInviteRegisterBinding layoutRegister,
            @NonNull ItemInviteSharePhotosBinding layoutShare, @NonNull TextView tvInviteCode) {
        this.rootView = rootView;
        this.btnDownloadApp = btnDownloadApp;
        this.btnInviteRegister = btnInviteRegister;
        this.btnShare = btnShare;
        this.ivClose = ivClose;
        this.ivQrCode = ivQrCode;
        this.layoutBottom = layoutBottom;
        this.layoutDownload = layoutDownload;
        this.layoutPhotosBg = layoutPhotosBg;
        this.layoutRegister = layoutRegister;
        this.layoutShare = layoutShare;
        this.tvInviteCode = tvInviteCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInviteFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the root with no parent, so it gets no layout parameters from a container and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can use it to build the
        // root's layout parameters without adding the root; attachment, if asked for, happens
        // next. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_invite_friend_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required ids in a fixed order and stops at the first one that is missing. For
     * example, if btnShare is absent, id still holds R.id.btnShare when the nested ifs fall
     * through, so the message names btnShare and the later ids are never searched.
     */
    public static DialogInviteFriendFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored in id before its lookup, which is what lets the code after the
            // labeled block report the view that failed.
            id = R.id.btnDownloadApp;
            TextView btnDownloadApp = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadApp != null) {
                id = R.id.btnInviteRegister;
                TextView btnInviteRegister = ViewBindings.findChildViewById(rootView, id);
                if (btnInviteRegister != null) {
                    id = R.id.btnShare;
                    TextView btnShare = ViewBindings.findChildViewById(rootView, id);
                    if (btnShare != null) {
                        id = R.id.ivClose;
                        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                        if (ivClose != null) {
                            id = R.id.iv_qr_code;
                            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
                            if (ivQrCode != null) {
                                id = R.id.layout_bottom;
                                LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                                if (layoutBottom != null) {
                                    id = R.id.layout_download;
                                    View layoutDownload = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutDownload != null) {
                                        // The included view is wrapped as soon as it is found,
                                        // before layout_photos_bg is searched, so a failure inside
                                        // this nested bind ends the whole call before the
                                        // remaining ids are checked.
                                        ItemInviteDownloadAppBinding binding = ItemInviteDownloadAppBinding.bind(layoutDownload);
                                        id = R.id.layout_photos_bg;
                                        RelativeLayout layoutPhotosBg = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutPhotosBg != null) {
                                            id = R.id.layout_register;
                                            View layoutRegister = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutRegister != null) {
                                                ItemInviteRegisterBinding registerBinding = ItemInviteRegisterBinding.bind(layoutRegister);
                                                id = R.id.layout_share;
                                                View layoutShare = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutShare != null) {
                                                    ItemInviteSharePhotosBinding sharePhotosBinding = ItemInviteSharePhotosBinding.bind(layoutShare);
                                                    id = R.id.tvInviteCode;
                                                    TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvInviteCode != null) {
                                                        // The cast assumes the given root is a
                                                        // RelativeLayout; any other root type fails with
                                                        // ClassCastException even when all eleven children
                                                        // were found.
                                                        return new DialogInviteFriendFragmentBinding((RelativeLayout) rootView,
                                                                btnDownloadApp, btnInviteRegister,
                                                                btnShare, ivClose,
                                                                ivQrCode, layoutBottom, binding,
                                                                layoutPhotosBg, registerBinding,
                                                                sharePhotosBinding, tvInviteCode);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name has the form package:id/entry, for example com.velnolix.wallet:id/tvInviteCode.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
