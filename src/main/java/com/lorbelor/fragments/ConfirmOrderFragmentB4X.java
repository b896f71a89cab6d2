/*
 * Drives order confirmation: reads the saved cart, works out totals, lets the customer choose
 * order type, address, time, offer, reward redemption, tip and payment mode, and posts the order
 * as JSON. Server calls go through model classes that answer on OnSuccess or OnFailure with a
 * RequestCode, and those two methods decide what runs next. Either answer to the location request
 * started in onCreateView runs init, which binds the screen and starts the address,
 * delivery-charge-info and offer requests. updateTip, the tip listeners and getCartItems read the
 * subtotalAmountDisc and taxvalue that calculateAmount sets. Pay Now runs validateOrder, then the
 * activation or payment dialog, then postOrder.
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
import androidx.recyclerview.widget.RecyclerView;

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

public class ConfirmOrderFragmentB4X extends BaseFragment implements DataObserver {
    /**
     * The point count the server accepted in the REDEEM_POINTS answer. It is posted as
     * "redeempoints", subtracted from the displayed balance in setLoyaltyPoints and passed on to
     * the payment screen, and it drops back to 0 when the redemption is cleared or rejected.
     */
    public int enteredRedeemRewardPoints = 0;
    /**
     * When true, the next OK tap on a CustomDialog alert (the btnOk case in onClickEvent) reopens
     * the time picker; it is set after a refused past time or when validateOrder finds no time
     * chosen.
     */
    private boolean showTimePickerDialog;
    private FragConfirmOrderBinding binding;
    private View mainView;
    /**
     * Delivery charge from the CALCULATE_DELIVERY_CHARGE answer. Choosing take-out and a failed
     * charge request set it to 0, and calculateAmount replaces a 0 with minDeliveryCharge while
     * delivery is selected.
     */
    private float deliveryCharge;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerOrderType;
    private LinearLayoutManager linearLayoutManagerDeliveryChargeInfo;
    /**
     * discount is a percentage read in init and discountAmount its money value; taxvalue is the
     * money value of the additionalTaxes percentage; tip is money. totalAmount is written by
     * calculateAmount, updateTip and the tip text watcher, whichever ran last.
     */
    private float totalAmount, discount, discountAmount, tip, taxvalue;
    /**
     * The driverTip field. Its text is the tip as shown, and both the text watcher and
     * getCartItems parse it back to a number after removing "$".
     */
    private EditText tipAmount;
    private AddressListModel addressListModel;
    private ArrayList<AddressListModel> arrayAddress;
    private ArrayList<SpecialOfferDetail> arraySpecialOffer;
    private ArrayList<CartModel> arrayCart;
    private ArrayList<OrderTypeModel> arrayOrderType;
    private ArrayList<DeliveryChargeModel> arrayDeliveryChargeInfo;
    private AdpSelectAddress adpSelectAddress;
    /**
     * The field that failed validation last; requestFocusedtbox gives it focus and the keyboard
     * once the alert's OK is tapped.
     */
    private EditText selectedEdittext;
    /**
     * Tax percentage: first from CheckVersionModel in init, then replaced by the rate in each
     * successful CALCULATE_DELIVERY_CHARGE answer.
     */
    private float additionalTaxes;
    /**
     * subtotal sums the priced cart lines; subtotalAmountDisc adds the delivery charge and takes
     * off the percentage discount and the redeemed-points discount. Tax and the tip percentages
     * are worked out from subtotalAmountDisc.
     */
    private float subtotal, subtotalAmountDisc;
    /**
     * Shared by the activation, delete-confirm, add-address, payment and offer dialogs. Each show
     * method overwrites it, so a later dismiss(), for example in the ADDADDRESS answer, closes
     * whichever of them was created last.
     */
    private Dialog dialog;
    private AlertForgotPassBinding alertBindingActivate;
    private AlertSelectAddressBinding alertSelectAddressBinding;
    /**
     * First-order discount percentage from the SPECIAL_OFFERS answer; calculateAmount only puts it
     * into the redeem-discount label.
     */
    float firstOrderDiscountPercent = 0;
    /**
     * Set from the SPECIAL_OFFERS answer; it only picks which label the redeem-discount row gets
     * in calculateAmount.
     */
    boolean isFirstOrderDiscount = false;
    /**
     * Set after a successful activation so that tapping OK on its message opens the payment
     * selection.
     */
    boolean isActivated = false;
    /**
     * Toggled by the edit icon of the address dialog; while true, the next tap turns edit mode on
     * with editAddress(1).
     */
    boolean isEditingAddress = true;
    /**
     * Server date and time as "yyyy-MM-dd HH:mm:ss", taken from the address list answer and from
     * each current-time answer; setTime and getCurrentTime24 parse it.
     */
    private String currentLocationDate = "";
    /**
     * previousSelectedAddressIndex is the address last sent for a charge and is put back when the
     * address dialog is closed with its exit icon. selectedSpecialOfferIndex is -1 while no offer
     * is chosen. deletedAddressIndex holds the position removed when the delete answer arrives.
     */
    private int currentSelectedAddressIndex = 0, previousSelectedAddressIndex = 0, selectedSpecialOfferIndex = -1, deletedAddressIndex = 0;
    /**
     * Hour (0 to 23) and minute of the time in use. They seed the time picker, and an hour of 0
     * makes the today button show the past-time alert.
     */
    private int currentHour, currentMin;
    /**
     * Server time as "hh:mm a" without preparation time, saved under KEY_CURRENT_TIME and used as
     * the fallback time of day in the posted orderdate.
     */
    private String time;
    /**
     * currenttimeInMillis is the server time; timeInMillis is that time plus the preparation time,
     * and the time picker subtracts the preparation time again before comparing a pick with it.
     */
    private long currenttimeInMillis, timeInMillis;
    private int totalLoyaltyPoints = 0;
    /**
     * Fee of the selected location, added to the total by calculateAmount, updateTip and the tip
     * text watcher.
     */
    private float systemAccessFee = 0;
    /**
     * These three come from the selected location in getMinimumDeliveryCharge; validateOrder
     * checks minOrder against totalAmount for delivery and minTakeoutOrder against subtotal for
     * the other types.
     */
    private float minDeliveryCharge;
    private float minOrder;
    private float minTakeoutOrder;
    /**
     * Money off from redeemed points, set by the REDEEM_POINTS answer and subtracted inside
     * subtotalAmountDisc.
     */
    private float redeemPointdiscount;
    /**
     * Error text of the last failed delivery-charge request. While it is not empty, validateOrder
     * shows it instead of going on with a delivery order; a successful charge answer empties it.
     */
    private String deliveryChargeErrorMsg = "";
    /**
     * isFirst keeps the first delivery-charge failure silent and turns false after either answer;
     * isOrderSubmit marks that the next current-time answer must send the order.
     */
    private boolean isFirst = true, isOrderSubmit = false;
    /**
     * The payment button tapped last. The card flag picks paymentmode 3 and ispaypal in the order,
     * and the cash flag decides whether ADD_ORDER shows the success dialog or opens the payment
     * screen.
     */
    boolean isCashPayment = false;
    boolean isCardPayment = false;
    /**
     * Static, so its value outlives this fragment instance. While true, choosing take-out or
     * delivery also refreshes the current time, and that answer rewrites the shown time through
     * asap.
     */
    private static boolean isOrderAsap = true;

    // Shows the current time, or the opening time of the first slot still to open, shifted by the
    // preparation time
    private void asap() {
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    // getCurrentTime24 leaves currentStandardTime as "HH:mm:ss" with the
                    // preparation time already added, so arrOfStr holds hour, minute and seconds,
                    // and the second split keeps just the minute.
                    getCurrentTime24();
                    String str = currentStandardTime;
                    String[] arrOfStr = str.split(":");
                    int strHour = Integer.valueOf(arrOfStr[0]);
                    String strMinute = arrOfStr[1];
                    String[] arrOfStrMinute = strMinute.split(":");
                    int strOneMinute = Integer.valueOf(arrOfStrMinute[0]);
                    int updateMin = 0;
                    int updateHour = 0;
                    // Preparation minutes for the selected order type, 0 for a type without one;
                    // see getExtraTime.
                    int extraTime = (int) TimeUnit.MILLISECONDS.toMinutes(getExtraTime());
                    // The current time of day in minutes, without the preparation time.
                    int now = strHour * 60 + strOneMinute - extraTime;
                    // The first slot that has not closed yet wins. Once updateHour is non-zero,
                    // later slots are skipped.
                    for (int i = 0; i < locationModel.getOpeningTime().size(); i++) {
                        String openTime = locationModel.getOpeningTime().get(i);
                        String[] openTimeArrays = openTime.split(":");
                        int hour1 = Integer.valueOf(openTimeArrays[0]);
                        int minute1 = Integer.valueOf(openTimeArrays[1]);
                        String endTime = locationModel.getClosingTime().get(i);
                        String[] endTimeArrays = endTime.split(":");
                        int hour2 = Integer.valueOf(endTimeArrays[0]);
                        int minute2 = Integer.valueOf(endTimeArrays[1]);
                        // Preparation time is added to the opening minute with one hour carried.
                        // Example: opening 17:30 plus 45 minutes gives 75, so 18:15. A slot that
                        // is open already starts now.
                        if (now < hour2 * 60 + minute2 && updateHour == 0) {
                            if (now > hour1 * 60 + minute1) {
                                hour1 = now / 60;
                                minute1 = now % 60;
                            }
                            updateMin = minute1 + extraTime;
                            if (updateMin > 59) {
                                updateHour = hour1 + 1;
                                updateMin = updateMin - 60;
                            } else {
                                updateHour = hour1;
                            }
                        }
                    }
                    // When no slot was still open, updateHour and updateMin stay 0 and the time
                    // shown is the current time with preparation already added.
                    if (!(updateHour == 0 && updateMin == 0)) {
                        strOneMinute = updateMin;
                        strHour = updateHour;
                    } else if (strOneMinute > 59) {
                        strHour = strHour + 1;
                        strOneMinute = strOneMinute - 60;
                    }
                    // Example: at 17:50 with 20 minutes of preparation, currentStandardTime is
                    // 18:10:00 and now is 1070; a 17:00 to 22:00 slot is open, so hour1 becomes 17
                    // and minute1 50, updateMin is 70, giving 18:10, which convertTime turns into
                    // "06:10 PM". Hour and minute are joined without padding, as in "18:5".
                    String newTime = strHour + ":" + strOneMinute;
                    // A string that does not parse as HH:mm leaves txtTime unchanged and only
                    // prints the stack trace.
                    try {
                        newTime = convertTime(newTime);
                        binding.txtTime.setText(newTime);
                    } catch (final ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the cart JSON under KEY_CART into arrayCart and shows it. With no saved cart,
     * arrayCart keeps its value, null on first use, so calculateAmount and getCartItems then treat
     * the cart as empty.
     */
    private void bindCartMenu() {
        if (!PrefHelper.getInstance().getString(PrefHelper.KEY_CART, "").isEmpty()) {
            // The TypeToken carries the element type, so Gson builds CartModel objects for the
            // list.
            arrayCart = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""), new TypeToken<ArrayList<CartModel>>() {
            }.getType());
            if (arrayCart != null && !arrayCart.isEmpty()) {
                AdpCartMenuConfirmOrder adpCartMenuConfirmOrder = new AdpCartMenuConfirmOrder(getActivity(), arrayCart);
                binding.listMenu.setAdapter(adpCartMenuConfirmOrder);
            }
        }
    }

    /**
     * Shows the delivery charge table stored by the GET_DELIVERYCHARGEINFO request; viewConfrim is
     * hidden while the table has rows and shown when it has none.
     */
    private void bindDeliveryChargeInfo() {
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

    /**
     * 0 means no type chosen, 1 take-out, 2 delivery and 3 sit-down. The number is the typeid of
     * the tapped row, is posted as "ordertype", and validateOrder refuses 0.
     */
    private int selectedOrderType = 0;

    /**
     * Delivery (typeid 2) and take-out (typeid 1) are offered only when both the restaurant and
     * the selected location allow them, delivery first, so when both exist the first row is
     * delivery. The first row is then marked selected, and the tip header is set when just one
     * type applies.
     */
    private void bindOrderType() {
        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        arrayOrderType = new ArrayList<>();
        boolean isDelivery = false, isTakeOut = false;
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    isDelivery = locationModel.isDelivery();
                    isTakeOut = locationModel.isTakeaway();

                }
            }
        }
        if (restaurantModel.isDelivery()) {
            if (isDelivery) {
                OrderTypeModel orderTypeModel = new OrderTypeModel();
                orderTypeModel.setTypeid(2);
                orderTypeModel.setTypeName("Delivery");
                orderTypeModel.setTimeLabel(Utils.getAppKeyValue(getActivity(), R.string.str_txt_delivery_time));
                arrayOrderType.add(orderTypeModel);
            }

        }
        if (restaurantModel.isTakeaway()) {
            if (isTakeOut) {
                OrderTypeModel orderTypeModel = new OrderTypeModel();
                orderTypeModel.setTypeid(1);
                orderTypeModel.setTypeName("Take-Out");
                orderTypeModel.setTimeLabel(Utils.getAppKeyValue(getActivity(), R.string.str_txt_takeaway_time));
                arrayOrderType.add(orderTypeModel);
            }

        }
        // Only delivery is offered, so the tip text names the driver.
        if (!restaurantModel.isTakeaway() && !isTakeOut && restaurantModel.isDelivery() && isDelivery) {
            selectedOrderType = 0;
            binding.tipHead.setText("Tip Your Driver");
            binding.tipDesc.setText("100% of your tip goes to your driver");
        }

        // Only take-out is offered, so the tip text names the server.
        if (!restaurantModel.isDelivery() && !isDelivery && restaurantModel.isTakeaway() && isTakeOut) {
            selectedOrderType = 0;
            binding.tipHead.setText("Tip Your Server");
            binding.tipDesc.setText("100% of your tip goes to your server");
        }
        if (!restaurantModel.isTakeaway() && !isTakeOut && restaurantModel.isWaiting()) {
            selectedOrderType = 0;
            binding.tipHead.setText("Tip Your Server");
            binding.tipDesc.setText("100% of your tip goes to your server");
        }
        if (restaurantModel.isTakeaway()) {

        }
        AdpOrderType adpOrderType = new AdpOrderType(getActivity(), arrayOrderType);
        binding.listOrderType.setAdapter(adpOrderType);
        if (arrayOrderType.size() > 0) {
            OrderTypeModel orderTypeModel = arrayOrderType.get(0);
            setItemSelected(arrayOrderType, orderTypeModel, 0);
            final AdpOrderType adapter = (AdpOrderType) binding.listOrderType.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.refreshType(0);
            }
            // The runnable runs after the current call returns, by which time init has set
            // selectedOrderType to 2 if delivery is allowed. It then requests the delivery charge
            // when addresses are already loaded; otherwise the type becomes 1, take-out, without
            // any row being tapped.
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


    /**
     * Works out the totals from arrayCart and the price fields and redraws the summary rows.
     * Example for take-out: one line priced 10 with a selected option of 2 and quantity 2 gives
     * subtotal 24; a 10% discount is 2.4, so subtotalAmountDisc is 21.6; 5% tax is 1.08, and with
     * a 0.5 fee and no tip totalAmount is 23.18. An empty or missing cart leaves totalAmount at 0
     * and the rows untouched.
     */
    private void calculateAmount() {
        totalAmount = 0.0F;
        binding.txtAdditionalTax.setText(Utils.getAppKeyValue(getActivity(), R.string.additional_taxes) + BaseConstants.START_BRACKET + additionalTaxes + BaseConstants.PERCENT + BaseConstants.END_BRACKET);
        float subTotal = 0;
        if (arrayCart != null && !arrayCart.isEmpty()) {
            for (CartModel cartModel : arrayCart) {
                // Lines paid with reward points carry no price and are left out of the subtotal.
                if (!cartModel.isRedeemOffer()) {
                    // The price entry comes from the line's selectedIndex, and each selected
                    // option adds its price to one unit before the quantity is applied.
                    MenuPriceListModel menuPriceListModel = cartModel.getMenuModel().getPriceList().get(cartModel.getSelectedIndex());
                    float cartItemPrice = menuPriceListModel.getPrice();
                    if (menuPriceListModel.getOptionList() != null && !menuPriceListModel.getOptionList().isEmpty()) {
                        ArrayList<MenuOptionListModel> optionList = menuPriceListModel.getOptionList();
                        for (MenuOptionListModel menuOptionListModel : optionList) {
                            if (menuOptionListModel.isSelected()) {
                                cartItemPrice = cartItemPrice + menuOptionListModel.getPrice();
                            }
                        }
                    }
                    subTotal = subTotal + cartItemPrice * cartModel.getQuantity();
                }
            }
            subtotal = subTotal;

            // The percentage discount applies to the item subtotal only, not to the delivery
            // charge.
            discountAmount = (float) (subTotal * discount / 100.0);
            Log.d("Taxes", String.valueOf(taxvalue));

            // Every type other than delivery (2) takes this branch, where deliveryCharge is 0 once
            // take-out has been chosen.
            if (selectedOrderType == 1 || selectedOrderType != 2) {
                subtotalAmountDisc = subtotal + deliveryCharge - discountAmount - redeemPointdiscount;
            } else {
                // For delivery a positive charge is added as it is, while a charge of 0 is
                // replaced by minDeliveryCharge. Example: subtotal 24, no charge, minimum 3 and
                // discount 2.4 give 24.6.
                float charge = deliveryCharge;
                float amount;
                if (charge > 0) {
                    amount = subtotal;
                } else {
                    amount = subtotal + charge;
                    charge = minDeliveryCharge;
                }
                subtotalAmountDisc = amount + charge - discountAmount - redeemPointdiscount;
            }
            // Tax is charged on the discounted amount including delivery, before the fee and the
            // tip.
            taxvalue = (float) (additionalTaxes * subtotalAmountDisc / 100.0);
            totalAmount = subtotalAmountDisc + taxvalue + systemAccessFee + tip;
            if (redeemPointdiscount > 0) {
                binding.layRedeemDiscount.setVisibility(View.VISIBLE);
                binding.txtRedeemDiscount.setText(Utils.getPrice
                        (redeemPointdiscount));
                // The label shows the first-order percentage when that discount applies, and the
                // number of points redeemed otherwise.
                if (isFirstOrderDiscount) {
                    binding.layRedeemTagDiscount.setText(Utils.getAppKeyValue(getActivity(), R.string.redeemPointdiscount) + BaseConstants.START_BRACKET + firstOrderDiscountPercent + BaseConstants.PERCENT + BaseConstants.END_BRACKET);
                } else {
                    binding.layRedeemTagDiscount.setText("- " + enteredRedeemRewardPoints + " Points Redeemed ");
                }
            } else {
                binding.layRedeemDiscount.setVisibility(View.GONE);
            }
            // The discounted subtotal row appears only when a charge or discount made it differ
            // from subtotal.
            if (subtotal == subtotalAmountDisc) {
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
            // The delivery row shows only for delivery with a charge or a minimum other than 0.
            if (!(selectedOrderType == 2 && (deliveryCharge != 0 || minDeliveryCharge != 0))) {
                binding.layDeliveryCharges.setVisibility(View.GONE);
            } else {
                if (!(deliveryCharge == 0 && minDeliveryCharge > 0)) {
                    binding.layDeliveryCharges.setVisibility(View.VISIBLE);
                    binding.txtDeliveryCharges.setText(Utils.getPrice(deliveryCharge));
                } else {
                    binding.layDeliveryCharges.setVisibility(View.VISIBLE);
                    // When the server charge is 0 and a minimum exists, deliveryCharge itself
                    // becomes the minimum, so the posted "deliveryCharges" and later
                    // recalculations use that figure.
                    deliveryCharge = minDeliveryCharge;
                    binding.txtDeliveryCharges.setText(Utils.getPrice(deliveryCharge));
                }
            }
            binding.txtSubTotal.setText(Utils.getPrice(subtotal));
            binding.txtTotalAmounts.setText(Utils.getPrice(totalAmount));
            // A zero tax rate hides the tax row.
            if (additionalTaxes == 0) {
                binding.layAdditionlTax.setVisibility(View.GONE);
            } else {
                binding.layAdditionlTax.setVisibility(View.VISIBLE);
                binding.txtAdditionalTax.setText(Utils.getAppKeyValue(getActivity(), R.string.additional_taxes) + BaseConstants.START_BRACKET + additionalTaxes + BaseConstants.PERCENT + BaseConstants.END_BRACKET);
                binding.txtAdditionalTaxes.setText(Utils.getPrice(taxvalue));
            }
        }
    }

    /**
     * Sends the new address; the ADDADDRESS answer fills in the id and coordinates of the same
     * model object held in addressListModel.
     */
    private void callAddAddressAPI(AddressListModel model) {
        AddAddressModel addAddressModel = new AddAddressModel();
        addAddressModel.callAddAddressApi(getActivity(), this, model);
    }

    /**
     * Requests the charge for the selected address and the item subtotal, only for delivery with
     * at least one address. The index is recorded first so the address dialog's exit icon can
     * return to it. The answer comes back as CALCULATE_DELIVERY_CHARGE, either as success or as a
     * failure.
     */
    private void callCalculateDeliveryCharge() {
        if (selectedOrderType == 2) {
            if (arrayAddress != null && !arrayAddress.isEmpty()) {
                previousSelectedAddressIndex = currentSelectedAddressIndex;
                AddressListModel addressModel = arrayAddress.get(currentSelectedAddressIndex);
                CalculateDeliveryChargeModel model = new CalculateDeliveryChargeModel();
                model.callCalculateDeliveryChargeAPI(getActivity(), this, addressModel.getDeliveryaddressId(), subtotal);
            }
        }
    }

    /**
     * Asks for the server time; the GET_CURRENT_TIME answer updates currentLocationDate, reruns
     * asap and sends an order waiting on it.
     */
    private void callCurrentTime() {
        GetCurrentTimeModel getCurrentTimeModel = new GetCurrentTimeModel();
        getCurrentTimeModel.callGetCurrentTime(getActivity(), this);
    }

    /**
     * Asks for confirmation before deleting an address, reusing the activation layout with its
     * input and resend hidden and its buttons relabelled yes and no. The tapped view's tag must
     * hold the AddressListModel; its position in arrayAddress is kept so the delete answer removes
     * the same entry.
     */
    private void callDeleteAddressAPI(final View view) {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        alertBindingActivate = DataBindingUtil
                .inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        alertBindingActivate.txtForgotPass
                .setText(Utils.getAppKeyValue(getActivity(), R.string.enter_activation_for_verifying));
        alertBindingActivate.edtMobileNo.setHint(Utils.getAppKeyValue(getActivity(),
                R.string.hint_activation_key));
        alertBindingActivate.edtMobileNo.setSelection(alertBindingActivate.edtMobileNo.length());
        alertBindingActivate.btnResend.setVisibility(View.GONE);
        alertBindingActivate.btnCancel.setText(Utils.getAppKeyValue(getActivity(),
                R.string.no));
        alertBindingActivate.btnSubmit.setText(Utils.getAppKeyValue(getActivity(),
                R.string.yes));
        alertBindingActivate.layMobile.setVisibility(View.GONE);
        alertBindingActivate.txtForgotPass.setVisibility(View.VISIBLE);
        alertBindingActivate.txtForgotPass
                .setText(Utils.getAppKeyValue(getActivity(), R.string.str_delete_delivery_address));
        dialog.setContentView(alertBindingActivate.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final DataObserver dataObserver = this;
        alertBindingActivate.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AddressListModel addressModel = (AddressListModel) view.getTag();
                deletedAddressIndex = arrayAddress.indexOf(addressModel);
                DeleteDeliveryAddressModel model = new DeleteDeliveryAddressModel();
                model.callDeleteDeliveryAddressApi(getActivity(), dataObserver, addressModel.getDeliveryaddressId());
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
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void callDeliveryChargeInfoAPI() {
        DeliveryChargeInfoModel deliveryChargeInfoModel = new DeliveryChargeInfoModel();
        deliveryChargeInfoModel.callDeliveryChargeInfoAPI(getActivity(), this);
    }

    /**
     * Loads saved addresses; the GET_DELIVERY_ADDRESS answer also brings the server date that the
     * times are built from.
     */
    private void callGetAddressAPI() {
        GetDeliveryAddressModel model = new GetDeliveryAddressModel();
        model.callGetDeliveryAddressApi(getActivity(), this);
    }

    /**
     * Sends the typed points with the current totalAmount; the REDEEM_POINTS answer says how much
     * discount they give.
     */
    private void callRewardPointAPI() {
        RewardPointModel model = new RewardPointModel();
        model.callRewardPointAPI(getActivity(), this, totalAmount, binding.edtRewardPoints.getText().toString());
    }

    /**
     * Sent from init after calculateAmount, so the server sees the item subtotal; the answer may
     * switch on the first-order discount instead of showing the offer list.
     */
    private void callSpecialOfferAPI() {
        SpecialOfferModel specialOfferModel = new SpecialOfferModel();
        specialOfferModel.callSpecialOfferAPI(getActivity(), this, subtotal);
    }

    /**
     * Shows the message in an alert and remembers the field; the alert's OK (btnOk in
     * onClickEvent) then focuses it.
     */
    private void displayErrorAndRequestFocus(EditText editText, String message) {
        selectedEdittext = editText;
        CustomDialog.getInstance().showAlert(getActivity(), message, true, Utils.getAppKeyValue(getActivity(), R.string.ok));
    }

    /**
     * Reverse-geocodes the point and returns the feature name of the first match, or null when
     * there is none. Geocoder.getFromLocation blocks and throws IOException when the lookup cannot
     * be done.
     */
    private String getAddressLineOneCoordinates(double latitude, double longitude)
            throws IOException {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            return address.getFeatureName();
        }
        return null;
    }

    /**
     * Same lookup as above, returning the sub-locality of the first match, or null.
     */
    private String getAddressLineThreeCoordinates(double latitude, double longitude)
            throws IOException {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            return address.getSubLocality();
        }
        return null;
    }

    /**
     * Same lookup, returning the street (thoroughfare) of the first match, or null.
     */
    private String getAddressLineTwoCoordinates(double latitude, double longitude)
            throws IOException {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            return address.getThoroughfare();
        }
        return null;
    }

    /**
     * Builds the order request: an "OrderInfo" object with offer, times, money fields, customer,
     * tip, cart lines, address, point-paid items and detailed items, wrapped with the loyalty
     * number, restaurant id and appOrderId. Money values are read from the fields as last set, so
     * calculateAmount and the tip handling must have run beforehand.
     */
    private JSONObject getCartItems() {
        JSONObject jsonObject = null;
        try {
            JSONObject orderinfo = new JSONObject();
            // With no offer chosen, id "0" and an empty title and description are sent.
            if (selectedSpecialOfferIndex != -1) {
                SpecialOfferDetail specialOfferDetail = arraySpecialOffer.get(selectedSpecialOfferIndex);
                orderinfo.put("specialOfferId", String.valueOf(specialOfferDetail.getSpecialOfferId()));
                orderinfo.put("specialOfferTitle", specialOfferDetail.getTitle());
                orderinfo.put("specialOfferDescription", specialOfferDetail.getDescription());
            } else {
                orderinfo.put("specialOfferId", String.valueOf(0));
                orderinfo.put("specialOfferTitle", "");
                orderinfo.put("specialOfferDescription", "");
            }
            // The date part comes from Utils.getCurrentDate and the time part is the server time
            // stored by setCurrentTime, or the time field when nothing is stored.
            orderinfo.put("orderdate", Utils.getInstance().getCurrentDate() + " " + PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_TIME, time));
            // Today (orderDay 1) posts isNextDayOrder 0; the next-day choice posts 1.
            if (orderDay == 1) {
                orderinfo.put("isNextDayOrder", 0);
            } else {
                orderinfo.put("isNextDayOrder", 1);
            }
            float totalReward = 0;
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (cartModel.isRedeemOffer()) {
                        totalReward = totalReward + cartModel.getRedeemPoints();
                    }
                }
            }
            // The id is made once from the clock and stored under KEY_TIMESTAMP; until an
            // order-type change or an ADD_ORDER success clears the key, every rebuild posts the
            // same appOrderId.
            String timestamp = String.valueOf(System.currentTimeMillis());
            if (PrefHelper.getInstance().getString(PrefHelper.KEY_TIMESTAMP, "").length() > 0) {
                timestamp = PrefHelper.getInstance().getString(PrefHelper.KEY_TIMESTAMP, "");
            } else {
                PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP, timestamp);
            }
            orderinfo.put("redeempoints", String.valueOf(enteredRedeemRewardPoints));
            orderinfo.put("apnToken", PrefHelper.getInstance().getString("deviceToken", ""));
            orderinfo.put("appVersion", Utils.getInstance().getAppVersion());
            orderinfo.put("deliveryCharges", String.valueOf(deliveryCharge));
            orderinfo.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            orderinfo.put("appfor", "android");

            orderinfo.put("ordertype", String.valueOf(selectedOrderType));
            orderinfo.put("additionaltax", taxvalue);
            orderinfo.put("discountPer", discount);
            orderinfo.put("discountAmt", discountAmount);
            orderinfo.put("totalAmount", totalAmount);
            orderinfo.put("appName", "YOUR_FCM_SERVER_KEY");
            orderinfo.put("discout", String.valueOf(redeemPointdiscount));
            // Card posts paymentmode "3" and ispaypal "true"; cash posts "1" and "false".
            orderinfo.put("paymentmode", String.valueOf(isCardPayment ? 3 : 1));
            orderinfo.put("ispaypal", String.valueOf(isCardPayment));
            // A logged-in customer must exist; without one these calls throw and, through the
            // outer catch, the method returns null.
            orderinfo.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            orderinfo.put("contactname", CustomerDetails.getCurrentLoginUser().getFirstname());
            orderinfo.put("contactno", CustomerDetails.getCurrentLoginUser().getPhone());
            orderinfo.put("isOrderAsap", binding.orderAsap.isChecked());
            orderinfo.put("systemAccessFee", systemAccessFee);
            try {
                // The tip is read back from the shown text, so "$4.50" becomes 4.5; text that does
                // not parse posts 0.0.
                orderinfo.put("driverTip", Float.valueOf(((tipAmount.getText().toString().replace('$', ' ')).trim())));
            } catch (Exception e) {
                orderinfo.put("driverTip", 0.0);
            }
            // contacttime is the time text on screen, in "hh:mm a" form such as "06:10 PM".
            orderinfo.put("contacttime", binding.txtTime.getText().toString());
            orderinfo.put("orderId", "-1");
            orderinfo.put("note", binding.edtComment.getText().toString());
            JSONObject cartDetail = new JSONObject();
            cartDetail.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            cartDetail.put("restaurantId", 19);
            JSONArray jsonArray = new JSONArray();
            // One entry per priced cart line with its item id and quantity; point-paid lines go to
            // offerItems further down.
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (!cartModel.isRedeemOffer()) {
                        JSONObject object1 = new JSONObject();
                        object1.put("menuitemId", cartModel.getMenuModel().getMenuitemId());
                        object1.put("qty", cartModel.getQuantity());
                        object1.put("subparameterid", 0);
                        jsonArray.put(object1);
                    }
                }
            }
            cartDetail.put("CustomeOfferMenuItem", jsonArray);
            orderinfo.put("cartdetail", cartDetail);
            JSONObject object2 = new JSONObject();
            // The selected address is posted for any order type; with no addresses an empty object
            // is sent.
            if (arrayAddress != null && !arrayAddress.isEmpty()) {
                AddressListModel addressModel = arrayAddress.get(currentSelectedAddressIndex);
                object2.put("address1", addressModel.getAddress1());
                object2.put("address2", addressModel.getAddress2());
                object2.put("landmark", addressModel.getLandmark());
                object2.put("deliveryaddressId", addressModel.getDeliveryaddressId());
                object2.put("city", addressModel.getCity());
                object2.put("zipcode", addressModel.getZipcode());
            }
            orderinfo.put("deliveryaddress", object2);
            JSONArray jsonArrayOfferItems = new JSONArray();
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (cartModel.isRedeemOffer()) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("qty", cartModel.getQuantity());
                        jsonObject1.put("offerId", cartModel.getMenuitemId());
                        jsonObject1.put("offertitle", cartModel.getMenuItemName());
                        jsonObject1.put("description", cartModel.getDescription());
                        jsonObject1.put("redeempoint", cartModel.getRedeemPoints());
                        jsonArrayOfferItems.put(jsonObject1);
                    }
                }
            }
            orderinfo.put("offerItems", jsonArrayOfferItems);
            orderinfo.put("OrderedItems", getOrderedItems());


            jsonObject = new JSONObject();
            jsonObject.put("OrderInfo", orderinfo);
            // An empty loyalty field posts an empty string.
            if (!ValidationClass.isEmpty(binding.edtLoyaltyCardNo.getText().toString())) {
                jsonObject.put("loyaltynumber", binding.edtLoyaltyCardNo.getText().toString());
            } else {
                jsonObject.put("loyaltynumber", "");
            }
            jsonObject.put("restaurantId", 19);
            // The stored timestamp must be all digits, or Long.parseLong throws. Any exception
            // makes the method return null, which AddOrderModel reports as a failure.
            jsonObject.put("appOrderId", Long.parseLong(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Same reverse lookup as the address helpers, returning the locality of the first match, or
     * null.
     */
    private String getCityByCoordinates(double latitude, double longitude) throws IOException {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            String city = address.getLocality();
            return city;
        }
        return null;
    }

    private String currentStandardTime;

    /**
     * Turns currentLocationDate into a time of day in millis through Utils, adds the preparation
     * time, and stores the result in timeInMillis, currentHour, currentMin and currentStandardTime
     * as "HH:mm:ss". Example: a server time of 17:50 with 20 minutes of preparation gives
     * "18:10:00".
     */
    private void getCurrentTime24() {
        String getCurrentTime = "";
        String requiredpattern = "hh:mm a";
        timeInMillis = Utils.getTimeinMillis(requiredpattern, Utils.getRequiredDateFormat("yyyy-MM-dd HH:mm:ss", requiredpattern, currentLocationDate)) + getExtraTime();
        SimpleDateFormat createDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);
        currentDate.setTimeInMillis(timeInMillis);
        final Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTime(new Date(timeInMillis));
        currentHour = c.get(Calendar.HOUR_OF_DAY);
        currentMin = c.get(Calendar.MINUTE);
        getCurrentTime = createDateFormat.format(currentDate.getTimeInMillis());
        currentStandardTime = getCurrentTime;
    }

    /**
     * Returns the preparation time of the selected location in milliseconds: takeawayextratime for
     * take-out, ordersubmittime for delivery, 0 for any other type or with no matching location.
     * Example: 20 minutes gives 1,200,000. It depends on selectedOrderType, so the value changes
     * with the chosen type.
     */
    private long getExtraTime() {

        ArrayList<LocationModel> arrayLocation = LocationModel.getLocationModel();
        ArrayList<LocationModel> arrayLocationModels = new ArrayList<>();
        arrayLocationModels.addAll(arrayLocation);
        int takeawaytime = 0;
        if (!arrayLocationModels.isEmpty()) {
            for (LocationModel locationModel : arrayLocationModels) {
                if (locationModel.getLocationId() == PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)) {
                    switch (selectedOrderType) {
                        case 1:
                            takeawaytime = locationModel.getTakeawayextratime();
                            break;
                        case 2:
                            takeawaytime = locationModel.getOrdersubmittime();
                            break;
                    }
                }
            }
        }
        long extraTimeinMillis = TimeUnit.MINUTES.toMillis(takeawaytime);
        return extraTimeinMillis;
    }

    /**
     * Reads the minimums of the selected location, stopping at the first match. The minimum
     * delivery charge is held as a string and must parse as a number, since Float.parseFloat
     * throws otherwise. With no matching location the three fields keep their values, 0 at first.
     */
    private void getMinimumDeliveryCharge() {
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    minDeliveryCharge = Float.parseFloat(locationModel.getMinDeliveryCharge());
                    minOrder = locationModel.getMinimumdeliveryorder();
                    minTakeoutOrder = locationModel.getMinimumtakeoutorder();
                    break;
                }
            }
        }
    }

    /**
     * Lists each priced cart line with the first price entry flagged isselected, its selected
     * options and an empty toppings list; a line with no flagged entry is left out.
     * calculateAmount prices by getSelectedIndex instead, so the posted prices match the totals
     * while that index and the flag mark the same entry. Any exception gives an empty array.
     */
    private JSONArray getOrderedItems() {
        try {
            JSONArray orderItemArray = new JSONArray();
            if (arrayCart != null && !arrayCart.isEmpty()) {
                for (CartModel cartModel : arrayCart) {
                    if (!cartModel.isRedeemOffer()) {
                        JSONObject cartObj = new JSONObject();
                        MenuModel menuModel = cartModel.getMenuModel();
                        cartObj.put("rewardpoints", cartModel.getRedeemPoints());
                        cartObj.put("orderitemId", cartModel.getMenuModel().getMenuitemId());
                        cartObj.put("qty", cartModel.getQuantity());
                        cartObj.put("itemname", menuModel.getMenuItemName());
                        /********** Price **********/
                        ArrayList<MenuPriceListModel> priceArrayList = menuModel.getPriceList();
                        if (priceArrayList != null && !priceArrayList.isEmpty()) {
                            for (MenuPriceListModel priceListModel : priceArrayList) {
                                if (priceListModel.isselected()) {
                                    JSONObject priceObj = new JSONObject();
                                    priceObj.put("type", priceListModel.getType());
                                    priceObj.put("customeOfferDiscount", priceListModel.getCustomeOfferDiscount());
                                    priceObj.put("typeid", priceListModel.getTypeid());
                                    priceObj.put("price", Utils.uptoTwoDigits(priceListModel.getPrice()));
                                    cartObj.put("price", priceObj);
                                    /********** Options **********/
                                    ArrayList<MenuOptionListModel> menuOptionListModels = priceListModel.getOptionList();
                                    JSONArray packagingOptionArray = new JSONArray();
                                    if (menuOptionListModels != null && !menuOptionListModels.isEmpty()) {
                                        for (MenuOptionListModel menuOptionListModel : menuOptionListModels) {
                                            if (menuOptionListModel.isSelected()) {
                                                JSONObject optionObj = new JSONObject();
                                                optionObj.put("sizepid", menuOptionListModel.getSizepid());
                                                optionObj.put("labelText", menuOptionListModel.getLabelText());
                                                optionObj.put("price", Utils.uptoTwoDigits(menuOptionListModel.getPrice()));
                                                optionObj.put("parameterId", menuOptionListModel.getParameterId());
                                                optionObj.put("type", menuOptionListModel.getType());
                                                optionObj.put("typeid", menuOptionListModel.getTypeid());
                                                packagingOptionArray.put(optionObj);
                                            }
                                        }
                                    }
                                    cartObj.put("OptionList", packagingOptionArray);
                                    /********** Toppings **********/
                                    JSONArray toppingsArray = new JSONArray();
                                    cartObj.put("ToppingsList", toppingsArray);
                                    orderItemArray.put(cartObj);
                                    // Only the first flagged price entry is posted for a line.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return orderItemArray;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    private String getPostalCodeByCoordinates(double lat, double lon) {
        return null;
    }

    /**
     * Runs after the location answer: sets up the lists, reads tax, discount and location
     * settings, starts the address and delivery-charge-info requests, then binds the cart and
     * totals before the order types, offers and starting tip. The order matters: calculateAmount
     * needs the cart, and setting selectedOrderType to 2 after bindOrderType lets its posted
     * runnable see delivery.
     */
    private void init() {
        showTitle(mainView, Utils.getAppKeyValue(getActivity(), R.string.my_order));
        binding.header.layBadge.setVisibility(View.GONE);
        binding.edtComment.setScroller(new Scroller(getActivity()));
        binding.edtComment.setVerticalScrollBarEnabled(true);
        binding.edtComment.setMovementMethod(new ScrollingMovementMethod());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listMenu.setLayoutManager(linearLayoutManager);
        binding.listMenu.setNestedScrollingEnabled(false);
        binding.listMenu.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_3), R.drawable.divider_color));
        linearLayoutManagerOrderType = new LinearLayoutManager(getActivity());
        linearLayoutManagerOrderType.setOrientation(RecyclerView.VERTICAL);
        binding.listOrderType.setLayoutManager(linearLayoutManagerOrderType);
        binding.listOrderType.setNestedScrollingEnabled(false);
        linearLayoutManagerDeliveryChargeInfo = new LinearLayoutManager(getActivity());
        linearLayoutManagerDeliveryChargeInfo.setOrientation(RecyclerView.VERTICAL);
        binding.listDeliveryChargeInfo.setLayoutManager(linearLayoutManagerDeliveryChargeInfo);
        binding.listDeliveryChargeInfo.setNestedScrollingEnabled(false);
        binding.listDeliveryChargeInfo.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_5), R.drawable.divider_color));
        if (CustomerDetails.getCurrentLoginUser() != null) {
            if (ValidationClass.isEmpty(CustomerDetails.getCurrentLoginUser().getLoyaltynumber())) {
                binding.layLoyaltyCardNumber.setVisibility(View.GONE);
            } else {
                binding.layLoyaltyCardNumber.setVisibility(View.GONE);
            }
        }


        // Tax and discount percentages come from the cached version-check answer.
        CheckVersionModel checkVersionModel = CheckVersionModel.getCheckVersionModelDetails();

        additionalTaxes = checkVersionModel.getTaxes();
        discount = checkVersionModel.getDiscount();

        // The today or next-day choice is shown only when next-day ordering is on, and the
        // next-day label carries Utils.getNextDate.
        if (checkVersionModel == null || !checkVersionModel.isNextOrdering()) {
            binding.layParentOrderType.setVisibility(View.GONE);
            binding.divideraTime.setVisibility(View.GONE);
        } else {
            binding.txtNextDay.setText(getResources().getString(R.string.str_nexy_day) +
                    "(" + Utils.getNextDate() + ")");
            binding.layParentOrderType.setVisibility(View.VISIBLE);
            binding.divideraTime.setVisibility(View.VISIBLE);
            binding.imgNextDay.setColorFilter(ContextCompat.getColor(myHomeActivity, R.color.color_lay_order_type));
        }
        // The address answer arrives later and calls setTime, which needs the currentLocationDate
        // that answer brings.
        callGetAddressAPI();
        // When several locations share the selected id, the last one wins for these flags and the
        // fee.
        boolean isDelivery = false, isTakeout = false;
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    isDelivery = locationModel.isDelivery();
                    isTakeout = locationModel.isTakeaway();
                    systemAccessFee = locationModel.getSystemAccessFee();
                }
            }
        }
        // Delivery charge info is loaded only when both the restaurant and the location allow
        // delivery.
        if (RestaurantModel.getRestaurantModel().isDelivery() && isDelivery) {
            callDeliveryChargeInfoAPI();
        } else {
            binding.layDeliveryChargeInfo.setVisibility(View.GONE);
        }
        if (systemAccessFee > 0) {
            binding.laySystemAccessFee.setVisibility(View.VISIBLE);
            binding.txtValueSystemAccessFee.setText(Utils.getPrice(systemAccessFee));
        } else {
            binding.laySystemAccessFee.setVisibility(View.GONE);
        }
        bindCartMenu();
        setTotalRewardPointsUsed();
        setLoyaltyPoints();
        getMinimumDeliveryCharge();
        calculateAmount();
        bindOrderType();
        orderTypeClickEvent();
        callSpecialOfferAPI();
        setDyanamicMessage();
        if (RestaurantModel.getRestaurantModel().isDelivery() && isDelivery) {
            selectedOrderType = 2;
        }
        // Delivery starts with a 15% tip of subtotalAmountDisc, so 21.6 gives 3.24; other types
        // start with no tip.
        if (selectedOrderType == 2) {
            tip = subtotalAmountDisc * Integer.valueOf("15") / 100;
            binding.r15.setChecked(true);
            updateTip(tip);
        } else {
            updateTip(0);
            binding.r15.setChecked(false);
        }
    }

    /**
     * Used for today orders: rebuilds the chosen time from currentHour and currentMin on
     * timeInMillis's date, reads it back through the same "hh:mm a" conversion as the picker, and
     * returns false when it falls before timeInMillis, the server time plus preparation. Next-day
     * orders always pass.
     */
    private boolean isValidateSelectedTime() {
        boolean result = true;
        if (orderDay == 1) {
            final Calendar selecteddate = Calendar.getInstance(Locale.ENGLISH);
            selecteddate.setTime(new Date(timeInMillis));
            selecteddate.set(Calendar.HOUR_OF_DAY, currentHour);
            selecteddate.set(Calendar.MINUTE, currentMin);
            String cutFrom = "hh:mm a";
            SimpleDateFormat createDateFormat = new SimpleDateFormat(cutFrom, Locale.ENGLISH);
            String getCurrentTime = createDateFormat.format(selecteddate.getTime());
            long pickedTimeInMillis = Utils.getTimeinMillis(cutFrom, getCurrentTime);
            if (pickedTimeInMillis < timeInMillis && orderDay == 1) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Handles taps on the order-type list. Take-out zeroes the delivery charge, hides address and
     * charge info, drops the tip to 0 and recalculates; delivery shows the address or the add
     * button and starts a 15% tip. Both clear KEY_TIMESTAMP so the next order gets a new
     * appOrderId, reset the time with setTime and, in ASAP mode, ask for the current time.
     */
    private void orderTypeClickEvent() {
        binding.listOrderType.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(), binding.listOrderType, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final OrderTypeModel orderTypeModel = arrayOrderType.get(position);
                switch (orderTypeModel.getTypeid()) {
                    case 1:
                        deliveryCharge = 0;
                        PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP, "");
                        selectedOrderType = 1;
                        binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                        binding.layDeliveryAddress.setVisibility(View.GONE);
                        binding.viewDividerTwo.setVisibility(View.GONE);
                        binding.btnAddAddress.setVisibility(View.GONE);
                        binding.tipHead.setText("Tip Your Server");
                        binding.tipDesc.setVisibility(View.GONE);
                        updateTip(0);
                        // The listener is removed before clearCheck and added back after, so
                        // clearing the group does not run it; with no button checked, findViewById
                        // would receive -1 and return null.
                        binding.radioTip.setOnCheckedChangeListener(null);
                        binding.radioTip.clearCheck();
                        binding.r15.setChecked(false);
                        binding.radioTip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                RadioButton selectedRadioButton = (RadioButton) mainView.findViewById(checkedId);
                                String discount = selectedRadioButton.getText().toString().replace('r', ' ').replace('%', ' ');
                                discount = discount.trim();
                                // For take-out the tip percentage is taken of the discounted
                                // amount, as for the other tip buttons.
                                tip = subtotalAmountDisc * Integer.valueOf(discount) / 100;
                                updateTip(tip);
                            }
                        });
                        if (!RestaurantModel.getRestaurantModel().isDelivery()) {
                            binding.divideraddress.setVisibility(View.VISIBLE);
                        }
                        // setTime now uses the take-out preparation time, because
                        // selectedOrderType was changed above.
                        setTime();
                        calculateAmount();
                        if (isOrderAsap) {
                            callCurrentTime();
                        }
                        break;
                    case 2:
                        PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP, "");
                        selectedOrderType = 2;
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

                        // The starting delivery tip is 15% of the item subtotal, 3.6 for 24, while
                        // later radio picks use subtotalAmountDisc; a successful charge answer
                        // then resets it to 15% of subtotalAmountDisc.
                        tip = subtotal * Integer.valueOf("15") / 100;
                        // Detached again so that checking r15 here leaves the tip computed above
                        // in place.
                        binding.radioTip.setOnCheckedChangeListener(null);
                        binding.radioTip.clearCheck();
                        binding.r15.setChecked(true);
                        binding.radioTip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                RadioButton selectedRadioButton = (RadioButton) mainView.findViewById(checkedId);
                                String discount = selectedRadioButton.getText().toString().replace('r', ' ').replace('%', ' ');
                                discount = discount.trim();
                                tip = subtotalAmountDisc * Integer.valueOf(discount) / 100;
                                updateTip(tip);
                            }
                        });
                        updateTip(tip);
                        setTime();
                        if (isOrderAsap) {
                            callCurrentTime();
                        }
                        break;
                    case 3:
                        PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP, "");
                        deliveryCharge = 0;
                        selectedOrderType = 3;
                        binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                        binding.layDeliveryAddress.setVisibility(View.GONE);
                        binding.viewDividerTwo.setVisibility(View.GONE);
                        binding.btnAddAddress.setVisibility(View.GONE);
                        calculateAmount();
                        break;
                }
                // Marks the tapped row as the only selected one and redraws the list.
                setItemSelected(arrayOrderType, orderTypeModel, position);
                final AdpOrderType adapter = (AdpOrderType) binding.listOrderType.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.refreshType(position);
                }
                // The charge request is posted to run after the tap is handled, and only for
                // delivery with saved addresses.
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

    /**
     * Sends the order when the restaurant is open. In ASAP mode it first asks for the server time
     * and lets the GET_CURRENT_TIME answer build and send the order with the refreshed time;
     * otherwise it sends at once. A null from getCartItems is handed to AddOrderModel as it is.
     */
    private void postOrder() {
        if (valdateRestaurantStatus()) {
            if (binding.orderAsap.isChecked()) {
                isOrderSubmit = true;
                callCurrentTime();
            } else {
                try {
                    JSONObject object = getCartItems();
                    AddOrderModel addOrderModel = new AddOrderModel();
                    addOrderModel.callAddOrderAPI(getActivity(), this, object);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Waits 100 ms on the calling thread's looper, then focuses the remembered field and opens the
     * keyboard; nothing happens when no field was remembered.
     */
    private void requestFocusedtbox() {
        if (selectedEdittext != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedEdittext.requestFocus();
                    Utils.getInstance().showKeyboard(selectedEdittext);
                }
            }, 100);
        }
    }

    /**
     * Shows the selected address as its non-empty parts in the order address1, address2, landmark,
     * city, state, zipcode, each joined to the previous with "," and BaseConstants.NEXT_LINE.
     * Example: "1 Main Road", empty, null, "Springfield", empty, "12345" give three lines. An
     * address with no parts shows the add button instead. arrayAddress must hold
     * currentSelectedAddressIndex.
     */
    private void setAddress() {
        AddressListModel model = arrayAddress.get(currentSelectedAddressIndex);
        String addressLine = "";
        if (model.getAddress1() != null && !model.getAddress1().isEmpty()) {
            addressLine = model.getAddress1();
        }
        if (model.getAddress2() != null && !model.getAddress2().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = model.getAddress2();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + model.getAddress2();
            }
        }
        if (model.getLandmark() != null && !model.getLandmark().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = model.getLandmark();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + model.getLandmark();
            }
        }
        if (model.getCity() != null && !model.getCity().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = model.getCity();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + model.getCity();
            }
        }
        if (model.getState() != null && !model.getState().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = model.getState();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + model.getState();
            }
        }
        if (model.getZipcode() != null && !model.getZipcode().isEmpty()) {
            if (addressLine.isEmpty()) {
                addressLine = model.getZipcode();
            } else {
                addressLine = addressLine + "," + BaseConstants.NEXT_LINE + model.getZipcode();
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

    /**
     * 1 for today, 2 for next day, set by the two day buttons; posted as isNextDayOrder and
     * checked by isValidateSelectedTime for today only.
     */
    private int orderDay = 1;

    /**
     * Stores the server time as "hh:mm a" under KEY_CURRENT_TIME for the posted orderdate and in
     * the time fields, then requests the current time. Its answer goes through asap, not setTime,
     * so the request does not repeat itself.
     */
    private void setCurrentTime(long timeinMillis) {
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_TIME, "");
        currenttimeInMillis = timeinMillis;
        String cutFrom = "hh:mm a";
        SimpleDateFormat createDateFormat = new SimpleDateFormat(cutFrom, Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);
        currentDate.setTimeInMillis(currenttimeInMillis);
        final Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTime(new Date(currenttimeInMillis));
        currentHour = c.get(Calendar.HOUR_OF_DAY);
        currentMin = c.get(Calendar.MINUTE);
        time = String.valueOf(createDateFormat.format(currentDate.getTimeInMillis()));
        Log.e("CurrentTime", "Time" + time);
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_TIME, time);
        callCurrentTime();
    }

    /**
     * Fills labels and hints from app keys; init calls it once.
     */
    private void setDyanamicMessage() {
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

    /**
     * Leaves model as the only selected entry: index gets true and every other entry false. The
     * list keeps the same objects, and the set calls put each back in its place.
     */
    private void setItemSelected(ArrayList<OrderTypeModel> listMenu, OrderTypeModel model, int index) {
        model.setSelected(true);
        listMenu.set(index, model);
        for (int i = 0; i < listMenu.size(); i++) {
            OrderTypeModel addMenu = listMenu.get(i);
            if (i != index) {
                addMenu.setSelected(false);
                listMenu.set(i, addMenu);
            }
        }
    }

    /**
     * Hides redemption while the first-order flag is stored. Otherwise the balance is re-read from
     * the logged-in customer and the points already entered are taken off, so 500 minus 100 shows
     * 400; the redeem row appears only when the balance before that subtraction and the
     * restaurant's reward value are both above 0.
     */
    private void setLoyaltyPoints() {
        boolean isFirstOrder = PrefHelper.getInstance().getBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false);
        if (isFirstOrder) {
            binding.layRedeem.setVisibility(View.GONE);
            binding.btnRedeem.setVisibility(View.GONE);
            binding.divideraboveRedeem.setVisibility(View.GONE);
        } else {
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails != null) {
                totalLoyaltyPoints = customerDetails.getTotalRewardPoints();
            }
            if (totalLoyaltyPoints > 0) {
                totalLoyaltyPoints = totalLoyaltyPoints - enteredRedeemRewardPoints;
                binding.txtLoyaltyPoints.setText(String.valueOf(totalLoyaltyPoints));
                RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
                if (restaurantModel.getRewardValue() > 0) {
                    String reward = restaurantModel.getRewardValue() + BaseConstants.SPACE + Utils.getAppKeyValue(getActivity(), R.string.loyalty_reward) + Utils.getPrice(1.0F);
                    binding.txtRewardValue.setText((reward));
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

    /**
     * Shows the chosen offer's title and description, or hides the row when
     * selectedSpecialOfferIndex is -1; the index must lie within arraySpecialOffer.
     */
    private void setSpecialOffers() {
        if (selectedSpecialOfferIndex != -1) {
            binding.laySpecialOfferSelected.setVisibility(View.VISIBLE);
            SpecialOfferDetail specialOfferDetail = arraySpecialOffer.get(selectedSpecialOfferIndex);
            binding.txtSpecialOffer.setVisibility(View.VISIBLE);
            binding.txtSpecialDesc.setVisibility(View.VISIBLE);
            binding.txtSpecialOffer.setText(specialOfferDetail.getTitle());
            binding.txtSpecialDesc.setText(specialOfferDetail.getDescription());
        } else {
            binding.laySpecialOfferSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the shown time to the server time plus preparation time. Example: server 17:50 and 20
     * minutes of take-out preparation show "06:10 PM", while setCurrentTime stores the unshifted
     * "05:50 PM" for the order date. currentLocationDate must already hold the server date, which
     * the address answer supplies.
     */
    private void setTime() {
        String getCurrentTime = "";
        String requiredpattern = "hh:mm a";

        long timeinMillis = Utils.getTimeinMillis(requiredpattern, Utils.getRequiredDateFormat("yyyy-MM-dd HH:mm:ss", requiredpattern, currentLocationDate));
        timeInMillis = getExtraTime() + timeinMillis;
        // setCurrentTime also requests the current time, so a call here is followed, on success,
        // by a GET_CURRENT_TIME answer that runs asap.
        setCurrentTime(timeinMillis);
        SimpleDateFormat createDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);
        currentDate.setTimeInMillis(timeInMillis);
        final Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTime(new Date(timeInMillis));
        currentHour = c.get(Calendar.HOUR_OF_DAY);
        currentMin = c.get(Calendar.MINUTE);
        getCurrentTime = createDateFormat.format(currentDate.getTimeInMillis());
        binding.txtTime.setText(getCurrentTime);
    }

    /**
     * Adds up the points of cart lines paid with points.
     */
    private void setTotalRewardPointsUsed() {
        int totalRewardPointsUsed = 0;
        if (arrayCart != null && !arrayCart.isEmpty()) {
            for (CartModel cartModel : arrayCart) {
                if (cartModel.isRedeemOffer()) {
                    totalRewardPointsUsed = totalRewardPointsUsed + cartModel.getRedeemPoints();
                }

            }
        }
        if (totalRewardPointsUsed > 0) {
            binding.layTotalRewardPoints.setVisibility(View.GONE);
            binding.txtRewardTotalPoints.setText(String.valueOf(totalRewardPointsUsed));
        } else {
            binding.layTotalRewardPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Offers activation before payment. Submit, or the keyboard's done or enter key, validates the
     * key; resend asks for a new key and shows the reply in this dialog; skip closes it and goes
     * on to payment selection without activation.
     */
    private void showActivateDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        alertBindingActivate = DataBindingUtil
                .inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        alertBindingActivate.txtForgotPass
                .setText(Utils.getAppKeyValue(getActivity(), R.string.enter_activation_for_verifying));
        alertBindingActivate.edtMobileNo.setHint(Utils.getAppKeyValue(getActivity(),
                R.string.hint_activation_key));
        alertBindingActivate.edtMobileNo.setSelection(alertBindingActivate.edtMobileNo.length());
        alertBindingActivate.btnResend.setVisibility(View.VISIBLE);
        alertBindingActivate.btnCancel.setText(Utils.getAppKeyValue(getActivity(),
                R.string.skip));
        alertBindingActivate.btnSubmit.setText(Utils.getAppKeyValue(getActivity(),
                R.string.activate));
        dialog.setContentView(alertBindingActivate.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final DataObserver dataObserver = this;
        alertBindingActivate.edtMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    validateActivation(alertBindingActivate, dataObserver);
                }
                return false;
            }
        });
        alertBindingActivate.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateActivation(alertBindingActivate, dataObserver);
            }
        });
        alertBindingActivate.btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ResendActivationModel resendActivationModel = new
                        ResendActivationModel();
                resendActivationModel.callResendActivationKeyApi(getActivity(), dataObserver);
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
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects a new address. Save checks the fields, builds the model with
     * ConfirmOrderFragment2.newAddress and keeps it in addressListModel so the ADDADDRESS answer
     * can complete and insert it.
     */
    private void showAddAddressDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final AlertAddAddressBinding alertAddAddressBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_add_address, null, false);
        alertAddAddressBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog stays open until the ADDADDRESS answer dismisses it.
        alertAddAddressBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateAddress(alertAddAddressBinding)) {
                    addressListModel = ConfirmOrderFragment2.newAddress(alertAddAddressBinding);
                    callAddAddressAPI(addressListModel);
                }
            }
        });
        dialog.setContentView(alertAddAddressBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Lets the customer pick, edit or delete saved addresses and cannot be closed by an outside
     * touch or back. Row taps change currentSelectedAddressIndex at once, the exit icon puts back
     * the previous index, and confirm requests the charge and redraws the address. The binding and
     * adapter sit in fields because the delete answer updates them.
     */
    private void showDeliveryAddressDialog() {
        final Dialog selectAddressDialog = new Dialog(getActivity(), R.style.DialogTheme);
        selectAddressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectAddressDialog.setCanceledOnTouchOutside(false);
        selectAddressDialog.setCancelable(false);
        alertSelectAddressBinding = DataBindingUtil
                .inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_select_address, null, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        alertSelectAddressBinding.listAddress.setLayoutManager(linearLayoutManager);
        alertSelectAddressBinding.listAddress.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.activity_margin_8)));
        alertSelectAddressBinding.btnAddAddress.setText(Utils.getAppKeyValue(getActivity(), R.string.str_txt_add_address));
        alertSelectAddressBinding.txtWhereDelivery.setText(Utils.getAppKeyValue(getActivity(), R.string.where_deliver));
        alertSelectAddressBinding.btnConfirmAddress.setText(Utils.getAppKeyValue(getActivity(), R.string.confirm_address));
        adpSelectAddress = new AdpSelectAddress(getActivity(), arrayAddress, 0, currentSelectedAddressIndex);
        alertSelectAddressBinding.listAddress.setAdapter(adpSelectAddress);
        alertSelectAddressBinding.imgEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditingAddress) {
                    isEditingAddress = false;
                    adpSelectAddress.editAddress(1);
                } else {
                    isEditingAddress = true;
                    adpSelectAddress.editAddress(0);
                }
            }
        });
        alertSelectAddressBinding.imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddressDialog.dismiss();
                currentSelectedAddressIndex = previousSelectedAddressIndex;
            }
        });
        alertSelectAddressBinding.btnConfirmAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddressDialog.dismiss();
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
                selectAddressDialog.dismiss();
                showAddAddressDialog();
            }
        });
        selectAddressDialog.setContentView(alertSelectAddressBinding.getRoot());
        selectAddressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        selectAddressDialog.show();
    }

    /**
     * Shows the server message and order number. OK empties the saved cart, resets
     * BaseConstants.arrayCat and finishes the activity; View Order empties the saved cart and
     * opens ReOrderFragment with the order id, which must parse as an int.
     */
    private void showOrderSuccessDialog(final AddOrderModel addOrderModel) {
        final Dialog dialogOrderSuccess = new Dialog(getActivity(), R.style.DialogTheme);
        dialogOrderSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrderSuccess.setCanceledOnTouchOutside(false);
        dialogOrderSuccess.setCancelable(false);
        AlertForgotPassBinding alertBinding = DataBindingUtil
                .inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        alertBinding.layMobile.setVisibility(View.GONE);
        alertBinding.btnCancel.setText(Utils.getAppKeyValue(getActivity(), R.string.ok));
        alertBinding.btnSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.view_order));
        alertBinding.txtForgotPass.setText(addOrderModel.getMessage() + BaseConstants.NEXT_LINE + Utils.getAppKeyValue(getActivity(), R.string.str_order_success) + addOrderModel.getOrderNo());
        alertBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseConstants.arrayCat = new ArrayList<>();
                PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
                myHomeActivity.finish();
                myHomeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                dialogOrderSuccess.dismiss();
            }
        });
        alertBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOrderSuccess.dismiss();
                PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
                Utils.getInstance().updateIsNewCustomer();
                Fragment fragment = new ReOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromConfirmOrder", true);
                bundle.putInt("orderId", Integer.parseInt(addOrderModel.getOrderId()));
                fragment.setArguments(bundle);
                myHomeActivity.loadFragment(fragment, true, true);
            }
        });
        dialogOrderSuccess.setContentView(alertBinding.getRoot());
        dialogOrderSuccess.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            dialogOrderSuccess.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers cash and card as the selected location allows; when one is off, its button and the
     * "or" text are hidden. Either button sets the two payment flags and sends the order, and the
     * exit icon closes without sending. Pay Now is enabled again here.
     */
    private void showPopUpForPaymentSelection() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DialogPaymentSelectionBinding dialogPayment =
                DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_payment_selection, null, false);
        dialogPayment.txtPaymentType.setText(Utils.getAppKeyValue(getActivity(), R.string.str_txt_select_payment_type));
        dialogPayment.btnByCash.setText(Utils.getAppKeyValue(getActivity(), R.string.str_btn_pay_cash));
        ArrayList<LocationModel> arrayLocation = new ArrayList<>();
        arrayLocation.addAll(LocationModel.getLocationModel());
        boolean isPayByCard = false;
        boolean isPayByCash = false;
        if (!arrayLocation.isEmpty()) {
            for (LocationModel locationModel : arrayLocation) {
                if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                    isPayByCard = locationModel.getIsPayByCard();
                    isPayByCash = locationModel.getIsPayByCash();
                }
            }
        }
        if (!isPayByCard) {
            dialogPayment.btnByCard.setVisibility(View.GONE);
            dialogPayment.btnOrText.setVisibility(View.GONE);
        }

        if (!isPayByCash) {
            dialogPayment.btnByCash.setVisibility(View.GONE);
            dialogPayment.btnOrText.setVisibility(View.GONE);
        }
        dialogPayment.btnByCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isCashPayment = true;
                isCardPayment = false;
                submitOrder();
            }
        });
        dialogPayment.btnByCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isCashPayment = false;
                isCardPayment = true;
                submitOrder();
            }
        });
        dialogPayment.imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                binding.btnPayNow.setEnabled(true);

            }
        });
        binding.btnPayNow.setEnabled(true);
        dialog.setContentView(dialogPayment.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Lists the offers from the SPECIAL_OFFERS answer. Tapping a row selects it, redraws the
     * chosen offer and closes; the select button redraws with the current choice and closes.
     */
    private void showSpecialOfferDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        DialogSpecialOffersBinding dialogBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_special_offers, null, false);
        LinearLayoutManager linearLayoutManagerspecialOffers = new LinearLayoutManager(getActivity());
        linearLayoutManagerspecialOffers.setOrientation(RecyclerView.VERTICAL);
        dialogBinding.listSpecialOffers.setLayoutManager(linearLayoutManagerspecialOffers);
        dialogBinding.listSpecialOffers.setNestedScrollingEnabled(false);
        dialogBinding.listSpecialOffers.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_5), R.drawable.divider_color));
        final AdpSpecialOffers adapter = new AdpSpecialOffers(getActivity(), arraySpecialOffer, selectedSpecialOfferIndex);
        dialogBinding.listSpecialOffers.setAdapter(adapter);
        dialogBinding.listSpecialOffers.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(), dialogBinding.listSpecialOffers, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedSpecialOfferIndex = position;
                adapter.refreshList(selectedSpecialOfferIndex);
                setSpecialOffers();
                dialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnSelectOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpecialOffers();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to a custom time and opens a 12-hour picker at currentHour and currentMin. A pick
     * is compared with timeInMillis minus the preparation time, which is the server time: with
     * server time 17:50 and timeInMillis 18:10, 18:00 is accepted and 17:40 is refused with an
     * alert whose OK reopens the picker. The picked time keeps timeInMillis's date.
     */
    private void showTimePickerDialog() {
        isOrderAsap = false;
        binding.customTime.toggle();
        TimePickerDialog simpleTimePickerDialog;
        simpleTimePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedhour, int selectedMinute) {
                final Calendar c = Calendar.getInstance(Locale.ENGLISH);
                c.setTime(new Date(timeInMillis));
                c.set(Calendar.HOUR_OF_DAY, selectedhour);
                c.set(Calendar.MINUTE, selectedMinute);
                String cutFrom = "hh:mm a";
                String getCurrentTime = "";
                SimpleDateFormat createDateFormat = new SimpleDateFormat(cutFrom, Locale.ENGLISH);
                getCurrentTime = createDateFormat.format(c.getTime());
                long pickedTimeInMillis = Utils.getTimeinMillis(cutFrom, getCurrentTime);
                long extraTime = getExtraTime();
                long actualextraTime = timeInMillis - extraTime;
                if (pickedTimeInMillis < actualextraTime) {
                    showTimePickerDialog = true;
                    CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.past_time), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else {
                    currentHour = selectedhour;
                    currentMin = selectedMinute;
                    binding.txtTime.setText(getCurrentTime);
                }
            }
        }, currentHour, currentMin, false);
        simpleTimePickerDialog.setTitle(Utils.getAppKeyValue(getActivity(), R.string.str_select_time));
        simpleTimePickerDialog.show();
    }

    /**
     * Runs postOrder; both payment buttons call it.
     */
    private void submitOrder() {
        postOrder();
    }

    /**
     * Shows the tip and a total rebuilt from subtotalAmountDisc, taxvalue, the tip and the fee, as
     * 21.6 + 1.08 + 3.24 + 0.5 = 26.42. Setting the tip text also runs the tip text watcher, which
     * parses the shown text back and sets totalAmount again.
     */
    private void updateTip(float tip) {
        tipAmount.setText(Utils.getPrice(tip));
        binding.txtTotalAmounts.setText(String.valueOf(Utils.getPrice(subtotalAmountDisc + taxvalue + tip + systemAccessFee)));
        binding.txtValueTipTheDriver.setText(Utils.getPrice(tip));
        totalAmount = subtotalAmountDisc + taxvalue + tip + systemAccessFee;
    }

    /**
     * Returns false with an alert when the selected location offers neither delivery nor take-out,
     * or when the restaurant offers neither; true otherwise.
     */
    private boolean valdateRestaurantStatus() {
        ArrayList<LocationModel> locationModel = LocationModel.getLocationModel();
        ArrayList<LocationModel> arrayLocationModels = new ArrayList<>();
        arrayLocationModels.addAll(locationModel);
        if (!arrayLocationModels.isEmpty()) {
            for (LocationModel rModel : arrayLocationModels) {
                if (rModel.getLocationId() == PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)
                        && !rModel.isDelivery() && !rModel.isTakeaway()) {
                    CustomDialog.getInstance().showAlert(getActivity(), "Sorry! We are off today. Please try again next time.", false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                    return false;
                }
            }
        }
        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        if (restaurantModel.isDelivery() || restaurantModel.isTakeaway()) {
            return true;
        }
        CustomDialog.getInstance().showAlert(getActivity(), "Sorry! We are off today. Please try again next time.", false, Utils.getAppKeyValue(getActivity(), R.string.ok));
        return false;
    }

    /**
     * An empty key adds a prompt to the dialog text and keeps it open; otherwise the shared dialog
     * is closed and the key sent, with the answer arriving as ACTIVATE.
     */
    private void validateActivation(AlertForgotPassBinding alertBinding, DataObserver dataObserver) {
        if (ValidationClass.isEmpty(alertBinding.edtMobileNo.getText().toString().trim())) {
            String text = Utils.getAppKeyValue(getActivity(),
                    R.string.enter_activation_for_verifying)
                    + BaseConstants.NEXT_LINE +
                    Utils.getAppKeyValue(getActivity(),
                            R.string.enter_activation_key);
            alertBinding.txtForgotPass.setText(text);
        } else {
            dialog.dismiss();
            final ActivateModel activateModel = new ActivateModel();
            activateModel.callActivateApi(alertBinding.edtMobileNo.getText().toString(),
                    getActivity(), dataObserver);
        }
    }

    /**
     * Checks address line one, city and postcode in that order and reports only the first empty
     * one.
     */
    private boolean validateAddress(AlertAddAddressBinding alertAddAddressBinding) {
        if (ValidationClass.isEmpty(alertAddAddressBinding.edtAddressOne.getText().toString().trim())) {
            displayErrorAndRequestFocus(alertAddAddressBinding.edtAddressOne,
                    Utils.getAppKeyValue(getActivity(), R.string.enter_address_line1));
            return false;
        } else if (ValidationClass.isEmpty(alertAddAddressBinding.edtCity.getText().toString().trim())) {
            displayErrorAndRequestFocus(alertAddAddressBinding.edtCity,
                    Utils.getAppKeyValue(getActivity(), R.string.enter_city));
            return false;
        } else if (ValidationClass.isEmpty(alertAddAddressBinding.edtPostCode.getText().toString().trim())) {
            displayErrorAndRequestFocus(alertAddAddressBinding.edtPostCode,
                    Utils.getAppKeyValue(getActivity(), R.string.enter_postcode));
            return false;
        }
        return true;
    }

    /**
     * Runs on Pay Now after the restaurant-open check. In turn it requires a type and a chosen
     * time; delivery then needs an address, no pending charge error and totalAmount of at least
     * minOrder, while other types need subtotal of at least minTakeoutOrder. Verified customers
     * then go to payment selection and others to activation. Pay Now is enabled again on every
     * path.
     */
    private void validateOrder() {
        if (valdateRestaurantStatus()) {
            String message = "";
            if (selectedOrderType == 0) {
                message = Utils.getAppKeyValue(getActivity(), R.string.please_select_delivery_or_take_out_order_type);
                CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
            } else if (binding.txtTime.getText().toString().equalsIgnoreCase(Utils.getAppKeyValue(getActivity(), R.string.str_select_time))) {
                showTimePickerDialog = true;
                String extras = "";
                extras = Utils.getAppKeyValue(getActivity(), R.string.select_time);
                if (selectedOrderType == 2) {
                    extras = extras.replace("%d", Utils.getAppKeyValue(getActivity(), R.string.delivery_lower));
                    CustomDialog.getInstance().showAlert(getActivity(), extras, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else if (selectedOrderType == 1) {
                    extras = extras.replace("%d", Utils.getAppKeyValue(getActivity(), R.string.collection_lower));
                    CustomDialog.getInstance().showAlert(getActivity(), extras, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else if (selectedOrderType == 3) {
                    extras = extras.replace("%d", Utils.getAppKeyValue(getActivity(), R.string.sitdown_lower));
                    CustomDialog.getInstance().showAlert(getActivity(), extras, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                }
            } else if (selectedOrderType == 2) {
                if (arrayAddress == null || arrayAddress.isEmpty()) {
                    message = Utils.getAppKeyValue(getActivity(), R.string.select_add_delivery_address);
                    CustomDialog.getInstance().showAlert(getActivity(), message, false,
                            Utils.getAppKeyValue(getActivity(), R.string.ok));
                    binding.btnPayNow.setEnabled(true);
                } else {
                    if (!ValidationClass.isEmpty(deliveryChargeErrorMsg)) {
                        CustomDialog.getInstance().showAlert(getActivity(), deliveryChargeErrorMsg, false,
                                Utils.getAppKeyValue(getActivity(), R.string.ok));
                    } else {
                        // For delivery the minimum is compared with totalAmount, which includes
                        // tax, tip and fee; with minOrder 15 and a total of 14.2 the order is
                        // refused. The R.string.s token in the message becomes the minimum, as
                        // "15.0".
                        if (minOrder > totalAmount) {
                            message = Utils.getAppKeyValue(getActivity(), R.string.minorder_message);
                            String s = getString(R.string.s);
                            String replacestring = String.valueOf(minOrder);
                            message = message.replace(s, replacestring);
                            CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                        } else {
                            if (CustomerDetails.getCurrentLoginUser().isVerified()) showPopUpForPaymentSelection(); else showActivateDialog();
                        }
                    }
                }
            } else {
                // Other types compare the minimum with subtotal, the item total before discounts.
                if (minTakeoutOrder > subtotal) {
                    message = Utils.getAppKeyValue(getActivity(), R.string.minorder_message_takeout);
                    String s = getString(R.string.s);
                    String replacestring = String.valueOf(minTakeoutOrder);
                    message = message.replace(s, replacestring);
                    CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                } else {
                    CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
                    if (customerDetails.isVerified()) showPopUpForPaymentSelection(); else showActivateDialog();
                }
            }
        }
        binding.btnPayNow.setEnabled(true);
    }


    /**
     * Handles failed requests. A charge failure shows an alert unless it is the first charge
     * answer, zeroes the charge, keeps the message to block delivery orders and recalculates, so
     * the minimum delivery charge is used. Failed info or offer requests hide their rows, a failed
     * location request still runs init with what is cached, and other failures show the message.
     */
    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        // The ASAP order that waited on the current time is not sent, now or on a later refresh.
        if (requestCode == RequestCode.GET_CURRENT_TIME) {
            isOrderSubmit = false;
        }
        switch (requestCode) {
            case CALCULATE_DELIVERY_CHARGE:
                if (!isFirst) {
                    CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                }
                isFirst = false;
                deliveryCharge = 0;
                deliveryChargeErrorMsg = message;
                calculateAmount();
                break;
            case GET_DELIVERYCHARGEINFO:
                binding.layDeliveryChargeInfo.setVisibility(View.GONE);
                break;
            case SPECIAL_OFFERS:
                binding.laySpecialOffers.setVisibility(View.GONE);
                break;
            case LOCATION:
                init();
                break;
            default:
                CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                break;
        }
    }

    /**
     * Handles successful answers by RequestCode; each model class exposes its parsed answer
     * through a static accessor read here.
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {
        switch (requestCode) {
            // Saves the addresses and the server date and sets the shown time. When both the
            // restaurant and the location allow delivery, it shows the selected address and
            // requests its charge, or shows the add button when there are no addresses.
            case GET_DELIVERY_ADDRESS:
                GetDeliveryAddressModel getDeliveryAddressModel = GetDeliveryAddressModel.getDeliveryAddressModel();
                arrayAddress = getDeliveryAddressModel.getAddressLists();
                currentLocationDate = getDeliveryAddressModel.getUkdatetime();
                setTime();
                boolean isDelivery = false;
                boolean isTakeOut = false;
                ArrayList<LocationModel> arrayLocation = new ArrayList<>();
                arrayLocation.addAll(LocationModel.getLocationModel());
                if (!arrayLocation.isEmpty()) {
                    for (LocationModel locationModel : arrayLocation) {
                        if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                            isDelivery = locationModel.isDelivery();
                            isTakeOut = locationModel.isTakeaway();

                        }
                    }
                }
                if (RestaurantModel.getRestaurantModel().isDelivery()) {
                    if (isDelivery) {
                        binding.divideraddress.setVisibility(View.VISIBLE);
                        if (arrayAddress == null || arrayAddress.isEmpty()) {
                            binding.layDeliveryAddress.setVisibility(View.GONE);
                            binding.btnAddAddress.setVisibility(View.VISIBLE);
                        } else {
                            callCalculateDeliveryCharge();
                            binding.layDeliveryAddress.setVisibility(View.VISIBLE);
                            binding.btnAddAddress.setVisibility(View.GONE);
                            setAddress();
                            break;
                        }
                    } else {
                        binding.divideraddress.setVisibility(View.GONE);
                        binding.layDeliveryAddress.setVisibility(View.GONE);
                        binding.btnAddAddress.setVisibility(View.GONE);
                    }
                } else {
                    binding.divideraddress.setVisibility(View.GONE);
                    binding.layDeliveryAddress.setVisibility(View.GONE);
                    binding.btnAddAddress.setVisibility(View.GONE);

                }

                break;
            // Takes the charge and the tax rate from the answer, recalculates, and for delivery
            // resets the tip to 15% of the new subtotalAmountDisc, so 24.6 gives 3.69.
            case CALCULATE_DELIVERY_CHARGE:
                isFirst = false;
                CalculateDeliveryChargeModel calculateDeliveryChargeModel = CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel();
                deliveryCharge = calculateDeliveryChargeModel.getDeliveryCharges();
                deliveryChargeErrorMsg = "";
                additionalTaxes = calculateDeliveryChargeModel.getTaxes();
                calculateAmount();
                if (selectedOrderType == 2) {
                    float tip = subtotalAmountDisc * 15 / 100;
                    updateTip(tip);
                }
                break;
            // Closes the dialog held in the shared field, completes the saved model with the id
            // and coordinates from the answer, puts it first, selects it and requests its charge.
            case ADDADDRESS:
                dialog.dismiss();
                AddAddressModel addAddressModel = AddAddressModel.getAddAddressModel();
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

            case DELETEDELIVERYADDRESS:
                // The entry removed is the deleted one, and selection falls back to the first
                // remaining address. This branch uses the address dialog's binding and adapter,
                // so it assumes that dialog was opened.
                arrayAddress.remove(deletedAddressIndex);
                if (arrayAddress != null && !arrayAddress.isEmpty()) {
                    alertSelectAddressBinding.listAddress.setVisibility(View.VISIBLE);
                    alertSelectAddressBinding.txtNoRecord.setVisibility(View.GONE);
                    currentSelectedAddressIndex = 0;
                    adpSelectAddress.refreshList(arrayAddress, currentSelectedAddressIndex);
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

            case GET_DELIVERYCHARGEINFO:
                bindDeliveryChargeInfo();
                break;

            // Clears KEY_TIMESTAMP so the next order gets a new appOrderId. Cash orders pass the
            // redeemed points to Utils.updateCustomerRewardPoints, clear the first-order state and
            // show the success dialog; card orders open PaymentFragment with the order id, payment
            // URL and redeemed points.
            case ADD_ORDER:
                AddOrderModel addOrderModel = AddOrderModel.getAddOrderModel();
                PrefHelper.getInstance().setString(PrefHelper.KEY_TIMESTAMP, "");
                if (isCashPayment) {
                    Utils.getInstance().updateCustomerRewardPoints(false, enteredRedeemRewardPoints);
                    BaseConstants.isFirstOrder = false;
                    PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false);
                    CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
                    customerDetails.setNewCustomer(false);
                    CustomerDetails.saveLoginUserCredentials(customerDetails);
                    showOrderSuccessDialog(addOrderModel);
                } else {
                    Fragment fragment = new PaymentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", addOrderModel.getOrderId());
                    bundle.putString("paymenturl", addOrderModel.getPaymenturl());
                    bundle.putInt("enteredRewardPoints", enteredRedeemRewardPoints);
                    fragment.setArguments(bundle);
                    myHomeActivity.loadFragment(fragment, true, true);
                }

                break;
            // A positive discount locks the points field with the accepted number and turns the
            // button into clear; otherwise redemption is reset. Balance, totals and delivery
            // charge are then refreshed.
            case REDEEM_POINTS:
                RewardPointModel rewardPointModel = RewardPointModel.getRewardPointModel();
                if (rewardPointModel.getDiscount() > 0) {
                    redeemPointdiscount = rewardPointModel.getDiscount();
                    enteredRedeemRewardPoints = rewardPointModel.getRedeemrewardpoints();
                    binding.edtRewardPoints.setText(String.valueOf(rewardPointModel.getRedeemrewardpoints()));
                    binding.edtRewardPoints.setSelection(binding.edtRewardPoints.getText().toString().length());
                    binding.edtRewardPoints.setClickable(false);
                    binding.edtRewardPoints.setEnabled(false);
                    binding.btnRedeem.setText(Utils.getAppKeyValue(getActivity(), R.string.clear));
                } else {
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
            // With isfirstOrder 1, the first-order flag is stored for a new customer when the
            // restaurant's first-order discount is above 0, the percentage is kept for the label
            // and the offer row is hidden. Otherwise the flags are cleared and the offer row shows
            // when offers exist.
            case SPECIAL_OFFERS:
                SpecialOfferModel specialOfferModel = SpecialOfferModel.getSpecialOfferModel();
                if (specialOfferModel != null) {
                    arraySpecialOffer = specialOfferModel.getSpecialOfferDetail();
                    int isFirstOrder = specialOfferModel.getIsfirstOrder();
                    if (isFirstOrder == 1) {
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
            // Refreshes the server date and runs asap to redraw the time; an order waiting from
            // postOrder is built and sent now, and the flag cleared.
            case GET_CURRENT_TIME:
                GetCurrentTimeModel getCurrentTimeModel = GetCurrentTimeModel.getCurrentTimeModel();
                currentLocationDate = getCurrentTimeModel.getDatetime();
                asap();
                if (isOrderSubmit) {
                    try {
                        JSONObject object = getCartItems();
                        AddOrderModel orderModel = new AddOrderModel();
                        orderModel.callAddOrderAPI(getActivity(), this, object);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    isOrderSubmit = false;
                }
                break;
            // Marks the customer verified and saves it; the message's OK then opens payment
            // selection through isActivated.
            case ACTIVATE:
                try {
                    isActivated = true;
                    JSONObject objResponse = ActivateModel.getActivateModel();
                    final String msg = objResponse.getString(getString(R.string.key_message));
                    CustomDialog.getInstance().showAlert(getActivity(), msg, true, Utils.getAppKeyValue(getActivity(), R.string.ok));
                    CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
                    customerDetails.setVerified(true);
                    CustomerDetails.saveLoginUserCredentials(customerDetails);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Shows the reply in the activation dialog, which showActivateDialog must have
            // created.
            case RESENDACTIVATION:
                try {
                    JSONObject resendobjResponse = ResendActivationModel.getObjResponse();
                    final String msg = resendobjResponse.getString(getString(R.string.key_message));
                    alertBindingActivate.txtForgotPass.setText(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Location data is in, so the screen can be set up.
            case LOCATION:
                init();
                break;
        }
    }

    /**
     * Reports the given order's payment as failed with "Manually Cancelled" to addPaymentDetail;
     * both callbacks are empty, so the result is not used.
     */
    public void callPaymentStatusUpdateAPI(String orderId) {
        try {
            JSONObject trasanctionObj = new JSONObject();
            trasanctionObj.put("orderId", orderId);
            trasanctionObj.put("paymentstatus", "fail");
            trasanctionObj.put("transactionID", "");
            trasanctionObj.put("response", "Manually Cancelled");
            trasanctionObj.put("transactionfrom", BaseConstants.DEVICE_TYPE);
            JSONObject object = new JSONObject();
            object.put("TransactionInfo", trasanctionObj);
            object.put("restaurantId", 19);
            RestClient.getInstance().post(getActivity(), "addPaymentDetail", object, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object result) {
                }

                @Override
                public void onRequestError(String result, int type, RequestCode requestCode) {
                }
            }, RequestCode.ADD_PAYMENT, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a 24-hour "HH:mm" string into 12-hour "hh:mm a" in the default locale, so "18:5"
     * becomes "06:05 PM"; text that does not parse throws ParseException.
     */
    public String convertTime(String time) throws ParseException {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        final SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
        final Date dt = sdf.parse(time);
        System.out.println(dt);
        System.out.println(sdfs.format(dt));
        return sdfs.format(dt);
    }

    /**
     * Taps outside the fields hide the keyboard.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Utils.getInstance().setupOutSideTouchHideKeyboard(binding.layparentConfirmOrder);
    }

    /**
     * Handles clicks for the screen and its dialogs by view id.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            // Choosing today warns when the hour is 0 or the current choice is already past, but
            // switches to today either way.
            case R.id.layParentToday:
                orderDay = 1;
                if (currentHour == 0 || !isValidateSelectedTime()) {
                    String message = Utils.getAppKeyValue(getActivity(), R.string.str_past_time);
                    CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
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
            case R.id.txtTime:
                showTimePickerDialog();
                break;
            // The btnOk case closes the CustomDialog alert, refocuses a field that failed
            // validation, reopens the time picker when flagged, and opens payment selection after
            // activation.
            case R.id.btnOk:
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

            case R.id.imgCancelSpecialOffer:
                selectedSpecialOfferIndex = -1;
                setSpecialOffers();
                break;
            case R.id.btnShowSpecialOffers:
                showSpecialOfferDialog();
                break;
            case R.id.btnAddAddress:
                showAddAddressDialog();
                break;
            case R.id.imgEditDeliveryAddress:
                showDeliveryAddressDialog();
                break;
            // Address rows carry their position as a tag; the choice counts at once, and confirm
            // or exit in the dialog then keeps or undoes it.
            case R.id.layItemAddressClick:
                if (v.getTag() != null) {
                    int position = Integer.parseInt(v.getTag().toString());
                    currentSelectedAddressIndex = position;
                    adpSelectAddress.setRefreshList(currentSelectedAddressIndex);
                }
                break;
            case R.id.imgDelete:
                callDeleteAddressAPI(v);
                break;
            // Puts the placeholder back, which validateOrder treats as no time chosen.
            case R.id.imgcancel:
                binding.txtTime.setText(Utils.getAppKeyValue(getActivity(), R.string.str_select_time));
                break;
            // The button text tells redeem from clear; clearing zeroes the points and the
            // discount, unlocks the field and refreshes balance, totals and charge.
            case R.id.btnRedeem:
                if (binding.btnRedeem.getText().toString().equalsIgnoreCase(Utils.getAppKeyValue(getActivity(), R.string.redeem))) {
                    if (ValidationClass.isEmpty(binding.edtRewardPoints.getText().toString())) {
                        CustomDialog.getInstance().showAlert(getActivity(), Utils.getAppKeyValue(getActivity(), R.string.enter_reward_point), false, Utils.getAppKeyValue(getActivity(), R.string.ok));
                    } else {
                        callRewardPointAPI();
                    }
                } else {
                    enteredRedeemRewardPoints = 0;
                    redeemPointdiscount = 0;
                    binding.edtRewardPoints.setClickable(true);
                    binding.edtRewardPoints.setEnabled(true);
                    binding.edtRewardPoints.setText("");
                    binding.btnRedeem.setText(Utils.getAppKeyValue(getActivity(), R.string.redeem));
                    setLoyaltyPoints();
                    calculateAmount();
                    callCalculateDeliveryCharge();
                }
                break;
            case R.id.btnEditOrder:
            case R.id.imgCart:
            case R.id.layBack:
                myHomeActivity.onBackPressed();
                break;
            // Pay Now is disabled while validating, and validateOrder enables it again.
            case R.id.btnPayNow:
                binding.btnPayNow.setEnabled(false);
                validateOrder();
                break;
        }
    }

    /**
     * Inflates the screen and starts the location request, whose answer runs init, then wires the
     * tip radios, the tip field and the ASAP choice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_confirm_order, container, false);
        mainView = binding.getRoot();

        LocationModel.callLocationApi(getActivity(), this);
        tipAmount = mainView.findViewById(R.id.driverTip);
        binding.radioTip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = (RadioButton) mainView.findViewById(checkedId);
                // A label such as "15%" becomes "15" after 'r' and '%' turn into spaces and the
                // ends are trimmed; 15% of 21.6 gives a tip of 3.24.
                String discount = selectedRadioButton.getText().toString().replace('r', ' ').replace('%', ' ');
                discount = discount.trim();
                tip = subtotalAmountDisc * Integer.valueOf(discount) / 100;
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

            // A typed tip such as "$5" becomes 5 and text that does not parse becomes 0; the total
            // is rebuilt from the stored fields without recalculating the rest.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    tip = Float.valueOf(((binding.driverTip.getText().toString().replace('$', ' ')).trim()));
                } catch (Exception e) {
                    tip = 0f;
                }
                binding.txtValueTipTheDriver.setText(Utils.getPrice(tip));
                totalAmount = subtotalAmountDisc + taxvalue + tip + systemAccessFee;
                binding.txtTotalAmounts.setText(String.valueOf(Utils.getPrice(totalAmount)));
            }
        });
        binding.radioAsap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) mainView.findViewById(checkedId);
                // Picking the button labelled "ASAP" clears the time row's click handler and asks
                // for the server time; the other choice only leaves ASAP mode.
                if (checkedRadioButton.getText().toString().equals("ASAP")) {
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

    /**
     * Adds nothing to the saved state beyond what the superclass stores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
