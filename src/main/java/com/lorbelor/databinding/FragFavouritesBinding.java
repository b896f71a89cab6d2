/*
 * Declares the favourites layout's three view fields (an included header binding, a RecyclerView
 * list and a no-record TextView) and the static factories that create them. Overloads without a
 * component look up DataBindingUtil's default component and forward to the overloads that take
 * one, which inflate or bind R.layout.frag_favourites and cast the result to this type.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;

public abstract class FragFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final HeaderHomeBinding headerId;

  @NonNull
  public final RecyclerView listFavourite;

  @NonNull
  public final TextView txtNoRecord;

  /**
   * Called by the concrete subclass with views already found; the header field is assigned before
   * it is passed to setContainedBinding().
   */
  protected FragFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderHomeBinding headerId, RecyclerView listFavourite, TextView txtNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerId = headerId;
    // Links the header binding as a child of this one, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.headerId);
    this.listFavourite = listFavourite;
    this.txtNoRecord = txtNoRecord;
  }

  @NonNull
  public static FragFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the new root is not
    // added to it.
    return (FragFavouritesBinding)inflateInternal(inflater, R.layout.frag_favourites, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back unattached and without
    // parent layout params.
    return (FragFavouritesBinding)inflateInternal(inflater, R.layout.frag_favourites, null, false, component);
  }

  public static FragFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from
    // R.layout.frag_favourites.
    return (FragFavouritesBinding)bind(component, view, R.layout.frag_favourites);
  }
}
