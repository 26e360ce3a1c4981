package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.databinding.SettingEditTextBinding;
import com.soltabex.iranshao.events.KeyboardActionNextEvent;
import com.soltabex.iranshao.mvp.viewmodels.SettingEditVM;
import com.soltabex.iranshao.utils.CheckMobileAndEmail;
import com.soltabex.iranshao.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text row of the sign-up info form, the typed sibling of SettingSelectText. Layouts: single (the
 * title alone, before editing and with no value), multi (title and text box), a required-but-empty
 * error, and multi with a format error tip. The content mode names the field, e.g. "cardNumber",
 * and decides the format check and which field the keyboard's next key moves to.
 */
public class SettingEditText extends LinearLayout {

    private static final String MODE_SINGLE = "single";
    private static final String MODE_ERROR_NULL = "nullError";
    private static final String MODE_MULTI = "multi";
    private static final String MODE_ERROR_CONTENT = "contentError";
    /**
     * The text fields in form order, as SignUpInfoEditA lists them; the next key of field i posts
     * KeyboardActionNextEvent(i + 1).
     */
    private static final List<String> FIELD_ORDER = Arrays.asList("cardName", "cardNumber",
            "passportFirstName", "passportLastName", "passportNumber", "email", "phone", "wechat",
            "address", "sosName", "sosPhone");
    // 15 digits, or 17 digits and a check character.
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{5,17}$");

    private SettingEditVM vm;
    private String settingMode = MODE_SINGLE;
    private String settingTitle = "";
    private boolean settingMustItem;
    private String settingContentMode = "";
    private boolean editable;
    private SettingEditTextBinding binding;

    public SettingEditText(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the binding, as in SettingSelectText.
     */
    public SettingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = SettingEditTextBinding.inflate(mInflater, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingEditText);
        // Styleable indices: 0 content mode, 1 title, 2 required flag.
        settingTitle = a.getString(1);
        settingMustItem = a.getBoolean(2, false);
        settingContentMode = a.getString(0);
        a.recycle();
        if (settingTitle == null) {
            settingTitle = "";
        }

        initClick();
        updateView();
    }

    public void setSettingEditVM(SettingEditVM vm) {
        this.vm = vm;
        binding.setItem(this.vm);
        // The binding writes the value into the text box only on its next pass; this shows it now.
        binding.executePendingBindings();
        updateView();
    }

    public EditText getContentEditText() {
        return binding.editContent;
    }

    public String getEditContent() {
        return binding.editContent.getText().toString();
    }

    private String getValue() {
        return vm == null ? getEditContent() : vm.value.get();
    }

    /**
     * Opens the text box for typing.
     */
    public void editMode() {
        editable = true;
        if (!MODE_ERROR_NULL.equals(settingMode)) {
            settingMode = MODE_MULTI;
        }
        updateView();
    }

    public void requestContentFocus() {
        binding.editContent.requestFocus();
        binding.editContent.setSelection(binding.editContent.getText().length());
    }

    /**
     * Makes the field required or optional; an optional field drops its empty-value error.
     */
    public void updateMustState(boolean must) {
        settingMustItem = must;
        if (!must && MODE_ERROR_NULL.equals(settingMode)) {
            settingMode = MODE_MULTI;
        }
        updateView();
    }

    /**
     * Shows the required-but-empty error.
     */
    public void toMustButNull() {
        settingMode = MODE_ERROR_NULL;
        updateView();
    }

    /**
     * Checks the current value's format, as leaving the field does, and tells whether it is wrong.
     */
    public boolean isErrorMode() {
        if (!TextUtils.isEmpty(getValue())) {
            checkSelf();
        }
        return MODE_ERROR_CONTENT.equals(settingMode);
    }

    private void clearContentError() {
        if (MODE_ERROR_CONTENT.equals(settingMode)) {
            settingMode = MODE_MULTI;
            updateView();
        }
    }

