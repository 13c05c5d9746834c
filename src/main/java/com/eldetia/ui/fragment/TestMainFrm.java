/*
 * Builds a main screen with a notice marquee and notice list, a banner, a tool grid and two fixed
 * image grids, with pull-to-refresh driving network loads. onCreateView binds views through
 * ButterKnife and xUtils, fills the static grids, and registers this fragment as refresh listener
 * and as the presenter's MerViewView. Pulling down calls merImpl.getMerView; getSuccess, the
 * MerViewView callback, stores the user's state and grade in shared preferences, resets paging and
 * calls showInform. Pulling up increments page and calls showInform, which appends that page of
 * notices to list1. Grid and button taps open screens only when userUtils reports a login and
 * isState(0).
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.cc.lenovo.mylibray.view.adtv.AdEntity;
import com.gc.flashview.FlashView;
import com.gc.flashview.entity.FlashImageInfo;
import com.eldetia.R;
import com.eldetia.entity.InfoformModel;
import com.eldetia.entity.LoginInfo;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.entity.ShopModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.ui.activity.ApplyRepaymentAty;
import com.eldetia.ui.activity.CreditActivity;
import com.eldetia.ui.activity.OrderListAty;
import com.eldetia.ui.activity.UserInformationActivity;
import com.eldetia.ui.activity.VipListAty;
import com.eldetia.ui.adapter.InformAdapter;
import com.eldetia.ui.adapter.MainGridAdapter;
import com.eldetia.ui.adapter.MenuIconAdapter;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.utils.update.UpdateManager;
import com.eldetia.widget.AlwaysMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TestMainFrm extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2, MerViewView {
    private Context mContext;
    private View layoutView;
    @Bind(R.id.inform_txt)
    AlwaysMarqueeTextView informTxt;
    @Bind(R.id.banner)
    FlashView banner;
    @Bind(R.id.index_grid)
    GridViewForScrollView indexGrid;
    @Bind(R.id.item_grid)
    GridViewForScrollView itemGrid;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView listView;
    @Bind(R.id.gv_account)
    GridViewForScrollView gvAccount;
    MainGridAdapter mgAdapter;
    private MenuIconAdapter adapter;
    private List<MenuIconInfo> list;
    private FlashImageInfo bannerBean;
    private List<FlashImageInfo> adList;
    InformAdapter adapter1;
    /**
     * Notices shown in listView; adapter1 receives it, getSuccess clears it, and each accepted
     * showInform page is appended to it.
     */
    List<InfoformModel.DataBean.$valuesBean> list1;
    private List<AdEntity> mList;
    private MenuIconInfo info;
    private MerViewPresenterImpl merImpl;
    /**
     * Last ten characters of the notice that last triggered the dialog, read from the "inform"
     * preference at the start of each showInform call.
     */
    private String isInform;
    private String sort;
    private UserUtils userUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.mainfrm, container, false);
        // ButterKnife fills the five @Bind fields here, while sv and listView are @ViewInject
        // fields that stay null until x.view().inject below, so they must not be used before that
        // call.
        ButterKnife.bind(this, layoutView);
        mContext = getActivity();
        // On KitKat and later the header layout's height is set to the status bar height; on older
        // versions it keeps its inflated height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout rl = (RelativeLayout) layoutView.findViewById(R.id.accountfragment_rl);
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity());
            rl.setLayoutParams(par);
        }
        //利用x.view().inject(this,layoutView); 方法，在普通的Fragment里将View考虑进来
        x.view().inject(this, layoutView);
        int img_width = MApplication.getApplication().getScreenWidth();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Keeps a 750:300 aspect ratio: a 1080-pixel-wide screen gives 1080 * 300 / 750 = 432
        // pixels; multiplying before dividing keeps integer precision.
        params.height = img_width * 300 / 750;
        banner.setLayoutParams(params);

        userUtils = new UserUtils(getActivity());
        //告示
        list1 = new ArrayList<>();
        adapter1 = new InformAdapter(mContext, list1);
        listView.setAdapter(adapter1);
        // Refresh gestures on the scroll view call this fragment's onPullDownToRefresh and
        // onPullUpToRefresh.
        sv.setOnRefreshListener(this);

        // The presenter gets this fragment as its MerViewView, so its results come back through
        // getSuccess, getFail and getLoading.
        merImpl = new MerViewPresenterImpl(this, getActivity());
        //初始化Banner
        setBanner();
        setItemGrid();

        int width = MApplication.getApplication()
                .getScreenWidth();

        // Called after the aspect-ratio height above, with width and width / 2 (a 1080-pixel
        // screen gives 540).
        MyUtilss.setWidth(banner, width, width / 2);


        // addData must run before the adapter is built because it creates the list the adapter
        // receives.
        addData();
        adapter = new MenuIconAdapter(getActivity(), list);
        indexGrid.setAdapter(adapter);

        // This local list shadows the list field; the field keeps holding the tool icons used by
        // indexGrid.
        List<ShopModel> list = new ArrayList<>();

        list.add(new ShopModel(R.mipmap.image1, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/182.html"));
        list.add(new ShopModel(R.mipmap.image3, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/179.html"));
        list.add(new ShopModel(R.mipmap.image2, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/40.html"));
        list.add(new ShopModel(R.mipmap.image4, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/39.html"));

        mgAdapter = new MainGridAdapter(mContext, list);
        mgAdapter.sendSata(list);
        gvAccount.setAdapter(mgAdapter);

        // Only the tool grid gets an item listener here; itemGrid and gvAccount get none.
        indexGrid.setOnItemClickListener(this);

        informTxt.setText("感谢您的支持");
        // The marquee's click listener does nothing.
        informTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return layoutView;
    }

    /**
     * Fills itemGrid with four fixed image tiles; the adapter sees the list only once sendSata
     * runs just after setAdapter.
     */
    private void setItemGrid() {
        List<ShopModel> list = new ArrayList<>();

        list.add(new ShopModel(R.mipmap.a, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/182.html"));
        list.add(new ShopModel(R.mipmap.b, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/179.html"));
        list.add(new ShopModel(R.mipmap.c, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/40.html"));
        list.add(new ShopModel(R.mipmap.d, "http://shop.example/index.php/Mobile/Goods/goodsInfo/id/39.html"));

        ItemAdapter itemgrid = new ItemAdapter(mContext, list);
        itemGrid.setAdapter(itemgrid);
        itemgrid.sendSata(list);

    }

    /**
     * Adapter for itemGrid that shows each ShopModel's image as a view background; the link in
     * each ShopModel is not read here. The constructor stores only the context, so the data comes
     * from sendSata.
     */
    class ItemAdapter extends BaseAdapter {
        private List<ShopModel> list;
        private Context context;

        public ItemAdapter(Context context, List<ShopModel> list) {
            this.context = context;
        }

        public void sendSata(List<ShopModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 while no list has been sent, so the grid renders empty.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View-holder reuse: a new row inflates itemgrid_item and keeps its ImageView in the
            // tag, and a recycled row reads it back without calling findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.itemgrid_item, parent, false);

                holder.img = (ImageView) convertView.findViewById(R.id.img);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ShopModel model = list.get(position);

            holder.img.setBackgroundResource(model.getImg());
            return convertView;
        }

        private class ViewHolder {
            ImageView img;

        }
    }

    /**
     * Requests one page of the user's notices with IsRead false, ten per page, newest first by
     * CreateTime, for the index held in page; the uid comes from shared preferences and
     * Util.addTokenForUrl adds the token to the URL. Both the success and the error path end the
     * refresh animation and dismiss the loading dialog.
     */
    private void showInform() {
        isInform = MApplication.mSharedPref.getSharePrefString("inform", "");
        JSONObject obj = new JSONObject();
        //"UId","PageSize","PageIndex","IsRead","Sort" "Order"
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("PageSize", "10");
            obj.put("PageIndex", "" + page);
            obj.put("IsRead", "false");
            obj.put("Order", "DESC");
            obj.put("Sort", "CreateTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
        //Token
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetUserNodiceList),
                obj, new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Refresh completion comes before parsing, so the spinner stops even when
                        // the response is not a success.
                        sv.onRefreshComplete();
                        InfoformModel model = GsonUtils.fromJson(result, InfoformModel.class);
                        dismissLoadingDialog();
                        if (UserUtils.isSuccessNet(getActivity(), model)) {
                            if (UserUtils.isSuccessCode00(model.getCode())) {
                                List<InfoformModel.DataBean.$valuesBean> mList = model.getData().get$values();
                                // A page of 1 to 10 items is accepted; an empty page, or one with
                                // more than 10 items, sets the no-notice marquee text instead and
                                // adds nothing to list1.
                                if (mList.size() > 0 && mList.size() < 11) {
                                    // Only page 0 updates the marquee text and the notice dialog.
                                    if (page == 0) {
                                        InfoformModel.DataBean.$valuesBean bean = mList.get(0);
                                        NoticeText = bean.getNoticeText();
                                        informTxt.setText(NoticeText);
                                        String annc = bean.getNoticeText();
                                        // Only the last ten characters are remembered: a
                                        // 15-character notice keeps characters 5 to 14, while an
                                        // 8-character one is kept whole. If that tail differs from
                                        // the stored "inform" value, the dialog shows and the tail
                                        // is saved, so the same notice is not shown twice.
                                        if (annc.length() > 10)
                                            annc = annc.substring(annc.length() - 10, annc.length());
                                        if (!annc.equals(isInform)) {
                                            UserUtils.showInformMsg(mContext, bean.getNoticeText());
                                            MApplication.mSharedPref.putSharePrefString("inform", annc);
                                        }
                                    }
                                    // Appends, so each pull-up grows the list; getSuccess clears
                                    // list1 before page 0 is requested again.
                                    list1.addAll(mList);
                                    adapter1.sendSata(list1);
                                } else {
                                    informTxt.setText("暂无通知!");
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        sv.onRefreshComplete();
                        dismissLoadingDialog();
                        T.showCustomeFail("请稍后再试！");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查更新
        UpdateManager manager = new UpdateManager(mContext);
        manager.checkUpdate();
    }

    //小工具
    private void addData() {
        // Builds four tool tiles in a fixed order; onItemClick relies on that order, so reordering
        // them changes which screen each position opens.
        list = new ArrayList<>();
        info = new MenuIconInfo();
        info.setImg(R.mipmap.record_img);
        info.setText("订单记录");
        list.add(info);

        info = new MenuIconInfo();
        info.setImg(R.mipmap.gd);
        info.setText("用户管理");
        list.add(info);

        info = new MenuIconInfo();
        info.setImg(R.mipmap.xyksq);
        info.setText("信用");
        list.add(info);

        info = new MenuIconInfo();
        info.setImg(R.mipmap.bx);
        info.setText("敬请期待");
        list.add(info);
    }


    /**
     * Registered by the xUtils injection, with the annotation listing the views it handles.
     * Nothing happens unless judgeLogin, given SHOW_DIALOG, and isState(0) both return true, and
     * ids matching no case are ignored.
     */
    @Event({2131297430, 2131296797, 2131297432, 2131296843, 2131296882, 2131296884})
    private void onClick(View v) {
        Intent intent = new Intent();
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG)) {
            if (userUtils.isState(0)) {
                switch (v.getId()) {
                    case R.id.img_account_icon:     //userinfo
                        intent.setClass(getActivity(), UserInformationActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_account_noLoginShow:
                        userUtils.toLogin();
                        break;
                    case R.id.lin1:         //还款
                        intent.setClass(mContext, ApplyRepaymentAty.class);
                        // The two repayment entries open the same activity and are told apart only
                        // by the intent action.
                        intent.setAction("action_repayment_now");
                        startActivity(intent);
                        break;
                    case R.id.lin2:
                        intent.setClass(mContext, ApplyRepaymentAty.class);
                        intent.setAction("action_i_need_repayment_now");
                        startActivity(intent);
                        break;

                }
            }
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        // Same gate as onClick: a user who is not logged in, or not in state 0, gets no
        // navigation.
        if (userUtils.judgeLogin(UserUtils.SHOW_DIALOG)) {
            if (userUtils.isState(0)) {
                // The grid position follows the order built by addData.
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(), OrderListAty.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(mContext, VipListAty.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, CreditActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        // The fourth tile shows a centred toast instead of opening a screen.
                        T.showInCenterShort("敬请期待!");
                        break;

                }
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Resets adList to a new empty list and builds a slideshow request object for page 0 with ten
     * items.
     */
    private void setBanner() {
        adList = new ArrayList<>();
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
        obj.toString();


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
        merImpl.getMerView();
    }

    /**
     * Zero-based notice page index: pull-up increments it and getSuccess resets it to 0; only page
     * 0 updates the marquee and the notice dialog.
     */
    private int page = 0;

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request, so the first pull-up after a refresh asks for page 1.
        page++;
        //上拉加载更多
        showInform();
    }

    /**
     * Text of the newest notice on page 0, which is also shown in the marquee.
     */
    private String NoticeText = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the binder's unbind; the xUtils-injected sv and listView
        // are not cleared by this call.
        ButterKnife.unbind(this);
    }

    @Override
    public void getSuccess(LoginInfo info) {
        if (UserUtils.isSuccessNet(getActivity(), info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                LoginInfo.DataBean bean = info.getData();
                MApplication.mSharedPref.putSharePrefString("state", bean.getUserState());
                MApplication.mSharedPref.putSharePrefString("sort", bean.getGradeType());
            }
        }

        page = 0;
        list1.clear();
        showInform();          //刷新好之后去请求公告
    }

    @Override
    public void getFail() {

    }

    @Override
    public void getLoading() {

    }

}
