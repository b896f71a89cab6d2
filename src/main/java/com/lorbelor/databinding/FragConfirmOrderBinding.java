/*
 * Exposes typed, final references to the views of the frag_confirm_order layout, plus the binding
 * of its included header, and gives static factories that return a binding for that layout.
 * Factories come in pairs: inflate builds the view tree from R.layout.frag_confirm_order, and bind
 * wraps a tree that already exists. Each short form forwards to its deprecated overload with
 * DataBindingUtil's default component. Both end in a cast from the base binding type, so they rely
 * on the data binding mapper pairing this layout id with a subclass of this class. That subclass
 * must call the protected constructor with the views in its exact parameter order.
 */
package com.lorbelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;

/**
 * Generated-style binding for frag_confirm_order.
 */
public abstract class FragConfirmOrderBinding extends ViewDataBinding {
  /**
   * Every field below is final and marked NonNull. Each is assigned exactly once, in the
   * constructor, and callers are told they need no null check; the subclass that supplies the
   * views must keep that promise.
   */
  @NonNull
  public final TextView LoyalyPoints;

  @NonNull
  public final TextView Totals;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final Button btnEditOrder;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final Button btnShowSpecialOffers;

  @NonNull
  public final RadioButton customTime;

  /**
   * divideraTime, divideraboveRedeem and divideraddress are typed as plain View, so only View
   * methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View divideraTime;

  @NonNull
  public final View divideraboveRedeem;

  @NonNull
  public final View divideraddress;

  /**
   * driverTip is declared as AppCompatEditText rather than EditText. AppCompat-specific methods
   * are reachable directly, and it can still be used wherever an EditText is expected.
   */
  @NonNull
  public final AppCompatEditText driverTip;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtLoyaltyCardNo;

  @NonNull
  public final EditText edtRewardPoints;

  /**
   * header is not a view but the binding of an included layout. The constructor registers it with
   * setContainedBinding, so its rebind requests go through this binding.
   */
  @NonNull
  public final HeaderHomeBinding header;

  @NonNull
  public final ImageView imgCancelSpecialOffer;

  @NonNull
  public final ImageView imgEditDeliveryAddress;

  /**
   * imgNextDay and imgToday are AppCompatImageView, while the other image fields are plain
   * ImageView; code that needs AppCompat image API can only use these two without casting.
   */
  @NonNull
  public final AppCompatImageView imgNextDay;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final AppCompatImageView imgToday;

  @NonNull
  public final ImageView imgcancel;

  /**
   * Each LinearLayout field is a container, so changing its visibility affects every child view
   * under it in one call.
   */
  @NonNull
  public final LinearLayout layAdditionlTax;

  @NonNull
  public final LinearLayout layCartMenu;

  @NonNull
  public final LinearLayout layDeliveryAddress;

  @NonNull
  public final LinearLayout layDeliveryChargeInfo;

  @NonNull
  public final LinearLayout layDeliveryCharges;

  @NonNull
  public final LinearLayout layDiscount;

  @NonNull
  public final LinearLayout layEditOrder;

  @NonNull
  public final LinearLayout layFirstOrderDiscount;

  @NonNull
  public final LinearLayout layLoyaltyCardNumber;

  /**
   * layNexyDay and layParentNextDay are separate containers, as are layToday and layParentToday.
   * Hiding the inner one of a nested pair leaves the outer one and its other children visible.
   */
  @NonNull
  public final LinearLayout layNexyDay;

  @NonNull
  public final LinearLayout layParentNextDay;

  @NonNull
  public final LinearLayout layParentOrderType;

  @NonNull
  public final LinearLayout layParentToday;

  @NonNull
  public final LinearLayout layPayNow;

  @NonNull
  public final LinearLayout layRedeem;

  @NonNull
  public final LinearLayout layRedeemDiscount;

  /**
   * Despite the lay prefix, layRedeemTagDiscount is a TextView, as are laySubtotalTagDiscount and
   * layTagDiscount below. LinearLayout methods called on them will not compile.
   */
  @NonNull
  public final TextView layRedeemTagDiscount;

  @NonNull
  public final LinearLayout laySpecialOfferSelected;

  @NonNull
  public final LinearLayout laySpecialOffers;

  @NonNull
  public final LinearLayout laySubTotalDiscount;

  @NonNull
  public final LinearLayout laySubtotal;

  @NonNull
  public final TextView laySubtotalTagDiscount;

  @NonNull
  public final LinearLayout laySystemAccessFee;

  @NonNull
  public final TextView layTagDiscount;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layTipTheDriver;

  @NonNull
  public final LinearLayout layToday;

  @NonNull
  public final LinearLayout layTotalRewardPoints;

  @NonNull
  public final LinearLayout layparentConfirmOrder;

