package com.eldetia.ui.dialog;

/**
 * 提现弹框（调用方目前只声明了字段，未使用）
 */
public class TiXianDialog {
}
