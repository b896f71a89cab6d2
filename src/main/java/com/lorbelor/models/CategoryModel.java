/*
 * Describes a menu category with its id, parent id, name, image, flags and nested subcategories,
 * and loads the category list from the server. callCategoryAPI builds a JSON body and posts it to
 * getMenuCategory_Version1. On success it copies the returned collection into a new list stored in
 * the static arrayCategory, replacing any earlier list, and then tells the observer. Other code
 * reads that list through getArrayCategory, so it is null until the first successful load.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public class CategoryModel implements Serializable {

	private int								catId			=	0;
	private String							catName			=	"";
	private int								parenId			=	0;
	/**
	 * One list shared by the whole app; because it is static, it is not saved when an instance is
	 * serialized.
	 */
	private static ArrayList<CategoryModel> arrayCategory;
	private String							description		=	"";
	private int								hasitems		=	0;
	private int								showasblock		=	0;
	private String							thumbimgurl		=	"";
	private boolean							isSelected		=	false;
	/**
	 * Starts null, so readers must check it before looping over children.
	 */
	private ArrayList<CategoryModel>		subCategory;
	private boolean							isDiscountApply	=	false;

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public int getParenId() {
		return parenId;
	}

	public void setParenId(int parenId) {
		this.parenId = parenId;
	}

	public static ArrayList<CategoryModel> getArrayCategory() {
		return arrayCategory;
	}

	public static void setArrayCategory(ArrayList<CategoryModel> arrayCategory) {
		CategoryModel.arrayCategory = arrayCategory;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getHasitems() {
		return hasitems;
	}

	public void setHasitems(int hasitems) {
		this.hasitems = hasitems;
	}

	public int getShowasblock() {
		return showasblock;
	}

	public void setShowasblock(int showasblock) {
		this.showasblock = showasblock;
	}

	public String getThumbimgurl() {
		return thumbimgurl;
	}

	public void setThumbimgurl(String thumbimgurl) {
		this.thumbimgurl = thumbimgurl;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public ArrayList<CategoryModel> getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(ArrayList<CategoryModel> subCategory) {
		this.subCategory = subCategory;
	}

	public void callCategoryAPI(Context context, final DataObserver dataObserver) {
		try {
			JSONObject postParam = new JSONObject();
			// restaurantId is the fixed value 19, the same value sent by every request in these
			// model classes.
			int restId = 19;
			postParam.put("restaurantId", restId);

			// The stored location is sent only when KEY_HASMULTIPLEPRICE is true: with the flag on
			// and location 5 stored, locationId is 5; with the flag off it is 0 even if 5 is
			// stored.
			if (PrefHelper.getInstance().getBoolean(PrefHelper.KEY_HASMULTIPLEPRICE, false)) {
				int locationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
				postParam.put("locationId", locationId);
			} else {
				postParam.put("locationId", 0);
			}

			RestClient.getInstance().post(context, "getMenuCategory_Version1", postParam, new RequestListener() {

				@SuppressWarnings("unchecked")
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					ArrayList<CategoryModel> arrayModel = new ArrayList<CategoryModel>();
					// The unchecked cast assumes the client passes back a collection of
					// CategoryModel for this request code; because the items go into a new list,
					// later changes to the response collection do not alter the stored list.
					arrayModel.addAll((Collection<? extends CategoryModel>) response);
					CategoryModel.setArrayCategory(arrayModel);
					// A null observer is allowed here; the list is stored either way.
					if (dataObserver != null) {
						dataObserver.OnSuccess(requestCode);
					}
				}

				@Override
				public void onRequestError(String errorMsg, int httpCode, RequestCode requestCode) {
					if (dataObserver != null) {
						dataObserver.OnFailure(errorMsg, requestCode);
					}
				}
			}, RequestCode.CATEGORY, true, RequestType.POST, true);
		} catch (Exception e) {
			// Any exception while building or posting the request is only printed, so neither
			// observer method is called.
			e.printStackTrace();
		}
	}

	public boolean isDiscountApply() {
		return isDiscountApply;
	}

	public void setDiscountApply(boolean isDiscountApply) {
		this.isDiscountApply = isDiscountApply;
	}
}
