/*
 * Lets the user sort community channel tabs between a selected grid and an available grid, each
 * four columns wide. initView builds both grids with empty lists and asks the title presenter for
 * the real lists. A reply with CODE "00" fills them, while a failed query falls back to the JSON
 * cached in shared preferences. Tapping a tab moves it to the other grid, reports the change
 * through the edit presenter and rewrites both cached lists at once. onStop saves again, but only
 * once dataLoaded shows the lists have been filled.
 */
package com.eldetia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.CommunityTitleInfo;
import com.eldetia.entity.NormalInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.CommunityTitleEditPresenterImpl;
import com.eldetia.presenter.impl.CommunityTitlePresenterImpl;
import com.eldetia.presenter.mycallback.DragItemHelper;
import com.eldetia.presenter.mycallback.RecyclerItemTouchListener;
import com.eldetia.presenter.mycallback.SpaceItemDecoration;
import com.eldetia.presenter.view.CommunityTitleEditView;
import com.eldetia.presenter.view.CommunityTitleView;
import com.eldetia.ui.adapter.CommunityTabAdapter;
import com.eldetia.utils.JsonUtil;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 社区管理
 */
public class CommunityTabActivity extends BaseActivity implements CommunityTitleView , CommunityTitleEditView{

    private List<CommunityTitleInfo.CommunityTitleBean> myDatas;
    private List<CommunityTitleInfo.CommunityTitleBean> sysDatas;
    private RecyclerView myResyclerView;
    private RecyclerView sysRecyclerView;
    private CommunityTabAdapter myAdapter;
    private CommunityTitleInfo.CommunityTitleBean item;
    private CommunityTabAdapter sysAdapter;
    private DragItemHelper dragHelper;
    /**
     * Set by either query callback that fills the lists. A success reply with any other CODE
     * leaves it false, and onStop then skips saving.
     */
    private boolean dataLoaded;

    /**
     * Read when the activity object is built, before onCreate, so queryTitleFail restores the
     * lists as they were last saved. saveDatea writes the same two keys.
     */
    private String myDataJson = MApplication.mSharedPref.getSharePrefString("community_select_item");
    private String sysDataJson = MApplication.mSharedPref.getSharePrefString("community_notselect_item");

    @ViewInject(R.id.titlebar_communityTab)
    private  CommonTitleBar  titlebar;

    private CommunityTitleEditPresenterImpl editImpl;
    private CommunityTitlePresenterImpl titleImpl;

    @Override
    protected int getContentView() {
        return R.layout.aty_community_tab_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The recycler views and adapters used here must already be set by initView when
        // super.onCreate returns.
        myResyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(myResyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, MotionEvent e, int position) {
                // The size check drops taps whose position no longer exists in the list. For
                // example, with selected [A, B, C], a tap at 1 appends B to the available list and
                // leaves [A, C]. The server is then told to delete B's type, and both lists are
                // saved at once, whatever the edit reply.
                if(myAdapter.getData().size() > position){
                    CommunityTitleInfo.CommunityTitleBean newData = myAdapter.getData().get(position);
                    sysAdapter.getData().add(newData);
                    myAdapter.getData().remove(position);
                    editImpl.deleteType(newData.getTypeID());
                    myAdapter.notifyDataSetChanged();
                    sysAdapter.notifyDataSetChanged();
                    saveDatea();
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder viewHolder, MotionEvent e, int position) {

            }
        });

        sysRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(sysRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, MotionEvent e, int position) {
                // Mirror of the handler above: the tapped tab is appended to the end of the
                // selected list and its type is added on the server.
                if(sysAdapter.getData().size() >position){
                    CommunityTitleInfo.CommunityTitleBean newData = sysAdapter.getData().get(position);
                    myAdapter.getData().add(newData);
                    sysAdapter.getData().remove(position);
                    editImpl.addType(newData.getTypeID());
                    myAdapter.notifyDataSetChanged();
                    sysAdapter.notifyDataSetChanged();
                    saveDatea();
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder viewHolder, MotionEvent e, int position) {

            }
        });

        // Drag reordering is attached to the selected grid only, with position 0 passed to
        // addInvalidPos.
        dragHelper = new DragItemHelper(myResyclerView,myAdapter);
        dragHelper.addInvalidPos(0);
    }

    @Override
    protected void initView() {
        titlebar.setActName("频道");
        titlebar.setCanClickDestory(this, true);
        // Clears the isfirstinCommunity flag each time the screen is built.
        MApplication.mSharedPref.putSharePrefBoolean("isfirstinCommunity",false);

        myResyclerView = (RecyclerView) findViewById(R.id.myTab_recyclerView);
        myResyclerView.setLayoutManager(new GridLayoutManager(this,4));
        myAdapter = new CommunityTabAdapter(this);
        // Both adapters start with empty lists, so taps and saves before any reply work on empty
        // data rather than null.
        myDatas = new ArrayList<>();
        myAdapter.setData(myDatas);
        myResyclerView.setAdapter(myAdapter);
        myResyclerView.addItemDecoration(new SpaceItemDecoration(20));

        sysRecyclerView = (RecyclerView) findViewById(R.id.system_recyClerView);
        sysRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        sysAdapter = new CommunityTabAdapter(this);
        sysDatas = new ArrayList<>();
        sysAdapter.setData(sysDatas);
        sysRecyclerView.setAdapter(sysAdapter);
        sysRecyclerView.addItemDecoration(new SpaceItemDecoration(20));

        editImpl = new CommunityTitleEditPresenterImpl(this);
        titleImpl = new CommunityTitlePresenterImpl(this);
        titleImpl.queryTypeList();

    }

    /**
     * Returns an empty list when StringUtils.stringIsNull reports the cache string as missing, so
     * the adapters never get null from here. Otherwise JsonUtil parses it, with isMyData choosing
     * the selected or the available part.
     */
    private List<CommunityTitleInfo.CommunityTitleBean> initData(String jsonStr, boolean isMyData) {
        List<CommunityTitleInfo.CommunityTitleBean> datas = new ArrayList<CommunityTitleInfo.CommunityTitleBean>();
        if (!StringUtils.stringIsNull(jsonStr)) {
            datas = JsonUtil.toBean(jsonStr, isMyData);
        }
        return datas;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves again on stop so drag reorders are also kept. Before the lists have loaded nothing
        // is saved, so the stored copy is not overwritten with empty lists.
        if (dataLoaded) {
            saveDatea();
        }
    }

    /**
     * 保存数据 - 已选择的 和带选择的
     */
    private void saveDatea() {

        // getData returns the adapters' current lists, including any order changed by dragging.
        List<CommunityTitleInfo.CommunityTitleBean> list1 = myAdapter.getData(); // 已选择的
        List<CommunityTitleInfo.CommunityTitleBean> list2 = sysAdapter.getData(); // 待选择的

        // Each list is wrapped in its own CommunityTitleInfo, the selected one under data and the
        // available one under no_data, and stored as a one-element JSON array. infoList is reused,
        // so it is cleared between the two serializations.
        List<CommunityTitleInfo> infoList = new ArrayList<>();
        CommunityTitleInfo info1 = new CommunityTitleInfo();
        CommunityTitleInfo info2 = new CommunityTitleInfo();

        info1.setData(list1);
        infoList.add(info1);

        Gson gson = new Gson();
        String json1 = gson.toJson(infoList);

        info2.setNo_data(list2);
        infoList.clear();
        infoList.add(info2);

        String json2 = gson.toJson(infoList);

        MApplication.mSharedPref.putSharePrefString("community_select_item",json1);
        MApplication.mSharedPref.putSharePrefString("community_notselect_item",json2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves edit mode on the selected grid and turns long-press dragging back on before the
        // screen goes away.
        if (myAdapter.isEdit()) {
            myAdapter.setEdit(false);
            dragHelper.isLongPressDragEnabled(true);
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryTitleSuccess(CommunityTitleInfo info) {
        // Only CODE "00" replaces the lists. Any other code keeps the current, possibly empty,
        // lists and leaves dataLoaded false.
        if (info.getCODE().equals("00")) {
            dataLoaded = true;
            myDatas = info.getData();
            sysDatas = info.getNo_data();
            myAdapter.setData(myDatas);
            sysAdapter.setData(sysDatas);
            myAdapter.notifyDataSetChanged();
            sysAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryTitleFail() {
        // A failed query still counts as loaded, so edits made on the cached lists are saved on
        // stop.
        dataLoaded = true;
        myDatas = initData(myDataJson, true);
        sysDatas = initData(sysDataJson, false);
        myAdapter.setData(myDatas);
        sysAdapter.setData(sysDatas);
        myAdapter.notifyDataSetChanged();
        sysAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryTitleLoading() {

    }

    /**
     * Edit replies are ignored, because the local move and save have already happened.
     */
    @Override
    public void editSuccess(NormalInfo info) {

    }

    @Override
    public void editFail() {

    }

    @Override
    public void editLoading() {

    }


}
