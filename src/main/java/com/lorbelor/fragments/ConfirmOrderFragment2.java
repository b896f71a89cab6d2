/*
 * Shows the cart as a checkout screen, works out the order's money and timing, and posts the
 * order. Setup waits for the location request started in onCreateView: its LOCATION callback runs
 * init, which binds the cart, computes amounts and fires the address, delivery-charge-info and
 * special-offer requests, whose results come back through OnSuccess and OnFailure by RequestCode.
 * subtotalAmountDisc, taxvalue, tip, systemAccessFee and totalAmount are shared by
 * calculateAmount, updateTip and the tip listeners, and each of them rewrites the total row. Pay
 * now runs validateOrder, payment selection, postOrder and getCartItems, and ADD_ORDER ends in a
 * success dialog or PaymentFragment.
 */
package com.lorbelor.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorbelor.BaseApplication;
import com.lorbelor.BaseConstants;
import com.lorbelor.R;
import com.lorbelor.adapters.AdpCartMenuConfirmOrder;
import com.lorbelor.adapters.AdpDeliveryChargeInfo;
import com.lorbelor.adapters.AdpOrderType;
import com.lorbelor.adapters.AdpSelectAddress;
import com.lorbelor.adapters.AdpSpecialOffers;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.customdialog.CustomDialog;
import com.lorbelor.databinding.AlertAddAddressBinding;
import com.lorbelor.databinding.AlertForgotPassBinding;
import com.lorbelor.databinding.AlertSelectAddressBinding;
import com.lorbelor.databinding.DialogPaymentSelectionBinding;
import com.lorbelor.databinding.DialogSpecialOffersBinding;
import com.lorbelor.databinding.FragConfirmOrderBinding;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.models.ActivateModel;
import com.lorbelor.models.AddAddressModel;
import com.lorbelor.models.AddOrderModel;
import com.lorbelor.models.AddressListModel;
import com.lorbelor.models.CalculateDeliveryChargeModel;
import com.lorbelor.models.CartModel;
import com.lorbelor.models.CheckVersionModel;
import com.lorbelor.models.CustomerDetails;
import com.lorbelor.models.DeleteDeliveryAddressModel;
import com.lorbelor.models.DeliveryChargeInfoModel;
import com.lorbelor.models.DeliveryChargeModel;
import com.lorbelor.models.GetCurrentTimeModel;
import com.lorbelor.models.GetDeliveryAddressModel;
import com.lorbelor.models.LocationModel;
import com.lorbelor.models.MenuModel;
import com.lorbelor.models.MenuOptionListModel;
import com.lorbelor.models.MenuPriceListModel;
import com.lorbelor.models.OrderTypeModel;
import com.lorbelor.models.ResendActivationModel;
import com.lorbelor.models.RestaurantModel;
import com.lorbelor.models.RewardPointModel;
import com.lorbelor.models.SpecialOfferDetail;
import com.lorbelor.models.SpecialOfferModel;
import com.lorbelor.utils.RecylerViewItemClickListener;
import com.lorbelor.utils.SpaceItemDecoration;
import com.lorbelor.utils.Utils;
import com.lorbelor.validator.ValidationClass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class : ConfirmOrderFragment2
 * @description : confirm order details and post the order
 * @see : BaseFragment : To access common methods for every fragment
 */

public class ConfirmOrderFragment2 extends BaseFragment implements DataObserver {

    /**
     * Points accepted by the redeem API. They are sent as "redeempoints", subtracted from the
     * displayed loyalty total in setLoyaltyPoints, passed on to PaymentFragment, and reset to 0
     * when the redemption is cleared or the API grants no discount.
     */
    public int enteredRedeemRewardPoints = 0;
    /**
     * Set as a pair by the payment dialog buttons. isPayByCard picks the "paymentmode" and
     * "ispaypal" values in getCartItems; isPayByCash decides on ADD_ORDER whether the success
     * dialog or the payment screen follows.
     */
    boolean isPayByCash = false;
    boolean isPayByCard = false;
    /**
     * Set by the SPECIAL_OFFERS response. Together with firstOrderDiscountPercent it only changes
     * the label of the redeem discount row in calculateAmount, not the amount.
     */
    boolean isFirstOrderDiscount = false;
    float firstOrderDiscountPercent = 0;
    /**
     * Set when activation succeeds. The OK button of the alert shown then (btnOk) reads it, clears
     * it and opens payment selection, so an activated user goes straight on to paying.
     */
    boolean isActivated = false;
    /**
     * Flips on each tap of the edit icon in the address dialog: true asks the adapter for edit
     * mode 1, false for mode 0. It is not reset when the dialog is opened again.
     */
    boolean canEnterEditMode = true;
    private View mainView;
    private FragConfirmOrderBinding binding;
    private AlertForgotPassBinding alertBindingActivate;
    private Dialog dialog;
    private Dialog addressDialog;
    private LinearLayoutManager linearLayoutManager, linearLayoutManagerOrderType, linearLayoutManagerDeliveryChargeInfo;
    private ArrayList<CartModel> arrayCart;
    private ArrayList<AddressListModel> arrayAddress;
    private AdpSelectAddress adpSelectAddress;
    private ArrayList<OrderTypeModel> arrayOrderType;
    private ArrayList<DeliveryChargeModel> arrayDeliveryChargeInfo;
    private ArrayList<SpecialOfferDetail> arraySpecialOffer;
    /**
     * Money state in floats. subtotal sums the non-redeem cart lines, subtotalAmountDisc is that
     * plus delivery minus the percentage and redeem discounts, taxvalue is the tax on
     * subtotalAmountDisc, and totalAmount adds tax, tip and system access fee. discount and
     * additionalTaxes are percentages.
     */
    private float subtotal, discountAmount, totalAmount, additionalTaxes, deliveryCharge = 0, discount, minDeliveryCharge, minOrder, redeemPointdiscount = 0, taxvalue, subtotalAmountDisc, systemAccessFee;
    private float tip;
    private EditText tipAmount;
    /**
     * selectedOrderType is 0 while nothing is chosen, then the type id of the tapped entry (1
     * collection, 2 delivery, 3 sit-in). currentSelectedAddressIndex indexes arrayAddress;
     * previousSelectedAddressIndex is the index used for the last delivery-charge request and is
     * restored when the address dialog is exited; deletedAddressIndex carries the index from the
     * delete confirmation to the DELETEDELIVERYADDRESS callback.
     */
    private int selectedOrderType = 0, currentSelectedAddressIndex = 0, previousSelectedAddressIndex = 0, deletedAddressIndex = 0;
    /**
     * -1 means no special offer is chosen; any other value indexes arraySpecialOffer and is sent
     * with the order.
     */
    private int selectedSpecialOfferIndex = -1;
    /**
     * The input whose validation failed; after the error alert's OK it gets focus and the keyboard
     * again.
     */
    private EditText selectedEdittext;
    private int totalLoyaltyPoints = 0;
    /**
     * Message of the last failed delivery-charge calculation. While it is non-empty validateOrder
     * refuses delivery orders with this message; a successful calculation empties it.
     */
    private String deliveryChargeErrorMsg = "";
    /**
     * Keeps the first delivery-charge failure silent. Success or failure of that request sets it
     * false, so later failures show an alert.
     */
    private boolean isFirst = true;

    //---for check is order passed or not
    private boolean isOrderSubmit = false;

    /**
     * The address being added. It is kept so the ADDADDRESS callback can add the server's id and
     * coordinates and put it at the front of arrayAddress.
     */
    private AddressListModel addressListModel;
    /**
     * Set when the user is asked to choose a time; the alert's OK then opens the time picker.
     */
    private boolean showTimePickerDialog = false;

