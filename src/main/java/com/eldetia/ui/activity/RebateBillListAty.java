/*
 * Shows a paged list of rebate entries that the user filters by level and by type. Data loads
 * through RebatePresenterImpl, which answers through getRebateBillSuccess and getRebateBillFail.
 * The fields page, level, HL_Type and list are shared by every path: a type picked in the popup
 * menu, a level radio button and a pull-down all empty the list, set page back to 1 and request
 * again, while a pull-up raises page and appends the next page. Each answer ends the refresh
 * indicator, appends items on success or takes page back on failure, and updates the empty-list
 * view from the total held count.
 */
package com.eldetia.ui.activity;

import android.support.annotation.IdRes;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.Rebate2Info;
import com.eldetia.presenter.impl.RebatePresenterImpl;
import com.eldetia.ui.adapter.Rebate2ListAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.RebateBillView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class RebateBillListAty extends BaseActivity implements RebateBillView,
        PullToRefreshBase.OnRefreshListener2,PopupMenu.OnMenuItemClickListener,RadioGroup.OnCheckedChangeListener{

    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView lv;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;
    @ViewInject(R.id.titlebar_myBill)
    private CommonTitleBar title;
    @ViewInject(R.id.rb_myBill_list_0)
    private RadioButton rgLevel1;
    @ViewInject(R.id.rb_myBill_list_2)
    private RadioButton rgLevel3;
    private RebatePresenterImpl impl;

    @ViewInject(R.id.tv_myBill_type)
    private TextView tvType;
    @ViewInject(R.id.rg_myBill_list)
    private RadioGroup rg;
    @ViewInject(R.id.rl_myBill_type)
    private RelativeLayout rlType;

    /**
     * One-based page number sent with each request. It is raised before a pull-up request and
     * lowered again only while above 1, so it never drops below 1.
     */
    private int page = 1;
    //默认查询分润级差
    private boolean isRepaymentList = true;
    /**
     * Level sent with bill requests. The radio buttons set it to "1", "2" or "3", and it goes back
     * to "1" whenever the type changes.
     */
    private String level ="1";
    /**
     * Type code sent with bill requests. The popup menu sets "JC" for 分润级差 and "BT" for 分润补贴.
     */
    private String HL_Type ="JC";

    /**
     * The same list object is handed to the adapter, so every clear or append must be followed by
     * a notify or sendSata call for the rows to match.
     */
    private List<Rebate2Info.ContentBean.$valuesBean> list;
    private Rebate2ListAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        title.setActName("分润明细");
        title.setCanClickDestory(this,true);
        list = new ArrayList<>();
        adapter = new Rebate2ListAdapter(this,list);
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        rg.setOnCheckedChangeListener(this);

        impl = new RebatePresenterImpl(this);
        // The first load runs only after the presenter exists and the listeners are set, so
        // refresh callbacks and answers find impl and the adapter ready.
        impl.getRebateBillList(page,level,HL_Type);
    }

    @Event(R.id.rl_myBill_type)
    private void onClick(View view){
        showPopMeun();
    }

    private void showPopMeun() {
        // The popup is anchored to the type label, so it opens beside the current type name.
        PopupMenu popup = new PopupMenu(this,tvType);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.rebate_type_menu,popup.getMenu());
        //设置监听器
        popup.setOnMenuItemClickListener(this);
        //让菜单显示出来
        popup.show();
    }

    @Override
    public void getRebateBillSuccess(Rebate2Info info) {
        // Stop the refresh indicator first so it ends even when the response is rejected below.
        // A rejected pull-up gives its page back, so the next pull-up asks for it again.
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(this,info.getCode(),info.getMessage())){
                // Items are appended after those already held, which is why every reload clears
                // the list and resets page first.
                list.addAll(info.getData().get$values());
                adapter.sendSata(list);
            } else if (page > 1) {
                page--;
            }
        } else if (page > 1) {
            page--;
        }
        // Passes the total held count rather than this answer's count, so the empty-list view
        // reflects everything loaded so far.
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getRebateBillFail() {
        sv.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (page > 1) {
            page--;
        }
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getRebateBillLoading() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing and notifying before the request empties the screen at once, so old rows are
        // not shown above the fresh first page.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        if (isRepaymentList){
            impl.getRebateBillList(page,level,HL_Type);
        }else {
            // The transaction list takes only the page number; level and type apply to bill
            // requests alone.
            impl.getRebateTransactionList(page);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, after pages 1 and 2 have loaded, page becomes 3 here and page 3 is
        // requested.
        page++;
        if (page == 1){
            list.clear();
        }
        if (isRepaymentList){
            impl.getRebateBillList(page,level,HL_Type);
        }else {
            impl.getRebateTransactionList(page);
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Either menu choice starts again at level "1" with the first radio button checked. The
        // button is checked with the group's listener off, so only the reload below runs.
        level = "1";
        rg.setOnCheckedChangeListener(null);
        rgLevel1.setChecked(true);
        rg.setOnCheckedChangeListener(this);
        // The two cases differ only in label, type code and whether the third level button is
        // shown. The 补贴 type hides it, leaving levels "1" and "2".
        switch (item.getItemId()){
            case R.id.rebate_repament_list:
                tvType.setText("分润级差");
                rgLevel3.setVisibility(View.VISIBLE);
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                HL_Type = "JC";
                impl.getRebateBillList(page,level,HL_Type);
                break;
            case R.id.rebate_transaction_list:
                tvType.setText("分润补贴");
                rgLevel3.setVisibility(View.GONE);
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                HL_Type = "BT";
                impl.getRebateBillList(page,level,HL_Type);
                break;
        }
        return false;
    }


    /**
     * Maps the checked button to a level: the first, second and third buttons give "1", "2" and
     * "3". An id that matches none keeps the previous level but still reloads.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rb_myBill_list_0:
                level ="1";
                break;
            case R.id.rb_myBill_list_1:
                level = "2";
                break;
            case R.id.rb_myBill_list_2:
                level = "3";
                break;
        }
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // A level change reloads only the bill list. When isRepaymentList is false, the list is
        // emptied and page reset, but nothing is requested.
        if (isRepaymentList){
            impl.getRebateBillList(page,level,HL_Type);
        }
    }
}
