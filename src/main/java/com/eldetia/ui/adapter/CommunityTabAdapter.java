/*
 * RecyclerView adapter for channel tabs whose list is set from outside through setData. getDatas
 * hands that same list to DragItemData, so drag code can reorder it in place. An edit flag, also
 * set from outside, decides whether each row shows its delete mark. Neither setter refreshes the
 * view, so callers must notify the adapter after changing the data or the edit state.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.CommunityTitleInfo;
import com.eldetia.presenter.mycallback.DragItemData;

import java.util.List;

/**
 * 社区频道(已选/待选)adapter, 已选列表可拖动排序
 */
public class CommunityTabAdapter extends RecyclerView.Adapter<CommunityTabAdapter.ViewHolder> implements DragItemData {
    private Context context;
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<CommunityTitleInfo.CommunityTitleBean> data;
    private boolean isEdit = false;

    public CommunityTabAdapter(Context context) {
        this.context = context;
    }

    public List<CommunityTitleInfo.CommunityTitleBean> getData() {
        return data;
    }

    public void setData(List<CommunityTitleInfo.CommunityTitleBean> data) {
        this.data = data;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag; the delete marks change when the rows are bound again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Returns the field itself, so reordering the returned list changes what the adapter shows.
     */
    @Override
    public List getDatas() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_tab_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getTypeName());
        // 编辑状态显示删除标记
        holder.tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_item_communityTab_name);
            tvDelete = (TextView) view.findViewById(R.id.tv_item_communityTab_delete);
        }
    }
}
