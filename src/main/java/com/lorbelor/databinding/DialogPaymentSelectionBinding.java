/*
 * Holds typed references to the five views of the dialog_payment_selection layout and provides
 * static factories that return a binding for it. inflate creates the views from
 * R.layout.dialog_payment_selection, while bind attaches to an existing tree. Each short overload
 * supplies DataBindingUtil's default component to the deprecated overload, whose result is cast
 * from the base binding type.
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

import com.lorbelor.R;

/**
 * Generated-style binding for dialog_payment_selection.
 */
public abstract class DialogPaymentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnByCard;

  @NonNull
  public final Button btnByCash;

  /**
   * Despite its btn prefix, btnOrText is a TextView, so Button-only API is not available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnOrText;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final TextView txtPaymentType;

  /**
   * Views are matched by position. btnByCard and btnByCash are both Buttons, and btnOrText and
   * txtPaymentType are both TextViews, so swapping either pair in a subclass call compiles but
   * binds the wrong views.
   */
  protected DialogPaymentSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnByCard,
      Button btnByCash,
      TextView btnOrText,
      ImageView imgExit,
      TextView txtPaymentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnByCard = btnByCard;
    this.btnByCash = btnByCash;
    this.btnOrText = btnOrText;
    this.imgExit = imgExit;
    this.txtPaymentType = txtPaymentType;
  }

  @NonNull
  public static DialogPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the component unless one was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works only if the mapper pairs dialog_payment_selection with a subclass of this
    // type.
    return (DialogPaymentSelectionBinding)inflateInternal(inflater, R.layout.dialog_payment_selection, root, attachToRoot, component);
  }

  public static DialogPaymentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view without inflating anything; the view must be the root of a
    // dialog_payment_selection tree.
    return (DialogPaymentSelectionBinding)bind(component, view, R.layout.dialog_payment_selection);
  }
}
