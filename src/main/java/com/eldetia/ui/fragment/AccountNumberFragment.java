/*
 * Shows the signed-in user's profile page and sends taps on its entries to other screens. When the
 * view is created, the layout is picked from the stored username and xUtils injects the views. A
 * UserUtils helper and a MerViewPresenterImpl are also built then, with this fragment as the
 * presenter's view callback. Each onResume asks the presenter for the profile. The result comes
 * back through getSuccess, which fills the head image, name and grade label and copies many
 * profile values into MApplication.mSharedPref for other screens. The click handler uses the
 * shared UserUtils to gate most entries behind a login and state check.
 */
package com.eldetia.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.ui.activity.AboutWeAty;
import com.eldetia.ui.activity.AddBasicInfoActivity;
import com.eldetia.ui.activity.CreditActivity;
import com.eldetia.ui.activity.GradeLevelAty;
import com.eldetia.ui.activity.HelpAty;
import com.eldetia.ui.activity.MyBankCardAty;
import com.eldetia.ui.activity.MyQrCodeAty;
import com.eldetia.ui.activity.PwdManageActivity;
import com.eldetia.ui.activity.StatisticActivity;
import com.eldetia.ui.activity.UserInformationActivity;
import com.eldetia.ui.activity.VipListAty;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
 * 我的页面
 * */

public class AccountNumberFragment extends BaseFragment implements MerViewView {
    private View accountView;
    /**
     * Presenter that loads the profile and reports back through this fragment's MerViewView
     * callbacks; it is created in onCreateView, which runs before onResume uses it.
     */
    private MerViewPresenterImpl merImpl;
    @ViewInject(R.id.img_fragmentMine_icon)
    private ImageView userHeadPortrait;//用户头像
    @ViewInject(R.id.id_user_name)
    private TextView userName;//用户名
    @ViewInject(R.id.id_vip_grade)
    private TextView userVipGrade;//vip等级
    @ViewInject(R.id.id_user_score)
    private TextView userScore;//用户信誉评分
    /**
     * Helper built in onCreateView and used by onClick for the login and state checks.
     */
    private UserUtils userUtils;
    @ViewInject(R.id.id_user_integral)
    private TextView userIntegral;//用户积分
    String area = "";

