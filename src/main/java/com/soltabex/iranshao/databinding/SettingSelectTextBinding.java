/*
 * Binds the setting_select_text layout to a SettingEditVM, keeping the text of the editContent
 * TextView and item.value in step in both directions. The constructor maps nine view slots, sets
 * the full-rebind flag and requests a rebind. setItem and notifications from item.value set bits
 * in mDirtyFlags, and executeBindings consumes them to copy value into editContent. Text changes
 * in editContent flow back into item.value through the inverse listener. Static inflate and bind
 * methods create the binding from the layout resource or from a matching inflated view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.mvp.viewmodels.SettingEditVM;

public class SettingSelectTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView contentErrorTip;
    public final TextView editContent;
    /**
     * Copies the text now shown in editContent into item.value, skipping the write when the item
     * or its value field is null. executeBindings installs it only when the full-rebind bit is
     * set.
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




                    // Notifies observers of value, and this binding is among them after
                    // executeBindings registers it, so onChangeValueItem sets bit 0x1.
                    settingEditVMValue.set(((java.lang.String) (language)));
                }
            }
        }
    };
    public final TextView editTitle;
    // 0x1L: item.value, 0x2L: item, 0x4L: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Null is allowed: editContent is then bound to null text, and edits go nowhere.
     */
    private SettingEditVM mItem;
    private final LinearLayout rootLayout;
    public final RelativeLayout multiLayout;
    public final LinearLayout nullErrorLayout;
    public final TextView nullErrorTip;
    public final TextView nullErrorTitle;
    public final TextView singleLayout;

    static {
        // Here nullErrorLayout and its two text views take slots 3 to 5, and multiLayout,
        // editTitle and contentErrorTip take 6 to 8. The constructor's indices must follow this
        // table, not the numbering of setting_edit_text. Slots 0 and 1, rootLayout and
        // editContent, are read by the constructor without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleLayout, 2);
        sViewsWithIds.put(R.id.nullErrorLayout, 3);
        sViewsWithIds.put(R.id.nullErrorTitle, 4);
        sViewsWithIds.put(R.id.nullErrorTip, 5);
        sViewsWithIds.put(R.id.multiLayout, 6);
        sViewsWithIds.put(R.id.editTitle, 7);
        sViewsWithIds.put(R.id.contentErrorTip, 8);
    }

    public SettingSelectTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nine slots, since index 8 for contentErrorTip is the highest used; the count must grow
        // with any added view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentErrorTip = (TextView) bindings[8];
        this.editContent = (TextView) bindings[1];
        this.editContent.setTag(null);
        this.editTitle = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiLayout = (RelativeLayout) bindings[6];
        this.nullErrorLayout = (LinearLayout) bindings[3];
        this.nullErrorTip = (TextView) bindings[5];
        this.nullErrorTitle = (TextView) bindings[4];
        this.singleLayout = (TextView) bindings[2];
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first pass both sets the text and installs
        // the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4 alone, dropping the constructor-time -1; that still
            // triggers a full reread because executeBindings tests 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value, the initial -1 included, means bindings have not yet run for the
            // latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 10, the id setItem reports; other ids return false untouched,
        // and a non-SettingEditVM value for id 10 fails the cast with ClassCastException.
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
            // Bit 0x2 alone rereads item.value and moves the registration to the new item's field,
            // but because it lacks 0x4 the watcher is left as it was.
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
        // Slot 0 is where item.value is registered, so only its changes are routed to
        // onChangeValueItem.
        switch (localFieldId) {
            case 0:
                return onChangeValueItem((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValueItem(ObservableField<String> ValueItem, int fieldId) {
        // Marks bit 0x1 and reports a change only for fieldId 0; other ids return false and leave
        // the flags unchanged.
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
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a change during this pass sets a bit
        // that survives for the next one.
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
            // Passing null clears the registration, so after the item changes or becomes null, the
            // old value field no longer marks this binding dirty.
            updateRegistration(0, settingEditVMValue);

            if (settingEditVMValue != null) {
                valueItemGet = settingEditVMValue.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // valueItemGet remains null when either the item or its value field is null, and that
            // null is what editContent shows.
            TextViewBindingAdapter.setText(this.editContent, valueItemGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installing the watcher only under 0x4 keeps it to once per full rebind; the three
            // plain callbacks are null and only the inverse listener is set.
            TextViewBindingAdapter.setTextWatcher(this.editContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editContentInverseListener);
        }
    }

    public static SettingSelectTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingSelectTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil, with root and attachToRoot behaving as in
        // LayoutInflater.
        return (SettingSelectTextBinding) DataBindingUtil.inflate(inflater, R.layout.setting_select_text, root, attachToRoot, bindingComponent);
    }

    public static SettingSelectTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingSelectTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.setting_select_text, null, false), bindingComponent);
    }

    public static SettingSelectTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingSelectTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, a null tag included, is refused with a
        // RuntimeException showing the tag found.
        if (!"layout/setting_select_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingSelectTextBinding(bindingComponent, view);
    }
}
