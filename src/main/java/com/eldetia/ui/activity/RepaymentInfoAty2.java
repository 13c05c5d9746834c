/*
 * Shows a repayment detail screen. A header carries the card, phone and total taken from the
 * launching Intent, and below it sits a paged list of debit records that
 * RepaymentDebitPresenterImpl loads for the order id. The list restarts at page 1 on every
 * onResume, and again whenever update() or a successful order-completion reply calls updateData.
 * Scrolling to the bottom while idle requests the next page, and each reply is appended to the one
 * list shared with RepaymentInfoListAdapter. Tapping a row builds a RepaymentPopWindom that gets
 * this activity as its RepaymentWindomListener. The overflow menu is offered only for sort "One"
 * with state "en", and it sends cancleOrder, whose reply comes back through the NormalView
 * callbacks.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.MyClickListener;
import com.eldetia.presenter.impl.RepaymentDebitPresenterImpl;
import com.eldetia.presenter.mycallback.RepaymentWindomListener;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.RepaymentDebitListView;
import com.eldetia.ui.adapter.RepaymentInfoListAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.popupwindom.RepaymentPopWindom;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 还款详情
 */
public class RepaymentInfoAty2 extends BaseActivity implements RepaymentDebitListView, NormalView, RepaymentWindomListener, PopupMenu.OnMenuItemClickListener {

    @ViewInject(R.id.titlebar_repaymentInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.lv_repaymentInfo_list_bill)
    private ListView lv;
    @ViewInject(R.id.img_repaymentInfo_more)
    private ImageView imgMore;

    /**
     * These four views live in the inflated list header, not in the activity layout, so initView
     * looks them up by hand instead of injecting them.
     */
    private TextView tvBankName;//银行名称
    private TextView tvBankNo;//银行卡号
    private TextView tvPhone;//手机号
    private TextView tvAmount;//还款总额

    /**
     * Lives in the list footer; each reply shows it, and it is hidden while a further page is
     * loading.
     */
    private TextView tvBottomFoot;//提示用户没有数据了

    /**
     * Sticky bar that onScroll shows once the list header has scrolled off screen.
     */
    @ViewInject(R.id.ll_repaymentOrderInfo2_include)
    private LinearLayout llInclude;

    private RepaymentInfoListAdapter adapter;
    /**
     * The single list instance handed to the adapter; updateData clears it in place and replies
     * append to it, so adapter rows and row-click lookups by position see the same data.
     */
    private List<RepaymentDebitInfo.ContentBean.$valuesBean> list;
    private View foot;
    private LinearLayout llLoadingFoot;

    private RepaymentDebitPresenterImpl impl;
    /**
     * Page number starting at 1; updateData resets it and the scroll listener raises it before
     * each further request.
     */
    private int page = 1;

    private String action;
    private String borrowMoney;//借款总额
    private String orderId;//订单id

    private String bankName;
    private String bankNo;
    private String phoneNum;

    private RepaymentPopWindom popWindom;

    private BankCardInfo.BankCardBean bean;

    /**
     * Only read from the extras on the non-self-help path; on the self-help path it stays null.
     */
    private String state;//订单状态
    private String sort;

    private boolean isFinish = false;


