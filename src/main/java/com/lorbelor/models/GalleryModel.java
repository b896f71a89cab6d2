/*
 * Loads the image gallery of the current restaurant and keeps the entries in a private static
 * list. getImageList reads the restaurant id from RestaurantModel's stored model and posts it as a
 * string. On success it passes the raw response to setListGallery, which copies it into a new list
 * of GalleryModel before the observer's OnSuccess runs. Each GalleryModel holds a gallery id,
 * title, image URL and sub-restaurant id.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryModel
{
    private int                     galleryId           = 0;
    private String                  title               = "";
    private String                  imageurl            = "";
    private int                     subrestaurantId     = 0;
    private static ArrayList<GalleryModel>  listGallery;

    public static ArrayList<GalleryModel> getListGallery() {
        return listGallery;
    }

    /**
     * Takes a raw Object, so the cast is unchecked. A response that is not a Collection throws
     * ClassCastException, and null throws NullPointerException from addAll. Each call swaps in a
     * brand-new list rather than adding to the old one.
     */
    public static void setListGallery(Object object) {
        listGallery = new ArrayList<>();
        listGallery.addAll((Collection<GalleryModel>) object);

    }

    public int getGalleryId()
    {
        return galleryId;
    }

    public String getImageurl()
    {
        return imageurl;
    }

    public int getSubrestaurantId()
    {
        return subrestaurantId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setGalleryId(int galleryId)
    {
        this.galleryId = galleryId;
    }

    public void setImageurl(String imageurl)
    {
        this.imageurl = imageurl;
    }

    public void setSubrestaurantId(int subrestaurantId)
    {
        this.subrestaurantId = subrestaurantId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void getImageList(Context context,final DataObserver dataObserver)
    {
        try
        {
            RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
            JSONObject obj = new JSONObject();
            // Unlike the fixed id in the other bodies, this id is read at call time.
            // RestaurantModel.getRestaurantModel() must already hold a model; if it does not,
            // getRestaurantId() throws NullPointerException, which the JSONException catch below
            // does not handle.
            obj.put("restaurantId", String.valueOf(restaurantModel
                    .getRestaurantId()));

            RestClient.getInstance().post(context, "getGalleryOfRestaurant", obj,
                    new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object object)
                        {
                            setListGallery(object);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.GALLEY, true, RequestType.POST, true);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
}