  @NonNull
  public final RecyclerView listDeliveryChargeInfo;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final RecyclerView listOrderType;

  /**
   * orderAsap, customTime, r10, r15 and r20 are RadioButtons, and radioAsap and radioTip are
   * RadioGroups. A RadioGroup enforces single choice only among buttons that are its direct
   * children in the layout, and it reports the choice by view id through getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioButton orderAsap;

  @NonNull
  public final RadioButton r10;

  @NonNull
  public final RadioButton r15;

  @NonNull
  public final RadioButton r20;

  @NonNull
  public final RadioGroup radioAsap;

  @NonNull
  public final RadioGroup radioTip;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final TextView tipHead;

  @NonNull
  public final TextView tvDeliveryWindow;

  @NonNull
  public final TextView tvYourOrderWIllbeReadyBy;

  /**
   * Several names differ by a single letter, such as txtAdditionalTax and txtAdditionalTaxes,
   * txtDeliveryCharge and txtDeliveryCharges, and txtSubTotal and txtSubTotals. Each is a
   * different view, so picking the wrong one compiles and updates the other view.
   */
  @NonNull
  public final TextView txtAdditionalTax;

  @NonNull
  public final TextView txtAdditionalTaxes;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCharge;

  @NonNull
  public final TextView txtDeliveryAddress;

  @NonNull
  public final TextView txtDeliveryCharge;

  @NonNull
  public final TextView txtDeliveryCharges;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountFirstOrder;

  @NonNull
  public final TextView txtFirstOrderDiscount;

  @NonNull
  public final TextView txtItemName;

  /**
   * txtLastOrder and txtLastOrderP, like txtOpeningTime and txtOpeningTimeP below, are two
   * distinct TextViews; setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView txtLastOrder;

  @NonNull
  public final TextView txtLastOrderP;

  @NonNull
  public final TextView txtLoyaltyPoints;

  @NonNull
  public final TextView txtMiles;

  @NonNull
  public final TextView txtMinOrder;

  @NonNull
  public final TextView txtNextDay;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtNoRecordDeliveryCharges;

  @NonNull
  public final TextView txtNoRecordOrderType;

  @NonNull
  public final TextView txtOpeningTime;

  @NonNull
  public final TextView txtOpeningTimeP;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtReceiveReward;

  @NonNull
  public final TextView txtRedeemDiscount;

  @NonNull
  public final TextView txtRewardTotalPoints;

  @NonNull
  public final TextView txtRewardValue;

  @NonNull
  public final TextView txtSpecialDesc;

  @NonNull
  public final TextView txtSpecialOffer;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtSubTotalDiscount;

  @NonNull
  public final TextView txtSubTotals;

  @NonNull
  public final TextView txtSystemAccessFee;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTipTheDriver;

  @NonNull
  public final TextView txtTodayDay;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalAmounts;

  @NonNull
  public final TextView txtTotalRewardPoints;

  @NonNull
  public final TextView txtValueSystemAccessFee;

  @NonNull
  public final TextView txtValueTipTheDriver;

  /**
   * viewConfrim and viewDividerTwo are plain Views, like the divider fields above.
   */
  @NonNull
  public final View viewConfrim;

  @NonNull
  public final View viewDividerTwo;

