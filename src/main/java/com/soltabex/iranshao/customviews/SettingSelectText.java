/*
 * A form row that shows a selectable setting in one of three layouts: single for an empty value,
 * multi for a filled one, and nullError for a required field left empty. The title, the required
 * flag and the content type come from XML attributes. The value comes from a SettingEditVM bound
 * through data binding. A tap on any layout posts a SelectTypeEvent on the default EventBus,
 * carrying a number mapped from the content type. checkSelf switches to the error layout when a
 * required value is missing.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.databinding.SettingSelectTextBinding;
import com.soltabex.iranshao.events.SelectTypeEvent;
import com.soltabex.iranshao.mvp.viewmodels.SettingEditVM;
import com.soltabex.iranshao.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingSelectText extends LinearLayout {

    private static final String MODE_SINGLE = "single";
    private static final String MODE_ERROR_NULL = "nullError";
    private static final String MODE_MULTI = "multi";
    private SettingEditVM vm;
    /**
     * Once checkSelf sets the error mode, only updateData clears it, because updatePureView keeps
     * the error layout without recomputing.
     */
    private String settingMode = MODE_SINGLE;
    private String settingTitle = "";
    private boolean settingMustItem;
    private String settingContentMode = "";
    private SettingSelectTextBinding binding;

    /**
     * Only the attribute-set constructor inflates the binding; an instance made here has no
     * binding or child views.
     */
    public SettingSelectText(Context context) {
        super(context);
    }

    public SettingSelectText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = SettingSelectTextBinding.inflate(mInflater, this, true);

        // Indices 1, 2 and 0 of the SettingEditText styleable give the title, the required flag
        // (default false) and the content type.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingEditText);
        settingTitle = a.getString(1);
        settingMustItem = a.getBoolean(2, false);
        settingContentMode = a.getString(0);
        a.recycle();

        initView();
        initClick();

    }

    /**
     * getValue and the single/multi choice depend on this call having been made.
     */
    public void setSettingEditVM(SettingEditVM vm){
        this.vm = vm;
        binding.setItem(this.vm);
        updateView();
    }

    private void initClick() {
        RxView.clicks(binding.singleLayout).subscribe(v -> selectClick());
        RxView.clicks(binding.nullErrorLayout).subscribe(v -> selectClick());
        RxView.clicks(binding.multiLayout).subscribe(v -> selectClick());

    }

    private void updateView() {
        updateTitle(settingTitle);
        updatePureView();

    }

    public void updateData() {
        updateModeByData();
        updatePureView();
    }

    private void updateModeByData() {
        // A model with an empty value picks single; a filled value picks multi, and so does a
        // missing model, so multi shows before setSettingEditVM.
        if (vm != null && TextUtils.isEmpty(vm.value.get())) {
            settingMode = MODE_SINGLE;
        } else {
            settingMode = MODE_MULTI;
        }
    }

    private void updatePureView() {
        if (MODE_ERROR_NULL.equals(settingMode)) {
            ViewUtils.setVisibility(VISIBLE, binding.nullErrorLayout);
            ViewUtils.setVisibility(GONE, binding.singleLayout, binding.multiLayout, binding.contentErrorTip);
        } else {
            updateModeByData();
            if (MODE_SINGLE.equals(settingMode)) {
                ViewUtils.setVisibility(VISIBLE, binding.singleLayout);
                ViewUtils.setVisibility(GONE, binding.multiLayout, binding.nullErrorLayout, binding.contentErrorTip);
            } else if (MODE_MULTI.equals(settingMode)) {
                ViewUtils.setVisibility(VISIBLE, binding.multiLayout);
                ViewUtils.setVisibility(GONE, binding.singleLayout, binding.nullErrorLayout, binding.contentErrorTip);
            }
        }
    }

    private void initView() {
        updateView();
    }

    private void updateTitle(String text) {
        if (settingMustItem) {
            // Required items get a red asterisk as HTML, and the same title goes to all three
            // layouts so it survives mode switches.
            text = text + "<font color=\"#FF5000\">*</font>";
        }
        binding.singleLayout.setText(Html.fromHtml(text));
        binding.editTitle.setText(Html.fromHtml(text));
        binding.nullErrorTitle.setText(Html.fromHtml(text));
    }

    public String getValue() {
        return vm.value.get();
    }

    public boolean checkSelf() {
        boolean result = true;
        // A required item with an empty value switches to the error mode and fails; a passing
        // check leaves any earlier error mode in place until updateData runs.
        if (settingMustItem && TextUtils.isEmpty(getValue())) {
            settingMode = MODE_ERROR_NULL;
            result = false;
        }
        result = checkValue() && result;
        updateView();
        return result;
    }

    private boolean checkValue() {
        return true;
    }

    private void selectClick() {
        SelectTypeEvent typeEvent = new SelectTypeEvent();
        // Nothing is posted without a content type; an unrecognised type still posts, with type 0.
        if (!TextUtils.isEmpty(settingContentMode)) {
            typeEvent.type = getTypeIntfrom(settingContentMode);
            EventBus.getDefault().post(typeEvent);
        }
    }

    private int getTypeIntfrom(String typeStr) {
        int typeInt = 0;
        // For example, city maps to 8 and shirtMode to 9; unmatched strings keep 0.
        switch (typeStr) {
            case "shirtMode":
                typeInt = 9;
                break;
            case "gender":
                typeInt = 4;
                break;
            case "bloodType":
                typeInt = 5;
                break;
            case "birthday":
                typeInt = 6;
                break;
            case "country":
                typeInt = 7;
                break;
            case "city":
                typeInt = 8;
                break;

        }
        return typeInt;
    }
}
