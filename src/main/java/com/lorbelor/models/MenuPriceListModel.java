package com.lorbelor.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One price of a menu item (a size or kind), with the options that can be added to it.
 */
public class MenuPriceListModel implements Serializable {
    private int typeid;
    private String type = "";
    private float price;
    private float customeOfferDiscount;
    private boolean isselected;
    private ArrayList<MenuOptionListModel> OptionList = new ArrayList<>();

    public int getTypeid() {
        return typeid;
    }

    public String getType() {
        return type;
    }

    public float getPrice() {
        return price;
    }

    public float getCustomeOfferDiscount() {
        return customeOfferDiscount;
    }

    public boolean isselected() {
        return isselected;
    }

    public ArrayList<MenuOptionListModel> getOptionList() {
        return OptionList;
    }
}
