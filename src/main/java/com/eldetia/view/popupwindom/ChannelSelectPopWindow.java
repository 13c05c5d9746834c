/*
 * Shows a popup listing channel names from a CashInDataModel and checks an amount against the
 * chosen channel's per-transaction limit. The constructor stores its inputs and then builds the
 * view: it binds it, sizes it from the screen width and fills an ArrayAdapter with one name per
 * data entry. A row tap forwards the position and the data to the listener only when the amount
 * does not exceed that channel's limit; otherwise a message is shown.
 */
package com.eldetia.view.popupwindom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.model.CashInDataModel;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.ChannelSelectView;

import java.util.ArrayList;
import java.util.List;

public class ChannelSelectPopWindow extends PopupWindow {
    private View conentView;
    private Activity context;
    private CashInDataModel data;
    private ChannelSelectView listener;
    /**
     * The amount compared with each channel's SingleAmountLimit when a row is tapped.
     */
    private long account;

    @Bind(R.id.channel_title)
    TextView channelTitle;
    @Bind(R.id.channel_lv)
    ListView channelListView;
    @Bind(R.id.ll_channel_all)
    LinearLayout llChannelAll;
    @Bind(R.id.cancel)
    TextView cancel;

    private List<String> info = new ArrayList<>();

    public ChannelSelectPopWindow(Activity context, ChannelSelectView listener, CashInDataModel data,long account) {
        super(context);
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.account = account;
        initPopupWindow();
    }

    private void initPopupWindow() {
        conentView = ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.popup_channel_select_layout, null);
        ButterKnife.bind(this, conentView);
        context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(conentView);
        // Half the screen width plus 50 pixels; for example, a width of 1080 gives 590.
        setWidth(width / 2 + 50);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationFromButtom);

        // Names are added in data order, so a list position indexes data.getData() directly in the
        // click handler.
        for (int i = 0; i < data.getData().size(); i++) {
            info.add(data.getData().get(i).getChannelName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, info);
        channelListView.setAdapter(adapter);

        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Long.parseLong throws NumberFormatException if the limit string is not a whole
                // number. An amount equal to the limit passes.
                if(account>Long.parseLong(data.getData().get(position).getSingleAmountLimit())){
                    UserUtils.showMsg(context,"您输入的金额超过单笔最大限额，请重新选择合作商通道或重新输入金额！");
                }else {
                    listener.onItemClickListener(position, data);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Toggles the popup: when hidden it shows centred in the parent's window, 50 pixels up; when
     * showing it dismisses.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing())
            showAtLocation(parent, Gravity.CENTER, 0, -50);
        else {
            dismiss();
        }
    }
}
