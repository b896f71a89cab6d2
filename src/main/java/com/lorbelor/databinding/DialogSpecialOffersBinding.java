/*
 * Holds typed references to the three views of the dialog_special_offers layout, a Button, an
 * ImageView and a RecyclerView, and exposes static factories that return a binding for it. inflate
 * builds the views from R.layout.dialog_special_offers and bind attaches to views that already
 * exist. Both short forms delegate to their deprecated overloads with DataBindingUtil's default
 * component and cast the result.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;

/**
 * Generated-style binding for dialog_special_offers.
 */
public abstract class DialogSpecialOffersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectOffer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView listSpecialOffers;

  /**
   * Each view has a distinct type here, so a subclass that passes them out of order fails at the
   * casts rather than silently binding the wrong view.
   */
  protected DialogSpecialOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectOffer,
      ImageView imgClose,
      RecyclerView listSpecialOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectOffer = btnSelectOffer;
    this.imgClose = imgClose;
    this.listSpecialOffers = listSpecialOffers;
  }

  @NonNull
  public static DialogSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Relies on the mapper pairing dialog_special_offers with a subclass of this class; otherwise
    // the cast throws ClassCastException.
    return (DialogSpecialOffersBinding)inflateInternal(inflater, R.layout.dialog_special_offers, root, attachToRoot, component);
  }

  public static DialogSpecialOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpecialOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree, which must be rooted at an inflated dialog_special_offers
    // layout.
    return (DialogSpecialOffersBinding)bind(component, view, R.layout.dialog_special_offers);
  }
}
