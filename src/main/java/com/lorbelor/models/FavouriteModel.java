/*
 * Loads the current customer's favourite menu items and keeps them in a shared static list.
 * callGetFavouritesAPI posts the restaurant id, the customer id (0 when logged out) and the stored
 * location id. On success the response is treated as a collection of FavouriteModel, copied into a
 * new ArrayList, and published through setArrayFavourite before the observer's OnSuccess runs.
 * Each instance holds one entry's menu item id, customer id, sort order, creation date, name and
 * description.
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
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

/**
 * FavouriteModel: get favourite detail and call API
 * @see Serializable
 */

public class FavouriteModel implements Serializable
{
    private int                         menuitemid            = 0;
    private int                         customerid            = 0;
    private int                         sortorder             = 0;
    /**
     * Held as text; it is not parsed into a date.
     */
    private String                      creationdate          = "";
    private String                      menuItemName          = "";
    private String                      description           = "";
    /**
     * Replaced as a whole on each successful call; readers get null before the first success.
     */
    public static ArrayList<FavouriteModel> arrayFavourite;

    public static ArrayList<FavouriteModel> getArrayFavourite() {
        return arrayFavourite;
    }

    public static void setArrayFavourite(ArrayList<FavouriteModel> arrayFavourite) {
        FavouriteModel.arrayFavourite = arrayFavourite;
    }

    public String getCreationdate()
    {
        return creationdate;
    }

    public int getCustomerid()
    {
        return customerid;
    }

    public String getDescription()
    {
        return description;
    }

    public String getMenuItemName()
    {
        return menuItemName;
    }

    public int getMenuitemid()
    {
        return menuitemid;
    }

    public int getSortorder()
    {
        return sortorder;
    }

    public void setCreationdate(String creationdate)
    {
        this.creationdate = creationdate;
    }

    public void setCustomerid(int customerid)
    {
        this.customerid = customerid;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setMenuItemName(String menuItemName)
    {
        this.menuItemName = menuItemName;
    }

    public void setMenuitemid(int menuitemid)
    {
        this.menuitemid = menuitemid;
    }

    public void setSortorder(int sortorder)
    {
        this.sortorder = sortorder;
    }


    public void callGetFavouritesAPI(Context context, final DataObserver dataObserver)
    {
        try
        {
            JSONObject obj = new JSONObject();
            // The same fixed 19 that the other request bodies here use, except GalleryModel's.
            obj.put("restaurantId", 19);
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if(customerDetails != null)
            {
                obj.put("customerId", customerDetails.getCustomerId());
            }
            else
            {
                obj.put("customerId", 0);
            }
            obj.put("locationId", PrefHelper.getInstance()
                    .getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));


            RestClient.getInstance().post(context, "getMenuItemFavorite_Version1", obj,
                    new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode,
                                                      Object object)
                        {
                            // Copying into a new list keeps the stored list apart from the
                            // collection the client returned, so adding or removing items in one
                            // does not show in the other. A null response makes addAll throw
                            // NullPointerException.
                            ArrayList<FavouriteModel> listFavourite=new ArrayList<>();
                            // The cast is not checked here. A response that is not a Collection
                            // throws ClassCastException, while elements of the wrong type fail
                            // only when they are later read as FavouriteModel.
                            listFavourite.addAll((Collection<FavouriteModel>) object);

                            setArrayFavourite(listFavourite);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.GET_FAVOURITE, true,
                    RequestType.POST, true);
        }
        catch(Exception e)
        {
            // Errors while building or posting are printed, and the observer hears nothing.
            e.printStackTrace();
        }
    }
}
