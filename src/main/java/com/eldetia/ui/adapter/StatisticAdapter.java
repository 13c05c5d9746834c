/*
 * Lists statistic user records. Each row shows a grade icon, a user-state label, a masked real
 * name, the grade name, a masked phone number and a formatted creation time. Views are looked up
 * once for each inflated row and cached in a ViewHolder stored as the view tag, so recycled rows
 * skip findViewById. The list is given only at construction, and getCount treats null as empty.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.StatisticInfo;
import com.eldetia.utils.UserUtils;

import java.util.List;

/**
 * Description:统计列表Adapter
 */
public class StatisticAdapter extends BaseAdapter {
    private List<StatisticInfo.DataBean.$valuesBean> list;
    private LayoutInflater inflater;

    public StatisticAdapter(Context context, List<StatisticInfo.DataBean.$valuesBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its child views are cached; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_statistic, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.id_image);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.id_tv_user_name);
            viewHolder.vipState = (TextView) convertView.findViewById(R.id.id_vip_state);
            viewHolder.userPhone = (TextView) convertView.findViewById(R.id.id_tv_phone);
            viewHolder.isPass = (TextView) convertView.findViewById(R.id.id_tv_one);
            viewHolder.passTime = (TextView) convertView.findViewById(R.id.id_tv_pass_time);
            viewHolder.peopleNumber = (TextView) convertView.findViewById(R.id.id_people_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the grade codes One through Four set an icon background; any other code leaves the
        // image background unchanged.
        switch (list.get(position).getGradeType()) {
            case "One":
                viewHolder.image.setBackgroundResource(R.mipmap.tj_hy);
                break;
            case "Two":
                viewHolder.image.setBackgroundResource(R.mipmap.tj_vip1);
                break;
            case "Three":
                viewHolder.image.setBackgroundResource(R.mipmap.tj_vip2);
                break;
            case "Four":
                viewHolder.image.setBackgroundResource(R.mipmap.tj_vip3);
                break;
        }

        // UserUtils turns the raw user state into the pass-status text.
        viewHolder.isPass.setText(UserUtils.getUserType(list.get(position).getUserState()));
        // Masks every character of the real name except the last: a three-character name becomes
        // two asterisks followed by its final character, and a one-character name shows unchanged.
        if (list.get(position).getRealName() != null&&!list.get(position).getRealName().equals("")){
            String realName=list.get(position).getRealName();
            String name=realName.substring(0,realName.length()-1);
            String xname="";
            for (int i=0;i<name.length();i++){
                // Appends one asterisk for each character of the prefix.
                xname= String.format("%s%s", xname, "*");
            }
            realName=xname+realName.substring(realName.length()-1,realName.length());
            viewHolder.userName.setText(realName);
        }else {
            // A null or empty real name shows the not-verified text instead.
            viewHolder.userName.setText("未实名");
        }
        viewHolder.vipState.setText(list.get(position).getGradeName());
        String phone = list.get(position).getUserName();
        // The phone number is masked by hideString with the arguments 3 and 4.
        viewHolder.userPhone.setText(StringUtils.hideString(phone, 3, 4));
        String createTime = list.get(position).getCreateTime();
        if (!StringUtils.isEmpty(createTime)) {
            // Replaces the T with a space and drops the fraction after the last dot, e.g.
            // 2018-03-05T10:20:30.5 becomes 2018-03-05 10:20:30.
            createTime = createTime.replace("T", " ");
            if (createTime.contains(".")) {
                createTime = createTime.substring(0, createTime.lastIndexOf("."));
            }
        } else {
            // A missing timestamp falls back to a fixed date string.
            createTime = "2018-01-01";
        }
        viewHolder.passTime.setText(createTime);
        return convertView;
    }

    private class ViewHolder {
        ImageView image;
        TextView userName;
        TextView vipState;
        TextView passTime;
        TextView userPhone;
        TextView isPass;
        TextView peopleNumber;
    }
}
