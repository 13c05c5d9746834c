/*
 * Builds the account screen: a user header, an image banner, a notice ticker and a grid of menu
 * shortcuts. onCreateView inflates and injects the views, builds the grid and asks two presenters
 * for data. Their results come back through the view callbacks this fragment implements.
 * querySuccess and queryFail fill the banner. getSuccess stores the user's grade in sort, then
 * rebuilds the grid and fills the header. The sort field links the grid contents, the header badge
 * and the click handling, so those three must stay in step.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.adtv.ADTextView;
import com.cc.lenovo.mylibray.view.adtv.AdEntity;
import com.gc.flashview.FlashView;
import com.gc.flashview.entity.FlashImageInfo;
import com.eldetia.R;
import com.eldetia.entity.AdvertisingInfo;
import com.eldetia.entity.LoginInfo;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.presenter.impl.AdvertisingPresenterImpl;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.AdvertisingView;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.ui.activity.ApplyRepaymentAty;
import com.eldetia.ui.activity.BankCardManagerAty;
import com.eldetia.ui.activity.MyWebViewActivity;
import com.eldetia.ui.activity.OrderListAty;
import com.eldetia.ui.activity.UserInformationActivity;
import com.eldetia.ui.activity.VipListAty;
import com.eldetia.ui.activity.VipManagerAty;
import com.eldetia.ui.adapter.MenuIconAdapter;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.update.UpdateManager;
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
 * 个人中心
 */

