// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview): collects the
// settings the app makes and builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title = "";
    public String submitText = "确定";
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int bgColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int option1, option2, option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    // The platform NumberPicker draws its own dividers and rows; these two have nothing to set.
    public OptionsPickerBuilder setDividerColor(int color) {
        // Android-PickerView paints the wheel's divider lines in this colour; here the colour is
        // dropped.
        return this;
    }

    /**
     * The multiplier is ignored, whereas Android-PickerView uses it to set the spacing between
     * wheel rows.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
