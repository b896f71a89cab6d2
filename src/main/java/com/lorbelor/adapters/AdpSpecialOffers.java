/*
 * Lists special offers with their title and description. The row at selectedIndex gets the
 * selected state and the lay_round background; refreshList moves that mark and redraws every row.
 */
package com.lorbelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;
import com.lorbelor.models.SpecialOfferDetail;

import java.util.ArrayList;

/**
 * The special offers the order reaches, the chosen one marked.
 */
public class AdpSpecialOffers extends RecyclerView.Adapter<AdpSpecialOffers.ViewHolder> {
    private final Context context;
    /**
     * Fixed at construction; refreshList changes only the selection.
     */
    private final ArrayList<SpecialOfferDetail> arrayOffers;
    /**
     * Position of the chosen offer; a value outside the list, such as -1, marks none.
     */
    private int selectedIndex;

    public AdpSpecialOffers(Context context, ArrayList<SpecialOfferDetail> arrayOffers, int selectedIndex) {
        this.context = context;
        this.arrayOffers = arrayOffers;
        this.selectedIndex = selectedIndex;
    }

    /**
     * The adapter sets no selection itself; the index comes only from the constructor and from
     * this call.
     */
    public void refreshList(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_special_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialOfferDetail offer = arrayOffers.get(position);
        holder.txtSpecialOffer.setText(offer.getTitle());
        holder.txtSpecialDesc.setText(offer.getDescription());
        // The whole row view carries the selection, not only its text.
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setBackgroundResource(position == selectedIndex ? R.drawable.lay_round : R.drawable.lay_round_unselect);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of an exception.
        return arrayOffers == null ? 0 : arrayOffers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtSpecialOffer, txtSpecialDesc;

        ViewHolder(View view) {
            super(view);
            txtSpecialOffer = view.findViewById(R.id.txtSpecialOffer);
            txtSpecialDesc = view.findViewById(R.id.txtSpecialDesc);
        }
    }
}
