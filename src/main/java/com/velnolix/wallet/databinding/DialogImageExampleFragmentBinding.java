package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * A view binding class for the layout `dialog_image_example_fragment.xml`.
 */
public final class DialogImageExampleFragmentBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The close button in the dialog.
     */
    @NonNull
    public final TextView btnClose;

    /**
     * Private so that instances come only from bind, which has already found btnClose.
     */
    private DialogImageExampleFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    /**
     * Returns the root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogImageExampleFragmentBinding from the provided LayoutInflater.
     */
    @NonNull
    public static DialogImageExampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_* attributes give no layout params; whoever
        // adds the view later must supply them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the DialogImageExampleFragmentBinding from the provided LayoutInflater and parent view.
     */
    @NonNull
    public static DialogImageExampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but false stops it
        // attaching; attaching happens below. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_image_example_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the DialogImageExampleFragmentBinding to the given root view.
     */
    @NonNull
    public static DialogImageExampleFragmentBinding bind(@NonNull View rootView) {
        int btnClose = R.id.btn_close;

        // Null when no view below rootView has this id; a view of another type with this id throws
        // ClassCastException here.
        TextView btnClosev = ViewBindings.findChildViewById(rootView, btnClose);
        if (btnClosev != null) {
            // The layout root must be a RelativeLayout, or this cast throws.
            return new DialogImageExampleFragmentBinding((RelativeLayout) rootView, btnClosev);
        }

        // Gives the full resource name, such as com.velnolix.wallet:id/btn_close, so the error names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(btnClose);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
