/*
 * Fetches driving directions from the device's stored position to the selected restaurant location
 * and keeps the parsed routes in a static list. callStepApi finds the destination by matching each
 * LocationModel against the stored app location id, fills both ends into a directions URL, and
 * issues a GET through RestClient. On success the reply is copied into a new list and stored via
 * setArraySteps, and only then is the observer told.
 */
package com.lorbelor.models;

import android.app.Activity;

import com.lorbelor.BaseConstants;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <h1>RoutesModel</h1>
 * <p>
 * RoutesModel is containing Routes model data ,LegsModel.
 *
 */
public class RoutesModel implements Serializable {

    /**
     * Each route's legs; starts as an empty list, not null.
     */
    private ArrayList<LegsModel> legs = new ArrayList<>();
    /*---Initialize variable----*/
    private static ArrayList<RoutesModel> arraySteps;

    public static ArrayList<RoutesModel> getArraySteps() {
        return arraySteps;
    }

    public static void setArraySteps(ArrayList<RoutesModel> arraySteps) {
        RoutesModel.arraySteps = arraySteps;
    }

    /*
    * ------------------------------     Routes Model API Parsing         ----------------------------
    * */
    public void callStepApi(Activity mActivity, final DataObserver observer) {
        // With no stored position each part defaults to a single space, which still ends up in the
        // URL.
        String currentLat = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LAT," ");
        String currentLong = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONG," ");
        String source = currentLat + BaseConstants.COMMA + currentLong;
        String destination = "";
        ArrayList<LocationModel>list=new ArrayList<>();
        list.addAll((Collection<LocationModel>) LocationModel.getLocationModel());
        if (!list.isEmpty()) {
            // Every location is checked and the loop never breaks, so if several share the stored
            // id the last one wins; with no match destination stays empty.
            for (LocationModel model : list) {
                if (model.getLocationId() == PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID,0)) {

                    String latitude = String.valueOf(model.getLatitude());
                    String longitude = String.valueOf(model.getLongitude());
                    destination = latitude + BaseConstants.COMMA + longitude;
                }
            }
        }

        // %d1 and %d2 are plain placeholders replaced by text, not format specifiers; the source
        // and destination strings are substituted exactly as built above.
        String url = (BaseConstants.DIRECTIONS_URL + "directions/json?origin=%d1&destination=%d2&sensor=false&units=metric&mode=driving")
                .replace("%d1", source).replace("%d2", destination);

        // Turns the back-end's Authorization header off for this request; RestClient sets the
        // flag back once it has read it.
        BaseConstants.Authorization = false;
        // The body is null and RequestType.GET is passed, although the client method is named
        // post.
        RestClient.getInstance().post(mActivity, url, null,
                new RequestListener() {

                    @Override
                    public void onRequestComplete(RequestCode requestCode, Object response) {

                        ArrayList<RoutesModel> routesList = new ArrayList<>();
                        routesList.addAll((Collection<RoutesModel>) response);

                        setArraySteps(routesList);
                        observer.OnSuccess(requestCode);

                    }

                    @Override
                    public void onRequestError(String errorMsg, int failCode, RequestCode requestCode) {
                        observer.OnFailure(errorMsg,requestCode);
                    }
                }, RequestCode.STEP, true, RequestType.GET, true);
    }

    public ArrayList<LegsModel> getLegs() {
        return legs;
    }

    public void setLegs(ArrayList<LegsModel> legs) {
        this.legs = legs;
    }
}
