// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a bottom dialog with
// up to three linked NumberPicker columns; the submit button reports the chosen indices.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> opts1;
    private List<List<T>> opts2;
    private List<List<List<T>>> opts3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text("取消", b.cancelColor, 0);
        TextView title = text(b.title, b.textColorCenter, 1);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(b.submitText, b.submitColor, 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(submit);
        root.addView(bar);
        LinearLayout cols = new LinearLayout(b.context);
        for (int i = 0; i < 3; i++) {
            final int col = i;
            NumberPicker p = new NumberPicker(b.context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            p.setTextColor(b.textColorCenter);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize, b.context.getResources().getDisplayMetrics()));
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (col == 0) fill(1, opts2 == null ? null : opts2.get(newVal), 0);
                    if (col < 2) fill(2, opts3 == null ? null : opts3.get(value(0)).get(value(1)), 0);
                }
            });
            columns[i] = p;
            cols.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(cols);
        // The picker is its own Dialog pinned to the bottom of the screen, while
        // Android-PickerView by default adds its view to the activity's decor view and uses a
        // dialog only when asked to.
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                b.listener.onOptionsSelect(value(0), value(1), value(2), v);
            }
        });
    }

    private TextView text(String s, int color, int weight) {
        TextView tv = new TextView(b.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        opts1 = options1;
        opts2 = options2;
        opts3 = options3;
        fill(0, opts1, b.option1);
        fill(1, opts2 == null ? null : opts2.get(value(0)), b.option2);
        fill(2, opts3 == null ? null : opts3.get(value(0)).get(value(1)), b.option3);
    }

    private void fill(int col, List<?> items, int selected) {
        NumberPicker p = columns[col];
        if (items == null || items.isEmpty()) {
            p.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = label(items.get(i));
        p.setVisibility(View.VISIBLE);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(Math.min(Math.max(selected, 0), labels.length - 1));
    }

    private int value(int col) {
        return columns[col].getVisibility() == View.VISIBLE ? columns[col].getValue() : 0;
    }

    // Items that name themselves through getPickerViewText() show that text, others toString().
    private static String label(Object item) {
        try {
            // Any item with a public getPickerViewText method is matched here; the library calls
            // it only on items that implement its IPickerViewData interface, and it shows Integer
            // items with two digits, so 5 reads "05" there and "5" here.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    public void show() {
        dialog.show();
    }
}
