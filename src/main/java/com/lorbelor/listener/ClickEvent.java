/*
 * Callback that receives the clicked View so click handling can be passed between components.
 */
package com.lorbelor.listener;

import android.view.View;

public interface ClickEvent {
    void onClickEvent(View v);
}
