package com.eldetia.view;

/**
 * 通用点击回调（调用方目前只传入 null）
 */
public interface CommonClickListener {
}
