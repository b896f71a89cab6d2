/*
 * Declares the gallery layout's view fields (two TextViews and a ViewPager) plus static factories
 * that inflate or bind R.layout.frag_gallery and cast the result to this type. Overloads without a
 * component forward with DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.lorbelor.R;

public abstract class FragGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtPageCount;

  @NonNull
  public final ViewPager viewpagerGallery;

  /**
   * Unlike the favourites binding, this constructor takes no header field; the concrete subclass
   * keeps the included header itself.
   */
  protected FragGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtNoRecord, TextView txtPageCount, ViewPager viewpagerGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNoRecord = txtNoRecord;
    this.txtPageCount = txtPageCount;
    this.viewpagerGallery = viewpagerGallery;
  }

  @NonNull
  public static FragGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to the given parent or the parent only
    // supplies layout params.
    return (FragGalleryBinding)inflateInternal(inflater, R.layout.frag_gallery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the new view unattached.
    return (FragGalleryBinding)inflateInternal(inflater, R.layout.frag_gallery, null, false, component);
  }

  public static FragGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.frag_gallery.
    return (FragGalleryBinding)bind(component, view, R.layout.frag_gallery);
  }
}