    /**
     * Checks the required flag, then the format; shows the first error found and returns false
     * for it, or clears the errors and returns true.
     */
    public boolean checkSelf() {
        boolean result = true;
        if (settingMustItem && TextUtils.isEmpty(getValue())) {
            settingMode = MODE_ERROR_NULL;
            result = false;
        } else if (!checkValue()) {
            settingMode = MODE_ERROR_CONTENT;
            result = false;
        } else {
            settingMode = MODE_MULTI;
        }
        updateView();
        return result;
    }

    /**
     * An empty value passes; the required check is separate.
     */
    private boolean checkValue() {
        String value = getValue();
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        switch (settingContentMode == null ? "" : settingContentMode) {
            case "cardNumber":
                return ID_CARD.matcher(value).matches();
            case "passportNumber":
                return PASSPORT.matcher(value).matches();
            case "email":
                return CheckMobileAndEmail.checkEmail(value);
            case "phone":
            case "sosPhone":
                return CheckMobileAndEmail.isMobileNO(value);
        }
        return true;
    }

    private String getErrorTip() {
        switch (settingContentMode == null ? "" : settingContentMode) {
            case "cardNumber":
                return "身份证号码格式不正确";
            case "passportNumber":
                return "证件号码格式不正确";
            case "email":
                return "邮箱格式不正确";
            default:
                return "手机号码格式不正确";
        }
    }

    private void initClick() {
        binding.singleLayout.setOnClickListener(v -> {
            editMode();
            requestContentFocus();
        });
        // Tapping the empty-value error goes back to the text box.
        binding.nullErrorLayout.setOnClickListener(v -> {
            settingMode = MODE_MULTI;
            editMode();
            requestContentFocus();
        });
        binding.clearContent.setOnClickListener(v -> {
            binding.editContent.setText("");
            clearContentError();
        });
        // Leaving a filled field checks its format and shows the tip of a wrong one.
        binding.editContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(getValue())) {
                checkSelf();
            } else if (!hasFocus) {
                clearContentError();
            }
        });
        final int next = FIELD_ORDER.indexOf(settingContentMode) + 1;
        if (next > 0) {
            binding.editContent.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            binding.editContent.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    EventBus.getDefault().post(new KeyboardActionNextEvent(next));
                    return true;
                }
                return false;
            });
        }
    }

    private void updateView() {
        updateTitle(settingTitle);
        binding.editContent.setEnabled(editable);
        ViewUtils.setVisibility(editable ? VISIBLE : GONE, binding.clearContent);
        if (MODE_ERROR_NULL.equals(settingMode)) {
            ViewUtils.setVisibility(VISIBLE, binding.nullErrorLayout);
            ViewUtils.setVisibility(GONE, binding.singleLayout, binding.multiLayout, binding.contentErrorTip);
        } else if (!editable && TextUtils.isEmpty(getValue())) {
            settingMode = MODE_SINGLE;
            ViewUtils.setVisibility(VISIBLE, binding.singleLayout);
            ViewUtils.setVisibility(GONE, binding.multiLayout, binding.nullErrorLayout, binding.contentErrorTip);
        } else {
            ViewUtils.setVisibility(VISIBLE, binding.multiLayout);
            ViewUtils.setVisibility(GONE, binding.singleLayout, binding.nullErrorLayout);
            if (MODE_ERROR_CONTENT.equals(settingMode)) {
                binding.contentErrorTip.setText(getErrorTip());
                ViewUtils.setVisibility(VISIBLE, binding.contentErrorTip);
            } else {
                ViewUtils.setVisibility(GONE, binding.contentErrorTip);
            }
        }
    }

    private void updateTitle(String text) {
        if (settingMustItem) {
            // Required items get a coloured asterisk, as in SettingSelectText.
            text = text + "<font color=\"#FF5000\">*</font>";
        }
        binding.singleLayout.setText(Html.fromHtml(text));
        binding.editTitle.setText(Html.fromHtml(text));
        binding.nullErrorTitle.setText(Html.fromHtml(text));
    }
}
