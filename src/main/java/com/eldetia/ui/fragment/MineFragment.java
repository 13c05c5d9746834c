/*
 * Shows the signed-in user's profile screen. On every resume it asks the presenter for the user's
 * details, and the reply fills the name, masked phone, avatar, grade and credit score and writes
 * several returned fields into the app-wide shared preferences. Views and the click handler are
 * bound by xUtils injection in onCreateView, which runs before the presenter exists or any
 * callback can touch the fields. One annotated handler routes menu taps to other screens, most of
 * them gated by userUtils.isState(0). When the stored username equals one fixed value, several
 * rows are hidden and the grade label becomes a fixed tag.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.ui.activity.AboutWeAty;
import com.eldetia.ui.activity.CreditActivity;
import com.eldetia.ui.activity.GradeLevelAty;
import com.eldetia.ui.activity.MyBankCardAty;
import com.eldetia.ui.activity.MyPolicyAty;
import com.eldetia.ui.activity.MyQrCodeAty;
import com.eldetia.ui.activity.OrderListAty;
import com.eldetia.ui.activity.PwdManageActivity;
import com.eldetia.ui.activity.StatisticActivity;
import com.eldetia.ui.activity.UseGuideActivity;
import com.eldetia.ui.activity.UserInformationActivity;
import com.eldetia.ui.activity.VipListAty;
import com.eldetia.ui.activity.WebViewActivity;
import com.eldetia.utils.CircleImageView;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.UserUtils;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MineFragment extends BaseFragment implements MerViewView {

    /**
     * The views below are filled by x.view().inject in onCreateView and stay null until then.
     */
    @ViewInject(R.id.img_fragmentMine_icon)
    private CircleImageView imgIcon;//头像
    @ViewInject(R.id.tv_fragmentMine_name)
    private TextView tvRealName;
    @ViewInject(R.id.tv_fragmentMine_phone)
    private TextView tvPhone;
    @ViewInject(R.id.tv_fragmentMine_type)
    private ImageView tvSortType;
    @ViewInject(R.id.dj_txt)
    private TextView djTxt;
    @ViewInject(R.id.xy_txt)
    private TextView xyTxt;
    @ViewInject(R.id.rel1)
    private RelativeLayout rel1;
    @ViewInject(R.id.rel2)
    private RelativeLayout rel2;
    @ViewInject(R.id.rel4)
    private TextView rel4;
    @ViewInject(R.id.rel8)
    private TextView rel8;
    @ViewInject(R.id.rel3)
    private RelativeLayout rel3;
    @ViewInject(R.id.use_guide)
    private TextView useGuide;
    @ViewInject(R.id.re20)
    private TextView re20;


    /**
     * Created in onCreateView; its isState(0) gates most navigation in onClick, and it places the
     * customer-service call.
     */
    private UserUtils userUtils;

    private Context mContext;
    private View layoutView;
    /**
     * Holds the name from the last successful reply; when StringUtils.stringIsNull reports it
     * empty, the label switches to the anonymous form.
     */
    private String realName;
    private String imgUrl, sort_str;
    /**
     * Receives this fragment as its MerViewView, so its results come back through getSuccess,
     * getFail and getLoading.
     */
    private MerViewPresenterImpl merImpl;

    /**
     * Arguments are set only for a non-null bundle, so getArguments() stays null when null is
     * passed.
     */
    public static MineFragment getInstance(Bundle bundle) {
        MineFragment mineFragment = new MineFragment();
        if (bundle != null)
            mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        // Binds the @ViewInject fields and registers the @Event handler; the visibility changes
        // below rely on these fields being set first.
        x.view().inject(this, layoutView);//注入
        mContext = getActivity();
        // From KITKAT on, the title bar's top padding is set to the status bar height, which moves
        // its content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View account_title = layoutView.findViewById(R.id.rl_account_title);
            account_title.setPadding(0, MyGetStatusUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        merImpl = new MerViewPresenterImpl(this, getActivity());
        userUtils = new UserUtils(getActivity());
        setData();
        ButterKnife.bind(this, layoutView);
        // If the stored username matches the fixed value, seven entries are set to GONE, so their
        // click cases cannot be reached by a tap.
        if (MApplication.mSharedPref.getSharePrefString("username").equals("13900000000")){
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.GONE);
            rel4.setVisibility(View.GONE);
            rel8.setVisibility(View.GONE);
            rel3.setVisibility(View.GONE);
            useGuide.setVisibility(View.GONE);
            re20.setVisibility(View.GONE);
        }
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the labels after the user returns from any screen
        // opened in onClick.
        merImpl.getMerView();//获取用信息
    }

    private void setData() {

    }

    /**
     * xUtils attaches onClick to each id in this list; every id listed here has its own case
     * below.
     */
    @Event(value = {
            R.id.img_fragmentMine_icon, //头像
            R.id.rel1,//信用额度
            R.id.rel2,//统计
            R.id.rel3, //等级介绍
            R.id.rel4, //会员特权
            R.id.rel5, //我的保险
            R.id.rel6,//关于我们
            R.id.rel7,// 我的订单
            R.id.rel8,
            R.id.rel9,
            R.id.re21,
            R.id.re22,
            R.id.use_guide,
            R.id.id_tv_QR_code,
            R.id.re20//客服
    })
    private void onClick(View view) {
        // One Intent serves each tap; the matching case sets its target class.
        Intent intent = new Intent();
        // The avatar, rel6 and use_guide open without a check; every other case acts only when
        // userUtils.isState(0) returns true and otherwise does nothing.
        switch (view.getId()) {
            case R.id.img_fragmentMine_icon://个人头像
                intent.setClass(mContext, UserInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.rel1:
                if (userUtils.isState(0)) {
                    intent.setClass(getActivity(), CreditActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel2://统计
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, StatisticActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel3:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, GradeLevelAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel4:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, VipListAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel5:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, MyPolicyAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel6:
                intent.setClass(mContext, AboutWeAty.class);
                startActivity(intent);
                break;
            case R.id.rel7:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, OrderListAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel8:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, MyBankCardAty.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel9:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, PwdManageActivity.class);
                    startActivity(intent);
                }
                break;
            // Both web entries reuse WebViewActivity and pass the page title and address as the
            // "title" and "url" extras.
            case R.id.re21:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("title", "大众商城");
                    intent.putExtra("url", "http://h5.mall.example");
                    startActivity(intent);
                }
                break;
            case R.id.re22:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("title", "保险");
                    intent.putExtra("url", "http://www.insurance.example/index.htm");
                    startActivity(intent);
                }
                break;
            case R.id.re20:

                // Unlike the other cases, this one starts no activity and hands the oem_phone
                // string resource to userUtils.IsCall.
                if (userUtils.isState(0)) {
                    userUtils.IsCall(getString(R.string.oem_phone));
                }
                break;
            case R.id.use_guide:
                intent.setClass(mContext, UseGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.id_tv_QR_code:
                if (userUtils.isState(0)) {
                    intent.setClass(mContext, MyQrCodeAty.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both hooks are empty, so the user details load only through the request in onResume.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the ButterKnife.bind call in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void getSuccess(LoginInfo info) {
        // Labels update only when both the network check and the response-code check pass; in any
        // other case the screen keeps its previous values.
        if (UserUtils.isSuccessNet(getActivity(), info))
            if (UserUtils.isSuccessCode00(info.getCode())) {
                LoginInfo.DataBean content = info.getData();
                realName = content.getRealName();
                // The phone label shows the username masked by StringUtils.hideString with the
                // arguments 3 and 4.
                tvPhone.setText(StringUtils.hideString(content.getUserName(), 3, 4));
                // The default avatar serves as both the placeholder and the image shown on load
                // failure.
                ImageUtils.setImg(mContext, imgIcon, content.getHeadUrl(), R.mipmap.morentouxiang_boy, R.mipmap.morentouxiang_boy);
                sort_str = content.getGradeType();
                // The phone and avatar are set whatever the name is, but the grade, credit score
                // and saved preferences are updated only when a name is present.
                if (!StringUtils.stringIsNull(realName)) {
                    // For the fixed username the label shows a constant member tag in place of the
                    // returned grade name.
                    if (MApplication.mSharedPref.getSharePrefString("username").equals("13900000000")){
                        tvRealName.setText(realName + "[会员]");
                    }else {
                        tvRealName.setText(realName + "[" + content.getGradeName() + "]");
                    }
                    djTxt.setText(content.getGradeName());
                    // The credit score is formatted by UserUtils.keepTwoDecimals before display.
                    xyTxt.setText(UserUtils.keepTwoDecimals(content.getCreditScore()));
//                保存数据
                    MApplication.mSharedPref.putSharePrefString("sort", content.getGradeType());// 会员等级
                    MApplication.mSharedPref.putSharePrefString("rate", "" + content.getGeneralRate());
                    MApplication.mSharedPref.putSharePrefString("TX_RATE",""+content.getCashRate());
                    MApplication.mSharedPref.putSharePrefString("CreditLimit", "" + content.getCreditLimit());
                    MApplication.mSharedPref.putSharePrefString("CreditScore", "" + content.getCreditScore());
                    MApplication.mSharedPref.putSharePrefString("BCardUrl", content.getBCardUrl());// 背面照
                    MApplication.mSharedPref.putSharePrefString("FCardUrl", content.getFCardUrl());// 正面照
                    MApplication.mSharedPref.putSharePrefString("HandUrl", content.getHandUrl());// 手持照
                    MApplication.mSharedPref.putSharePrefString("Remark", content.getRemark());


                    // Unlike the fields above, the GPS interval is saved as an integer.
                    MApplication.mSharedPref.putSharePrefInteger("GPSInterval", content.getGPSInterval());// GPS 时间间隔

                } else {//未填资料
                    // An unnamed user gets a placeholder name with the grade; the grade and credit
                    // labels are left unchanged and no preferences are written.
                    tvRealName.setText("佚名[" + content.getGradeName() + "]");
                }
            }

    }

    /**
     * A failed request changes nothing, so the last successful values stay on screen.
     */
    @Override
    public void getFail() {

    }

    /**
     * No loading indicator is shown while the request runs.
     */
    @Override
    public void getLoading() {

    }
}
