/*
 * Password change callbacks for both kinds: loading, success with CommonModel, and failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommonModel;

/**
 * 用户——修改登陆密码 修改快捷密码
 *
 */
public interface PwdView {

    void pwdLoading();

    void pwdSuccess(CommonModel model);

    void pwdFail();

}
