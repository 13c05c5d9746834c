package com.eldetia.presenter;

/**
 * 支付密码框回调
 */
public interface PayListener {
    //输入完成
    void sure(String password);

    //取消
    void cacel();

    //关闭
    void close();
}
