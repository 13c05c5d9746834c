/*
 * Callbacks for the three states of loading the rebate bill: success with data, failure and
 * loading.
 */
package com.eldetia.view;

import com.eldetia.entity.Rebate2Info;

/**
 * 分润账单列表
 */
public interface RebateBillView {
    void getRebateBillSuccess(Rebate2Info info);

    void getRebateBillFail();

    void getRebateBillLoading();
}
