/*
 * Holds the data for one cart line, such as the menu item, its price options, the chosen price
 * type, quantity, customer, location and reward redemption flags. It also keeps a public static
 * list of CartModel that any code can read or replace. The class has only field accessors and no
 * logic, so nothing checks that the selected index or price type matches the price list. Instances
 * are Serializable, but the static list is never part of that serialized form.
 */
package com.lorbelor.models;

import java.io.Serializable;
import java.util.ArrayList;

public class CartModel implements Serializable {

	/**
	 * Shared across the whole app and null until setCartmodel or a direct assignment gives it a
	 * list; the field is public, so it can also be changed without the setter.
	 */
	public static ArrayList<CartModel>		cartmodel;
	private String menuItemName			=	"";
	/**
	 * Starts as null, unlike the string fields that start empty, so callers must set it before
	 * iterating over it.
	 */
	private ArrayList<MenuPriceListModel>	arrayPriceList;
	private int								quantity					=	0;
	private String							description					=	"";
	private String							date						=	"";
	private int								selectedPriceListTypeId		=	0;
	private MenuModel						menuModel;
	private int								menuitemId					=	0;
	private int								selectedIndex				=	0;
	private String							parentCatName				=	"";
	private int								customerId					=	0;
	private int								locationId					= 	0;
	/**
	 * Starts as null; the getter hands back the same array it was given, so writes into that array
	 * change this item.
	 */
	private Integer[] broughtIDs;

	private boolean							isRedeemOffer				=	false;
	/**
	 * Stored independently of isRedeemOffer; no code here ties a point count to the redeem flag or
	 * rejects negative values.
	 */
	private int								redeemPoints				=	0;

	private boolean							isReOrder					=	false;

	public static ArrayList<CartModel> getCartmodel() {
		return cartmodel;
	}
	public static void setCartmodel(ArrayList<CartModel> cartmodel) {
		CartModel.cartmodel = cartmodel;
	}
	public String getMenuItemName() {
		return menuItemName;
	}
	public void setMenuItemName(String menuItemName) {
		this.menuItemName = menuItemName;
	}
	public ArrayList<MenuPriceListModel> getArrayPriceList() {
		return arrayPriceList;
	}
	public void setArrayPriceList(ArrayList<MenuPriceListModel> arrayPriceList) {
		this.arrayPriceList = arrayPriceList;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getSelectedPriceListTypeId() {
		return selectedPriceListTypeId;
	}
	public void setSelectedPriceListTypeId(int selectedPriceListTypeId) {
		this.selectedPriceListTypeId = selectedPriceListTypeId;
	}
	public MenuModel getMenuModel() {
		return menuModel;
	}
	public void setMenuModel(MenuModel menuModel) {
		this.menuModel = menuModel;
	}
	public int getMenuitemId() {
		return menuitemId;
	}
	public void setMenuitemId(int menuitemId) {
		this.menuitemId = menuitemId;
	}
	public int getSelectedIndex() {
		return selectedIndex;
	}
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	public String getParentCatName() {
		return parentCatName;
	}
	public void setParentCatName(String parentCatName) {
		this.parentCatName = parentCatName;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public boolean isRedeemOffer() {
		return isRedeemOffer;
	}

	public void setRedeemOffer(boolean redeemOffer) {
		isRedeemOffer = redeemOffer;
	}

	public int getRedeemPoints() {
		return redeemPoints;
	}

	public void setRedeemPoints(int redeemPoints) {
		this.redeemPoints = redeemPoints;
	}

	public boolean isReOrder() {
		return isReOrder;
	}

	public void setReOrder(boolean reOrder) {
		isReOrder = reOrder;
	}

	public int getLocationId() {
		return locationId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public Integer[] getBroughtIDs() {
		return broughtIDs;
	}

	public void setBroughtIDs(Integer[] broughtIDs) {
		this.broughtIDs = broughtIDs;
	}
}
