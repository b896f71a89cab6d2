/*
 * Gives typed access to the four views of the header_home layout and the ways to get an instance
 * for it. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.header_home, and the shorter overloads pass DataBindingUtil's default component. The
 * concrete subclass fills the view fields once, in its constructor.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbelor.R;

/**
 * Generated-style binding for header_home.
 */
public abstract class HeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final LinearLayout layBadge;

  @NonNull
  public final TextView txtTitle;

  /**
   * Forwards the component, root and count of observed fields to ViewDataBinding and keeps the
   * four views. The fields are final, so a binding never points at other views.
   */
  protected HeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCart,
      LinearLayout layBack,
      LinearLayout layBadge,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCart = imgCart;
    this.layBack = layBack;
    this.layBadge = layBadge;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderHomeBinding)inflateInternal(inflater, R.layout.header_home, root, attachToRoot, component);
  }

  public static HeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderHomeBinding)bind(component, view, R.layout.header_home);
  }
}
