/*
 * Receives the chosen province, city and area, plus one code, all as strings.
 */
package com.eldetia.presenter;

/**
 * 地区选择回调
 */
public interface OnAddressSelectListener {
    void onAddressClick(String province, String city, String area, String code);
}
