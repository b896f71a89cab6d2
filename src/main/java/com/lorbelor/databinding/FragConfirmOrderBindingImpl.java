/*
 * Binds the confirm-order layout by locating its root, one included header layout and 106 views
 * with ids once, at construction, and handing them to the superclass as typed fields. The public
 * constructor runs mapBindings() over the view tree into a 108-slot array using the two static
 * tables, and the private constructor casts each slot into its superclass parameter. The header is
 * the only observed field: a header change with field id 0 sets bit 0x1 of mDirtyFlags, and
 * invalidateAll() sets bit 0x2. executeBindings() clears the flags and runs only the header's
 * pending bindings, so it writes no values to this layout's own views. Each method that reads or
 * writes mDirtyFlags does so inside synchronized(this).
 */
package com.lorbelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbelor.R;

/**
 * Fields such as header and layparentConfirmOrder are inherited rather than declared here; this
 * class fills them and runs the rebind cycle.
 */
public class FragConfirmOrderBindingImpl extends FragConfirmOrderBinding  {

    /**
     * Static and shared by every instance: for each parent slot, it records which included layouts
     * exist and which slots and layout resources their bindings use.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; mapBindings() places each view
     * whose id appears here at that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 108 is one slot for the root, the included header and every view with an
        // id; it must equal the count passed to mapBindings() in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(108);
        // Inside the view at slot 0 (the root), the include tagged header_home is inflated from
        // R.layout.header_home, and its binding object, not a View, goes into slot 1; that is why
        // bindings[1] is cast to HeaderHomeBinding.
        sIncludes.setIncludes(0, 
            new String[] {"header_home"},
            new int[] {1},
            new int[] {R.layout.header_home});
        // Each id gets its own slot, from 2 up to 107, with no gaps or repeats; for example,
        // R.id.txtPrice lands in slot 4, which the constructor later casts to TextView and passes
        // to the superclass. A new id needs a free slot, a matching constructor argument and a
        // larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layCartMenu, 2);
        sViewsWithIds.put(R.id.txtItemName, 3);
        sViewsWithIds.put(R.id.txtPrice, 4);
        sViewsWithIds.put(R.id.txtQty, 5);
        sViewsWithIds.put(R.id.txtTotal, 6);
        sViewsWithIds.put(R.id.listMenu, 7);
        sViewsWithIds.put(R.id.txtNoRecord, 8);
        sViewsWithIds.put(R.id.layTotalRewardPoints, 9);
        sViewsWithIds.put(R.id.txtTotalRewardPoints, 10);
        sViewsWithIds.put(R.id.txtRewardTotalPoints, 11);
        sViewsWithIds.put(R.id.laySubtotal, 12);
        sViewsWithIds.put(R.id.txtSubTotals, 13);
        sViewsWithIds.put(R.id.txtSubTotal, 14);
        sViewsWithIds.put(R.id.layFirstOrderDiscount, 15);
        sViewsWithIds.put(R.id.txtDiscountFirstOrder, 16);
        sViewsWithIds.put(R.id.txtFirstOrderDiscount, 17);
        sViewsWithIds.put(R.id.layRedeemDiscount, 18);
        sViewsWithIds.put(R.id.layRedeemTagDiscount, 19);
        sViewsWithIds.put(R.id.txtRedeemDiscount, 20);
        sViewsWithIds.put(R.id.layDiscount, 21);
        sViewsWithIds.put(R.id.layTagDiscount, 22);
        sViewsWithIds.put(R.id.txtDiscount, 23);
        sViewsWithIds.put(R.id.layDeliveryCharges, 24);
        sViewsWithIds.put(R.id.txtDeliveryCharge, 25);
        sViewsWithIds.put(R.id.txtDeliveryCharges, 26);
        sViewsWithIds.put(R.id.laySubTotalDiscount, 27);
        sViewsWithIds.put(R.id.laySubtotalTagDiscount, 28);
        sViewsWithIds.put(R.id.txtSubTotalDiscount, 29);
        sViewsWithIds.put(R.id.layAdditionlTax, 30);
        sViewsWithIds.put(R.id.txtAdditionalTax, 31);
        sViewsWithIds.put(R.id.txtAdditionalTaxes, 32);
        sViewsWithIds.put(R.id.laySystemAccessFee, 33);
        sViewsWithIds.put(R.id.txtSystemAccessFee, 34);
        sViewsWithIds.put(R.id.txtValueSystemAccessFee, 35);
        sViewsWithIds.put(R.id.layTipTheDriver, 36);
        sViewsWithIds.put(R.id.txtTipTheDriver, 37);
        sViewsWithIds.put(R.id.txtValueTipTheDriver, 38);
        // R.id.Totals (slot 39) is cast to TextView in the constructor; each cast must match the
        // widget type in the layout, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.Totals, 39);
        sViewsWithIds.put(R.id.txtTotalAmounts, 40);
        sViewsWithIds.put(R.id.layEditOrder, 41);
        sViewsWithIds.put(R.id.btnEditOrder, 42);
        sViewsWithIds.put(R.id.btnPayNow, 43);
        sViewsWithIds.put(R.id.layPayNow, 44);
        sViewsWithIds.put(R.id.listOrderType, 45);
        sViewsWithIds.put(R.id.btnAddAddress, 46);
        sViewsWithIds.put(R.id.txtNoRecordOrderType, 47);
        sViewsWithIds.put(R.id.viewDividerTwo, 48);
        sViewsWithIds.put(R.id.layDeliveryAddress, 49);
        sViewsWithIds.put(R.id.txtDeliveryAddress, 50);
        sViewsWithIds.put(R.id.imgEditDeliveryAddress, 51);
        sViewsWithIds.put(R.id.txtAddress, 52);
        sViewsWithIds.put(R.id.divideraddress, 53);
        sViewsWithIds.put(R.id.layParentOrderType, 54);
        sViewsWithIds.put(R.id.layParentToday, 55);
        sViewsWithIds.put(R.id.layToday, 56);
        sViewsWithIds.put(R.id.imgToday, 57);
        sViewsWithIds.put(R.id.txtTodayDay, 58);
        sViewsWithIds.put(R.id.layParentNextDay, 59);
        sViewsWithIds.put(R.id.layNexyDay, 60);
        sViewsWithIds.put(R.id.imgNextDay, 61);
        sViewsWithIds.put(R.id.txtNextDay, 62);
        sViewsWithIds.put(R.id.divideraTime, 63);
        sViewsWithIds.put(R.id.layTime, 64);
        sViewsWithIds.put(R.id.txtOpeningTime, 65);
        sViewsWithIds.put(R.id.txtLastOrder, 66);
        sViewsWithIds.put(R.id.txtOpeningTimeP, 67);
        sViewsWithIds.put(R.id.txtLastOrderP, 68);
        // R.id.radioAsap (slot 69) is cast to RadioGroup, while orderAsap and customTime (slots 70
        // and 71) are cast to RadioButton.
        sViewsWithIds.put(R.id.radioAsap, 69);
        sViewsWithIds.put(R.id.orderAsap, 70);
        sViewsWithIds.put(R.id.customTime, 71);
        sViewsWithIds.put(R.id.tvYourOrderWIllbeReadyBy, 72);
        sViewsWithIds.put(R.id.imgTime, 73);
        sViewsWithIds.put(R.id.txtTime, 74);
        sViewsWithIds.put(R.id.imgcancel, 75);
        sViewsWithIds.put(R.id.tvDeliveryWindow, 76);
        sViewsWithIds.put(R.id.divideraboveRedeem, 77);
        sViewsWithIds.put(R.id.layRedeem, 78);
        sViewsWithIds.put(R.id.LoyalyPoints, 79);
        sViewsWithIds.put(R.id.txtLoyaltyPoints, 80);
        sViewsWithIds.put(R.id.txtRewardValue, 81);
        sViewsWithIds.put(R.id.edtRewardPoints, 82);
        sViewsWithIds.put(R.id.btnRedeem, 83);
        sViewsWithIds.put(R.id.layDeliveryChargeInfo, 84);
        sViewsWithIds.put(R.id.txtMiles, 85);
        sViewsWithIds.put(R.id.txtMinOrder, 86);
        sViewsWithIds.put(R.id.txtCharge, 87);
        sViewsWithIds.put(R.id.listDeliveryChargeInfo, 88);
        sViewsWithIds.put(R.id.txtNoRecordDeliveryCharges, 89);
        sViewsWithIds.put(R.id.laySpecialOffers, 90);
        sViewsWithIds.put(R.id.laySpecialOfferSelected, 91);
        sViewsWithIds.put(R.id.txtSpecialOffer, 92);
        sViewsWithIds.put(R.id.txtSpecialDesc, 93);
        sViewsWithIds.put(R.id.imgCancelSpecialOffer, 94);
        sViewsWithIds.put(R.id.btnShowSpecialOffers, 95);
        sViewsWithIds.put(R.id.viewConfrim, 96);
        sViewsWithIds.put(R.id.layLoyaltyCardNumber, 97);
        sViewsWithIds.put(R.id.txtReceiveReward, 98);
        sViewsWithIds.put(R.id.edtLoyaltyCardNo, 99);
        sViewsWithIds.put(R.id.edtComment, 100);
        sViewsWithIds.put(R.id.tipHead, 101);
        sViewsWithIds.put(R.id.tipDesc, 102);
        sViewsWithIds.put(R.id.radioTip, 103);
        // Slots 104 to 106 are RadioButtons, and slot 103, radioTip, is cast to RadioGroup; slot
        // 107, driverTip, is cast to AppCompatEditText.
        sViewsWithIds.put(R.id.r10, 104);
        sViewsWithIds.put(R.id.r15, 105);
        sViewsWithIds.put(R.id.r20, 106);
        sViewsWithIds.put(R.id.driverTip, 107);
    }

    /**
     * Runs mapBindings() once to collect all 108 slots, then hands the filled array to the private
     * constructor.
     */
    public FragConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * Reached only through the public constructor; bindings[0] is the root layout, bindings[1] is
     * the header binding, and every other slot comes from sViewsWithIds.
     */
    @SuppressWarnings("unchecked")
    private FragConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the header is watched, as
        // localFieldId 0 in onFieldChange(). The casts must follow the superclass parameter order, not slot
        // order, so reordering either side breaks the binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[83]
            , (android.widget.Button) bindings[95]
            , (android.widget.RadioButton) bindings[71]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[53]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[107]
            , (android.widget.EditText) bindings[100]
            , (android.widget.EditText) bindings[99]
            , (android.widget.EditText) bindings[82]
            , (com.lorbelor.databinding.HeaderHomeBinding) bindings[1]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (android.widget.ImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.RadioButton) bindings[70]
            , (android.widget.RadioButton) bindings[104]
            , (android.widget.RadioButton) bindings[105]
            , (android.widget.RadioButton) bindings[106]
            , (android.widget.RadioGroup) bindings[69]
            , (android.widget.RadioGroup) bindings[103]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[96]
            , (android.view.View) bindings[48]
            );
        // The root sits in slot 0 because mapBindings() finds it by its layout tag rather than by
        // an id; that tag is cleared once mapping is done.
        this.layparentConfirmOrder.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding(root) call
        // returns it.
        setRootTag(root);
        // Runs last, after every field is set, because it calls header.invalidateAll() and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in, so a pending 0x1 header bit is
     * dropped; the header is invalidated as well, and requestRebind() schedules executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first and then asks the header, so a pending header pass
     * on its own still reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and value and returns true without storing anything, so
     * executeBindings() has nothing extra to apply.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the header, so the included layout's observers follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header; a true result makes the base class request a rebind, and any
     * other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.lorbelor.databinding.HeaderHomeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks a change; for example, flags of 0x2 become 0x3. Any other id returns
     * false without touching the flags.
     */
    private boolean onChangeHeader(com.lorbelor.databinding.HeaderHomeBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the header runs, so a change reported during the
     * header pass sets its bit again and is not lost; executeBindingsOn() runs the header's own
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
