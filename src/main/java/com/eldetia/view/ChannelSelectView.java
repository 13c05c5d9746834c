/*
 * Callback that hands back a tapped channel row's position and its data.
 */
package com.eldetia.view;

import com.eldetia.model.CashInDataModel;

/**
 * 选择合作商通道回调
 */
public interface ChannelSelectView {
    void onItemClickListener(int position, CashInDataModel data);
}
