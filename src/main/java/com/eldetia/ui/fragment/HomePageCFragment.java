/*
 * Home tab that shows a banner carousel, a six-entry menu grid, and the user's name, phone and
 * avatar. onCreateView injects the views, builds the menu, sizes the banner and avatar from the
 * screen width, creates three presenters and requests banner images, and reads the name and phone
 * from shared preferences. onResume re-requests user info and the repayment list and reloads the
 * avatar, and pull-down repeats the repayment request. Presenter callbacks fill the carousel, with
 * two bundled images as the fallback, and update the name and level icon. They also write grade,
 * rate and GPS-interval values back to preferences.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.gc.flashview.FlashView;
import com.gc.flashview.entity.FlashImageInfo;
import com.eldetia.R;
import com.eldetia.entity.AdvertisingInfo;
import com.eldetia.entity.LoginInfo;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.presenter.impl.AdvertisingPresenterImpl;
import com.eldetia.presenter.impl.ApplyRepaymentPresenterImpl;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.AdvertisingView;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.presenter.view.RepaymentListView;
import com.eldetia.ui.activity.ApplyRepaymentAty;
import com.eldetia.ui.activity.BankCardManagerAty;
import com.eldetia.ui.activity.MyWebViewActivity;
import com.eldetia.ui.activity.OrderListAty;
import com.eldetia.ui.activity.UserInformationActivity;
import com.eldetia.ui.activity.WordAty;
import com.eldetia.ui.adapter.MenuIconAdapter;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CircleTextImageView;
import com.eldetia.widget.AlwaysMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * This one instance serves as the view for the advertising, repayment-list and user-info
 * presenters, so all of their callbacks land here.
 */
