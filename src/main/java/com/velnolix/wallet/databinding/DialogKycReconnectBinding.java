/*
 * Binds the KYC reconnect dialog layout to seven typed fields: two buttons, two text inputs and
 * three text views. inflate creates the tree from the layout resource and passes its root to bind.
 * bind looks up each child by id and returns a binding only when all seven exist; otherwise it
 * throws with the name of the first missing id.
 */
package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * This class provides a binding for the views in the 'dialog_kyc_reconnect.xml' layout.
 */
public final class DialogKycReconnectBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot. It is typed as LinearLayout to match the
     * cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button for confirming the KYC (Know Your Customer) process
     */
    @NonNull
    public final Button btnKycConfirm;

    /**
     * Send button in the KYC dialog
     */
    @NonNull
    public final Button btnKycSend;

    /**
     * EditText field for entering KYC OTP (One-Time Password)
     */
    @NonNull
    public final EditText etKycOtp;

    /**
     * EditText field for entering KYC phone number
     */
    @NonNull
    public final EditText etKycPhone;

    /**
     * TextView for customer service in KYC process
     */
    @NonNull
    public final TextView tvKycCustomerService;

    /**
     * TextView for describing the KYC process
     */
    @NonNull
    public final TextView tvKycDesc;

    /**
     * TextView for displaying the title of the KYC process
     */
    @NonNull
    public final TextView tvKycTitle;

    /**
     * Called only from bind, after every lookup has returned a view, so all seven fields are final
     * and non-null.
     */
    private DialogKycReconnectBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnKycConfirm, @NonNull Button btnKycSend, @NonNull EditText etKycOtp,
            @NonNull EditText etKycPhone, @NonNull TextView tvKycCustomerService,
            @NonNull TextView tvKycDesc, @NonNull TextView tvKycTitle) {
        this.rootView = rootView;
        this.btnKycConfirm = btnKycConfirm;
        this.btnKycSend = btnKycSend;
        this.etKycOtp = etKycOtp;
        this.etKycPhone = etKycPhone;
        this.tvKycCustomerService = tvKycCustomerService;
        this.tvKycDesc = tvKycDesc;
        this.tvKycTitle = tvKycTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKycReconnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root with no parent, so it is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKycReconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, since attachToRoot is false; the root
        // is added on the next lines if attachToParent is true, and in that case a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_kyc_reconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the layout 'dialog_kyc_reconnect.xml' to this object.
     */
    @NonNull
    public static DialogKycReconnectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the nested ifs: confirm, send, OTP, phone, customer service,
        // description, then title. id always holds the id of the lookup in progress, so when one
        // returns null the ifs fall through to the code after the block with that id. For example,
        // a layout without tv_kyc_desc fails after five successful lookups, the message names
        // tv_kyc_desc, and tv_kyc_title is never searched.
        missingId: {
            id = R.id.btn_kyc_confirm;
            Button btnKycConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnKycConfirm != null) {
                id = R.id.btn_kyc_send;
                Button btnKycSend = ViewBindings.findChildViewById(rootView, id);
                if (btnKycSend != null) {
                    id = R.id.et_kyc_otp;
                    EditText etKycOtp = ViewBindings.findChildViewById(rootView, id);
                    if (etKycOtp != null) {
                        id = R.id.et_kyc_phone;
                        EditText etKycPhone = ViewBindings.findChildViewById(rootView, id);
                        if (etKycPhone != null) {
                            id = R.id.tv_kyc_customer_service;
                            TextView tvKycCustomerService = ViewBindings.findChildViewById(rootView, id);
                            if (tvKycCustomerService != null) {
                                id = R.id.tv_kyc_desc;
                                TextView tvKycDesc = ViewBindings.findChildViewById(rootView, id);
                                if (tvKycDesc != null) {
                                    id = R.id.tv_kyc_title;
                                    TextView tvKycTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvKycTitle != null) {
                                        // The cast requires the root to be a LinearLayout;
                                        // otherwise it throws ClassCastException even when every
                                        // child was found.
                                        return new DialogKycReconnectBinding((LinearLayout) rootView, btnKycConfirm, btnKycSend, etKycOtp, etKycPhone, tvKycCustomerService, tvKycDesc, tvKycTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Produces a name such as com.velnolix.wallet:id/et_kyc_phone so the error names the layout
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller ever receives a binding with a
        // missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
