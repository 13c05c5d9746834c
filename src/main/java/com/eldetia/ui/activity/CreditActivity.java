/*
 * Shows the user's stored credit score and credit limit, loads the newest unread notice from the
 * server, and sends three entry buttons to YourReceiptActivity with different "title" extras.
 * initView runs first: it makes the status bar translucent on API 19 and above, tints it, pads the
 * layout below it, fills in the score and limit, then calls showInform. showInform posts a paging
 * request and, in its callback, fills the tip text on success or shows a failure toast on error.
 * onClick is wired by xUtils event injection for the back button and the three entries.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.CountNumberTextView;
import com.eldetia.R;
import com.eldetia.entity.InfoformModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CreditActivity extends BaseActivity {
	

    /**
     * Receives the first notice's text from showInform's callback, or a fixed placeholder when the
     * server returns no notices.
     */
    @ViewInject(R.id.id_tv_tip)
    //通知
    private TextView tipText;
    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;

    /**
     * Animates the credit score read from preferences; it is only set when a score is stored.
     */
    @ViewInject(R.id.id_tv_two)
    private CountNumberTextView tvTwo;
    /**
     * Shows the credit limit multiplied by 20.
     */
    @ViewInject(R.id.id_money)
    private TextView tipMoney;
    @Override
    protected int getContentView() {
        return R.layout.activity_credit;
    }
    @Override
    protected void initView() {
        // Translucent status needs API 19, so on older versions the bar stays opaque and no
        // padding is added below.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);//通知栏所需颜色
        if (Build.VERSION.SDK_INT >= 19) {
            // Pushes the layout down by the status bar height so content is not drawn under the
            // now translucent bar; it sits under the same API check as the flag.
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }
        // Both values are read only when a score is stored; each stored string is parsed as a
        // double and truncated to int, so "87.9" becomes 87.
        if (!MApplication.mSharedPref.getSharePrefString("CreditScore").equals("")){
            int CreditScore= (int) Double.parseDouble(MApplication.mSharedPref.getSharePrefString("CreditScore"));
            int CreditLimit = (int) Double.parseDouble(MApplication.mSharedPref.getSharePrefString("CreditLimit"));
            // The shown limit is 20 times the stored value: a stored "150.5" truncates to 150 and
            // displays 3000.
            tipMoney.setText("您的授信额度为:"+20*CreditLimit);
            // 展示数字,
            tvTwo.showNumberWithAnimation(CreditScore, "%1$01.0f");
        }


        //请求加载通知消息
        showInform();
    }
    /**
     * Requests page 0 of up to 10 unread notices for the stored uid, sorted by CreateTime
     * descending, and displays only the first one returned, which under that order is the most
     * recent.
     */
    private void showInform() {
        JSONObject Jobj = new JSONObject();
        try {
            Jobj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            Jobj.put("PageSize", "10");
            Jobj.put("PageIndex", "0");
            Jobj.put("IsRead", "false");
            Jobj.put("Order", "DESC");
            Jobj.put("Sort", "CreateTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String JO = Jobj.toString();
        // The token is added to the URL by Util.addTokenForUrl, and the JSON object is sent as the
        // body.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetUserNodiceList), Jobj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //Json解析
                StringUtils.toLog("GetUserNodiceList", result);
                InfoformModel nm = GsonUtils.fromJson(result,
                        InfoformModel.class);
                dismissLoadingDialog();
                // Text changes only when both the network check and the isSuccessCode00 check
                // pass; otherwise tipText keeps what it already held.
                if (UserUtils.isSuccessNet(CreditActivity.this, nm)) {
                    if (UserUtils.isSuccessCode00(nm.getCode())) {
                        List<InfoformModel.DataBean.$valuesBean> mNoticeBeens = nm.getData().get$values();
                        // An empty list shows a fixed placeholder rather than leaving the previous
                        // text.
                        if (mNoticeBeens.size()>0){

                            InfoformModel.DataBean.$valuesBean bean=mNoticeBeens.get(0);
                            String content=bean.getNoticeText();
                            tipText.setText(content);
                        }else {
                            tipText.setText("暂无通知!");
                        }

                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the loading dialog is closed and a fixed retry toast appears; the tip
                // text is not touched.
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }
    /**
     * All four ids share this handler; the three entry ids open the same YourReceiptActivity and
     * differ only in the "title" extra they pass: "1", "3" or "2".
     */
    @Event(value = { R.id.common_title_back, R.id.id_your_receipt, R.id.id_extension, R.id.id_Credit_card_loan })
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_your_receipt:
                // 您的借款
                Intent intent = new Intent(this, YourReceiptActivity.class);
                intent.putExtra("title", "1");
                startActivity(intent);
                break;
            case R.id.id_extension:
                Intent intentRepayment = new Intent(this, YourReceiptActivity.class);
                intentRepayment.putExtra("title", "3");
                startActivity(intentRepayment);
                break;
            case R.id.id_Credit_card_loan:
                // 信用卡借款
                Intent intents = new Intent(this, YourReceiptActivity.class);
                intents.putExtra("title", "2");
                startActivity(intents);
                break;
            case R.id.common_title_back:
                finish();
                break;
        }
    }

    /**
     * 设置状态栏透明
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Passing true sets the translucent-status bit and false clears it, leaving the other
        // window flags as they are; the change takes effect only when written back with
        // setAttributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }}
