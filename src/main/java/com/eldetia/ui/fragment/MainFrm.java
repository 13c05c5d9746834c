/*
 * Drives the home screen. onCreateView inflates the layout, fills the view fields through two
 * injection passes, builds the icon grid from a fixed menu list and starts the first loads. Three
 * kinds of data arrive asynchronously, and each callback writes straight into the bound views: the
 * user profile comes through MerViewPresenterImpl into getSuccess, read and unread notices come
 * from the notice-list endpoint, and slideshow image URLs come from the content-list endpoint.
 * onResume and a pull-down repeat these loads, and each notice or banner callback ends the
 * pull-to-refresh spinner. The stored username is checked at several points to trim the menu, hide
 * panels and skip the notice requests.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.adtv.AdEntity;
import com.gc.flashview.entity.FlashImageInfo;
import com.eldetia.R;
import com.eldetia.entity.BannerModel;
import com.eldetia.entity.InfoformModel;
import com.eldetia.entity.LoginInfo;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.ui.activity.ApplyCardAty;
import com.eldetia.ui.activity.CardLoanApplyAty;
import com.eldetia.ui.activity.CreditCardManageAty;
import com.eldetia.ui.activity.InformAty;
import com.eldetia.ui.activity.OrderListAty;
import com.eldetia.ui.activity.RankingListAty;
import com.eldetia.ui.activity.RealtimeServiceAty;
import com.eldetia.ui.activity.UseGuideActivity;
import com.eldetia.ui.activity.WebViewActivity;
import com.eldetia.ui.activity.XGInfoListAty;
import com.eldetia.ui.activity.YjfChannelCheckAty1;
import com.eldetia.ui.adapter.MainGridAdapter;
import com.eldetia.ui.adapter.MenuIconAdapter;
import com.eldetia.utils.GlideImageLoader;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.utils.update.UpdateManager;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.widget.AlwaysMarqueeTextView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fragment is its own grid click listener, scroll-view refresh listener and MerViewView. The
 * presenter created in onCreateView therefore reports profile results back through getSuccess,
 * getFail and getLoading.
 */
public class MainFrm extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, MerViewView {

    private Context mContext;
    private UserUtils userUtils;
    private View layoutView;
    private List<MenuIconInfo> list;
    private MenuIconInfo info;
    private String NoticeText="";

    /**
     * Holds the read notices from the latest showtureInform reply. When a showfasleInform reply
     * contains no unread notices, it falls back to the first of these.
     */
    private List<InfoformModel.DataBean.$valuesBean> mReadTrueDatas;

    MainGridAdapter mgAdapter;
    /**
     * Holds the tail of the last notice that was popped up, as stored under the "inform"
     * preference key. Both notice requests reload it before sending.
     */
    private String isInform;

    private MerViewPresenterImpl merImpl;

    @Bind(R.id.content_txt)
    TextView contentTxt;
    @Bind(R.id.item_grid)
    GridViewForScrollView itemGrid;
    @Bind(R.id.index_grid)
    GridViewForScrollView indexGrid;
    @Bind(R.id.time_txt)
    TextView timeTxt;
    @Bind(R.id.notice_txt)
    TextView noticeTxt;
    @Bind(R.id.inform_txt)
    AlwaysMarqueeTextView informTxt;
    @Bind(R.id.limit_txt)
    TextView limitTxt;
    @Bind(R.id.gv_account)
    GridViewForScrollView gvAccount;
    @Bind(R.id.home_banner)
    Banner banner;
    @Bind(R.id.addbill_lin)
    LinearLayout addbillLin;
    @Bind(R.id.title)
    CommonTitleBar title;


    /**
     * This is the page index sent with both notice requests. Nothing in this class changes it, so
     * each request asks for the first page of ten.
     */
    private int page = 0;

    /**
     * Image URLs for the banner, cleared and refilled on each successful slideshow reply.
     */
    private List<String> adList;
    private MenuIconAdapter adapter;
    private FlashImageInfo bannerBean;
    private List<AdEntity> mList;
    private String sort;

