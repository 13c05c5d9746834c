// Stand-in for the Tencent XG push manager. No push server: registerPush hands out a token for this
// install; deliverTextMessage / deliverNotification are how a run hands a message to the app's
// receivers (the manifest's XGPushBaseReceiver subclasses).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {
    /**
     * A fresh random token is made each time this class is loaded, so each process run gets a
     * different one, unlike XG, whose token stays the same for the device.
     */
    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        callback.onSuccess(TOKEN, 0);
        for (XGPushBaseReceiver r : receivers(context)) {
            r.onRegisterResult(context, 0, new XGPushRegisterResult(TOKEN, account));
        }
    }

    /**
     * The account is not unbound: this only reports success.
     */
    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        callback.onSuccess(TOKEN, 0);
    }

    public static void deliverTextMessage(Context context, XGPushTextMessage message) {
        for (XGPushBaseReceiver r : receivers(context)) {
            r.onTextMessage(context, message);
        }
    }

    public static void deliverNotification(Context context, XGPushShowedResult shown) {
        for (XGPushBaseReceiver r : receivers(context)) {
            r.onNotifactionShowedResult(context, shown);
        }
    }

    private static List<XGPushBaseReceiver> receivers(Context context) {
        List<XGPushBaseReceiver> list = new ArrayList<>();
        try {
            ActivityInfo[] infos = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : infos == null ? new ActivityInfo[0] : infos) {
                Class<?> c;
                try {
                    c = Class.forName(info.name, true, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (XGPushBaseReceiver.class.isAssignableFrom(c)) {
                    list.add((XGPushBaseReceiver) c.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
