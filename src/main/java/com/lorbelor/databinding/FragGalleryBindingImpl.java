/*
 * Fills the gallery binding from an inflated view tree: mapBindings() collects five slots, namely
 * the root layout, the included header binding, the pager and two TextViews. No field is observed,
 * so the dirty flags use a single bit, 0x1, which invalidateAll() sets and executeBindings()
 * clears. The header is held privately here rather than in the superclass, yet on each pass it is
 * still invalidated, given the lifecycle owner and run along with this binding.
 */
package com.lorbelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbelor.R;

public class FragGalleryBindingImpl extends FragGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the header include, 2 viewpagerGallery, 3 txtNoRecord and 4
        // txtPageCount; the constructor passes them in the order 3, 4, 2 to follow the superclass
        // parameter order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"header_home"},
            new int[] {1},
            new int[] {R.layout.header_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpagerGallery, 2);
        sViewsWithIds.put(R.id.txtNoRecord, 3);
        sViewsWithIds.put(R.id.txtPageCount, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Reachable only from this class, since the superclass declares no header field.
     */
    @Nullable
    private final com.lorbelor.databinding.HeaderHomeBinding headerId;

    public FragGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange() has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.headerId = (com.lorbelor.databinding.HeaderHomeBinding) bindings[1];
        // Still registered as a child, so the header's pending bindings run through executeBindingsOn() in executeBindings().
        setContainedBinding(this.headerId);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit here; it marks the whole layout, not a header change, because header
     * changes are not observed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        headerId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerId.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false, since no local field was registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag and then running the header's pending bindings is the whole pass; this
     * method writes no view of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerId
    flag mapping end*/
}
