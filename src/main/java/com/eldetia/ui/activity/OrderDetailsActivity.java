/*
 * Shows the details of one repayment order, whose id comes from the launching Intent. The
 * presenter fetches the order and calls back into getRepaymentOrderInfoSuccess, which fills the
 * upper list with seven label and value rows. When the order is in one of four repayment states,
 * it also stores the order's Id and loads the lower list. The lower list shows one of two paged
 * record kinds, chosen by the radio group through the shared type field. Each page is fetched by a
 * POST with the page index; pull-down restarts at page 0 and pull-up appends the next page.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.IdRes;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.DebitModel;
import com.eldetia.entity.LeftRightInfo;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.entity.RepaymentOrderInfo;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.RepaymentOrderInfoPresenterImpl;
import com.eldetia.presenter.view.RepaymentOrderInfoView;
import com.eldetia.ui.adapter.LeftRightAdapter;
import com.eldetia.ui.adapter.RepaymentDebitListAdapter;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as its own presenter view, radio-group listener and pull-to-refresh listener, so all three
 * kinds of callback read and change the same fields.
 */
public class OrderDetailsActivity  extends BaseActivity implements RadioGroup.OnCheckedChangeListener, RepaymentOrderInfoView, PullToRefreshBase.OnRefreshListener2 {

    private RepaymentOrderInfoPresenterImpl impl;
    private String orderId;
    @ViewInject(R.id.lv_repaymentOrderInfo)
    private ListView listviewOne;

    @ViewInject(R.id.rg_include_repaymentOrderInfo_list)
    private RadioGroup radioGroup;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;

    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView listView;


    /**
     * Zero-based index sent as PageIndex. Pull-down and a tab switch reset it to 0, and pull-up
     * adds one.
     */
    private int page = 0;

    private LeftRightAdapter adapter;//还款信息adapter
    private RepaymentDebitListAdapter listAdapter; //リスト表示adapter
    /**
     * Rows of the upper list. addData appends seven entries to it on each call.
     */
    private List<LeftRightInfo> list;
    private LeftRightInfo lrInfo;
    /**
     * rdList collects pages fetched with type 0 and dList collects pages fetched with type 1. Both
     * lists are handed to the same adapter.
     */
    private List<RepaymentDebitInfo.ContentBean.$valuesBean> rdList;
    private List<DebitModel.ContentBean.$valuesBean> dList;
    /**
     * Holds the BState text from the server. It gates tab switching, the lower-list request and
     * the Bid assignment.
     */
    private String orderType;//订单状态
    /**
     * strTitle and strValue are parallel arrays: index i pairs a row label with its value.
     */
    private String[] strTitle;
    private String[] strValue;

    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 卡号
     */
    private String bankNum;
    /**
     * 创建时间
     */
    private String creatDate;
    /**
     * 多少天到期
     */
    private String finishDate;
    /**
     * 订单总金额
     */
    private String orderAmount;
    /**
     * 已还金额
     */
    private String yhAmount;
    /**
     * 待还金额
     */
    private String dhAmount;

    @ViewInject(R.id.tv_statistics_yfzTitle)
    private CommonTitleBar title;

    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;


