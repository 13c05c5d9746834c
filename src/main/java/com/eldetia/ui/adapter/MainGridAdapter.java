/*
 * Grid adapter that shows one image per ShopModel, using the int resource id that the model
 * returns. sendSata swaps in a new backing list and redraws the grid.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldetia.R;
import com.eldetia.entity.ShopModel;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

/**
 * 首页商品图片grid adapter
 */
public class MainGridAdapter extends MyBaseAdapter<ShopModel> {

    public MainGridAdapter(Context context, List<ShopModel> list) {
        super(context, list);
    }

    public void sendSata(List<ShopModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_main_grid_layout, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img_item_mainGrid);
        // getImg must return a drawable resource id, which is set as the view's background, not as
        // its image content.
        img.setBackgroundResource(list.get(position).getImg());
        return convertView;
    }
}
