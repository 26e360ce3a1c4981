/*
 * Builds a vertical stack in code: an edit box, a one-pixel line, and a right-aligned counter
 * under it. A text watcher refreshes the counter after every edit. show() installs the length
 * filter and draws the counter once, so limits and types set through the setters are enforced only
 * from show() on. The counter's format depends on whether type equals PERCENTAGE.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text box with a length limit and a counter under it. Set it up with the chained setters, then
 * call show(). Type "Percentage" shows the count as "12/500"; any other type shows what is left,
 * e.g. "488".
 */
public class AnFQNumEditText extends LinearLayout {
    /**
     * The default type, and the value updateNum compares against. Any other string selects the
     * remaining-count form.
     */
    private static final String PERCENTAGE = "Percentage";
    private final EditText etContent;
    private final View line;
    private final TextView tvNum;
    /**
     * Maximum number of characters, default 100. The input filter takes it up only at show().
     */
    private int length = 100;
    private String type = PERCENTAGE;

    public AnFQNumEditText(Context context) {
        this(context, null);
    }

    public AnFQNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etContent = new EditText(context);
        etContent.setGravity(Gravity.TOP | Gravity.START);
        etContent.setBackgroundColor(Color.TRANSPARENT);
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line = new View(context);
        // The height of 1 is in pixels, so the line is one device pixel thick on any screen.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tvNum = new TextView(context);
        tvNum.setGravity(Gravity.END);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(tvNum, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Calls updateNum after every change, whether typed, pasted or set in code, so the counter
        // stays in step with the text.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNum();
            }
        });
    }

    public EditText getEtContent() {
        return etContent;
    }

    public AnFQNumEditText setEtHint(String hint) {
        etContent.setHint(hint);
        return this;
    }

    public AnFQNumEditText setLength(int length) {
        // Only stored here. The counter uses the new value at the next edit, and the filter uses
        // it at the next show().
        this.length = length;
        return this;
    }

    /**
     * Colour of the line between the text and the counter, e.g. "#ffffff".
     */
    public AnFQNumEditText setLineColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        line.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public AnFQNumEditText setEtMinHeight(int minHeight) {
        etContent.setMinHeight(minHeight);
        return this;
    }

    public AnFQNumEditText setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Applies the length limit and draws the counter.
     */
    public void show() {
        // setFilters replaces the whole array, so any filter added earlier through getEtContent is
        // dropped and only the length filter remains.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        updateNum();
    }

    private void updateNum() {
        int count = etContent.getText().length();
        // With length 100 and an empty box this shows 0/100 in the percentage form, or 100 in the
        // remaining form.
        tvNum.setText(PERCENTAGE.equals(type) ? count + "/" + length : String.valueOf(length - count));
    }
}