public class HomePageCFragment extends BaseFragment implements RepaymentListView, AdvertisingView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2,MerViewView {
    private View layoutView;
    private AdvertisingPresenterImpl adImpl;
    private List<FlashImageInfo> adList;
    private ApplyRepaymentPresenterImpl numImpl;
    private MerViewPresenterImpl merImpl;
    private Context mContext;
    private String realName, head;
    @ViewInject(R.id.home_page_flash_view)
    private FlashView flashView;
    @ViewInject(R.id.gv_homePage)
    private GridViewForScrollView gv;
    private List<MenuIconInfo> list;
    private MenuIconInfo info;
    private MenuIconAdapter adapter;
    private FlashImageInfo bannerBean;
    @ViewInject(R.id.tv_homePage_niname)
    private TextView tvRealname;
    @ViewInject(R.id.tv_homePage_dhkAmount)
    private TextView tvDhkAmount;
    @ViewInject(R.id.tv_homePage_dhkNum)
    private TextView tvDhkNum;
    @ViewInject(R.id.tv_homePage_mobile)
    private TextView tvMobile;
    @ViewInject(R.id.img_homePage_head)
    private CircleTextImageView imgHead;
    @ViewInject(R.id.homePage_sc)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.tv_homePage_userLevel)
    private ImageView tvUserLevel;
    private String isInform;
    private String[] strTypeArry = {"会员", "B级代理", "A级代理", "C级代理"};
    private String[] strTypeArry2 = {"One", "Three", "Four", "Two"};
    private String sort,sort_str;
    private UserUtils userUtils;
    private String mobile;
    @ViewInject(R.id.textSwitcher)
    private AlwaysMarqueeTextView textSwitcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.fragment_home_c_page, null);
        }
        // Injection has to run before any @ViewInject field is used; gv, flashView and the text
        // views are null until this call.
        x.view().inject(this, layoutView);
        adList = new ArrayList<FlashImageInfo>();
        // addData has to run before the adapter is built, because it creates the list the adapter
        // receives.
        addData();
        adapter = new MenuIconAdapter(getActivity(), list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(this);
        mContext = getActivity();
        // For example, a 1080-pixel-wide screen gives a 1080×540 banner and a 154×154 avatar,
        // since 1080/7 truncates to 154 in integer division.
        int width = MApplication.getApplication().getScreenWidth();
        MyUtilss.setWidth(flashView, width, width / 2);
        MyUtilss.setWidth(imgHead, width / 7, width / 7);
        adImpl = new AdvertisingPresenterImpl(this);
        numImpl = new ApplyRepaymentPresenterImpl(this);
        merImpl = new MerViewPresenterImpl(this,getActivity());
        // The result arrives in querySuccess or queryFail, which fill or fall back the carousel.
        adImpl.getPicture("01");
        userUtils = new UserUtils(getActivity());
        realName = MApplication.mSharedPref.getSharePrefString("realname");
        sort_str= MApplication.mSharedPref.getSharePrefString("sort_str");
        mobile = MApplication.mSharedPref.getSharePrefString("username");
        // With no stored real name the label shows a prompt instead, and tapping it goes to the
        // tv_homePage_niname branch of onClick.
        if (!StringUtils.stringIsNull(realName)) {
            tvRealname.setText(realName);
        } else {
            tvRealname.setText("点击去实名");
        }
        tvMobile.setText(mobile);
        sv.setOnRefreshListener(this);
        return layoutView;
    }
    private void showInform() {

        isInform = MApplication.mSharedPref.getSharePrefString("inform", "");
        JSONObject obj = new JSONObject();
        try {
            obj.put("OperationType", "10043");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        showInform();
        // These requests run on every resume, so user info and repayments are fetched again each
        // time the fragment returns to the foreground, not only on creation.
        merImpl.getMerView();
        numImpl.getRepaymentList(0);
        head = MApplication.mSharedPref.getSharePrefString("head");
        // The stored path is appended to the web root, and the default avatar is used as both
        // placeholder and error image.
        ImageUtils.setImg(mContext, imgHead, MyUrls.ROOT_URLWEB + head, R.mipmap.morentouxiang_boy, R.mipmap.morentouxiang_boy);
    }

    /**
     * The order of entries here sets grid positions 0 to 5, which onItemClick switches on, so
     * reordering them means changing that switch as well.
     */
    private void addData() {
        list = new ArrayList<MenuIconInfo>();
        info = new MenuIconInfo();
        info.setImg(R.mipmap.aicon_creidcard_manager);
        info.setText("信用卡管理");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.aicon_zhinengzhangdan);
        info.setText("余额账单");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.aicon_apply_card);
        info.setText("信用卡申请");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.aicon_repament_now);
        info.setText("申请还款");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.aicon_orderlist);
        info.setText("订单记录");
        list.add(info);

        info = new MenuIconInfo();
        info.setImg(R.mipmap.aicon_use_help);
        info.setText("使用教程");
        list.add(info);
    }


    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * xUtils binds this private method to the three listed view ids during the inject call in
     * onCreateView.
     */
    @Event({R.id.tv_homePage_exit, R.id.tv_homePage_niname, R.id.img_homePage_head})
    private void onClick(View view) {
        switch (view.getId()) {
            // 修改头像
            case R.id.img_homePage_head:
                if (userUtils.isState(0)) {
                    Intent intent = new Intent(getActivity(), UserInformationActivity.class);
                    startActivity(intent);
                }
                break;
            // 没有实名,点击进行实名
            case R.id.tv_homePage_niname:
                // Acts only when no real name is stored, and the boolean returned by isState is
                // not used here.
                if (StringUtils.stringIsNull(realName)) {
                    userUtils.isState(0);

                }
                break;
            // 退出登录
            case R.id.tv_homePage_exit:
                userUtils.showExitMsg();
                break;
        }
    }

    @Override
    public void querySuccess(AdvertisingInfo info) {
        // A code other than "00", or a count of zero, falls back to the bundled banners.
        if (info.getCODE().equals("00")) {
            if (info.getCount() > 0) {
                // Only the first record is read. Its six image fields become up to six slides,
                // each using the same URL as link and URI, and blank fields are skipped; for
                // example, if only image1 and image3 are set, the carousel gets two slides.
                String imgUrl1 = info.getDate().get(0).getImage1();
                String imgUrl2 = info.getDate().get(0).getImage2();
                String imgUrl3 = info.getDate().get(0).getImage3();
                String imgUrl4 = info.getDate().get(0).getImage4();
                String imgUrl5 = info.getDate().get(0).getImage5();
                String imgUrl6 = info.getDate().get(0).getImage6();
                String[] imgStr = {imgUrl1, imgUrl2, imgUrl3, imgUrl4, imgUrl5, imgUrl6};
                for (int i = 0; i < imgStr.length; i++) {
                    if (!StringUtils.stringIsNull(imgStr[i])) {
                        bannerBean = new FlashImageInfo();
                        bannerBean.setLink(imgStr[i]);
                        bannerBean.setUri(imgStr[i]);
                        adList.add(bannerBean);
                    }
                }
                flashView.setImageUris(adList);
            } else {
                setBanner();
            }
        } else {
            setBanner();
        }
    }

    /**
     * Appends two drawable URIs to adList without clearing it. queryFail clears the list first,
     * while the fallback paths in querySuccess append to whatever adList already holds.
     */
    private void setBanner() {
        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://2131558428");
        bannerBean.setUri("drawable://2131558428");
        adList.add(bannerBean);
        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://2131558429");
        bannerBean.setUri("drawable://2131558429");
        adList.add(bannerBean);
        flashView.setImageUris(adList);
    }

    @Override
    public void queryFail() {
        // Clearing first means a failed load shows only the two default slides.
        adList.clear();
        setBanner();
    }

    @Override
    public void queryLoading() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Nothing opens unless judgeLogin and isState(0) both return true.
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG)) {
            if (userUtils.isState(0)) {
                // Each case position matches the order of entries built in addData.
                switch (position) {
                    // 信用卡管理
                    case 0:
                        intent.setClass(mContext, BankCardManagerAty.class);
                        intent.setAction(BankCardManagerAty.BANKMANAGER);
                        startActivity(intent);
                        break;
                    // 余额账单
                    case 1:
                        // This entry only shows a centered toast and opens no screen.
                        T.showInCenterShort("敬请期待!");
                        break;
                    // 信用卡申请
                    case 2:
                        // The web screen receives a title and a fixed application URL as extras.
                        intent.setClass(mContext,MyWebViewActivity.class);
                        intent.putExtra("titleName","民生银行信用卡");
                        intent.putExtra("webAddress","https://creditcard.cmbc.com.cn/wsv2/?etr=bAIPEkv1BXvOBEg192Irq4p8qfGMvSMipJU3nnjQ7NdOcI%20VXWQho4pqpmmblLKfMoCI7RoZ5jVyHIwUVQCzLlOaCz1%201EmpaNgVPXwDU0k1z4JbHIbIfAEaJ60agzGjhgSNf4Rd8KDHLtUSpwFrDJZkO8oXIN9PXd0Boa4N1vxj4F1qvtPVw0pvdxGFJbEYF1a66WKlONjHV28EFhMfBEGLfEEpW5s%20Y6uUhoWD/g7VWnKgzB3OLUwCYIevhUMvYz0EkdTv3sCu9eLwZOlo4iH/1tIWOTpZNOnTHSVwSdJUiywG4J1KMOxSIPUfdqnSaxCtnvZ3uK5X4PR5N4tMULBMINf7y7KwaZXsjcAz0wWJdjT7mgNTgCy/72GteKXGJHJCx512bUjvokaNgsSJMXvAYIz9LBjATE2I%203nALLRS50wgU%20Lqgiky1VU1KIAzDLi/TOl21fG3st54O/0n7Gbnc8%20byT6Fn2rMkDUpwz0RDX1J1hISl0oxV1zyC5S3&time=1519809467470");
                        startActivity(intent);
                        break;
                    // 申请还款
                    case 3:
                        intent.setClass(mContext, ApplyRepaymentAty.class);
                        // The action string is what ApplyRepaymentAty receives with this intent.
                        intent.setAction("action_repayment_now");
                        startActivity(intent);
                        break;
                    //订单记录
                    case 4:
                        intent.setClass(mContext, OrderListAty.class);
                        startActivity(intent);
                        break;
                    //使用教程
                    case 5:
                        intent.setClass(mContext, WordAty.class);
                        startActivity(intent);
                        break;

                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down repeats only the repayment request and showInform; the banner and user info
        // are not refreshed here.
        showInform();
        numImpl.getRepaymentList(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void getRepaymentListSuccess(RepaymentListInfo info) {
        // The indicator is stopped before the result is checked, so it ends whatever the outcome.
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(mContext, info) && UserUtils.isSuccessCode00(info.getCode())) {
        }
    }

    @Override
    public void getRepaymentListFail() {
        // Stopping the indicator here keeps a failed pull-down from leaving the spinner running.
        sv.onRefreshComplete();
    }

    @Override
    public void getRepaymentListLoading() {

    }


    /**
     * 获取用户信息的succcess
     *
     * @param info
     */
    @Override
    public void getSuccess(LoginInfo info) {
        // Nothing is updated unless both the network check and the "00" code check pass.
        if (UserUtils.isSuccessNet(getActivity(), info) && UserUtils.isSuccessCode00(info.getCode())) {
            LoginInfo.DataBean content = info.getData();
            // The displayed name is re-read from preferences rather than taken from the response.
            realName = MApplication.mSharedPref.getSharePrefString("realname");
            if (!StringUtils.stringIsNull(realName)) {
                // Only grade "One" sets the VIP icon; other grades leave whatever image the view
                // already shows.
                if ("One".equals(content.getGradeType())) {
                    tvUserLevel.setImageDrawable(getResources().getDrawable(R.mipmap.vip));
                }
                tvRealname.setText(realName);
            } else {
                tvRealname.setText("点击去实名");
            }
            // These values are stored whether or not a real name exists. Both rates are saved as
            // strings through concatenation, and GPSInterval is saved as an integer.
            MApplication.mSharedPref.putSharePrefString("sort", content.getGradeType());
            MApplication.mSharedPref.putSharePrefString("rate", content.getGeneralRate() + "");
            MApplication.mSharedPref.putSharePrefString("TX_RATE", content.getCashRate() + "");
            MApplication.mSharedPref.putSharePrefInteger("GPSInterval", content.getGPSInterval());
        }
    }

    /**
     * 获取用户信息的fail
     */
    @Override
    public void getFail() {

    }

    /**
     * 获取信息的loading
     */
    @Override
    public void getLoading() {

    }

}
