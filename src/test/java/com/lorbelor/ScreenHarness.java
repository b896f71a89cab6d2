package com.lorbelor;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbelor.activity.HomeActivity;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.models.CustomerDetails;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Sets up what the menu and location screens would leave (a logged-in customer, a location, a
 * cart of two items) and drives the app's views as a person would.
 */
public class ScreenHarness {
    /** Two large pizzas at $10 with extra cheese at $1.50, and one salad at $6: $29 in all. */
    public static final String CART = "[{\"menuItemName\":\"Margherita Pizza\",\"quantity\":2,\"menuitemId\":11,\"selectedIndex\":0,"
            + "\"menuModel\":{\"menuitemId\":11,\"menuItemName\":\"Margherita Pizza\",\"priceList\":[{\"typeid\":1,\"type\":\"Large\",\"price\":10.0,\"isselected\":true,"
            + "\"OptionList\":[{\"sizepid\":5,\"parameterId\":7,\"typeid\":1,\"type\":\"Topping\",\"labelText\":\"Extra cheese\",\"price\":1.5,\"isSelected\":true}]}]}},"
            + "{\"menuItemName\":\"Caesar Salad\",\"quantity\":1,\"menuitemId\":12,\"selectedIndex\":0,"
            + "\"menuModel\":{\"menuitemId\":12,\"menuItemName\":\"Caesar Salad\",\"priceList\":[{\"typeid\":1,\"type\":\"Regular\",\"price\":6.0,\"isselected\":true,\"OptionList\":[]}]}}]";

    /** Logs in as the phone and password given, at that location, with the cart above. */
    public static void prepare(String phone, String password, int locationId) {
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, locationId);
        PrefHelper.getInstance().setString(PrefHelper.KEY_CART, CART);
        CustomerDetails customer = new CustomerDetails();
        customer.setPhone(phone);
        customer.setPassword(password);
        assertEquals("CUSTOMER_LOGIN", ServerRule.call(observer -> customer.loginUser(BaseApplication.getInstance(), observer)));
    }

    /** Starts the app and waits until its screen has all its answers. */
    public static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServerRule.settle();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        ServerRule.settle();
    }

    /** A tap on the row at that position of a list. */
    public static void tapRow(ViewGroup list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View row = list.getChildAt(position);
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        ServerRule.settle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the alert shown last. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.txtMessage);
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
