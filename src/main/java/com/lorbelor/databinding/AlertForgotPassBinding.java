/*
 * Holds typed references to the six views of the alert_forgot_pass layout and offers static
 * factories that return a binding for it. The inflate overloads build the view tree from
 * R.layout.alert_forgot_pass, and the bind overloads wrap a tree that already exists. The short
 * form of each forwards to its deprecated overload with DataBindingUtil's default component, then
 * casts the base binding to this type.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbelor.R;

/**
 * Generated-style binding for alert_forgot_pass.
 */
public abstract class AlertForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final TextView txtForgotPass;

  /**
   * Arguments are positional and three of them share the Button type, so a subclass that swaps
   * btnCancel, btnResend or btnSubmit still compiles but binds each field to the wrong view.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected AlertForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnResend,
      Button btnSubmit,
      EditText edtMobileNo,
      LinearLayout layMobile,
      TextView txtForgotPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.edtMobileNo = edtMobileNo;
    this.layMobile = layMobile;
    this.txtForgotPass = txtForgotPass;
  }

  @NonNull
  public static AlertForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last passed to DataBindingUtil.setDefaultComponent,
    // or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the data binding mapper pairs alert_forgot_pass with a subclass of
    // this type; otherwise it throws ClassCastException.
    return (AlertForgotPassBinding)inflateInternal(inflater, R.layout.alert_forgot_pass, root, attachToRoot, component);
  }

  public static AlertForgotPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views: it wraps the given tree, whose root must be an
    // inflated alert_forgot_pass layout.
    return (AlertForgotPassBinding)bind(component, view, R.layout.alert_forgot_pass);
  }
}
