/*
 * Sends a delete-favourite request for one menu item and keeps the reply in a shared static slot.
 * callDeleteFavAPI builds a JSON body from the logged-in customer and the item id, and posts it
 * through the RestClient singleton. On success it stores the response object through
 * setDeleteFavouriteModel before calling the observer's OnSuccess, so the observer can read
 * getDeleteFavouriteModel() at once. On error it only passes the message on to OnFailure.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * DeleteFavouriteModel: get delete Favourite detail and call API
 * @see Serializable
 */

public class DeleteFavouriteModel implements Serializable
{
    private String                         message                   = "";
    /**
     * Shared by every caller and replaced on each successful response; it is null until the first
     * success.
     */
    public static DeleteFavouriteModel     deleteFavouriteModel;

    public static DeleteFavouriteModel getDeleteFavouriteModel() {
        return deleteFavouriteModel;
    }

    public static void setDeleteFavouriteModel(DeleteFavouriteModel deleteFavouriteModel) {
        DeleteFavouriteModel.deleteFavouriteModel = deleteFavouriteModel;
    }

//    CustomerId, MenuItemId, Restaurantid

    public void callDeleteFavAPI(Context context, final DataObserver
            dataObserver, int itemId)
    {
        try
        {
            JSONObject obj = new JSONObject();
            // The restaurant id is the fixed value 19 here; it is not read from preferences or
            // from the logged-in user.
            obj.put("restaurantId", 19);
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            // With no logged-in user the request still goes out, with customerId 0.
            if(customerDetails != null)
            {
                obj.put("customerId", customerDetails.getCustomerId());
            }
            else
            {
                obj.put("customerId", 0);
            }
            obj.put("menuitemId",itemId);


            RestClient.getInstance().post(context, "DeleteFavorite", obj,
                    new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode,
                                                      Object object)
                        {
                            // The reply is stored before OnSuccess, so the observer sees the new
                            // value. A response of another type throws ClassCastException inside
                            // this callback, before the observer is called.
                            DeleteFavouriteModel
                                    .setDeleteFavouriteModel((DeleteFavouriteModel) object);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.DELETE_FAVOURITE, true,
                    RequestType.POST, true);
        }
        catch(Exception e)
        {
            // Any exception while building or posting the body is only printed, and the observer
            // then gets neither OnSuccess nor OnFailure.
            e.printStackTrace();
        }
    }

    public String getMessage()
    {
        return message;
    }


    public void setMessage(String message)
    {
        this.message = message;
    }


}
