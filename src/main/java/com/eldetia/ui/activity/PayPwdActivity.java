/*
 * Lets the user enter a new pay password twice and submits it through PwdPresenterImpl when both
 * entries match. The presenter reports back through the PwdView callbacks: pwdLoading shows a
 * loading dialog, and pwdSuccess or pwdFail dismiss it. On success the "ispwd" preference is set
 * and every activity collected by ActivityCollector is finished. The screen title comes from the
 * intent's "title" extra.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.PwdPresenterImpl;
import com.eldetia.presenter.view.PwdView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PayPwdActivity extends BaseActivity implements PwdView {
	@ViewInject(R.id.titlebar_payPwd)
	private CommonTitleBar title;
	@ViewInject(R.id.et_payPwd_pwd1)
	private EditTextWithClear edNewPayPwd1;
	@ViewInject(R.id.et_payPwd_pwd2)
	private EditTextWithClear edNewPayPwd2;
	@ViewInject(R.id.btn_payPwd_next)
	private Button btnNext;

	private String newPwd1;
	private String newPwd2;
	/**
	 * Read from the "MOBILE" preference in initView.
	 */
	private String phoneNum;
	private String titleStr;
	private String mVerfiyCode;
	/**
	 * Taken from the "isPayPwd" extra, false when absent.
	 */
	private boolean isPayPwd=false;
	private PwdPresenterImpl pwdImpl;
	@Override
	protected int getContentView() {
		return R.layout.aty_pay_pwd_layout;
	}
	@Override
	protected void initView() {
		ActivityCollector.addActivity(this);
		phoneNum=MApplication.mSharedPref.getSharePrefString("MOBILE");
		// The presenter gets this activity as its view, so its results come back through
		// pwdLoading, pwdSuccess and pwdFail.
		pwdImpl=new PwdPresenterImpl(this);
		getData();
		title.setCanClickDestory(this,true);
	}
	private void getData() {
		Intent intent = getIntent();
		if (intent != null) {
			titleStr = intent.getStringExtra("title");
			isPayPwd = intent.getBooleanExtra("isPayPwd", false);
		}
		
		// The default title stays unless StringUtils.stringIsNull reports the extra as non-null.
		if (!(StringUtils.stringIsNull(titleStr))) {
			title.setActName(titleStr);
		}
	}

	@Event(value = { R.id.btn_payPwd_next })
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_payPwd_next:
			newPwd1=edNewPayPwd1.getText().toString();
			newPwd2=edNewPayPwd2.getText().toString();
			// Only the second entry is sent, because both entries matched under
			// StringUtils.isEquals.
			if (StringUtils.isEquals(newPwd1, newPwd2)) {
				pwdImpl.payPwd(newPwd2);
			}else {
				T.showCustomeShort("两次输入的密码不一致");
			}
			break;	
		}
	}



	@Override
	public void pwdSuccess(CommonModel info) {
		dismissLoadingDialog();
		// When isSuccessNet fails there is no further branch here, so only the loading dialog is
		// dismissed.
		if (UserUtils.isSuccessNet(this,info)) {
			if (UserUtils.isSuccessCode00(info.getCode())) {
				T.showCustomeOk(info.getData());
				MApplication.mSharedPref.putSharePrefBoolean("ispwd",true);
				// Closes every activity registered with ActivityCollector, including this one,
				// since initView added it.
				ActivityCollector.finishAll();
			}else {
				T.showCustomeFail(info.getData());
			}
		}
	}

	@Override
	public void pwdFail() {
		dismissLoadingDialog();
		// Pending request failed: clear the loading dialog and show a timeout message.
		T.showCustomeShort("操作超时");
	}

	@Override
	public void pwdLoading() {
		showLoadingDialog();
	}
}
