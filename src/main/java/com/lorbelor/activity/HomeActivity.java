/*
 * Starts the version check and the restaurant request together, and shows the confirm-order
 * fragment once both have succeeded, whichever answers first. Fragments replace one another in
 * android.R.id.content. Clicks from layouts go to the fragment being shown. Back presses go first
 * to the registered fragment, then to the back stack, then to the activity.
 */
package com.lorbelor.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.lorbelor.R;
import com.lorbelor.api.RequestCode;
import com.lorbelor.customdialog.CustomDialog;
import com.lorbelor.fragments.ConfirmOrderFragment2;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.listener.BackPressHandler;
import com.lorbelor.listener.ClickEvent;
import com.lorbelor.models.CheckVersionModel;
import com.lorbelor.models.RestaurantModel;
import com.lorbelor.utils.Utils;

/**
 * The launcher: fetches the version check and the restaurant's details, then shows the
 * confirm-order screen. It shows fragments, hands them clicks, and gives back presses first to
 * the fragment that registered for them.
 */
public class HomeActivity extends Activity implements BackPressHandler.BackHandlerInterface, DataObserver {
    private BackPressHandler selectedFragment;
    private boolean versionChecked, restaurantLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CheckVersionModel().callCheckVersionApi(this, this);
        new RestaurantModel().getRestaurantData(this, this, true);
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        // The |= keeps an earlier success, so either answer may arrive first.
        versionChecked |= requestCode == RequestCode.CHECKVERSION;
        restaurantLoaded |= requestCode == RequestCode.RESTAURANT;
        // The null check stops a repeated success from replacing a fragment that is already shown.
        if (versionChecked && restaurantLoaded && getFragmentManager().findFragmentById(android.R.id.content) == null) {
            loadFragment(new ConfirmOrderFragment2(), false, false);
        }
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        // Its OK button comes back through onClickEvent, which hides the alert only when the
        // fragment shown is not a ClickEvent.
        CustomDialog.getInstance().showAlert(this, message, false, Utils.getAppKeyValue(this, R.string.ok));
    }

    /** Shows the fragment, keeping the one before it on the back stack and sliding it in when asked. */
    public void loadFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        Fragment shown = getFragmentManager().findFragmentById(android.R.id.content);
        if (shown != null) {
            // The new fragment can reach the one it replaced through getTargetFragment.
            fragment.setTargetFragment(shown, 0);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(android.R.id.content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /** The views' android:onClick: handed to the fragment shown. */
    public void onClickEvent(View view) {
        Fragment fragment = getFragmentManager().findFragmentById(android.R.id.content);
        // A ClickEvent fragment takes every click, btnOk included, and must hide the alert itself.
        if (fragment instanceof ClickEvent) {
            ((ClickEvent) fragment).onClickEvent(view);
        } else if (view.getId() == R.id.btnOk) {
            CustomDialog.getInstance().hide();
        }
    }

    @Override
    public void setSelectedFragment(BackPressHandler backHandledFragment) {
        selectedFragment = backHandledFragment;
    }

    @Override
    public void onBackPressed() {
        // A registered fragment consumes the press by returning true; once it is hidden it is
        // skipped.
        if (selectedFragment != null && selectedFragment.isVisible() && selectedFragment.onBackPressed()) {
            return;
        }
        // Otherwise the top back stack entry is popped; the activity's default back handling runs
        // only when the stack is empty.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
