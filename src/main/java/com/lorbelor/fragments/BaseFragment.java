package com.lorbelor.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorbelor.R;
import com.lorbelor.activity.HomeActivity;
import com.lorbelor.listener.ClickEvent;

/**
 * What every screen shares: the activity that shows it, the header's title and its back
 * buttons. Clicks reach the screen through ClickEvent.
 */
public abstract class BaseFragment extends Fragment implements ClickEvent {
    protected HomeActivity myHomeActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        myHomeActivity = (HomeActivity) context;
    }

    /** The header's back and cart buttons go back; a screen with more to click overrides this. */
    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.layBack || view.getId() == R.id.imgCart) {
            myHomeActivity.onBackPressed();
        }
    }

    /** Sets the header's title in the screen's view. */
    public void showTitle(View view, String title) {
        ((TextView) view.findViewById(R.id.txtTitle)).setText(title);
    }
}
