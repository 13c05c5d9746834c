/*
 * Lists notices, one notice text per row taken from getNoticeText. A row is inflated once, xUtils
 * injects its views into a ViewHolder, and the row is reused later through its tag. sendSata swaps
 * in a new backing list and refreshes the view.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.InfoformModel;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 消息(公告)列表adapter
 */
public class InformAdapter extends MyBaseAdapter<InfoformModel.DataBean.$valuesBean> {

    public InformAdapter(Context context, List<InfoformModel.DataBean.$valuesBean> list) {
        super(context, list);
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later changes to that list show
     * after the next notify.
     */
    public void sendSata(List<InfoformModel.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_inform_layout, parent, false);
            // xUtils fills the holder's @ViewInject field from this row view.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the view lookup is not repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(list.get(position).getNoticeText());
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.tv_item_inform_content)
        TextView tvContent;
    }
}
