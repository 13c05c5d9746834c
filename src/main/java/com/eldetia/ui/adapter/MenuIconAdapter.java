/*
 * Fills a list of menu entries with a title and a local drawable taken from each entry. Each row
 * is inflated once, and its views are looked up by id into a ViewHolder stored in the row tag.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

public class MenuIconAdapter extends MyBaseAdapter<MenuIconInfo> {

    public MenuIconAdapter(Context context, List<MenuIconInfo> list) {
        super(context, list);
        this.context=context;
    }

    /**
     * Replaces the list only, so the caller has to call notifyDataSetChanged for the rows to show
     * the new entries.
     */
    public void sendSata(List<MenuIconInfo> list) {
        this.list = list;
    }

    class ViewHolder {
        ImageView imgLogo;
        TextView tvTitle;
    }

    private int mWindowWidth;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.menu_icon_item, null);
            mWindowWidth = MApplication.getApplication().getScreenWidth();
            holder.imgLogo = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_icon_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuIconInfo info = list.get(position);
        holder.tvTitle.setText(info .getText());
        // getImg is used as a drawable resource id and set as the background on every bind.
        holder.imgLogo.setBackgroundResource(info.getImg());
        return convertView;
    }
}
