/*
 * Runs each model's server call under Robolectric against the server that ServerRule starts, and
 * checks both the string ServerRule.call reports and what the model's static holder exposes
 * afterwards. ServerRule.call yields the request code's name on success, or "failed: " plus the
 * server's message. Calls that act on the current customer (favourites, addresses, offers, points,
 * orders) come after login or register. Side effects such as a changed password, spent points, a
 * device token or a payment status are checked in rule.server.store(). Calls made without a
 * listener are followed by ServerRule.settle() before the store is read.
 */
package com.lorbelor;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.fragments.ConfirmOrderFragment2;
import com.lorbelor.fragments.ConfirmOrderFragmentB4X;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.models.ActivateModel;
import com.lorbelor.models.AddAddressModel;
import com.lorbelor.models.AddFavoriteModel;
import com.lorbelor.models.AddOrderModel;
import com.lorbelor.models.AddressListModel;
import com.lorbelor.models.AppMessagesModel;
import com.lorbelor.models.CalculateDeliveryChargeModel;
import com.lorbelor.models.CategoryModel;
import com.lorbelor.models.CheckVersionModel;
import com.lorbelor.models.CustomerDetails;
import com.lorbelor.models.DeleteDeliveryAddressModel;
import com.lorbelor.models.DeleteFavouriteModel;
import com.lorbelor.models.DeliveryChargeInfoModel;
import com.lorbelor.models.DeviceTokenModel;
import com.lorbelor.models.FacebookModel;
import com.lorbelor.models.FavouriteModel;
import com.lorbelor.models.ForgotPassword;
import com.lorbelor.models.GalleryModel;
import com.lorbelor.models.GetCurrentTimeModel;
import com.lorbelor.models.GetDeliveryAddressModel;
import com.lorbelor.models.LocationModel;
import com.lorbelor.models.ReserveTableModel;
import com.lorbelor.models.ReserveTimeTableModel;
import com.lorbelor.models.ResendActivationModel;
import com.lorbelor.models.RestaurantModel;
import com.lorbelor.models.RewardPointModel;
import com.lorbelor.models.RoutesModel;
import com.lorbelor.models.SpecialOfferModel;
import com.lorbelor.models.TestimonialModel;
import com.lorbelor.models.TrackOrderModel;
import com.lorbelor.models.UpdateCustomerModel;
import com.lorbelor.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lorbelor.ServerRule.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each server call of the models, made through the model's own method against the back-end
 * stand-in, and what its caller then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * The rule owns the server for each test; tests reach its store, activation keys and base URL
     * through rule.server.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    private Activity activity;
    private Context context;

    /**
     * Runs before every test, so each test starts from location 1 with a fresh Activity, whatever
     * an earlier test changed.
     */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        context = activity;
        // Location 1 is the location the calls send by default; the delivery-charge test switches
        // to 2 to get a location that refuses delivery.
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, 1);
    }

    /**
     * Asserts success, so every step after it can rely on a current user; a failure shows the
     * server's message in the mismatch.
     */
    private void login(String phone, String password) {
        CustomerDetails customer = new CustomerDetails();
        customer.setPhone(phone);
        customer.setPassword(password);
        assertEquals("CUSTOMER_LOGIN", call(o -> customer.loginUser(context, o)));
    }

    /**
     * Returns the session user rather than the local object, since a successful registration makes
     * that customer current.
     */
    private CustomerDetails register(String phone) {
        CustomerDetails customer = new CustomerDetails();
        customer.setFirstname("Grace");
        customer.setPhone(phone);
        customer.setPassword("pw");
        customer.setEmailId("grace@example.com");
        assertEquals("REGISTER", call(o -> customer.registerUser(activity, o)));
        return CustomerDetails.getCurrentLoginUser();
    }

    /**
     * Linear search of the store's customers array by customerId; it throws an AssertionError that
     * names the id, so a missing record fails clearly instead of with a NullPointerException.
     */
    private JsonObject customerInStore(int customerId) {
        for (com.google.gson.JsonElement element : rule.server.store().getAsJsonArray("customers")) {
            if (element.getAsJsonObject().get("customerId").getAsInt() == customerId) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no customer " + customerId);
    }

    @Test
    public void registeredCustomerIsTheSessionAndCanLogInAgain() {
        // A new registration is logged in at once but not yet verified.
        CustomerDetails registered = register("5550123");
        assertTrue(CustomerDetails.isLoggedIn());
        assertFalse(registered.isVerified());
        assertEquals("5550123", registered.getPhone());
        CustomerDetails.logoutUser();
        assertFalse(CustomerDetails.isLoggedIn());
        assertNull(CustomerDetails.getCurrentLoginUser());
        // Logging back in with the same phone and password must give the same customerId, which
        // shows the session is the stored customer.
        login("5550123", "pw");
        assertEquals(registered.getCustomerId(), CustomerDetails.getCurrentLoginUser().getCustomerId());
        CustomerDetails again = new CustomerDetails();
        again.setPhone("5550123");
        again.setPassword("pw");
        // The duplicate is tried while logged out; it is refused because the phone number is
        // already in the store.
        CustomerDetails.logoutUser();
        assertEquals("failed: That phone number is already registered.", call(o -> again.registerUser(activity, o)));
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() {
        CustomerDetails customer = new CustomerDetails();
        customer.setPhone("5550100");
        customer.setPassword("wrong");
        // A refused login must leave no session behind.
        assertEquals("failed: The phone number or password is wrong.", call(o -> customer.loginUser(context, o)));
        assertFalse(CustomerDetails.isLoggedIn());
    }

    @Test
    public void forgotPasswordSetsANewOneOrFails() throws Exception {
        // 5550100 is customer 1, whose stored password starts as "secret"; the check after this
        // one only requires that it changed, because the new value is not known.
        assertEquals("FORGOT_PASSWORD", call(o -> new ForgotPassword().callForgotPassAPI("5550100", context, o)));
        assertEquals("A new password was sent to ada@example.com.", ForgotPassword.getObjResponse().getString("result"));
        assertFalse(customerInStore(1).get("password").getAsString().equals("secret"));
        // A phone with no stored customer is refused with the server's message.
        assertEquals("failed: No customer is registered under 5559999.", call(o -> new ForgotPassword().callForgotPassAPI("5559999", context, o)));
    }

    @Test
    public void customerDetailsAreFetched() {
        login("5550100", "secret");
        // Customer 1 starts with 500 reward points; later tests rely on that balance (500 + 10 =
        // 510 after sharing, 500 - 100 = 400 after redeeming, 501 refused).
        assertEquals("GET_CUSTOMER", call(o -> new UpdateCustomerModel().getCustomerDetails(context, o, true)));
        assertEquals(500, UpdateCustomerModel.getUpdateCustomerModel().getTotalRewardPoints());
        assertEquals("Ada", UpdateCustomerModel.getUpdateCustomerModel().getFirstname());
    }

    @Test
    public void activationTakesOnlyTheKeySentLast() throws Exception {
        CustomerDetails customer = register("5550124");
        // The key is read before the resend so that the two keys can be compared afterwards.
        String first = rule.server.activationKey(customer.getCustomerId());
        assertEquals("RESENDACTIVATION", call(o -> new ResendActivationModel().callResendActivationKeyApi(context, o)));
        assertEquals("A new activation key was sent to 5550124.", ResendActivationModel.getObjResponse().getString(context.getString(R.string.key_message)));
        String second = rule.server.activationKey(customer.getCustomerId());
        // If the resend gives back the same key, the wrong-key check is skipped, because the first
        // key would then still be valid.
        if (!first.equals(second)) {
            assertEquals("failed: The activation key is wrong.", call(o -> ActivateModel.callActivateApi(first, activity, o)));
        }
        assertEquals("ACTIVATE", call(o -> ActivateModel.callActivateApi(second, activity, o)));
        assertEquals("Your account is verified.", ActivateModel.getActivateModel().getString(context.getString(R.string.key_message)));
        // Success is confirmed in the stored customer, not only in the response.
        assertTrue(customerInStore(customer.getCustomerId()).get("isVerified").getAsBoolean());
    }

    @Test
    public void versionCheckAndRestaurantDetails() {
        assertEquals("CHECKVERSION", call(o -> new CheckVersionModel().callCheckVersionApi(context, o)));
        CheckVersionModel version = CheckVersionModel.getCheckVersionModelDetails();
        // An update type of 0 and a tax rate of 5 are what the server reports; the delivery-charge
        // test expects the same 5 in its taxes.
        assertEquals(0, version.getIsUpdateType());
        assertEquals(5f, version.getTaxes(), 0);
        assertTrue(version.isNextOrdering());
        assertEquals("RESTAURANT", call(o -> new RestaurantModel().getRestaurantData(context, o, true)));
        assertEquals("Lorbelor Kitchen", RestaurantModel.getRestaurantModel().getRestaurantName());
        // A reward value of 100 means 100 points buy 1 unit of discount: 250 points give 2.5 in
        // the redeem test.
        assertEquals(100, RestaurantModel.getRestaurantModel().getRewardValue());
    }

    @Test
    public void locationsAreKeptWithWhatTheScreensRead() {
        assertEquals("LOCATION", call(o -> LocationModel.callLocationApi(context, o)));
        // The list is held statically, so the screens and the route call read the same list later.
        List<LocationModel> locations = LocationModel.getLocationModel();
        assertEquals(3, locations.size());
        LocationModel main = locations.get(0);
        assertTrue(main.isDelivery() && main.getIsPayByCard() && main.getIsPayByCash());
        // The minimum delivery charge is held as a String, so it is parsed before comparing.
        assertEquals(0f, Float.parseFloat(main.getMinDeliveryCharge()), 0);
        assertEquals("00:00", main.getOpeningTime().get(0));
        assertEquals(45, main.getOrdersubmittime());
        // The second entry does not deliver, unlike the first.
        assertFalse(locations.get(1).isDelivery());
    }

    @Test
    public void appMessagesReplaceTheStringsTheyName() {
        // An empty answer with nothing stored yet leaves an empty map to merge into.
        AppMessagesModel.setAppMessagesModels(new java.util.ArrayList<>());
        assertEquals("APP_MESSAGES", call(o -> new AppMessagesModel().getAppMessagesAPI(context, o, true)));
        // A later fetch reads back what the first one stored.
        assertEquals("APP_MESSAGES", call(o -> new AppMessagesModel().getAppMessagesAPI(context, o, true)));
        // The fetched messages land in BaseApplication.msgHashMap, keyed by resource name, and
        // Utils.getAppKeyValue resolves a string resource through that map.
        assertEquals("Your Order", BaseApplication.msgHashMap.get("my_order"));
        assertEquals("Your Order", Utils.getAppKeyValue(context, R.string.my_order));
        assertEquals("Item", Utils.getAppKeyValue(context, R.string.item));
    }

    @Test
    public void menuCategoriesWithSubcategories() {
        // Two top-level categories are returned, and the first one carries its subcategories
        // nested inside it.
        assertEquals("CATEGORY", call(o -> new CategoryModel().callCategoryAPI(context, o)));
        assertEquals(2, CategoryModel.getArrayCategory().size());
        assertEquals("Pizza", CategoryModel.getArrayCategory().get(0).getSubCategory().get(0).getCatName());
    }

    @Test
    public void favouritesAreAddedListedAndDeleted() throws Exception {
        login("5550100", "secret");
        // Item 12 is the Caesar Salad; the server's message names it.
        assertEquals("ADD_FAVOURITE", call(o -> new AddFavoriteModel().callAddFavoriteApi(context, o, 12)));
        assertEquals("Caesar Salad is now a favourite.", AddFavoriteModel.getObjResponse().getString("message"));
        assertEquals("GET_FAVOURITE", call(o -> new FavouriteModel().callGetFavouritesAPI(context, o)));
        assertEquals("Caesar Salad", FavouriteModel.getArrayFavourite().get(0).getMenuItemName());
        assertEquals("DELETE_FAVOURITE", call(o -> new DeleteFavouriteModel().callDeleteFavAPI(context, o, 12)));
        assertEquals("Caesar Salad is no longer a favourite.", DeleteFavouriteModel.getDeleteFavouriteModel().getMessage());
        // A second delete of the same item is refused, because it is no longer a favourite.
        assertEquals("failed: That item is not a favourite.", call(o -> new DeleteFavouriteModel().callDeleteFavAPI(context, o, 12)));
    }

    @Test
    public void galleryPictures() {
        // Puts a RestaurantModel holding only restaurantId 19 into the static holder, so the
        // gallery call runs without a restaurant fetch first.
        RestaurantModel.setRestaurantModel(RestClient.gson.fromJson("{\"restaurantId\":19}", RestaurantModel.class));
        assertEquals("GALLEY", call(o -> new GalleryModel().getImageList(context, o)));
        assertEquals("Wood oven", GalleryModel.getListGallery().get(1).getTitle());
    }

    @Test
    public void testimonialIsPostedThenListed() {
        login("5550100", "secret");
        TestimonialModel testimonial = new TestimonialModel();
        testimonial.setName("Ada");
        testimonial.setComment("Lovely salad.");
        assertEquals("POST_TESTIMONIAL", call(o -> testimonial.postTestimonial(context, o)));
        assertEquals("Thank you, Ada, for your review.", TestimonialModel.getMessage());
        // One testimonial already exists, so the new comment is at index 1 of the listing.
        assertEquals("GET_TESTIMONIAL", call(o -> new TestimonialModel().getTestimonial(context, o)));
        assertEquals("Lovely salad.", TestimonialModel.getTestimonialModelArrayList().get(1).getComment());
        // A comment made only of a space is refused like an empty one.
        testimonial.setComment(" ");
        assertEquals("failed: Please write a comment.", call(o -> testimonial.postTestimonial(context, o)));
    }

    @Test
    public void tableBookingTimesOfTheWeekdayAndABooking() {
        // Dates are sent as day-month-year strings; the server answers with the booking times of
        // that date's weekday.
        assertEquals("TABLERESERVE", call(o -> new ReserveTimeTableModel().callReserveTimeTableApi(context, o, "21-12-2026")));
        // The getter's declared type is not a List of ReserveTimeTableModel, so the result is cast
        // and each element is cast on read.
        List<?> times = (List<?>) ReserveTimeTableModel.getReserveTableModel();
        assertEquals(2, times.size());
        assertEquals("19:00", ((ReserveTimeTableModel) times.get(0)).getBookingtime());
        ReserveTableModel booking = new ReserveTableModel();
        booking.setName("Ada");
        booking.setPhone("5550100");
        booking.setBookingdate("21-12-2026");
        booking.setBookingtime("19:00");
        booking.setNoofperson(4);
        assertEquals("TABLE_RESERVATION", call(o -> booking.callReserveTableApi(context, o)));
        assertEquals("Your table for 4 is booked on 21-12-2026 at 19:00.", ReserveTableModel.getReserveTableModel().getMessage());
        // The same booking for 9 guests goes over the limit of 8 at that time and is refused.
        booking.setNoofperson(9);
        assertEquals("failed: We seat at most 8 guests at 19:00.", call(o -> booking.callReserveTableApi(context, o)));
    }

    @Test
    public void deviceTokenIsKeptByTheServer() {
        login("5550100", "secret");
        // The token is read from the "deviceToken" preference, and the call takes no listener.
        PrefHelper.getInstance().setString("deviceToken", "token-42");
        new DeviceTokenModel().callUpdateDeviceTokenAPI(context);
        // Waits for the fire-and-forget request before the store is read.
        ServerRule.settle();
        assertEquals("token-42", customerInStore(1).get("deviceToken").getAsString());
    }

    @Test
    public void sharingAnItemEarnsPoints() {
        login("5550100", "secret");
        // Sharing item 11 earns 10 points, which takes customer 1 from 500 to 510.
        assertEquals("ADD_TO_FACEBOOK", call(o -> new FacebookModel().callFacebookApi(context, o, 11)));
        assertEquals(10, FacebookModel.getFacebookModelDetails().getPoints());
        assertEquals(510, FacebookModel.getFacebookModelDetails().getTotalrewardpoints());
    }

    @Test
    public void lastTrackedPositionOfAnOrder() throws Exception {
        login("5550100", "secret");
        // Payment mode "1" with no points redeemed; the order is needed so that there is something
        // to track.
        int orderId = postOrder("1", 0);
        assertEquals("LASTTRACKORDER", call(o -> TrackOrderModel.callLastTrackOrderApi(context, o, orderId, true)));
        TrackOrderModel track = TrackOrderModel.getLastTrackOrderDetails();
        // The last tracked position and the customer's delivery position are reported separately.
        assertEquals(40.7128, track.getLastTrack().getLatitude(), 1e-6);
        assertEquals(40.717, track.getCustomerLatitude(), 1e-6);
        // An order id the store does not hold is refused.
        assertEquals("failed: No such order.", call(o -> TrackOrderModel.callLastTrackOrderApi(context, o, 999, true)));
    }

    @Test
    public void directionsAreAStraightLineWithoutTheBackEndsAuthorization() {
        // The device position is stored as strings in preferences; the route runs between it and
        // the location just fetched.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LAT, "40.717");
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LONG, "-73.987");
        assertEquals("LOCATION", call(o -> LocationModel.callLocationApi(context, o)));
        assertEquals("STEP", call(o -> new RoutesModel().callStepApi(activity, o)));
        com.lorbelor.models.StepModel step = RoutesModel.getArraySteps().get(0).getLegs().get(0).getSteps().get(0);
        // 1670 metres plus or minus 30 is the straight-line distance between the two points, not a
        // road distance.
        assertEquals(1670, step.getDistance().getValue(), 30);
        // The end point is the other end of the route, not the device position (longitude
        // -73.987).
        assertEquals(-74.006, step.getEnd_location().getLng(), 1e-6);
        // The route call must leave the Authorization flag set, so the next call still succeeds.
        assertTrue(BaseConstants.Authorization);
        assertEquals("CHECKVERSION", call(o -> new CheckVersionModel().callCheckVersionApi(context, o)));
    }

    @Test
    public void addressIsAddedListedAndDeleted() {
        login("5550100", "secret");
        AddressListModel address = new AddressListModel();
        // Postcode 10025 is geocoded by the server, which gives latitude 40.799 on the saved
        // address.
        address.setAddress1("1 Broadway");
        address.setCity("New York");
        address.setZipcode("10025");
        assertEquals("ADDADDRESS", call(o -> new AddAddressModel().callAddAddressApi(context, o, address)));
        int id = AddAddressModel.getAddAddressModel().getDeliveryaddressId();
        assertEquals(40.799f, AddAddressModel.getAddAddressModel().getLatitude(), 1e-4);
        assertEquals("GET_DELIVERY_ADDRESS", call(o -> new GetDeliveryAddressModel().callGetDeliveryAddressApi(context, o)));
        GetDeliveryAddressModel listed = GetDeliveryAddressModel.getDeliveryAddressModel();
        // Customer 1 already has two addresses, so the new one is third, at index 2.
        assertEquals(3, listed.getAddressLists().size());
        assertEquals(id, listed.getAddressLists().get(2).getDeliveryaddressId());
        // The server time comes as yyyy-MM-dd HH:mm:ss.
        assertTrue(listed.getUkdatetime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("DELETEDELIVERYADDRESS", call(o -> new DeleteDeliveryAddressModel().callDeleteDeliveryAddressApi(context, o, id)));
        assertEquals("1 Broadway was deleted.", DeleteDeliveryAddressModel.getDeleteDeliveryAddressDetails().getMessage());
        // An unknown postcode makes the add fail with that postcode in the message.
        address.setZipcode("99999");
        assertEquals("failed: We could not find the postcode 99999.", call(o -> new AddAddressModel().callAddAddressApi(context, o, address)));
    }

    @Test
    public void deliveryChargeComesFromTheBandTheDistanceFallsIn() {
        login("5550100", "secret");
        assertEquals("GET_DELIVERYCHARGEINFO", call(o -> new DeliveryChargeInfoModel().callDeliveryChargeInfoAPI(context, o)));
        // Two distance bands are defined for location 1.
        assertEquals(2, DeliveryChargeInfoModel.getDeliveryChargeInfoModel().getDeliveryCharges().size());
        // For the same order amount of 29, address 1 falls in the band charging 2.5 and address 2
        // in the band charging 4.5.
        assertEquals("CALCULATE_DELIVERY_CHARGE", call(o -> new CalculateDeliveryChargeModel().callCalculateDeliveryChargeAPI(context, o, 1, 29f)));
        assertEquals(2.5f, CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel().getDeliveryCharges(), 0);
        assertEquals("CALCULATE_DELIVERY_CHARGE", call(o -> new CalculateDeliveryChargeModel().callCalculateDeliveryChargeAPI(context, o, 2, 29f)));
        assertEquals(4.5f, CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel().getDeliveryCharges(), 0);
        assertEquals(5f, CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel().getTaxes(), 0);
        AddressListModel far = new AddressListModel();
        far.setAddress1("1 State St");
        // Postcode 12207 lies beyond every band.
        far.setZipcode("12207");
        assertEquals("ADDADDRESS", call(o -> new AddAddressModel().callAddAddressApi(context, o, far)));
        int farId = AddAddressModel.getAddAddressModel().getDeliveryaddressId();
        String answer = call(o -> new CalculateDeliveryChargeModel().callCalculateDeliveryChargeAPI(context, o, farId, 29f));
        // Only the start of the refusal is checked; the assertion message shows the full answer if
        // it differs.
        assertTrue(answer, answer.startsWith("failed: Sorry, we do not deliver"));
        // Location 2 has no delivery, so even the band list is refused.
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, 2);
        assertEquals("failed: This location does not deliver.", call(o -> new DeliveryChargeInfoModel().callDeliveryChargeInfoAPI(context, o)));
    }

    @Test
    public void currentTime() {
        assertEquals("GET_CURRENT_TIME", call(o -> new GetCurrentTimeModel().callGetCurrentTime(context, o)));
        // The time is kept in a static field in the same format as ukdatetime.
        assertTrue(GetCurrentTimeModel.currentTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void offersTheAmountReachesAndTheFirstOrderFlag() {
        // Without a session the offers call fails.
        assertTrue(call(o -> new SpecialOfferModel().callSpecialOfferAPI(context, o, 10f)).startsWith("failed: "));
        login("5550100", "secret");
        assertEquals("SPECIAL_OFFERS", call(o -> new SpecialOfferModel().callSpecialOfferAPI(context, o, 10f)));
        assertEquals(1, SpecialOfferModel.getSpecialOfferModel().getSpecialOfferDetail().size());
        // An amount of 10 reaches one offer, and customer 1 is not on a first order.
        assertEquals(0, SpecialOfferModel.getSpecialOfferModel().getIsfirstOrder());
        CustomerDetails.logoutUser();
        register("5550125");
        assertEquals("SPECIAL_OFFERS", call(o -> new SpecialOfferModel().callSpecialOfferAPI(context, o, 25f)));
        assertEquals(2, SpecialOfferModel.getSpecialOfferModel().getSpecialOfferDetail().size());
        // A newly registered customer gets the first-order flag, and an amount of 25 reaches two
        // offers.
        assertEquals(1, SpecialOfferModel.getSpecialOfferModel().getIsfirstOrder());
        assertEquals(10f, SpecialOfferModel.getSpecialOfferModel().getFirstOrder().getDiscountPercentage(), 0);
    }

    @Test
    public void pointsBeyondTheBalanceAreRefused() {
        login("5550100", "secret");
        // Redeeming 250 of customer 1's 500 points on a total of 30 gives 250 / 100 (the
        // restaurant's reward value) = 2.5 discount.
        assertEquals("REDEEM_POINTS", call(o -> new RewardPointModel().callRewardPointAPI(context, o, 30f, "250")));
        assertEquals(2.5f, RewardPointModel.getRewardPointModel().getDiscount(), 0);
        assertEquals(250, RewardPointModel.getRewardPointModel().getRedeemrewardpoints());
        // 501 is one more than the balance, so the server refuses it and names the limit.
        assertEquals("failed: You can redeem up to 500 points.", call(o -> new RewardPointModel().callRewardPointAPI(context, o, 30f, "501")));
    }

    /** Posts an order of one lemonade as the confirm-order screen builds it; gives its id. */
    private int postOrder(String paymentMode, int redeemPoints) throws Exception {
        // Built from the session's customerId; redeempoints is sent as a string, and the single
        // item is lemonade 13.
        JSONObject info = new JSONObject("{\"customerId\":" + CustomerDetails.getCurrentLoginUser().getCustomerId() + ",\"locationId\":1,\"ordertype\":\"2\","
                + "\"paymentmode\":\"" + paymentMode + "\",\"totalAmount\":12.5,\"redeempoints\":\"" + redeemPoints + "\",\"deliveryaddress\":{\"deliveryaddressId\":1},"
                + "\"OrderedItems\":[{\"orderitemId\":13,\"qty\":1,\"itemname\":\"Lemonade\"}],\"offerItems\":[]}");
        // appOrderId is System.nanoTime(), so two orders posted in one test get different ids.
        JSONObject order = new JSONObject().put("OrderInfo", info).put("restaurantId", 19).put("appOrderId", System.nanoTime());
        assertEquals("ADD_ORDER", call(o -> new AddOrderModel().callAddOrderAPI(context, o, order)));
        // The order id comes back as a String and is parsed for the caller.
        return Integer.parseInt(AddOrderModel.getAddOrderModel().getOrderId());
    }

    @Test
    public void cardOrderCarriesAPaymentUrlAndRedeemedPointsAreSpent() throws Exception {
        login("5550100", "secret");
        postOrder("1", 100);
        // Payment mode "1" gives an empty payment URL.
        assertEquals("", AddOrderModel.getAddOrderModel().getPaymenturl());
        // Redeeming 100 points spends them from the stored balance: 500 - 100 = 400.
        assertEquals(400, customerInStore(1).get("totalRewardPoints").getAsInt());
        int orderId = postOrder("3", 0);
        // Payment mode "3" gives a payment URL on the server's base URL that carries the new order
        // id.
        assertEquals(rule.server.baseUrl() + "payment?orderId=" + orderId, AddOrderModel.getAddOrderModel().getPaymenturl());
        assertEquals("Thank you, your order is placed.", AddOrderModel.getAddOrderModel().getMessage());
    }

    @Test
    public void paymentStatusIsRecordedOnTheOrderByEitherScreen() throws Exception {
        login("5550100", "secret");
        int first = postOrder("3", 0);
        int second = postOrder("3", 0);
        // Both screens send the status update without a listener, each for its own order, so
        // settle must run before the store is read.
        new ConfirmOrderFragment2().callPaymentStatusUpdateAPI(String.valueOf(first));
        new ConfirmOrderFragmentB4X().callPaymentStatusUpdateAPI(String.valueOf(second));
        ServerRule.settle();
        for (int orderId : new int[]{first, second}) {
            // Order ids count from 1 in store order, so order id n is at index n - 1.
            JsonObject order = rule.server.store().getAsJsonArray("orders").get(orderId - 1).getAsJsonObject();
            assertEquals("fail", order.get("paymentstatus").getAsString());
            assertEquals("Manually Cancelled", order.get("paymentresponse").getAsString());
        }
    }

    @Test
    public void requestsWithoutAuthorizationAreRefused() {
        // A one-element array lets the anonymous listener store the outcome, because a captured
        // local must be effectively final.
        final String[] error = {null};
        // Clearing the flag makes the client send the request without authorization.
        BaseConstants.Authorization = false;
        RestClient.getInstance().post(context, "getCurrentTime", new JSONObject(), new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object object) {
                error[0] = "answered";
            }

            @Override
            public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {
                error[0] = statusCode + " " + errorMessage;
            }
        }, RequestCode.GET_CURRENT_TIME, true, RequestType.POST, true);
        // Polls until either callback has written the outcome.
        ServerRule.await(() -> error[0] != null);
        // The refusal arrives through onRequestError as status 401 with the server's message.
        assertEquals("401 Not authorized.", error[0]);
    }
}
