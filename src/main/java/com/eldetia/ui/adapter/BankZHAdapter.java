/*
 * Shows each BankBranch as a one-text row using its getBankbankName value, and reuses recycled row
 * views. MyBaseAdapter supplies the count and the items.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.BankBranch;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

/**
 * 银行/支行/省市选择列表adapter
 */
public class BankZHAdapter extends MyBaseAdapter<BankBranch> {

    public BankZHAdapter(Context context, List<BankBranch> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bank_zh_layout, parent, false);
        }
        // The text view is looked up on every call instead of being kept in a tag holder.
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_bankZH_name);
        tvName.setText(list.get(position).getBankbankName());
        return convertView;
    }
}
