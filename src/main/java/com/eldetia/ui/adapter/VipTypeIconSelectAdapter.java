/*
 * Fills a grid of menu icons, where each cell shows a title, an icon resource set as its
 * background, and a count badge taken from a MenuIconInfo. New cells are inflated from
 * item_grid_select_layout, get their views injected by xUtils into a ViewHolder kept as the tag,
 * and are sized once at creation. sendSata replaces the list and redraws.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.view.bgabadge.BGABadgeImageView;
import com.eldetia.R;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VipTypeIconSelectAdapter extends MyBaseAdapter<MenuIconInfo> {

    public VipTypeIconSelectAdapter(Context context, List<MenuIconInfo> list) {
        super(context, list);
        this.context = context;
    }

    public void sendSata(List<MenuIconInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_grid_select_layout, null);
            //注入控件
            x.view().inject(holder, view);
            int mWindowWidth = MApplication.getApplication().getScreenWidth();
            // Each new cell is a square of half the screen width less 50 pixels, so a
            // 1080-pixel-wide screen gives 490 by 490; recycled cells keep the size they got here.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(mWindowWidth / 2 - 50, mWindowWidth / 2 - 50);
            view.setLayoutParams(param);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MenuIconInfo info = list.get(position);
        holder.tvTitle.setText(info.getText());
        holder.imgLogo.setBackgroundResource(info.getImg());
        // A count of zero or below hides the badge, which also clears any badge left on a recycled
        // cell.
        if (info.getNum() > 0) {
            holder.imgLogo.showTextBadge(info.getNum() + "");
        } else {
            holder.imgLogo.hiddenBadge();
        }
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.img_icon_gv)
        BGABadgeImageView imgLogo;
        @ViewInject(R.id.tv_icon_title_gv)
        TextView tvTitle;
    }
}
