/*
 * Stand-in for the restaurant's back-end server, which can't be had here. It listens on
 * 127.0.0.1 only, answers every request the app sends under the same names, and does the work on
 * an in-memory store seeded from seed.json beside it. Success answers are the JSON the app parses;
 * a refusal is an HTTP error whose body is {"message": "..."}. It also answers the directions
 * request (a straight-line route) and serves the card payment page, which always answers unpaid.
 * Start on its own: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dbackend.port=PORT]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class BackendServer {
    private final HttpServer server;
    private final JsonObject store;
    private final Map<String, Function<JsonObject, JsonElement>> handlers = new HashMap<>();
    private final Random random = new Random();
    /** The clock whose time it tells; a test may set a fixed one. */
    public volatile Clock clock = Clock.systemDefaultZone();

    /** A refusal: the HTTP status and the message the app shows. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public BackendServer(int port) throws IOException {
        store = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        registerHandlers();
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8765));
        System.out.println("Back-end stand-in listening on " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The store as it stands, for a look at what the app left there. */
    public synchronized JsonObject store() {
        return store.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            if (path.endsWith("directions/json")) {
                body = directions(form(query)).toString();
            } else if (path.equals("payment")) {
                type = "text/html; charset=utf-8";
                body = paymentPage(form(query));
            } else {
                Function<JsonObject, JsonElement> handler = handlers.get(path);
                if (handler == null) {
                    throw new Refusal(404, "No such request: " + path);
                }
                if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                    throw new Refusal(401, "Not authorized.");
                }
                JsonObject request = request(exchange);
                synchronized (this) {
                    body = handler.apply(request).toString();
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", refusal.getMessage());
            body = error.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's JSON body, or its form fields as a JSON object. */
    private static JsonObject request(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            return form(text);
        }
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject form(String text) {
        JsonObject fields = new JsonObject();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.addProperty(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private void registerHandlers() {
        handlers.put("addUpdateCustomer", this::addUpdateCustomer);
        handlers.put("LoginVerification", this::login);
        handlers.put("ForgottPassword", this::forgotPassword);
        handlers.put("getCustomerDetails", r -> customerView(customer(intOf(r, "customerId"))));
        handlers.put("CustomerKeyVerification", this::verifyKey);
        handlers.put("ResendActivationKey", this::resendKey);
        handlers.put("CheckAppVersion", this::checkVersion);
        handlers.put("getRestaurantAllInfo", r -> store.get("restaurant"));
        handlers.put("getLocationsOfRestaurant", r -> store.get("locations"));
        handlers.put("getAppMessages", r -> store.get("appMessages"));
        handlers.put("getMenuCategory_Version1", r -> store.get("categories"));
        handlers.put("getMenuItemFavorite_Version1", r -> filter("favourites", "customerid", intOf(r, "customerId")));
        handlers.put("addFavorite", this::addFavourite);
        handlers.put("DeleteFavorite", this::deleteFavourite);
        handlers.put("getGalleryOfRestaurant", r -> store.get("gallery"));
        handlers.put("getTestimonialOfRestaurant", r -> store.get("testimonials"));
        handlers.put("addTestimonial", this::addTestimonial);
        handlers.put("getTableReservationTimeOfRestaurant_Version1", r -> filter("bookingTimes", "weekdays", intOf(r, "weekdays")));
        handlers.put("addTableReservation", this::addReservation);
        handlers.put("UpdateDeviceToken", this::updateDeviceToken);
        handlers.put("addFacebookShareOnItem", this::facebookShare);
        handlers.put("GetLastlocationTrackingofOrder", this::lastTrack);
        handlers.put("getDeliveryAddress_Version1", this::addresses);
        handlers.put("addDeliveryAddresss", this::addAddress);
        handlers.put("deleteDeliveryAddress", this::deleteAddress);
        handlers.put("getDeliveryChargesInfoV1", r -> bands(intOf(r, "locationId")));
        handlers.put("calculateDeliveryChargesV1", this::deliveryCharge);
        handlers.put("getCurrentTime", r -> message("datetime", now()));
        handlers.put("checkSpecialOfferNewVersion", this::specialOffers);
        handlers.put("checkCustomerRewardPoints", this::rewardPoints);
        handlers.put("addOrders", this::addOrder);
        handlers.put("addPaymentDetail", this::addPayment);
    }

    // ---- customers

    private JsonElement addUpdateCustomer(JsonObject r) {
        int customerId = intOf(r, "customerId");
        String phone = str(r, "phone");
        JsonObject customer;
        if (customerId == 0) {
            if (phone.isEmpty() || str(r, "pass").isEmpty()) {
                throw new Refusal(400, "A phone number and a password are needed.");
            }
            for (JsonElement other : list("customers")) {
                if (str(other.getAsJsonObject(), "phone").equals(phone)) {
                    throw new Refusal(409, "That phone number is already registered.");
                }
            }
            customer = new JsonObject();
            customer.addProperty("customerId", nextId("customers", "customerId"));
            customer.addProperty("isVerified", false);
            customer.addProperty("isNewCustomer", true);
            customer.addProperty("totalRewardPoints", 0);
            customer.addProperty("activationKey", newKey());
            list("customers").add(customer);
        } else {
            customer = customer(customerId);
        }
        customer.addProperty("firstname", str(r, "firstName"));
        customer.addProperty("emailId", str(r, "emailId"));
        customer.addProperty("phone", phone);
        customer.addProperty("mobile", phone);
        customer.addProperty("loyaltynumber", str(r, "loyaltynumber"));
        if (!str(r, "pass").isEmpty()) {
            customer.addProperty("password", str(r, "pass"));
        }
        customer.addProperty("deviceToken", str(r, "deviceToken"));
        return customerView(customer);
    }

    private JsonElement login(JsonObject r) {
        for (JsonElement element : list("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (str(customer, "phone").equals(str(r, "username")) && str(customer, "password").equals(str(r, "password"))) {
                customer.addProperty("deviceToken", str(r, "deviceToken"));
                return customerView(customer);
            }
        }
        throw new Refusal(401, "The phone number or password is wrong.");
    }

    private JsonElement forgotPassword(JsonObject r) {
        for (JsonElement element : list("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (str(customer, "phone").equals(str(r, "username")) || str(customer, "emailId").equalsIgnoreCase(str(r, "username"))) {
                customer.addProperty("password", newKey());
                JsonObject answer = message("result", "A new password was sent to " + str(customer, "emailId") + ".");
                answer.addProperty("status", "1");
                return answer;
            }
        }
        throw new Refusal(404, "No customer is registered under " + str(r, "username") + ".");
    }

    private JsonElement verifyKey(JsonObject r) {
        JsonObject customer = customer(intOf(r, "customerId"));
        if (!str(customer, "activationKey").equals(str(r, "activationcode")) || str(r, "activationcode").isEmpty()) {
            throw new Refusal(400, "The activation key is wrong.");
        }
        customer.addProperty("isVerified", true);
        return message("message", "Your account is verified.");
    }

    private JsonElement resendKey(JsonObject r) {
        JsonObject customer = customer(intOf(r, "customerId"));
        customer.addProperty("activationKey", newKey());
        return message("message", "A new activation key was sent to " + str(customer, "phone") + ".");
    }

    /** The activation key last sent to the customer, as the customer would read it in a text message. */
    public synchronized String activationKey(int customerId) {
        return str(customer(customerId), "activationKey");
    }

    private JsonElement updateDeviceToken(JsonObject r) {
        int customerId = intOf(r, "customerId");
        if (customerId != 0) {
            customer(customerId).addProperty("deviceToken", str(r, "deviceToken"));
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceToken", str(r, "deviceToken"));
        device.addProperty("customerId", customerId);
        device.addProperty("deviceModel", str(r, "deviceModel"));
        list("devices").add(device);
        return message("message", "The device is registered.");
    }

    private JsonObject customer(int customerId) {
        return find("customers", "customerId", customerId, "No such customer.");
    }

    private static JsonObject customerView(JsonObject customer) {
        JsonObject view = customer.deepCopy();
        view.remove("password");
        view.remove("activationKey");
        return view;
    }

    // ---- app start

    private JsonElement checkVersion(JsonObject r) {
        JsonObject version = store.getAsJsonObject("version");
        int appCode = intOf(r, "appCode");
        JsonObject answer = new JsonObject();
        int updateType = appCode < intOf(version, "minimumCode") ? 2 : appCode < intOf(version, "latestCode") ? 1 : 0;
        answer.addProperty("isUpdateType", updateType);
        answer.addProperty("updateMessage", updateType == 2 ? str(version, "forcedMessage") : updateType == 1 ? str(version, "optionalMessage") : "");
        answer.addProperty("url", str(version, "url"));
        answer.addProperty("isAppApproved", 1);
        answer.add("taxes", version.get("taxes"));
        answer.add("discount", version.get("discount"));
        answer.add("serviceCharge", version.get("serviceCharge"));
        answer.add("isNextOrdering", version.get("isNextOrdering"));
        int customerId = intOf(r, "customerId");
        answer.addProperty("badgCount", customerId == 0 ? "0" : String.valueOf(filter("favourites", "customerid", customerId).size()));
        return answer;
    }

    // ---- favourites, testimonials, reservations, sharing

    private JsonElement addFavourite(JsonObject r) {
        int customerId = intOf(r, "customerId");
        JsonObject item = menuItem(intOf(r, "menuItemId"));
        for (JsonElement favourite : filter("favourites", "customerid", customerId)) {
            if (intOf(favourite.getAsJsonObject(), "menuitemid") == intOf(item, "menuitemId")) {
                throw new Refusal(409, str(item, "menuItemName") + " is already a favourite.");
            }
        }
        JsonObject favourite = new JsonObject();
        favourite.addProperty("menuitemid", intOf(item, "menuitemId"));
        favourite.addProperty("customerid", customerId);
        favourite.addProperty("menuItemName", str(item, "menuItemName"));
        favourite.addProperty("description", str(item, "description"));
        favourite.addProperty("creationdate", now());
        favourite.addProperty("sortorder", list("favourites").size() + 1);
        list("favourites").add(favourite);
        return message("message", str(item, "menuItemName") + " is now a favourite.");
    }

    private JsonElement deleteFavourite(JsonObject r) {
        JsonArray favourites = list("favourites");
        for (int i = 0; i < favourites.size(); i++) {
            JsonObject favourite = favourites.get(i).getAsJsonObject();
            if (intOf(favourite, "customerid") == intOf(r, "customerId") && intOf(favourite, "menuitemid") == intOf(r, "menuitemId")) {
                favourites.remove(i);
                return message("message", str(favourite, "menuItemName") + " is no longer a favourite.");
            }
        }
        throw new Refusal(404, "That item is not a favourite.");
    }

    private JsonObject menuItem(int menuitemId) {
        return find("menuItems", "menuitemId", menuitemId, "No such menu item.");
    }

    private JsonElement addTestimonial(JsonObject r) {
        JsonObject info = r.getAsJsonObject("TestimonialInfo");
        if (info == null || str(info, "comment").trim().isEmpty()) {
            throw new Refusal(400, "Please write a comment.");
        }
        JsonObject testimonial = info.deepCopy();
        testimonial.addProperty("reviewId", nextId("testimonials", "reviewId"));
        testimonial.addProperty("restaurantId", 19);
        testimonial.addProperty("creationdate", now());
        list("testimonials").add(testimonial);
        JsonObject answer = new JsonObject();
        answer.add("result", message("message", "Thank you, " + str(info, "name") + ", for your review."));
        return answer;
    }

    private JsonElement addReservation(JsonObject r) {
        if (str(r, "name").isEmpty() || str(r, "bookingdate").isEmpty() || str(r, "bookingtime").isEmpty() || intOf(r, "noofperson") < 1) {
            throw new Refusal(400, "A name, a date, a time and the number of guests are needed.");
        }
        int limit = 0;
        for (JsonElement slot : list("bookingTimes")) {
            if (str(slot.getAsJsonObject(), "bookingtime").equals(str(r, "bookingtime"))) {
                limit = Math.max(limit, intOf(slot.getAsJsonObject(), "maxpersonlimit"));
            }
        }
        if (intOf(r, "noofperson") > limit) {
            throw new Refusal(400, limit == 0 ? "We take no bookings at " + str(r, "bookingtime") + "." : "We seat at most " + limit + " guests at " + str(r, "bookingtime") + ".");
        }
        JsonObject reservation = r.deepCopy();
        reservation.addProperty("restaurantid", 19);
        list("reservations").add(reservation);
        JsonObject answer = reservation.deepCopy();
        answer.addProperty("message", "Your table for " + intOf(r, "noofperson") + " is booked on " + str(r, "bookingdate") + " at " + str(r, "bookingtime") + ".");
        return answer;
    }

    private JsonElement facebookShare(JsonObject r) {
        int customerId = intOf(r, "customerid");
        int points = intOf(store, "facebookSharePoints");
        JsonObject customer = customer(customerId);
        customer.addProperty("totalRewardPoints", intOf(customer, "totalRewardPoints") + points);
        JsonObject share = new JsonObject();
        share.addProperty("menuitemid", intOf(r, "menuitemid"));
        share.addProperty("customerid", customerId);
        list("shares").add(share);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("points", points);
        answer.addProperty("totalrewardpoints", intOf(customer, "totalRewardPoints"));
        answer.addProperty("likecount", filter("shares", "menuitemid", intOf(r, "menuitemid")).size());
        return answer;
    }

    // ---- addresses and delivery

    private JsonElement addresses(JsonObject r) {
        JsonObject answer = new JsonObject();
        answer.add("AddressLists", filter("addresses", "customerId", intOf(r, "customerId")));
        answer.addProperty("ukdatetime", now());
        return answer;
    }

    private JsonElement addAddress(JsonObject r) {
        JsonObject info = r.getAsJsonObject("DeliveryAddressInfo");
        JsonArray position = store.getAsJsonObject("postcodes").getAsJsonArray(str(info, "zipcode").trim().toUpperCase(Locale.ROOT));
        if (position == null) {
            throw new Refusal(400, "We could not find the postcode " + str(info, "zipcode") + ".");
        }
        JsonObject address = info.deepCopy();
        address.addProperty("customerId", intOf(info, "customerId"));
        address.addProperty("deliveryaddressId", nextId("addresses", "deliveryaddressId"));
        address.addProperty("latitude", position.get(0).getAsDouble());
        address.addProperty("longitude", position.get(1).getAsDouble());
        list("addresses").add(address);
        JsonObject answer = new JsonObject();
        answer.add("deliveryaddressId", address.get("deliveryaddressId"));
        answer.add("latitude", address.get("latitude"));
        answer.add("longitude", address.get("longitude"));
        return answer;
    }

    private JsonElement deleteAddress(JsonObject r) {
        JsonArray addresses = list("addresses");
        for (int i = 0; i < addresses.size(); i++) {
            if (intOf(addresses.get(i).getAsJsonObject(), "deliveryaddressId") == intOf(r, "deliveryaddressId")) {
                JsonObject address = addresses.remove(i).getAsJsonObject();
                return message("message", str(address, "address1") + " was deleted.");
            }
        }
        throw new Refusal(404, "No such address.");
    }

    private JsonObject bands(int locationId) {
        JsonObject bands = store.getAsJsonObject("chargeBands").getAsJsonObject(String.valueOf(locationId));
        if (bands == null) {
            throw new Refusal(404, "This location does not deliver.");
        }
        return bands;
    }

    /** The charge of the band that the distance from the location to the address falls in. */
    private JsonElement deliveryCharge(JsonObject r) {
        JsonObject location = location(intOf(r, "locationId"));
        JsonObject address = find("addresses", "deliveryaddressId", intOf(r, "addressId"), "No such address.");
        double miles = miles(dbl(location, "latitude"), dbl(location, "longitude"), dbl(address, "latitude"), dbl(address, "longitude"));
        double amount = dbl(r, "totalAmount");
        for (JsonElement element : bands(intOf(r, "locationId")).getAsJsonArray("DeliveryCharges")) {
            JsonObject band = element.getAsJsonObject();
            boolean inMiles = miles >= dbl(band, "frommiles") && miles < dbl(band, "tomiles");
            boolean inAmount = amount >= dbl(band, "fromamount") && (dbl(band, "toamount") == 0 || amount <= dbl(band, "toamount"));
            if (inMiles && inAmount) {
                JsonObject answer = new JsonObject();
                answer.addProperty("distance", Math.round(miles * 100) / 100.0);
                answer.add("deliveryCharges", band.get("charges"));
                answer.add("taxes", store.getAsJsonObject("version").get("taxes"));
                return answer;
            }
        }
        throw new Refusal(400, String.format(Locale.US, "Sorry, we do not deliver %.1f miles away.", miles));
    }

    private JsonObject location(int locationId) {
        return find("locations", "locationId", locationId, "No such location.");
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A straight-line route of one step between origin and destination, at 20 miles an hour. */
    private JsonObject directions(JsonObject query) {
        // Answers in the JSON shape of the Google Directions API, but the route is one leg with
        // one step along the great-circle line, timed at 8.9408 metres a second (20 miles an
        // hour), whereas that service follows the roads and gives many steps.
        String[] from = str(query, "origin").split(",");
        String[] to = str(query, "destination").split(",");
        JsonObject step = new JsonObject();
        try {
            double meters = miles(Double.parseDouble(from[0].trim()), Double.parseDouble(from[1].trim()), Double.parseDouble(to[0].trim()), Double.parseDouble(to[1].trim())) * 1609.344;
            step.add("distance", textValue(String.format(Locale.US, "%.1f km", meters / 1000), (int) Math.round(meters)));
            int seconds = (int) Math.round(meters / 8.9408);
            step.add("duration", textValue((seconds + 59) / 60 + " mins", seconds));
            JsonObject end = new JsonObject();
            end.addProperty("lat", Double.parseDouble(to[0].trim()));
            end.addProperty("lng", Double.parseDouble(to[1].trim()));
            step.add("end_location", end);
        } catch (RuntimeException e) {
            throw new Refusal(400, "origin and destination must be lat,lng");
        }
        step.addProperty("html_instructions", "Head straight to the destination");
        JsonObject leg = new JsonObject();
        leg.add("steps", array(step));
        JsonObject route = new JsonObject();
        route.add("legs", array(leg));
        JsonObject answer = new JsonObject();
        answer.add("routes", array(route));
        answer.addProperty("status", "OK");
        return answer;
    }

    // ---- offers, points, orders

    private JsonElement specialOffers(JsonObject r) {
        double amount = dbl(r, "amount");
        JsonArray reached = new JsonArray();
        for (JsonElement element : list("offers")) {
            if (dbl(element.getAsJsonObject(), "minimumAmount") <= amount) {
                reached.add(element);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("specialOfferDetail", reached);
        int discount = intOf(store.getAsJsonObject("restaurant"), "firstOrderDiscount");
        boolean firstOrder = filter("orders", "customerId", intOf(r, "customerId")).size() == 0 && discount > 0;
        answer.addProperty("isfirstOrder", firstOrder ? 1 : 0);
        JsonObject first = new JsonObject();
        first.addProperty("discountPercentage", firstOrder ? discount : 0);
        first.addProperty("discount", firstOrder ? Math.round(amount * discount) / 100.0 : 0);
        first.addProperty("discountType", 1);
        answer.add("firstOrder", first);
        return answer;
    }

    /** The points asked for, at most the customer's, as a discount at the restaurant's reward value. */
    private JsonElement rewardPoints(JsonObject r) {
        JsonObject customer = customer(intOf(r, "customerId"));
        int balance = intOf(customer, "totalRewardPoints");
        int asked;
        try {
            asked = Integer.parseInt(str(r, "rewardpoints").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Please enter the points as a whole number.");
        }
        if (asked <= 0 || asked > balance) {
            throw new Refusal(400, "You can redeem up to " + balance + " points.");
        }
        float discount = (float) asked / intOf(store.getAsJsonObject("restaurant"), "rewardValue");
        if (discount > dbl(r, "amount")) {
            throw new Refusal(400, "Those points are worth more than the order.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("customerId", intOf(customer, "customerId"));
        answer.addProperty("totalrewardpoints", balance);
        answer.addProperty("discount", discount);
        answer.addProperty("redeemrewardpoints", asked);
        return answer;
    }

    private JsonElement addOrder(JsonObject r) {
        JsonObject info = r.getAsJsonObject("OrderInfo");
        if (info == null) {
            throw new Refusal(400, "The order is empty.");
        }
        JsonObject customer = customer(intOf(info, "customerId"));
        if (info.getAsJsonArray("OrderedItems").size() == 0 && info.getAsJsonArray("offerItems").size() == 0) {
            throw new Refusal(400, "The order has no items.");
        }
        for (JsonElement element : list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (r.has("appOrderId") && str(order, "appOrderId").equals(str(r, "appOrderId"))) {
                return orderAnswer(order, "This order was already placed.");
            }
        }
        int redeem = intOf(info, "redeempoints");
        if (redeem > intOf(customer, "totalRewardPoints")) {
            throw new Refusal(400, "You can redeem up to " + intOf(customer, "totalRewardPoints") + " points.");
        }
        customer.addProperty("totalRewardPoints", intOf(customer, "totalRewardPoints") - redeem);
        customer.addProperty("isNewCustomer", false);
        JsonObject order = info.deepCopy();
        int orderId = nextId("orders", "orderId");
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", String.valueOf(1000 + orderId));
        order.addProperty("appOrderId", str(r, "appOrderId"));
        order.addProperty("loyaltynumber", str(r, "loyaltynumber"));
        order.addProperty("totalamount", String.format(Locale.US, "%.2f", dbl(info, "totalAmount")));
        order.addProperty("orderdate", now());
        boolean byCard = "3".equals(str(info, "paymentmode"));
        order.addProperty("paymentstatus", byCard ? "unpaid" : "cash");
        if (byCard) {
            order.addProperty("paymenturl", baseUrl() + "payment?orderId=" + orderId);
        }
        JsonObject location = location(intOf(info, "locationId"));
        order.add("track", position(dbl(location, "latitude"), dbl(location, "longitude")));
        list("orders").add(order);
        return orderAnswer(order, "Thank you, your order is placed.");
    }

    private static JsonObject orderAnswer(JsonObject order, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", String.valueOf(intOf(order, "orderId")));
        answer.addProperty("orderNo", str(order, "orderNo"));
        answer.addProperty("totalamount", str(order, "totalamount"));
        answer.addProperty("orderdate", str(order, "orderdate"));
        answer.addProperty("paymenturl", str(order, "paymenturl"));
        answer.addProperty("message", message);
        return answer;
    }

    private JsonObject order(int orderId) {
        return find("orders", "orderId", orderId, "No such order.");
    }

    private JsonElement addPayment(JsonObject r) {
        JsonObject transaction = r.getAsJsonObject("TransactionInfo");
        JsonObject order = order(intOf(transaction, "orderId"));
        order.addProperty("paymentstatus", str(transaction, "paymentstatus"));
        order.addProperty("paymentresponse", str(transaction, "response"));
        return message("message", "The payment of order " + str(order, "orderNo") + " is recorded as " + str(transaction, "paymentstatus") + ".");
    }

    private String paymentPage(JsonObject query) {
        JsonObject order;
        synchronized (this) {
            order = order(intOf(query, "orderId"));
        }
        return "<html><body><h1>Order " + str(order, "orderNo") + "</h1><p>Amount due: $" + str(order, "totalamount")
                + "</p><p id=\"status\">Not paid: card payments can't be taken here.</p></body></html>";
    }

    private JsonElement lastTrack(JsonObject r) {
        JsonObject order = order(intOf(r, "orderId"));
        JsonObject location = location(intOf(order, "locationId"));
        JsonObject answer = new JsonObject();
        answer.add("locationLatitude", location.get("latitude"));
        answer.add("locationLongitude", location.get("longitude"));
        JsonObject address = order.has("deliveryaddress") ? order.getAsJsonObject("deliveryaddress") : new JsonObject();
        for (JsonElement element : list("addresses")) {
            if (intOf(element.getAsJsonObject(), "deliveryaddressId") == intOf(address, "deliveryaddressId")) {
                answer.add("customerLatitude", element.getAsJsonObject().get("latitude"));
                answer.add("customerLongitude", element.getAsJsonObject().get("longitude"));
            }
        }
        answer.add("lastTrack", order.has("track") ? order.get("track") : position(dbl(location, "latitude"), dbl(location, "longitude")));
        return answer;
    }

    // ---- helpers

    private JsonArray list(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    private JsonArray filter(String name, String field, int value) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : list(name)) {
            if (intOf(element.getAsJsonObject(), field) == value) {
                matches.add(element);
            }
        }
        return matches;
    }

    private JsonObject find(String name, String field, int value, String missing) {
        JsonArray matches = filter(name, field, value);
        if (matches.size() == 0) {
            throw new Refusal(404, missing);
        }
        return matches.get(0).getAsJsonObject();
    }

    private int nextId(String name, String field) {
        int max = 0;
        for (JsonElement element : list(name)) {
            max = Math.max(max, intOf(element.getAsJsonObject(), field));
        }
        return max + 1;
    }

    private String newKey() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(clock.millis()));
    }

    private static JsonObject message(String key, String text) {
        JsonObject object = new JsonObject();
        object.addProperty(key, text);
        return object;
    }

    private static JsonObject textValue(String text, int value) {
        JsonObject object = message("text", text);
        object.addProperty("value", value);
        return object;
    }

    private static JsonObject position(double latitude, double longitude) {
        JsonObject object = new JsonObject();
        object.addProperty("latitude", latitude);
        object.addProperty("longitude", longitude);
        return object;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int intOf(JsonObject object, String key) {
        String text = str(object, key).trim();
        try {
            return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Refusal(400, key + " must be a number.");
        }
    }

    private static double dbl(JsonObject object, String key) {
        String text = str(object, key).trim();
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Refusal(400, key + " must be a number.");
        }
    }
}
