/*
 * Lets the user enter two rates for the user id received in the UId extra and sends them through
 * ExamineUserPresenterImpl. initView reads the stored rate and TX_RATE values, shows each as the
 * lower end of its field's hint range, and limits both fields to decimal number input. The button
 * handler reads both fields and calls setRate. The NormalView callbacks open and close the loading
 * dialog and show the outcome.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.NormalInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.ExamineUserPresenterImpl;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置费率
 * 
 */
public class RateSetAty extends BaseActivity implements NormalView {

	@ViewInject(R.id.titlebar_rateSet)
	private CommonTitleBar title;

	private String uid;// 用户id

	@ViewInject(R.id.ed_rateSet_rate)
	private EditText edRate;// 还款费率控件

	@ViewInject(R.id.ed_rateSet_withdrawalsrate)
	private EditText edWithdrawalsRate;// 提现费率控件

	// 费率
	private String rate;
	// 提现费率
	private String tx_rate;
	// 费率
	private double rateD;
	// 提现费率
	private double tx_rateD;
	// 设置的费率
	private String setRate;
	// 设置的提现费率
	private String setTx_rate;
	// 设置的费率
	private double setRateD;
	// 设置的提现费率
	private double setTx_rateD;
	private ExamineUserPresenterImpl impl;

	@Override
	protected int getContentView() {
		return R.layout.aty_rate_set_layout;
	}

	@Override
	protected void initView() {
		title.setCanClickDestory(this, true);
		title.setActName("设置费率");

		// uid stays null if the intent carries no UId extra.
		Intent intent = getIntent();
		// 获取传过来的用户id
		if (intent != null) {
			uid = intent.getStringExtra("UId");
		}

		// 获取费率
		rate = MApplication.mSharedPref.getSharePrefString("rate");
		tx_rate = MApplication.mSharedPref.getSharePrefString("TX_RATE");

		rateD = StringUtils.toDouble(rate);
		tx_rateD = StringUtils.toDouble(tx_rate);

		impl = new ExamineUserPresenterImpl(RateSetAty.this);

		// ↓控制输入只能是数字

		edRate.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		// The hint shows the stored rate as the start of the range, so a stored rate of 0.5 gives
		// the text 0.5~100.
		edRate.setHint("请输入还款费率" + "(" + rate + "~100" + ")");

		edWithdrawalsRate.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		edWithdrawalsRate.setHint("请输入交易费率" + "(" + tx_rate + "~100" + ")");

	}

	// 设置费率按钮
	@Event(R.id.set_btn_rateSet)
	private void onClick(View view) {

		// Both field texts go to setRate exactly as typed; an empty field is sent as an empty
		// string.
		setRate = edRate.getText().toString();
		setTx_rate = edWithdrawalsRate.getText().toString();

		setRateD = StringUtils.toDouble(setRate);
		setTx_rateD = StringUtils.toDouble(setTx_rate);

		impl.setRate(uid, setRate, setTx_rate);
	}

	/**
	 * Closes the dialog and shows the reply's message with showMsgFinish, but only after both the
	 * network check and the code check, which is passed the reply's message, succeed.
	 */
	@Override
	public void normalSuccess(NormalInfo info) {
		dismissLoadingDialog();
		if (UserUtils.isSuccessNet(this, info)) {
			if (UserUtils.isSuccessCode00(this, info.getCODE(),
					info.getMESSAGE())) {

				UserUtils.showMsgFinish(this, info.getMESSAGE());

			}
		}
	}

	/**
	 * On failure only the dialog closes and the timed-out string resource is shown.
	 */
	@Override
	public void normalFail() {
		dismissLoadingDialog();
		T
				.showCustomeShort(getString(R.string.operation_timed_out));
	}

	@Override
	public void normalLoading() {
		showLoadingDialog();
	}
}
