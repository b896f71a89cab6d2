/*
 * Builds the concrete binding for dialog_payment_selection. The public constructor runs
 * mapBindings over the root, producing an array with the root in slot 0 and the five id-bearing
 * views in slots 1 to 5. The private constructor casts those slots into the parent's fields.
 * Because there are no variables or observable fields, the dirty flag set by invalidateAll and
 * cleared by executeBindings is all the state there is, and hasPendingBindings only reads that
 * flag.
 */
package com.lorbelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbelor.R;

public class DialogPaymentSelectionBindingImpl extends DialogPaymentSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 5; with the root at slot 0, mapBindings needs an array of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtPaymentType, 1);
        sViewsWithIds.put(R.id.imgExit, 2);
        sViewsWithIds.put(R.id.btnByCash, 3);
        sViewsWithIds.put(R.id.btnOrText, 4);
        sViewsWithIds.put(R.id.btnByCard, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogPaymentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DialogPaymentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the map above, not the argument order. For example, btnByCard is the
        // first argument but slot 5, and txtPaymentType is the last argument but slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout's lookup tag on the root, then setRootTag stores this binding on the
        // root view in its place.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because no variable fields exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first, so the binding reads as dirty until the first executeBindings. Each
     * access shown takes the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
