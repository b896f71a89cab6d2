/*
 * Shows one row per delivery-charge band. Each row holds the covered range, chosen by the type
 * given at construction, plus the band's minimum order amount and its charge, both formatted by
 * Utils.getPrice.
 */
package com.lorbelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;
import com.lorbelor.models.DeliveryChargeModel;
import com.lorbelor.utils.Utils;

import java.util.ArrayList;

/**
 * The location's delivery-charge bands: the miles (or, for type 2, the zipcode) a band covers,
 * its minimum order and its charge.
 */
public class AdpDeliveryChargeInfo extends RecyclerView.Adapter<AdpDeliveryChargeInfo.ViewHolder> {
    private final Context context;
    private final ArrayList<DeliveryChargeModel> arrayCharges;
    /**
     * A value of 2 shows zipcode bands; any other value shows mile ranges.
     */
    private final int type;

    public AdpDeliveryChargeInfo(Context context, ArrayList<DeliveryChargeModel> arrayCharges, int type) {
        this.context = context;
        this.arrayCharges = arrayCharges;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_delivery_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows follow the list's order; nothing is sorted here.
        DeliveryChargeModel band = arrayCharges.get(position);
        // For a band from 0 to 5 miles the range reads "0 - 5"; type 2 shows the zipcode string
        // alone.
        holder.txtMiles.setText(type == 2 ? band.getZipcode() : band.getFrommiles() + " - " + band.getTomiles());
        // The band's fromamount is shown as the order minimum.
        holder.txtMinOrder.setText(Utils.getPrice(band.getFromamount()));
        holder.txtCharge.setText(Utils.getPrice(band.getCharges()));
    }

    @Override
    public int getItemCount() {
        return arrayCharges.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtMiles, txtMinOrder, txtCharge;

        ViewHolder(View view) {
            super(view);
            txtMiles = view.findViewById(R.id.txtMiles);
            txtMinOrder = view.findViewById(R.id.txtMinOrder);
            txtCharge = view.findViewById(R.id.txtCharge);
        }
    }
}
