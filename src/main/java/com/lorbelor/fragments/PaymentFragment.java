/*
 * Shows the payment page in a WebView with the default WebViewClient, so links load inside the
 * view rather than in another app. On back, it hands the order id to whichever of the two
 * confirm-order screens is its target fragment.
 */
package com.lorbelor.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbelor.R;
import com.lorbelor.listener.BackPressHandler;

/**
 * The card payment page that the "paymenturl" argument names. Leaving it by back reports the
 * order's payment as not made, through the confirm-order screen that opened it.
 */
public class PaymentFragment extends BackPressHandler {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_payment, container, false);
        showTitle(view, getString(R.string.str_btn_pay_card));
        WebView webView = view.findViewById(R.id.webPayment);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("paymenturl"));
        return view;
    }

    @Override
    public boolean onBackPressed() {
        String orderId = getArguments().getString("orderId");
        Fragment opener = getTargetFragment();
        // A target of any other type, or none, gets no call; the method returns false in every
        // case.
        if (opener instanceof ConfirmOrderFragment2) {
            ((ConfirmOrderFragment2) opener).callPaymentStatusUpdateAPI(orderId);
        } else if (opener instanceof ConfirmOrderFragmentB4X) {
            ((ConfirmOrderFragmentB4X) opener).callPaymentStatusUpdateAPI(orderId);
        }
        return false;
    }
}
