package com.velnolix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolix.wallet.R;

/**
 * This class describes the view binding of the layout file 'dialog_kind_tips.xml'.
 * It provides references to the views in the layout.
 */
public final class DialogKindTipsBinding implements ViewBinding {
    /**
     * The root view of the layout file.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The close button in the layout.
     */
    @NonNull
    public final TextView btnClose;

    /**
     * The button to buy in the layout.
     */
    @NonNull
    public final TextView btnToBuy;

    /**
     * The line view in the layout.
     */
    @NonNull
    public final View buttonLine;

    /**
     * The layout within the main layout.
     */
    @NonNull
    public final FrameLayout layout_2;

    /**
     * The title text view in the layout.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The layout2 parameter is stored in the field layout_2, which holds the view whose id is
     * R.id.layout.
     */
    private DialogKindTipsBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
            @NonNull TextView btnToBuy, @NonNull View buttonLine,
            @NonNull FrameLayout layout2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnToBuy = btnToBuy;
        this.buttonLine = buttonLine;
        this.layout_2 = layout2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogKindTipsBinding from the provided LayoutInflater.
     */
    @NonNull
    public static DialogKindTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root element's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the DialogKindTipsBinding from the provided LayoutInflater and ViewGroup.
     */
    @NonNull
    public static DialogKindTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is left to addView, which fails on
        // a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_kind_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout file 'dialog_kind_tips.xml' to the DialogKindTipsBinding.
     */
    @NonNull
    public static DialogKindTipsBinding bind(@NonNull View rootView) {
        // Always holds the id of the current lookup, so the failure message after the block is
        // accurate.
        int id;
        // The lookups are nested: one missing view skips every later check and goes straight to
        // the exception.
        missingId:
        {
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.btn_to_buy;
                TextView btnToBuy = ViewBindings.findChildViewById(rootView, id);
                if (btnToBuy != null) {
                    id = R.id.button_line;
                    View buttonLine = ViewBindings.findChildViewById(rootView, id);
                    if (buttonLine != null) {
                        // The id is layout but the field is layout_2; if the id changes in the
                        // XML, this line must change too.
                        id = R.id.layout;
                        // A view with this id that is not a FrameLayout throws ClassCastException
                        // here.
                        FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                        if (layout2 != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The layout root must be a CardView, or this cast throws
                                // ClassCastException.
                                return new DialogKindTipsBinding((CardView) rootView, btnClose,
                                        btnToBuy, buttonLine, layout2, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example com.velnolix.wallet:id/tv_title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
