/*
 * Shows the user's notices in a list that loads ten rows per request, filtered by read state.
 * initView binds the views, wires the list, adapter and pull-to-refresh, then loads the first
 * unread page through showInform. Pull-down, pull-up and the two tab rows each change the shared
 * page, isRead and list fields before calling showInform again. Each response is appended to list,
 * which the adapter also holds. Tapping a row marks that notice read on the server and, on
 * success, opens InformDetailsAty with the row under the extra "info".
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.InfoformModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.InformAdapter;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class InformAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @Bind(R.id.titlebar_myBill)
    CommonTitleBar title;
    @Bind(R.id.title1_one)
    TextView title1;
    @Bind(R.id.line1_one)
    View line1;
    @Bind(R.id.lin1_one)
    LinearLayout lin1;
    @Bind(R.id.title2_one)
    TextView title2;
    @Bind(R.id.line2_one)
    View line2;
    @Bind(R.id.lin2_one)
    LinearLayout lin2;
    @Bind(R.id.myPull_refresh_list_myBill)
    ListViewForScrollView lv;
    @Bind(R.id.pull_sl_myBill)
    PullToRefreshScrollView sv;
    @Bind(R.id.tab_lin_one)
    LinearLayout tabLin;
    @Bind(R.id.ll_myBillList_null)
    LinearLayout llNull;
    /**
     * Zero-based index sent as PageIndex; with PageSize 10, page 2 asks for the third block of
     * ten.
     */
    private int page = 0;
    /**
     * Sent as IsRead: "false" for the unread tab, which is loaded first, and "true" for the read
     * tab.
     */
    private String isRead = "false";//是否已读
    InformAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is cleared and appended in place rather
     * than replaced.
     */
    List<InfoformModel.DataBean.$valuesBean> list;

    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        // Must run before the following lines, which read the bound fields.
        ButterKnife.bind(this);
        title.setActName("消息中心");
        title.setCanClickDestory(InformAty.this, true);
        tabLin.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        adapter = new InformAdapter(InformAty.this, list);
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);
        showInform();

    }

    /**
     * 展示消息列表
     */
    private void showInform() {
        // Both callbacks below dismiss this dialog.
        showLoadingDialog("加载中...");
        Map<String, Object> obj = new HashMap<>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("PageSize", "10");
        obj.put("PageIndex", page);
        obj.put("IsRead", isRead);
        obj.put("Order", "DESC");
        obj.put("Sort", "CreateTime");
        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetUserNodiceList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Ends the pull gesture state before the body is parsed.
                sv.onRefreshComplete();
                StringUtils.toLog("GetUserNodiceList", result);
                Logger.json(result);
                InfoformModel model = GsonUtils.fromJson(result, InfoformModel.class);
                dismissLoadingDialog();
                // Rows are appended only when the network check and the code check both pass and
                // the page is not empty; for example, a page of 10 on top of 20 loaded rows brings
                // list to 30.
                if (UserUtils.isSuccessNet(InformAty.this, model)) {
                    if (UserUtils.isSuccessCode00(model.getCode())) {
                        List<InfoformModel.DataBean.$valuesBean> data = model.getData().get$values();
                        if (data.size() > 0) {
                            list.addAll(data);
                            adapter.sendSata(list);
                        }
                    }
                }
                // Runs for every parsed response and passes the current count, so either the list
                // or the empty layout can be shown; after a failed code the earlier rows stay.
                UserUtils.showListNull(lv, llNull, list.size());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
                // The list is left as it was, so a failed pull-up keeps the rows loaded earlier,
                // and page steps back so the next pull-up asks for the failed page again.
                if (page > 0) {
                    page--;
                }
                sv.onRefreshComplete();
            }
        });

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing and pushing the empty list before the request makes the old rows vanish at once
        // rather than mix with page 0.
        page = 0;
        list.clear();
        adapter.sendSata(list);
        showInform();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page moves on before the request; the error path steps it back.
        page++;
        showInform();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly, matching the adapter rows.
        readInform(list.get(position).getId(), position);
    }

    /**
     * 更新消息为已读
     */
    private void readInform(String id, final int position) {
        // Taken at tap time and kept final, so the detail screen gets this row even if list is
        // cleared while the request runs.
        final InfoformModel.DataBean.$valuesBean item = list.get(position);
        Map<String, Object> obj = new HashMap<>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("PageSize", "10");
        // The paging fields repeat the list request; NId picks the notice to mark read.
        obj.put("PageIndex", "0");
        obj.put("IsRead", "true");
        obj.put("Order", "DESC");
        obj.put("Sort", "CreateTime");
        obj.put("NId", id);
        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.UpdateNodice), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("UpdateNodice", result);
                Logger.json(result);
                try {
                    // The code is read straight from the JSON; optInt yields 0 when Code is
                    // missing or not a number.
                    int code = new JSONObject(result).optInt("Code");
                    dismissLoadingDialog();
                    if (UserUtils.isSuccessCode00(code)) {
                        Intent intent = new Intent();
                        intent.setClass(InformAty.this, InformDetailsAty.class);
                        // InformDetailsAty reads this back with getSerializableExtra under the
                        // same key.
                        intent.putExtra("info", item);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    @OnClick({R.id.lin1_one, R.id.lin2_one})
    public void onViewClicked(View view) {
        // Both tabs do the same reset: highlight this tab and its underline, hide the other's, set
        // the filter, return to page 0, empty the list and reload. Tapping the tab that is already
        // selected reloads it too.
        switch (view.getId()) {
            case R.id.lin1_one://未读
                lin1.setSelected(true);
                line1.setVisibility(View.VISIBLE);
                lin2.setSelected(false);
                line2.setVisibility(View.GONE);
                isRead = "false";
                page = 0;
                list.clear();
                adapter.sendSata(list);
                showInform();
                break;
            case R.id.lin2_one://已读
                lin1.setSelected(false);
                line1.setVisibility(View.GONE);
                lin2.setSelected(true);
                line2.setVisibility(View.VISIBLE);
                isRead = "true";
                page = 0;
                list.clear();
                adapter.sendSata(list);
                showInform();
                break;
        }
    }

}
