/*
 * Callback that receives the chosen province, city and area names.
 */
package com.eldetia.presenter.mycallback;

/**
 * 城市选择的回调接口
 */

public interface CityDataListener {
    void province(String provincename, String cityName, String areaName);//名字
}
