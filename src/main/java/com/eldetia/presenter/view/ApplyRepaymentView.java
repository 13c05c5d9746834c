/*
 * Repayment application callbacks: loading, success with ApplyRepaymentInfo_New, and failure with
 * a message string.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.ApplyRepaymentInfo_New;

/**
 * 用户——申请还款（信用卡推荐）
 *
 */
public interface ApplyRepaymentView {

    void applyRepaymentLoading();

    void applyRepaymentSuccess(ApplyRepaymentInfo_New info);

    void applyRepaymentFail(String msg);

}