    //实例化对象
    public static AccountNumberFragment getInstance(Bundle bundle) {
        AccountNumberFragment accountNumberFragment = new AccountNumberFragment();
        // Arguments are attached only when a bundle is given; with null the fragment has no
        // arguments at all.
        if (bundle != null) {
            accountNumberFragment.setArguments(bundle);
        }
        return accountNumberFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        String name = MApplication.mSharedPref.getSharePrefString("username");
        // A stored username equal to this fixed value gets a different layout; any other value,
        // including null, falls through to fragment_mine, since equals is called on the literal.
        if ("13800000001".equals(name)) {
            accountView = inflater.inflate(R.layout.testfragment_mine, container, false);
        } else {
            accountView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        // Injection has to follow inflation, because the annotated fields are resolved inside
        // accountView.
        x.view().inject(this, accountView);
        // On API 19 and above the title bar is padded down by the status bar height, so its
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View view = accountView.findViewById(R.id.id_rl_title);
            //获取状态栏高度
            int statusBarHeight = MyGetStatusUtils.getStatusBarHeight(getActivity());
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        userUtils = new UserUtils(getActivity());
        merImpl = new MerViewPresenterImpl(this, getActivity());
        return accountView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the page becomes visible, so changes made on other screens
        // show up on return.
        merImpl.getMerView();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void getLoading() {

    }

    @Override
    public void getSuccess(LoginInfo info) {
        // Two gates: isSuccessNet checks the response as a whole, then isSuccessCode00 checks its
        // code; if either fails, nothing on screen or in the prefs changes.
        if (UserUtils.isSuccessNet(getActivity(), info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                LoginInfo.DataBean content = info.getData();
                String realName = content.getRealName();
                String headUrl = content.getHeadUrl();
                ImageUtils.setImg(getActivity(), userHeadPortrait, headUrl, R.mipmap.morentouxiang_boy, R.mipmap.morentouxiang_boy);
                // Grade label stays at the free-member text when gradeType is null, "One" or any
                // value not matched below; for example "Three" gives 金卡会员, shown as [金卡会员].
                String level = "免费会员";
                String sort_str = content.getGradeType();
                // A non-empty real name is the condition for filling the label and name and
                // caching the values; without one, the name slot invites the user to verify their
                // real name and the prefs keep their old values.
                if (!StringUtils.stringIsNull(realName)) {
                    if ("Four".equals(sort_str)) {
                        level = "钻石会员";
                    } else if ("Three".equals(sort_str)) {
                        level = "金卡会员";
                    } else if ("Two".equals(sort_str)) {
                        level = "银卡会员";
                    } else if ("One".equals(sort_str)) {
                        level = "免费会员";
                    } else if ("Five".equals(sort_str)) {
                        level = "工作室";
                    } else if ("Six".equals(sort_str)) {
                        level = "城市合伙人";
                    }
                    userVipGrade.setText("[" + level + "]");
                    userName.setText(realName);
                    // Values cached in shared preferences for other screens to read; numeric
                    // getters become strings by concatenation with an empty string, while
                    // GPSInterval is stored as an integer.
                    MApplication.mSharedPref.putSharePrefString("sort", content.getGradeType());
                    MApplication.mSharedPref.putSharePrefString("rate", content.getGeneralRate() + "");
                    MApplication.mSharedPref.putSharePrefString("TX_RATE", content.getCashRate() + "");
                    MApplication.mSharedPref.putSharePrefString("CreditLimit", content.getCreditLimit() + "");
                    MApplication.mSharedPref.putSharePrefString("CreditScore", content.getCreditScore() + "");
                    MApplication.mSharedPref.putSharePrefString("BCardUrl", content.getBCardUrl());
                    MApplication.mSharedPref.putSharePrefString("FCardUrl", content.getFCardUrl());
                    MApplication.mSharedPref.putSharePrefString("HandUrl", content.getHandUrl());
                    MApplication.mSharedPref.putSharePrefString("Remark", content.getRemark());
                    MApplication.mSharedPref.putSharePrefInteger("GPSInterval", content.getGPSInterval());
                    MApplication.mSharedPref.putSharePrefString("state", content.getUserState() + "");
                    MApplication.mSharedPref.putSharePrefString("sort", content.getGradeType());
                    MApplication.mSharedPref.putSharePrefString("head", content.getHeadUrl());
                    MApplication.mSharedPref.putSharePrefString("niname", content.getNickName());
                } else {
                    userName.setText("点击去实名");
                }
            }
        }
    }

    private void getArea() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
    }

    @Override
    public void getFail() {

    }

    /**
     * xUtils binds this private method as the click listener for every listed id; an id with no
     * case in the switch does nothing.
     */
    @Event(value = {R.id.id_user_name, R.id.id_grade, R.id.id_safe, R.id.id_collection_folder, R.id.id_user_order, R.id.id_pending_payment, R.id.id_goods, R.id.id_evaluated, R.id.id_sale_service, R.id.id_card_manage, R.id.id_receiving_address, R.id.id_user_management, R.id.img_fragmentMine_icon, R.id.id_Order_details, R.id.id_statistics, R.id.id_help, R.id.id_Customer_service, R.id.id_tv_QR_code}, type = View.OnClickListener.class)
    private void onClick(View view) {
        Intent intent = new Intent();
        // The head image opens the user information screen with no login check; every other entry
        // must first pass judgeLogin, which may show a dialog, and then isState(0).
        if (view.getId() == R.id.img_fragmentMine_icon) {
            intent.setClass(getActivity(), UserInformationActivity.class);
            startActivity(intent);
        } else if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG)) {
            if (userUtils.isState(0)) {
                switch (view.getId()) {
                    //全部订单
                    case R.id.id_user_order:
                        // Entries not yet offered show a long centred toast reading 敬请期待 (coming
                        // soon) and stay on this page.
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    //待付款
                    case R.id.id_pending_payment:
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    //待发货
                    case R.id.id_goods:
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    //待评价
                    case R.id.id_evaluated:
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    //售后服务
                    case R.id.id_sale_service:
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    //统计
                    case R.id.id_statistics:
                        intent.setClass(getActivity(), StatisticActivity.class);
                        startActivity(intent);
                        break;
                    //订单明细
                    case R.id.id_Order_details:
                        intent.setClass(getActivity(), CreditActivity.class);
                        startActivity(intent);
                        break;
                    //收藏夹
                    case R.id.id_collection_folder:
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    //卡券管理
                    case R.id.id_card_manage:
                        if (userUtils.isState(0)) {
                            intent.setClass(getActivity(), MyBankCardAty.class);
                            startActivity(intent);
                        }
                        break;
                    //会员管理
                    case R.id.id_user_management:
                        intent.setClass(getActivity(), VipListAty.class);
                        startActivity(intent);
                        break;
                    //我的二维码
                    case R.id.id_tv_QR_code:
                        intent.setClass(getActivity(), MyQrCodeAty.class);
                        startActivity(intent);
                        break;
                    //成长记录
                    case R.id.id_grade:
                        if (userUtils.isState(0)) {
                            intent.setClass(getActivity(), GradeLevelAty.class);
                            startActivity(intent);
                        }
                        break;
                    //安全设置
                    case R.id.id_safe:
                        if (userUtils.isState(0)) {
                            intent.setClass(getActivity(), PwdManageActivity.class);
                            startActivity(intent);
                        }
                        break;
                    //帮助
                    case R.id.id_help:
                        intent.setClass(getActivity(), HelpAty.class);
                        startActivity(intent);
                        break;
                    //客服
                    case R.id.id_Customer_service:
                        intent.setClass(getActivity(), AboutWeAty.class);
                        startActivity(intent);
                        break;
                    //收货地址
                    case R.id.id_receiving_address:
                        T.showInCenterLong(getActivity(), "敬请期待。");
                        break;
                    case R.id.id_user_name:
                        // Opens the basic info screen only when no real name is cached under
                        // "realname"; a user who already has one gets no response from this tap.
                        String URealName = MApplication.mSharedPref.getSharePrefString("realname");
                        if (StringUtils.stringIsNull(URealName)) {
                            intent.setClass(getActivity(), AddBasicInfoActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }

        }

    }
}
