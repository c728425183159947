/*
 * Connects the registration screen layout to a data-binding object. A static table assigns 24 view
 * IDs to slots 1 to 24 of a 25-slot array, with slot 0 holding the root ConstraintLayout. The
 * public constructor fills that array from the view tree, and the private one hands the typed
 * views to the superclass. The only variable accepted is a RegisterViewModel under ID 1, and no
 * expression reads it, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.velnolix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnolix.wallet.R;

public class ActivityRegistBindingImpl extends ActivityRegistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts are mapped through this binding.
        sIncludes = null;
        // Each put maps a view ID to its slot in the bindings array; slot 0 is left for the root,
        // so the slots run 1 to 24 and the size of 25 passed to mapBindings is the highest slot
        // plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.ll_header, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_language, 4);
        sViewsWithIds.put(R.id.tv_language, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.tv_phone_label, 9);
        sViewsWithIds.put(R.id.view_phone, 10);
        sViewsWithIds.put(R.id.tv_no_code, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.tv_send, 13);
        sViewsWithIds.put(R.id.tv_pwd_label, 14);
        sViewsWithIds.put(R.id.et_pwd, 15);
        sViewsWithIds.put(R.id.iv_pwd, 16);
        sViewsWithIds.put(R.id.tv_pwd_confirm_label, 17);
        sViewsWithIds.put(R.id.et_pwd_confirm, 18);
        sViewsWithIds.put(R.id.iv_pwd_confirm, 19);
        sViewsWithIds.put(R.id.et_invite_code, 20);
        sViewsWithIds.put(R.id.cb, 21);
        sViewsWithIds.put(R.id.tv_protocol, 22);
        sViewsWithIds.put(R.id.tv_regist, 23);
        sViewsWithIds.put(R.id.tv_login_link, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the filled 25-slot array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class no observable fields are tracked, which matches onFieldChange
        // returning false; each cast must match the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.velnolix.wallet.common.widget.PhoneInputView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on root, so the binding
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with the single bit 0x2; requestRebind is called
                // only after the lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 1 is accepted, and its value is cast to RegisterViewModel, so another type under
        // that ID throws ClassCastException; any other ID returns false to report that the
        // variable is not used here.
        if (1 == variableId) {
            setViewModel((com.velnolix.wallet.mine.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velnolix.wallet.mine.register.RegisterViewModel ViewModel) {
        // Only the reference is stored; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
