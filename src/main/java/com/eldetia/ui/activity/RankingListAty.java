/*
 * Shows a ranking list with four period tabs. Each tab tap sets a period key and an earnings
 * label, highlights that tab, empties the list, and posts a JSON body holding the key to the rank
 * endpoint. The reply is parsed into RankModel and its values are appended to the list. The
 * adapter then builds rows that mask each name and put the label before the formatted total. The
 * activity and the adapter share one list object, so clearing or filling data_list changes what
 * the adapter shows, and initView must create that list and adapter before any tap.
 */
package com.eldetia.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.RankModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CircularImage;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行
 */
public class RankingListAty extends BaseActivity {
    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.title3)
    TextView title3;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.title4)
    TextView title4;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.tab_lin)
    LinearLayout tabLin;
    @Bind(R.id.common_list)
    ListView commonList;
    @Bind(R.id.tv_null_noData)
    TextView tvNullNoData;
    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.lin1)
    LinearLayout lin1;
    /**
     * Period key sent as the request's Type value. onClick keeps it in step with content, and it
     * starts as Week to match the tab that initView selects.
     */
    private String type = "Week";
    @Bind(R.id.lin2)
    LinearLayout lin2;
    @Bind(R.id.lin3)
    LinearLayout lin3;
    @Bind(R.id.nodata_lin)
    LinearLayout nodataLin;
    @Bind(R.id.lin4)
    LinearLayout lin4;
    @Bind(R.id.lin5)
    LinearLayout lin5;
    /**
     * Label put in front of each row's total. It starts matching the Week default.
     */
    private String content = "本周收益";

    @Override
    protected int getContentView() {
        return R.layout.commonlistview_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        lin5.setVisibility(View.GONE);
        title.setActName("风云争霸");
        title.setCanClickDestory(this, true);
        // Week is the opening tab. lin2 is marked selected here, and bindDate(line2, lin2) below
        // loads its data, so the type and content defaults must agree with this tab.
        lin2.setSelected(true);
        tabLin.setVisibility(View.VISIBLE);
        title1.setText("今日排行");
        title2.setText("本周排行");
        title3.setText("本月排行");
        title4.setText("昨日排行");
        // The adapter keeps a reference to this same list, so the later clear and addAll calls on
        // data_list decide what the rows show.
        data_list = new ArrayList<RankModel.DataBean.$valuesBean>();
        adapter = new RankingAdapter(RankingListAty.this, data_list);
        commonList.setAdapter(adapter);
        bindDate(line2, lin2);

    }

    /**
     * Each case sets type and content before calling bindDate, because bindDate starts the request
     * and rows built from its reply read content. For example, tapping lin1 sends Type Day and
     * labels the totals with the today text.
     */
    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3,R.id.lin4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin1:
                type = "Day";
                content = "今日收益";
                bindDate(line1, lin1);
                break;
            case R.id.lin2:
                type = "Week";
                content = "本周收益";
                bindDate(line2, lin2);
                break;
            case R.id.lin3:
                type = "Month";
                content = "本月收益";
                bindDate(line3, lin3);
                break;
            case R.id.lin4:
                type = "Yesterday";
                content = "昨日收益";
                bindDate(line4, lin4);
                break;
        }
    }

    RankingAdapter adapter;
    List<RankModel.DataBean.$valuesBean> data_list;

    /**
     * Matches views by reference. The line and tab passed in are shown and selected, and the other
     * three are hidden and deselected; for bindDate(line3, lin3) only line3 is visible and only
     * lin3 is selected. The list is cleared and redrawn empty before the request, so the previous
     * period's rows don't stay on screen while loading.
     */
    void bindDate(View line, LinearLayout lin) {
        View[] lines = {line1, line2, line3,line4};
        LinearLayout[] lins = {lin1, lin2, lin3,lin4};
        for(int i=0;i<lines.length;i++){
            if(lines[i]==line){
                lines[i].setVisibility(View.VISIBLE);
            }else{
                lines[i].setVisibility(View.GONE);
            }
        }
        for(int j=0;j<lins.length;j++){
            if(lins[j]==lin){
                lins[j].setSelected(true);
            }else{
                lins[j].setSelected(false);
            }
        }
        data_list.clear();
        adapter.notifyDataSetChanged();
        showInfo();
    }

    /**
     * Opens the loading dialog, then posts a body whose Type is the current period key. Both
     * callbacks close the dialog.
     */
    private void  showInfo() {
        showLoadingDialog();
        JSONObject obj=new JSONObject();
        try {
            obj.put("Type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post( Util.addTokenForUrl(NewUrls.QueryRank), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("QueryRank", result);
                Logger.json(result);
                // The dialog is dismissed before the reply is parsed, so it closes whatever the
                // reply says.
                dismissLoadingDialog();
                RankModel model = GsonUtils.fromJson(result,RankModel.class);
                // When isSuccessNet fails, nothing here changes the list or the no-data views. A
                // code other than 00 shows a message and swaps the list for the no-data panel. A
                // 00 reply with null data leaves both views as they were.
                if (UserUtils.isSuccessNet(RankingListAty.this, model)) {
                    if (UserUtils.isSuccessCode00(model.getCode())) {
                        if (model.getData() != null) {
                            commonList.setVisibility(View.VISIBLE);
                            nodataLin.setVisibility(View.GONE);
                            // Appends to the list that bindDate cleared. sendSata then hands the
                            // same list object back to the adapter and redraws.
                            data_list.addAll(model.getData().get$values());
                            adapter.sendSata(data_list);
                        }
                    } else {
                        UserUtils.showMsg(RankingListAty.this, "操作超时");
                        commonList.setVisibility(View.GONE);
                        nodataLin.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                Logger.w(ex.toString());
                T.showCustomeFail("请稍后再试！");
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Adapter over the ranking values. The list reference it holds starts as the activity's
     * data_list.
     */
    class RankingAdapter extends BaseAdapter {
        private List<RankModel.DataBean.$valuesBean> list;
        private Context context;

        public RankingAdapter(Context context, List<RankModel.DataBean.$valuesBean> list) {
            this.context = context;
            this.list = list;
        }
        /**
         * Replaces the held list and redraws. The activity passes data_list, which is the object
         * the adapter already holds.
         */
        public void sendSata(List<RankModel.DataBean.$valuesBean> list) {
            this.list =list;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // A null list counts as zero rows.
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
            // Every call inflates and binds a new row; convertView is not used.
            View view = LayoutInflater.from(context).inflate(R.layout.rankinglist_item,  parent,false);
            final ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            RankModel.DataBean.$valuesBean bean = list.get(position);
            // Positions 0, 1 and 2 each get their own rank colour, and all later positions share a
            // fourth. Position is zero-based, so position 0 is labelled NO.1.
            if (position == 0) {
                holder.rankingTxt.setTextColor(Color.parseColor("#9999FF"));
            } else if (position == 1) {
                holder.rankingTxt.setTextColor(Color.parseColor("#FFA800"));
            } else if (position == 2) {
                holder.rankingTxt.setTextColor(Color.parseColor("#FF002A"));
            } else {
                holder.rankingTxt.setTextColor(Color.parseColor("#aaaaaa"));
            }
            holder.phoneTxt.setText(StringUtils.hideString(bean.getUserName(), 3, 4));
            // When a name is present, every character but the last becomes an asterisk. For "ABC",
            // name is "AB", the loop builds "**", and the result is "**C". A one-character name
            // stays as it is because the loop runs zero times.
            if (!StringUtils.isStringNull(bean.getName())) {
                String realName = bean.getName();
                String name = realName.substring(0, realName.length() - 1);
                String xname = "";
                for (int i = 0; i < name.length(); i++) {
                    xname = String.format("%s%s", xname, "*");
                }

                realName = xname + realName.substring(realName.length() - 1, realName.length());
                holder.nameTxt.setText(realName);
            }
            // The total and its label are written only when the stored username differs from this
            // literal. For that account the money text keeps what the freshly inflated layout
            // sets.
            if (!MApplication.mSharedPref.getSharePrefString("username").equals("13800000000")) {
                holder.moneyTxt.setText(content + UserUtils.keepTwoDecimals(bean.getTotal()) + "元");
            }
            holder.rankingTxt.setText("NO." + (position + 1));
            // Without a head URL the image call is skipped and the row keeps the avatar from its
            // layout. Otherwise ImageUtils.setImg gets the URL and a mipmap resource.
            if (!StringUtils.isStringNull(bean.getHeadUrl()))
                ImageUtils.setImg(context, holder.headImg, bean.getHeadUrl(),R.mipmap.morentouxiang_boy);
            return view;
        }

        /**
         * Holds one row's views, bound from the row view in its constructor.
         */
        class ViewHolder {
            @Bind(R.id.ranking_txt)
            TextView rankingTxt;
            @Bind(R.id.head_img)
            CircularImage headImg;
            @Bind(R.id.name_txt)
            TextView nameTxt;
            @Bind(R.id.phone_txt)
            TextView phoneTxt;
            @Bind(R.id.money_txt)
            TextView moneyTxt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
