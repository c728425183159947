/*
 * Binds the KYC disconnection warning layout. inflate creates the view tree and passes its root to
 * bind, which finds three children by id in a fixed order. bind then either returns a binding
 * holding them or throws, naming the first id it did not find.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

public final class DialogKycDisconnectionWarningFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnToHandle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTxt;

    /**
     * Reached only from bind, once all three lookups have succeeded, so none of the fields is ever
     * null.
     */
    private DialogKycDisconnectionWarningFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnToHandle, @NonNull ImageView ivClose, @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.btnToHandle = btnToHandle;
        this.ivClose = ivClose;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKycDisconnectionWarningFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKycDisconnectionWarningFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters without
        // attaching the root. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_kyc_disconnection_warning_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKycDisconnectionWarningFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id. For
        // example, if iv_close is absent, tv_txt is never searched and the message names iv_close.
        missingId:
        {
            id = R.id.btn_to_handle;
            TextView btnToHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnToHandle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_txt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new DialogKycDisconnectionWarningFragmentBinding((LinearLayout) rootView,
                    btnToHandle, ivClose, tvTxt);
        }
        // Turns the numeric id into a name such as com.velnolix.wallet:id/tv_txt for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
