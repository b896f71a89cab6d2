/*
 * Asks the server for the current time and keeps the result in two static places: the whole reply
 * model, and its datetime string in currentTime. callGetCurrentTime posts the customer id (0 when
 * logged out), the fixed restaurant id and the stored location id. On success it stores the reply,
 * derives currentTime and then calls OnSuccess; on error it calls OnFailure.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class GetCurrentTimeModel implements Serializable
{
    private String datetime = "";
    private static GetCurrentTimeModel currentTimeModel;
    /**
     * Public and static, and written only in the success callback; it is null until the first
     * success.
     */
    public static String currentTime;

    public static GetCurrentTimeModel getCurrentTimeModel() {
        return currentTimeModel;
    }

    public static void setCurrentTimeModel(GetCurrentTimeModel currentTimeModel) {
        GetCurrentTimeModel.currentTimeModel = currentTimeModel;
    }

    public String getDatetime()
    {
        return datetime;
    }

    public void setDatetime(String datetime)
    {
        this.datetime = datetime;
    }

    public void callGetCurrentTime(Context context,final DataObserver dataObserver)
    {
        try
        {
            JSONObject obj = new JSONObject();
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if(customerDetails != null)
            {
                obj.put("customerId",customerDetails.getCustomerId());
            }
            else
            {
                obj.put("customerId", 0);
            }
            obj.put("restaurantId",19);
            obj.put("locationId", PrefHelper.getInstance()
                    .getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));

            RestClient.getInstance().post(context, "getCurrentTime", obj,
                    new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object object)
                        {
                            // When the reply is null, currentTime falls back to the datetime of
                            // the instance that made the call. That value is empty unless
                            // setDatetime was called on that instance first.
                            setCurrentTimeModel((GetCurrentTimeModel) object);
                            // take the time from the received model
                            currentTime = getCurrentTimeModel() != null
                                    ? getCurrentTimeModel().getDatetime() : getDatetime();
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.GET_CURRENT_TIME, true, RequestType.POST, true);

        }
        catch(Exception e)
        {
            // Failures while building or posting are only printed, and the observer is not
            // notified.
            e.printStackTrace();
        }
    }
}
