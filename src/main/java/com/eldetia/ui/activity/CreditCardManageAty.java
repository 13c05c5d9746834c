/*
 * Lists the user's bank cards in a pull-to-refresh scroll view, and a tap on a card opens the next
 * step of a credit-card flow. initView reads the "type" extra, sets the title, builds the adapter
 * over item_list and asks BankCardPresenterImpl for the list. The presenter answers through the
 * BankCardListView methods, which replace item_list, feed the adapter and switch the empty view. A
 * pull-down refresh reruns the same request, and the add row opens AddBankCardAty. The type value
 * decides both the title and where a tapped card leads.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.BankCardPresenterImpl;
import com.eldetia.presenter.view.BankCardListView;
import com.eldetia.ui.adapter.MainBankAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.MtClickListener;
import com.eldetia.view.MyLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class CreditCardManageAty extends BaseActivity implements BankCardListView, PullToRefreshBase.OnRefreshListener2{
	
	@Bind(R.id.title) CommonTitleBar title;
	@Bind(R.id.myPull_refresh_list_myBill) ListViewForScrollView listView;
	@Bind(R.id.pull_sl_myBill) PullToRefreshScrollView sv;
	@Bind(R.id.ll_billList_null) LinearLayout llNull;
	MainBankAdapter listAdapter;
	List<BankCardInfo1.DataBean.$valuesBean> item_list;
	private BankCardPresenterImpl impl;
    private UserUtils userUtils;
    /**
     * Mode from the launching intent, default 0. Types 0 and 2 get the selection title; types 0
     * and 1 send a usable card to CreditcardRepaySelectAty, and any other value sends it to
     * CheckStand_NewActivity.
     */
    private int type = 0;
	
	@Override
	protected int getContentView() {
		return R.layout.activity_creditcardmanage_layout;
	}
	
	@Override
	protected void initView() {
		ActivityCollector.addActivity(this);
		ButterKnife.bind(this);
		Intent intent=getIntent();
		if (intent !=null){
			type=intent.getIntExtra("type", 0);
		}
		if (type==0|type==2){
			title.setActName("选择信用卡");
		}else {
			title.setActName("信用卡管理");
		}
		title.setCanClickDestory(this, true);
        userUtils = new UserUtils(this);
		item_list = new ArrayList<>();
		// The adapter starts on this empty list; later results reach it through sendSata, because
		// getBankCardListSuccess replaces the item_list reference.
		listAdapter = new MainBankAdapter(this, item_list, mListener, mLongClickLitener);
		listView.setAdapter(listAdapter);
		impl=new BankCardPresenterImpl(this);
		impl.getBankCardList();
		sv.setOnRefreshListener(this);
	}
	
	/** 银行卡列表项点击监听*/
	MtClickListener mListener=new MtClickListener() {
		@Override
		public void myOnClick(int position, View v) {
			switch (v.getId()) {
			case R.id.rl_bankItem://银行item
                // Taps do nothing unless isState(0) is true for the current user.
                if (userUtils.isState(0)) {
                    BankCardInfo1.DataBean.$valuesBean bankCardInfo = item_list.get(position);
                    String cardState = bankCardInfo.getCardState();
                    Intent intent = new Intent();
                    // Calling equals on the constant keeps a null card state from throwing; such a
                    // card falls through to the final else message.
                    if ("AddCard".equals(cardState)) {//添加卡状态
                    	T.showCustomeLong("添加卡状态下无法操作");
                    } else if ("VerifySucc".equals(cardState) | "PaymentComplete".equals(cardState)) {//可操作状态
                        if ((type==0)|(type==1)) {
                            intent.setClass(CreditCardManageAty.this, CreditcardRepaySelectAty.class);
                            intent.putExtra("bankCardInfo", bankCardInfo);
                            startActivity(intent);
                        } else {
                            intent.setClass(CreditCardManageAty.this, CheckStand_NewActivity.class);
                            intent.putExtra("bankCardInfo", bankCardInfo);
                            startActivity(intent);
                        }
                    } else if ("Paying".equals(cardState) | "ErrorCard".equals(cardState) | "Payment".equals(cardState)) {//无法操作状态
                    	T.showCustomeLong("该卡状态下无法操作");
                    } else {
                    	T.showCustomeLong("请稍后在银行卡管理中查看");
                    }
                }
				break;

			}
		}
	};
	
	MyLongClickListener  mLongClickLitener=new MyLongClickListener() {
		
		@Override
		public void myLongOnClick(int position, View v) {
		}
	};

	@Override
	public void getBankCardListSuccess(BankCardInfo1 model) {
		dismissLoadingDialog();
		sv.onRefreshComplete();
		item_list=new ArrayList<>();
    	// item_list is rebuilt on every result, so a refresh replaces the list instead of adding
    	// to it; when the network check fails the list stays empty and the adapter is not updated.
    	if(UserUtils.isSuccessNet(this, model)){
			item_list.addAll(model.getData().get$values());
			listAdapter.sendSata(item_list);
		}
		// Runs on every result, including a failed check where the count passed is 0.
		UserUtils.showListNull(listView, llNull, item_list.size());
	}

	@Override
	public void getBankCardListLoading() {

	}

	@Override
	public void getBankCardListFail() {
		// Only the refresh spinner is stopped; the shown list stays as it was.
		sv.onRefreshComplete();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A refresh reruns the request only when the "realname" preference is non-empty.
		String userId=MApplication.mSharedPref.getSharePrefString("realname");
		if(!StringUtils.isEmpty(userId)){
			impl.getBankCardList();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// There is no paging, so a pull-up only ends the refresh indicator.
		sv.onRefreshComplete();
	}

	@OnClick(R.id.addbill_lin)
	public void onClick(){
		//跳转到添加银行卡界面
		Intent intent=new Intent();
		intent.setClass(CreditCardManageAty.this, AddBankCardAty.class);
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
}
