/*
 * Binds the setting_edit_text layout to a SettingEditVM so that the text of editContent and the
 * item's value field stay in step in both directions. The constructor maps the views, marks
 * everything dirty and asks for a rebind. setItem and changes to item.value set bits in
 * mDirtyFlags, and executeBindings later consumes those bits to push value into editContent.
 * Typing in editContent runs the inverse listener, which writes the text back into item.value.
 * Static inflate and bind methods build an instance from the layout resource or from a view
 * already inflated from it.
 */
package com.soltabex.iranshao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.mvp.viewmodels.SettingEditVM;

public class SettingEditTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button clearContent;
    public final TextView contentErrorTip;
    public final EditText editContent;
    /**
     * Writes the current text of editContent back into item.value, and does nothing when no item
     * is set or the item's value field is null. executeBindings attaches it as the text watcher's
     * inverse listener only on a full rebind.
     */
    private InverseBindingListener editContentInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String language = TextViewBindingAdapter.getTextString(editContent);
            SettingEditVM item = mItem;

            boolean settingEditVMJavaLangObjectNull = false;

            settingEditVMJavaLangObjectNull = (item) != (null);
            if (settingEditVMJavaLangObjectNull) {

                boolean settingEditVMValueJavaLangObjectNull = false;
                android.databinding.ObservableField<java.lang.String> settingEditVMValue = null;

                settingEditVMValue = item.value;

                settingEditVMValueJavaLangObjectNull = (settingEditVMValue) != (null);
                if (settingEditVMValueJavaLangObjectNull) {




                    // Setting value notifies the observers registered on it, and this binding is
                    // one of them once executeBindings has registered it, so bit 0x1 gets marked
                    // through onChangeValueItem.
                    settingEditVMValue.set(((java.lang.String) (language)));
                }
            }
        }
    };
    public final TextView editTitle;
    // 0x1L: item.value, 0x2L: item, 0x4L: full rebind
    private long mDirtyFlags = -1L;
    /**
     * May be null; editContent then gets null text, and edits are written nowhere.
     */
    private SettingEditVM mItem;
    private final LinearLayout rootLayout;
    public final RelativeLayout multiLayout;
    public final LinearLayout nullErrorLayout;
    public final TextView nullErrorTip;
    public final TextView nullErrorTitle;
    public final TextView singleLayout;

    static {
        // Maps view resource ids to slots in the array mapBindings returns. Slots 0 and 1 are not
        // listed; the constructor reads rootLayout and editContent from them and then clears their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleLayout, 2);
        sViewsWithIds.put(R.id.multiLayout, 3);
        sViewsWithIds.put(R.id.editTitle, 4);
        sViewsWithIds.put(R.id.contentErrorTip, 5);
        sViewsWithIds.put(R.id.clearContent, 6);
        sViewsWithIds.put(R.id.nullErrorLayout, 7);
        sViewsWithIds.put(R.id.nullErrorTitle, 8);
        sViewsWithIds.put(R.id.nullErrorTip, 9);
    }

    public SettingEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The slot count 10 must exceed the highest index in use, which is 9 for nullErrorTip, so
        // adding a view means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clearContent = (Button) bindings[6];
        this.contentErrorTip = (TextView) bindings[5];
        this.editContent = (EditText) bindings[1];
        this.editContent.setTag(null);
        this.editTitle = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiLayout = (RelativeLayout) bindings[3];
        this.nullErrorLayout = (LinearLayout) bindings[7];
        this.nullErrorTip = (TextView) bindings[9];
        this.nullErrorTitle = (TextView) bindings[8];
        this.singleLayout = (TextView) bindings[2];
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first executeBindings both fills editContent
        // and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the initial -1 with 0x4 alone. That is
            // enough, because executeBindings rereads item.value when any of the three bits is
            // set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due, including the -1 held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 is the only variable this binding accepts, the same id setItem reports. Any other
        // id returns false and ignores the value, and a value for id 10 that is not a
        // SettingEditVM throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setItem((com.soltabex.iranshao.mvp.viewmodels.SettingEditVM) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(SettingEditVM item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings reread and re-register item.value. For
            // example, dirty 0x2 & 0x7 is non-zero, so the text is set, while 0x2 & 0x4 is zero,
            // so the watcher is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public SettingEditVM getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot under which executeBindings registers item.value, so
        // changes to that field arrive here.
        switch (localFieldId) {
            case 0:
                return onChangeValueItem((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValueItem(ObservableField<String> ValueItem, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change; any other field id returns false and
        // leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock means a change that lands during
        // binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String valueItemGet = null;
        boolean settingEditVMJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.String> settingEditVMValue = null;
        com.soltabex.iranshao.mvp.viewmodels.SettingEditVM item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            settingEditVMJavaLangObjectNull = (item) != (null);
            if (settingEditVMJavaLangObjectNull) {


                settingEditVMValue = item.value;
            }
            // Registers on the current value field, or with null drops the registration, so
            // replacing the item stops updates from the old item's field.
            updateRegistration(0, settingEditVMValue);

            if (settingEditVMValue != null) {
                valueItemGet = settingEditVMValue.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item or a null value field, valueItemGet stays null and editContent
            // receives null text.
            TextViewBindingAdapter.setText(this.editContent, valueItemGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit attaches the watcher, so it is installed once after
            // invalidateAll, not on every item or value change. Only the inverse listener is
            // passed, with no before, on or after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.editContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editContentInverseListener);
        }
    }

    public static SettingEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, with root and attachToRoot meaning what they mean for
        // LayoutInflater.
        return (SettingEditTextBinding) DataBindingUtil.inflate(inflater, R.layout.setting_edit_text, root, attachToRoot, bindingComponent);
    }

    public static SettingEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingEditTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.setting_edit_text, null, false), bindingComponent);
    }

    public static SettingEditTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, with a
        // RuntimeException that names the tag found.
        if (!"layout/setting_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingEditTextBinding(bindingComponent, view);
    }
}
