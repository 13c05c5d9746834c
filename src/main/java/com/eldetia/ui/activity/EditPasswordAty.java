/*
 * Lets the user change their payment password. On submit, checkPwd reads the three fields and
 * checks them in order, stopping at the first failing rule with a message. Only when every rule
 * passes does editPwd send the user id and the three values as a JSON POST. editPwd shows a
 * loading dialog that both network callbacks dismiss. A reply with code 00 is parsed a second time
 * into CommonModel to show the server's message. Any other code shows the reply's Data text.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.ClearSeePwdEditText_Gray;
import com.eldetia.view.CommonTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordAty extends BaseActivity
{

    @Bind(R.id.pre_password) ClearSeePwdEditText_Gray prePassword;
    @Bind(R.id.new_password) ClearSeePwdEditText_Gray newPassword;
    @Bind(R.id.sure_new_password) ClearSeePwdEditText_Gray sureNewPassword;
    @Bind(R.id.submit_btn) Button submitBtn;
    @Bind(R.id.title) CommonTitleBar title;

    /**
     * checkPwd fills these and editPwd reads them, so editPwd must run after checkPwd has copied
     * the fields.
     */
    private String prePwd = "";
    private String newPwd = "";
    private String sureNewPwd = "";


    @Override
    protected int getContentView()
    {
        return R.layout.activity_change_password_layout;
    }

    @Override
    protected void initView()
    {
        // The @Bind fields stay null until this call, so it must come before title is used below.
        ButterKnife.bind(this);
        title.setActName("修改支付密码");
        title.setCanClickDestory(this, true);
    }


    @OnClick(R.id.submit_btn)
    public void onClick(View v)
    {
        // Only submit_btn is handled; a click from any other id does nothing.
        switch (v.getId())
        {
            case R.id.submit_btn:
                checkPwd();
                break;
        }
    }

    private void checkPwd()
    {

        // Values are not trimmed, so spaces count toward the six-character minimum.
        prePwd = prePassword.getText().toString();
        newPwd = newPassword.getText().toString();
        sureNewPwd = sureNewPassword.getText().toString();
        // Each field is checked first for empty, then for length under 6. Only a minimum is
        // enforced: "12345" fails the second check, while "1234567" passes.
        if (prePwd.equals(""))
        {
            UserUtils.showMsg(this, "请输入原支付密码!");
            return;
        }
        if (prePwd.length() < 6)
        {
            UserUtils.showMsg(this, "请输入6位原支付密码!");
            return;
        }
        if (newPwd.equals(""))
        {
            UserUtils.showMsg(this, "请输入新支付密码!");
            return;
        }
        if (newPwd.length() < 6)
        {
            UserUtils.showMsg(this, "请输入6位新支付密码!");
            return;
        }
        if (sureNewPwd.equals(""))
        {
            UserUtils.showMsg(this, "请输入确认新支付密码!");
            return;
        }
        if (sureNewPwd.length() < 6)
        {
            UserUtils.showMsg(this, "请输入6位确认新支付密码!");
            return;
        }
        // Exact, case-sensitive comparison. Both values are already known to be at least six
        // characters here.
        if (!newPwd.equals(sureNewPwd))
        {
            UserUtils.showMsg(this, "两次输入的新支付密码不一致!");
            return;
        }
        editPwd();
    }

    private void editPwd()
    {
        // Both onSuccess and onError dismiss this dialog, so the screen is not left blocked on
        // either path.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("OldPassWord", prePwd);
            obj.put("PassWord", newPwd);
            obj.put("ConfirmPassWord", sureNewPwd);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Util.addTokenForUrl adds the token to the endpoint URL before the POST.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.EditPayPassWord), obj, new MyHttpCallBack<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                dismissLoadingDialog();
                StringUtils.toLog("EditPayPassWord", result);
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code is first read from the raw JSON. On 00 the body is mapped to
                    // CommonModel and passed through isSuccessNet, and the code is checked again
                    // before the Data message is shown.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code")))
                    {
                        Gson gson = new Gson();
                        CommonModel info = gson.fromJson(result, CommonModel.class);
                        if (UserUtils.isSuccessNet(EditPasswordAty.this, info))
                        {
                            if (UserUtils.isSuccessCode00(info.getCode()))
                            {
                                UserUtils.showMsg_addcard(EditPasswordAty.this, info.getData(), EditPasswordAty.class);
                            }
                        }
                        else
                        {
                            // Reached when isSuccessNet rejects the parsed model, even though the
                            // raw code was 00.
                            T.showCustomeFail("操作超时");

                        }
                    }
                    else
                    {
                        // For any code other than 00, the server's Data text is shown as the
                        // message.
                        UserUtils.showMsg(EditPasswordAty.this, jsonObject.optString("Data"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                super.onError(ex, isOnCallback);
                // Network failure: the loading dialog is dismissed and a generic retry toast is
                // shown.
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });

    }
}
