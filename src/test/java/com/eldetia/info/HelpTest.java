/*
 * Opens each help and about screen directly and checks the title bar text. For web screens it also
 * checks the URL loaded by the inner Android WebView. AboutWeAty's phone row is expected to start
 * a dial intent. The two generic web screens read different extra keys, "title"/"url" and
 * "titleName"/"webAddress", so each is started with its own keys.
 */
package com.eldetia.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.activity.AboutWeAty;
import com.eldetia.ui.activity.HelpAty;
import com.eldetia.ui.activity.MyWebViewActivity;
import com.eldetia.ui.activity.RealtimeServiceAty;
import com.eldetia.ui.activity.TextAty;
import com.eldetia.ui.activity.UseGuideActivity;
import com.eldetia.ui.activity.WebViewActivity;
import com.eldetia.ui.activity.WordAty;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** About, help, guides and web pages. */
public class HelpTest extends AppTest {

    /**
     * Sets the target class on the caller's intent, so extras the caller added reach the activity.
     * The intent object itself is changed.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_bar_name)).getText().toString();
    }

    /**
     * Unwraps the wrapper WebView to the Android WebView and reads the URL its shadow last
     * recorded in loadUrl.
     */
    static String url(Activity a, int webId) {
        return shadowOf((android.webkit.WebView) ((WebView) a.findViewById(webId)).getView()).getLastLoadedUrl();
    }

    @Test
    public void helpScreensShowTheirPages() {
        login("13800001141");
        AboutWeAty about = start(AboutWeAty.class, new Intent());
        assertEquals("客服中心", title(about));
        click(about.findViewById(R.id.re3));
        // The phone row starts ACTION_DIAL with a tel: URI rather than placing the call.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0003", dial.getDataString());

        assertEquals("帮助中心", title(start(HelpAty.class, new Intent())));
        assertEquals("使用教程", title(start(WordAty.class, new Intent())));
        assertEquals("新手上路", title(start(UseGuideActivity.class, new Intent())));

        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("title", "在线客服").putExtra("url", "https://example.com/chat"));
        assertEquals("在线客服", title(web));
        assertEquals("https://example.com/chat", url(web, R.id.yjf_channel_check));
        MyWebViewActivity my = start(MyWebViewActivity.class, new Intent().putExtra("titleName", "信用卡申请").putExtra("webAddress", "https://example.com/card"));
        assertEquals("信用卡申请", title(my));
        assertEquals("https://example.com/card", url(my, R.id.wv_myWebView));
        RealtimeServiceAty service = start(RealtimeServiceAty.class, new Intent());
        assertEquals("客服支援", title(service));
        // RealtimeServiceAty takes no extras and loads the fixed NewUrls.realTimeService address.
        assertEquals(NewUrls.realTimeService, url(service, R.id.realtime_service));
        // TextAty only has to survive setup, so nothing is asserted.
        Robolectric.buildActivity(TextAty.class).setup();
    }
}
