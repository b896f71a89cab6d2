/*
 * Posts an order body built by the caller to the addOrders endpoint and keeps the reply, an
 * AddOrderModel, in the static addOrderModel for getAddOrderModel to return. The reply carries
 * order id, order number, card count, total, date, payment URL and message, all as strings.
 * Success and failure both reach the caller through DataObserver.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.R;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class AddOrderModel implements Serializable {
    /**
     * Shared result of the last successful callAddOrderAPI; null until then, and not cleared when
     * a later call fails.
     */
    public static AddOrderModel addOrderModel;
    private String orderId;
    private String cardCount;
    private String orderNo;
    private String totalamount;
    private String orderdate;
    private String paymenturl;
    private String message;

    /**
     * Empty-string defaults mean a fresh instance never returns null from any getter.
     */
    public AddOrderModel() {
        orderId = "";
        cardCount = "";
        orderNo = "";
        totalamount = "";
        orderdate = "";
        paymenturl = "";
        message = "";
    }

    public static AddOrderModel getAddOrderModel() {
        return addOrderModel;
    }

    public static void setAddOrderModel(AddOrderModel addOrderModel) {
        AddOrderModel.addOrderModel = addOrderModel;
    }

    /**
     * The caller builds the whole request body; this method only posts it. An order that could
     * not be built (null) is not sent but reported as failed.
     */
    public void callAddOrderAPI(Context context, final DataObserver dataObserver, JSONObject jsonObject) {
        if (jsonObject == null) {
            // The failure is delivered at once on the calling thread, before any network work, and
            // with the same RequestCode as a server failure, so one observer branch handles both
            // cases.
            dataObserver.OnFailure(context.getString(R.string.order_not_built), RequestCode.ADD_ORDER);
            return;
        }
        try {
            RestClient.getInstance().post(context, "addOrders", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // The cast requires RestClient to deliver an AddOrderModel for
                    // RequestCode.ADD_ORDER; any other type throws before OnSuccess runs.
                    setAddOrderModel((AddOrderModel) object);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMsg, int statusCode, RequestCode requestCode) {
                    dataObserver.OnFailure(errorMsg, requestCode);
                }
            }, RequestCode.ADD_ORDER, Boolean.TRUE, RequestType.POST, true);
        } catch (Exception e) {
            // Exceptions thrown while starting the post are printed, and the observer is not told.
            e.printStackTrace();
        }
    }

    public String getCardCount() {
        return cardCount;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getPaymenturl() {
        return paymenturl;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public void setPaymenturl(String paymenturl) {
        this.paymenturl = paymenturl;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }
}
