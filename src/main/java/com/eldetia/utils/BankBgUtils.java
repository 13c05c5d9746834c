/*
 * Sets a view's background to a colour resource by checking the bank name for keywords; every
 * branch of setBg, including the final else, applies the light red bank card colour.
 */
package com.eldetia.utils;

import android.view.View;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;

/**
 * 银行卡背景颜色
 */
public class BankBgUtils {

    // 银行卡背景图片
    public static int[] bankCardbgArry = new int[] {
            R.drawable.shape_my_gradient_color_blue,
            R.drawable.shape_my_gradient_color_red,
            R.drawable.shape_my_gradient_color_yellow,
            R.drawable.shape_my_gradient_color_green };

    /**
     * Keyword checks run in order, so a name matching several keywords takes the first matching
     * branch, and a name matching none goes to the final else.
     */
    public static void setBg(View view, String bank) {
        //设置银行卡背景颜色
        if (StringUtils.isContains(bank, "建设") || StringUtils.isContains(bank, "交通")
                || StringUtils.isContains(bank, "兴业") || StringUtils.isContains(bank, "浦发")) {
            view.setBackgroundResource(R.color.bank_card_color_red_light);//红

        } else if (StringUtils.isContains(bank, "平安")) {
            view.setBackgroundResource(R.color.bank_card_color_red_light);//红

        } else if (StringUtils.isContains(bank, "农业") || StringUtils.isContains(bank, "民生")
                || StringUtils.isContains(bank, "邮政")) {
            view.setBackgroundResource(R.color.bank_card_color_red_light);//红

        } else {

            view.setBackgroundResource(R.color.bank_card_color_red_light);//红
        }
    }
}