    /**
     * currentStandardTime is "HH:mm:ss" of location time plus prep time, read by asap. currentHour
     * and currentMin seed the time picker and the today check. time is the location time as "hh:mm
     * a", the fallback for "orderdate". timeInMillis is location time plus prep time as parsed by
     * Utils.getTimeinMillis.
     */
    private String currentStandardTime;
    private int currentHour;
    private int currentMin;
    private String time;
    private long timeInMillis;
    private long currenttimeInMillis = 0;
    /**
     * Static, so the flag is shared by every instance of this fragment and keeps its value when
     * the fragment is created again.
     */
    private static boolean isOrderAsap = true;
    /**
     * Location date and time in "yyyy-MM-dd HH:mm:ss", filled by the address and current-time
     * responses and parsed by setTime and getCurrentTime24.
     */
    private String currentLocationDate = "";
    private AlertSelectAddressBinding alertSelectAddressBinding;
    /**
     * 1 for today, 2 for the next day; it selects "isNextDayOrder" and whether the chosen time is
     * checked against the current time.
     */
    private int orderDay = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_confirm_order, container, false);
        mainView = binding.getRoot();
        // Only the location request is started here. init needs the location list for fees, order
        // types and times, so it runs from the LOCATION callback, on success and on failure alike.
        LocationModel.callLocationApi(getActivity(), ConfirmOrderFragment2.this);
        tipAmount = (EditText) mainView.findViewById(R.id.driverTip);
        binding.radioTip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's label with 'r' and '%' blanked out and trimmed is read as a
                // whole percent of the discounted subtotal. Example: "15%" with subtotalAmountDisc
                // 40 gives 40 * 15 / 100 = 6.0.
                RadioButton radio = (RadioButton) mainView.findViewById(checkedId);
                String tipPercentage = radio.getText().toString().replace('r',' ').replace('%',' ').trim();
                tip = ((subtotalAmountDisc*Integer.valueOf(tipPercentage))/100);
                updateTip(tip);
            }
        });
        tipAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the typed tip after blanking any '$'. Empty or unreadable text gives a tip
                // of 0, so the total never fails on bad input. updateTip sets this field's text,
                // so it also passes through here and recomputes the same total.
                try {
                    tip = Float.valueOf(binding.driverTip.getText().toString().replace('$',' ').trim());
                }catch (Exception e){
                    tip = 0;
                }
                binding.txtValueTipTheDriver.setText(Utils.getPrice(tip));
                // Recomputes only the total from stored parts; subtotal, discounts and tax are not
                // recalculated on a tip change.
                totalAmount = subtotalAmountDisc+ taxvalue +tip+systemAccessFee;
                binding.txtTotalAmounts.setText(String.valueOf(Utils.getPrice(totalAmount)));
            }
        });
        binding.radioAsap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radio = (RadioButton) mainView.findViewById(checkedId);
                String text = radio.getText().toString();
                // Compares the button label with "ASAP". ASAP removes the time row's click handler
                // and asks the server for the current time, whose GET_CURRENT_TIME response
                // rewrites the shown time through asap.
                if (text.equals("ASAP")){
                    binding.layTime.setOnClickListener(null);
                    isOrderAsap = true;
                    callCurrentTime();
                } else {
                    isOrderAsap = false;
                }
            }
        });
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets a touch outside the inputs close the keyboard.
        Utils.getInstance().setupOutSideTouchHideKeyboard(binding.layparentConfirmOrder);
    }

    /**
     * Set-up after the location list is known. The order counts: the cart must be bound before
     * reward points and amounts, the minimum charges read before calculateAmount, amounts computed
     * before the special-offer request that sends the subtotal, and order types bound before
     * selectedOrderType is set.
     */
    private void init() {
        showTitle(mainView, Utils.getAppKeyValue(getActivity(), R.string.my_order));
        binding.header.layBadge.setVisibility(View.GONE);
        // Gives the comment box its own scroller and movement method so long notes scroll inside
        // it.
        binding.edtComment.setScroller(new Scroller(getActivity()));
        binding.edtComment.setVerticalScrollBarEnabled(true);
        binding.edtComment.setMovementMethod(new ScrollingMovementMethod());
        //---for bind cart menu

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listMenu.setLayoutManager(linearLayoutManager);
        binding.listMenu.setNestedScrollingEnabled(false);
        binding.listMenu.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_3), R.drawable.divider_color));

        //---for order type

        linearLayoutManagerOrderType = new LinearLayoutManager(getActivity());
        linearLayoutManagerOrderType.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listOrderType.setLayoutManager(linearLayoutManagerOrderType);
        binding.listOrderType.setNestedScrollingEnabled(false);

        //--for delivery charge info

        linearLayoutManagerDeliveryChargeInfo = new LinearLayoutManager(getActivity());
        linearLayoutManagerDeliveryChargeInfo.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listDeliveryChargeInfo.setLayoutManager(linearLayoutManagerDeliveryChargeInfo);
        binding.listDeliveryChargeInfo.setNestedScrollingEnabled(false);
        binding.listDeliveryChargeInfo.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_5), R.drawable.divider_color));

        // the loyalty card number field is always hidden for a logged in user
        if (CustomerDetails.getCurrentLoginUser() != null) {
            binding.layLoyaltyCardNumber.setVisibility(View.GONE);
        }
        // Tax and discount percentages come from the version details and stay 0 when those are
        // missing. A delivery-charge response later replaces the tax percentage.
        CheckVersionModel checkVersionModel = CheckVersionModel.getCheckVersionModelDetails();
        if (checkVersionModel != null) {
            additionalTaxes = checkVersionModel.getTaxes();
            discount = checkVersionModel.getDiscount();
        }
        // The order-day section (today or next day, with the next date shown) appears only when
        // next-day ordering is enabled.
        if (checkVersionModel != null && checkVersionModel.isNextOrdering()) {
            binding.txtNextDay.setText(getResources().getString(R.string.str_nexy_day) + "(" + Utils.getNextDate() + ")");
            binding.layParentOrderType.setVisibility(View.VISIBLE);
            binding.divideraTime.setVisibility(View.VISIBLE);
            binding.imgNextDay.setColorFilter(ContextCompat.getColor(myHomeActivity, R.color.color_lay_order_type));
        } else {
            binding.layParentOrderType.setVisibility(View.GONE);
            binding.divideraTime.setVisibility(View.GONE);
        }
        // Asynchronous; the GET_DELIVERY_ADDRESS response sets the time and, for delivery, shows
        // the address and requests the delivery charge.
        callGetAddressAPI();
        boolean isDeliveryOrdeType = false;
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            // Finds the location chosen in preferences. There is no break, so if several entries
            // share that id the last one sets the delivery flag and the system access fee.
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    isDeliveryOrdeType = locationModel.isDelivery();
                    systemAccessFee = locationModel.getSystemAccessFee();
                }
            }
        }
        if (RestaurantModel.getRestaurantModel() != null) {
            // Delivery-charge tiers are requested only when both the restaurant and the chosen
            // location deliver; otherwise their section is hidden.
            if (RestaurantModel.getRestaurantModel().isDelivery() && isDeliveryOrdeType) {
                callDeliveryChargeInfoAPI();
            } else {
                binding.layDeliveryChargeInfo.setVisibility(View.GONE);
            }
        }
        // The fee row shows only for a positive fee; the fee is added to every total either way.
        if (systemAccessFee>0) {
            binding.laySystemAccessFee.setVisibility(View.VISIBLE);
            binding.txtValueSystemAccessFee.setText(Utils.getPrice(systemAccessFee));
        } else binding.laySystemAccessFee.setVisibility(View.GONE);
        // Each step reads state the one before it set: the cart, then the reward and loyalty rows,
        // then the minimum charges, then calculateAmount, then the order-type list and its tap
        // handling.
        bindCartMenu();
        setTotalRewardPointsUsed();
        setLoyaltyPoints();
        getMinimumDeliveryCharge();
        calculateAmount();
        bindOrderType();
        orderTypeClickEvent();
        callSpecialOfferAPI();
        setDyanamicMessage();
        // Set after bindOrderType on purpose. The runnable posted there runs after init returns,
        // so it sees this value: delivery, where the restaurant and location offer it, keeps 2,
        // and the others fall back to 1.
        if (RestaurantModel.getRestaurantModel().isDelivery() && isDeliveryOrdeType) {
            selectedOrderType = 2;
        }
        // A delivery order starts with a 15% tip of the discounted subtotal and the 15% button
        // checked; any other type starts with no tip. Example: subtotalAmountDisc 20 gives a tip
        // of 3.0.
        if (selectedOrderType == 2) {
            this.tip = ((subtotalAmountDisc*Integer.valueOf("15"))/100);
            binding.r15.setChecked(true);
            updateTip(this.tip);
            binding.tipHead.setText("Tip Your Driver");
            binding.tipDesc.setVisibility(View.VISIBLE);
        } else {
            updateTip(0f);
            binding.tipHead.setText("Tip Your Server");
            binding.tipDesc.setVisibility(View.GONE);
            binding.r15.setChecked(false);
        }
    }

    private void setDyanamicMessage() {
        // Each label is looked up by its string resource through Utils.getAppKeyValue.
        binding.txtItemName.setText(Utils.getAppKeyValue(getActivity(), R.string.item));
        binding.txtPrice.setText(Utils.getAppKeyValue(getActivity(), R.string.price));
        binding.txtQty.setText(Utils.getAppKeyValue(getActivity(), R.string.qty));
        binding.txtTotal.setText(Utils.getAppKeyValue(getActivity(), R.string.total));
        binding.txtTotalRewardPoints.setText(Utils.getAppKeyValue(getActivity(), R.string.reward_used));
        binding.txtSubTotals.setText(Utils.getAppKeyValue(getActivity(), R.string.sub_total));
        binding.layRedeemTagDiscount.setText(Utils.getAppKeyValue(getActivity(), R.string.redeemPointdiscount));
        binding.layTagDiscount.setText(Utils.getAppKeyValue(getActivity(), R.string.minusdiscount));
        binding.txtDeliveryCharge.setText(Utils.getAppKeyValue(getActivity(), R.string.delivery_charges));
        binding.txtAdditionalTax.setText(Utils.getAppKeyValue(getActivity(), R.string.additional_taxes));
        binding.Totals.setText(Utils.getAppKeyValue(getActivity(), R.string.total));
        binding.btnEditOrder.setText(Utils.getAppKeyValue(getActivity(), R.string.order_edit));
        binding.btnPayNow.setText(Utils.getAppKeyValue(getActivity(), R.string.pay_now));
        binding.txtMiles.setText(Utils.getAppKeyValue(getActivity(), R.string.miles));
        binding.txtMinOrder.setText(Utils.getAppKeyValue(getActivity(), R.string.min_orders));
        binding.txtDeliveryAddress.setText(Utils.getAppKeyValue(getActivity(), R.string.delivery_address));
        binding.LoyalyPoints.setText(Utils.getAppKeyValue(getActivity(), R.string.loyalty_reward));
        binding.edtRewardPoints.setHint(Utils.getAppKeyValue(getActivity(), R.string.hint_points));
        binding.btnRedeem.setText(Utils.getAppKeyValue(getActivity(), R.string.redeem));
        binding.edtComment.setHint(Utils.getAppKeyValue(getActivity(), R.string.edt_hint_comment));
        binding.txtReceiveReward.setText(Utils.getAppKeyValue(getActivity(), R.string.receive_rewards));
        binding.txtTotal.setText(Utils.getAppKeyValue(getActivity(), R.string.total));
        binding.btnShowSpecialOffers.setText(Utils.getAppKeyValue(getActivity(), R.string.str_btn_show_offers));
    }

    private void setTotalRewardPointsUsed() {
        // Adds up the redeem points of the cart items that are redemptions. Only the count's text
        // depends on the result; the row is set to GONE in both branches.
        int totalRemoveRewardPoints = 0;
        if (arrayCart != null && !arrayCart.isEmpty()) {
            for (CartModel model : arrayCart) {
                if (model.isRedeemOffer()) {
                    totalRemoveRewardPoints += model.getRedeemPoints();
                }
            }
        }
        if (totalRemoveRewardPoints > 0) {
            binding.layTotalRewardPoints.setVisibility(View.GONE);
            binding.txtRewardTotalPoints.setText(String.valueOf(totalRemoveRewardPoints));
        } else {
            binding.layTotalRewardPoints.setVisibility(View.GONE);
        }
    }

    private void setLoyaltyPoints() {
        // With the first-order flag set, the redeem section is hidden entirely.
        if (PrefHelper.getInstance().getBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false)) {
            binding.layRedeem.setVisibility(View.GONE);
            binding.btnRedeem.setVisibility(View.GONE);
            binding.divideraboveRedeem.setVisibility(View.GONE);
        } else {
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails != null) {
                // The total is reloaded from the logged-in customer before the entered points are
                // subtracted, so repeated calls do not subtract twice. Example: 120 points with 50
                // redeemed shows 70.
                totalLoyaltyPoints = customerDetails.getTotalRewardPoints();
            }
            if (totalLoyaltyPoints > 0) {
                totalLoyaltyPoints = totalLoyaltyPoints - enteredRedeemRewardPoints;
                binding.txtLoyaltyPoints.setText(String.valueOf(totalLoyaltyPoints));
                RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
                // The redeem controls show only when the restaurant gives a positive value per
                // point; the text joins that value, a space, the label and the price of 1.0.
                if (restaurantModel.getRewardValue() > 0) {
                    String rewardPointsText = restaurantModel.getRewardValue() + BaseConstants.SPACE + Utils.getAppKeyValue(getActivity(), R.string.loyalty_reward) + Utils.getPrice(1.0F);
                    binding.txtRewardValue.setText(rewardPointsText);
                    binding.layRedeem.setVisibility(View.VISIBLE);
                    binding.btnRedeem.setVisibility(View.VISIBLE);
                    binding.divideraboveRedeem.setVisibility(View.VISIBLE);
                } else {
                    binding.layRedeem.setVisibility(View.GONE);
                    binding.btnRedeem.setVisibility(View.GONE);
                    binding.divideraboveRedeem.setVisibility(View.GONE);
                }
            } else {
                binding.layRedeem.setVisibility(View.GONE);
                binding.btnRedeem.setVisibility(View.GONE);
                binding.divideraboveRedeem.setVisibility(View.GONE);
            }
        }
    }

    private void getMinimumDeliveryCharge() {
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    // Reads the first matching location and stops. The minimum delivery charge is
                    // a string parsed with Float.parseFloat, so a non-numeric value throws and
                    // ends init at this point.
                    minDeliveryCharge = Float.parseFloat(locationModel.getMinDeliveryCharge());
                    minOrder = locationModel.getMinimumdeliveryorder();
                    minTakeoutOrder = locationModel.getMinimumtakeoutorder();
                    break;
                }
            }
        }
    }

    /**
     * Minimum order for non-delivery orders. validateOrder compares it with the subtotal, while
     * the delivery minimum is compared with the full total.
     */
    private float minTakeoutOrder;

    @SuppressWarnings("unchecked")
    private void bindCartMenu() {
        // The cart is stored in preferences as a JSON list of CartModel and read back with a Gson
        // TypeToken. With no stored cart arrayCart stays null, and calculateAmount and the order
        // builders then skip their item loops.
        if (!PrefHelper.getInstance().getString(PrefHelper.KEY_CART, "").isEmpty()) {
            arrayCart = (ArrayList<CartModel>) new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""), new TypeToken<ArrayList<CartModel>>() {
            }.getType());
            if (arrayCart != null && !arrayCart.isEmpty()) {
                AdpCartMenuConfirmOrder adpCartMenu = new AdpCartMenuConfirmOrder(getActivity(), arrayCart);
                binding.listMenu.setAdapter(adpCartMenu);
            }
        }
    }

    private void bindDeliveryChargeInfo() {
        // Runs on the GET_DELIVERYCHARGEINFO response. The list shows the tiers with the model's
        // type; viewConfrim is shown only when there are no tiers.
        DeliveryChargeInfoModel deliveryChargeInfoModel = DeliveryChargeInfoModel.getDeliveryChargeInfoModel();
        arrayDeliveryChargeInfo = deliveryChargeInfoModel.getDeliveryCharges();
        if (arrayDeliveryChargeInfo != null && !arrayDeliveryChargeInfo.isEmpty()) {
            AdpDeliveryChargeInfo adpDeliveryChargeInfo = new AdpDeliveryChargeInfo(getActivity(), arrayDeliveryChargeInfo, deliveryChargeInfoModel.getType());
            binding.listDeliveryChargeInfo.setAdapter(adpDeliveryChargeInfo);
            binding.viewConfrim.setVisibility(View.GONE);
        } else {
            binding.viewConfrim.setVisibility(View.VISIBLE);
        }
    }

    private void bindOrderType() {
        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        // Builds the choices: delivery (type 2) first when both the restaurant and the location
        // allow it, then take-out (type 1) under the same rule.
        arrayOrderType = new ArrayList<>();
        boolean allowDelivery = false;
        boolean allowTakeAway = false;
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    allowDelivery = locationModel.isDelivery();
                    allowTakeAway = locationModel.isTakeaway();
                }
            }
        }
        boolean restaurantDelivers, restaurantTakesOut, restaurantWaits;
        restaurantDelivers = restaurantModel.isDelivery();
        restaurantTakesOut = restaurantModel.isTakeaway();
        restaurantWaits = restaurantModel.isWaiting();
        if (restaurantDelivers && allowDelivery) {
            OrderTypeModel orderTypeModel = new OrderTypeModel();
            orderTypeModel.setTypeid(2);
            orderTypeModel.setTypeName("Delivery");
            orderTypeModel.setTimeLabel(Utils.getAppKeyValue(getActivity(), R.string.str_txt_delivery_time));
            arrayOrderType.add(orderTypeModel);
        }
        if (restaurantTakesOut && allowTakeAway) {
            OrderTypeModel orderTypeModel = new OrderTypeModel();
            orderTypeModel.setTypeid(1);
            orderTypeModel.setTypeName("Take-Out");
            orderTypeModel.setTimeLabel(Utils.getAppKeyValue(getActivity(), R.string.str_txt_takeaway_time));
            arrayOrderType.add(orderTypeModel);
        }
        // These three checks reset selectedOrderType to 0 and set the tip wording; when more than
        // one matches, the last one's wording stays.
        if (!restaurantTakesOut&&!allowTakeAway&&restaurantDelivers&&allowDelivery) {
            selectedOrderType = 0;
            binding.tipHead.setText("Tip Your Driver");
            binding.tipDesc.setText("100% of your tip goes to your driver");
        }
        if (!restaurantDelivers&&!allowDelivery&&restaurantTakesOut&&allowTakeAway) {
            selectedOrderType = 0;
            binding.tipHead.setText("Tip Your Driver");
            binding.tipDesc.setText("100% of your tip goes to your driver");
        }
        // The restaurant's waiting (sit-in) flag only changes the tip wording here.
        if (!restaurantTakesOut&&!allowTakeAway&&restaurantWaits) {
            selectedOrderType = 0;
            binding.tipHead.setText("Tip Your Server");
            binding.tipDesc.setText("100% of your tip goes to your server");
        }
        AdpOrderType adpOrderType = new AdpOrderType(getActivity(), arrayOrderType);
        binding.listOrderType.setAdapter(adpOrderType);
        // The first entry is shown as selected. The posted runnable runs after init has returned:
        // type 2 with saved addresses then requests the delivery charge, and any other value
        // becomes 1.
        if (arrayOrderType.size() > 0) {
            OrderTypeModel orderTypeModel = arrayOrderType.get(0);
            setItemSelected(arrayOrderType, orderTypeModel, 0);
            AdpOrderType adapter = (AdpOrderType) binding.listOrderType.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.refreshType(0);
            }
            binding.listOrderType.post(new Runnable() {
                @Override
                public void run() {
                    if (selectedOrderType == 2) {
                        if (arrayAddress != null && !arrayAddress.isEmpty()) {
                            callCalculateDeliveryCharge();
                        }
                    } else {
                        selectedOrderType = 1;
                    }
                }
            });
        }

    }

    private void orderTypeClickEvent() {
        binding.listOrderType.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(), binding.listOrderType, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap sets the order type and the matching sections; each branch clears the
                // stored timestamp so the next submission gets a new appOrderId.
                final OrderTypeModel orderTypeModel = arrayOrderType.get(position);
                switch (orderTypeModel.getTypeid()) {
                    case 1: //---For Collection
                        // Collection carries no delivery charge, hides the delivery sections and
                        // starts with no tip.
                        deliveryCharge = 0;
                        PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP,"");
                        selectedOrderType = 1;
                        binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                        binding.layDeliveryAddress.setVisibility(View.GONE);
                        binding.viewDividerTwo.setVisibility(View.GONE);
                        binding.btnAddAddress.setVisibility(View.GONE);
                        binding.tipHead.setText("Tip Your Server");
                        binding.tipDesc.setVisibility(View.GONE);
                        updateTip(0f);
                        binding.radioTip.setOnCheckedChangeListener(null); //remove the listener before clearing so it won't fire
                        binding.radioTip.clearCheck(); //clear the checked state
                        binding.r15.setChecked(false);
                        // The listener is attached again after clearCheck, with the same
                        // percentage formula as in onCreateView.
                        binding.radioTip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                RadioButton radio = (RadioButton) mainView.findViewById(checkedId);
                                String tipPercentage = radio.getText().toString().replace('r',' ').replace('%',' ').trim();
                                tip = ((subtotalAmountDisc*Integer.valueOf(tipPercentage))/100);
                                updateTip(tip);
                            }
                        });
                        // The address divider is shown here only when the restaurant does not
                        // deliver.
                        if (!(RestaurantModel.getRestaurantModel().isDelivery())){
                            binding.divideraddress.setVisibility(View.VISIBLE);
                        }
                        // setTime recalculates the time with the take-out prep time and already
                        // requests the server time through setCurrentTime, so ASAP sends a second
                        // request.
                        setTime();
                        calculateAmount();
                        if (isOrderAsap) callCurrentTime();
                        break;
                    case 2: //---For Delivery
                        PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP,"");
                        selectedOrderType = 2;
                        // Shows the selected address when there are saved addresses, otherwise the
                        // add-address button.
                        if (arrayAddress != null && !arrayAddress.isEmpty()) {
                            binding.layDeliveryAddress.setVisibility(View.VISIBLE);
                            binding.btnAddAddress.setVisibility(View.GONE);
                        } else {
                            binding.layDeliveryAddress.setVisibility(View.GONE);
                            binding.btnAddAddress.setVisibility(View.VISIBLE);
                        }
                        if (arrayDeliveryChargeInfo != null && !arrayDeliveryChargeInfo.isEmpty()) {
                            binding.layDeliveryChargeInfo.setVisibility(View.VISIBLE);
                        } else {
                            binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                        }
                        binding.viewDividerTwo.setVisibility(View.VISIBLE);
                        binding.tipDesc.setVisibility(View.VISIBLE);
                        binding.tipHead.setText("Tip Your Driver");
                        binding.tipDesc.setText("100% of your tip goes to your driver");
                        // The starting delivery tip is 15% of the plain subtotal, before
                        // discounts. Example: subtotal 40 gives 6.0. The amounts themselves are
                        // refreshed when the posted delivery-charge request answers.
                        tip = ((subtotal*Integer.valueOf("15"))/100);
                        binding.radioTip.setOnCheckedChangeListener(null); //remove the listener before clearing so it won't fire
                        binding.radioTip.clearCheck(); //clear the checked state
                        binding.r15.setChecked(true);
                        binding.radioTip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                RadioButton radio = (RadioButton) mainView.findViewById(checkedId);
                                String tipPercentage = radio.getText().toString().replace('r',' ').replace('%',' ').trim();
                                tip = ((subtotalAmountDisc*Integer.valueOf(tipPercentage))/100);
                                updateTip(tip);
                            }
                        });
                        updateTip(tip);
                        setTime();
                        if (isOrderAsap) callCurrentTime();
                        break;
                    case 3: //---for Sit-in
                        PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP,"");
                        selectedOrderType = 3;
                        // Sit-in clears the delivery charge and hides the delivery sections, then
                        // recomputes the amounts.
                        deliveryCharge = 0;
                        binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                        binding.layDeliveryAddress.setVisibility(View.GONE);
                        binding.viewDividerTwo.setVisibility(View.GONE);
                        binding.btnAddAddress.setVisibility(View.GONE);
                        calculateAmount();
                        break;
                }
                // setSelected
                setItemSelected(arrayOrderType, orderTypeModel, position);
                // refresh selected view
                AdpOrderType adpOrderType = (AdpOrderType) binding.listOrderType.getAdapter();
                if (adpOrderType != null && adpOrderType.getItemCount() > 0) {
                    adpOrderType.refreshType(position);
                }
                // Posted so that it runs after the list refresh; the delivery charge is requested
                // only for delivery with at least one address.
                binding.listOrderType.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedOrderType == 2) {
                            if (arrayAddress != null && !arrayAddress.isEmpty()) {
                                callCalculateDeliveryCharge();
                            }
                        }
                    }
                });
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    private void setItemSelected(ArrayList<OrderTypeModel> listorderTypeModel, OrderTypeModel orderTypeModel, int selectedPosition) {
        // The chosen entry is flagged and every other entry is unflagged. The models are changed
        // in place, and set writes the same object back at its index.
        orderTypeModel.setSelected(true);
        listorderTypeModel.set(selectedPosition, orderTypeModel);
        for (int i = 0; i < listorderTypeModel.size(); i++) {
            OrderTypeModel orderTypeModel2 = listorderTypeModel.get(i);
            if (i != selectedPosition) {
                orderTypeModel2.setSelected(false);
                listorderTypeModel.set(i, orderTypeModel2);
            }
        }
    }

    private void calculateAmount() {
        totalAmount = 0f;
        // The tax label with its percentage is written first, so it is current even when the cart
        // is empty and nothing else changes.
        binding.txtAdditionalTax.setText(Utils.getAppKeyValue(getActivity(), R.string.additional_taxes) + BaseConstants.START_BRACKET+additionalTaxes+BaseConstants.PERCENT+ BaseConstants.END_BRACKET);
        // Without cart items nothing is computed, and totalAmount stays at the 0 set above.
        if (arrayCart != null && !arrayCart.isEmpty()) {
            subtotal = 0;
            for (CartModel cartModel : arrayCart) {
                if (!cartModel.isRedeemOffer()) {
                    // A line costs the price chosen by the cart's selected index plus every
                    // selected option, times the quantity; redemption items add nothing. Example:
                    // price 8.00, one option at 1.50, quantity 2 gives 19.00.
                    MenuPriceListModel menuPriceListModel = cartModel.getMenuModel().getPriceList().get(cartModel.getSelectedIndex());
                    float price = menuPriceListModel.getPrice();
                    if (menuPriceListModel.getOptionList() != null && !menuPriceListModel.getOptionList().isEmpty()) {
                        for (MenuOptionListModel menuOptionListModel : menuPriceListModel.getOptionList()) {
                            if (menuOptionListModel.isSelected()) {
                                price += menuOptionListModel.getPrice();
                            }
                        }
                    }
                    subtotal += price * cartModel.getQuantity();
                }
            }
            // Percentage discount on the subtotal. Example: subtotal 50 with discount 10 gives
            // 5.0.
            discountAmount = (float) (subtotal * discount / 100.0);
            Log.d("Taxes",String.valueOf(taxvalue));
            // This branch runs for every order type except 2. Example: subtotal 50, no delivery
            // charge, discount 5, redeem 2 gives 43; 8% tax gives 3.44; the total adds fee and tip
            // to 46.44.
            if (selectedOrderType == 1 || selectedOrderType != 2) {
                subtotalAmountDisc = subtotal + deliveryCharge - discountAmount - redeemPointdiscount;
                taxvalue = (float) (additionalTaxes * subtotalAmountDisc / 100.0);
                totalAmount = subtotalAmountDisc +taxvalue+systemAccessFee+tip;
            } else {
                // Delivery adds both deliveryCharge and minDeliveryCharge before the discounts.
                // Example: subtotal 50, charge 3, minimum 2, discount 5 and no redeem gives 50,
                // then tax on that.
                subtotalAmountDisc = (subtotal + deliveryCharge) + minDeliveryCharge - discountAmount - redeemPointdiscount;
                taxvalue = (float) (additionalTaxes * subtotalAmountDisc / 100.0);
                totalAmount = subtotalAmountDisc +taxvalue+systemAccessFee+tip;
            }
            // The redeem row shows the first-order percentage label when the first-order discount
            // applies, otherwise the number of points redeemed.
            if (redeemPointdiscount > 0) {
                binding.layRedeemDiscount.setVisibility(View.VISIBLE);
                binding.txtRedeemDiscount.setText(Utils.getPrice(redeemPointdiscount));
                if(isFirstOrderDiscount){
                    binding.layRedeemTagDiscount.setText(Utils.getAppKeyValue(getActivity(), R.string.redeemPointdiscount)+BaseConstants.START_BRACKET+firstOrderDiscountPercent+BaseConstants.PERCENT+BaseConstants.END_BRACKET);
                }else{
                    binding.layRedeemTagDiscount.setText("- "+enteredRedeemRewardPoints+" Points" + " Redeemed " );
                }

            } else {
                binding.layRedeemDiscount.setVisibility(View.GONE);
            }
            // The discounted subtotal row is hidden only when it equals the subtotal exactly, that
            // is, with no charge and no discount.
            if (subtotal == subtotalAmountDisc){
                binding.laySubTotalDiscount.setVisibility(View.GONE);
            } else {
                binding.laySubTotalDiscount.setVisibility(View.VISIBLE);
                binding.laySubtotalTagDiscount.setText(Utils.getAppKeyValue(getActivity(), R.string.sub_total));
                binding.txtSubTotalDiscount.setText(Utils.getPrice(subtotalAmountDisc));
            }
            if (discountAmount > 0) {
                binding.layDiscount.setVisibility(View.VISIBLE);
                binding.layTagDiscount.setText(Utils.getAppKeyValue(getActivity(), R.string.minusdiscount) + BaseConstants.START_BRACKET + discount + BaseConstants.PERCENT + BaseConstants.END_BRACKET);
                binding.txtDiscount.setText(Utils.getPrice(discountAmount));
            } else {
                binding.layDiscount.setVisibility(View.GONE);
            }
            // The charge row shows only for delivery when the charge or the minimum is non-zero.
            // When the charge is 0 the assignment inside getPrice stores the minimum in
            // deliveryCharge, which later calculations and the order's "deliveryCharges" then use.
            if (!(selectedOrderType != 2 || (deliveryCharge == 0 && minDeliveryCharge == 0))) {
                if (deliveryCharge == 0 && minDeliveryCharge > 0) {
                    binding.layDeliveryCharges.setVisibility(View.VISIBLE);
                    binding.txtDeliveryCharges.setText(Utils.getPrice(deliveryCharge = minDeliveryCharge));
                } else {
                    binding.layDeliveryCharges.setVisibility(View.VISIBLE);
                    binding.txtDeliveryCharges.setText(Utils.getPrice(deliveryCharge));
                }
            } else {
                binding.layDeliveryCharges.setVisibility(View.GONE);
            }
            binding.txtSubTotal.setText(Utils.getPrice(subtotal));
            binding.txtTotalAmounts.setText(Utils.getPrice(totalAmount));
            // A zero tax percentage hides the tax row.
            if (additionalTaxes == 0) {
                binding.layAdditionlTax.setVisibility(View.GONE);
            } else {
                binding.layAdditionlTax.setVisibility(View.VISIBLE);
                binding.txtAdditionalTax.setText(Utils.getAppKeyValue(getActivity(), R.string.additional_taxes) + BaseConstants.START_BRACKET + additionalTaxes + BaseConstants.PERCENT + BaseConstants.END_BRACKET);
                binding.txtAdditionalTaxes.setText(Utils.getPrice(taxvalue));
            }
        }
    }

    private void callSpecialOfferAPI() {
        // Sends the current subtotal, so it must run after calculateAmount; the answer arrives as
        // SPECIAL_OFFERS.
        new SpecialOfferModel().callSpecialOfferAPI(getActivity(), ConfirmOrderFragment2.this, subtotal);
    }

    @Override
    public void onClickEvent(View view) {
        // Receives clicks by view id from the fragment's layouts and the dialogs built here.
        switch (view.getId()) {
            case R.id.btnRedeem:
                // The button's label is the state: with the redeem label it checks the entry and
                // calls the API; otherwise the label is the clear one set after a redemption, and
                // everything is reset and recomputed.
                if( binding.btnRedeem.getText().toString().equalsIgnoreCase(Utils.getAppKeyValue(getActivity(), R.string.redeem))) {
                    if (ValidationClass.isEmpty(binding.edtRewardPoints.getText().toString())) {
                        CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.enter_reward_point), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                    } else {
                        callRewardPointAPI();
                    }
                }else{
                    redeemPointdiscount = 0;
                    enteredRedeemRewardPoints = 0;
                    binding.edtRewardPoints.setClickable(true);
                    binding.edtRewardPoints.setEnabled(true);
                    binding.edtRewardPoints.setText("");
                    binding.btnRedeem.setText(Utils.getAppKeyValue(getActivity(), R.string.redeem));
                    setLoyaltyPoints();
                    calculateAmount();
                    // Requests the delivery charge again; it does nothing unless the type is
                    // delivery with saved addresses.
                    callCalculateDeliveryCharge();
                }
                break;
            case R.id.btnAddAddress:
                showAddAddressDialog();
                break;
            case R.id.layParentToday:
                orderDay = 1;
                // Today stays selected even when the alert says the time is past; the alert shows
                // when currentHour is 0 or the chosen time is before timeInMillis.
                if ((currentHour == 0) || !isValidateSelectedTime()) {
                    CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.str_past_time), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                }
                binding.layToday.setBackgroundResource(R.drawable.lay_round);
                binding.imgToday.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                binding.layNexyDay.setBackgroundResource(R.drawable.lay_round_unselect);
                binding.imgNextDay.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_lay_order_type));
                break;
            case R.id.layParentNextDay:
                orderDay = 2;
                binding.layNexyDay.setBackgroundResource(R.drawable.lay_round);
                binding.imgNextDay.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                binding.layToday.setBackgroundResource(R.drawable.lay_round_unselect);
                binding.imgToday.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_lay_order_type));
                break;
            case R.id.btnPayNow:
                // Disabled against double taps while validating; validateOrder enables it again
                // when it returns.
                binding.btnPayNow.setEnabled(false);
                validateOrder();
                break;
            case R.id.imgEditDeliveryAddress:
                showDeliveryAddressDialog();
                break;
            case R.id.imgDelete:
                callDeleteAddressAPI(view);
                break;
            case R.id.layItemAddressClick:
                // The tag holds the row position as text; it becomes the selected index, and the
                // delivery charge is only requested when the dialog is confirmed.
                if (view.getTag() != null) {
                    int position = Integer.parseInt(view.getTag().toString());
                    currentSelectedAddressIndex = position;
                    adpSelectAddress.setRefreshList(position);
                }
                break;
            case R.id.btnOk:
                // This OK button belongs to the shared alert dialog, so the flags set before that
                // alert decide what follows: focus back to a bad field, the time picker, or
                // payment selection after activation.
                CustomDialog.getInstance().hide();
                requestFocusedtbox();
                if (showTimePickerDialog) {
                    showTimePickerDialog = false;
                    showTimePickerDialog();
                }
                if (isActivated) {
                    isActivated = false;
                    showPopUpForPaymentSelection();
                }
                break;
            case R.id.btnShowSpecialOffers:
                showSpecialOfferDialog();
                break;
            case R.id.imgCancelSpecialOffer:
                // -1 clears the offer; the next order sends specialOfferId "0".
                selectedSpecialOfferIndex = -1;
                setSpecialOffers();
                break;
            case R.id.layBack:
            case R.id.btnEditOrder:
            case R.id.imgCart:
                myHomeActivity.onBackPressed();
                break;
            case R.id.txtTime:
                showTimePickerDialog();
                break;
            case R.id.imgcancel:
                // Putting the placeholder back makes validateOrder treat the time as not chosen.
                binding.txtTime.setText(Utils.getAppKeyValue(getActivity(), R.string.str_select_time));
                break;
            default:
                break;
        }
    }

    private void showSpecialOfferDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // This local binding hides the fragment's binding inside this method; setSpecialOffers
        // still updates the fragment's layout.
        final DialogSpecialOffersBinding binding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_special_offers, null, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listSpecialOffers.setLayoutManager(layoutManager);
        binding.listSpecialOffers.setNestedScrollingEnabled(false);
        binding.listSpecialOffers.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_5), R.drawable.divider_color));
        final AdpSpecialOffers specialOffersAdapter = new AdpSpecialOffers(getActivity(), arraySpecialOffer, selectedSpecialOfferIndex);
        binding.listSpecialOffers.setAdapter(specialOffersAdapter);
        binding.listSpecialOffers.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(), binding.listSpecialOffers, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // Tapping an offer selects it, shows it on the checkout screen and closes the
                // dialog.
                selectedSpecialOfferIndex = position;
                specialOffersAdapter.refreshList(selectedSpecialOfferIndex);
                setSpecialOffers();
                dialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnSelectOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies whatever index is already selected, possibly -1, which hides the offer
                // section.
                setSpecialOffers();
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSpecialOffers() {
        // The index must be inside arraySpecialOffer, which the SPECIAL_OFFERS response filled.
        if (selectedSpecialOfferIndex != -1) {
            binding.laySpecialOfferSelected.setVisibility(View.VISIBLE);
            SpecialOfferDetail offerDetail = arraySpecialOffer.get(selectedSpecialOfferIndex);
            binding.txtSpecialOffer.setVisibility(View.VISIBLE);
            binding.txtSpecialDesc.setVisibility(View.VISIBLE);
            binding.txtSpecialOffer.setText(offerDetail.getTitle());
            binding.txtSpecialDesc.setText(offerDetail.getDescription());
        } else {
            binding.laySpecialOfferSelected.setVisibility(View.GONE);
        }
    }

    private void showDeliveryAddressDialog() {
        // A local dialog that only its buttons can close. The binding is kept in a field because
        // the DELETEDELIVERYADDRESS callback updates this dialog's list.
        final Dialog addressDialog = new Dialog(getActivity(), R.style.DialogTheme);
        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addressDialog.setCanceledOnTouchOutside(false);
        addressDialog.setCancelable(false);
        alertSelectAddressBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_select_address, null, false);

        LinearLayoutManager layMngr = new LinearLayoutManager(getActivity());
        layMngr.setOrientation(LinearLayoutManager.VERTICAL);
        alertSelectAddressBinding.listAddress.setLayoutManager(layMngr);
        alertSelectAddressBinding.listAddress.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.activity_margin_8)));
        alertSelectAddressBinding.btnAddAddress.setText(Utils.getAppKeyValue(getActivity(), R.string.str_txt_add_address));
        alertSelectAddressBinding.txtWhereDelivery.setText(Utils.getAppKeyValue(getActivity(), R.string.where_deliver));
        alertSelectAddressBinding.btnConfirmAddress.setText(Utils.getAppKeyValue(getActivity(), R.string.confirm_address));
        // The adapter starts with mode 0 and the current selection; a row tap moves the selection
        // through onClickEvent.
        adpSelectAddress = new AdpSelectAddress(getActivity(), arrayAddress, 0, currentSelectedAddressIndex);
        alertSelectAddressBinding.listAddress.setAdapter(adpSelectAddress);
        alertSelectAddressBinding.imgEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEnterEditMode) {
                    canEnterEditMode = false;
                    adpSelectAddress.editAddress(1);
                } else {
                    canEnterEditMode = true;
                    adpSelectAddress.editAddress(0);
                }
            }
        });
        alertSelectAddressBinding.imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without confirming restores the index used for the last delivery-charge
                // request.
                addressDialog.dismiss();
                currentSelectedAddressIndex = previousSelectedAddressIndex;
            }
        });
        alertSelectAddressBinding.btnConfirmAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming requests the charge for the newly selected address and shows it; with
                // no addresses left the add button appears instead.
                addressDialog.dismiss();
                if (arrayAddress != null && !arrayAddress.isEmpty()) {
                    callCalculateDeliveryCharge();
                    setAddress();
                } else {
                    binding.layDeliveryAddress.setVisibility(View.GONE);
                    binding.btnAddAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        alertSelectAddressBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog first, so only the add-address dialog is shown.
                addressDialog.dismiss();
                showAddAddressDialog();
            }
        });
        addressDialog.setContentView(alertSelectAddressBinding.getRoot());
        addressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addressDialog.show();
    }

    private void showAddAddressDialog() {
        // Stored in the field so both of its buttons can close it.
        addressDialog = new Dialog(getActivity(), R.style.DialogTheme);
        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final AlertAddAddressBinding alertAddBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_add_address, null, false);
        alertAddBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        alertAddBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid input leaves the dialog open and shows an alert for the first empty
                // required field.
                if (validateAddress(alertAddBinding)) {
                    // Kept in a field so the ADDADDRESS response can complete this exact object.
                    addressListModel = newAddress(alertAddBinding);
                    addressDialog.dismiss();
                    callAddAddressAPI(addressListModel);
                }
            }
        });
        addressDialog.setContentView(alertAddBinding.getRoot());
        addressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addressDialog.show();
    }

    /**
     * The address typed in the add-address dialog.
     */
    static AddressListModel newAddress(AlertAddAddressBinding alertAddBinding) {
        // Every part is trimmed. Address line two, landmark and state may stay empty;
        // validateAddress requires only line one, city and postcode.
        AddressListModel address = new AddressListModel();
        address.setAddress1(alertAddBinding.edtAddressOne.getText().toString().trim());
        address.setAddress2(alertAddBinding.edtAddressTwo.getText().toString().trim());
        address.setLandmark(alertAddBinding.edtLandmark.getText().toString().trim());
        address.setCity(alertAddBinding.edtCity.getText().toString().trim());
        address.setState(alertAddBinding.edtState.getText().toString().trim());
        address.setZipcode(alertAddBinding.edtPostCode.getText().toString().trim());
        return address;
    }

    private void validateOrder() {
        // Checks run in a fixed order and the first failing one shows its alert: service open,
        // order type chosen, time chosen, then for delivery an address, no charge error and the
        // minimum order, and for the other types the minimum take-out order. A passing order goes
        // to payment selection, or to activation for an unverified customer.
        if (valdateRestaurantStatus()) {
            if (selectedOrderType == 0) {
                CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.please_select_delivery_or_take_out_order_type), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
            } else if (binding.txtTime.getText().toString().equalsIgnoreCase(Utils.getAppKeyValue(getActivity(), R.string.str_select_time))) {
                showTimePickerDialog = true;
                String alertMessage = Utils.getAppKeyValue(getActivity(), R.string.select_time);
                if (selectedOrderType == 2) {
                    CustomDialog.getInstance().showAlert(getActivity(), alertMessage.replace("%d", Utils.getAppKeyValue(getActivity(), R.string.delivery_lower)), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else if (selectedOrderType == 1) {
                    CustomDialog.getInstance().showAlert(getActivity(), alertMessage.replace("%d", Utils.getAppKeyValue(getActivity(), R.string.collection_lower)), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else if (selectedOrderType == 3) {
                    CustomDialog.getInstance().showAlert(getActivity(), alertMessage.replace("%d", Utils.getAppKeyValue(getActivity(), R.string.sitdown_lower)), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                }
            } else if (selectedOrderType == 2) {
                if (arrayAddress == null || arrayAddress.isEmpty()) {
                    CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.select_add_delivery_address), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                    binding.btnPayNow.setEnabled(true);
                } else if (!ValidationClass.isEmpty(deliveryChargeErrorMsg))
                    CustomDialog.getInstance().showAlert(getActivity(), deliveryChargeErrorMsg, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                else if (minOrder > totalAmount)
                    CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.minorder_message).replace(getString(R.string.s), String.valueOf(minOrder)), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                else
                    if (CustomerDetails.getCurrentLoginUser().isVerified()) showPopUpForPaymentSelection(); else showActivateDialog();
            } else {
                // For the other types the minimum is compared with the plain subtotal.
                if (minTakeoutOrder > subtotal) {
                    CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.minorder_message_takeout).replace(getString(R.string.s), String.valueOf(minTakeoutOrder)), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else {
                    if (CustomerDetails.getCurrentLoginUser().isVerified()) showPopUpForPaymentSelection(); else showActivateDialog();
                }
            }
        }
        binding.btnPayNow.setEnabled(true);
    }

    private void showPopUpForPaymentSelection() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Another local binding that hides the fragment's binding here; the pay button is
        // therefore reached through ConfirmOrderFragment2.this.binding.
        DialogPaymentSelectionBinding binding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_payment_selection, null, false);
        binding.txtPaymentType.setText(Utils.getAppKeyValue(getActivity(), R.string.str_txt_select_payment_type));
        binding.btnByCash.setText(Utils.getAppKeyValue(getActivity(), R.string.str_btn_pay_cash));
        boolean allowPayByCard = false;
        boolean allowPayByCash = false;
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                // Card and cash are allowed by the chosen location; if several entries share its
                // id, the last one wins.
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    allowPayByCard = locationModel.getIsPayByCard();
                    allowPayByCash = locationModel.getIsPayByCash();
                }
            }
        }
        // A disabled method hides its button and the "or" text; with both disabled only the exit
        // icon is left.
        if (!allowPayByCard) {
            binding.btnByCard.setVisibility(View.GONE);
            binding.btnOrText.setVisibility(View.GONE);
        }
        if (!allowPayByCash) {
            binding.btnByCash.setVisibility(View.GONE);
            binding.btnOrText.setVisibility(View.GONE);
        }

        binding.btnByCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each button dismisses the dialog, records the method and submits; the method
                // decides what happens after ADD_ORDER.
                isPayByCash = true;
                isPayByCard = false;
                submitOrder();
            }
        });
        binding.btnByCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isPayByCash = false;
                isPayByCard = true;
                submitOrder();
            }
        });
        binding.imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ConfirmOrderFragment2.this.binding.btnPayNow.setEnabled(true);
            }
        });
        ConfirmOrderFragment2.this.binding.btnPayNow.setEnabled(true);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private boolean valdateRestaurantStatus() {
        ArrayList<LocationModel> arrayLocation = LocationModel.getLocationModel();
        ArrayList<LocationModel> list = new ArrayList<>();
        list.addAll(arrayLocation);
        if (!list.isEmpty()) {
            for (LocationModel locationModel : list) {
                // The chosen location and the restaurant are each checked: neither delivering nor
                // taking out means closed, with an alert and false.
                if (locationModel.getLocationId() == PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)) {
                    if (!locationModel.isDelivery() && !locationModel.isTakeaway()) {
                        CustomDialog.getInstance().showAlert(getActivity(), "Sorry! We are off today. Please try again next time.", false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                        return false;
                    }
                }
            }
        }
        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        if (!restaurantModel.isDelivery() && !restaurantModel.isTakeaway()) {
            CustomDialog.getInstance().showAlert(getActivity(), "Sorry! We are off today. Please try again next time.", false, Utils.getAppKeyValue(getActivity(), R.string.ok));
            return false;
        }
        return true;
    }

    private void submitOrder() {
        // Payment choice does not change the request itself beyond the fields getCartItems reads
        // from the flags.
        postOrder();
    }

    private void requestFocusedtbox() {
        if (selectedEdittext != null) {
            // The focus request waits 100 ms, after the alert has been hidden by the OK handler,
            // before showing the keyboard.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedEdittext.requestFocus();
                    Utils.getInstance().showKeyboard(selectedEdittext);
                }
            }, 100);
        }
    }

    private void displayErrorAndRequestFocus(EditText et, String error) {
        // Remembers the field so the alert's OK can put focus and the keyboard back on it.
        selectedEdittext = et;
        CustomDialog.getInstance().showAlert(getActivity(), error, true, Utils.getAppKeyValue(getActivity(), R.string.ok));
    }

    private boolean isValidateSelectedTime() {
        boolean ans = true;
        // Next-day orders always pass. For today, a time is built on the date of timeInMillis with
        // currentHour and currentMin and read back through the same "hh:mm a" parsing that
        // produced timeInMillis, so both sides are compared on the same basis.
        if (orderDay == 1) {
            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTime(new Date(timeInMillis));
            calendar.set(Calendar.HOUR_OF_DAY, currentHour);
            calendar.set(Calendar.MINUTE, currentMin);
            final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            long pickedTime = Utils.getTimeinMillis("hh:mm a", sdf.format(calendar.getTime()));
            if (pickedTime < timeInMillis&&orderDay==1) {
                ans = false;
            }
        }
        return ans;
    }

    private boolean validateAddress(AlertAddAddressBinding alertAddBinding) {
        boolean ans = true;
        // Only the first missing field among line one, city and postcode is reported.
        if (ValidationClass.isEmpty(alertAddBinding.edtAddressOne.getText().toString().trim())) {
            ans = false;
            displayErrorAndRequestFocus(alertAddBinding.edtAddressOne, Utils.getAppKeyValue(getActivity(), R.string.enter_address_line1));
        } else if (ValidationClass.isEmpty(alertAddBinding.edtCity.getText().toString().trim())) {
            ans = false;
            displayErrorAndRequestFocus(alertAddBinding.edtCity, Utils.getAppKeyValue(getActivity(), R.string.enter_city));
        } else if (ValidationClass.isEmpty(alertAddBinding.edtPostCode.getText().toString().trim())) {
            ans = false;
            displayErrorAndRequestFocus(alertAddBinding.edtPostCode, Utils.getAppKeyValue(getActivity(), R.string.enter_postcode));
        }
        return ans;
    }

    private void postOrder() {
        if (valdateRestaurantStatus()) {
            // For ASAP the order waits for the server time: the GET_CURRENT_TIME response
            // refreshes the shown time and then builds and sends the order. A scheduled order is
            // built and sent at once.
            if (binding.orderAsap.isChecked()){
                isOrderSubmit = true;
                callCurrentTime();
            } else {
                try {
                    JSONObject jsonObject = getCartItems();
                    AddOrderModel addOrderModel = new AddOrderModel();
                    addOrderModel.callAddOrderAPI(getActivity(), ConfirmOrderFragment2.this, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the order request: OrderInfo, loyaltynumber, restaurantId and appOrderId. Any
     * exception is caught, and the result is then null, which AddOrderModel reports as a failure.
     */
    private JSONObject getCartItems() {
        JSONObject objOrder = null;
        try {
            JSONObject jsonObject = new JSONObject();
            //---for special offer json data
            if (selectedSpecialOfferIndex != -1) {
                SpecialOfferDetail offerDetail = arraySpecialOffer.get(selectedSpecialOfferIndex);
                jsonObject.put("specialOfferId", String.valueOf(offerDetail.getSpecialOfferId()));
                jsonObject.put("specialOfferTitle", offerDetail.getTitle());
                jsonObject.put("specialOfferDescription", offerDetail.getDescription());
            } else {
                jsonObject.put("specialOfferId", String.valueOf(0));
                jsonObject.put("specialOfferTitle", "");
                jsonObject.put("specialOfferDescription", "");
            }

            // The date comes from Utils.getCurrentDate and the time from the stored location time,
            // or from the field time when nothing is stored.
            jsonObject.put("orderdate", Utils.getCurrentDate() + " " + PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_TIME, time));
            if (orderDay == 1) {
                jsonObject.put("isNextDayOrder", 0);
            } else {
                jsonObject.put("isNextDayOrder", 1);
            }

            // A stored timestamp is reused, so every resubmission sends the same appOrderId until
            // ADD_ORDER succeeds or an order-type tap clears it.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            if (PrefHelper.getInstance().getString(PrefHelper.KEY_TIMESTAMP,"").length()>0){
                timeStamp = PrefHelper.getInstance().getString(PrefHelper.KEY_TIMESTAMP,"");
            }else{
                PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP,timeStamp);
            }

            jsonObject.put("redeempoints", String.valueOf(enteredRedeemRewardPoints));
            jsonObject.put("apnToken", PrefHelper.getInstance().getString("deviceToken", ""));
            jsonObject.put("appVersion", Utils.getInstance().getAppVersion());
            jsonObject.put("deliveryCharges", String.valueOf(deliveryCharge));
            jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            jsonObject.put("appfor", "android");
            jsonObject.put("ordertype", String.valueOf(selectedOrderType));
            jsonObject.put("additionaltax", taxvalue);
            jsonObject.put("discountPer", discount);
            jsonObject.put("discountAmt", discountAmount);
            jsonObject.put("totalAmount", totalAmount);
            jsonObject.put("appName", "YOUR_PUSH_SERVER_KEY");
            jsonObject.put("discout", String.valueOf(redeemPointdiscount));
            // "paymentmode" is "3" when card was chosen and "1" otherwise; "ispaypal" carries the
            // card flag as text.
            jsonObject.put("paymentmode", isPayByCard? "3":"1");
            jsonObject.put("ispaypal", String.valueOf(isPayByCard));
            // The logged-in customer is read three times; if it is missing the exception is caught
            // below and the whole request becomes null.
            jsonObject.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            jsonObject.put("contactname", CustomerDetails.getCurrentLoginUser().getFirstname());
            jsonObject.put("contactno", CustomerDetails.getCurrentLoginUser().getPhone());
            jsonObject.put("isOrderAsap", binding.orderAsap.isChecked());
            jsonObject.put("systemAccessFee", systemAccessFee);
            try {
                // The tip is read back from the tip field with '$' removed; unreadable text sends
                // 0.
                String tipValue = tipAmount.getText().toString().replace('$',' ').trim();
                jsonObject.put("driverTip", Float.valueOf(tipValue));
            }catch (Exception e){
                jsonObject.put("driverTip", 0d);
            }
            jsonObject.put("contacttime", binding.txtTime.getText().toString());
        /*
        Always -1
         */
            jsonObject.put("orderId", "-1");
            jsonObject.put("note", binding.edtComment.getText().toString());
            // cartdetail lists the normal cart items by id and quantity, each with subparameterid
            // 0.
            final JSONObject objCartDetail = new JSONObject();
            objCartDetail.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            objCartDetail.put("restaurantId", 19);
            JSONArray jsonArrayOrderedMenuItems = new JSONArray();
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (!cartModel.isRedeemOffer()) {
                        JSONObject jsonObjMenuItems = new JSONObject();
                        jsonObjMenuItems.put("menuitemId", cartModel.getMenuModel().getMenuitemId());
                        jsonObjMenuItems.put("qty", cartModel.getQuantity());
                        jsonObjMenuItems.put("subparameterid", 0);
                        jsonArrayOrderedMenuItems.put(jsonObjMenuItems);
                    }
                }
            }
            objCartDetail.put("CustomeOfferMenuItem", jsonArrayOrderedMenuItems);
            jsonObject.put("cartdetail", objCartDetail);
            final JSONObject objDeliveryAddress = new JSONObject();
            // The selected address is sent whenever addresses exist, whatever the order type;
            // otherwise an empty object is sent.
            if (arrayAddress != null && !arrayAddress.isEmpty()) {
                AddressListModel addressListModel = arrayAddress.get(currentSelectedAddressIndex);
                objDeliveryAddress.put("address1", addressListModel.getAddress1());
                objDeliveryAddress.put("address2", addressListModel.getAddress2());
                objDeliveryAddress.put("landmark", addressListModel.getLandmark());
                objDeliveryAddress.put("deliveryaddressId", addressListModel.getDeliveryaddressId());
                objDeliveryAddress.put("city", addressListModel.getCity());
                objDeliveryAddress.put("zipcode", addressListModel.getZipcode());
            }
            jsonObject.put("deliveryaddress", objDeliveryAddress);
            final JSONArray offerArr = new JSONArray();
            // Redemption items go only into offerItems, with their quantity and points.
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (cartModel.isRedeemOffer()) {
                        JSONObject redeemPointJSONObject = new JSONObject();
                        redeemPointJSONObject.put("qty", cartModel.getQuantity());
                        redeemPointJSONObject.put("offerId", cartModel.getMenuitemId());
                        redeemPointJSONObject.put("offertitle", cartModel.getMenuItemName());
                        redeemPointJSONObject.put("description", cartModel.getDescription());
                        redeemPointJSONObject.put("redeempoint", cartModel.getRedeemPoints());
                        offerArr.put(redeemPointJSONObject);
                    }
                }
            }
            jsonObject.put("offerItems", offerArr);
            jsonObject.put("OrderedItems", getOrderedItems());
            objOrder = new JSONObject();
            objOrder.put("OrderInfo", jsonObject);
            // An empty loyalty number is sent as an empty string.
            if (!ValidationClass.isEmpty(binding.edtLoyaltyCardNo.getText().toString())) {
                objOrder.put("loyaltynumber", binding.edtLoyaltyCardNo.getText().toString());
            } else {
                objOrder.put("loyaltynumber", "");
            }
            objOrder.put("restaurantId", 19);
            objOrder.put("appOrderId", Long.parseLong(timeStamp));
        }catch (Exception e){
                e.printStackTrace();
                objOrder = null;
            }
        return objOrder;
    }

    /**
     * Lists each normal cart item with its chosen price and selected options. The price entry is
     * the first one flagged isselected, while calculateAmount uses the cart's selected index; an
     * item with no flagged entry is left out.
     */
    private JSONArray getOrderedItems() {
        JSONArray jsonArrayOrderedItem = new JSONArray();
        try {
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (!cartModel.isRedeemOffer()) {
                        JSONObject jsonObjectOrderItems = new JSONObject();
                        MenuModel menuModel = cartModel.getMenuModel();
                        jsonObjectOrderItems.put("rewardpoints", cartModel.getRedeemPoints());
                        jsonObjectOrderItems.put("orderitemId", cartModel.getMenuModel().getMenuitemId());
                        jsonObjectOrderItems.put("qty", cartModel.getQuantity());
                        jsonObjectOrderItems.put("itemname", menuModel.getMenuItemName());
                        ArrayList<MenuPriceListModel> arrayPrice = menuModel.getPriceList();
                        if (arrayPrice != null && !arrayPrice.isEmpty()) {
                            for (MenuPriceListModel priceModel : arrayPrice) {
                                if (priceModel.isselected()) {
                                    JSONObject objPrice = new JSONObject();
                                    objPrice.put("type", priceModel.getType());
                                    objPrice.put("customeOfferDiscount", priceModel.getCustomeOfferDiscount());
                                    objPrice.put("typeid", priceModel.getTypeid());
                                    objPrice.put("price", Utils.uptoTwoDigits(priceModel.getPrice()));
                                    jsonObjectOrderItems.put("price", objPrice);
                                    ArrayList<MenuOptionListModel> arrayOption = priceModel.getOptionList();
                                    JSONArray jsonArrayOption = new JSONArray();
                                    if (arrayOption != null && !arrayOption.isEmpty()) {
                                        for (MenuOptionListModel menuOptionListModel : arrayOption) {
                                            if (menuOptionListModel.isSelected()) {
                                                JSONObject objOption = new JSONObject();
                                                objOption.put("sizepid", menuOptionListModel.getSizepid());
                                                objOption.put("labelText", menuOptionListModel.getLabelText());
                                                objOption.put("price", Utils.uptoTwoDigits(menuOptionListModel.getPrice()));
                                                objOption.put("parameterId", menuOptionListModel.getParameterId());
                                                objOption.put("type", menuOptionListModel.getType());
                                                objOption.put("typeid", menuOptionListModel.getTypeid());
                                                jsonArrayOption.put(objOption);
                                            }
                                        }
                                    }
                                    // Selected options are collected, and the toppings list is
                                    // always sent empty.
                                    jsonObjectOrderItems.put("OptionList", jsonArrayOption);
                                    jsonObjectOrderItems.put("ToppingsList", new JSONArray());
                                    jsonArrayOrderedItem.put(jsonObjectOrderItems);
                                    // One price entry per item; the item is added only here, once
                                    // its price has been found.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception drops every item and sends an empty list.
            e.printStackTrace();
            return new JSONArray();
        }
        return jsonArrayOrderedItem;
    }

    private String getAddressLineOneCoordinates(double lat, double lng) throws IOException {
        String addressLine = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        // Each of these helpers does its own reverse lookup with at most one result and returns
        // one field of it, or null when nothing is found; Geocoder.getFromLocation blocks and can
        // throw IOException.
        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
        if (addresses != null && addresses.size() > 0) {
            addressLine = addresses.get(0).getFeatureName();
        } else {
            addressLine = null;
        }
        return addressLine;
    }

    private String getAddressLineTwoCoordinates(double lat, double lng) throws IOException {
        String addressLine = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
        if (addresses != null && addresses.size() > 0) {
            addressLine = addresses.get(0).getThoroughfare();
        } else {
            addressLine = null;
        }
        return addressLine;
    }

    private String getAddressLineThreeCoordinates(double lat, double lng) throws IOException {
        String addressLine = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
        if (addresses != null && addresses.size() > 0) {
            addressLine = addresses.get(0).getSubLocality();
        } else {
            addressLine = null;
        }
        return addressLine;
    }
    private String getCityByCoordinates(double lat, double lng) throws IOException {
        String subLocality = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
        if (addresses != null && addresses.size() > 0) {
            subLocality = addresses.get(0).getLocality();
        } else {
            subLocality = null;
        }
        return subLocality;
    }

    private String getPostalCodeByCoordinates(double lat, double lng){
        return null;
    }

    private void showOrderSuccessDialog(final AddOrderModel addOrderModel) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Reuses the password-reset layout without its input field; the message joins the server
        // message and the order number.
        final AlertForgotPassBinding binding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        binding.layMobile.setVisibility(View.GONE);
        binding.btnCancel.setText(Utils.getAppKeyValue(getActivity(), R.string.ok));
        binding.btnSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.view_order));
        binding.txtForgotPass.setText(addOrderModel.getMessage() + BaseConstants.NEXT_LINE + Utils.getAppKeyValue(getActivity(), R.string.str_order_success) + addOrderModel.getOrderNo());
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK empties the shared category list and the stored cart, then closes the
                // activity with a slide.
                BaseConstants.arrayCat = new ArrayList<>();
                PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
                myHomeActivity.finish();
                myHomeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                dialog.dismiss();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View order empties the stored cart and opens ReOrderFragment with the order id
                // read as an int.
                dialog.dismiss();
                PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
                Utils.updateIsNewCustomer();
                Fragment fragment = new ReOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromConfirmOrder", true);
                bundle.putInt("orderId", Integer.parseInt(addOrderModel.getOrderId()));
                fragment.setArguments(bundle);
                myHomeActivity.loadFragment(fragment, true, true);
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The filter accepts every request, so all pending requests in the app's shared queue are
        // cancelled, not only this fragment's.
        BaseApplication.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        CustomDialog.getInstance().hide();
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        // Each RequestCode comes from one of the requests made here; the UI updates for each are
        // done in this switch.
        switch (requestCode) {
            case ACTIVATE:
                try {
                    // The flag is set first so the OK of the alert shown next opens payment
                    // selection; the customer is then stored as verified.
                    isActivated = true;
                    String message = ActivateModel.getActivateModel().getString(getString(R.string.key_message));
                    CustomDialog.getInstance().showAlert(getActivity(), message, true, Utils.getAppKeyValue(getActivity(), R.string.ok));
                    CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
                    customerDetails.setVerified(true);
                    CustomerDetails.saveLoginUserCredentials(customerDetails);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case RESENDACTIVATION:
                try {
                    JSONObject jsonObject = ResendActivationModel.getObjResponse();
                    // The resend result is written into the open activation dialog's text.
                    alertBindingActivate.txtForgotPass.setText(jsonObject.getString(getString(R.string.key_message)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case LOCATION:
                try {
                    // init runs here for a successful location request; an exception is only
                    // logged, so set-up can stop part way.
                    init();
                } catch (Exception e) {
                    Log.println(1,"Crash",e.toString());
                }
                break;
            case CALCULATE_DELIVERY_CHARGE: {
                // A success clears the stored error and replaces the tax percentage with the one
                // in the response before recomputing. Delivery then gets a fresh 15% tip:
                // subtotalAmountDisc 50 gives 7.5.
                isFirst = false;
                CalculateDeliveryChargeModel calculateDeliveryChargeModel = CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel();
                deliveryCharge = calculateDeliveryChargeModel.getDeliveryCharges();
                deliveryChargeErrorMsg = "";
                additionalTaxes = calculateDeliveryChargeModel.getTaxes();
                calculateAmount();
                if (selectedOrderType == 2){
                    updateTip((subtotalAmountDisc*(float) 15)/100);
                }
                break;
            }
            case ADDADDRESS: {
                AddAddressModel addAddressModel = AddAddressModel.getAddAddressModel();
                // The new address gets the server's id and coordinates, goes first in the list and
                // becomes the selection, then its delivery charge is requested.
                if (addressListModel != null) {
                    addressListModel.setDeliveryaddressId(addAddressModel.getDeliveryaddressId());
                    addressListModel.setLatitude(addAddressModel.getLatitude());
                    addressListModel.setLongitude(addAddressModel.getLongitude());
                    if (arrayAddress == null) {
                        arrayAddress = new ArrayList<>();
                    }
                    arrayAddress.add(0, addressListModel);
                    currentSelectedAddressIndex = 0;
                    binding.layDeliveryAddress.setVisibility(View.VISIBLE);
                    binding.btnAddAddress.setVisibility(View.GONE);
                    setAddress();
                    callCalculateDeliveryCharge();
                }
                break;
            }
            case GET_DELIVERYCHARGEINFO: {
                bindDeliveryChargeInfo();
                break;
            }
            case GET_DELIVERY_ADDRESS: {
                final GetDeliveryAddressModel getDeliveryAddressModel = GetDeliveryAddressModel.getDeliveryAddressModel();
                // The response also carries the location's date and time, so setTime can run now.
                arrayAddress = getDeliveryAddressModel.getAddressLists();
                currentLocationDate = getDeliveryAddressModel.getUkdatetime();
                setTime();
                boolean isDeliveryOrdeType = false;
                ArrayList<LocationModel> arrayLocation = new ArrayList<>();
                arrayLocation.addAll(LocationModel.getLocationModel());
                if (!arrayLocation.isEmpty()) {
                    for (LocationModel locationModel : arrayLocation) {
                        if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                            isDeliveryOrdeType = locationModel.isDelivery();
                        }
                    }
                }
                // The address section depends on the restaurant and the chosen location both
                // delivering; with addresses the first one is shown and its charge requested.
                if (RestaurantModel.getRestaurantModel().isDelivery() && isDeliveryOrdeType) {
                    binding.divideraddress.setVisibility(View.VISIBLE);
                    if (arrayAddress != null && !arrayAddress.isEmpty()) {
                        callCalculateDeliveryCharge();
                        binding.layDeliveryAddress.setVisibility(View.VISIBLE);
                        binding.btnAddAddress.setVisibility(View.GONE);
                        setAddress();
                    } else {
                        binding.layDeliveryAddress.setVisibility(View.GONE);
                        binding.btnAddAddress.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.divideraddress.setVisibility(View.GONE);
                    binding.layDeliveryAddress.setVisibility(View.GONE);
                    binding.btnAddAddress.setVisibility(View.GONE);
                }
                break;
            }
            case DELETEDELIVERYADDRESS: {
                // Removes the deleted entry. Selection then moves to the first remaining address.
                arrayAddress.remove(deletedAddressIndex);
                // Updates the select-address dialog that was open for the delete, then shows the
                // server's message.
                if (arrayAddress != null && !arrayAddress.isEmpty()) {
                    alertSelectAddressBinding.listAddress.setVisibility(View.VISIBLE);
                    alertSelectAddressBinding.txtNoRecord.setVisibility(View.GONE);
                    currentSelectedAddressIndex = 0;
                    adpSelectAddress.refreshList(arrayAddress, 0);
                    setAddress();
                } else {
                    binding.layDeliveryAddress.setVisibility(View.GONE);
                    binding.btnAddAddress.setVisibility(View.VISIBLE);
                    alertSelectAddressBinding.listAddress.setVisibility(View.GONE);
                    alertSelectAddressBinding.txtNoRecord.setVisibility(View.VISIBLE);
                    alertSelectAddressBinding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.str_no_Delivery_address));
                }
                DeleteDeliveryAddressModel deleteDeliveryAddressModel = DeleteDeliveryAddressModel.getDeleteDeliveryAddressDetails();
                CustomDialog.getInstance().showAlert(getActivity(), deleteDeliveryAddressModel.getMessage(), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                break;
            }
            case ADD_ORDER: {
                AddOrderModel addOrderModel = AddOrderModel.getAddOrderModel();
                // Clearing the timestamp gives the next order a new appOrderId.
                PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP,"");
                // Cash completes the order here: points are deducted, first-order flags cleared,
                // the customer stored as not new, and the success dialog shown. Card hands the
                // order id, payment URL and points to PaymentFragment.
                if (isPayByCash) {
                    Utils.getInstance().updateCustomerRewardPoints(false, enteredRedeemRewardPoints);
                    BaseConstants.isFirstOrder = false;
                    PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false);
                    CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
                    customerDetails.setNewCustomer(false);
                    CustomerDetails.saveLoginUserCredentials(customerDetails);
                    showOrderSuccessDialog(addOrderModel);
                } else {
                    Fragment fragPayment = new PaymentFragment();
                    Bundle bundlePayment = new Bundle();
                    bundlePayment.putString("orderId", addOrderModel.getOrderId());
                    bundlePayment.putString("paymenturl", addOrderModel.getPaymenturl());
                    bundlePayment.putInt("enteredRewardPoints", enteredRedeemRewardPoints);
                    fragPayment.setArguments(bundlePayment);
                    myHomeActivity.loadFragment(fragPayment, true, true);
                }
                break;
            }
            case REDEEM_POINTS:
                RewardPointModel rewardPointModel = RewardPointModel.getRewardPointModel();
                // A positive discount locks the entry with the granted points and turns the button
                // into clear; otherwise the redemption is reset. Loyalty points, amounts and the
                // delivery charge are recomputed either way.
                if (rewardPointModel.getDiscount() > 0) {
                    redeemPointdiscount = rewardPointModel.getDiscount();
                    enteredRedeemRewardPoints = rewardPointModel.getRedeemrewardpoints();
                    binding.edtRewardPoints.setText(String.valueOf(rewardPointModel.getRedeemrewardpoints()));
                    binding.edtRewardPoints.setSelection(binding.edtRewardPoints.getText().toString().length());
                    binding.edtRewardPoints.setClickable(false);
                    binding.edtRewardPoints.setEnabled(false);
                    binding.btnRedeem.setText(Utils.getAppKeyValue(getActivity(), R.string.clear));
                }else{
                    enteredRedeemRewardPoints = 0;
                    redeemPointdiscount = 0;
                    binding.edtRewardPoints.setText("");
                    binding.edtRewardPoints.setClickable(true);
                    binding.edtRewardPoints.setEnabled(true);
                    binding.btnRedeem.setText(Utils.getAppKeyValue(getActivity(), R.string.redeem));
                }
                setLoyaltyPoints();
                calculateAmount();
                callCalculateDeliveryCharge();
                break;
            case SPECIAL_OFFERS: {
                SpecialOfferModel specialOfferModel = SpecialOfferModel.getSpecialOfferModel();
                if (specialOfferModel != null) {
                    arraySpecialOffer = specialOfferModel.getSpecialOfferDetail();
                    // A first-order response hides the offer list. The first-order discount is
                    // enabled only for a new customer when the restaurant's first-order discount
                    // is positive, and the percentage is stored for the label.
                    if (specialOfferModel.getIsfirstOrder() == 1) {
                        if (CustomerDetails.getCurrentLoginUser().isNewCustomer() && RestaurantModel.getRestaurantModel().isFirstOrderDiscount() > 0) {
                            isFirstOrderDiscount = true;
                            BaseConstants.isFirstOrder = true;
                            PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_FIRST_ORDER, true);
                        } else {
                            PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false);
                        }
                        firstOrderDiscountPercent = specialOfferModel.getFirstOrder().getDiscountPercentage();
                        binding.laySpecialOffers.setVisibility(View.GONE);
                        calculateAmount();
                    } else {
                        BaseConstants.isFirstOrder = false;
                        isFirstOrderDiscount = false;
                        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false);
                        // Otherwise the first-order flags are cleared and the offer list is shown
                        // when there are offers.
                        if (arraySpecialOffer != null && !arraySpecialOffer.isEmpty()) {
                            binding.laySpecialOffers.setVisibility(View.VISIBLE);
                            setSpecialOffers();
                        } else {
                            binding.laySpecialOffers.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.laySpecialOffers.setVisibility(View.GONE);
                }
                break;
            }
            case GET_CURRENT_TIME: {
                // The server time replaces the location date and asap rewrites the shown time; a
                // waiting ASAP submission is then sent once and its flag cleared.
                currentLocationDate = GetCurrentTimeModel.getCurrentTimeModel().getDatetime();
                asap();
                if (isOrderSubmit) {
                    try {
                        JSONObject jsonObject = getCartItems();
                        AddOrderModel addOrderModel = new AddOrderModel();
                        addOrderModel.callAddOrderAPI(getActivity(), ConfirmOrderFragment2.this, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isOrderSubmit=false;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void OnFailure(final String msg, RequestCode requestCode) {
        // The ASAP order that waited on the current time is not sent, now or on a later refresh.
        if (requestCode == RequestCode.GET_CURRENT_TIME) {
            isOrderSubmit = false;
        }
        switch (requestCode) {
            case GET_DELIVERYCHARGEINFO:
                // Missing tiers or offers just hide their sections.
                binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                break;
            case SPECIAL_OFFERS:
                binding.laySpecialOffers.setVisibility(View.GONE);
                break;
            case CALCULATE_DELIVERY_CHARGE: {
                // After the first attempt a failure is shown; the charge becomes 0 and the message
                // is kept, which blocks delivery orders until a charge request succeeds.
                if (!isFirst){
                    CustomDialog.getInstance().showAlert(getActivity(), msg, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                }
                isFirst = false;
                deliveryCharge = 0;
                deliveryChargeErrorMsg = msg;
                calculateAmount();
                break;
            }
            case LOCATION: {
                // init still runs, using whatever LocationModel.getLocationModel returns.
                init();
                break;
            }
            default:
                // Any other failure shows the server's message.
                CustomDialog.getInstance().showAlert(getActivity(), msg, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // shows the earliest order time: now, or the first slot still to open, plus the extra time
    private void asap(){
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        ArrayList<String> arrOpenTime, arrCloseTime;
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                int id = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
                if (id == locationModel.getLocationId()) {
                    // Fills currentStandardTime with location time plus prep time as "HH:mm:ss";
                    // time1 and time2 are its hour and minute.
                    getCurrentTime24();
                    String[] time = currentStandardTime.split(":");
                    int time1 = Integer.valueOf(time[0]);
                    int time2 = Integer.valueOf(time[1].split(":")[0]);
                    // Prep minutes for the current order type: take-out or delivery extra time, 0
                    // otherwise.
                    long timeinmilli = getExtraTime();
                    int min = (int) TimeUnit.MILLISECONDS.toMinutes(timeinmilli);
                    int hour = 0, mins = 0;
                    // The current time of day in minutes, without the prep time.
                    int now = time1 * 60 + time2 - min;
                    arrOpenTime = locationModel.getOpeningTime();
                    arrCloseTime = locationModel.getClosingTime();
                    String[] timeOpen, timeClose;
                    int hourOpen = 0, minsOpen = 0, hourClose = 0, minsClose = 0;
                    // Opening and closing times are read in pairs by index as "HH:mm"; the closing
                    // list must be at least as long as the opening list.
                    for (int i =0 ; i<arrOpenTime.size(); i++) {
                        timeOpen = arrOpenTime.get(i).split(":");
                        hourOpen = Integer.valueOf(timeOpen[0]);
                        minsOpen = Integer.valueOf(timeOpen[1]);
                        timeClose = arrCloseTime.get(i).split(":");
                        hourClose = Integer.valueOf(timeClose[0]);
                        minsClose = Integer.valueOf(timeClose[1]);
                        // The first slot that has not closed yet sets the time: its opening, or
                        // now when it is open already, plus the prep minutes. Example: slot 11:15
                        // with 30 minutes gives 11:45.
                        if (now < hourClose * 60 + minsClose && hour == 0) {
                            if (now > hourOpen * 60 + minsOpen) {
                                hourOpen = now / 60;
                                minsOpen = now % 60;
                            }
                            // Prep minutes are added to the slot minute with one carry into the
                            // hour. Example: now 12:10 inside an open slot with 30 minutes gives
                            // 12:40.
                            mins = minsOpen + min;
                            if (mins > 59) {
                                mins = mins - 60;
                                hour = hourOpen + 1;
                            } else {
                                hour = hourOpen;
                            }
                        }
                    }
                    // When no slot is still open, the shown time stays at the location time plus
                    // prep time.
                    if (hour == 0 && mins == 0){
                        if (time2 > 59) {
                            time2 = time2-60;
                            time1 = time1+1;
                        }
                    } else {
                        time1 = hour;
                        time2 = mins;
                    }
                    try {
                        // Example: hour 9 and minute 5 make "9:5", which convertTime turns into
                        // "09:05 AM".
                        String string = convertTime(time1+":"+time2);
                        binding.txtTime.setText(string);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public String convertTime(String time) throws ParseException {
        // Parses 24-hour text and formats it as 12-hour with AM or PM, using the default locale
        // for both; both results are also printed to standard output.
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
        Date date = displayFormat.parse(time);
        System.out.println(date);
        System.out.println(parseFormat.format(date));
        return parseFormat.format(date);
    }

    private void getCurrentTime24() {
        // The location date is reduced to "hh:mm a" and parsed by Utils.getTimeinMillis, then prep
        // time is added. Example: 10:50 with 30 minutes gives currentHour 11, currentMin 20 and
        // "11:20:00".
        timeInMillis = Utils.getTimeinMillis("hh:mm a", Utils.getRequiredDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", currentLocationDate));
        timeInMillis = timeInMillis + getExtraTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeInMillis);
        final Calendar calObj = Calendar.getInstance(Locale.ENGLISH);
        calObj.setTime(new Date(timeInMillis));
        currentHour = calObj.get(Calendar.HOUR_OF_DAY);
        currentMin = calObj.get(Calendar.MINUTE);
        currentStandardTime = dateFormat.format(cal.getTimeInMillis());
    }

    private long getExtraTime() {
        // Take-out uses the location's take-out extra time, delivery its order submit time, and
        // any other type 0. The minutes become milliseconds: 30 gives 1,800,000.
        long timeinmills;
        ArrayList<LocationModel> arrayLocation = LocationModel.getLocationModel();
        int extraTime = 0;
        ArrayList<LocationModel> list = new ArrayList<>();
        list.addAll(arrayLocation);
        if (!list.isEmpty()) {
            for (LocationModel locationModel : list) {
                if (locationModel.getLocationId() == PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)) {
                    if (selectedOrderType == 1) {
                        extraTime = locationModel.getTakeawayextratime();
                    } else if (selectedOrderType == 2) {
                        extraTime = locationModel.getOrdersubmittime();
                    }
                }
            }
        }
        timeinmills = TimeUnit.MINUTES.toMillis(extraTime);
        return timeinmills;
    }

    private void updateTip(float tip1){
        // Writing the tip field sets off its watcher, which reads the value back into tip; the
        // total row, tip row and totalAmount are set here from the same parts.
        tipAmount.setText(Utils.getPrice(tip1));
        binding.txtTotalAmounts.setText(String.valueOf(Utils.getPrice((subtotalAmountDisc + taxvalue +tip1+systemAccessFee))));
        binding.txtValueTipTheDriver.setText(Utils.getPrice(tip1));
        totalAmount = subtotalAmountDisc+ taxvalue +tip1+systemAccessFee;
    }

    private void setTime() {
        // Location time without prep goes to setCurrentTime; timeInMillis and the shown time
        // include prep. Example: 10:50 with 30 minutes shows "11:20 AM".
        long locationTimeInMillis = Utils.getTimeinMillis("hh:mm a", Utils.getRequiredDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", currentLocationDate));
        timeInMillis = getExtraTime() + locationTimeInMillis;
        setCurrentTime(locationTimeInMillis);
        final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeInMillis);
        final Calendar calObj = Calendar.getInstance(Locale.ENGLISH);
        calObj.setTime(new Date(timeInMillis));
        currentHour = calObj.get(Calendar.HOUR_OF_DAY);
        currentMin = calObj.get(Calendar.MINUTE);
        binding.txtTime.setText(sdf.format(cal.getTimeInMillis()));
    }

    private void setCurrentTime(long timeinmillis) {
        // The stored time is cleared and then rewritten, so "orderdate" uses this location time.
        // The server-time request sent at the end leads to asap, which replaces the shown time
        // again.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_TIME,"");
        this.currenttimeInMillis = timeinmillis;
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(currenttimeInMillis);
        final Calendar calObj = Calendar.getInstance(Locale.ENGLISH);
        calObj.setTime(new Date(currenttimeInMillis));
        currentHour = calObj.get(Calendar.HOUR_OF_DAY);
        currentMin = calObj.get(Calendar.MINUTE);
        time = String.valueOf(dateFormat.format(cal.getTimeInMillis()));
        Log.e("CurrentTime", "Time" + time);
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_TIME,time);
        callCurrentTime();
    }

    private void callCurrentTime() {
        GetCurrentTimeModel getCurrentTimeModel = new GetCurrentTimeModel();
        // Every call sends a new request; the response arrives as GET_CURRENT_TIME.
        getCurrentTimeModel.callGetCurrentTime(getActivity(), ConfirmOrderFragment2.this);
    }

    private void showTimePickerDialog() {
        // Opening the picker switches the order to a chosen time and checks the custom-time
        // button; toggle does not uncheck an already checked radio button.
        isOrderAsap = false;
        binding.customTime.toggle();
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                final Calendar calObj = Calendar.getInstance(Locale.ENGLISH);
                // The picked time uses the date of timeInMillis, so it compares with it on the
                // same day.
                calObj.setTime(new Date(timeInMillis));
                calObj.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calObj.set(Calendar.MINUTE, minutes);
                final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                String pickedTime = sdf.format(calObj.getTime());
                long pickedTimeInMillis = Utils.getTimeinMillis("hh:mm a", pickedTime);
                long extraTimeInMillis = getExtraTime();
                // Times earlier than the location time without prep are rejected and the picker
                // reopens after the alert's OK. Example: location 10:50 with 30 minutes gives a
                // limit of 10:50, so 10:40 is refused and 11:00 accepted.
                if (pickedTimeInMillis < (timeInMillis - extraTimeInMillis)) {
                    showTimePickerDialog = true;
                    CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.past_time), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                }
                else {
                    currentHour = hourOfDay;
                    currentMin = minutes;
                    binding.txtTime.setText(pickedTime);
                }
            }
        }, currentHour, currentMin, false);
        timePickerDialog.setTitle(Utils.getAppKeyValue(getActivity(),R.string.str_select_time));
        timePickerDialog.show();
    }

    private void setAddress() {
        String addressLine = "";
        // Joins the selected address's non-empty parts in a fixed order, each after the first
        // preceded by a comma and a line break. Example: line one "A", city "C" and zipcode "Z"
        // give "A," newline "C," newline "Z". With nothing to show the add button appears.
        AddressListModel addressListModel = arrayAddress.get(currentSelectedAddressIndex);
        if (addressListModel.getAddress1() != null && !addressListModel.getAddress1().isEmpty()) {
            addressLine = addressListModel.getAddress1();
        }
        if (addressListModel.getAddress2() != null && !addressListModel.getAddress2().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = addressListModel.getAddress2();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + addressListModel.getAddress2();
            }
        }
        if (addressListModel.getLandmark() != null && !addressListModel.getLandmark().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = addressListModel.getLandmark();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + addressListModel.getLandmark();
            }
        }
        if (addressListModel.getCity() != null && !addressListModel.getCity().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = addressListModel.getCity();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + addressListModel.getCity();
            }
        }
        if (addressListModel.getState() != null && !addressListModel.getState().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = addressListModel.getState();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + addressListModel.getState();
            }
        }
        if (addressListModel.getZipcode() != null && !addressListModel.getZipcode().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = addressListModel.getZipcode();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + addressListModel.getZipcode();
            }
        }
        if (!addressLine.isEmpty()) {
            binding.txtAddress.setText(addressLine);
            binding.txtAddress.setVisibility(View.VISIBLE);
            binding.btnAddAddress.setVisibility(View.GONE);
        } else {
            binding.txtAddress.setVisibility(View.GONE);
            binding.btnAddAddress.setVisibility(View.VISIBLE);
        }
    }

    public void callPaymentStatusUpdateAPI(String strOrderId){
        try {
            // Records the order's payment as failed with a manual-cancel response; both callbacks
            // ignore the result.
            JSONObject object1=new JSONObject();
            object1.put("orderId",strOrderId);
            object1.put("paymentstatus","fail");
            object1.put("transactionID","");
            object1.put("response","Manually Cancelled");
            object1.put("transactionfrom",BaseConstants.DEVICE_TYPE);
            JSONObject object=new JSONObject();
            object.put("TransactionInfo",object1);
            object.put("restaurantId",19);
            RestClient.getInstance().post(getActivity(), "addPaymentDetail", object, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object responseObject) {

                }
                @Override
                public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {

                }
            }, RequestCode.ADD_PAYMENT, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCalculateDeliveryCharge(){
        // Requests the charge only for delivery with addresses and remembers the index used, which
        // the address dialog's exit restores. The subtotal is sent with the address id.
        if (selectedOrderType == 2) {
            if (arrayAddress != null && !arrayAddress.isEmpty()) {
                previousSelectedAddressIndex = currentSelectedAddressIndex;
                AddressListModel addressListModel = arrayAddress.get(currentSelectedAddressIndex);
                CalculateDeliveryChargeModel calculateDeliveryChargeModel = new CalculateDeliveryChargeModel();
                calculateDeliveryChargeModel.callCalculateDeliveryChargeAPI(getActivity(), ConfirmOrderFragment2.this, addressListModel.getDeliveryaddressId(), subtotal);
            }
        }
    }
    private void callGetAddressAPI() {
        // Its answer arrives as GET_DELIVERY_ADDRESS.
        GetDeliveryAddressModel getDeliveryAddressModel = new GetDeliveryAddressModel();
        getDeliveryAddressModel.callGetDeliveryAddressApi(getActivity(), ConfirmOrderFragment2.this);
    }
    private void callDeliveryChargeInfoAPI() {
        // Its answer arrives as GET_DELIVERYCHARGEINFO and fills the tier list.
        DeliveryChargeInfoModel deliveryChargeInfoModel = new DeliveryChargeInfoModel();
        deliveryChargeInfoModel.callDeliveryChargeInfoAPI(getActivity(), ConfirmOrderFragment2.this);
    }
    private void callAddAddressAPI(AddressListModel addressListModel) {
        // Its answer arrives as ADDADDRESS and completes addressListModel.
        AddAddressModel addAddressModel = new AddAddressModel();
        addAddressModel.callAddAddressApi(getActivity(), ConfirmOrderFragment2.this, addressListModel);
    }
    private void callDeleteAddressAPI(View v){
        // A yes/no confirmation built from the password-reset layout with its input and resend
        // hidden; it shares the alertBindingActivate field with the activation dialog.
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        alertBindingActivate = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        alertBindingActivate.txtForgotPass.setText(Utils.getAppKeyValue(getActivity(), R.string.enter_activation_for_verifying));
        alertBindingActivate.edtMobileNo.setHint(Utils.getAppKeyValue(getActivity(), R.string.hint_activation_key));
        alertBindingActivate.edtMobileNo.setSelection(alertBindingActivate.edtMobileNo.length());
        alertBindingActivate.btnResend.setVisibility(View.GONE);
        alertBindingActivate.btnCancel.setText(Utils.getAppKeyValue(getActivity(), R.string.no));
        alertBindingActivate.btnSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.yes));
        alertBindingActivate.layMobile.setVisibility(View.GONE);
        alertBindingActivate.txtForgotPass.setVisibility(View.VISIBLE);
        alertBindingActivate.txtForgotPass.setText(Utils.getAppKeyValue(getActivity(), R.string.str_delete_delivery_address));
        dialog.setContentView(alertBindingActivate.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final DataObserver observer = this;
        alertBindingActivate.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The tapped delete icon's tag holds the address; its index is kept for
                // DELETEDELIVERYADDRESS, which removes that entry once the server confirms.
                AddressListModel listModel = (AddressListModel) v.getTag();
                deletedAddressIndex = arrayAddress.indexOf(listModel);
                DeleteDeliveryAddressModel deliveryAddressModel = new DeleteDeliveryAddressModel();
                deliveryAddressModel.callDeleteDeliveryAddressApi(getActivity(), observer, listModel.getDeliveryaddressId());
            }
        });

        alertBindingActivate.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callRewardPointAPI() {
        RewardPointModel rewardPointModel = new RewardPointModel();
        // Sends the current total and the typed points; the answer arrives as REDEEM_POINTS.
        rewardPointModel.callRewardPointAPI(getActivity(), ConfirmOrderFragment2.this, totalAmount, binding.edtRewardPoints.getText().toString());
    }

    private void showActivateDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        alertBindingActivate = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        alertBindingActivate.txtForgotPass.setText(Utils.getAppKeyValue(getActivity(), R.string.enter_activation_for_verifying));
        alertBindingActivate.edtMobileNo.setHint(Utils.getAppKeyValue(getActivity(), R.string.hint_activation_key));
        alertBindingActivate.edtMobileNo.setSelection(alertBindingActivate.edtMobileNo.length());
        // The activation dialog shows resend; skip goes straight on to payment selection.
        alertBindingActivate.btnResend.setVisibility(View.VISIBLE);
        alertBindingActivate.btnCancel.setText(Utils.getAppKeyValue(getActivity(), R.string.skip));
        alertBindingActivate.btnSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.activate));
        dialog.setContentView(alertBindingActivate.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final DataObserver observer = this;
        alertBindingActivate.edtMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or the Done action submits the key. Returning false lets the editor's
                // default handling run as well.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    validateActivation(alertBindingActivate, observer);
                }
                return false;
            }
        });
        alertBindingActivate.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateActivation(alertBindingActivate, observer);
            }
        });
        alertBindingActivate.btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResendActivationModel resendActivationModel = new ResendActivationModel();
                resendActivationModel.callResendActivationKeyApi(getActivity(), observer);
            }
        });
        alertBindingActivate.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPopUpForPaymentSelection();
            }
        });
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validateActivation(AlertForgotPassBinding alertBinding, DataObserver observer) {
        if (ValidationClass.isEmpty(alertBinding.edtMobileNo.getText().toString().trim())) {
            // An empty key only adds a prompt to the dialog's text and keeps it open; otherwise
            // the dialog closes and the key is sent, the answer arriving as ACTIVATE.
            String message = Utils.getAppKeyValue(getActivity(), R.string.enter_activation_for_verifying)+BaseConstants.NEXT_LINE+Utils.getAppKeyValue(getActivity(), R.string.enter_activation_key);
            alertBinding.txtForgotPass.setText(message);
        } else {
            dialog.dismiss();
            new ActivateModel();
            ActivateModel.callActivateApi(alertBinding.edtMobileNo.getText().toString(), getActivity(), observer);
        }
    }

}
