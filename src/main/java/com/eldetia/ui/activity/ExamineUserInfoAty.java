/*
 * Shows one user's details for review and lets the reviewer approve the user, return the user with
 * a reason, or open rate setup. The user id comes from the "UId" intent extra. Every onResume
 * clears both lists and asks MerViewPresenterImpl for fresh data, which arrives through
 * getLoading, getSuccess and getFail. getSuccess fills a key/value list and a photo grid, and
 * turns the server's state name into an index into strState. That index decides which buttons and
 * panels are shown. Approve and return calls go through ExamineUserPresenterImpl, whose reply
 * lands in normalSuccess, and operationState decides what happens next.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.MyImageDialog;
import com.cc.lenovo.mylibray.view.alertView.AlertView;
import com.cc.lenovo.mylibray.view.alertView.OnDismissListener;
import com.cc.lenovo.mylibray.view.alertView.OnItemClickListener;
import com.eldetia.R;
import com.eldetia.entity.LeftRightInfo;
import com.eldetia.entity.LoginInfo;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.entity.NormalInfo;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.presenter.impl.ExamineUserPresenterImpl;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.ui.adapter.ExamineUserInfoAdapter;
import com.eldetia.ui.adapter.ImgTitleAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ExamineUserInfoAty extends BaseActivity implements MerViewView, NormalView, AdapterView.OnItemClickListener, OnItemClickListener, OnDismissListener
{
    @ViewInject(R.id.titlebar_examineUserInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.lv_examineUserInfo)
    private ListViewForScrollView lv;
    @ViewInject(R.id.gv_examineUserInfo)
    private GridViewForScrollView gv;
    @ViewInject(R.id.ll_examineUserInfo_returnReason)
    private LinearLayout llReturnReason;
    @ViewInject(R.id.tv_examineUserInfo_returnReason)
    private TextView tvReturnReason;
    @ViewInject(R.id.ll_examineUserInfo_examine)
    private LinearLayout llExamine;
    @ViewInject(R.id.btn_examineUserInfo_resetRate)
    private Button btnResetRate;

    /**
     * Stays null when the intent carries no "UId" extra; it is passed unchanged to every presenter
     * call and to RateSetAty.
     */
    private String uid;
    private List<LeftRightInfo> list;
    private LeftRightInfo lvInfo;
    private ExamineUserInfoAdapter adapter;
    private MerViewPresenterImpl merImpl;
    private ExamineUserPresenterImpl exImpl;
    private String[] strTitleArry;
    /**
     * Matched to strTitleArry by index, so both must keep seven entries in the same order.
     */
    private String[] strValueArry;
    private List<MenuIconInfo> imgList;
    private MenuIconInfo imgInfo;
    private ImgTitleAdapter imgAgapter;
    private String[] strTitleImgArry;
    /**
     * Matched to strTitleImgArry by index; three entries each.
     */
    private String[] strImgUrlArry;
    /**
     * The index order matches the server state names listed in getSuccess, so index 2 is both
     * "AuditedSucc" and this array's third label.
     */
    private String[] strState;
    /**
     * Set to "2" for approve or "4" for return just before examineUser. normalSuccess reads it to
     * choose what follows a successful reply.
     */
    private String operationState;
    private MyImageDialog myImageDialog;
    /**
     * A new instance is made each time the return dialog opens; onItemClick compares the callback
     * source against it by reference.
     */
    private AlertView mAlertViewExt;//窗口拓展例子
    private EditText etSingle;//拓展布局中的输入框
    private InputMethodManager imm;
    private String rateInfo;
    private String bank;
    private String tx_rate;

    @Override
    protected int getContentView()
    {
        return R.layout.aty_examine_userinfo_layout;
    }

    @Override
    protected void initView()
    {
        title.setCanClickDestory(this, true);
        title.setActName("用户详情");
        strTitleArry = new String[]{
                "姓名",
                "身份证号",
                "手机号",
                "详细地址",
                "结算卡",
                "还款费率(%)",
                "交易费率(%)"
        };
        strTitleImgArry = new String[]{"身份证照", "手持身份证照", "银行卡照"};
        strState = new String[]{"注册中", "未审核", "审核通过", "已开通", "已退回", "禁用"};
        // These list instances are shared with the adapters and only ever cleared or appended to,
        // so notifyDataSetChanged is enough to refresh the views.
        list = new ArrayList<>();
        imgList = new ArrayList<>();
        adapter = new ExamineUserInfoAdapter(this, list);
        imgAgapter = new ImgTitleAdapter(this, imgList);
        lv.setAdapter(adapter);
        gv.setAdapter(imgAgapter);
        gv.setOnItemClickListener(this);
        merImpl = new MerViewPresenterImpl(this, this);
        exImpl = new ExamineUserPresenterImpl(this);
        Intent i = getIntent();
        // getStringExtra gives null when the extra is missing, which leaves uid null.
        if (i != null)
        {
            uid = i.getStringExtra("UId");
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        myImageDialog = new MyImageDialog(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // getSuccess appends rows rather than replacing them, so clearing first stops duplicates.
        // For example, after returning from RateSetAty the rows are rebuilt once with the new
        // rates.
        list.clear();
        imgList.clear();
        adapter.notifyDataSetChanged();
        imgAgapter.notifyDataSetChanged();
        merImpl.getMerView(uid);
    }

    @Event({R.id.btn_examineUserInfo_pass, R.id.btn_examineUserInfo_return, R.id.btn_examineUserInfo_resetRate})
    private void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_examineUserInfo_pass:
                toPassUserInfo();
                break;
            case R.id.btn_examineUserInfo_return:
                singleEditDialog();
                break;
            case R.id.btn_examineUserInfo_resetRate:
                // Opens rate setup for the same user; the onResume reload picks up any change when
                // this screen returns.
                Intent i = new Intent(this, RateSetAty.class);
                i.putExtra("UId", uid);
                startActivity(i);
                break;
        }
    }

    /**
     * State 1 shows the button labelled for setting the rate, states 2 and 3 show it labelled for
     * resetting, and states 0, 4 and 5 hide it. getSuccess only passes 0 to 5.
     */
    private void showBottomBtn(int state)
    {
        switch (state)
        {
            case 0://注册中
                btnResetRate.setVisibility(View.GONE);
                break;
            case 1://未审核
                btnResetRate.setVisibility(View.VISIBLE);
                btnResetRate.setText("设置费率");
                break;
            case 2://审核通过
                btnResetRate.setText("重设费率");
                btnResetRate.setVisibility(View.VISIBLE);
                break;
            case 3://已开通
                btnResetRate.setText("重设费率");
                btnResetRate.setVisibility(View.VISIBLE);
                break;
            case 4://已退回
                btnResetRate.setVisibility(View.GONE);
                break;
            case 5://禁用
                btnResetRate.setVisibility(View.GONE);
                break;
        }
    }

    private void toPassUserInfo()
    {

        // Only the positive button acts: it records state "2" and calls examineUser with an empty
        // reason. The negative handler is empty.
        new AlertDialog(this).builder().
                setTitle("提示").
                setMsg("确定审核通过?").
                setPositiveButton("确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        operationState = "2";
                        exImpl.examineUser(uid, operationState, "");
                    }
                }).
                setNegativeButton("取消", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                    }
                }).show();
    }

    private void singleEditDialog()
    {
        // One cancel button and one confirm button. This activity is registered as both the
        // item-click and the dismiss listener, so onItemClick and onDismiss below receive its
        // events.
        mAlertViewExt = new AlertView("", "退回原因", "取消", null, new String[]{"确定"}, this, AlertView.Style.Alert, this);
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alertext_single_edit_layout, null);
        etSingle = (EditText) extView.findViewById(R.id.etInformation);
        etSingle.setHint("请输入退回原因");
        etSingle.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                // Uses a bottom margin of 120 while the input method is active and the field has
                // focus, and 0 otherwise.
                boolean isOpen = imm.isActive();
                mAlertViewExt.setMarginBottom(isOpen && hasFocus ? 120 : 0);
            }
        });
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // The tapped position indexes imgList in the same order the grid shows it. The stored path
        // is appended to ROOT_URL_TEST_PHOTO to build the full image URL.
        myImageDialog.show(MyUrls.ROOT_URL_TEST_PHOTO + imgList.get(position).getImgUrl());
    }

    @Override
    public void getSuccess(LoginInfo info)
    {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info))
        {
            if (UserUtils.isSuccessCode00(info.getCode()))
            {
                LoginInfo.DataBean data = info.getData();
                // The state name's position in this list becomes the index. For example,
                // "AuditedSucc" gives 2, which is "审核通过" in strState. An unknown or null name
                // gives -1 from indexOf, which Math.max raises to 0.
                int state = Math.max(0, Arrays.asList("Register", "UnAudited", "AuditedSucc", "Normal", "AuditedFail", "Disabled").indexOf(data.getUserState()));
                // The two rates are joined with "" to turn them into strings; the other values are
                // used as returned.
                strValueArry = new String[]{data.getRealName(), data.getCardId(), data.getUserName(), data.getAddress(), data.getBankCard(), data.getGeneralRate() + "", data.getCashRate() + ""};
                for (int j = 0; j < strTitleArry.length; j++)
                {
                    lvInfo = new LeftRightInfo();
                    lvInfo.setLeftKey(strTitleArry[j]);
                    lvInfo.setRightValue(strValueArry[j]);
                    list.add(lvInfo);
                }
                // The state label and its colour are set only on the first row.
                list.get(0).setTypeValue(strState[state]);
                list.get(0).setTypeColor(state);
                adapter.notifyDataSetChanged();
                strImgUrlArry = new String[]{data.getFCardUrl(), data.getHandUrl(), data.getBankPhoto()};
                for (int j = 0; j < strTitleImgArry.length; j++)
                {
                    imgInfo = new MenuIconInfo();
                    imgInfo.setText(strTitleImgArry[j]);
                    imgInfo.setImgUrl(strImgUrlArry[j]);
                    imgList.add(imgInfo);
                }
                imgAgapter.notifyDataSetChanged();
                showBottomBtn(state);
                // The review buttons show only for state 1. The return reason panel shows only for
                // state 4, though its text is set in every case.
                llExamine.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                llReturnReason.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
                tvReturnReason.setText(data.getRemark());
            }
        }
    }

    @Override
    public void getFail()
    {
        // Only logs and dismisses the loading dialog; the lists stay empty because onResume
        // cleared them.
        Log.i("result", "---------------erro---------");
        dismissLoadingDialog();
    }

    @Override
    public void getLoading()
    {
        showLoadingDialog();
    }

    @Override
    public void normalSuccess(NormalInfo info)
    {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info))
        {
            if (UserUtils.isSuccessCode00(info.getCODE()))
            {
                // After an approval ("2"), rate setup opens for the same user. After a return
                // ("4"), the server message is shown and the activity is finished.
                if (StringUtils.isEquals(operationState, "2"))
                {
                    Intent i = new Intent(this, RateSetAty.class);
                    i.putExtra("UId", uid);
                    startActivity(i);
                }
                else
                    UserUtils.showMsgFinish(this, info.getMESSAGE());
            }
            else
            {
                // A non-00 code shows the server's MESSAGE as a failure toast.
                T.showCustomeFail(info.getMESSAGE());
            }
        }
    }

    @Override
    public void normalFail()
    {
        dismissLoadingDialog();
        T.showCustomeFail(getString(R.string.operation_timed_out));
    }

    @Override
    public void normalLoading()
    {
        showLoadingDialog();
    }

    @Override
    public void onDismiss(Object o)
    {
        // Closing the return dialog by any route also hides the soft keyboard opened for the
        // reason field.
        closeKeyboard();
    }

    @Override
    public void onItemClick(Object o, int position)
    {
        closeKeyboard();
        // Only events from the return dialog are handled. Position -1 is ignored, and any other
        // position reads the entered reason.
        if (o == mAlertViewExt)//拓展窗口按钮点击回调
        {
            if (position != -1)
            {
                String strSingle = etSingle.getText().toString();
                // An empty reason only shows a hint; no request is sent.
                if (StringUtils.stringIsNull(strSingle))
                    T.showInCenterShort("请输入退回原因");
                else
                {
                    operationState = "4";
                    exImpl.examineUser(uid, operationState, strSingle);
                }
            }
        }
    }

    /**
     * 关闭键盘事件
     */
    private void closeKeyboard()
    {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView can return null before the window has a decor view, in which case there is
        // no keyboard to hide.
        if (view != null)
        {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On the first back press while the return dialog is showing, the dialog is dismissed and
        // the key is consumed, so the activity stays open. Repeated back events, other keys, and
        // back with no dialog open all go to the default handling.
        boolean isOther = true;

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            if (mAlertViewExt != null && mAlertViewExt.isShowing())
            {
                mAlertViewExt.dismiss();
                isOther = false;
            }
        }
        return isOther ? super.onKeyDown(keyCode, event) : false;
    }

}
