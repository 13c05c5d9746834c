/*
 * Insert result callbacks: success receives a text string, and failure receives nothing.
 */
package com.eldetia.presenter.view;

/**
 * 插入结果回调
 *
 */
public interface InsertView {

    void onInsertSuccess(String text);

    void onInsertFail();

}