  /**
   * Every view is passed by position, and long runs share a type; for example, the TextView
   * parameters from tipDesc through txtValueTipTheDriver all share one type. A subclass that
   * passes two of them out of order still compiles but binds each field to the other's view. The
   * parameters are in ASCII order of their names, capitalized names first. A new view must appear
   * at the same position here and in the subclass call.
   */
  protected FragConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView LoyalyPoints,
      TextView Totals,
      Button btnAddAddress,
      Button btnEditOrder,
      Button btnPayNow,
      Button btnRedeem,
      Button btnShowSpecialOffers,
      RadioButton customTime,
      View divideraTime,
      View divideraboveRedeem,
      View divideraddress,
      AppCompatEditText driverTip,
      EditText edtComment,
      EditText edtLoyaltyCardNo,
      EditText edtRewardPoints,
      HeaderHomeBinding header,
      ImageView imgCancelSpecialOffer,
      ImageView imgEditDeliveryAddress,
      AppCompatImageView imgNextDay,
      ImageView imgTime,
      AppCompatImageView imgToday,
      ImageView imgcancel,
      LinearLayout layAdditionlTax,
      LinearLayout layCartMenu,
      LinearLayout layDeliveryAddress,
      LinearLayout layDeliveryChargeInfo,
      LinearLayout layDeliveryCharges,
      LinearLayout layDiscount,
      LinearLayout layEditOrder,
      LinearLayout layFirstOrderDiscount,
      LinearLayout layLoyaltyCardNumber,
      LinearLayout layNexyDay,
      LinearLayout layParentNextDay,
      LinearLayout layParentOrderType,
      LinearLayout layParentToday,
      LinearLayout layPayNow,
      LinearLayout layRedeem,
      LinearLayout layRedeemDiscount,
      TextView layRedeemTagDiscount,
      LinearLayout laySpecialOfferSelected,
      LinearLayout laySpecialOffers,
      LinearLayout laySubTotalDiscount,
      LinearLayout laySubtotal,
      TextView laySubtotalTagDiscount,
      LinearLayout laySystemAccessFee,
      TextView layTagDiscount,
      LinearLayout layTime,
      LinearLayout layTipTheDriver,
      LinearLayout layToday,
      LinearLayout layTotalRewardPoints,
      LinearLayout layparentConfirmOrder,
      RecyclerView listDeliveryChargeInfo,
      RecyclerView listMenu,
      RecyclerView listOrderType,
      RadioButton orderAsap,
      RadioButton r10,
      RadioButton r15,
      RadioButton r20,
      RadioGroup radioAsap,
      RadioGroup radioTip,
      TextView tipDesc,
      TextView tipHead,
      TextView tvDeliveryWindow,
      TextView tvYourOrderWIllbeReadyBy,
      TextView txtAdditionalTax,
      TextView txtAdditionalTaxes,
      TextView txtAddress,
      TextView txtCharge,
      TextView txtDeliveryAddress,
      TextView txtDeliveryCharge,
      TextView txtDeliveryCharges,
      TextView txtDiscount,
      TextView txtDiscountFirstOrder,
      TextView txtFirstOrderDiscount,
      TextView txtItemName,
      TextView txtLastOrder,
      TextView txtLastOrderP,
      TextView txtLoyaltyPoints,
      TextView txtMiles,
      TextView txtMinOrder,
      TextView txtNextDay,
      TextView txtNoRecord,
      TextView txtNoRecordDeliveryCharges,
      TextView txtNoRecordOrderType,
      TextView txtOpeningTime,
      TextView txtOpeningTimeP,
      TextView txtPrice,
      TextView txtQty,
      TextView txtReceiveReward,
      TextView txtRedeemDiscount,
      TextView txtRewardTotalPoints,
      TextView txtRewardValue,
      TextView txtSpecialDesc,
      TextView txtSpecialOffer,
      TextView txtSubTotal,
      TextView txtSubTotalDiscount,
      TextView txtSubTotals,
      TextView txtSystemAccessFee,
      TextView txtTime,
      TextView txtTipTheDriver,
      TextView txtTodayDay,
      TextView txtTotal,
      TextView txtTotalAmounts,
      TextView txtTotalRewardPoints,
      TextView txtValueSystemAccessFee,
      TextView txtValueTipTheDriver,
      View viewConfrim,
      View viewDividerTwo) {
    // _localFieldCount comes from the subclass; the base class sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.LoyalyPoints = LoyalyPoints;
    this.Totals = Totals;
    this.btnAddAddress = btnAddAddress;
    this.btnEditOrder = btnEditOrder;
    this.btnPayNow = btnPayNow;
    this.btnRedeem = btnRedeem;
    this.btnShowSpecialOffers = btnShowSpecialOffers;
    this.customTime = customTime;
    this.divideraTime = divideraTime;
    this.divideraboveRedeem = divideraboveRedeem;
    this.divideraddress = divideraddress;
    this.driverTip = driverTip;
    this.edtComment = edtComment;
    this.edtLoyaltyCardNo = edtLoyaltyCardNo;
    this.edtRewardPoints = edtRewardPoints;
    this.header = header;
    // Must follow the assignment above, since it reads this.header. It makes this binding the
    // container of header, so requestRebind on header is forwarded to this binding instead of
    // scheduling its own pass.
    setContainedBinding(this.header);
    this.imgCancelSpecialOffer = imgCancelSpecialOffer;
    this.imgEditDeliveryAddress = imgEditDeliveryAddress;
    this.imgNextDay = imgNextDay;
    this.imgTime = imgTime;
    this.imgToday = imgToday;
    this.imgcancel = imgcancel;
    this.layAdditionlTax = layAdditionlTax;
    this.layCartMenu = layCartMenu;
    this.layDeliveryAddress = layDeliveryAddress;
    this.layDeliveryChargeInfo = layDeliveryChargeInfo;
    this.layDeliveryCharges = layDeliveryCharges;
    this.layDiscount = layDiscount;
    this.layEditOrder = layEditOrder;
    this.layFirstOrderDiscount = layFirstOrderDiscount;
    this.layLoyaltyCardNumber = layLoyaltyCardNumber;
    this.layNexyDay = layNexyDay;
    this.layParentNextDay = layParentNextDay;
    this.layParentOrderType = layParentOrderType;
    this.layParentToday = layParentToday;
    this.layPayNow = layPayNow;
    this.layRedeem = layRedeem;
    this.layRedeemDiscount = layRedeemDiscount;
    this.layRedeemTagDiscount = layRedeemTagDiscount;
    this.laySpecialOfferSelected = laySpecialOfferSelected;
    this.laySpecialOffers = laySpecialOffers;
    this.laySubTotalDiscount = laySubTotalDiscount;
    this.laySubtotal = laySubtotal;
    this.laySubtotalTagDiscount = laySubtotalTagDiscount;
    this.laySystemAccessFee = laySystemAccessFee;
    this.layTagDiscount = layTagDiscount;
    this.layTime = layTime;
    this.layTipTheDriver = layTipTheDriver;
    this.layToday = layToday;
    this.layTotalRewardPoints = layTotalRewardPoints;
    this.layparentConfirmOrder = layparentConfirmOrder;
    this.listDeliveryChargeInfo = listDeliveryChargeInfo;
    this.listMenu = listMenu;
    this.listOrderType = listOrderType;
    this.orderAsap = orderAsap;
    this.r10 = r10;
    this.r15 = r15;
    this.r20 = r20;
    this.radioAsap = radioAsap;
    this.radioTip = radioTip;
    this.tipDesc = tipDesc;
    this.tipHead = tipHead;
    this.tvDeliveryWindow = tvDeliveryWindow;
    this.tvYourOrderWIllbeReadyBy = tvYourOrderWIllbeReadyBy;
    this.txtAdditionalTax = txtAdditionalTax;
    this.txtAdditionalTaxes = txtAdditionalTaxes;
    this.txtAddress = txtAddress;
    this.txtCharge = txtCharge;
    this.txtDeliveryAddress = txtDeliveryAddress;
    this.txtDeliveryCharge = txtDeliveryCharge;
    this.txtDeliveryCharges = txtDeliveryCharges;
    this.txtDiscount = txtDiscount;
    this.txtDiscountFirstOrder = txtDiscountFirstOrder;
    this.txtFirstOrderDiscount = txtFirstOrderDiscount;
    this.txtItemName = txtItemName;
    this.txtLastOrder = txtLastOrder;
    this.txtLastOrderP = txtLastOrderP;
    this.txtLoyaltyPoints = txtLoyaltyPoints;
    this.txtMiles = txtMiles;
    this.txtMinOrder = txtMinOrder;
    this.txtNextDay = txtNextDay;
    this.txtNoRecord = txtNoRecord;
    this.txtNoRecordDeliveryCharges = txtNoRecordDeliveryCharges;
    this.txtNoRecordOrderType = txtNoRecordOrderType;
    this.txtOpeningTime = txtOpeningTime;
    this.txtOpeningTimeP = txtOpeningTimeP;
    this.txtPrice = txtPrice;
    this.txtQty = txtQty;
    this.txtReceiveReward = txtReceiveReward;
    this.txtRedeemDiscount = txtRedeemDiscount;
    this.txtRewardTotalPoints = txtRewardTotalPoints;
    this.txtRewardValue = txtRewardValue;
    this.txtSpecialDesc = txtSpecialDesc;
    this.txtSpecialOffer = txtSpecialOffer;
    this.txtSubTotal = txtSubTotal;
    this.txtSubTotalDiscount = txtSubTotalDiscount;
    this.txtSubTotals = txtSubTotals;
    this.txtSystemAccessFee = txtSystemAccessFee;
    this.txtTime = txtTime;
    this.txtTipTheDriver = txtTipTheDriver;
    this.txtTodayDay = txtTodayDay;
    this.txtTotal = txtTotal;
    this.txtTotalAmounts = txtTotalAmounts;
    this.txtTotalRewardPoints = txtTotalRewardPoints;
    this.txtValueSystemAccessFee = txtValueSystemAccessFee;
    this.txtValueTipTheDriver = txtValueTipTheDriver;
    this.viewConfrim = viewConfrim;
    this.viewDividerTwo = viewDividerTwo;
  }

  @NonNull
  public static FragConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frag_confirm_order under root, attaching it only when attachToRoot
    // is true. It returns a base binding, and the cast fails with ClassCastException if the mapper
    // pairs this layout with a type outside this hierarchy.
    return (FragConfirmOrderBinding)inflateInternal(inflater, R.layout.frag_confirm_order, root, attachToRoot, component);
  }

  public static FragConfirmOrderBinding bind(@NonNull View view) {
    // Wraps views that already exist, so nothing is inflated and the returned fields point into
    // the given tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to construct, so the view must be the
    // root of a frag_confirm_order tree for the cast to hold.
    return (FragConfirmOrderBinding)bind(component, view, R.layout.frag_confirm_order);
  }
}