    /**
     * Assigned only for the four repayment states, and sent as the BId parameter of every
     * lower-list request.
     */
    private String Bid;
    @Override
    protected int getContentView() {

        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {

        // On API 19 and later the status bar is made translucent, so the padding added below
        // pushes the layout down by the status bar's height.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);
        if(Build.VERSION.SDK_INT >= 19){
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }

        title.setActName("订单详情");
        title.setCanClickDestory(this,true);

        sv.setOnRefreshListener(this);
        //得到其他页面传递过来的数据
        Intent intent = getIntent();
        if (intent != null) {

            orderId = intent.getStringExtra("orderId");
        }
        // The presenter reports back through getRepaymentOrderInfoSuccess, passing the orderId,
        // which stays null if there is no Intent.
        impl = new RepaymentOrderInfoPresenterImpl(this);
        //到网络上去查询数据
        impl.getRepaymentOrderInfo(orderId);
        list = new ArrayList<>();
        rdList = new ArrayList<>();
        dList = new ArrayList<>();
        // Receives both record lists. showDatas later passes the current type along with them.
        listAdapter = new RepaymentDebitListAdapter(this,rdList,dList);
        adapter = new LeftRightAdapter(this, list);
        listView.setAdapter(listAdapter);
        listviewOne.setAdapter(adapter);

        // Seven labels whose order must match the values built in addData.
        strTitle = new String[]{"银行名称", "信用卡号", "创建时间", "还款天数", "订单状态", "订单总额", "已还金额"};

        radioGroup.setOnCheckedChangeListener(this);

    }

    /**
     * 往标题和内容里添加数据
     */

    private void addData() {

        // Values are read from the fields at call time, so the fields must be filled first, as
        // getRepaymentOrderInfoSuccess does. dhAmount is not among them.
        strValue = new String[]{bankName, bankNum, creatDate, finishDate,
                orderType, orderAmount, yhAmount};

        // The loop is bounded by strTitle, so strValue must be at least as long.
        for (int i = 0; i < strTitle.length; i++) {
            lrInfo = new LeftRightInfo();
            lrInfo.setLeftKey(strTitle[i]);
            lrInfo.setRightValue(strValue[i]);
            list.add(lrInfo);
        }


        //把数据传给适配器，并且刷新适配器
        adapter.sendSata(list);
    }

    /**
     * 设置沉浸状态栏
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags
        // untouched.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Empties both lists and restarts at page 0, then reloads whichever tab type currently
        // selects.
        page = 0;
        dList.clear();
        rdList.clear();
        showDatas();
    }

    /**
     * 0（代扣明细），1（代还详情）
     */
    private int type = 1;

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Outside the four repayment states the tabs change nothing, and type keeps its value.
        if ("还款中".equals(orderType) || "还款完成".equals(orderType) || "还款异常".equals(orderType) || "还款终止".equals(orderType)) {

            switch (checkedId) {

                // The first button selects type 1 and clears only dList; the second selects type 0
                // and clears only rdList.
                case R.id.rb_include_repaymentOrderInfo_list_0:
                    type = 1;
                    page = 0;
                    dList.clear();
                    showDatas();
                    break;
                case R.id.rb_include_repaymentOrderInfo_list_1:
                    page = 0;
                    type = 0;
                    rdList.clear();
                    showDatas();
                    break;

            }
        }
    }


