/*
 * Runs a gesture-pattern screen in three modes chosen by the intent's "type" extra: 1 records a
 * pattern, 2 replaces it, and any other value logs in by pattern. Each drawing reaches the
 * GestureLockView listener, which compares it with the pattern kept under "isrecord" and, in mode
 * 2, with the first drawing made on this screen. A confirmed pattern is sent through uploadSSPwd
 * and stored locally on success. A matching login pattern starts a password login through
 * LoginPresenterImpl, which reports back through the LoginView callbacks.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.LoginPresenterImpl;
import com.eldetia.presenter.view.LoginView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.GestureLockView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：手机手势登录测试界面
 */

public class ShouShiAty extends BaseActivity implements LoginView{

    @Bind(R.id.content_txt)
    TextView contentTxt;
    @Bind(R.id.name_txt)
    TextView nameTxt;
    @Bind(R.id.gestureView)
    GestureLockView gestureLockView;
    @Bind(R.id.other_txt)
    TextView otherTxt;

    /**
     * The stored pattern, reread on each drawing because mode 1 writes it between drawings.
     */
    private String pwd;
    private int type;//判断进入方式，1设置进入，2修改手势密码进入
    private String firstGesture;//修改手势密码时第一次绘制的手势
    private LoginPresenterImpl loginPresenter;

    /**
     * Counts drawings of four or more characters; only mode 2 reads it, and a mismatched
     * confirmation resets it to 0.
     */
    int count = 0;

    @Override
    protected int getContentView() {
        return R.layout.shoushi_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenterImpl(this);
        // Defaults to 0 when the extra is missing, which selects the login path.
        type = getIntent().getIntExtra("type", 0);

        if(type == 2){
            // Written as soon as mode 2 opens, before any pattern is drawn.
            MApplication.mSharedPref.putSharePrefString("updatepwd", "xg");
        }

        SharedPreferences sp = getSharedPreferences("userName", MODE_PRIVATE);
        String username = sp.getString("username", "");
        nameTxt.setText(username);//对昵称进行赋值

        gestureLockView.setGestureListener(new GestureLockView.GestureListener() {
            @Override
            public boolean getGesture(String gestureCode) {
                boolean isEnd = true;
                pwd = MApplication.mSharedPref.getSharePrefString("isrecord");
                // An empty code returns true at once, without touching count or the prompt.
                if (gestureCode.length() == 0) {
                    return true;
                }
                if (gestureCode.length() < 4) {
                    contentTxt.setText("至少连接四个点，请重新输入");
                    isEnd = false;
                }else{
                    count ++ ;
                    if (type == 2 && count == 1) {
                        firstGesture = gestureCode;
                    }

                    // In mode 1 with no stored pattern, the first drawing is saved at once as the
                    // pattern to confirm, so the next drawing meets the equality test below.
                    if("".equals(pwd)){
                        if(type == 1) {
                            MApplication.mSharedPref.putSharePrefString("isrecord",gestureCode);
                            Toast.makeText(ShouShiAty.this, "请再次绘制手势密码", Toast.LENGTH_SHORT).show();
                            contentTxt.setText("请再次绘制手势密码");
                            return false;
                        }
                    }else{
                        // In mode 2 the first drawing is kept in firstGesture and is never
                        // compared with the old pattern; only the second drawing is.
                        if (type == 2) {
                            if (count == 1) {
                                Toast.makeText(ShouShiAty.this, "请再次绘制手势密码", Toast.LENGTH_SHORT).show();
                                contentTxt.setText("请再次绘制手势密码");
                                return false;
                            }
                        }
                    }

                    // In mode 1 a match means the drawing equals the stored or just-saved pattern,
                    // so it is uploaded. In mode 2 a match means the replacement equals the old
                    // pattern.
                    if (gestureCode.equals(pwd)) {
                        //判断是否为修改手势密码
                        if (type == 1) {
                            uploadSSPwd(gestureCode);
                            return false;
                        }else if(type == 2){
                            contentTxt.setText("修改的手势密码不能和旧密码一致");
                            return false;
                        }else {
                            //如果正确则跳转到首页
                            MApplication.mSharedPref.putSharePrefString("loginstyle", "ss");
                            // The pattern only unlocks the saved username and password, which go
                            // to the presenter; the listener then returns true through isEnd.
                            SharedPreferences sp = getSharedPreferences("userName", MODE_PRIVATE);
                            String username = sp.getString("username", "");
                            String userPwd = sp.getString("pwd", "");
                            loginPresenter.login(username,userPwd);
                        }
                    } else {
                        // A mode 1 mismatch keeps the saved pattern, so the user retries against
                        // it.
                        if (type == 1) {
                            contentTxt.setText("两次密码不一致");
                            return false;
                        } else {
                            if (type == 2) {
                                // Trace for mode 2: drawing A sets firstGesture and prompts.
                                // Drawing A again, with count 2, is uploaded. Drawing B instead
                                // resets count, so the next drawing becomes a new first drawing.
                                if (count == 2) {
                                    // The second gesture is uploaded only if it matches the
                                    // first; otherwise drawing starts over.
                                    if (gestureCode.equals(firstGesture)) {
                                        uploadSSPwd(gestureCode);
                                    } else {
                                        contentTxt.setText("两次密码不一致");
                                        count = 0;
                                    }
                                }
                                return false;
                            } else {
                                contentTxt.setText("密码错误，请重新绘制手势密码");
                                return false;
                            }
                        }
                    }
                }

                // Reached only with isEnd true after a login-mode match, or with isEnd false for a
                // code shorter than four characters.
                return isEnd;
            }
        });

    }



    /**
     *
     * 修改/设置手势密码
     */
    private void uploadSSPwd(final String pwd) {
        // The dialog opened here closes in onSuccess after Code and Message are read, or in
        // onError.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            // The body carries the stored user id and the new pattern, and Util.addTokenForUrl
            // appends the token to the URL.
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("GesturePwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.UpdateGesturePwd), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("Code");
                    String message = obj.getString("Message");
                    dismissLoadingDialog();

                    if (UserUtils.isSuccessCode00(code)) {
                        T.showCustomeOk("修改手势密码成功");
                        // The local pattern is overwritten only after the server accepts it.
                        MApplication.mSharedPref.putSharePrefString("isrecord", pwd);
                        finish();
                    } else {
                        UserUtils.showMsg(ShouShiAty.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }



    @OnClick({R.id.content_txt, R.id.other_txt})
    public void onClick(View view) {
        // Only the other text view acts, opening LoginActivity without finishing this screen.
        switch (view.getId()) {
            case R.id.content_txt:
                break;
            case R.id.other_txt:
                Intent intent = new Intent(this,LoginActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        dismissLoadingDialog();
        // Both the network check and a 00 code are needed before MainDlAty opens and this screen
        // finishes.
        if (UserUtils.isSuccessNet(this, loginInfo)) {
            if (UserUtils.isSuccessCode00(loginInfo.getCode())) {
                dismissLoadingDialog();
                T.showCustomeOk("登录成功");
                Intent intent = new Intent(this,MainDlAty.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void loginFail(String message) {
        T.showCustomeShort(message);
        dismissLoadingDialog();
    }


    /**
     * The presenter's loading callback shows the same activity dialog that loginSuccess and
     * loginFail close.
     */
    @Override
    public void loginLoading() {
        showLoadingDialog();
    }

}
