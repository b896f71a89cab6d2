/*
 * Binds each customer address to a row reading "address1, city zipcode" and highlights the row at
 * selectedIndex. A click handler can read the position tagged on layItemAddressClick and the
 * AddressListModel tagged on imgDelete. editAddress switches the mode, and refreshList replaces
 * both the list and the selection; each redraws every row.
 */
package com.lorbelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;
import com.lorbelor.models.AddressListModel;

import java.util.ArrayList;

/**
 * The customer's addresses to deliver to. In mode 0 a row's layItemAddressClick (tagged with its
 * position) selects it; in mode 1 each row also shows imgDelete, tagged with its address.
 */
public class AdpSelectAddress extends RecyclerView.Adapter<AdpSelectAddress.ViewHolder> {
    private final Context context;
    private ArrayList<AddressListModel> arrayAddress;
    /**
     * Any value other than 1 hides the delete icon.
     */
    private int mode;
    /**
     * Index of the highlighted row; a value outside the list, such as -1, highlights none.
     */
    private int selectedIndex;

    public AdpSelectAddress(Context context, ArrayList<AddressListModel> arrayAddress, int mode, int selectedIndex) {
        this.context = context;
        this.arrayAddress = arrayAddress;
        this.mode = mode;
        this.selectedIndex = selectedIndex;
    }

    public void editAddress(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setRefreshList(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void refreshList(ArrayList<AddressListModel> arrayAddress, int selectedIndex) {
        this.arrayAddress = arrayAddress;
        // The new list is set before redrawing, so the rows bind against it.
        setRefreshList(selectedIndex);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_select_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressListModel address = arrayAddress.get(position);
        // Null parts print as "null" through string concatenation.
        holder.txtAddress.setText(address.getAddress1() + ", " + address.getCity() + " " + address.getZipcode());
        // The tag is the Integer adapter position at bind time.
        holder.layItemAddressClick.setTag(position);
        holder.layItemAddressClick.setSelected(position == selectedIndex);
        holder.layItemAddressClick.setBackgroundResource(position == selectedIndex ? R.drawable.lay_round : R.drawable.lay_round_unselect);
        // The delete tag carries the model itself, not its position.
        holder.imgDelete.setTag(address);
        holder.imgDelete.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list, as refreshList may set, shows no rows.
        return arrayAddress == null ? 0 : arrayAddress.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View layItemAddressClick;
        final TextView txtAddress;
        final ImageView imgDelete;

        ViewHolder(View view) {
            super(view);
            layItemAddressClick = view.findViewById(R.id.layItemAddressClick);
            txtAddress = view.findViewById(R.id.txtAddress);
            imgDelete = view.findViewById(R.id.imgDelete);
        }
    }
}
