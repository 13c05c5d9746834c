// Stand-in for the bigkoo pickerview 3.x OptionsPickerView: a dialog with one wheel of the items; 确定 hands the picked index to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }

    private final Builder b;
    private List<T> items;

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1Items) {
        items = options1Items;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(b.context);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // The listener always gets 0 for the second and third options and null for the view,
        // whereas the library passes the tapped view.
        new AlertDialog.Builder(b.context).setTitle(b.title).setView(wheel)
                .setPositiveButton("确定", (dialog, which) -> b.listener.onOptionsSelect(wheel.getValue(), 0, 0, null))
                .setNegativeButton("取消", null)
                .show();
    }
}
