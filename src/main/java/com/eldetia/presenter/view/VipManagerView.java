/*
 * Member list callbacks: loading, success with VipManagerInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.VipManagerInfo;

/**
 * 会员管理
 *
 */
public interface VipManagerView {

    void queryLoading();

    void querySuccess(VipManagerInfo info);

    void queryFail();

}
