/*
 * Collects a feedback text and an optional phone number, then posts them with the stored user id
 * and real name. initView makes the status bar translucent and tinted, pushes the content below
 * it, and attaches a watcher that keeps a character counter current. On submit, commitFeedback
 * checks the phone first and the content second, then sends JSON. A successful HTTP reply shows
 * the server's Data text in a dialog whose button closes the screen.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class FeedbackActivity extends BaseActivity
{
    @ViewInject(R.id.titlebar_addBasic)
    private CommonTitleBar title;
    @ViewInject(R.id.id_ed_content)
    private EditText edContent;
    @ViewInject(R.id.id_user_phone)
    private TextView userPhone;
    @ViewInject(R.id.id_text_number)
    private TextView textNumber;
    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView()
    {
        // API 19 is KitKat, the level setTranslucentStatus targets through @TargetApi, so older
        // versions skip the call.
        if (android.os.Build.VERSION.SDK_INT >= 19)
            setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);//设置显示状态栏
        tintManager.setStatusBarTintResource(R.color.blue_main);//设置状态栏颜色
        // Pads the content by the status bar height so it starts below the translucent bar. The
        // same API 19 check keeps older versions from getting the extra padding.
        if (android.os.Build.VERSION.SDK_INT >= 19)
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);//设置持状态栏高度到内容区
        title.setActName("意见反馈");
        title.setCanClickDestory(this, true);
        setEdContent();

    }

    private void setEdContent()
    {
        edContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {


            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Shows the current length over 121, for example "37/121". The watcher only
                // displays the count; it does not limit input.
                textNumber.setText(s.length() + "/121");
            }
        });
    }

    @Event(R.id.id_commit_feed_back)
    private void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.id_commit_feed_back:
                commitFeedback();
                break;

        }
    }

    private void commitFeedback()
    {
        // Both values are trimmed, so content made only of spaces counts as empty.
        String queContent = edContent.getText().toString().trim();
        String phone = userPhone.getText().toString().trim();
        // An empty phone is accepted. A non-empty one must pass isMobilePhone, or the wrong-number
        // message below is shown and nothing is sent.
        if (phone.equals("") ||ExpresssoinValidateUtil.isMobilePhone(phone)){

            if (queContent.equals(""))
                T.showCustomeLong("反馈内容不能为空.");
            else{
                JSONObject obj = new JSONObject();
                try
                {


                    // The user id and real name are read from shared preferences under "uid" and
                    // "realname".
                    obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
                    obj.put("Question", queContent);
                    obj.put("Name", MApplication.mSharedPref.getSharePrefString("realname"));
                    obj.put("Phone", phone);


                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }


                obj.toString();



                // The token is added to the SubmitQuestion URL before the POST.
                MyXUtil.post(Util.addTokenForUrl(NewUrls.SubmitQuestion), obj, new MyHttpCallBack<String>()
                {
                    @Override
                    public void onSuccess(String result)
                    {
                        super.onSuccess(result);
                        StringUtils.toLog("SubmitQuestion", result);
                        try
                        {
                            JSONObject jsonObject = new JSONObject(result);
                            // The dialog is shown for any parseable reply, whatever its code, with
                            // the reply's Data text. Pressing its button finishes the activity.
                            new AlertDialog(FeedbackActivity.this).builder().
                                    setTitle("提示").
                                    setMsg(jsonObject.optString("Data")).
                                    setPositiveButton("确定", new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            finish();
                                        }
                                    }).show();
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback)
                    {
                        // Only the base handler runs; no message is shown to the user on a network
                        // failure.
                        super.onError(ex, isOnCallback);

                    }
                });

            }
        }else{
            T.showCustomeLong("请输入正确手机号");
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on)
    {
        // Sets or clears the translucent-status bit with OR or AND-NOT on a copy of the window
        // attributes. setAttributes then applies the change, because editing the params object
        // alone does not.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on)
        {
            winParams.flags |= bits;
        }
        else
        {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
