/*
 * Registration callbacks: loading, success with RegisteModel, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.RegisteModel;

/**
 * 用户——注册
 *
 */
public interface RegistView {

    void registLoading();

    void registSuccess(RegisteModel model);

    void registFail();

}
