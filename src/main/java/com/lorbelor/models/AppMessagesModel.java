/*
 * Fetches message texts from the getAppMessages endpoint and merges them, key to text, into the
 * shared BaseApplication.msgHashMap, which is persisted in preferences under KEY_APP_MESSAGES. The
 * API callback turns the reply into a list and hands it to setAppMessagesModels. That method
 * merges, writes, reloads and rewrites the map. It stores entries in the map rather than in the
 * static list field.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.BaseApplication;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class AppMessagesModel implements Serializable {
    /**
     * Replaced by a new empty list whenever an instance is constructed; getAppMessagesModels
     * returns that list.
     */
    private static ArrayList<AppMessagesModel> appMessagesModels;
    private int id;
    private String keyValue;
    private String msgValue;

    public AppMessagesModel() {
        id = 0;
        keyValue = "";
        msgValue = "";
        appMessagesModels = new ArrayList<>();
    }

    public static ArrayList<AppMessagesModel> getAppMessagesModels() {
        return appMessagesModels;
    }

    public static void setAppMessagesModels(ArrayList<AppMessagesModel> appMessageModels) {

        try {
            // Null or empty input skips the merge and the first write, so the block below just
            // reloads what was stored before.
            if (appMessageModels != null && appMessageModels.size() > 0) {
                for (int i = 0; i < appMessageModels.size(); i++) {
                    // On duplicate keys the later entry wins: [a→x, a→y] leaves a mapped to y.
                    // Keys absent from the reply keep their old text.
                    BaseApplication.msgHashMap.put(appMessageModels.get(i).getKeyValue(), appMessageModels.get(i).getMsgValue());
                }
              // Written before the reload so that the fromJson below reads the merged map.
              PrefHelper.getInstance().setString(PrefHelper.KEY_APP_MESSAGES, BaseApplication.msgHashMap);
            }
            // Round-trips the map through preferences; with nothing stored it is an empty map.
            String strValue = PrefHelper.getInstance().getString(PrefHelper.KEY_APP_MESSAGES, "{}");
            BaseApplication.msgHashMap = RestClient.gson.fromJson(strValue, new TypeToken<HashMap<String, String>>() {
            }.getType());

            // Stores the map as JSON, which the fromJson above reads on the next call.
            PrefHelper.getInstance().setString(PrefHelper.KEY_APP_MESSAGES, BaseApplication.msgHashMap);
        } catch (IOException e) {
            // On an IOException from preferences, the map last assigned to
            // BaseApplication.msgHashMap stays in place.
            e.printStackTrace();
        }

    }

    public void getAppMessagesAPI(Context context, final DataObserver dataObserver, boolean isShowLoader) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", String.valueOf(19));

            RestClient.getInstance().post(context, "getAppMessages", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // A null reply yields an empty list, which leaves the stored messages
                    // unchanged.
                    ArrayList<AppMessagesModel> list = new ArrayList<>();
                    if (object != null) {
                        // Unchecked cast: every element must be an AppMessagesModel, or reading
                        // the entries in setAppMessagesModels throws ClassCastException.
                        list.addAll((Collection<? extends AppMessagesModel>) object);
                    }
                    setAppMessagesModels(list);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMsg, int statusCode, RequestCode requestCode) {
                    dataObserver.OnFailure(errorMsg, requestCode);
                }
            }, RequestCode.APP_MESSAGES, Boolean.TRUE, RequestType.POST, isShowLoader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getMsgValue() {
        return msgValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setMsgValue(String msgValue) {
        this.msgValue = msgValue;
    }
}
