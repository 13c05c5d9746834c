/*
 * Shows the signed-in user's feedback records as a paged pull-to-refresh list and opens a detail
 * screen for records in a replied state. initView tints the status bar and then calls setListView,
 * which attaches an adapter to the shared list field and fetches the first page through getData.
 * getData posts the uid and the current page to QueryFeedBack and appends the decoded records to
 * list. Pulling down resets page to 0 and empties list before fetching. Pulling up bumps page and
 * fetches, so page and the contents of list have to move together.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.adapter.FeedbackRecordAdapter;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.model.FeedbackRecordModel;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class FeedbackRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewInject(R.id.titlebar_addBasic)
    private CommonTitleBar title;
    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;
    @ViewInject(R.id.myPull_refresh_list_order)
    private PullToRefreshListView listView;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;

    /**
     * Zero-based index of the last page requested. onPullDownToRefresh resets it,
     * onPullUpToRefresh raises it by one and the error path lowers it by one.
     */
    private int page = 0;
    private FeedbackRecordAdapter adapter;

    /**
     * Backing list shared with the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<FeedbackRecordModel.DataBean.$valuesBean> list;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4以上
            setTranslucentStatus(true);//状态栏透明化
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4以上
            // With a translucent status bar the window draws under the bar, so ll is padded down
            // by the bar's height to keep its content visible.
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }
        title.setActName("反馈记录");
        title.setCanClickDestory(this, true);

        setListView();
    }

    private void setListView() {
        list = new ArrayList<>();
        adapter = new FeedbackRecordAdapter(FeedbackRecordActivity.this, list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's positions run one ahead of list, so tapping position 1 reads
                // list index 0.
                int realPosition = position - 1;
                FeedbackRecordModel.DataBean.$valuesBean bean = list.get(realPosition);
                // Only records whose FBState is ReplyEnd or Suggest open the detail screen; taps
                // on any other record do nothing.
                if (bean != null && (bean.getFBState().equals("ReplyEnd") || bean.getFBState().equals("Suggest"))) {  //已回复
                    Intent intent = new Intent(FeedbackRecordActivity.this, FeedbackRecordDetailsActivity.class);
                    // FeedbackRecordDetailsActivity reads this "Id" extra to load the record.
                    intent.putExtra("Id", bean.getId());
                    startActivity(intent);
                }
            }
        });

        listView.setOnRefreshListener(this);
        getData();
    }

    private void getData() {
        JSONObject obj = new JSONObject();
        try {
            // Page size is fixed at 10 and results come newest first by CreateTime; page is sent
            // as is, so page 2 asks for the third block of ten.
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("PageIndex", page);
            obj.put("PageSize", "10");
            obj.put("Sort", "CreateTime");
            obj.put("Order", "DESC");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryFeedBack), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The refresh indicator is stopped first, so it ends even when the Code is not a
                // success or the body fails to parse.
                listView.onRefreshComplete();
                StringUtils.toLog("QueryFeedBack", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("Code");
                    // On a non-success Code the list is left as it was.
                    if (UserUtils.isSuccessCode00(code)) {
                        Gson gson = new Gson();
                        FeedbackRecordModel info = gson.fromJson(result, FeedbackRecordModel.class);
                        List<FeedbackRecordModel.DataBean.$valuesBean> values = info.getData().get$values();
                        // Records are appended, not replaced, so a fresh load relies on
                        // onPullDownToRefresh having cleared list first; after the first load and
                        // two pull-ups of 10 records each, list holds 30.
                        list.addAll(values);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //根据集合数据显示或隐藏空白
                UserUtils.showListNull(listView, llNull, list.size());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Errors leave list and the empty view as they were.
                listView.onRefreshComplete();
                // A failed pull-up steps page back, so the next pull-up asks for that page again.
                if (page > 0) {
                    page--;
                }
            }
        });
    }

    /**
     * Sets FLAG_TRANSLUCENT_STATUS in the window flags when on is true and clears it otherwise,
     * then writes the params back. Callers reach it only on API 19 or above.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;//透明化状态栏
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 0;
        // Clearing and notifying before the request empties the screen at once, so page 0 replaces
        // the old rows instead of following them.
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advanced before the request so getData sends the next page; onError undoes this.
        page++;
        getData();
    }
}
