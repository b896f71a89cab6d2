/*
 * A menu item's id and name plus its price list, which starts empty rather than null. The getter
 * returns the live list, so callers can change it.
 */
package com.lorbelor.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A menu item with its prices.
 */
public class MenuModel implements Serializable {
    private int menuitemId;
    private String menuItemName = "";
    private ArrayList<MenuPriceListModel> priceList = new ArrayList<>();

    public int getMenuitemId() {
        return menuitemId;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public ArrayList<MenuPriceListModel> getPriceList() {
        return priceList;
    }
}