    @Bind(R.id.notice1_txt)
    MarqueeView notice1Txt;

    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.inform_lin)
    private LinearLayout informLin;
    @ViewInject(R.id.xginfo_lin)
    private LinearLayout xginfoLin;
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.mainfrm, container, false);
        // The bind call must come before title is used on the next line, because title is null
        // until bind has run.
        ButterKnife.bind(this, layoutView);
        title.setActName("首页");
        title.hideBackBtn();
        mContext = getActivity();
        // On API 19 and above, the placeholder layout at the top is sized to the status bar
        // height, so the page content starts below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout rl = (RelativeLayout) layoutView.findViewById(R.id.accountfragment_rl);
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity());
            rl.setLayoutParams(par);
        }

        // This second injection fills sv, informLin, xginfoLin and listView. The refresh listener
        // below and the special-account hiding of listView and informLin depend on it having run
        // first.
        x.view().inject(this, layoutView);
        userUtils = new UserUtils(getActivity());

        sv.setOnRefreshListener(this);
        // 特定账号只显示精简的首页
        if(MApplication.mSharedPref.getSharePrefString("username").equals("10000000001")){
            listView.setVisibility(View.GONE);
            limitTxt.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            informLin.setEnabled(false);
            noticeTxt.setText("暂无通知");
        }

        // The second special username keeps the full page but hides the add-bill row.
        if(MApplication.mSharedPref.getSharePrefString("username").equals("10000000002")){
            addbillLin.setVisibility(View.GONE);
        }
        merImpl = new MerViewPresenterImpl(this, getActivity());

        // 获取屏幕的宽高
        int width = MApplication.getApplication().getScreenWidth();
        // The banner gets the full screen width and a third of the height; a 1080×1920 screen
        // gives a 1080×640 banner.
        int height = MApplication.getApplication().getScreenHeight();
        // 设置图片的宽高
        MyUtilss.setWidth(banner, width, height / 3);

        // addData must run before the adapter is built, because the adapter is given that list.
        // Its order also fixes the positions handled in onItemClick.
        addData();
        adapter = new MenuIconAdapter(getActivity(), list);
        indexGrid.setAdapter(adapter);
        indexGrid.setOnItemClickListener(this);
        informTxt.setText("感谢您的支持");
        adList = new ArrayList<String>();
        // getMerView is also called from onResume, so the profile is requested twice when the
        // fragment first appears.
        merImpl.getMerView();
        // The first special username skips both notice requests, so its notice text stays at the
        // fixed text set above.
        if(!MApplication.mSharedPref.getSharePrefString("username").equals("10000000001")){
            // The read-notice request is sent first so showfasleInform can fall back on it. Both
            // replies still arrive in whatever order the network returns them.
            showtureInform();
            showfasleInform();
        }
        return layoutView;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The notice marquee only flips while the fragment is started, and onStop halts it.
        notice1Txt.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        notice1Txt.stopFlipping();
    }

    /**
     * Requests up to ten unread notices, newest first, and shows the newest in noticeTxt. The
     * newest notice is popped up only when its tail differs from the tail last stored, and the new
     * tail is then saved, so each distinct notice pops up once.
     */
    private void showfasleInform() {
        isInform = MApplication.mSharedPref.getSharePrefString("inform", "");
        Map<String, Object> obj = new HashMap<>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("PageSize", "10");
        obj.put("PageIndex", page);
        obj.put("IsRead", "false");
        obj.put("Order", "DESC");
        obj.put("Sort", "CreateTime");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetUserNodiceList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The spinner is ended before the reply is parsed, so it stops even when the reply
                // is not a success.
                sv.onRefreshComplete();
                StringUtils.toLog("GetUserNodiceList", result);
                InfoformModel model = GsonUtils.fromJson(result, InfoformModel.class);
                if (UserUtils.isSuccessNet(getActivity(), model)) {
                    if (UserUtils.isSuccessCode00(model.getCode())) {
                        List<InfoformModel.DataBean.$valuesBean> datas = model.getData().get$values();
                        if (datas.size() > 0) {
                            InfoformModel.DataBean.$valuesBean bean = datas.get(0);
                            NoticeText = bean.getNoticeText();
                            String annc = bean.getNoticeText();
                            // Only the last ten characters are kept as the notice's key. For a
                            // 15-character notice this keeps characters 5 to 14, and two notices
                            // that end in the same ten characters count as already seen.
                            if(annc.length()>10){
                                annc = annc.substring(annc.length()-10,annc.length());
                            }
                            if(!MApplication.mSharedPref.getSharePrefString("username").equals("10000000001")) {
                                noticeTxt.setText(NoticeText);
                                //判断是否阅读，阅读后将通知存到手机，对比未读通知是否有新消息
                                if (!annc.equals(isInform)) {
                                    UserUtils.showInformMsg(mContext, bean.getNoticeText());
                                    MApplication.mSharedPref.putSharePrefString("inform", annc);
                                }

                            }
                        } else if (mReadTrueDatas != null && !mReadTrueDatas.isEmpty()) {
                            noticeTxt.setText(mReadTrueDatas.get(0).getNoticeText());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A 401 is recognised only by its text in the exception's string form, and it
                // sends the user to the login flow.
                if (ex.toString().contains("errorCode: 401")) {
                    userUtils.toLogin();
                }
                sv.onRefreshComplete();
            }
        });
    }


    /**
     * Requests up to ten read notices, newest first, and only stores them for showfasleInform.
     * Apart from ending the spinner, it changes no view.
     */
    private void showtureInform() {
        isInform = MApplication.mSharedPref.getSharePrefString("inform", "");
        Map<String, Object> obj = new HashMap<>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("PageSize", "10");
        obj.put("PageIndex", page);
        obj.put("IsRead", "true");
        obj.put("Order", "DESC");
        obj.put("Sort", "CreateTime");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetUserNodiceList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                sv.onRefreshComplete();
                StringUtils.toLog("GetUserNodiceList", result);
                InfoformModel model = GsonUtils.fromJson(result, InfoformModel.class);
                if (UserUtils.isSuccessNet(getActivity(), model)) {
                    if (UserUtils.isSuccessCode00(model.getCode())) {
                        mReadTrueDatas = model.getData().get$values();

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex.toString().contains("errorCode: 401")) {
                    userUtils.toLogin();
                }
                sv.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (merImpl != null) {
            merImpl.getMerView();
        }
        // A new UpdateManager is created on each resume, so the update check runs every time the
        // fragment comes to the front.
        UpdateManager manager = new UpdateManager(mContext);
        // 检查软件更新
        manager.checkUpdate();
        // The banner is loaded here rather than in onCreateView, so it loads on first display and
        // again on each return; adList already exists because onCreateView runs before onResume.
        setBanner();

    }

    /**
     * Builds the grid's menu entries: three for the first special username and nine for all
     * others. The order of entries must match the position cases in onItemClick.
     */
    private void addData() {
        if (MApplication.mSharedPref.getSharePrefString("username").equals("10000000001")){
            list = new ArrayList<>();
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_ddjl);
            info.setText("订单记录");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_kf);
            info.setText("客服服务");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_fyzb);
            info.setText("风云争霸");
            list.add(info);
        } else {
            list = new ArrayList<>();
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_wdsk);
            info.setText("我的收款");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_wdhk);
            info.setText("我的还款");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_ddjl);
            info.setText("订单记录");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_xyk);
            info.setText("信用卡申请");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_xykgl);
            info.setText("信用卡管理");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_kf);
            info.setText("在线客服");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_syzn);
            info.setText("新手上路");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_fyzb);
            info.setText("风云争霸");
            list.add(info);
            info = new MenuIconInfo();
            info.setImg(R.mipmap.home_loans);
            info.setText("贷款服务");
            list.add(info);
        }
    }

    /**
     * xUtils attaches this handler to the three listed views when inject runs in onCreateView.
     */
    @Event(value = {R.id.inform_lin, R.id.notice1_txt, R.id.xginfo_lin})
    private void onClick(View view) {
        Intent intent = new Intent();

        // Both the login check and the state check must pass, or the tap does nothing here.
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG) && userUtils.isState(0)) {
            switch (view.getId()) {
                case R.id.inform_lin:
                    intent.setClass(mContext, InformAty.class);
                    startActivity(intent);
                    break;
                case R.id.xginfo_lin:
                case R.id.notice1_txt:
                    intent.setClass(mContext, XGInfoListAty.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG) && userUtils.isState(0)) {
            // These positions follow the three-entry list built by addData for this account: 0 is
            // order records, 1 is customer service and 2 is the ranking screen.
            if(MApplication.mSharedPref.getSharePrefString("username").equals("10000000001")){
                switch (position) {
                    case 0:
                        intent.setClass(mContext, OrderListAty.class);
                        startActivity(intent);
                        break;
                    case 1:
                        //客服服务
                        intent.setClass(mContext, RealtimeServiceAty.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, RankingListAty.class);
                        startActivity(intent);
                        break;
                }
            }else {
                // These positions follow the nine-entry list built by addData. Positions 1 and 4
                // both open CreditCardManageAty and differ only in the type extra, 0 or 1.
                switch (position) {
                    case 0:
                        intent.setClass(mContext, YjfChannelCheckAty1.class);
                        intent.putExtra("Url", "https://www.finsaas.net/mch/pay/memberInfo/myCash.do?mchCode=YOUR_MERCHANT_CODE&isAPP=0");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(mContext, CreditCardManageAty.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, OrderListAty.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, ApplyCardAty.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(mContext, CreditCardManageAty.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case 5://在线客服
                        intent.setClass(mContext, WebViewActivity.class);
                        intent.putExtra("title", "在线客服");
                        intent.putExtra("url", "https://bot.4paradigm.com/web/chat/YOUR_BOT_ID/YOUR_BOT_TOKEN");
                        startActivity(intent);
                        break;
                    case 6://新手上路
                        intent.setClass(mContext, UseGuideActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        intent.setClass(mContext, RankingListAty.class);
                        startActivity(intent);
                        break;
                    case 8://贷款申请
                        intent.setClass(mContext, CardLoanApplyAty.class);
                        startActivity(intent);
                        break;
                    case 9:
                        intent.setClass(mContext, RankingListAty.class);
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    //从网络上获取广告图片,初始化数据
    private void setBanner() {
        // The body here is a JSONObject, while the notice requests send a Map. If put fails, the
        // catch only logs, and the request is sent with whatever fields were added.
        JSONObject obj = new JSONObject();
        try {
            obj.put("CType", "SlideShow");
            obj.put("PageSize", "10");
            obj.put("PageIndex", "0");
            obj.put("Order", "DESC");
            obj.put("Sort", "CreateTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetContentList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The banner response ends the spinner too, as a pull-down may send no notice
                // request.
                sv.onRefreshComplete();
                StringUtils.toLog("Banner", data);
                BannerModel model = GsonUtils.fromJson(data, BannerModel.class);
                if (UserUtils.isSuccessNet(getActivity(), model)) {
                    if (UserUtils.isSuccessCode00(model.getCode())) {
                        // 清除集合中的现有数据，重新加载新数据
                        adList.clear();
                        List<BannerModel.DataBean.$valuesBean> values = model.getData().get$values();
                        // If the reply has no images, adList stays empty but the banner is not
                        // restarted, so it keeps showing its previous images.
                        if (values != null && values.size() > 0) {
                            for(BannerModel.DataBean.$valuesBean bean:values){
                                adList.add(bean.getImagesUrl());
                            }
                            // start() makes the banner show the new URL list, with each image
                            // loaded through GlideImageLoader.
                            banner.setImageLoader(new GlideImageLoader()).setImages(adList).start();
                        }

                    }
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed banner load still ends the spinner and leaves the current images in
                // place.
                sv.onRefreshComplete();

            }
        });

    }


    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down repeats the startup loads. The spinner stops on the first notice or banner
        // callback to return, not when all of them have finished.
        merImpl.getMerView();
        if(!MApplication.mSharedPref.getSharePrefString("username").equals("10000000001")) {
            showtureInform();
            showfasleInform();
        }
        setBanner();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Nothing is loaded on pull-up, and the spinner is ended at once.
        sv.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs MainFrm$$ViewBinder.unbind, which nulls every @Bind field.
        ButterKnife.unbind(this);
    }

    @Override
    public void getSuccess(LoginInfo info) {
        // Profile data is shown and cached only when both the network check and the code check
        // pass. Otherwise the limit text keeps its previous value.
        if (UserUtils.isSuccessNet(getActivity(), info) && UserUtils.isSuccessCode00(info.getCode())) {
            LoginInfo.DataBean bean = info.getData();
            // The shown amount is twenty times the credit limit. A limit of 1500.5 gives 30010.0,
            // which this pattern prints as 30010, with no grouping and no trailing zeros.
            double money = bean.getCreditLimit() * 20;
            DecimalFormat decimalFormat=new DecimalFormat("###################.###########");
            limitTxt.setText("您的还款额度：" + decimalFormat.format(money));
            // The profile fields are copied into shared preferences under fixed keys and
            // overwritten on every successful profile load.
            MApplication.mSharedPref.putSharePrefString("state", bean.getUserState());
            MApplication.mSharedPref.putSharePrefString("sort", bean.getGradeType());
            MApplication.mSharedPref.putSharePrefString("Remark", bean.getRemark());
            MApplication.mSharedPref.putSharePrefInteger("GPSInterval",bean.getGPSInterval());
            MApplication.mSharedPref.putSharePrefString("BCardUrl",bean.getBCardUrl());
            MApplication.mSharedPref.putSharePrefString("FCardUrl",bean.getFCardUrl());
            MApplication.mSharedPref.putSharePrefString("HandUrl",bean.getHandUrl());
        }


    }

    @Override
    public void getFail() {
    }

    @Override
    public void getLoading() {
    }


}
