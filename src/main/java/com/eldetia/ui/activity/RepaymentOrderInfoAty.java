/*
 * Shows one repayment order. RepaymentOrderInfoPresenterImpl loads the order for the Intent's
 * orderId, and the success callback fills a key/value list held in the header of the lvMx list.
 * Only when the order state is "还款中" or "还款完成" does it also post for paged detail records for that
 * order's Id with MyXUtil.post, choosing one of two endpoints by the selected tab. type, page,
 * dList and rdList are shared by the tab listener, the scroll listener and the post callback: a
 * tab change resets page to 1 and clears that tab's list, scrolling to the bottom raises page, and
 * each reply replaces or extends the matching list. Two radio groups, one in the header and one in
 * the sticky bar, feed the same onCheckedChanged.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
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
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 还款订单详情
 */
public class RepaymentOrderInfoAty extends BaseActivity implements RepaymentOrderInfoView, RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.titlebar_repaymentOrderInfo)
    private CommonTitleBar title;
    /**
     * Key/value list inside the inflated header of lvMx; initView looks it up, so it is not
     * injected.
     */
    private ListView lv;
    @ViewInject(R.id.lv_repaymentOrderInfo_mx)
    private ListView lvMx;

    /**
     * Tab group in the sticky bar; rg is the tab group inside the header, and both report to
     * onCheckedChanged.
     */
    @ViewInject(R.id.rg_include_repaymentOrderInfo_list)
    private RadioGroup rgHearder;

    @ViewInject(R.id.ll_repaymentOrderInfo_include)
    private LinearLayout llInclude;

    private RadioGroup rg;

    /**
     * Rows built by addData, one per entry of strTitle.
     */
    private List<LeftRightInfo> list;
    private LeftRightAdapter adapter;

    /**
     * Filled from the type 1 endpoint, while rdList is filled from the type 0 endpoint;
     * listAdapter holds both lists.
     */
    private List<DebitModel.ContentBean.$valuesBean> dList;
    private RepaymentDebitListAdapter listAdapter;

    private List<RepaymentDebitInfo.ContentBean.$valuesBean> rdList;

    private View foot;
    private LinearLayout llLoadingFoot;

    private TextView tvBottomFoot;//提示用户没有数据了

    private RepaymentOrderInfoPresenterImpl impl;

    private LeftRightInfo lrInfo;

    /**
     * Starts at 1 and is sent to the server as PageIndex page - 1.
     */
    private int page = 1;

    private String bankName;
    private String bankNum;
    private String creatDate;//创建时间
    private String finishDate;//还款天数
    private String orderAmount;//订单总额
    private String yhAmount;//已还总额
    private String dhAmount;//待还金额
    /**
     * Holds the order's BState; loading, paging and tab changes each go ahead only when it is one
     * of the two repayment states.
     */
    private String orderType;//订单状态

    private boolean isRepay = true;

    /**
     * The order's Id from the detail reply, sent as BId; it is set only for the repayment states.
     */
    private String Bid;//Id

    private String orderId;//订单Id

    private boolean isFinish = false;

    /**
     * 1 for the first tab and 0 for the second; it starts at 1, so the first detail load uses the
     * first tab's endpoint.
     */
    private int type = 1;

    private String[] strValue;
    private String[] strTitle;
    private String[] strTypeTitle;
    private String[] strType;

    @Override
    protected int getContentView() {
        return R.layout.aty_repayment_orderinfo_layout;
    }

    @Override
    protected void initView() {
        // Kept hidden until the order details come back with code 00.
        lvMx.setVisibility(View.GONE);

        title.setActName("订单详情");
        title.setCanClickDestory(this,true);

        // The seven labels pair by index with strValue in addData.
        strTitle = new String[]{"银行名称", "信用卡号", "创建时间", "还款天数", "订单状态", "订单总额", "已还金额"};
        strTypeTitle = new String[]{"处理中", "失败", "还款中", "订单完成", "异常"};
        strType = new String[]{"norm","fail","en","succ","exce"};

        View header = View.inflate(this, R.layout.include_repayment_order_info_layout, null);
        foot = View.inflate(this, R.layout.pull_to_load_footer, null);
        llLoadingFoot = (LinearLayout) foot.findViewById(R.id.pull_to_load_footer_content);
        tvBottomFoot = (TextView) foot.findViewById(R.id.pull_to_load_footer_hint_textview_none);

        // The key/value list and one tab group sit inside the header, so they are found there
        // rather than injected.
        lv = (ListView) header.findViewById(R.id.lv_repaymentOrderInfo);
        rg = (RadioGroup) header.findViewById(R.id.rg_include_repaymentOrderInfo_list);
        rg.setOnCheckedChangeListener(this);

        rgHearder.setOnCheckedChangeListener(this);

        Intent intent = getIntent();
        if(intent != null){
            orderId = intent.getStringExtra("orderId");

        }

        list = new ArrayList<>();
        rdList = new ArrayList<>();
        dList = new ArrayList<>();
        adapter = new LeftRightAdapter(this,list);
        listAdapter = new RepaymentDebitListAdapter(this,rdList,dList);
        lv.setAdapter(adapter);
        lvMx.setAdapter(listAdapter);

        impl = new RepaymentOrderInfoPresenterImpl(this);
        // The order details come back in getRepaymentOrderInfoSuccess, which starts the first
        // detail-page request.
        impl.getRepaymentOrderInfo(orderId);

        // Header and footer are counted in the list positions, so the scroll listener's
        // last-position check matches the footer row.
        lvMx.addHeaderView(header);
        lvMx.addFooterView(foot);

        lvMx.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging needs the list idle with the footer visible and a repayment state; page
                // is raised first, so the second page goes out as PageIndex 1.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&  // 当不滚动时
                        view.getLastVisiblePosition() ==  (view.getCount() - 1) ){
                    if("还款中".equals(orderType) || "还款完成".equals(orderType)){
                        if(!isFinish){
                            //显示加载图
                            llLoadingFoot.setVisibility(View.VISIBLE);
                            tvBottomFoot.setVisibility(View.GONE);

                            page += 1;
                            showDatas();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(firstVisibleItem>=1){
                    llInclude.setVisibility(View.VISIBLE);
                }else{
                    llInclude.setVisibility(View.GONE);
                }
            }
        });
    }

    //具体的数据接口
    private void showDatas(){
        // The same state check guards every caller, so no post is made for other order states.
        if("还款中".equals(orderType) || "还款完成".equals(orderType)){
            Map<String,Object> map = new HashMap<>();

            String url;
            // type 1 posts to GetPayForOneDataByBId and any other value to GetWithHoldDataByBId,
            // each URL with the token added by Util.addTokenForUrl.
            if(type == 1){
                url = Util.addTokenForUrl(NewUrls.GetPayForOneDataByBId);
            }else{
                url = Util.addTokenForUrl(NewUrls.GetWithHoldDataByBId);
            }

            map.put("BId",Bid);
            // page counts from 1; the server's PageIndex counts from 0.
            map.put("PageIndex",page - 1);
            // Final copy of the tab at send time, so the callback can compare it with the current
            // type.
            final int reqType = type;
            MyXUtil.post(url, map, new MyHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    StringUtils.toLog(result);
                    // A reply for a tab left since the request was sent is dropped.
                    if(reqType != type){
                        return;
                    }
                    Gson gson = new Gson();

                    // type 0 parses the withhold response into rdList. Any other type parses
                    // DebitModel into dList. The first page replaces the list contents and each
                    // further page is appended, and sendSata gets null for the unused list.
                    if(type == 0){
                        RepaymentDebitInfo info = gson.fromJson(result, RepaymentDebitInfo.class);
                        if(UserUtils.isSuccessNet(RepaymentOrderInfoAty.this,info)){
                            if(UserUtils.isSuccessCode00(info.getCode())){
                                List<RepaymentDebitInfo.ContentBean.$valuesBean> values = info.getData().get$values();

                                // An empty page hides the spinner, shows the no-more-data hint and
                                // shows this tab's list, so no rows of the other tab stay.
                                if(values.size()>0){
                                    if(page == 1){
                                        rdList.clear();
                                    }
                                    rdList.addAll(values);
                                    listAdapter.sendSata(rdList,null,type);

                                    llLoadingFoot.setVisibility(View.GONE);
                                }else{
                                    listAdapter.sendSata(rdList,null,type);
                                    llLoadingFoot.setVisibility(View.GONE);
                                    tvBottomFoot.setVisibility(View.VISIBLE);

                                }
                            }else{
                                // A reply code other than 00 shows the server message and ends the
                                // loading footer as if no more data had come.
                                T.showCustomeLong(info.getMessage());

                                llLoadingFoot.setVisibility(View.GONE);
                                tvBottomFoot.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        DebitModel info = gson.fromJson(result, DebitModel.class);
                        if(UserUtils.isSuccessNet(RepaymentOrderInfoAty.this,info)){
                            if(UserUtils.isSuccessCode00(info.getCode())){
                                List<DebitModel.ContentBean.$valuesBean> values = info.getData().get$values();

                                if(values.size()>0){
                                    if(page == 1){
                                        dList.clear();
                                    }
                                    dList.addAll(values);
                                    listAdapter.sendSata(null,dList,type);

                                    llLoadingFoot.setVisibility(View.GONE);
                                }else{
                                    listAdapter.sendSata(null,dList,type);
                                    llLoadingFoot.setVisibility(View.GONE);
                                    tvBottomFoot.setVisibility(View.VISIBLE);

                                }
                            }else{
                                T.showCustomeLong(info.getMessage());

                                llLoadingFoot.setVisibility(View.GONE);
                                tvBottomFoot.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);

                }
            });
        }
    }

    /**
     * Builds one LeftRightInfo per title and appends it to list without clearing; it is called
     * once, from the success callback.
     */
    private void addData(){
        // Same order as strTitle: bank, card, create time, days, state, total and amount already
        // repaid.
        strValue = new String[]{bankName,bankNum,creatDate,finishDate,orderType,orderAmount,yhAmount};
        for(int i=0;i<strTitle.length;i++){
            lrInfo = new LeftRightInfo();
            lrInfo.setLeftKey(strTitle[i]);
            lrInfo.setRightValue(strValue[i]);
            list.add(lrInfo);
        }

        adapter.sendSata(list);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if("还款中".equals(orderType) || "还款完成".equals(orderType)){
            switch (checkedId){
                case R.id.rb_include_repaymentOrderInfo_list_0:
                    isRepay = true;
                    page = 1;
                    type = 1;
                    dList.clear();
                    showDatas();
                    break;
                case R.id.rb_include_repaymentOrderInfo_list_1:
                    isRepay = false;
                    page = 1;
                    type = 0;
                    rdList.clear();
                    showDatas();
                    break;
            }
        }
    }

    @Override
    public void getRepaymentOrderInfoSuccess(RepaymentOrderInfo info) {
        // Only a reply that passes the network check and has code 00 fills the screen.
        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(info.getCode())){

                lvMx.setVisibility(View.VISIBLE);

                RepaymentOrderInfo.ContentBean content = info.getData();
                bankName = content.getBankName();
                // The card number is shown through StringUtils.hideString with counts 4,4.
                bankNum = StringUtils.hideString(content.getBankCardNo(),4,4);
                creatDate = content.getCreateTime();
                // The 'T' separator becomes a space and everything from the last '.' is dropped,
                // so a timestamp with fractional seconds keeps only whole seconds; an empty value
                // falls back to the fixed default text.
                if(!StringUtils.isEmpty(creatDate)){
                    creatDate = creatDate.replace("T"," ");
                    if(creatDate.contains(".")){
                        creatDate = creatDate.substring(0,creatDate.lastIndexOf("."));
                    }
                }else{
                    creatDate = "2018-01-01";
                }


                // Day and amount values get their unit text appended as they are, so a null getter
                // result reads as null plus the unit.
                finishDate = content.getHkDay()+"天";
                orderAmount = content.getBorrowTotal()+"元";
                yhAmount = content.getAlreadyMoney()+"元";
                dhAmount = content.getNonRepayment()+"元";
                orderType = content.getBState();

                // Repayment states show the sticky bar, keep Bid and load the first page for the
                // current tab. Other states hide the sticky bar, both footer views and the header
                // tab group, so only the key/value rows remain.
                if("还款中".equals(orderType) || "还款完成".equals(orderType)){
                    llInclude.setVisibility(View.VISIBLE);

                    Bid = content.getId();
                    showDatas();
                }else{
                    llInclude.setVisibility(View.GONE);

                    llLoadingFoot.setVisibility(View.GONE);
                    tvBottomFoot.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                }

                // Runs in both branches, so the summary rows appear for every order state.
                addData();
            }else{

                // For a code other than 00 the list stays hidden and only the server message is
                // shown.
                lvMx.setVisibility(View.GONE);

                UserUtils.showMsg(this,info.getMessage());
            }

        }
    }

    @Override
    public void getRepaymentOrderInfoFail() {

    }

    @Override
    public void getRepaymentOrderInfoLoading() {

    }
}
