/*
 * Shows a member list in which each row gets a masked real name with its grade, a masked phone
 * number, the join date and an avatar. getView inflates vip_manager_list_item only when no
 * reusable row is passed in, and keeps the looked-up views in a ViewHolder stored as the tag.
 * sendSata replaces the list, records a state string and then redraws.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.VipManagerInfo;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.ImageUtils;
import com.eldetia.view.CircularImage;

import java.util.List;

public class VipManagerListAdapter extends MyBaseAdapter<VipManagerInfo.DataBean.UserListBean.$valuesBean> {

    private String state;

    public VipManagerListAdapter(Context context, List<VipManagerInfo.DataBean.UserListBean.$valuesBean> list) {
        super(context, list);
    }

    public void sendSata(List<VipManagerInfo.DataBean.UserListBean.$valuesBean> list, String state) {
        this.list = list;
        this.state = state;
        notifyDataSetChanged();

    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.vip_manager_list_item, null);
            holder.imgIcon = (CircularImage) view.findViewById(R.id.img_vipManager_item_level);
            holder.tvName = (TextView) view.findViewById(R.id.tv_vipManager_item_name);
            holder.tvPhoneNum = (TextView) view.findViewById(R.id.tv_vipManager_item_phoneNum);
            holder.tvType = (TextView) view.findViewById(R.id.tv_vipManager_item_rate);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_vipManager_item_date);
            holder.nameTxt = (TextView) view.findViewById(R.id.name_txt);
            holder.lin = (LinearLayout) view.findViewById(R.id.lin);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The item is read from whichever list the constructor or the latest sendSata supplied.
        VipManagerInfo.DataBean.UserListBean.$valuesBean info = list.get(position);
        String name = info.getRealName();

        //除最后一个字外都用*遮盖
        if (!StringUtils.stringIsNull(name)) {
            // The prefix length sets the asterisk count, so ABCD gives a three-character prefix,
            // three asterisks and ***D; a one-character name yields no asterisks and shows
            // unchanged.
            String s = name.substring(0, name.length() - 1);
            String ss = "";
            for (int i = 0; i < s.length(); i++) {
                ss = String.format("%s%s", ss, "*");
            }
            name = ss + name.substring(name.length() - 1, name.length());
        } else {
            // A name that StringUtils.stringIsNull rejects is replaced by the not-verified label
            // instead of being masked.
            name = "未实名";
        }

        holder.tvName.setText(name + "(" + info.getGradeName() + ")");//用户名称
        holder.tvPhoneNum.setText(StringUtils.hideString(info.getUserName(), 3, 4));//用户手机号

        //时间
        String time = info.getCreateTime();
        if (!StringUtils.isEmpty(time)) {
            // Everything from the last T on is cut, keeping only the date part of the creation
            // time; the same date is then written to both nameTxt and tvType.
            time = time.substring(0, time.lastIndexOf("T"));
        } else {
            time = "2018-01-01";
        }
        holder.nameTxt.setText(time);
        holder.tvType.setText(time);//时间

        // A null or empty headUrl shows the default avatar, and a load the recycled row still has
        // running is cancelled; otherwise the path is appended to MyUrls.ROOT_URLWEB, and the
        // default avatar resource is passed along.
        if (info.getHeadUrl() != null && !"".equals(info.getHeadUrl())) {
            ImageUtils.setImg(context, holder.imgIcon, MyUrls.ROOT_URLWEB + info.getHeadUrl(), R.mipmap.morentouxiang_boy);
        } else {
            Glide.clear(holder.imgIcon);
            holder.imgIcon.setImageResource(R.mipmap.morentouxiang_boy);
        }

        return view;
    }


    /**
     * Caches the row's views found by id; because the holder is the row's tag, a recycled row
     * skips the lookups.
     */
    class ViewHolder {
        CircularImage imgIcon;
        LinearLayout lin;
        TextView tvName;
        TextView tvPhoneNum;
        TextView tvType;
        TextView tvTitle;
        TextView nameTxt;
    }
}
