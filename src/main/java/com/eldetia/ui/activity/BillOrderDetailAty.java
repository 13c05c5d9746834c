/*
 * Shows one borrow order's details and its paged list of payment records. initView reads the
 * intent extras and calls getDatas. On success, getDatas fills the summary views and the progress
 * circle, stores Bid and borrowType, and then calls showDatas for the first list page. showDatas
 * picks one of four endpoints from channelType and the current tab in type, and appends each
 * returned page to rdList or dList, which the adapter displays. Pull-down, pull-up and the two tab
 * buttons all change page, type or the lists and then call showDatas again. stopOrders runs only
 * after the cancel dialog is confirmed.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BillOrderDetailBean;
import com.eldetia.entity.DebitModel;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.BillOrderDetailAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.ReturnPositionView;
import com.eldetia.widget.CirclePercentBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillOrderDetailAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener, ReturnPositionView, AdapterView.OnItemClickListener {

    @Bind(R.id.detail_title)
    CommonTitleBar detailTitle;
    @Bind(R.id.detail_circle)
    CirclePercentBar detailCircle;
    @Bind(R.id.detail_time_title)
    TextView detailTimeTitle;
    @Bind(R.id.detail_time)
    TextView detailTime;
    @Bind(R.id.detail_day_title)
    TextView detailDayTitle;
    @Bind(R.id.detail_day)
    TextView detailDay;
    @Bind(R.id.detail_totalmoney_title)
    TextView detailTotalmoneyTitle;
    @Bind(R.id.detail_nomoney_title)
    TextView detailNomoneyTitle;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.detail_reimbursement)
    LinearLayout detailReimbursement;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.detail_deductions)
    LinearLayout detailDeductions;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.detaill_listview)
    ListViewForScrollView detaillListview;
    @Bind(R.id.detail_refresh)
    PullToRefreshScrollView sv;
    @Bind(R.id.detail_totalmoney)
    TextView detailTotalmoney;
    @Bind(R.id.detail_nomoney)
    TextView detailNomoney;
    @Bind(R.id.detail_yichang)
    TextView detailYichang;
    @Bind(R.id.detail_yichang_ll)
    LinearLayout detailYichangLl;
    @Bind(R.id.detail_cancel)
    TextView detailCancel;


    /**
     * Zero-based page index sent as PageIndex. Pull-up raises it, pull-down and a tab switch reset
     * it to 0, and a failed pull-up lowers it again.
     */
    private int page = 0;
    /**
     * Taken from the "type" extra. A value of 1 selects the first title and skips reading
     * tradeType; any other value reads tradeType.
     */
    private int detailType = 0;


    /**
     * The order id from the intent. It is sent as BOId in the summary request and as CId when
     * stopping the order.
     */
    private String id = "";


    /**
     * Stays null when the list is hidden, so each use in showDatas checks it first.
     */
    public BillOrderDetailAdapter listAdapter;
    /**
     * rdList receives pages while type is 0 and dList receives them while type is 1. The adapter
     * is given both lists when it is created.
     */
    public List<RepaymentDebitInfo.ContentBean.$valuesBean> rdList;
    public List<DebitModel.ContentBean.$valuesBean> dList;


    /**
     * Bid and borrowType are filled from the summary reply and sent as BId and TradeType by
     * showDatas. Until that reply arrives they hold "", and a list request sent earlier carries
     * those empty values.
     */
    String Bid = "";
    /**
     * Read from the intent only when detailType is not 1, and used only to decide whether the list
     * is shown.
     */
    String tradeType = "";
    String borrowType = "";

    /**
     * The value "Ys" selects the Ys endpoints in showDatas, and any other value selects the Ykt
     * endpoints. It is also sent with the summary request.
     */
    String channelType = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_bill_order_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        detailTitle.setCanClickDestory(this, true);

        Intent intent = getIntent();
        // Without an intent, the field defaults stay: detailType 0 and empty strings.
        if (intent != null) {
            detailType = intent.getIntExtra("type", 0);
            id = intent.getStringExtra("id");

            channelType = intent.getStringExtra("channelType");

            // When detailType is 1, tradeType keeps "". The contains check below is then false, so
            // the list is shown.
            if (detailType != 1) {
                tradeType = intent.getStringExtra("tradeType");
            }

        }

        if (detailType == 1) {
            detailTitle.setActName("还款详情");
        } else {
            detailTitle.setActName("订单详情");
        }

        sv.setOnRefreshListener(this);

        rdList = new ArrayList<>();
        dList = new ArrayList<>();

        // When tradeType holds this marker, the list is hidden and no adapter is made, so
        // listAdapter stays null.
        if (tradeType.contains("空卡还款")) {
            detaillListview.setVisibility(View.GONE);
        } else {
            detaillListview.setVisibility(View.VISIBLE);
            listAdapter = new BillOrderDetailAdapter(this, rdList, dList, this);
            detaillListview.setAdapter(listAdapter);
            detaillListview.setOnItemClickListener(this);
        }

        getDatas();

        detailReimbursement.setOnClickListener(this);
        detailDeductions.setOnClickListener(this);
        detailCancel.setOnClickListener(this);


    }

    /**
     * Posts the user id from shared preferences, the order id and the channel. Nothing else
     * triggers the first list load, because showDatas is called only from the success branch here.
     */
    private void getDatas() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("BOId", id);
            obj.put("channelType", channelType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(Util.addTokenForUrl(NewUrls.BorrowOrderQueryDetail), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("BorrowOrderQueryDetail", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The dialog is dismissed before the code is checked, so it closes on both
                    // success and error codes.
                    dismissLoadingDialog();

                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        BillOrderDetailBean model = gson.fromJson(result, BillOrderDetailBean.class);
                        BillOrderDetailBean.DataBean info = model.getData();

                        // A successful summary hides the cancel button and the yichang row.
                        detailCancel.setVisibility(View.GONE);
                        detailYichangLl.setVisibility(View.GONE);

                        String createTime = info.getCreateTime();
                        // The time is expected to contain a "T". Only the text before the last "T"
                        // is kept, so "A T B" becomes "A ". An empty value shows as "".
                        if (!StringUtils.isEmpty(createTime)) {
                            createTime = createTime.substring(0, createTime.lastIndexOf("T"));
                        } else {
                            createTime = "";
                        }
                        // Bid and borrowType must be stored before showDatas runs, because it
                        // sends them with the list request.
                        Bid = info.getId();
                        borrowType = info.getBorrowType();
                        showDatas();

                        detailTime.setText(createTime);
                        detailDay.setText(info.getHKDay() + "天");
                        detailTotalmoney.setText(info.getBorrowTotal() + "");
                        // Unpaid amount = BorrowTotal - AlreadyMoney. For example, 1000 - 250 =
                        // 750, formatted by keepTwoDecimals.
                        double noReturnMoney = info.getBorrowTotal() - info.getAlreadyMoney();
                        detailNomoney.setText(UserUtils.keepTwoDecimals(noReturnMoney));


                        String yhMoney = UserUtils.keepTwoDecimals(info.getAlreadyMoney());
                        // The cast applies to the quotient before the multiplication. For example,
                        // 250 / 1000 = 0.25 becomes the float 25.0, which is passed with the
                        // formatted paid amount to the circle.
                        float zhanbi = (float) (info.getAlreadyMoney() / info.getBorrowTotal()) * 100;
                        detailCircle.setPercentData(zhanbi, new DecelerateInterpolator(), yhMoney);
                    } else {
                        // On an error code, the reply's Data string is shown as the message.
                        UserUtils.showMsg(BillOrderDetailAty.this, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The current tab. It starts at 1, so the first list loaded after the summary uses the type 1
     * endpoint and dList.
     */
    int type = 1;//0:代扣列表
    // 1：还款列表

    private void showDatas() {

        // PageSize is fixed at "10". onPullUpToRefresh relies on this when it tests list sizes
        // with % 10.
        Map<String, Object> map = new HashMap<>();
        String url;
        if (channelType.equals("Ys")) {
            if (type == 1) {//还款
                url = Util.addTokenForUrl(NewUrls.YsGetPayForOneDataByBId);
            } else {//代扣
                url = Util.addTokenForUrl(NewUrls.YsGetWithHoldDataByBId);
            }
        } else {
            if (type == 1) {//还款
                url = Util.addTokenForUrl(NewUrls.YktGetPayForOneDataByBId);
            } else {//代扣
                url = Util.addTokenForUrl(NewUrls.YktGetWithHoldDataByBId);
            }
        }
        map.put("BId", Bid);
        map.put("TradeType", borrowType);
        map.put("PageSize", "10");
        map.put("PageIndex", page);
        map.put("Sort", "CreateTime");
        map.put("Order", "ASC");
        // These capture the tab and page at send time, so the callbacks can tell whether the user
        // switched tabs or reloaded meanwhile.
        final int reqType = type;
        final int reqPage = page;

        MyXUtil.post(url, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh indicator is stopped first, so it also ends for replies that are
                // dropped below.
                sv.onRefreshComplete();
                super.onSuccess(result);
                StringUtils.toLog(result);

                Gson gson = new Gson();
                // A reply for a tab left since the request was sent is dropped, so each reply is
                // parsed for the tab that asked.
                if (reqType != type) {
                    return;
                }
                // Type 0 parses the reply as RepaymentDebitInfo into rdList; otherwise it parses
                // as DebitModel into dList.
                if (type == 0) {
                    RepaymentDebitInfo info = gson.fromJson(result, RepaymentDebitInfo.class);
                    if (UserUtils.isSuccessNet(BillOrderDetailAty.this, info)) {

                        if (UserUtils.isSuccessCode00(info.getCode())) {
                            List<RepaymentDebitInfo.ContentBean.$valuesBean> values =
                                    info.getData().get$values();

                            // An empty page adds no rows, but the adapter is still refreshed.
                            rdList.addAll(values);
                            if (listAdapter != null) {
                                // sendSata receives only the list of the current tab, with null
                                // for the other, plus the tab type.
                                listAdapter.sendSata(rdList, null, type);
                            }
                        } else {
                            T.showCustomeLong(info.getMessage());
                        }
                    }
                } else {
                    DebitModel info = gson.fromJson(result, DebitModel.class);
                    if (UserUtils.isSuccessNet(BillOrderDetailAty.this, info)) {

                        if (UserUtils.isSuccessCode00(info.getCode())) {
                            List<DebitModel.ContentBean.$valuesBean> values =
                                    info.getData().get$values();

                            // Pages are appended, so whoever resets page to 0 must clear this list
                            // first or the rows repeat.
                            dList.addAll(values);
                            if (listAdapter != null) {
                                listAdapter.sendSata(null, dList, type);
                            }
                        } else {
                            T.showCustomeLong(info.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sv.onRefreshComplete();
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (reqType == type && reqPage > 0 && page == reqPage) {
                    page = reqPage - 1;
                }
                super.onError(ex, isOnCallback);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Both lists are cleared before page 0 is reloaded, so the reloaded rows do not stack on
        // the old ones.
        page = 0;
        dList.clear();
        rdList.clear();
        showDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (type == 0) {
            //代扣条目
            if (rdList.size() > 0 & rdList.size() % 10 == 0) {

                page++;
                showDatas();
            } else {
                // No request is sent here, so the indicator must be stopped directly.
                sv.onRefreshComplete();
            }
        } else {
            //还款条目
            if (dList.size() > 0 & dList.size() % 10 == 0) {
                page++;
                showDatas();
            } else {
                sv.onRefreshComplete();
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_cancel:
                // stopOrders runs only from the positive button. The negative button just closes
                // the dialog.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("用户自主申请终止订单，该笔订单的手续费将不会退还，是否确定要终止订单？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopOrders();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

                //终止申请

                break;
            // type is set before showDatas because it chooses both the endpoint and the target
            // list. Only rdList, the type 0 list, is cleared, and dList keeps its rows until it is
            // next reset.
            case R.id.detail_deductions:
                //代扣
                detailReimbursement.setSelected(false);
                detailDeductions.setSelected(true);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                page = 0;
                type = 0;
                rdList.clear();
                showDatas();

                break;
            // Mirror of the other tab: type 1, page 0, and dList cleared before the reload.
            case R.id.detail_reimbursement:
                //还款
                detailDeductions.setSelected(false);
                detailReimbursement.setSelected(true);
                line3.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                type = 1;
                page = 0;
                dList.clear();
                showDatas();

                break;
            default:
                T.showCustomeFail("anniushibai");
                break;
        }

    }

    @Override
    public void returnPosition(int position) {

    }


    /**
     * Posts the order id as CId. On a success code it hides the cancel button and closes the
     * screen; on any other code it shows the Data text.
     */
    private void stopOrders() {
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("CId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.UpdateCBPWState), obj
                , new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The dialog is dismissed before parsing, so it also closes when the reply
                        // cannot be read.
                        dismissLoadingDialog();
                        try {
                            JSONObject obj = new JSONObject(result);
                            int code = obj.optInt("Code");
                            // getString throws when Data is absent. The catch below then swallows
                            // it, and the reply shows no message and does not close the screen.
                            String message = obj.getString("Data");
                            if (UserUtils.isSuccessCode00(code)) {
                                detailCancel.setVisibility(View.GONE);
                                T.showCustomeOk("终止成功");
                                finish();
                            } else {
                                UserUtils.showMsg(BillOrderDetailAty.this, message);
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

}
