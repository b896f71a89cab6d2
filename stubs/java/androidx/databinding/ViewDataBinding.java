/*
 * Stand-in for AndroidX data binding's ViewDataBinding (no registry here serves the runtime).
 * Only the members that the project's generated binding classes call, under the library's names.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    /**
     * This stub ignores the component and the field count; the library keeps the component and
     * sizes its field listeners by that count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Runs the pending bindings now, as a rebind request would on the next frame. */
    public void executePendingBindings() {
        // This stub runs its own pass even when the binding is contained in another, while the
        // library hands the call to the containing binding.
        mPendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Asks for a rebind; the containing binding, if any, runs it with its own pass. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // This stub posts on a main-looper handler whatever the lifecycle owner's state; the
        // library posts for the next frame and skips the rebind while an owner is not yet started.
        if (!mPendingRebind) {
            mPendingRebind = true;
            new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
        }
    }

    protected void setContainedBinding(ViewDataBinding child) {
        if (child != null) {
            child.mContainingBinding = this;
        }
    }

    protected void setRootTag(View root) {
        BOUND.put(root, this);
    }

    protected static void executeBindingsOn(ViewDataBinding binding) {
        binding.executePendingBindings();
    }

    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) component);
    }

    protected static ViewDataBinding bind(Object component, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) component);
    }

    /**
     * Fills the slots: 0 is the root, each view whose id is in viewsWithIds goes to its slot, and
     * each included layout (its root tagged "layout/NAME_0") is bound through its own binding into
     * the slot that the includes table gives.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(component, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            Object tag = child.getTag();
            int include = includes == null || !(tag instanceof String) ? -1 : includes.indexOf((String) tag);
            if (include >= 0) {
                bindings[includes.indexes[include]] = DataBindingUtil.bind(child, includes.layoutIds[include], component);
                continue;
            }
            // This stub slots views only by id; the library also places views tagged "binding_N"
            // into slot N.
            int slot = viewsWithIds == null || child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
            if (slot >= 0) {
                bindings[slot] = child;
            }
            mapChildren(component, child, bindings, includes, viewsWithIds);
        }
    }

    public static class IncludedLayouts {
        String[] layouts = new String[0];
        int[] indexes = new int[0];
        int[] layoutIds = new int[0];

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }

        int indexOf(String tag) {
            for (int l = 0; l < layouts.length; l++) {
                if (tag.equals("layout/" + layouts[l] + "_0")) {
                    return l;
                }
            }
            return -1;
        }
    }
}
