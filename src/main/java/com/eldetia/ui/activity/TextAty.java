/*
 * An activity that binds one EditText with ButterKnife and, on create, posts a content-list
 * request with the token added to the URL. The request asks for the first 15 items for the stored
 * uid, sorted by CreateTime ascending. The reply is logged, parsed into BannerModel and passed
 * through both UserUtils checks before its item list is read. The EditText takes no part in the
 * request.
 */
package com.eldetia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BannerModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextAty extends Activity {

    @Bind(R.id.et)
    EditText mEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, once per onCreate.
        setBanner();
    }


    /**
     * 设置轮播图
     */
    private void setBanner() {
        Map<String, Object> map = new HashMap<>();
        // An exception while filling the map is printed, and the request is still posted with
        // whatever entries were added.
        try {
            map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            map.put("PageSize", "15");
            map.put("PageIndex", "0");
            map.put("Sort", "CreateTime");
            map.put("Order", "ASC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetContentList), map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                StringUtils.toLog("Banner", data);
                Logger.json("数据： " + data);
                BannerModel model = GsonUtils.fromJson(data, BannerModel.class);
                // Returns on a network-level failure or a code other than 00, before the data list
                // is read.
                if (!UserUtils.isSuccessNet(TextAty.this, model)) {
                    return;
                }
                if (!UserUtils.isSuccessCode00(model.getCode())) {
                    return;
                }

                List<BannerModel.DataBean.$valuesBean> values = model.getData().get$values();
                for (int i = 0; i < values.size(); i++) {
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Logger.w("失败" + ex.toString());
                // The error text is logged, and the check looks for errorCode: 401 in that same
                // string.
                if (ex.toString().contains("errorCode: 401")) {
                }
            }
        });
    }

}