public class AccountFragment extends BaseFragment implements AdvertisingView,
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2, MerViewView {
    @ViewInject(R.id.gv_account)
    private GridViewForScrollView gv;
    @ViewInject(R.id.img_account_icon)
    private CircleTextImageView imgHead;
    @ViewInject(R.id.tv_account_userName)
    private TextView tvRealName;
    @ViewInject(R.id.tv_account_userType)
    private ImageView tvSortType;
    @ViewInject(R.id.tv_account_phoneNo)
    private TextView tvPhoneNum;
    @ViewInject(R.id.flashView_account)
    private FlashView flashView;
    @ViewInject(R.id.tv_account_noLoginShow)
    private TextView tvShowToLogin;
    @ViewInject(R.id.ad_account_notice)
    private ADTextView adTv;
    @ViewInject(R.id.ll_account_notice)
    private LinearLayout llAdTv;
    @ViewInject(R.id.ll_account_userInformation)
    private LinearLayout llUserInfo;
    @ViewInject(R.id.textSwitcher)
    private AlwaysMarqueeTextView textSwitcher;
    @ViewInject(R.id.left_txt)
    TextView leftTxt;
    private View layoutView;
    private Context mContext;
    private UserUtils userUtils;
    private MenuIconAdapter adapter;
    private List<MenuIconInfo> list;
    private MenuIconInfo info;
    /**
     * Grade code from the server, compared with "Four", "Three" and "Two"; any other value,
     * including an unset one, is handled as the lowest grade. It is reassigned only in getSuccess.
     */
    private String sort;
    private AdvertisingPresenterImpl adImpl;
    private List<FlashImageInfo> adList;
    private FlashImageInfo bannerBean;
    private boolean isNotice = true;
    private MerViewPresenterImpl merImpl;
    /**
     * Labels indexed by grade in getSuccess: "Four" takes index 2, "Three" index 1, "Two" index 3,
     * and anything else index 0. The order here does not follow strTypeArry2, so a reorder changes
     * which label each grade shows.
     */
    private String[] strTypeArry = {"会员", "B级代理", "A级代理", "C级代理"};
    private String[] strTypeArry2 = {"One", "Three", "Four", "Two"};
    private String realName, level, headIcon;
    private String username;
    private List<AdEntity> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.fragment_account_layout, container, false);
        // Injection must run before any annotated field is used; until it runs, gv, flashView and
        // the other @ViewInject fields are null.
        x.view().inject(this, layoutView);
        mContext = getActivity();
        // From API 19 on, the header strip is resized to exactly the status bar height, so the
        // content below starts under the status bar and not behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            //将Toolbar紧贴状态栏
            RelativeLayout rl = (RelativeLayout) layoutView.findViewById(R.id.accountfragment_rl);
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity());
            rl.setLayoutParams(par);
        }
        userUtils = new UserUtils(getActivity());
        merImpl = new MerViewPresenterImpl(this, getActivity());
        showInform();
        // The banner is sized to screen width by half of it; for example, a 1080-pixel-wide screen
        // gives a 1080 by 540 banner.
        int width = MApplication.getApplication().getScreenWidth();
        MyUtilss.setWidth(flashView, width, width / 2);
        adList = new ArrayList<>();
        // adList must exist before the picture request, because both querySuccess and setBanner
        // append to it.
        adImpl = new AdvertisingPresenterImpl(this);
        // The "01" argument is passed through to the advertising presenter, and the banner result
        // arrives later in querySuccess or queryFail.
        adImpl.getPicture("01");
        //初始化点击
        layoutView.findViewById(R.id.tv_account_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userUtils.showExitMsg();
            }
        });
        // Builds the grid from whatever sort holds at this point, which is before any user data
        // has arrived; getSuccess rebuilds it after the grade is known.
        addData();
        adapter = new MenuIconAdapter(getActivity(), list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(this);
        return layoutView;
    }

    private void showInform(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("OperationType", "10043");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
    }


    /**
     * 画面停留以后
     */
    @Override
    public void onResume() {
        super.onResume();
        //检测APP版本
        UpdateManager manager = new UpdateManager(mContext);
        manager.checkUpdate();
        // The reply lands in getSuccess, which replaces the grid adapter, so the menu changes when
        // the grade changes.
        merImpl.getMerView();
    }


    /**
     * 设置需要添加的数据
     */
    private void addData() {
        // Each call replaces the list rather than adding to it, so repeated rebuilds don't stack
        // duplicate items.
        list = new ArrayList<>();
        info = new MenuIconInfo();
        info.setImg(R.mipmap.tab3_red);
        info.setText("订单记录");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.tab4_red);
        info.setText("信用卡管理");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.huankuang_red);
        info.setText("使用教程");
        list.add(info);
        info = new MenuIconInfo();
        info.setImg(R.mipmap.tab6_red);
        info.setText("用户管理");
        list.add(info);
        // Grade "Four" leaves out one item, giving 5 entries instead of 6. onItemClick depends on
        // this exact order and count to map positions to actions.
        if (!StringUtils.isEquals(sort, "Four")) {
            info = new MenuIconInfo();
            info.setImg(R.mipmap.tab7_red);
            info.setText("信用卡申请");
            list.add(info);
        }
        info = new MenuIconInfo();
        info.setImg(R.mipmap.tab8_red);
        info.setText("敬请期待");
        list.add(info);

    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * 设置广告文字
     *
     * @param num
     */
    private void setAdTv(int num) {
        // A count of zero or less hides the whole notice bar. For example, num = 3 shows two
        // ticker entries, each reporting 3 waiting users.
        if (num > 0) {
            llAdTv.setVisibility(View.VISIBLE);
            mList = new ArrayList<AdEntity>();
            mList.add(new AdEntity("提示", "", "您有" + num + "个新用户等待您的设置费率", ""));
            mList.add(new AdEntity("提示", "", "您有" + num + "个新用户等待您的设置费率", ""));
            adTv.setSpeed(3);
            adTv.setInterval(2500);
            adTv.setTexts(mList);
            adTv.setOnItemClickListener(new ADTextView.OnItemClickListener() {
                @Override
                public void onClick(String mUrl) {
                    Intent intent = new Intent(getActivity(), VipListAty.class);
                    String sort;
                    // The opened list receives the opposite kind to the current sort: "Agcity"
                    // becomes "Mer", and any other value becomes "Agcity". The list is opened with
                    // state "1".
                    if (StringUtils.isEquals(AccountFragment.this.sort, "Agcity")) {
                        sort = "Mer";
                    } else {
                        sort = "Agcity";
                    }
                    intent.putExtra("sort", sort);
                    intent.putExtra("state", "1");
                    intent.putExtra("title", "待审核");
                    startActivity(intent);
                }
            });
        } else {
            llAdTv.setVisibility(View.GONE);
        }
    }

    @Event({R.id.tv_account_noLoginShow,
            R.id.left_txt,
            R.id.right_lin,
            R.id.lin1,
            R.id.lin2,
            R.id.img_account_icon,
            R.id.tv_account_userName
    })
    private void onClick(View view) {
        Intent intent = new Intent();
        // A click does nothing unless judgeLogin passes, which may show a dialog, and isState(0)
        // also passes. The same gate guards onItemClick.
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG)) {
            if (!userUtils.isState(0)) {
                return;
            }
        } else {
            return;
        }
        switch (view.getId()) {
            case R.id.lin1:
                intent.setClass(mContext, ApplyRepaymentAty.class);
                intent.setAction("action_repayment_now");
                startActivity(intent);
                break;
            case R.id.lin2:
                intent.setClass(mContext, ApplyRepaymentAty.class);
                intent.setAction("action_i_need_repayment_now");
                startActivity(intent);
                break;
            // Passing through isState(0) again here only gets its side effects; in both outcomes
            // the switch then ends without starting an activity.
            case R.id.tv_account_userName:
                if (StringUtils.stringIsNull(realName)) {
                    if (!userUtils.isState(0)) {
                        return;
                    }
                }
                break;
            case R.id.img_account_icon:
                intent.setClass(getActivity(), UserInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.right_lin:
                T.showInCenterShort("敬请期待");
                break;
            case R.id.tv_account_noLoginShow:
                userUtils.toLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 点击九宫格触发的事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG)) {
            if (!userUtils.isState(0)) {
                return;
            }
        } else {
            return;
        }
        // Positions differ by grade because addData drops one item for "Four". Position 4 is the
        // extra item in the six-item grid and the last item in the five-item grid.
        if (!StringUtils.isEquals(sort, "Four")) {
            switch (position) {
                case 0://订单记录
                    intent.setClass(mContext, OrderListAty.class);
                    startActivity(intent);
                    break;
                case 1://信用卡管理
                    intent.setClass(mContext, BankCardManagerAty.class);
                    intent.setAction(BankCardManagerAty.BANKMANAGER);
                    startActivity(intent);
                    break;
                case 2://使用教程
                    T.showInCenterShort("敬请期待!");
                    break;
                case 3://用户管理
                    intent.setClass(mContext, VipManagerAty.class);
                    startActivity(intent);
                    break;
                // Opens the web view with a fixed title and a fixed address passed as extras.
                case 4://信用卡申请
                    intent.setClass(mContext, MyWebViewActivity.class);
                    intent.putExtra("titleName", "民生银行信用卡");
                    intent.putExtra("webAddress", "https://creditcard.cmbc.com.cn/wsv2/?etr=bAIPEkv1BXvOBEg192Irq4p8qfGMvSMipJU3nnjQ7NdOcI%20VXWQho4pqpmmblLKfMoCI7RoZ5jVyHIwUVQCzLlOaCz1%201EmpaNgVPXwDU0k1z4JbHIbIfAEaJ60agzGjhgSNf4Rd8KDHLtUSpwFrDJZkO8oXIN9PXd0Boa4N1vxj4F1qvtPVw0pvdxGFJbEYF1a66WKlONjHV28EFhMfBEGLfEEpW5s%20Y6uUhoWD/g7VWnKgzB3OLUwCYIevhUMvYz0EkdTv3sCu9eLwZOlo4iH/1tIWOTpZNOnTHSVwSdJUiywG4J1KMOxSIPUfdqnSaxCtnvZ3uK5X4PR5N4tMULBMINf7y7KwaZXsjcAz0wWJdjT7mgNTgCy/72GteKXGJHJCx512bUjvokaNgsSJMXvAYIz9LBjATE2I%203nALLRS50wgU%20Lqgiky1VU1KIAzDLi/TOl21fG3st54O/0n7Gbnc8%20byT6Fn2rMkDUpwz0RDX1J1hISl0oxV1zyC5S3&time=1519809467470");
                    startActivity(intent);
                    break;
                case 5://敬请期待
                    T.showInCenterShort("敬请期待!");
                    break;
            }
        } else {
            // The five-item layout for grade "Four": positions 0 to 3 match the other branch, and
            // position 4 is the last placeholder item.
            switch (position) {
                case 0://订单记录
                    intent.setClass(mContext, OrderListAty.class);
                    startActivity(intent);
                    break;
                case 1://信用卡管理
                    intent.setClass(mContext, BankCardManagerAty.class);
                    intent.setAction(BankCardManagerAty.BANKMANAGER);
                    startActivity(intent);
                    break;
                case 2://使用教程
                    T.showInCenterShort("敬请期待!");
                    break;
                case 3://用户管理
                    intent.setClass(mContext, VipManagerAty.class);
                    startActivity(intent);
                    break;
                case 4://敬请期待
                    T.showInCenterShort("敬请期待!");
                    break;
            }
        }
    }

    @Override
    public void querySuccess(AdvertisingInfo info) {
        // The ad list is used only when the code is "00" and the count is positive. Otherwise the
        // two built-in banner images are shown.
        if (info.getCODE().equals("00")) {
            if (info.getCount() > 0) {
                // Only the first record's six image fields are read. Entries that
                // StringUtils.stringIsNull rejects are skipped, so three filled fields give three
                // slides.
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
                        // Each remaining URL serves as both the click link and the image source of
                        // its slide.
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

    private void setBanner() {

        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://" + R.mipmap.banner);
        bannerBean.setUri("drawable://" + R.mipmap.banner);
        adList.add(bannerBean);


        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://" + R.mipmap.banner2);
        bannerBean.setUri("drawable://" + R.mipmap.banner2);
        adList.add(bannerBean);

        flashView.setImageUris(adList);
    }

    @Override
    public void queryFail() {
        // The list is emptied before the fallback is added, so the banner shows only the two
        // built-in slides.
        adList.clear();
        setBanner();
    }

    @Override
    public void queryLoading() {

    }

    @Override
    public void getSuccess(LoginInfo info) {
        if (UserUtils.isSuccessNet(getActivity(), info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                LoginInfo.DataBean content = info.getData();
                //代理商级别：
                sort = content.getGradeType();
                // The grid is rebuilt with a fresh adapter only after sort is set, so the menu
                // matches the grade just received.
                addData();
                adapter = new MenuIconAdapter(getActivity(), list);
                gv.setAdapter(adapter);
                // 显示头像
                ImageUtils.setImg(getActivity(), imgHead, MyUrls.ROOT_URLWEB + content.getHeadUrl(),
                        R.mipmap.morentouxiang_boy, R.mipmap.morentouxiang_boy);
                realName = content.getRealName();
                // Without a real name, the grade badge, left label and phone number are not
                // updated, and the name line asks the user to verify their identity.
                if (!StringUtils.stringIsNull(realName)) {
                    String level;
                    // Picks the badge image and label together for each grade. For example, sort
                    // "Three" shows the city icon, and the name line reads "name[B级代理]".
                    if ("Four".equals(sort)) {
                        level = strTypeArry[2];
                        tvSortType.setImageDrawable(getResources().getDrawable(R.mipmap.provice));
                    } else if ("Three".equals(sort)) {
                        level = strTypeArry[1];
                        tvSortType.setImageDrawable(getResources().getDrawable(R.mipmap.city));
                    } else if ("Two".equals(sort)) {
                        level = strTypeArry[3];
                        tvSortType.setImageDrawable(getResources().getDrawable(R.mipmap.count));
                    } else {
                        level = strTypeArry[0];
                        tvSortType.setImageDrawable(getResources().getDrawable(R.mipmap.vip));
                    }
                    leftTxt.setText(level);
                    tvRealName.setText(realName + "[" + level + "]");
                    tvSortType.setVisibility(View.VISIBLE);
                    tvPhoneNum.setText(content.getUserName());
                } else {
                    tvRealName.setText("点击去实名");
                }
                // Sort and both rates are saved as strings for use elsewhere. The "" +
                // concatenation turns a numeric or null rate into its text form, so null is saved
                // as "null".
                MApplication.mSharedPref.putSharePrefString("sort",
                        content.getGradeType());
                MApplication.mSharedPref.putSharePrefString("rate",
                        "" + content.getGeneralRate());
                MApplication.mSharedPref.putSharePrefString("TX_RATE",
                        "" + content.getCashRate());
            }
        }
    }

    @Override
    public void getFail() {

    }

    @Override
    public void getLoading() {

    }
}
