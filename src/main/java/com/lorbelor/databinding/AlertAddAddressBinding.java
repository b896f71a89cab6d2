/*
 * Declares the eight views of alert_add_address as non-null fields, set once in the constructor.
 * It also offers inflate and bind entry points that produce the binding through the data binding
 * library. The overloads without a component use DataBindingUtil's default component; the
 * deprecated ones take one explicitly.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbelor.R;

/**
 * Generated-style binding for alert_add_address.
 */
public abstract class AlertAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAddressOne;

  @NonNull
  public final EditText edtAddressTwo;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtLandmark;

  @NonNull
  public final EditText edtPostCode;

  @NonNull
  public final EditText edtState;

  /**
   * Called by the implementation with views already found in the inflated layout; _localFieldCount
   * is the number of observed fields, which the implementation passes as zero.
   */
  protected AlertAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnSave,
      EditText edtAddressOne,
      EditText edtAddressTwo,
      EditText edtCity,
      EditText edtLandmark,
      EditText edtPostCode,
      EditText edtState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtAddressOne = edtAddressOne;
    this.edtAddressTwo = edtAddressTwo;
    this.edtCity = edtCity;
    this.edtLandmark = edtLandmark;
    this.edtPostCode = edtPostCode;
    this.edtState = edtState;
  }

  @NonNull
  public static AlertAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates alert_add_address and returns its binding, which is cast here to
    // this type.
    return (AlertAddAddressBinding)inflateInternal(inflater, R.layout.alert_add_address, root, attachToRoot, component);
  }

  /**
   * Binds an existing, already inflated view instead of inflating a new one.
   */
  public static AlertAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertAddAddressBinding)bind(component, view, R.layout.alert_add_address);
  }
}
