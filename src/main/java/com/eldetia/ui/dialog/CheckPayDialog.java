/*
 * Builds a popup list from the given cards, labelling each row "bank name(last four digits)" and
 * checking the row whose bank name equals the given bank. A click closes the popup and then
 * reports the row position to the listener. Rows are added in list order, so that position is also
 * the card's index in the list.
 */
package com.eldetia.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.eldetia.entity.BankCardInfo1;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择付款银行卡的下拉框：列出银行名和卡号后四位，当前选中的银行打勾，点中后回调位置并关闭
 */
public class CheckPayDialog extends PopupWindow implements AdapterView.OnItemClickListener {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private IOnItemSelectListener itemListener;

    public CheckPayDialog(Context context, String bank, List<BankCardInfo1.DataBean.$valuesBean> list) {
        super(context);
        List<String> names = new ArrayList<>();
        // Stays -1 when no card matches, and then no row is checked.
        int checked = -1;
        for (BankCardInfo1.DataBean.$valuesBean card : list) {
            String no = card.getBankCard();
            if (bank.equals(card.getBankName())) {
                // Read before the add, so it equals this card's row index; if several cards share
                // the bank, the last one stays checked.
                checked = names.size();
            }
            // Takes the last four characters: "6222021234" gives "1234", while a shorter number
            // like "12" starts at max(0, -2) = 0 and shows in full.
            names.add(card.getBankName() + "(" + no.substring(Math.max(0, no.length() - 4)) + ")");
        }
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setItemListener(IOnItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed first, so the listener runs with it already closed.
        dismiss();
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
    }
}
