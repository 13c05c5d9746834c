/*
 * Lists user grades, showing each grade's name and, for four known grade types, a badge image in a
 * layout that is otherwise hidden. Rows are inflated once and their views are injected by xUtils
 * into a ViewHolder kept in the row tag. sendSata replaces the list and refreshes it.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.ShareConfigListInfo;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.ImageUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 用户等级Adapter
 */

public class GradeLevelAdapter extends MyBaseAdapter<ShareConfigListInfo.DataBean.$valuesBean> {

    public GradeLevelAdapter(Context context, List<ShareConfigListInfo.DataBean.$valuesBean> list) {
        super(context, list);
    }

    public void sendSata(List<ShareConfigListInfo.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @ViewInject(R.id.tv_item_gradeLevel_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_item_gradeLevel_rate)
        TextView tvRate;
        @ViewInject(R.id.tv_item_gradeLevel_num)
        TextView tvNum;
        @ViewInject(R.id.rl_layout)
        RelativeLayout itemLayout;
        @ViewInject(R.id.img_item_gradeLevel)
        ImageView img;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grade_level_num_layout, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is always set, but getGradeType must not return null, because equals is called
        // on it in the branches below.
        holder.tvTitle.setText(list.get(position).getGradeName());
        // The type string is compared exactly and case-sensitively: "One" through "Four" each pick
        // their own badge and make the layout visible, while any other value hides it with GONE so
        // it takes no space. Every branch sets visibility again because a recycled row may still
        // carry the previous row's state.
        if (list.get(position).getGradeType().equals("One")) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            ImageUtils.setImg(context, holder.img, R.mipmap.tj_hy);
        }else if (list.get(position).getGradeType().equals("Two")) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            ImageUtils.setImg(context, holder.img, R.mipmap.tj_vip1);
        }else if (list.get(position).getGradeType().equals("Three")) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            ImageUtils.setImg(context, holder.img, R.mipmap.tj_vip2);
        }else if (list.get(position).getGradeType().equals("Four")) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            ImageUtils.setImg(context, holder.img, R.mipmap.tj_vip3);
        } else{
            holder.itemLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
