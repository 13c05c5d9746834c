/*
 * Shows the user's credit cards in a pull-to-refresh list, either to manage them or to pick one
 * and hand it back to the caller. The presenter is created in initView, and the list is fetched
 * again on each resume, on each pull-down and after each delete that succeeds. Every path clears
 * the shared list first, because the success callback appends the server rows and then passes the
 * list to the adapter. A tap in picking mode checks the card state before returning the card
 * through setResult. A long press stores the row position and opens a menu whose delete item asks
 * the presenter to remove that card.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.PopupMenuItem;
import com.eldetia.presenter.impl.BankCardPresenterImpl;
import com.eldetia.presenter.view.BankCardListView;
import com.eldetia.presenter.view.BankCardView;
import com.eldetia.ui.adapter.BankCardAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.MtClickListener;
import com.eldetia.view.MyLongClickListener;
import com.eldetia.view.popupwindom.PopupMenuList;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * description:   银行卡管理页面
 *
 */
public class BankCardManagerAty extends BaseActivity implements BankCardListView
        , BankCardView, PullToRefreshBase.OnRefreshListener2, PopupMenuList.OnItemSelectedListener {

    /**
     * Intent action that selects management mode in initView; any other action selects picking
     * mode, where a tap on a row can return a card.
     */
    public static String BANKMANAGER = "bankManager";

    @ViewInject(R.id.titlebar_bankCardManager)
    private CommonTitleBar titlebar;
    @ViewInject(R.id.sv_refresh_list_bankManager)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.myPull_refresh_list_bankManager)
    private ListViewForScrollView lv;
    @ViewInject(R.id.ll_bankCardManager_null)
    private LinearLayout llNull;
    /**
     * Shared by the adapter, the tap listener and the menu handler, all of which index it by row
     * position.
     */
    private List<BankCardInfo1.DataBean.$valuesBean> list;

    /**
     * Set from the intent action in initView; when true, taps on rows do nothing.
     */
    private boolean isManage = true;
    private BankCardAdapter adapter;
    private BankCardPresenterImpl impl;

    private String action;

    /**
     * Item ids given to menu.add in getPopupWindom and matched in onItemSelected, so the two must
     * stay equal.
     */
    private final static int DELETE = 0;
    private final static int CANCLE = 1;

    @Override
    protected int getContentView() {
        return R.layout.aty_bank_card_manager_layout;
    }

    @Override
    protected void initView() {
        titlebar.setCanClickDestory(this, true);

        action = getIntent().getAction();

        if (StringUtils.isEquals(action, BANKMANAGER)) {
            titlebar.setActName("信用卡管理");
            isManage = true;
        } else {
            titlebar.setActName("选择信用卡");
            isManage = false;
        }

        impl = new BankCardPresenterImpl(this, this);
        list = new ArrayList<>();
        // The adapter gets the same list object plus both listeners, so rows, taps and long
        // presses all refer to the same positions.
        adapter = new BankCardAdapter(this, list, mListener, mLongClickLitener, "选择信用卡");
        lv.setAdapter(adapter);

        sv.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is cleared first because the success callback appends; resume also runs after
        // returning from AddBankCardAty, so a newly added card shows up.
        list.clear();
        impl.getBankCardList();
    }

    @Event(value = {R.id.btn_bankManager_add})
    private void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_bankManager_add:
                intent.setClass(this, AddBankCardAty.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Stored by the long-press listener because onItemSelected only receives the menu item and
     * needs this to know which card to act on.
     */
    private int longClickPosition;

    /**
     * 展示弹框
     */
    private void getPopupWindom() {
        PopupMenuList menu = new PopupMenuList(this);
        menu.setOnItemSelectedListener(this);
        menu.add(0, R.string.delete).setIcon(getResources().getDrawable(R.mipmap.icon_delete_all));
        menu.add(1, R.string.cancel).setIcon(getResources().getDrawable(R.mipmap.icon_delete));
        menu.show(null);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        list.clear();
        impl.getBankCardList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // There is no paging, so pulling up only ends the refresh animation.
        sv.onRefreshComplete();
    }

    @Override
    public void getBankCardListSuccess(BankCardInfo1 info) {
        dismissLoadingDialog();
        sv.onRefreshComplete();

        // Rows are appended only when the response passes this check, but showListNull still runs
        // with the current size; with 0 rows the llNull layout is shown.
        if (UserUtils.isSuccessNet(this, info)) {
            list.addAll(info.getData().get$values());
            adapter.sendSata(list);
        }

        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getBankCardListFail() {
        dismissLoadingDialog();
        sv.onRefreshComplete();
        // The list may have been cleared before this request, so the adapter is told; no stale
        // rows stay on screen.
        adapter.sendSata(list);
    }

    @Override
    public void getBankCardListLoading() {
        showLoadingDialog();
    }

    @Override
    public void doBankCardSuccess(CommonModel info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            // Only code "00" counts as success and triggers a reload of the list; any other code
            // shows the returned data as a message.
            if (UserUtils.isSuccessCode00(info.getCode())) {
                T.showCustomeOk(info.getData());
                list.clear();
                impl.getBankCardList();
            } else {
                T.ss(info.getData());
            }
        }
    }

    @Override
    public void doBankCardFail() {
        // On failure the list is not reloaded, so the rows on screen stay as they were.
        T.ss("操作超时!");
        dismissLoadingDialog();
    }

    @Override
    public void doBankCardLoading() {
        showLoadingDialog();
    }


    MtClickListener mListener = new MtClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.rl_bankItem:
                    // In picking mode each listed state blocks selection with its own message.
                    // Only VerifySucc and PaymentComplete return a card, and any state not listed
                    // does nothing.
                    if (!isManage) {
                        if ("Payment".equals(list.get(position).getCardState())) {
                            T.showCustomeShort("还款中的信用卡不能执行该操作");

                        } else if ("Verifying".equals(list.get(position).getCardState())) {
                            T.showCustomeShort("验证中的信用卡不能执行该操作");
                        } else if ("VerifyFail".equals(list.get(position).getCardState())) {
                            T.showCustomeShort("验证失败的信用卡不能执行该操作");
                        } else if ("Paying".equals(list.get(position).getCardState())) {
                            T.showCustomeShort("支付中的信用卡不能执行该操作");
                        } else if ("ErrorCard".equals(list.get(position).getCardState())) {
                            T.showCustomeShort("异常的信用卡不能执行该操作");
                        } else if ("AddCard".equals(list.get(position).getCardState())) {
                            T.showCustomeShort("添加卡状态的信用卡不能执行该操作");
                        } else if ("VerifySucc".equals(list.get(position).getCardState()) || "PaymentComplete".equals(list.get(position).getCardState())) {

                            BankCardInfo1.DataBean.$valuesBean info = list.get(position);
                            Intent intent = new Intent();
                            // The caller reads the row index under "position" and the serialized
                            // card under "bankCardInfo".
                            intent.putExtra("position", position);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("bankCardInfo", info);
                            intent.putExtras(mBundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    MyLongClickListener mLongClickLitener = new MyLongClickListener() {
        @Override
        public void myLongOnClick(int position, View view) {
            longClickPosition = position;
            getPopupWindom();
        }
    };

    @Override
    public void onItemSelected(PopupMenuItem item) {
        switch (item.getItemId()) {
            case DELETE:
                // Deletion is blocked only for cards in Payment, a shorter list of blocked states
                // than the one used for selection.
                if ("Payment".equals(list.get(longClickPosition).getCardState())) {
                    T.showCustomeShort("还款中的信用卡不能执行该操作");
                    return;
                }

                String id = list.get(longClickPosition).getId();
                // Both the id and the state are sent; the result comes back through
                // doBankCardSuccess or doBankCardFail.
                impl.deleteBankCard(id, list.get(longClickPosition).getCardState());
                break;

            // Cancel takes no action here.
            case CANCLE:
                break;
        }
    }
}
