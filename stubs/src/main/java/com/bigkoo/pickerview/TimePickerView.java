// Stand-in for the bigkoo pickerview 3.x TimePickerView: a dialog of number wheels (year..second, per setType) whose 确定 hands the picked Date to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder b;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar shown;

    private TimePickerView(Builder builder) {
        b = builder;
    }

    public void show() {
        shown = clamp(Calendar.getInstance());
        LinearLayout row = new LinearLayout(b.context);
        // Only the years of setRangDate bound the wheels here, whereas the library also limits the
        // month and day wheels at the range edges. A time outside the range is pulled back to the
        // start or end only when 确定 is pressed.
        int[] min = {b.start != null ? b.start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {b.end != null ? b.end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            wheels[i] = new NumberPicker(b.context);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(shown.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (wheels[2] != null) {
                        wheels[2].setMaxValue(picked(true).getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        if (wheels[2] != null) {
            wheels[2].setMaxValue(shown.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        // The listener gets null for the view, whereas the library passes the tapped view.
        new AlertDialog.Builder(b.context).setView(row)
                .setPositiveButton("确定", (dialog, which) -> b.listener.onTimeSelect(clamp(picked(false)).getTime(), null))
                .setNegativeButton("取消", null)
                .show();
    }

    /** The shown time with each wheel's value put in; firstDay sets the day to 1 (to size the day wheel). */
    private Calendar picked(boolean firstDay) {
        Calendar c = (Calendar) shown.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && !(i == 2 && firstDay)) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (wheels[2] == null && !firstDay) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(shown.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (b.start != null && c.before(b.start)) return (Calendar) b.start.clone();
        if (b.end != null && c.after(b.end)) return (Calendar) b.end.clone();
        return c;
    }
}
