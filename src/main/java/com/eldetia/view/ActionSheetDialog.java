/*
 * Builds a bottom sheet dialog whose parts all live in shared fields set by builder(), so
 * builder() must run before any setter, addSheetItem or show(). Each addSheetItem appends a
 * tappable row to the item container. Tapping a row calls that row's listener with the index
 * captured when the row was added, then dismisses. The cancel view only dismisses. The window is
 * pinned to the bottom edge and stretched to the full width.
 */
package com.eldetia.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetia.R;

/**
 * 底部弹出的选项框，点选项回调 onClick(which)（从1开始）后关闭
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Only colour option; its hex string is parsed with Color.parseColor each time a row is
         * added.
         */
        Blue("#037BFF");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    private Context context;
    private Dialog dialog;
    private TextView titleTxt;
    private LinearLayout itemsLin;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        titleTxt = (TextView) view.findViewById(R.id.sheet_title);
        itemsLin = (LinearLayout) view.findViewById(R.id.sheet_items);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Applied after setContentView so the window spans the full screen width while its height
        // follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleTxt.setText(title);
        // The title view is only ever switched to visible here, so without setTitle it keeps
        // whatever visibility the layout gives it.
        titleTxt.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // 标题占第0位，第一个选项为1
        final int which = itemsLin.getChildCount();
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor(color.color));
        // 48 dp minimum row height converted to pixels; on a density-2 screen this is 96 px.
        item.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // which was fixed when this row was added, so rows added later do not change the
                // value this row reports.
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        itemsLin.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
