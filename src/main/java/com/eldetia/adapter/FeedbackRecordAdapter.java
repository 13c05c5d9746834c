package com.eldetia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.model.FeedbackRecordModel;

import java.util.List;

public class FeedbackRecordAdapter extends BaseAdapter {

    private List<FeedbackRecordModel.DataBean.$valuesBean> list;
    private LayoutInflater inflater;
    private Context context;

    public FeedbackRecordAdapter(Context context, List<FeedbackRecordModel.DataBean.$valuesBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still index the list directly, so they
        // rely on being called only when the count is positive.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Each row is inflated once. Recycled rows carry their ViewHolder in the tag, which avoids
        // repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_feedback_record, null);
            holder.textContent = (TextView) convertView.findViewById(R.id.id_text_content);
            holder.textState = (TextView) convertView.findViewById(R.id.id_text_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The state switch below needs a non-null getFBState, since switching on a null String
        // throws NullPointerException.
        holder.textContent.setText(list.get(position).getQuestion());

        // 反馈状态
        switch (list.get(position).getFBState()) {
            case "Unknown":
                holder.textState.setText("未知");
                break;
            case "Reply":
                holder.textState.setText("回复中");
                break;
            case "ReplyEnd":
                holder.textState.setText("回复结束");
                holder.textState.setTextColor(context.getResources().getColor(R.color.blue_main));
                break;
            // Suggest is displayed exactly like ReplyEnd, with the same label and blue colour.
            case "Suggest":
                holder.textState.setText("回复结束");
                holder.textState.setTextColor(context.getResources().getColor(R.color.blue_main));
                break;
        }
        return convertView;
    }

    /**
     * Caches the two row TextViews for each inflated view.
     */
    class ViewHolder {
        TextView textContent;
        TextView textState;
    }
}
