/*
 * Binds each cart entry to a row. A redeemed offer shows its points per unit and its points times
 * the quantity. An ordinary item takes the price entry at its selected index, adds the price of
 * every selected option and lists those options under the item's name.
 */
package com.lorbelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.R;
import com.lorbelor.models.CartModel;
import com.lorbelor.models.MenuOptionListModel;
import com.lorbelor.models.MenuPriceListModel;
import com.lorbelor.utils.Utils;

import java.util.ArrayList;

/**
 * The cart's rows on the confirm-order screen: item, unit price with its selected options,
 * quantity and line total. A redeemed offer shows its points instead of a price.
 */
public class AdpCartMenuConfirmOrder extends RecyclerView.Adapter<AdpCartMenuConfirmOrder.ViewHolder> {
    private final Context context;
    private final ArrayList<CartModel> arrayCart;

    public AdpCartMenuConfirmOrder(Context context, ArrayList<CartModel> arrayCart) {
        this.context = context;
        this.arrayCart = arrayCart;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cart_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartModel cartModel = arrayCart.get(position);
        holder.txtQty.setText(String.valueOf(cartModel.getQuantity()));
        // Redeemed entries are read from the cart model itself; their menu model and price list
        // are never touched.
        if (cartModel.isRedeemOffer()) {
            holder.txtItemName.setText(cartModel.getMenuItemName());
            holder.txtPrice.setText(String.valueOf(cartModel.getRedeemPoints()));
            holder.txtTotal.setText(String.valueOf(cartModel.getRedeemPoints() * cartModel.getQuantity()));
            return;
        }
        // selectedIndex must be a valid index into the item's price list.
        MenuPriceListModel priceModel = cartModel.getMenuModel().getPriceList().get(cartModel.getSelectedIndex());
        float price = priceModel.getPrice();
        StringBuilder name = new StringBuilder(cartModel.getMenuModel().getMenuItemName());
        // Example: a base price of 8.50 with selected options of 1.00 and 0.50 gives a unit price
        // of 10.00, and at quantity 2 a total of 20.00; unselected options add nothing.
        for (MenuOptionListModel option : priceModel.getOptionList()) {
            if (option.isSelected()) {
                price += option.getPrice();
                // Each selected option adds its own line, starting with "+ ", below the item name.
                name.append("\n+ ").append(option.getLabelText());
            }
        }
        holder.txtItemName.setText(name);
        holder.txtPrice.setText(Utils.getPrice(price));
        holder.txtTotal.setText(Utils.getPrice(price * cartModel.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return arrayCart.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtItemName, txtPrice, txtQty, txtTotal;

        ViewHolder(View view) {
            super(view);
            txtItemName = view.findViewById(R.id.txtItemName);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtQty = view.findViewById(R.id.txtQty);
            txtTotal = view.findViewById(R.id.txtTotal);
        }
    }
}
