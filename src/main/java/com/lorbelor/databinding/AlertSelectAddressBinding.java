/*
 * Holds typed references to the seven views of the alert_select_address layout, including a
 * RecyclerView and two ImageViews, and offers static factories that return a binding for it.
 * inflate builds the tree from R.layout.alert_select_address, while bind attaches to a tree that
 * already exists and creates no views. Each short overload passes DataBindingUtil's default
 * component to the deprecated overload, which casts the base binding returned by the library to
 * this type.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;

/**
 * Generated-style binding for alert_select_address.
 */
public abstract class AlertSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final Button btnConfirmAddress;

  @NonNull
  public final ImageView imgEditAddress;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final RecyclerView listAddress;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtWhereDelivery;

  /**
   * Views arrive positionally and several share a type (two Buttons, two ImageViews, two
   * TextViews), so a subclass that swaps a pair compiles but binds each field to the other's view.
   * _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected AlertSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddAddress,
      Button btnConfirmAddress,
      ImageView imgEditAddress,
      ImageView imgExit,
      RecyclerView listAddress,
      TextView txtNoRecord,
      TextView txtWhereDelivery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.btnConfirmAddress = btnConfirmAddress;
    this.imgEditAddress = imgEditAddress;
    this.imgExit = imgExit;
    this.listAddress = listAddress;
    this.txtNoRecord = txtNoRecord;
    this.txtWhereDelivery = txtWhereDelivery;
  }

  @NonNull
  public static AlertSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Succeeds only if the mapper pairs alert_select_address with a subclass of this type; any
    // other mapping fails the cast with ClassCastException.
    return (AlertSelectAddressBinding)inflateInternal(inflater, R.layout.alert_select_address, root, attachToRoot, component);
  }

  public static AlertSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertSelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated alert_select_address tree, because the layout id
    // tells the mapper which binding class to build around it.
    return (AlertSelectAddressBinding)bind(component, view, R.layout.alert_select_address);
  }
}
