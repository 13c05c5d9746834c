/*
 * Fills a list of menu entries with a title and a square image sized to a third of the screen
 * width after a 50-pixel margin. The image first gets the entry's local drawable as its
 * background. ImageUtils then loads the remote picture from the photo root URL, with a placeholder
 * drawable.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.MyUtilss;
import com.eldetia.R;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.ImageUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ImgTitleAdapter extends MyBaseAdapter<MenuIconInfo> {

    public ImgTitleAdapter(Context context, List<MenuIconInfo> list) {
        super(context, list);
        this.context = context;
    }

    public void sendSata(List<MenuIconInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @ViewInject(R.id.img_item_top)
        ImageView imgLogo;
        @ViewInject(R.id.tv_item_title_below)
        TextView tvTitle;
    }


    /**
     * The screen width is cached here on the first inflate; getView's first call always inflates,
     * so the value is set before the sizing line uses it.
     */
    private int mWindowWidth;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_img_title_layout, null);
            x.view().inject(holder, convertView);
            mWindowWidth = MApplication.getApplication().getScreenWidth();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuIconInfo info = list.get(position);
        holder.tvTitle.setText(info.getText());
        holder.imgLogo.setBackgroundResource(info.getImg());
        // For example, a 1080-pixel screen gives (1080 - 50) / 3 = 343 pixels per side, using
        // integer division.
        MyUtilss.setWidth(holder.imgLogo, (mWindowWidth-50)/3, (mWindowWidth-50)/3);
        ImageUtils.setImg(context, holder.imgLogo, MyUrls.ROOT_URL_TEST_PHOTO + info.getImgUrl(), R.mipmap.morentupian_photo);
        return convertView;
    }
}
