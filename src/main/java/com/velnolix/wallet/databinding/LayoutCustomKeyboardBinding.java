/*
 * Wraps the layout_custom_keyboard layout: a LinearLayout root, fourteen key TextViews and a
 * nested LinearLayout. Both inflate overloads funnel into bind, which resolves all fifteen
 * children one after another and throws on the first one it cannot find. The private constructor
 * takes every resolved view, so a binding exists only when the whole key set is present.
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

public final class LayoutCustomKeyboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each key field is a TextView, so the layout must declare these keys with TextView or a
     * subclass. The cast that findChildViewById performs on assignment fails otherwise.
     */
    @NonNull
    public final TextView btn0;

    @NonNull
    public final TextView btn00;

    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final TextView btn3;

    @NonNull
    public final TextView btn4;

    @NonNull
    public final TextView btn5;

    @NonNull
    public final TextView btn6;

    @NonNull
    public final TextView btn7;

    @NonNull
    public final TextView btn8;

    @NonNull
    public final TextView btn9;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnDot;

    /**
     * A separate child found by search, not the root. The root and this grid are two distinct
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout keyboardGrid;

    /**
     * Fourteen consecutive TextView parameters. A swapped pair, such as btn0 and btn00, compiles
     * but wires the wrong key to each field.
     */
    private LayoutCustomKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView btn0,
            @NonNull TextView btn00, @NonNull TextView btn1, @NonNull TextView btn2,
            @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
            @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8,
            @NonNull TextView btn9, @NonNull TextView btnBuy, @NonNull TextView btnDelete,
            @NonNull TextView btnDot, @NonNull LinearLayout keyboardGrid) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn00 = btn00;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnBuy = btnBuy;
        this.btnDelete = btnDelete;
        this.btnDot = btnDot;
        this.keyboardGrid = keyboardGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching gives the root layout params from parent. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_custom_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomKeyboardBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID kept for the error message.
        int id;
        // Fifteen lookups in order, from btn_0 through btn_9, then btn_buy, btn_delete, btn_dot
        // and keyboard_grid. Only the first absent ID is reported. A layout lacking both btn_5 and
        // btn_dot stops at btn_5, and the btn_dot gap shows up only on the next run.
        missingId: {
            id = R.id.btn_0;
            TextView btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_00;
            TextView btn00 = ViewBindings.findChildViewById(rootView, id);
            if (btn00 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            TextView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            TextView btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            TextView btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            TextView btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_5;
            TextView btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_6;
            TextView btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_7;
            TextView btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_8;
            TextView btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            TextView btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_dot;
            TextView btnDot = ViewBindings.findChildViewById(rootView, id);
            if (btnDot == null) {
                break missingId;
            }

            // Last lookup. A layout with every key but no keyboard_grid still fails here, after
            // fourteen successful finds.
            id = R.id.keyboard_grid;
            LinearLayout keyboardGrid = ViewBindings.findChildViewById(rootView, id);
            if (keyboardGrid == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. Otherwise a
            // ClassCastException replaces the normal return.
            return new LayoutCustomKeyboardBinding((LinearLayout) rootView, btn0, btn00, btn1, btn2,
                    btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBuy, btnDelete, btnDot,
                    keyboardGrid);
        }
        // id holds the failed lookup's ID, so an absent btn_delete produces a message ending in
        // id/btn_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
