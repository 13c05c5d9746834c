/*
 * Posts article requests to XYK_SERVER, each tagged with its own OperationType code: listing the
 * article types, following or unfollowing a type, listing articles and viewing one. The type list,
 * follow and unfollow send the stored uid. addType and deleteType differ only in the code they
 * hand to editType. The article list and view send no user id.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CommunityModel {
    /**
     * 文章类型(已选与未选)
     */
    public void queryTypeList(Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10044");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    /**
     * 添加关注的文章类型
     */
    public void addType(String typeId, Callback.CommonCallback<String> callBack) {
        editType("10045", typeId, callBack);
    }

    /**
     * 删除关注的文章类型
     */
    public void deleteType(String typeId, Callback.CommonCallback<String> callBack) {
        editType("10046", typeId, callBack);
    }

    /**
     * Shared builder for the follow change: its callers pass "10045" to add a type and "10046" to
     * remove one, with the typeId and stored uid alongside.
     */
    private void editType(String operationType, String typeId, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", operationType);
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("typeId", typeId);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    /**
     * 文章列表
     */
    public void articleList(String typeId, int page, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10047");
        map.put("typeId", typeId);
        // "" + page turns 2 into "2". No page size is sent.
        map.put("page", "" + page);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    /**
     * 文章查看
     */
    public void articleView(String articleId, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10048");
        map.put("articleId", articleId);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
