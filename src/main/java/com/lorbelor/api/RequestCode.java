/*
 * Pairs each request with how RestClient.parse reads its answer: a Class or generic Type for Gson,
 * or null for the raw text. Where key is set, only that member of the answer's JSON object is
 * parsed. STEP works this way: its routes array becomes a list of RoutesModel.
 */
package com.lorbelor.api;

import com.google.gson.reflect.TypeToken;
import com.lorbelor.models.AddAddressModel;
import com.lorbelor.models.AddOrderModel;
import com.lorbelor.models.AppMessagesModel;
import com.lorbelor.models.CalculateDeliveryChargeModel;
import com.lorbelor.models.CategoryModel;
import com.lorbelor.models.CheckVersionModel;
import com.lorbelor.models.CustomerDetails;
import com.lorbelor.models.DeleteDeliveryAddressModel;
import com.lorbelor.models.DeleteFavouriteModel;
import com.lorbelor.models.DeliveryChargeInfoModel;
import com.lorbelor.models.FacebookModel;
import com.lorbelor.models.FavouriteModel;
import com.lorbelor.models.GalleryModel;
import com.lorbelor.models.GetCurrentTimeModel;
import com.lorbelor.models.GetDeliveryAddressModel;
import com.lorbelor.models.LocationModel;
import com.lorbelor.models.ReserveTableModel;
import com.lorbelor.models.ReserveTimeTableModel;
import com.lorbelor.models.RestaurantModel;
import com.lorbelor.models.RewardPointModel;
import com.lorbelor.models.RoutesModel;
import com.lorbelor.models.SpecialOfferModel;
import com.lorbelor.models.TestimonialModel;
import com.lorbelor.models.TrackOrderModel;
import com.lorbelor.models.UpdateCustomerModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Names each request, and the type its answer is parsed into (null: the caller reads the JSON
 * text itself); key names the member of the answer that holds it, where not the whole answer.
 */
public enum RequestCode {
    REGISTER(CustomerDetails.class),
    CUSTOMER_LOGIN(CustomerDetails.class),
    /**
     * A null type means the listener receives the answer as a String.
     */
    FORGOT_PASSWORD(null),
    GET_CUSTOMER(UpdateCustomerModel.class),
    ACTIVATE(null),
    RESENDACTIVATION(null),
    CHECKVERSION(CheckVersionModel.class),
    RESTAURANT(RestaurantModel.class),
    /**
     * An anonymous TypeToken subclass keeps the list's element type, which a Class literal such as
     * ArrayList.class cannot carry, so Gson builds LocationModel elements.
     */
    LOCATION(new TypeToken<ArrayList<LocationModel>>() { }.getType()),
    APP_MESSAGES(new TypeToken<ArrayList<AppMessagesModel>>() { }.getType()),
    CATEGORY(new TypeToken<ArrayList<CategoryModel>>() { }.getType()),
    GET_FAVOURITE(new TypeToken<ArrayList<FavouriteModel>>() { }.getType()),
    ADD_FAVOURITE(null),
    DELETE_FAVOURITE(DeleteFavouriteModel.class),
    GALLEY(new TypeToken<ArrayList<GalleryModel>>() { }.getType()),
    GET_TESTIMONIAL(new TypeToken<ArrayList<TestimonialModel>>() { }.getType()),
    POST_TESTIMONIAL(null),
    TABLERESERVE(new TypeToken<ArrayList<ReserveTimeTableModel>>() { }.getType()),
    TABLE_RESERVATION(ReserveTableModel.class),
    UPDATEDEVICETOKEN(null),
    ADD_TO_FACEBOOK(FacebookModel.class),
    LASTTRACKORDER(TrackOrderModel.class),
    /**
     * Only this constant sets a key; every other constant parses the whole answer.
     */
    STEP("routes", new TypeToken<ArrayList<RoutesModel>>() { }.getType()),
    GET_DELIVERY_ADDRESS(GetDeliveryAddressModel.class),
    ADDADDRESS(AddAddressModel.class),
    DELETEDELIVERYADDRESS(DeleteDeliveryAddressModel.class),
    GET_DELIVERYCHARGEINFO(DeliveryChargeInfoModel.class),
    CALCULATE_DELIVERY_CHARGE(CalculateDeliveryChargeModel.class),
    GET_CURRENT_TIME(GetCurrentTimeModel.class),
    SPECIAL_OFFERS(SpecialOfferModel.class),
    REDEEM_POINTS(RewardPointModel.class),
    ADD_ORDER(AddOrderModel.class),
    ADD_PAYMENT(null);

    /**
     * Package-private and read by RestClient.parse; null means the whole answer is parsed.
     */
    final String key;
    /**
     * Gson's target type; null skips parsing.
     */
    final Type type;

    RequestCode(Type type) {
        // Codes built without a key read the whole answer.
        this(null, type);
    }

    RequestCode(String key, Type type) {
        this.key = key;
        this.type = type;
    }
}
