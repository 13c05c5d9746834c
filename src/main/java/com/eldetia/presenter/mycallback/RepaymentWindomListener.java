/*
 * Single no-argument callback invoked to signal a repayment update.
 */
package com.eldetia.presenter.mycallback;

/**
 * 还款更新
 */

public interface RepaymentWindomListener {
    void update();
}
