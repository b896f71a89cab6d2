/*
 * Runs every test twice through the parameterized runner, once for each confirm-order fragment
 * class, against a BackendServer that ServerRule starts fresh for each test. open logs in through
 * ScreenHarness with a phone, password and location id, starts HomeActivity and, if another
 * fragment is showing, loads the parameter's class in its place. The view and shows helpers always
 * read from whatever fragment currently fills android.R.id.content, so they follow a screen that a
 * click replaces. Each step clicks or taps, lets the app's requests settle, then checks the texts
 * shown, the latest dialog or what the server's store recorded.
 */
package com.lorbelor;

import android.app.Dialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorbelor.activity.HomeActivity;
import com.lorbelor.fragments.ConfirmOrderFragment2;
import com.lorbelor.fragments.ConfirmOrderFragmentB4X;
import com.lorbelor.fragments.PaymentFragment;
import com.lorbelor.fragments.ReOrderFragment;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.models.CustomerDetails;
import com.lorbelor.models.LocationModel;
import com.lorbelor.models.RestaurantModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;

import static com.lorbelor.ScreenHarness.alert;
import static com.lorbelor.ScreenHarness.click;
import static com.lorbelor.ScreenHarness.dialog;
import static com.lorbelor.ScreenHarness.tapRow;
import static com.lorbelor.ScreenHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The confirm-order screen's jobs, driven by clicks as HomeActivity shows each version of it,
 * against the back-end stand-in.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ConfirmOrderScreenTest {
    /**
     * A new server with a fresh store per test, and the app's URLs pointed at it, so orders and
     * addresses written by one test never reach another.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The fragment class under test for this run, one of the two that screens() gives.
     */
    private final Class<? extends Fragment> screen;
    /**
     * Set by open; every helper below reads the screen through it, so open must run first.
     */
    private HomeActivity activity;

    public ConfirmOrderScreenTest(Class<? extends Fragment> screen) {
        this.screen = screen;
    }

    /**
     * "{0}" names each run after its fragment class, so a failure shows which version broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{{ConfirmOrderFragment2.class}, {ConfirmOrderFragmentB4X.class}});
    }

    /** Logs in, starts the app and shows this version of the screen as HomeActivity shows it. */
    private void open(String phone, String password, int locationId) throws Exception {
        // Must run before start: it stores the location and cart in preferences and logs the
        // customer in, which the screen reads when it opens.
        ScreenHarness.prepare(phone, password, locationId);
        activity = ScreenHarness.start();
        // The app's own start may show the other version or a different screen; the wanted class
        // is then loaded over it.
        if (!screen.isInstance(shown())) {
            reopen();
        }
        assertTrue(screen.isInstance(shown()));
    }

    private Fragment shown() {
        // Commits transactions that are still pending, such as one just made by loadFragment or a
        // click, so findFragmentById sees the newest fragment and not the one it replaced.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private String shows(int id) {
        return text(view(id));
    }

    private static View inDialog(int id) {
        // Searches the latest dialog only, so once a nested dialog opens, ids are found in that
        // one and no longer in its parent.
        return dialog().findViewById(id);
    }

    /** Shows this version of the screen again, as it reads the restaurant's details now. */
    private void reopen() throws Exception {
        // A new instance is built through the no-argument constructor, so it reads the restaurant,
        // location and cart as they stand now; settle then waits for the requests it starts.
        activity.loadFragment(screen.getDeclaredConstructor().newInstance(), true, true);
        ServerRule.settle();
    }

    private JsonObject lastOrder() {
        com.google.gson.JsonArray orders = rule.server.store().getAsJsonArray("orders");
        // The order posted last; with an empty "orders" array, get(-1) throws, so call this only
        // after an order was placed.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void cartRowsAndTotals() throws Exception {
        open("5550100", "secret", 1);
        ViewGroup rows = (ViewGroup) view(R.id.listMenu);
        // One row per cart line: the two pizzas share a row and the salad has its own.
        assertEquals(2, rows.getChildCount());
        assertEquals("Margherita Pizza\n+ Extra cheese", text(rows.getChildAt(0).findViewById(R.id.txtItemName)));
        // Unit price with the option: $10.00 for the large pizza plus $1.50 extra cheese gives
        // $11.50, and two of them give $23.00.
        assertEquals("$11.50", text(rows.getChildAt(0).findViewById(R.id.txtPrice)));
        assertEquals("2", text(rows.getChildAt(0).findViewById(R.id.txtQty)));
        assertEquals("$23.00", text(rows.getChildAt(0).findViewById(R.id.txtTotal)));
        // $23.00 for the pizzas plus $6.00 for the salad.
        assertEquals("$29.00", shows(R.id.txtSubTotal));
        assertEquals("$2.50", shows(R.id.txtDeliveryCharges));
        assertEquals("$1.58", shows(R.id.txtAdditionalTaxes));
        assertEquals("$1.00", shows(R.id.txtValueSystemAccessFee));
        assertEquals("$4.72", shows(R.id.txtValueTipTheDriver));
        // The sum of the rows above: 29.00 + 2.50 + 1.58 + 1.00 + 4.72 = 38.80.
        assertEquals("$38.80", shows(R.id.txtTotalAmounts));
    }

    @Test
    public void orderTypeChoosesTakeOutAndDeliveryAgain() throws Exception {
        open("5550100", "secret", 1);
        ViewGroup types = (ViewGroup) view(R.id.listOrderType);
        assertEquals("Delivery", text(types.getChildAt(0).findViewById(R.id.txtOrderType)));
        ViewGroup bands = (ViewGroup) view(R.id.listDeliveryChargeInfo);
        // The second delivery band's charge; the address-change tests below expect this same $4.50
        // once the other address is chosen.
        assertEquals("$4.50", text(bands.getChildAt(1).findViewById(R.id.txtCharge)));
        // Row 1 is the second order type; only one row stays selected, which the next two checks
        // prove.
        tapRow(types, 1);
        assertTrue(types.getChildAt(1).findViewById(R.id.txtOrderType).isSelected());
        assertFalse(types.getChildAt(0).findViewById(R.id.txtOrderType).isSelected());
        assertEquals(View.GONE, view(R.id.layDeliveryCharges).getVisibility());
        assertEquals(View.GONE, view(R.id.layDeliveryAddress).getVisibility());
        // With take-out the delivery charge leaves the total, which falls from $38.80 to $31.45.
        assertEquals("$31.45", shows(R.id.txtTotalAmounts));
        tapRow(types, 0);
        assertTrue(types.getChildAt(0).findViewById(R.id.txtOrderType).isSelected());
        assertEquals(View.VISIBLE, view(R.id.layDeliveryCharges).getVisibility());
        // Going back to delivery restores the charge of the current address's band.
        assertEquals("$2.50", shows(R.id.txtDeliveryCharges));
    }

    @Test
    public void anotherAddressIsChosenAndPricedFromItsBand() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.imgEditDeliveryAddress));
        ViewGroup rows = (ViewGroup) inDialog(R.id.listAddress);
        assertEquals(2, rows.getChildCount());
        // Outside edit mode no row offers deletion.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
        click(rows.getChildAt(1).findViewById(R.id.layItemAddressClick));
        assertTrue(rows.getChildAt(1).findViewById(R.id.layItemAddressClick).isSelected());
        click(inDialog(R.id.btnConfirmAddress));
        // The chosen address replaces the one shown, and its charge comes from its own band, $4.50
        // instead of $2.50.
        assertTrue(shows(R.id.txtAddress).startsWith("500 W 110th St"));
        assertEquals("$4.50", shows(R.id.txtDeliveryCharges));
    }

    /** Ada's addresses, in the dialog's edit mode. */
    private Dialog addressesToEdit() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.imgEditDeliveryAddress));
        Dialog addresses = dialog();
        // Switches the address dialog into edit mode, where the delete icons appear.
        click(addresses.findViewById(R.id.imgEditAddress));
        return addresses;
    }

    @Test
    public void anAddressIsDeletedAfterAsking() throws Exception {
        Dialog addresses = addressesToEdit();
        ViewGroup rows = addresses.findViewById(R.id.listAddress);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.imgDelete).getVisibility());
        click(rows.getChildAt(1).findViewById(R.id.imgDelete));
        // Deletion first asks for confirmation; nothing is sent until btnSubmit.
        assertEquals("Delete this delivery address?", text(inDialog(R.id.txtForgotPass)));
        click(inDialog(R.id.btnSubmit));
        assertEquals("500 W 110th St was deleted.", alert());
        // The server's store kept one of its two addresses.
        assertEquals(1, rule.server.store().getAsJsonArray("addresses").size());
        assertEquals(1, rows.getChildCount());
        // With the deleted address gone from the list, the screen falls back to the remaining one.
        assertTrue(shows(R.id.txtAddress).startsWith("12 Orchard St"));
    }

    @Test
    public void aFailedDeleteKeepsTheChosenAddress() throws Exception {
        Dialog addresses = addressesToEdit();
        ViewGroup rows = addresses.findViewById(R.id.listAddress);
        click(rows.getChildAt(1).findViewById(R.id.imgDelete));
        // Stopping the server makes the delete request fail, and btnOk then dismisses the error
        // alert.
        rule.server.stop();
        click(inDialog(R.id.btnSubmit));
        click(inDialog(R.id.btnOk));
        // The list still holds both rows because the delete never went through.
        assertEquals(2, rows.getChildCount());
        click(addresses.findViewById(R.id.btnConfirmAddress));
        assertTrue(shows(R.id.txtAddress).startsWith("12 Orchard St"));
    }

    @Test
    public void anAddressIsAddedOnlyWhenComplete() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.imgEditDeliveryAddress));
        click(inDialog(R.id.btnAddAddress));
        Dialog form = dialog();
        ((EditText) form.findViewById(R.id.edtAddressOne)).setText("1 Broadway");
        click(form.findViewById(R.id.btnSave));
        // Saving with only the first line filled is refused before any request is sent.
        assertEquals("Please enter the city.", alert());
        click(inDialog(R.id.btnOk));
        ((EditText) form.findViewById(R.id.edtCity)).setText("New York");
        ((EditText) form.findViewById(R.id.edtPostCode)).setText("10025");
        click(form.findViewById(R.id.btnSave));
        // Index 2 because the customer's two existing addresses occupy 0 and 1.
        JsonElement added = rule.server.store().getAsJsonArray("addresses").get(2);
        assertEquals("1 Broadway", added.getAsJsonObject().get("address1").getAsString());
        assertTrue(shows(R.id.txtAddress).startsWith("1 Broadway"));
        // The new address becomes the chosen one and is priced from the $4.50 band.
        assertEquals("$4.50", shows(R.id.txtDeliveryCharges));
    }

    @Test
    public void timeIsPickedClearedAndAskedFor() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.txtTime));
        TimePickerDialog picker = (TimePickerDialog) dialog();
        // Midnight, a time the app rejects as too early.
        picker.updateTime(0, 0);
        // The dialog button is clicked directly rather than through click, so settle runs here by
        // hand.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.settle();
        assertEquals("That time is too early. Please choose a later time.", alert());
        click(inDialog(R.id.btnOk));
        // After the alert is dismissed the time picker is the latest dialog again, offered for
        // another choice.
        assertTrue(dialog() instanceof TimePickerDialog);
        click(view(R.id.imgcancel));
        assertEquals("Select Time", shows(R.id.txtTime));
        // With the time cleared, paying is refused until a time is picked.
        click(view(R.id.btnPayNow));
        assertEquals("Please select a delivery time.", alert());
    }

    @Test
    public void asapIsNowPlusPreparationWhileTheLocationIsOpen() throws Exception {
        // Fixes the server's clock at 12:30 today in the system zone, so the ASAP time depends on
        // that and not on when the test runs.
        rule.server.clock = Clock.fixed(LocalDate.now().atTime(12, 30).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        open("5550100", "secret", 1);
        LocationModel location = LocationModel.getLocationModel().get(0);
        // Edits the shared location model after open: two opening spans, 11:00 to 15:00 and 17:00
        // to 22:00, with 12:30 inside the first.
        location.getOpeningTime().set(0, "11:00");
        location.getClosingTime().set(0, "15:00");
        location.getOpeningTime().add("17:00");
        location.getClosingTime().add("22:00");
        tapRow((ViewGroup) view(R.id.listOrderType), 1);
        // Tapping take-out gives 12:50 PM, 20 minutes after the fixed 12:30.
        assertEquals("12:50 PM", shows(R.id.txtTime));
    }

    @Test
    public void pointsAreRedeemedAndCleared() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.btnRedeem));
        // An empty points field is refused.
        assertEquals("Please enter the reward points to redeem.", alert());
        ((EditText) view(R.id.edtRewardPoints)).setText("900");
        click(view(R.id.btnRedeem));
        // 900 is over the customer's 500 points, the balance restored at the end of this test.
        assertEquals("You can redeem up to 500 points.", alert());
        ((EditText) view(R.id.edtRewardPoints)).setText("200");
        click(view(R.id.btnRedeem));
        // 200 points give $2.00 off.
        assertEquals("$2.00", shows(R.id.txtRedeemDiscount));
        // 500 − 200 = 300 points are left to show.
        assertEquals("300", shows(R.id.txtLoyaltyPoints));
        assertEquals("Clear", shows(R.id.btnRedeem));
        // $29.00 subtotal + $2.50 delivery − $2.00 discount = $29.50.
        assertEquals("$29.50", shows(R.id.txtSubTotalDiscount));
        // The same button now reads Clear; pressing it again removes the discount and returns the
        // 500 points.
        click(view(R.id.btnRedeem));
        assertEquals(View.GONE, view(R.id.layRedeemDiscount).getVisibility());
        assertEquals("500", shows(R.id.txtLoyaltyPoints));
    }

    @Test
    public void aSpecialOfferIsChosenAndDropped() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.btnShowSpecialOffers));
        ViewGroup offers = (ViewGroup) inDialog(R.id.listSpecialOffers);
        // The server offers two special offers; the first is taken.
        assertEquals(2, offers.getChildCount());
        tapRow(offers, 0);
        assertEquals(View.VISIBLE, view(R.id.laySpecialOfferSelected).getVisibility());
        assertEquals("Free Lemonade", shows(R.id.txtSpecialOffer));
        click(view(R.id.imgCancelSpecialOffer));
        assertEquals(View.GONE, view(R.id.laySpecialOfferSelected).getVisibility());
    }

    @Test
    public void tipButtonsAndATypedTipChangeTheTotal() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.r10));
        // With this tip the total is 29.00 + 2.50 + 1.58 + 1.00 + 3.15 = 37.23.
        assertEquals("$3.15", shows(R.id.txtValueTipTheDriver));
        assertEquals("$37.23", shows(R.id.txtTotalAmounts));
        ((EditText) view(R.id.driverTip)).setText("5");
        // A typed tip of 5 replaces the button's: 29.00 + 2.50 + 1.58 + 1.00 + 5.00 = 39.08.
        assertEquals("$39.08", shows(R.id.txtTotalAmounts));
    }

    @Test
    public void cashOrderForTheNextDayIsPostedAndViewOrderOpensIt() throws Exception {
        open("5550100", "secret", 1);
        // Marks the order for the next day before paying.
        click(view(R.id.layParentNextDay));
        click(view(R.id.btnPayNow));
        // Location 1 offers card as well as cash.
        assertEquals(View.VISIBLE, inDialog(R.id.btnByCard).getVisibility());
        click(inDialog(R.id.btnByCash));
        JsonObject order = lastOrder();
        // Cash orders are posted with paymentmode "1".
        assertEquals("1", order.get("paymentmode").getAsString());
        assertEquals(1, order.get("isNextDayOrder").getAsInt());
        // One ordered item per cart line.
        assertEquals(2, order.getAsJsonArray("OrderedItems").size());
        // The success message quotes the order number the server assigned.
        assertTrue(text(inDialog(R.id.txtForgotPass)).contains(order.get("orderNo").getAsString()));
        click(inDialog(R.id.btnSubmit));
        assertTrue(shown() instanceof ReOrderFragment);
        assertEquals("Order #" + order.get("orderId").getAsInt(), shows(R.id.txtOrderId));
        // Once an order has been placed, the stored cart is emptied.
        assertEquals("", PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""));
    }

    @Test
    public void successOkClearsTheCartAndCloses() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.btnPayNow));
        click(inDialog(R.id.btnByCash));
        // btnCancel on the success dialog also empties the cart and finishes the activity.
        click(inDialog(R.id.btnCancel));
        assertEquals("", PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAsapOrderWhoseTimeRequestFailedIsNotPlacedLater() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.btnPayNow));
        // Stopping the server before choosing cash makes the order request fail; btnOk dismisses
        // the error.
        rule.server.stop();
        click(inDialog(R.id.btnByCash));
        click(inDialog(R.id.btnOk));
        // start replaces the server with one holding a fresh store and points the app's URLs at
        // it, so only requests made after this line reach it.
        rule.start();
        tapRow((ViewGroup) view(R.id.listOrderType), 1);
        assertEquals(1, rule.server.store().getAsJsonArray("orders").size());
    }

    @Test
    public void cardOrderOpensThePaymentPageAndBackRecordsItUnpaid() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.btnPayNow));
        // Card orders are posted first and then shown in PaymentFragment.
        click(inDialog(R.id.btnByCard));
        assertTrue(shown() instanceof PaymentFragment);
        JsonObject order = lastOrder();
        // Card orders carry paymentmode "3".
        assertEquals("3", order.get("paymentmode").getAsString());
        WebView page = (WebView) view(R.id.webPayment);
        // The web view loads exactly the payment URL stored on the order.
        assertEquals(order.get("paymenturl").getAsString(), shadowOf(page).getLastLoadedUrl());
        activity.onBackPressed();
        ServerRule.settle();
        // Leaving the payment page by Back marks the order's payment as "fail" and returns to this
        // screen.
        assertEquals("fail", lastOrder().get("paymentstatus").getAsString());
        assertTrue(screen.isInstance(shown()));
    }

    @Test
    public void paymentOffersOnlyWhatTheLocationTakesAndMinimumsHold() throws Exception {
        open("5550100", "secret", 2);
        click(view(R.id.btnPayNow));
        // Location 2 offers cash only.
        assertEquals(View.GONE, inDialog(R.id.btnByCard).getVisibility());
        assertEquals(View.VISIBLE, inDialog(R.id.btnByCash).getVisibility());
        click(inDialog(R.id.imgExit));
        // Replaces the cart with a single $3.00 lemonade; reopen makes the screen read it.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "[{\"menuItemName\":\"Lemonade\",\"quantity\":1,\"menuitemId\":13,\"menuModel\":{\"menuitemId\":13,"
                + "\"menuItemName\":\"Lemonade\",\"priceList\":[{\"typeid\":1,\"type\":\"Glass\",\"price\":3.0,\"isselected\":true}]}}]");
        reopen();
        click(view(R.id.btnPayNow));
        // $3.00 is below the $5.0 minimum, so paying is refused.
        assertEquals("The minimum order for take-out is $5.0.", alert());
    }

    @Test
    public void deliveryIsOfferedOnlyWhereTheRestaurantDelivers() throws Exception {
        open("5550100", "secret", 1);
        // Edits the shared restaurant model; the screen only sees the change after reopen.
        RestaurantModel.getRestaurantModel().setDelivery(false);
        reopen();
        // Without delivery a single order type is offered.
        assertEquals(1, ((ViewGroup) view(R.id.listOrderType)).getChildCount());
        click(view(R.id.btnPayNow));
        click(inDialog(R.id.btnByCash));
        // The order is posted with ordertype "1".
        assertEquals("1", lastOrder().get("ordertype").getAsString());
    }

    @Test
    public void aRestaurantThatOnlySeatsListsNoOrderTypeAndTipsTheServer() throws Exception {
        open("5550100", "secret", 3);
        RestaurantModel.getRestaurantModel().setTakeaway(false);
        RestaurantModel.getRestaurantModel().setWaiting(true);
        reopen();
        // With neither delivery nor take-out, the list of order types is empty, and the tip
        // heading addresses the server.
        assertEquals(0, ((ViewGroup) view(R.id.listOrderType)).getChildCount());
        assertEquals("Tip Your Server", shows(R.id.tipHead));
    }

    @Test
    public void aClosedLocationRefusesTheOrder() throws Exception {
        open("5550100", "secret", 3);
        click(view(R.id.btnPayNow));
        // Location 3 is closed today, so paying is refused at once.
        assertEquals("Sorry! We are off today. Please try again next time.", alert());
    }

    @Test
    public void deliveryWithoutAnAddressAsksForOne() throws Exception {
        // A newly registered customer has no saved addresses.
        register("Grace", "5550111");
        open("5550111", "pw", 1);
        click(view(R.id.btnPayNow));
        assertEquals("Please select or add a delivery address.", alert());
    }

    @Test
    public void anUnverifiedCustomerIsAskedToActivateFirst() throws Exception {
        int customerId = register("Grace", "5550111");
        open("5550111", "pw", 2);
        click(view(R.id.btnPayNow));
        Dialog activation = dialog();
        assertEquals("Activate", text(activation.findViewById(R.id.btnSubmit)));
        // Submitting with an empty key keeps the dialog open and appends a prompt to its message.
        click(activation.findViewById(R.id.btnSubmit));
        assertTrue(text(activation.findViewById(R.id.txtForgotPass)).endsWith("Please enter the activation key."));
        click(activation.findViewById(R.id.btnResend));
        assertEquals("A new activation key was sent to 5550111.", text(activation.findViewById(R.id.txtForgotPass)));
        // Cancelling activation still lets payment go ahead: the payment dialog shows next.
        click(activation.findViewById(R.id.btnCancel));
        assertNotNull(inDialog(R.id.btnByCash));
        click(inDialog(R.id.imgExit));
        click(view(R.id.btnPayNow));
        activation = dialog();
        ((EditText) activation.findViewById(R.id.edtMobileNo)).setText(rule.server.activationKey(customerId));
        click(activation.findViewById(R.id.btnSubmit));
        assertEquals("Your account is verified.", alert());
        // A successful activation also updates the logged-in customer in memory.
        assertTrue(CustomerDetails.getCurrentLoginUser().isVerified());
        click(inDialog(R.id.btnOk));
        assertNotNull(inDialog(R.id.btnByCash));
    }

    @Test
    public void editOrderGoesBack() throws Exception {
        open("5550100", "secret", 1);
        click(view(R.id.btnEditOrder));
        // Either outcome counts: the activity may finish, or another screen may replace this one.
        assertTrue(activity.isFinishing() || !screen.isInstance(shown()));
    }

    private int register(String name, String phone) {
        CustomerDetails customer = new CustomerDetails();
        customer.setFirstname(name);
        customer.setPhone(phone);
        customer.setPassword("pw");
        // Registration runs with no context and must report REGISTER.
        assertEquals("REGISTER", ServerRule.call(observer -> customer.registerUser(null, observer)));
        int customerId = CustomerDetails.getCurrentLoginUser().getCustomerId();
        // Registering logs the new customer in; logging out lets the later open log in with the
        // phone and password it is given.
        CustomerDetails.logoutUser();
        return customerId;
    }
}
