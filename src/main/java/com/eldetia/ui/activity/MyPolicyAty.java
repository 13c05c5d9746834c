/*
 * Lists the user's policies ten per page in a pull-to-refresh scroll view. initView wires the
 * adapter and listeners and loads page 0. Pulling down resets page to 0 and pulling up advances
 * it; both go through initDate, which posts the uid, page and sort to the policy list URL and
 * parses the reply with Gson into list. The same list instance is shared with MyPolicyAdapter and
 * handed back through sendSata after each change. Tapping a row opens PolicyDetailsAty only for
 * rows in the "PolicySucc" state.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.PolicyModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.MyPolicyAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class MyPolicyAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_myBill)
    private CommonTitleBar title;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView lv;
    @ViewInject(R.id.rg_myBill_orderList)
    private RadioGroup rg;
    @ViewInject(R.id.rb_myBill_orderList_0)
    private RadioButton rb0;
    @ViewInject(R.id.rb_myBill_orderList_1)
    private RadioButton rb1;
    @ViewInject(R.id.id_view_one)
    private View viewOne;
    @ViewInject(R.id.id_view_two)
    private View viewTwo;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;

    private MyPolicyAdapter adapter;
    private List<PolicyModel.DataBean.$valuesBean> list;
    /**
     * Zero-based page index sent as PageIndex; both pull callbacks and the response handler share
     * it.
     */
    private int page = 0;

    UserUtils userUtils;

    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        userUtils = new UserUtils(this);

        title.setActName("我的保单");
        title.setCanClickDestory(this, true);

        list = new ArrayList<>();
        adapter = new MyPolicyAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        sv.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh respectively.
        sv.setMode(PullToRefreshBase.Mode.BOTH);//刷新的模式
        //设置RadioButton的底部横杆
        viewOne.setVisibility(View.GONE);
        viewTwo.setVisibility(View.GONE);

        initDate();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Calling equals on the constant keeps a null state from throwing; any other state makes
        // the tap do nothing.
        if ("PolicySucc".equals(list.get(position).getPolicyState())){
            Intent intent=new Intent();
            intent.setClass(this,PolicyDetailsAty.class);
            // putExtra with a list item compiles only because that type is Serializable or
            // Parcelable; it travels under the key "info".
            intent.putExtra("info",list.get(position));
            startActivity(intent);
        }
    }

    private void initDate() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("PageIndex", page);
            // PageIndex goes as a number and PageSize as the string "10"; Order DESC on CreateTime
            // puts the newest records first.
            obj.put("PageSize", "10");
            obj.put("Sort", "CreateTime");
            obj.put("Order", "DESC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetPolicyList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("GetPolicyList", result);
                // Stopped first, before any parsing, so the indicator closes on every successful
                // response whatever its code.
                sv.onRefreshComplete();//关闭刷新
                Gson gson = new Gson();
                PolicyModel info = gson.fromJson(result, PolicyModel.class);
                if (UserUtils.isSuccessNet(MyPolicyAty.this, info)) {
                    // Only this code adds rows; any other code passes the reply's "Data" field to
                    // T.showInCenterShort, and optString yields an empty string if that field is
                    // absent.
                    if (UserUtils.isSuccessCode00(info.getCode())) {
                        // Appends rather than replaces. The list is cleared when page 0 arrives, so
                        // page 0 starts fresh and later pages accumulate.
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(info.getData().get$values());
                        adapter.sendSata(list);
                    } else {
                        try {
                            JSONObject obj = new JSONObject(result);
                            T.showInCenterShort(obj.optString("Data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //使用工具类的方法判断list是否为空
                UserUtils.showListNull(lv, llNull, list.size());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network error the refresh indicator stops and the list is left as it was; a
                // failed pull-up steps page back, so the next pull-up asks for that page again.
                sv.onRefreshComplete();
                if (page > 0) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 0;
        // The old rows are kept until the page 0 results arrive and replace them.
        initDate();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: after page 0 has loaded, a pull-up requests page 1, and its rows are appended
        // below the existing ones.
        page++;
        initDate();
    }
}
