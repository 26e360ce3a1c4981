/*
 * Binds a signup-info editing screen to a set of view models. Each setter stores a SettingEditVM,
 * or a BooleanVM for the default-user switch, raises one bit in a shared dirty mask and requests a
 * rebind. executeBindings later pushes only the flagged models into their custom views. Every read
 * or write of mDirtyFlags happens under synchronized(this), and executeBindings takes and clears
 * the mask in one step, so a change that arrives during a pass schedules another pass. The switch
 * is bound both ways: its ObservableBoolean is observed through registration slot 0, and an
 * inverse listener copies user toggles back into it. Instances come from the static inflate and
 * bind factories, which require the layout's root tag.
 */
package com.soltabex.iranshao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;

/**
 * Holds the view references taken from the inflated tree by slot index, the current view models,
 * and the dirty mask that decides which views executeBindings refreshes.
 */
public class SignupinfoEditABinding extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no model binding. Mapping them to slots 19 and 20 lets
     * mapBindings place them in the bindings array, after the 19 tagged slots 0 to 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.deleteUser, 20);
    }
    // views
    public final com.soltabex.iranshao.customviews.SettingEditText address;
    public final com.soltabex.iranshao.customviews.SettingSelectText birthday;
    public final com.soltabex.iranshao.customviews.SettingSelectText bloodType;
    public final com.soltabex.iranshao.customviews.SettingEditText cardName;
    public final com.soltabex.iranshao.customviews.SettingEditText cardNumber;
    public final com.soltabex.iranshao.customviews.SettingSelectText city;
    public final com.soltabex.iranshao.customviews.SettingSelectText country;
    /**
     * Only exposed as a field; this class attaches nothing to it and never updates it.
     */
    public final android.widget.Button deleteUser;
    public final com.soltabex.iranshao.customviews.SettingEditText email;
    public final com.soltabex.iranshao.customviews.SettingSelectText gender;
    /**
     * The only view here whose state flows both ways, from the model and back into it.
     */
    public final android.support.v7.widget.SwitchCompat isDefaultUser;
    // variables
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mAddress;
    /**
     * Each model field is paired with one dirty bit that its setter sets, for example mBirthday
     * with 0x20 and mWechat with 0x4.
     */
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mBirthday;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mBloodType;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mCardNumber;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mCity;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mCountry;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mEmail;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mGender;
    /**
     * Replacing the BooleanVM sets bit 0x1000, while a change inside its value ObservableBoolean
     * sets bit 0x1; both bits lead to the same refresh of the switch.
     */
    private com.soltabex.iranshao.mvp.viewmodels.BooleanVM mIsDefaultUser;
    /**
     * This model feeds the cardName view, not a view called name.
     */
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mName;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mPassportFirstName;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mPassportLastName;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mPassportNumber;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mPhone;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mShirtMode;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mSosName;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mSosPhone;
    private com.soltabex.iranshao.mvp.viewmodels.SettingEditVM mWechat;
    // Writes the switch state back into isDefaultUser.value
    private android.databinding.InverseBindingListener isDefaultUserInverseBindingListener = new android.databinding.InverseBindingListener() {
        // Reads the checked state first, then writes it only when both the BooleanVM and its value
        // are non-null, so toggling an unbound switch changes nothing. Because value is registered
        // in slot 0, this write also marks bit 0x1 and schedules a rebind, which sets the switch
        // to the state it already shows.
        @Override
        public void onChange() {
            boolean isDefaultUserIsChecked = SignupinfoEditABinding.this.isDefaultUser.isChecked();
            // localize variables for thread safety
            com.soltabex.iranshao.mvp.viewmodels.BooleanVM isDefaultUser = mIsDefaultUser;
            if (isDefaultUser != null) {
                android.databinding.ObservableBoolean valueIsDefaultUser = isDefaultUser.value;
                if (valueIsDefaultUser != null) {
                    valueIsDefaultUser.set(isDefaultUserIsChecked);
                }
            }
        }
    };
    // State variables
    private long mDirtyFlags = -1L;

    /**
     * Private slot 0 of the bindings array; it is captured and untagged like the bound views but
     * is not exposed.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final com.soltabex.iranshao.customviews.SettingEditText passportFirstName;
    public final com.soltabex.iranshao.customviews.SettingEditText passportLastName;
    public final com.soltabex.iranshao.customviews.SettingEditText passportNumber;
    public final com.soltabex.iranshao.customviews.SettingEditText phone;
    public final android.widget.ScrollView scrollView;
    public final com.soltabex.iranshao.customviews.SettingSelectText shirtMode;
    public final com.soltabex.iranshao.customviews.SettingEditText sosName;
    public final com.soltabex.iranshao.customviews.SettingEditText sosPhone;
    public final com.soltabex.iranshao.customviews.SettingEditText wechat;

    /**
     * The 1 passed to super reserves one observable registration slot, which executeBindings uses
     * for isDefaultUser.value.
     */
    public SignupinfoEditABinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the tree under root and fills an array of 21 slots. Tagged views land
        // at their tag index, and the two id-only views land at 19 and 20. Each cast below must
        // match the layout's view type, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.address = (com.soltabex.iranshao.customviews.SettingEditText) bindings[15];
        // Bound views have their tags cleared once captured. The two id-only views, deleteUser and
        // scrollView, are left as they are.
        this.address.setTag(null);
        this.birthday = (com.soltabex.iranshao.customviews.SettingSelectText) bindings[12];
        this.birthday.setTag(null);
        this.bloodType = (com.soltabex.iranshao.customviews.SettingSelectText) bindings[11];
        this.bloodType.setTag(null);
        this.cardName = (com.soltabex.iranshao.customviews.SettingEditText) bindings[2];
        this.cardName.setTag(null);
        this.cardNumber = (com.soltabex.iranshao.customviews.SettingEditText) bindings[3];
        this.cardNumber.setTag(null);
        this.city = (com.soltabex.iranshao.customviews.SettingSelectText) bindings[14];
        this.city.setTag(null);
        this.country = (com.soltabex.iranshao.customviews.SettingSelectText) bindings[13];
        this.country.setTag(null);
        // Found by id through sViewsWithIds, so its tag is not touched.
        this.deleteUser = (android.widget.Button) bindings[20];
        this.email = (com.soltabex.iranshao.customviews.SettingEditText) bindings[7];
        this.email.setTag(null);
        this.gender = (com.soltabex.iranshao.customviews.SettingSelectText) bindings[9];
        this.gender.setTag(null);
        this.isDefaultUser = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.isDefaultUser.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passportFirstName = (com.soltabex.iranshao.customviews.SettingEditText) bindings[4];
        this.passportFirstName.setTag(null);
        this.passportLastName = (com.soltabex.iranshao.customviews.SettingEditText) bindings[5];
        this.passportLastName.setTag(null);
        this.passportNumber = (com.soltabex.iranshao.customviews.SettingEditText) bindings[6];
        this.passportNumber.setTag(null);
        this.phone = (com.soltabex.iranshao.customviews.SettingEditText) bindings[8];
        this.phone.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[19];
        this.shirtMode = (com.soltabex.iranshao.customviews.SettingSelectText) bindings[16];
        this.shirtMode.setTag(null);
        this.sosName = (com.soltabex.iranshao.customviews.SettingEditText) bindings[17];
        this.sosName.setTag(null);
        this.sosPhone = (com.soltabex.iranshao.customviews.SettingEditText) bindings[18];
        this.sosPhone.setTag(null);
        this.wechat = (com.soltabex.iranshao.customviews.SettingEditText) bindings[10];
        this.wechat.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // Replaces the initial -1L mask with only the invalidate-all bit and queues the first
        // pass, in which every view is bound.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x80000 instead of OR-ing it in. That one bit already satisfies
     * every mask test in executeBindings, so any pending per-model bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or field change sets a bit until the next
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a layout variable id to its setter and returns true. Ids 10 and 16, and any other
     * unknown id, reach the else branch and return false without touching state. A variable of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAddress((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (2 == variableId) {
            setBirthday((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (3 == variableId) {
            setBloodType((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (4 == variableId) {
            setCardNumber((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (5 == variableId) {
            setCity((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (6 == variableId) {
            setCountry((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (7 == variableId) {
            setEmail((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (8 == variableId) {
            setGender((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (9 == variableId) {
            // Id 9 is the only id that takes a BooleanVM; all other handled ids take a
            // SettingEditVM.
            setIsDefaultUser((com.soltabex.iranshao.mvp.viewmodels.BooleanVM) variable);
        }
        else if (11 == variableId) {
            setName((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (12 == variableId) {
            setPassportFirstName((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (13 == variableId) {
            setPassportLastName((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (14 == variableId) {
            setPassportNumber((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (15 == variableId) {
            setPhone((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (17 == variableId) {
            setShirtMode((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (18 == variableId) {
            setSosName((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (19 == variableId) {
            setSosPhone((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else if (20 == variableId) {
            setWechat((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: store the model, OR its bit into the mask under the lock,
     * notify property listeners with the same id that setVariable uses, then request a rebind.
     * Null is accepted, and executeBindings then passes null to the view. Setting the same model
     * again still triggers a rebind.
     */
    public void setAddress(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM address) {
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Returns the stored model as it is, possibly null; it does not read anything from the view.
     */
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getAddress() {
        return mAddress;
    }
    public void setBirthday(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM birthday) {
        this.mBirthday = birthday;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getBirthday() {
        return mBirthday;
    }
    public void setBloodType(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM bloodType) {
        this.mBloodType = bloodType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getBloodType() {
        return mBloodType;
    }
    public void setCardNumber(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM cardNumber) {
        this.mCardNumber = cardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getCardNumber() {
        return mCardNumber;
    }
    public void setCity(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM city) {
        this.mCity = city;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getCity() {
        return mCity;
    }
    public void setCountry(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM country) {
        this.mCountry = country;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getCountry() {
        return mCountry;
    }
    public void setEmail(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM email) {
        this.mEmail = email;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getEmail() {
        return mEmail;
    }
    public void setGender(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM gender) {
        this.mGender = gender;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getGender() {
        return mGender;
    }
    /**
     * Bit 0x1000 makes the next pass re-register slot 0 on the new model's value, so the old
     * ObservableBoolean stops driving the switch.
     */
    public void setIsDefaultUser(com.soltabex.iranshao.mvp.viewmodels.BooleanVM isDefaultUser) {
        this.mIsDefaultUser = isDefaultUser;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.BooleanVM getIsDefaultUser() {
        return mIsDefaultUser;
    }
    /**
     * Bit 0x80 drives the cardName view (mask 0x80080 in executeBindings).
     */
    public void setName(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getName() {
        return mName;
    }
    public void setPassportFirstName(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM passportFirstName) {
        this.mPassportFirstName = passportFirstName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getPassportFirstName() {
        return mPassportFirstName;
    }
    public void setPassportLastName(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM passportLastName) {
        this.mPassportLastName = passportLastName;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getPassportLastName() {
        return mPassportLastName;
    }
    /**
     * Bit 0x40000 is tested together with invalidate-all as the mask 0xc0000.
     */
    public void setPassportNumber(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM passportNumber) {
        this.mPassportNumber = passportNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getPassportNumber() {
        return mPassportNumber;
    }
    public void setPhone(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM phone) {
        this.mPhone = phone;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getPhone() {
        return mPhone;
    }
    /**
     * Bit 0x20000 is tested together with invalidate-all as the mask 0xa0000.
     */
    public void setShirtMode(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM shirtMode) {
        this.mShirtMode = shirtMode;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getShirtMode() {
        return mShirtMode;
    }
    public void setSosName(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM sosName) {
        this.mSosName = sosName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getSosName() {
        return mSosName;
    }
    public void setSosPhone(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM sosPhone) {
        this.mSosPhone = sosPhone;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getSosPhone() {
        return mSosPhone;
    }
    public void setWechat(com.soltabex.iranshao.mvp.viewmodels.SettingEditVM wechat) {
        this.mWechat = wechat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public com.soltabex.iranshao.mvp.viewmodels.SettingEditVM getWechat() {
        return mWechat;
    }

    /**
     * Called for changes in registered observables. Slot 0 is the only registration, so any other
     * slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueIsDefaultUser((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: it sets bit 0x1 and returns true, which requests a rebind. Any
     * other field id returns false and leaves the mask unchanged.
     */
    private boolean onChangeValueIsDefaultUser(android.databinding.ObservableBoolean valueIsDefaultUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the mask and clears it under the lock, then tests each view against a
     * mask made of the invalidate-all bit 0x80000 plus that view's own bit. Example: after only
     * setBirthday, dirtyFlags is 0x20; 0x20 & 0x80020 is non-zero, so only birthday is updated.
     * After invalidateAll, 0x80000 passes every test.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelPassportFirstName = mPassportFirstName;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelWechat = mWechat;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelBloodType = mBloodType;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelSosName = mSosName;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelBirthday = mBirthday;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelAddress = mAddress;
        android.databinding.ObservableBoolean valueIsDefaultUser = null;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelName = mName;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelSosPhone = mSosPhone;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelCountry = mCountry;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelCardNumber = mCardNumber;
        boolean valueIsDefaultUserIsChecked = false;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelPassportLastName = mPassportLastName;
        com.soltabex.iranshao.mvp.viewmodels.BooleanVM viewmodelIsDefaultUser = mIsDefaultUser;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelCity = mCity;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelPhone = mPhone;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelEmail = mEmail;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelGender = mGender;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelShirtMode = mShirtMode;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM viewmodelPassportNumber = mPassportNumber;

        // 0x81001 combines invalidate-all, the BooleanVM bit 0x1000 and the value bit 0x1.
        // updateRegistration runs even when value is null, which drops any earlier listener. In
        // that case valueIsDefaultUserIsChecked stays false, so the switch is shown unchecked.
        if ((dirtyFlags & 0x81001L) != 0) {
            if (viewmodelIsDefaultUser != null) {
                valueIsDefaultUser = viewmodelIsDefaultUser.value;
            }
            updateRegistration(0, valueIsDefaultUser);
            if (valueIsDefaultUser != null) {
                valueIsDefaultUserIsChecked = valueIsDefaultUser.get();
            }
        }
        // From here on, each mask is 0x80000 plus one model bit, as listed in the flag mapping at
        // the end of the class.
        if ((dirtyFlags & 0x80040L) != 0) {
            this.address.setSettingEditVM(viewmodelAddress);
        }
        if ((dirtyFlags & 0x80020L) != 0) {
            this.birthday.setSettingEditVM(viewmodelBirthday);
        }
        if ((dirtyFlags & 0x80008L) != 0) {
            this.bloodType.setSettingEditVM(viewmodelBloodType);
        }
        // cardName receives mName (bit 0x80), which matches the setter id 11 in setVariable.
        if ((dirtyFlags & 0x80080L) != 0) {
            this.cardName.setSettingEditVM(viewmodelName);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            this.cardNumber.setSettingEditVM(viewmodelCardNumber);
        }
        if ((dirtyFlags & 0x82000L) != 0) {
            this.city.setSettingEditVM(viewmodelCity);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            this.country.setSettingEditVM(viewmodelCountry);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            this.email.setSettingEditVM(viewmodelEmail);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            this.gender.setSettingEditVM(viewmodelGender);
        }
        // Uses the same mask as the registration block above, so the checked value applied here
        // was read earlier in this same pass.
        if ((dirtyFlags & 0x81001L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isDefaultUser, valueIsDefaultUserIsChecked);
        }
        // Listeners are attached only on passes that include the invalidate-all bit, not on every
        // model change. The null first argument means no extra checked-change callback is
        // installed, only the inverse listener that writes back into value.
        if ((dirtyFlags & 0x80000L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.isDefaultUser, (android.widget.CompoundButton.OnCheckedChangeListener)null, isDefaultUserInverseBindingListener);
        }
        if ((dirtyFlags & 0x80002L) != 0) {
            this.passportFirstName.setSettingEditVM(viewmodelPassportFirstName);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            this.passportLastName.setSettingEditVM(viewmodelPassportLastName);
        }
        // 0xc0000 is 0x80000 | 0x40000, the invalidate-all bit plus the passportNumber bit.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.passportNumber.setSettingEditVM(viewmodelPassportNumber);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            this.phone.setSettingEditVM(viewmodelPhone);
        }
        // 0xa0000 is 0x80000 | 0x20000, the invalidate-all bit plus the shirtMode bit.
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.shirtMode.setSettingEditVM(viewmodelShirtMode);
        }
        if ((dirtyFlags & 0x80010L) != 0) {
            this.sosName.setSettingEditVM(viewmodelSosName);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            this.sosPhone.setSettingEditVM(viewmodelSosPhone);
        }
        if ((dirtyFlags & 0x80004L) != 0) {
            this.wechat.setSettingEditVM(viewmodelWechat);
        }
    }

    /**
     * Same as the four-argument form, using the default component from DataBindingUtil.
     */
    public static SignupinfoEditABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil so the result is attached to root or not, as attachToRoot
     * asks.
     */
    public static SignupinfoEditABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SignupinfoEditABinding) DataBindingUtil.inflate(inflater, R.layout.signupinfo_edit_a, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the two-argument form, using the default component from DataBindingUtil.
     */
    public static SignupinfoEditABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, which checks the root
     * tag before building the binding.
     */
    public static SignupinfoEditABinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.signupinfo_edit_a, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static SignupinfoEditABinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry exactly this layout's tag. Any other tag, or no tag at all, throws a
     * RuntimeException naming the tag found, instead of mapping views at the wrong indices. A null
     * view throws a NullPointerException at getTag.
     */
    public static SignupinfoEditABinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/signupinfo_edit_a_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignupinfoEditABinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isDefaultUser.value
        flag 1 (0x2L): passportFirstName
        flag 2 (0x4L): wechat
        flag 3 (0x8L): bloodType
        flag 4 (0x10L): sosName
        flag 5 (0x20L): birthday
        flag 6 (0x40L): address
        flag 7 (0x80L): name
        flag 8 (0x100L): sosPhone
        flag 9 (0x200L): country
        flag 10 (0x400L): cardNumber
        flag 11 (0x800L): passportLastName
        flag 12 (0x1000L): isDefaultUser
        flag 13 (0x2000L): city
        flag 14 (0x4000L): phone
        flag 15 (0x8000L): email
        flag 16 (0x10000L): gender
        flag 17 (0x20000L): shirtMode
        flag 18 (0x40000L): passportNumber
        flag 19 (0x80000L): invalidate all
    flag mapping end*/
}