    /**
     * 订单处于四种还款状态时，按type加载代还详情或代扣明细
     */
    private void showDatas() {

        // The adapter is first shown the current tab's list as it now is (emptied on a tab switch
        // or pull-down), so rows of the other tab or of the earlier load do not stay on screen.
        listAdapter.sendSata(rdList, dList, type);
        // Without one of these states there is no Bid and no request, so the list stays empty and
        // the refresh indicator is stopped at once.
        if ("还款中".equals(orderType) || "还款完成".equals(orderType) || "还款异常".equals(orderType) || "还款终止".equals(orderType)) {

            Map<String,Object> map= new HashMap<>();
            String url;
            // Type chooses the endpoint, and both endpoints get the token appended the same way.
            if (type==1){
                url = NewUrls.GetPayForOneDataByBId;
                url = Util.addTokenForUrl(url);
            }else {
                url = NewUrls.GetWithHoldDataByBId;
                url = Util.addTokenForUrl(url);
            }
            map.put("BId",Bid);
            // Page size is fixed at 15, sorted by CreateTime ascending, so pull-up fetches page 1
            // for rows 16 to 30, and so on.
            map.put("PageIndex",page);
            map.put("PageSize","15");
            map.put("Sort","CreateTime");
            map.put("Order","ASC");
            // Captures the type at send time so the reply can later be checked against the tab
            // shown then.
            final int reqType = type;
            MyXUtil.post(url, map, new MyHttpCallBack<String>() {


                @Override
                public void onSuccess(String result) {
                    // The refresh indicator stops first, even for a reply that is then dropped.
                    sv.onRefreshComplete();
                    super.onSuccess(result);
                    StringUtils.toLog(result);
                    Logger.json(result);
                    Gson gson = new Gson();
                    // The reply is handled only if the tab it was requested for is still shown.
                    if (reqType != type) {
                        return;
                    }
                    if (reqType==0){
                        RepaymentDebitInfo info = gson.fromJson(result, RepaymentDebitInfo.class);
                        if (UserUtils.isSuccessNet(OrderDetailsActivity.this, info)) {
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                List<RepaymentDebitInfo.ContentBean.$valuesBean> values = info.getData().get$values();
                                // An empty page appends nothing and leaves the adapter as it was;
                                // page keeps its increased value.
                                if (values.size()>0){

                                    rdList.addAll(values);
                                    // Only the list for this type is passed; the other argument is
                                    // null.
                                    listAdapter.sendSata(rdList, null,type);
                                }

                            } else {

                                T.showCustomeLong(info.getMessage());
                            }
                        }
                    }else {
                        DebitModel info = gson.fromJson(result, DebitModel.class);
                        if (UserUtils.isSuccessNet(OrderDetailsActivity.this, info)) {
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                List<DebitModel.ContentBean.$valuesBean> values = info.getData().get$values();
                                if (values.size()>0){
                                    // Appends to earlier pages, so after pull-ups dList holds
                                    // pages 0 through page in order.
                                    dList.addAll(values);
                                    listAdapter.sendSata( null,dList,type);
                                }
                            } else {

                                T.showCustomeLong(info.getMessage());
                            }
                        }
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // On a failed request only the indicator stops; the lists and page keep their
                    // values.
                    sv.onRefreshComplete();
                    super.onError(ex, isOnCallback);
                }
            });
        } else {
            sv.onRefreshComplete();
        }

    }//上拉加载更多
    /**
     * Loads the next page of the current tab and appends it to what is already shown.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        page++;
        showDatas();
    }

    @Override
    public void getRepaymentOrderInfoSuccess(RepaymentOrderInfo info) {

        if (UserUtils.isSuccessNet(this, info)) {

            if (UserUtils.isSuccessCode00(info.getCode())) {

                //请求数据成功，那么开始填充适配器中的数据
                RepaymentOrderInfo.ContentBean content = info.getData();
                bankName = content.getBankName();
                bankNum = StringUtils.hideString(content.getBankCardNo(), 4, 4);
                creatDate = content.getCreateTime();
                // A non-empty time has its T separator replaced by a space, and everything from
                // the last dot onward is dropped. An empty time is replaced by the fixed default
                // below.
                if (!StringUtils.isEmpty(creatDate)){
                    creatDate = creatDate.replace("T", " ");
                    if (creatDate.contains(".")){
                        // 去掉毫秒部分
                        creatDate = creatDate.substring(0,creatDate.lastIndexOf("."));
                    }
                }else {
                    creatDate ="2018-01-01";
                }

                // Day count and the amounts are shown as text with unit suffixes, for example a
                // value of 30 becomes 30天.
                finishDate = content.getHkDay() + "天";
                orderAmount = content.getBorrowTotal() + "元";
                yhAmount = content.getAlreadyMoney() + "元";
                dhAmount = content.getNonRepayment() + "元";

//                还款中、还款完成、还款异常、还款终止
                orderType = content.getBState();
                // Only these four states set Bid and start the lower-list load; addData runs for
                // every successful reply.
                if ("还款中".equals(orderType) || "还款完成".equals(orderType) || "还款异常".equals(orderType) || "还款终止".equals(orderType)) {

                    Bid = content.getId();
                    showDatas();
                }

                addData();

            } else {

                // A reply that fails the code-00 check shows its message, and neither list is
                // filled.
                UserUtils.showMsg(OrderDetailsActivity.this, info.getMessage());
            }

        }
    }

    /**
     * The loading and failure callbacks do nothing, so after a failed order fetch both lists stay
     * empty.
     */
    @Override
    public void getRepaymentOrderInfoLoading() {
    }

    @Override
    public void getRepaymentOrderInfoFail() {

    }
}
