/*
 * Asks the back end for the reservation times of one weekday and keeps the reply in a static
 * field. callReserveTimeTableApi turns a day-month-year string into a weekday index and posts it
 * with the fixed restaurant id and the stored location id. On success it stores the raw reply
 * through setReserveTableDetails before calling observer.OnSuccess. The reply is kept as a plain
 * Object, so readers must cast it to whatever RestClient produced for this request.
 */
package com.lorbelor.models;

import android.content.Context;
import android.util.Log;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;
import java.util.Calendar;

import org.json.JSONObject;

public class ReserveTimeTableModel implements Serializable {

    /**
     * Untyped holder for the latest time-table reply; null until a request succeeds.
     */
    public static  Object reserveTableModel;
    private String weekname = "";
    private int weekdays = 0;

    public static Object getReserveTableModel() {
        return reserveTableModel;
    }

    public static void setReserveTableDetails(Object reserveTableModell) {
        reserveTableModel = reserveTableModell;
    }

    public int getMaxpersonlimit() {
        return maxpersonlimit;
    }

    public void setMaxpersonlimit(int maxpersonlimit) {
        this.maxpersonlimit = maxpersonlimit;
    }

    private int maxpersonlimit = 0;
    private String bookingtime = "";

    public String getWeekname() {
        return weekname;
    }

    public int getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(int weekdays) {
        this.weekdays = weekdays;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }

    /*
     * ------------------------------     ReserveTimeTable API Parsing        ----------------------------
     * */

    public void callReserveTimeTableApi(Context mContext, final DataObserver observer,String reserveTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 19);
            jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID,0));

            int mChoosenDay;

            // reserveTime is expected as day-month-year
            String[] separated = reserveTime.split("-");


            // Fewer than three dash-separated parts throw ArrayIndexOutOfBoundsException, and
            // non-numeric parts throw NumberFormatException. Both end in the catch below with no
            // observer callback.
            String dayString = separated[0];

            String monthString = separated[1];
            String yearString = separated[2];

            // Starts from the current moment; only the date fields are replaced, which is all
            // DAY_OF_WEEK needs.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DATE, Integer.parseInt(dayString));
            // Calendar months count from 0, so an input month of 3 becomes 2.
            cal.set(Calendar.MONTH,  Integer.parseInt(monthString) - 1);
            cal.set(Calendar.YEAR, Integer.parseInt(yearString));


            // Map the calendar weekday to the server's index, Monday being 0
            switch (cal.get(Calendar.DAY_OF_WEEK)){
                // Calendar numbers Sunday 1 through Saturday 7. Traced: Sunday (1) gives 6,
                // Tuesday (3) gives 1, Saturday (7) gives 5, and Monday (2) has no case and falls
                // to the default 0.
                case 1 :
                    mChoosenDay = 6;
                    break;
                case 3 :
                    mChoosenDay = 1;
                    break;
                case 4 :
                    mChoosenDay = 2;
                    break;
                case 5 :
                    mChoosenDay = 3;
                    break;
                case 6 :
                    mChoosenDay = 4;
                    break;
                case 7 :
                    mChoosenDay = 5;
                    break;
                default:
                    mChoosenDay = 0;
                    break;
            }

            // Only the weekday index is sent, not the date itself.
            jsonObject.put("weekdays", mChoosenDay);
            Log.i("DAY : ",  "DAY : "+mChoosenDay);

            RestClient.getInstance().post(mContext, "getTableReservationTimeOfRestaurant_Version1", jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            // The reply is stored before OnSuccess so the observer can read it
                            // through getReserveTableModel.
                            setReserveTableDetails(response);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMsg, int failCode, RequestCode requestCode) {
                            observer.OnFailure(errorMsg,requestCode);
                        }
                    }, RequestCode.TABLERESERVE, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBookingtime() {
        return bookingtime;
    }

    public void setBookingtime(String bookingtime) {
        this.bookingtime = bookingtime;
    }
}
