/*
 * Handles callbacks from the push SDK's base receiver for notifications shown and clicked,
 * pass-through messages, registration, unregistration and tag changes. A shown notification's
 * content is written through FileSave and, when the "isvoice" preference allows, handed to
 * PlayXGMediaService to be played. The other callbacks build a status text from the error code or
 * message and pass it to show, which does nothing with it, so they have no visible effect. Only
 * unregistration also writes its text to the log.
 */
package com.eldetia.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eldetia.gloabl.MApplication;
import com.eldetia.utils.FileSave;
import com.eldetia.utils.qq.PlayXGMediaService;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK invokes each callback with the receiving context, and most of them return early when
 * that context or the result object is null.
 */
public class MessageReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {

        // Without a context the service cannot be started, so nothing is saved or played.
        if (context == null || notifiShowedRlt == null) {

            return;
        }
        String  content=notifiShowedRlt.getContent();
        // The content is saved before the preference check, so it is kept even when voice playback
        // is off.
        FileSave.saveDataToFile(content);
        //推送語音
        boolean isVoice=MApplication.mSharedPref.getSharePrefBoolean("isvoice",true);
      if(isVoice){
          Intent intent=new Intent(context, PlayXGMediaService.class);
          // The service reads the text to play from the "XG" extra.
          intent.putExtra("XG",content);
          context.startService(intent);
      }

    }

    // 反注册
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An error code of 0 means success; any other code is appended directly to the failure
        // text with no separator.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        // Only this callback logs its result under LogTag; the others pass their text to show
        // alone.
        Log.d(LogTag, text);
        show(context, text);

    }

    // 设置标签
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name is quoted in the text whether the call succeeded or failed.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        show(context, text);

    }

    // 删除标签
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        show(context, text);

    }

    // 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        n.cancelAll();
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An action type other than 0 or 2 leaves the text empty.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing, and malformed JSON is caught and printed, so
        // the callback still reaches show.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    obj.getString("key");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        show(context, text);
    }

    // 注册回调
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败" + "错误码：" + errorCode;
        }
        show(context, text);
    }

    // 消息透传的回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String  text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Same custom-content handling as the click callback: null or empty content is skipped and
        // JSON errors are only printed.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    obj.getString("key");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.d("LC", "++++++++++++++++透传消息");
        show(context, text);
    }

    private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    // 展示提示（当前不做处理）
    private void show(Context context, String text) {


    }
}
