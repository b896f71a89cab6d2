/*
 * Callback pair through which model API calls report their outcome, tagged by RequestCode.
 */
package com.lorbelor.interfaces;

import com.lorbelor.api.RequestCode;

public interface DataObserver {
    void OnSuccess(RequestCode requestCode);

    void OnFailure(String message, RequestCode requestCode);
}
