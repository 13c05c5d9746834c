/*
 * Shows key/value rows with a status text whose colour follows a numeric type code. Each row is
 * inflated once, and xUtils annotation injection fills a ViewHolder that is kept in the row's tag.
 * The caller replaces the data through sendSata, which also refreshes the list.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.LeftRightInfo;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 审核身份信息Adapter
 */

public class ExamineUserInfoAdapter extends MyBaseAdapter<LeftRightInfo> {

    public ExamineUserInfoAdapter(Context context, List<LeftRightInfo> list) {
        super(context, list);
    }

    public void sendSata(List<LeftRightInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @ViewInject(R.id.tv_examineUserInfoItem_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_examineUserInfoItem_value)
        TextView tvValue;
        @ViewInject(R.id.tv_examineUserInfoItem_type)
        TextView tvType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_examine_userinfo_layout, null);
            // x.view().inject fills the @ViewInject fields from their ids in the inflated row, so
            // the holder has to be injected before it is stored in the tag and read back.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LeftRightInfo info = list.get(position);
        holder.tvTitle.setText(info.getLeftKey());
        holder.tvValue.setText(info.getRightValue());
        // Codes 4 and 5 give red, 3 gives the main blue and any other value gives gray, and the
        // colour is set on every bind so a recycled row never keeps the previous entry's colour.
        if (info.getTypeColor() == 4 || info.getTypeColor() == 5) {
            holder.tvType.setTextColor(context.getResources().getColor(R.color.red));
        } else if (info.getTypeColor() == 3) {
            holder.tvType.setTextColor(context.getResources().getColor(R.color.blue_main));
        } else {
            holder.tvType.setTextColor(context.getResources().getColor(R.color.zi_gray));
        }
        holder.tvType.setText(info.getTypeValue());
        return convertView;
    }
}
