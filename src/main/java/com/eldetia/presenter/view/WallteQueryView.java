/*
 * Wallet query callbacks: loading, success with WalletInfo, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.WalletInfo;

/**
 * 用户——钱包查询
 *
 */
public interface WallteQueryView {

    void getWalletLoading();

    void getWalletSuccess(WalletInfo info);

    void getWalletFail();

}
