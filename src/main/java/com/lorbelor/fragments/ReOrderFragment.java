/*
 * Shows a header title and the order number from its arguments in frag_reorder.
 */
package com.lorbelor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbelor.R;

/**
 * The order that the "orderId" argument names.
 */
public class ReOrderFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_reorder, container, false);
        // Read as an int, so a missing key gives 0, which then appears as the order number.
        int orderId = getArguments().getInt("orderId");
        showTitle(view, getString(R.string.view_order));
        ((TextView) view.findViewById(R.id.txtOrderId)).setText(getString(R.string.order_number, orderId));
        return view;
    }
}
