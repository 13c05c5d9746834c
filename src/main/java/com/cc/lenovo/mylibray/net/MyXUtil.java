/*
 * Sends POST requests through xUtils, with either form fields from a map or a JSON body, and
 * returns the Cancelable so callers can abort; results arrive on the given callback.
 */
package com.cc.lenovo.mylibray.net;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * xUtils 网络请求封装: 表单参数或 JSON 正文, POST 方式
 */
public class MyXUtil {

    public static Callback.Cancelable post(String url, Map<String, Object> map, Callback.CommonCallback<String> callBack) {
        // The default timeout of 15000 ms is applied to both connecting and reading.
        return post(url, map, callBack, 15000);
    }

    public static Callback.Cancelable post(String url, Map<String, Object> map, Callback.CommonCallback<String> callBack, int timeout) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(timeout);
        params.setReadTimeout(timeout);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // String.valueOf turns a null value into the text "null" and any other object into
                // its toString.
                params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return x.http().post(params, callBack);
    }

    public static Callback.Cancelable post(String url, JSONObject obj, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams(url);
        // No timeout is set on this path, so the library defaults apply; obj must be non-null or
        // toString throws.
        params.setAsJsonContent(true);
        params.setBodyContent(obj.toString());
        return x.http().post(params, callBack);
    }
}
