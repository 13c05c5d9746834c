/*
 * Fills a list of bank menu entries for the credit-card application screen. Each row shows the
 * entry's title text and an icon that Glide loads from the entry's URL. Row views are reused
 * through a ViewHolder kept in the view's tag. sendSata swaps in a new list and redraws.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldetia.R;
import com.eldetia.entity.BankMenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

/**
 * 类描述：申请信用卡页面adapter
 */

public class ApplyCardAdapter extends MyBaseAdapter<BankMenuIconInfo> {
    private int mWindowWidth;//手机屏幕的宽度

    public ApplyCardAdapter(Context context, List<BankMenuIconInfo> list) {
        super(context, list);
        this.context = context;
    }

    public void sendSata(List<BankMenuIconInfo> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder is stored in the
        // tag, so later calls reuse the views it already found.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.applycard_item, null);
            mWindowWidth = MApplication.getApplication().getScreenWidth();
            holder.imgLogo = (ImageView) view.findViewById(R.id.img_icon);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_icon_title);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        BankMenuIconInfo info = list.get(position);

        holder.tvTitle.setText(info.getText());
        // A recycled ImageView gets a new Glide load on every bind, and Glide replaces the earlier
        // load tied to that view.
        Glide.with(context).load(info.getIconUrl()).into(holder.imgLogo);


        return view;
    }

    class ViewHolder {

        ImageView imgLogo;
        TextView tvTitle;

    }

}
