/*
 * Gathers static helpers for money text, dates, stored objects, the device and the keyboard, plus
 * a few instance ones reached through the single eager instance. Customer updates follow one
 * pattern: read the stored customer, change it and save it back, doing nothing when no customer is
 * stored. Number and date text use fixed US or English locales, so digits and separators don't
 * follow the device language.
 */
package com.lorbelor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorbelor.BaseApplication;
import com.lorbelor.models.CustomerDetails;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shared helpers: prices, dates, the app's messages, the device, the stored customer.
 */
public class Utils {
    private static final Utils instance = new Utils();

    public static Utils getInstance() {
        return instance;
    }

    /** A price as the app shows it, e.g. 2.7 gives "$2.70". */
    public static String getPrice(float price) {
        return "$" + uptoTwoDigits(price);
    }

    public static String uptoTwoDigits(float value) {
        // Always two decimals with a dot in every locale: 12 gives "12.00" and -3.5 gives "-3.50",
        // so getPrice gives "$-3.50".
        return String.format(Locale.US, "%.2f", value);
    }

    /** The server's message for the string's name, else the string itself. */
    public static String getAppKeyValue(Context context, int stringId) {
        String name = context.getResources().getResourceEntryName(stringId);
        // A missing map, or a name without an entry, falls back to the string resource. The key is
        // the resource's entry name, e.g. "view_order" for R.string.view_order.
        String message = BaseApplication.msgHashMap == null ? null : BaseApplication.msgHashMap.get(name);
        return message != null ? message : context.getString(stringId);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public static String getNextDate() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a year gives
        // the first of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    /** The time that the text gives in that format, in milliseconds; 0 when it does not parse. */
    public static long getTimeinMillis(String format, String time) {
        try {
            // Parsed in the device's time zone, and a time-only pattern lands on the epoch's first
            // day: in UTC, "01:30" with "HH:mm" gives 5,400,000, while "00:00" gives 0, the same
            // as a failure. A bad pattern throws IllegalArgumentException, which is not caught.
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The date text in another format; empty when it does not parse. */
    public static String getRequiredDateFormat(String fromFormat, String toFormat, String date) {
        try {
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static String objectToString(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line, and stringToObject must decode with the same
            // flag. A member that isn't serializable surfaces as IllegalStateException.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The object that objectToString wrote; null for an empty string. */
    public static Object stringToObject(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Text from another class version fails with IllegalStateException. Text that isn't
            // Base64 makes decode throw IllegalArgumentException, which passes through.
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored customer has now ordered. */
    public static void updateIsNewCustomer() {
        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        if (customerDetails != null) {
            customerDetails.setNewCustomer(false);
            CustomerDetails.saveLoginUserCredentials(customerDetails);
        }
    }

    /** Adds the points to the stored customer's balance, or takes them off. */
    public void updateCustomerRewardPoints(boolean isAdd, int points) {
        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        if (customerDetails != null) {
            // No floor at zero: 30 points less 50 leaves -20.
            customerDetails.setTotalRewardPoints(customerDetails.getTotalRewardPoints() + (isAdd ? points : -points));
            CustomerDetails.saveLoginUserCredentials(customerDetails);
        }
    }

    public String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo() {
        BaseApplication application = BaseApplication.getInstance();
        try {
            // Looks up the app's own package, so the not-found branch serves only as a fallback.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The maker and model when asked for the name, else the model alone. */
    public String getDeviceModel(boolean withManufacturer) {
        return withManufacturer ? Build.MANUFACTURER + " " + Build.MODEL : Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A touch on any view of the tree but a text field hides the keyboard. */
    public void setupOutSideTouchHideKeyboard(View view) {
        if (!(view instanceof EditText)) {
            // Replaces any touch listener the view already had.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false lets the view's own touch handling, such as clicks, go on.
                    return false;
                }
            });
        }
        // Walks the whole tree once; views added later get no listener, so call this after the
        // layout is complete.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupOutSideTouchHideKeyboard(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT lets the system decline, and the field needs focus for the call to act.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
