/*
 * Shows pickerview dialogs: a year-month-day picker that ranges from a start month up to now, and
 * a single-column string picker. It also formats dates with a given pattern.
 */
package com.eldetia.utils;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择器 (年月日 / 单列字符串)
 */
public class PickerUtil {

    /**
     * 年月日选择, 可选范围从 startYear 年 startMonth 月(0 为一月) 1 日到今天
     */
    public static void showDatePicker(Context context, int startYear, int startMonth, TimePickerView.OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        // Only year, month and day are set, so the start keeps the current time of day. Day 1
        // makes the whole start month selectable.
        start.set(startYear, startMonth, 1);
        // The end is the current moment, so future days cannot be picked.
        Calendar end = Calendar.getInstance();
        TimePickerView pickerView = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .build();
        pickerView.show();
    }

    public static String getFormatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 单列字符串选择
     */
    public static void showOptionStringPicker(Context context, String title, List<String> list, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, listener)
                .setTitleText(title)
                .build();
        // A single list passed to setPicker gives a picker with one column.
        pickerView.setPicker(list);
        pickerView.show();
    }
}