    @Override
    protected int getContentView() {
        return R.layout.aty_repayment_info_layout;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        title.setCanClickDestory(this,true);
        title.setActName("还款详情");
        // Read here, then used with state below to decide whether the more icon shows.
        sort = MApplication.mSharedPref.getSharePrefString("sort");

        View header = View.inflate(this, R.layout.include_repayment_info2_above_layout, null);

        foot = View.inflate(this, R.layout.pull_to_load_footer, null);

        tvBankName = (TextView) header.findViewById(R.id.tv_repaymentInfo_bankName);
        tvBankNo = (TextView) header.findViewById(R.id.tv_repaymentInfo_bankNo);
        tvPhone = (TextView) header.findViewById(R.id.tv_repaymentInfo_phone);
        tvAmount = (TextView) header.findViewById(R.id.tv_repaymentInfo_amount);

        llLoadingFoot = (LinearLayout) foot.findViewById(R.id.pull_to_load_footer_content);
        tvBottomFoot = (TextView) foot.findViewById(R.id.pull_to_load_footer_hint_textview_none);

        Intent intent = getIntent();
        if(intent != null){
            action = intent.getAction();
            borrowMoney = intent.getStringExtra("borrowMoney");
            orderId = intent.getStringExtra("orderId");

            // Self-help launches pass a parcelable BankCardInfo.BankCardBean; other launches pass
            // the card name, number, phone and order state as separate string extras.
            if(StringUtils.isEquals(action,"action_apply_repayment_self_help")){
                bean = intent.getParcelableExtra("bankCardInfo");

                if( bean != null){
                    bankName = bean.getBankName();
                    bankNo = bean.getAcctNo();
                    phoneNum = bean.getPhoneNo();
                }
            }else{
                bankName = intent.getStringExtra("bankName");
                bankNo = intent.getStringExtra("bankNo");
                phoneNum = intent.getStringExtra("phoneNum");
                state = intent.getStringExtra("state");
            }

            // A missing borrowMoney extra is concatenated as the text null in front of the unit.
            tvAmount.setText(borrowMoney+"元");
            tvBankName.setText(bankName);
            // Card number and phone are both passed through StringUtils.hideString, with counts
            // 4,4 and 3,4 respectively.
            tvBankNo.setText(StringUtils.hideString(bankNo,4,4));
            tvPhone.setText(StringUtils.hideString(phoneNum,3,4));

        }

        // The more icon shows only when sort is "One" and state is "en"; self-help launches never
        // set state, so they always hide it.
        if(StringUtils.isEquals(sort,"One")){
            if(StringUtils.isEquals(state,"en")){
                imgMore.setVisibility(View.VISIBLE);
            }else{
                imgMore.setVisibility(View.GONE);
            }
        }else{
            imgMore.setVisibility(View.GONE);
        }

        list = new ArrayList<>();
        // myClickListener is a field initializer, so it is already set when the adapter is built
        // here.
        adapter = new RepaymentInfoListAdapter(this,list,myClickListener);
        lv.setAdapter(adapter);

        impl = new RepaymentDebitPresenterImpl(this,this);

        // Header and footer are counted by getCount, so the last-position check in the scroll
        // listener matches the footer row.
        lv.addHeaderView(header);
        lv.addFooterView(foot);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging fires only when scrolling stops with the last position (the footer)
                // visible; page is raised before the request, so after the first load the
                // presenter is asked for page 2.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&  // 当不滚动时
                        view.getLastVisiblePosition() ==  (view.getCount() - 1) ){
                    if(!isFinish){
                        //显示加载图
                        llLoadingFoot.setVisibility(View.VISIBLE);
                        tvBottomFoot.setVisibility(View.GONE);

                        page += 1;
                        impl.getDebitListForBank(orderId, page);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is 0 while the header is on screen; from 1 on the header has
                // scrolled away and the sticky bar appears.
                if(firstVisibleItem>=1){
                    llInclude.setVisibility(View.VISIBLE);
                }else{
                    llInclude.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateData();
    }

    /**
     * Clearing in place and notifying at once removes old rows before the reply arrives; page goes
     * back to 1 so the scroll listener counts up from there again.
     */
    private void updateData(){
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        impl.getDebitListForBank(orderId,page);
    }

    @Event(value = {R.id.img_repaymentInfo_more},type = View.OnClickListener.class)
    private void onClick(View view){
        switch (view.getId()){
            case R.id.img_repaymentInfo_more:
                showPopMeun();
                break;
        }
    }

    private void showPopMeun(){
        // The menu is anchored to the more icon, and its item clicks come back to this activity
        // through onMenuItemClick.
        PopupMenu popup = new PopupMenu(this, imgMore);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.repayment_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    /**
     * The positive button sends cancleOrder for this order and the negative button only closes the
     * dialog; the reply arrives in normalLoading, then normalSuccess or normalFail.
     */
    private void showIsCompletionOrder(){
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("是否确定已完成此订单?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        impl.cancleOrder(orderId);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void getRepaymentDebitListSuccess(RepaymentDebitInfo info) {
        llLoadingFoot.setVisibility(View.GONE);
        tvBottomFoot.setVisibility(View.VISIBLE);

        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(info.getCode())){
                list.addAll(info.getData().get$values());
                adapter.sendSata(list);
            }
        }
    }

    @Override
    public void getRepaymentDebitListFail() {
        llLoadingFoot.setVisibility(View.GONE);
        tvBottomFoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRepaymentDebitListLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(popWindom != null){
            popWindom.dismiss();
            popWindom = null;
        }
    }

    @Override
    public void update() {
        updateData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.repayment_completionOrder:
                showIsCompletionOrder();
                break;
        }
        return false;
    }

    @Override
    public void normalSuccess(NormalInfo info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(info.getCODE())){
                updateData();
                T.showCustomeOk(info.getMESSAGE());
            }else{
                T.showCustomeFail(info.getMESSAGE());
            }
        }else{
            T.showCustomeFail(getString(R.string.operation_timed_out));
        }
    }

    @Override
    public void normalFail() {
        dismissLoadingDialog();
        T.showCustomeFail(getString(R.string.operation_timed_out));
    }

    @Override
    public void normalLoading() {
        showLoadingDialog();
    }

    //点击事件
    private MyClickListener myClickListener = new MyClickListener() {
        // position indexes list directly; the pop window is built on lv with this row's id, WMoney
        // and BorrowTotal plus the card phone, and replaces any earlier reference in popWindom.
        @Override
        public void myOnClick(int position, View v) {
            popWindom = new RepaymentPopWindom(RepaymentInfoAty2.this,lv,RepaymentInfoAty2.this,orderId
                    ,list.get(position).getId(),list.get(position).getWMoney(),list.get(position).getBorrowTotal()
                    ,phoneNum);
        }
    };
}
