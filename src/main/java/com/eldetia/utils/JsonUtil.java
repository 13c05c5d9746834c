/*
 * Parses a JSON array of CommunityTitleInfo and returns one of the two lists held by its first
 * element.
 */
package com.eldetia.utils;

import com.eldetia.entity.CommunityTitleInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {

    /**
     * 解析本地保存的栏目 JSON (一个元素的 CommunityTitleInfo 数组),
     * isMyData 为 true 取已选择的(data), 否则取待选择的(no_data)
     */
    public static List<CommunityTitleInfo.CommunityTitleBean> toBean(String json, boolean isMyData) {
        List<CommunityTitleInfo> infos = new Gson().fromJson(json, new TypeToken<List<CommunityTitleInfo>>() {
        }.getType());
        // Only element 0 is read, and an empty array makes get(0) throw IndexOutOfBoundsException.
        return isMyData ? infos.get(0).getData() : infos.get(0).getNo_data();
    }
}
