/*
 * Feeds SpinerPopWindow rows built from JSON objects. Each row is a plain TextView showing the
 * object's "name". Its colour marks whether that name equals the current selection given to
 * refreshData.
 */
package com.eldetia.spinner_popuwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetia.ui.base.MyBaseAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择列表的适配器：每项显示 JSON 的 name，当前选中的项高亮
 */
public class SpinerPopWindowAdapter extends MyBaseAdapter<JSONObject> {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    /**
     * Name of the highlighted entry. It is matched by equality, so every row with that name is
     * highlighted and null highlights none.
     */
    private String selected;

    public SpinerPopWindowAdapter(Context context) {
        super(context, new ArrayList<JSONObject>());
    }

    public void refreshData(List<JSONObject> list, String selected) {
        // Stores the given list itself, not a copy, then redraws.
        this.list = list;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt = (TextView) convertView;
        // Reuses a recycled row when one is given; only new rows get the 10 dp padding and 15 sp
        // text.
        if (txt == null) {
            txt = new TextView(context);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            txt.setPadding(pad, pad, pad, pad);
            txt.setTextSize(15);
        }
        // optString returns an empty string when "name" is absent, so such rows show blank and
        // never match a non-empty selection.
        String name = list.get(position).optString("name");
        txt.setText(name);
        txt.setTextColor(name.equals(selected) ? 0xFF3A8EF6 : 0xFF333333);
        return txt;
    }
}
