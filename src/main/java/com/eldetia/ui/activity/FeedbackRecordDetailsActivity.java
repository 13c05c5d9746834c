/*
 * Shows one feedback record's question and answer and lets the user send a follow-up suggestion
 * with a score from one to five. initView sets up the status bar and calls setEdContent, which
 * attaches a character counter and loads the record whose Id came in the launching intent.
 * getFeedbackDetail fills the question and answer. For a record in the Suggest state it hides the
 * rating rows and the submit button. Tapping one of the five images stores a score in Score and
 * redraws the row, and the submit button posts Id, the trimmed text and Score, then closes the
 * screen from the reply dialog.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class FeedbackRecordDetailsActivity extends BaseActivity{

    @ViewInject(R.id.titlebar_addBasic)
    private CommonTitleBar title;
    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;
    @ViewInject(R.id.id_ed_content)
    private EditText edContent;
    @ViewInject(R.id.id_text_number)
    private TextView textNumber;
    @ViewInject(R.id.id_commit_feed_back)
    private Button comBtn;
    @ViewInject(R.id.id_tv_Question)
    private TextView question;
    @ViewInject(R.id.id_tv_Answer)
    private TextView answer;
    @ViewInject(R.id.id_image_one)
    private ImageView imageOne;
    @ViewInject(R.id.id_image_two)
    private ImageView imageTwo;
    @ViewInject(R.id.id_image_three)
    private ImageView imageThree;
    @ViewInject(R.id.id_image_four)
    private ImageView imageFour;
    @ViewInject(R.id.id_image_five)
    private ImageView imageFive;
    @ViewInject(R.id.id_rl_one)
    private RelativeLayout rlOne;
    @ViewInject(R.id.id_rl_two)
    private RelativeLayout rlTwo;

    /**
     * Record Id from the intent; the submit request reuses it, so both calls target the same
     * record.
     */
    private String id = "";
    /**
     * Score sent on submit; it stays 5 unless an image is tapped.
     */
    private int Score = 5;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4以上
            setTranslucentStatus(true);//状态栏透明化
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4以上
            // The window draws under the translucent bar, so ll is padded by the bar's height to
            // keep the title visible.
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }
        title.setActName("反馈详情");
        title.setCanClickDestory(this, true);

        setEdContent();
    }

    private void setEdContent() {
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the length after each edit against 300, so typing 12 characters gives
                // 12/300.
                textNumber.setText(editable.length() + "/300");
            }
        });

        Intent data = getIntent();
        if (data != null) {
            // id is set from the "Id" extra before the detail request goes out, so it is already
            // in place if the user submits before the detail reply arrives.
            id = data.getStringExtra("Id");
            getFeedbackDetail(id);
        }
    }

    private void getFeedbackDetail(String id) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryDetail), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("QueryDetail", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("Code");
                    // The views are filled only on a success Code. Otherwise the screen keeps its
                    // layout defaults.
                    if (UserUtils.isSuccessCode00(code)) {
                        JSONObject dataObject = jsonObject.optJSONObject("Data");
                        question.setText(dataObject.optString("Question"));
                        answer.setText(dataObject.optString("Answer"));
                        // For a record in the Suggest state both rating rows and the submit button
                        // are hidden, leaving only the question and answer on screen.
                        if (dataObject.optString("FBState").equals("Suggest")) {
                            rlOne.setVisibility(View.GONE);
                            rlTwo.setVisibility(View.GONE);
                            comBtn.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only runs the base callback, and the question and answer stay
                // unfilled.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Sets FLAG_TRANSLUCENT_STATUS in the window flags when on is true and clears it otherwise.
     * Callers reach it only on API 19 or above.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;//透明化状态栏
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * xUtils binds this method as the click handler for the submit button and the five images.
     * Each image passes its place in the row, 1 to 5, to setImage.
     */
    @Event(value = {R.id.id_commit_feed_back, R.id.id_image_five,
            R.id.id_image_four, R.id.id_image_one, R.id.id_image_three, R.id.id_image_two}
    , type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_commit_feed_back:  //确认
                SubmitSuggestAndScore();
                break;
            case R.id.id_image_five:
                setImage(5);
                break;
            case R.id.id_image_four:
                setImage(4);
                break;
            case R.id.id_image_three:
                setImage(3);
                break;
            case R.id.id_image_two:
                setImage(2);
                break;
            case R.id.id_image_one:
                setImage(1);
                break;
        }
    }

    private void SubmitSuggestAndScore() {
        String content = edContent.getText().toString().trim();
        // The check runs on the trimmed string, so blank or whitespace-only text is rejected with
        // a toast and nothing is sent.
        if (content.equals("")) {
            T.showCustomeLong("反馈内容不能为空.");
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("Id", id);
                obj.put("Suggest", content);
                // Score is whatever setImage last stored, or 5 if no image was tapped.
                obj.put("Score", Score);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            obj.toString();
            MyXUtil.post(Util.addTokenForUrl(NewUrls.SubmitSuggestAndScore), obj, new MyHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The dialog opens for any reply that parses as JSON and shows its Data
                        // text whatever the Code. Confirming it finishes the activity. A body that
                        // is not JSON lands in the catch, and no dialog appears.
                        new AlertDialog(FeedbackRecordDetailsActivity.this).builder()
                                .setTitle("提示")
                                .setMsg(jsonObject.optString("Data"))
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                })
                               .show();
                    } catch (JSONException e) {
                        e.printStackTrace();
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
     * Stores state as Score, gives the first state images xx_hu and gives the rest xx_h. For
     * example, setImage(3) marks images one to three with xx_hu and images four and five with
     * xx_h. A value outside 1 to 5 changes Score but leaves the images alone.
     */
    private void setImage(int state) {
        Score = state;
        switch (state) {
            case 1:
                imageOne.setBackgroundResource(R.mipmap.xx_hu);
                imageTwo.setBackgroundResource(R.mipmap.xx_h);
                imageThree.setBackgroundResource(R.mipmap.xx_h);
                imageFour.setBackgroundResource(R.mipmap.xx_h);
                imageFive.setBackgroundResource(R.mipmap.xx_h);
                break;
            case 2:
                imageOne.setBackgroundResource(R.mipmap.xx_hu);
                imageTwo.setBackgroundResource(R.mipmap.xx_hu);
                imageThree.setBackgroundResource(R.mipmap.xx_h);
                imageFour.setBackgroundResource(R.mipmap.xx_h);
                imageFive.setBackgroundResource(R.mipmap.xx_h);
                break;
            case 3:
                imageOne.setBackgroundResource(R.mipmap.xx_hu);
                imageTwo.setBackgroundResource(R.mipmap.xx_hu);
                imageThree.setBackgroundResource(R.mipmap.xx_hu);
                imageFour.setBackgroundResource(R.mipmap.xx_h);
                imageFive.setBackgroundResource(R.mipmap.xx_h);
                break;
            case 4:
                imageOne.setBackgroundResource(R.mipmap.xx_hu);
                imageTwo.setBackgroundResource(R.mipmap.xx_hu);
                imageThree.setBackgroundResource(R.mipmap.xx_hu);
                imageFour.setBackgroundResource(R.mipmap.xx_hu);
                imageFive.setBackgroundResource(R.mipmap.xx_h);
                break;
            case 5:
                imageOne.setBackgroundResource(R.mipmap.xx_hu);
                imageTwo.setBackgroundResource(R.mipmap.xx_hu);
                imageThree.setBackgroundResource(R.mipmap.xx_hu);
                imageFour.setBackgroundResource(R.mipmap.xx_hu);
                imageFive.setBackgroundResource(R.mipmap.xx_hu);
                break;
        }
    }
}
