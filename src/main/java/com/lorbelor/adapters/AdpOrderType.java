/*
 * Lists order types as rows; the selected one gets the selected state and the lay_round
 * background. refreshType moves the selection by rewriting every model's flag and then redrawing
 * all rows.
 */
package com.lorbelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;
import com.lorbelor.models.OrderTypeModel;

import java.util.ArrayList;

/**
 * The order types the screen offers, the selected one marked.
 */
public class AdpOrderType extends RecyclerView.Adapter<AdpOrderType.ViewHolder> {
    private final Context context;
    /**
     * The models are shared with the caller; refreshType changes their selected flags in place.
     */
    private final ArrayList<OrderTypeModel> arrayOrderType;

    public AdpOrderType(Context context, ArrayList<OrderTypeModel> arrayOrderType) {
        this.context = context;
        this.arrayOrderType = arrayOrderType;
    }

    /** Marks the type at that position as the only one selected. */
    public void refreshType(int position) {
        // Exactly the type at position ends up selected; a position outside the list, such as -1,
        // clears every selection.
        for (int i = 0; i < arrayOrderType.size(); i++) {
            arrayOrderType.get(i).setSelected(i == position);
        }
        // Every row is rebound, since any of them may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_order_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderTypeModel orderTypeModel = arrayOrderType.get(position);
        holder.txtOrderType.setText(orderTypeModel.getTypeName());
        // The selected state and the background both come from the same model flag, so the two
        // match.
        holder.txtOrderType.setSelected(orderTypeModel.isSelected());
        holder.txtOrderType.setBackgroundResource(orderTypeModel.isSelected() ? R.drawable.lay_round : R.drawable.lay_round_unselect);
    }

    @Override
    public int getItemCount() {
        return arrayOrderType.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtOrderType;

        ViewHolder(View view) {
            super(view);
            txtOrderType = view.findViewById(R.id.txtOrderType);
        }
    }
}
