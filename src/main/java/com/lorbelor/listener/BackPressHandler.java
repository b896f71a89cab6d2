/*
 * Base fragment that binds itself to its hosting activity. onCreate requires the activity to
 * implement BackHandlerInterface, and each onStart registers this fragment with it, so the last
 * fragment to start is the one the host holds.
 */
package com.lorbelor.listener;

import android.os.Bundle;

import com.lorbelor.fragments.BaseFragment;

public abstract class BackPressHandler extends BaseFragment {

    /**
     * Set in onCreate, which always runs before onStart dereferences it.
     */
    protected BackHandlerInterface handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof BackHandlerInterface)) {
            throw new ClassCastException("Hosting activity must implement BackHandlerInterface");
        } else {
            handler = (BackHandlerInterface) getActivity();
        }
    }

    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        handler.setSelectedFragment(this);
    }

    public interface BackHandlerInterface {
        void setSelectedFragment(BackPressHandler backHandledFragment);
    }

}
