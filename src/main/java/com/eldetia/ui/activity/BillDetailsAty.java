/*
 * Shows the latest repayment order for a bank card, together with two paged lists of that order's
 * payment records. initView reads the card from the intent, fills the card header and calls
 * getDatas. getDatas asks the server for the card's last borrow order, fills the summary and pie
 * chart, stores the order id in Bid, and only then starts the first list load through showDatas.
 * showDatas posts the order id, page and current type, and appends the results to rdList or dList;
 * the radio group chooses the type, and pull-down or pull-up resets or advances the page. The stop
 * button opens a confirmation whose confirm action calls stopOrders, which closes the screen on
 * success.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.BillDetailsModel;
import com.eldetia.entity.DebitModel;
import com.eldetia.entity.PieData;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.RepaymentDebitListAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.PieCharView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 账单明细
 */
public class BillDetailsAty extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.titlebar_applyRepayment)
    CommonTitleBar title;

    @Bind(R.id.img_include_bankItem_bankIcon)
    ImageView imgIncludeBankItemBankIcon;


    @Bind(R.id.tv_include_bankItem_bankName)
    TextView tvIncludeBankItemBankName;

    @Bind(R.id.tv_include_bankItem_bankType)
    TextView tvIncludeBankItemBankType;

    @Bind(R.id.tv_include_bankItem_bankNum)
    TextView tvIncludeBankItemBankNum;

    @Bind(R.id.tv_include_bankItem_transfer)
    TextView tvIncludeBankItemTransfer;

    @Bind(R.id.rel1)
    TextView rel1;
    @Bind(R.id.rel2)
    TextView rel2;
    @Bind(R.id.rel3)
    TextView rel3;
    @Bind(R.id.rel4)
    TextView rel4;
    @Bind(R.id.rel5)
    TextView rel5;
    @Bind(R.id.money_txt)
    TextView moneyTxt;
    @Bind(R.id.yc_lin)
    LinearLayout ycLin;


    @Bind(R.id.rb_include_repaymentOrderInfo_list_0)
    RadioButton rbIncludeRepaymentOrderInfoList0;
    @Bind(R.id.rb_include_repaymentOrderInfo_list_1)
    RadioButton rbIncludeRepaymentOrderInfoList1;
    @Bind(R.id.rg_include_repaymentOrderInfo_list)
    RadioGroup radioGroup;
    @Bind(R.id.pay_detail_listview)
    ListViewForScrollView payDetailListview;
    @Bind(R.id.pieview)
    PieCharView pieview;//扇形图
    @Bind(R.id.pull_sl_myBill)
    PullToRefreshScrollView sv;
    @Bind(R.id.stop_txt)
    Button stopBtn;//终止订单按钮


    /**
     * A single adapter serves both lists. showDatas hands it the list that matches the current
     * type and null for the other.
     */
    public RepaymentDebitListAdapter listAdapter;
    /**
     * Filled while type is 0, one page at a time.
     */
    public List<RepaymentDebitInfo.ContentBean.$valuesBean> rdList;
    /**
     * Filled while type is 1, one page at a time.
     */
    public List<DebitModel.ContentBean.$valuesBean> dList;

    /**
     * The card id from the intent, sent as CId by getDatas and stopOrders.
     */
    private String cid;
    /**
     * Also compared with Payment to decide whether the stop button is shown.
     */
    private String state;//ErrorCard 报错卡

    private String orderType = "";//订单类型
    /**
     * Set from the last-order response right before the first showDatas call, and sent as BId on
     * every list request.
     */
    private String Bid;//订单id
    ArrayList<PieData> color_list;

    /**
     * Zero-based PageIndex for the list being shown, with pages of 10 records.
     */
    private int page = 0;
    /**
     * Starts at 1, the same value the first radio button sets, so the first load uses
     * GetPayForOneDataByBId and fills dList.
     */
    private int type = 1;//0 代扣流水列表 1 转账流水列表


    @Override
    protected int getContentView() {
        return R.layout.billdetails_layout;
    }

    @Override
    protected void initView() {
        // Views must be bound before any field below is used.
        ButterKnife.bind(this);
        title.setActName("账单详情");


        title.setCanClickDestory(this, true);


        Intent intent = getIntent();
        // Precondition: the starting intent carries this Serializable extra. Without it info is
        // null and the next line throws.
        BankCardInfo1.DataBean.$valuesBean info = (BankCardInfo1.DataBean.$valuesBean) intent.getSerializableExtra("info");

        String bankNum = info.getBankCard();
        // A null card number is passed to setText as it is; only a non-null one is masked.
        if (bankNum != null)
            bankNum = StringUtils.hideString(bankNum, 0, 4);

        tvIncludeBankItemBankNum.setText(bankNum);
        tvIncludeBankItemBankName.setText(info.getBankName());
        tvIncludeBankItemTransfer.setTextColor(Color.parseColor("#FF0000"));
        // This local shadows the field type. It only picks the status label and which panels show,
        // not which list is loaded. For example, an intent without a type gets 0: the in-repayment
        // label, a hidden ycLin and a visible pie chart.
        int type = intent.getIntExtra("type", 0);
        cid = info.getId();
        state = info.getCardState();
        if (type == 0) {
            ycLin.setVisibility(View.GONE);
            tvIncludeBankItemTransfer.setText("还款中");
        } else {
            tvIncludeBankItemTransfer.setText("还款异常");
            ycLin.setVisibility(View.VISIBLE);
            pieview.setVisibility(View.GONE);
        }

        sv.setOnRefreshListener(this);

        // The lists are created before the adapter, so it starts with empty, non-null lists.
        rdList = new ArrayList<>();
        dList = new ArrayList<>();

        listAdapter = new RepaymentDebitListAdapter(this, rdList, dList);
        payDetailListview.setAdapter(listAdapter);

        // The list is not loaded here directly; getDatas calls showDatas once Bid is known.
        getDatas();
        radioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Each tab sets type, restarts at page 0 and clears only its own list before reloading.
        // For example, the second button sets type 0, empties rdList and fetches page 0 of the
        // withhold list. The other tab's list keeps its rows until a pull-down clears it.
        switch (i) {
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

            default:
                break;
        }
    }

    private void showDatas() {
        String url;
        Map<String, Object> map = new HashMap<>();
        // Type 1 selects the transfer endpoint and type 0 the withhold endpoint, matching the
        // model that onSuccess parses for each.
        if (type == 1) {
            url = Util.addTokenForUrl(NewUrls.GetPayForOneDataByBId);
        } else {
            url = Util.addTokenForUrl(NewUrls.GetWithHoldDataByBId);
        }
        map.put("BId", Bid);
        // PageIndex is the zero-based page and PageSize is fixed at 10, sorted newest first by
        // CreateTime.
        map.put("PageSize", "10");
        map.put("PageIndex", page);
        map.put("Sort", "CreateTime");
        map.put("Order", "DESC");
        // Type and page are copied when the request is sent, so the callbacks can tell whether the
        // screen has moved on while it was in flight.
        final int reqType = type;
        final int reqPage = page;


        MyXUtil.post(url, map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh indicator is stopped first, even for a response that is then
                // dropped.
                BillDetailsAty.this.sv.onRefreshComplete();
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                // The response is dropped when the tab has changed since the request was sent, so
                // the model chosen is always the one for the tab that asked.
                if (reqType != BillDetailsAty.this.type) {
                    return;
                }
                if (reqType == 0) {
                    RepaymentDebitInfo info = gson.fromJson(result, RepaymentDebitInfo.class);
                    // Rows are added only when both the network check and the success code pass. A
                    // failing code shows the server message and leaves the list unchanged.
                    if (UserUtils.isSuccessNet(BillDetailsAty.this, info)) {
                        if (UserUtils.isSuccessCode00(info.getCode())) {
                            List<RepaymentDebitInfo.ContentBean.$valuesBean> values = info.getData().get$values();
                            // An empty page appends nothing, but the adapter is still told about
                            // the current list.
                            if (values.size() > 0) {
                                BillDetailsAty.this.rdList.addAll(values);
                            }
                            // type equals reqType at this point, so the adapter is told to show
                            // the withhold list.
                            BillDetailsAty.this.listAdapter.sendSata(BillDetailsAty.this.rdList, null, BillDetailsAty.this.type);

                        } else {
                            T.showCustomeLong(info.getMessage());
                        }
                    }
                } else {
                    //转账流水
                    DebitModel info = gson.fromJson(result, DebitModel.class);
                    if (UserUtils.isSuccessNet(BillDetailsAty.this, info)) {
                        if (UserUtils.isSuccessCode00(info.getCode())) {
                            List<DebitModel.ContentBean.$valuesBean> values = info.getData().get$values();
                            if (values.size() > 0) {
                                BillDetailsAty.this.dList.addAll(values);
                            }
                            // As above, type is 1 here, so the adapter gets dList and shows the
                            // transfer list.
                            BillDetailsAty.this.listAdapter.sendSata(null, BillDetailsAty.this.dList, BillDetailsAty.this.type);

                        } else {
                            T.showCustomeLong(info.getMessage());
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                BillDetailsAty.this.sv.onRefreshComplete();
                // The page is rolled back only if the same tab is still showing, the failed
                // request was for a later page, and no other pull has changed page since. For
                // example, a pull-up moves page from 1 to 2 and the request fails: page goes back
                // to 1, and the next pull-up asks for 2 again. A failure on page 0, or after a tab
                // switch, leaves page alone.
                if (reqType == BillDetailsAty.this.type && reqPage > 0 && BillDetailsAty.this.page == reqPage) {
                    BillDetailsAty.this.page = reqPage - 1;
                }
                super.onError(ex, isOnCallback);
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Loads the latest borrow order for this card id and card state, and only on success goes on
     * to load the list.
     */
    private void getDatas() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("CId", cid);
            obj.put("Cardstate", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //查询最后一笔借款订单
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryLastBorrowOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("QueryLastBorrowOrder", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    BillDetailsAty.this.dismissLoadingDialog();
                    // Code is read with optInt, so a missing Code becomes 0, which is then judged
                    // by isSuccessCode00.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        BillDetailsModel model = gson.fromJson(result, BillDetailsModel.class);
                        BillDetailsModel.DataBean info = model.getData();
                        String createTime = info.getCreateTime();
                        // A value shaped like yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss:
                        // T is replaced by a space and everything from the last dot on is cut. An
                        // empty value falls back to a fixed default date text.
                        if (!StringUtils.isEmpty(createTime)) {
                            createTime = createTime.replace("T", " ");
                            if (createTime.contains(".")) {
                                createTime = createTime.substring(0, createTime.lastIndexOf("."));
                            }
                        } else {
                            createTime = "2018-01-01";
                        }
                        rel1.setText("订单号：" + info.getId());
                        rel2.setText("订单总额：" + info.getBorrowTotal() + "");
                        rel3.setText("日期：" + createTime);
                        rel4.setText("已执行：" + info.getExecuted());

                        // The amount still to execute. For example, a total of 1000 and 300
                        // executed give 700.0; rel5 shows 700.0 because money is a double, and the
                        // pie gets 300 and 700 after the int casts.
                        double money = info.getBorrowTotal() - info.getExecuted();
                        orderType = info.getBState();//获取当前订单信息
                        Bid = info.getId();

                        // Bid was set on the line above, so the first list request carries this
                        // order's id.
                        showDatas();

                        //设置扇形图
                        pieview.setData((int) info.getExecuted(), (int) money);
                        rel5.setText("待执行：" + money);

                        //当卡片状态为报错卡的时候显示提示信息
                        if ("ErrorCard".equals(state)) {
                            // The deal message is shown only for an error card; otherwise moneyTxt
                            // keeps its layout text.
                            moneyTxt.setText(info.getDealMsg());
                        }

                        //判断是否展示终止订单按钮
                        if ("General".equals(info.getBorrowType())) {
                            stopBtn.setVisibility(View.GONE);
                        } else {
                            if ("Payment".equals(state)) {
                                stopBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // On a failing code, the Data field is shown as the message.
                        UserUtils.showMsg(BillDetailsAty.this, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                BillDetailsAty.this.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's views once the base class creation has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.stop_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stop_txt:
                // A confirmation stands before the stop action: only the positive button calls
                // stopOrders, and the negative handler runs no code of its own.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("用户自主申请终止订单，该笔订单的手续费将不会退还，是否确定要终止订单？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //终止订单
                                stopOrders();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    //终止订单
    private void stopOrders() {
        JSONObject obj = new JSONObject();
        try {
            // Only the card id is sent with the stop request.
            obj.put("CId", cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.UpdateCBPWState), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("Code");
                    String message = obj.getString("Message");
                    BillDetailsAty.this.dismissLoadingDialog();
                    // On success a toast is shown and the activity finishes; otherwise the server
                    // message is shown and the screen stays open.
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showCustomeOk("终止成功");
                        BillDetailsAty.this.finish();
                    } else {
                        UserUtils.showMsg(BillDetailsAty.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                BillDetailsAty.this.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down resets to page 0 and clears both lists, then reloads only the list for the
        // current type.
        page = 0;
        dList.clear();
        rdList.clear();
        showDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request is sent; a failed request lowers it again so the
        // next pull-up asks for the same page.
        page++;
        showDatas();
    }
}
