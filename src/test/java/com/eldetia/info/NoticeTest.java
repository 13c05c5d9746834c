/*
 * Checks per-user notices and pushed messages. InformAty lists the caller's notices newest first.
 * Clicking one marks it read in the store and opens InformDetailsAty, and two tabs split the list
 * into unread and read. An XG push is saved for XGInfoListAty and, unless the "isvoice" preference
 * is false, also starts PlayXGMediaService with the text in the "XG" extra.
 */
package com.eldetia.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.InformAty;
import com.eldetia.ui.activity.InformDetailsAty;
import com.eldetia.ui.activity.XGInfoListAty;
import com.eldetia.utils.qq.PlayXGMediaService;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushShowedResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.Store;

/** Notices from the server (InformAty → InformDetailsAty) and XG push messages (MessageReceiver → XGInfoListAty). */
public class NoticeTest extends AppTest {

    @Test
    public void openedNoticeIsReadOnServerAndMovesToReadTab() {
        Store.User u = login("13800001101");
        backend.store.info.notice(u, "您的信用卡还款已完成");
        Map<String, Object> newest = backend.store.info.notice(u, "系统将于今晚升级");
        InformAty a = Robolectric.buildActivity(InformAty.class).setup().get();
        ListView lv = a.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> lv.getAdapter().getCount() == 2);
        // Two notices were added, and the later one is listed first.
        assertEquals("系统将于今晚升级", row(lv, 0, R.id.tv_item_inform_content));

        lv.performItemClick(null, 0, 0);
        // The click first marks the notice read on the server, and then the detail screen opens.
        await(() -> Boolean.TRUE.equals(newest.get("IsRead")));
        InformDetailsAty d = next(a, InformDetailsAty.class);
        assertEquals("系统将于今晚升级", text(d, R.id.content_txt));

        // lin2_one is the read tab, which now holds only the opened notice.
        a.findViewById(R.id.lin2_one).performClick();
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("系统将于今晚升级", row(lv, 0, R.id.tv_item_inform_content));
        // lin1_one is the unread tab, which holds only the older notice.
        a.findViewById(R.id.lin1_one).performClick();
        await(() -> lv.getAdapter().getCount() == 1 && row(lv, 0, R.id.tv_item_inform_content).startsWith("您的"));
    }

    @Test
    public void noticesAreTheCallersOwn() {
        Store.User other = backend.store.addUser("13800001102", "abc123");
        backend.store.info.notice(other, "别人的消息");
        login("13800001103");
        InformAty a = Robolectric.buildActivity(InformAty.class).setup().get();
        // A notice stored for another user must not appear, so the empty-list view shows and the
        // adapter stays at 0.
        await(() -> a.findViewById(R.id.ll_myBillList_null).isShown());
        assertEquals(0, ((ListView) a.findViewById(R.id.myPull_refresh_list_myBill)).getAdapter().getCount());
    }

    @Test
    public void pushedMessageIsSavedSpokenAndListed() {
        login("13800001104");
        MApplication app = MApplication.getApplication();
        XGPushManager.deliverNotification(app, new XGPushShowedResult("通知", "收款到账100元", ""));
        XGPushManager.deliverNotification(app, new XGPushShowedResult("通知", "还款成功", ""));
        // getNextStartedService returns services in start order, so this is the first message's
        // voice request.
        Intent voice = shadowOf(app).getNextStartedService();
        assertEquals(PlayXGMediaService.class.getName(), voice.getComponent().getClassName());
        assertEquals("收款到账100元", voice.getStringExtra("XG"));

        XGInfoListAty a = Robolectric.buildActivity(XGInfoListAty.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_xgInfo);
        // Both pushes are listed, newest first.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("还款成功", row(lv, 0, R.id.tv_item_xgInfo));
        assertEquals("收款到账100元", row(lv, 1, R.id.tv_item_xgInfo));
    }

    @Test
    public void voiceOffStillSavesTheMessage() {
        login("13800001105");
        // Voice is turned off before delivery, so no service starts, yet the message is still
        // listed.
        MApplication.mSharedPref.putSharePrefBoolean("isvoice", false);
        XGPushManager.deliverNotification(MApplication.getApplication(), new XGPushShowedResult("通知", "静音消息", ""));
        assertTrue(shadowOf(MApplication.getApplication()).getNextStartedService() == null);
        XGInfoListAty a = Robolectric.buildActivity(XGInfoListAty.class).setup().get();
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_xgInfo)).getAdapter().getCount());
    }
}
