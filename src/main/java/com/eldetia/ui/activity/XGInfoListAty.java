/*
 * Reads the saved push-message strings through FileSave and shows them in a plain ListView,
 * reversed so the newest comes first. The empty layout shows when there are no messages. The list
 * is read once in initView, so messages that arrive while the screen is open show only on a later
 * visit.
 */
package com.eldetia.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.utils.FileSave;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 推送消息列表: 显示MessageReceiver保存到本地的推送内容, 最新的在前
 */
public class XGInfoListAty extends BaseActivity {
    @ViewInject(R.id.titlebar_xgInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.lv_xgInfo)
    private ListView lv;
    @ViewInject(R.id.ll_xgInfo_null)
    private LinearLayout llNull;

    @Override
    protected int getContentView() {
        return R.layout.activity_xg_info_list;
    }

    @Override
    protected void initView() {
        title.setActName("消息通知");
        title.setCanClickDestory(this, true);
        List<String> list = FileSave.readDataFromFile();
        // The list returned by the read is reversed in place, so the last entry in the file is
        // shown at the top.
        Collections.reverse(list);
        // Each string fills the tv_item_xgInfo text view of one item_xg_info_layout row.
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.item_xg_info_layout, R.id.tv_item_xgInfo, list));
        UserUtils.showListNull(lv, llNull, list.size());
    }
}
