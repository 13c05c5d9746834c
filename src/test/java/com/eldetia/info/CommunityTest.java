/*
 * Drives the community screens against the fake backend store. The first test covers the channel
 * editor, where tapping a channel moves it between the followed list and the other list, and a
 * long press followed by a drag reorders the followed list. The second test checks that a server
 * refusal leaves the saved channel order alone. The third covers a channel's article list and the
 * article page. The helpers find RecyclerView children through the layout manager and send
 * synthetic touches at their centres. Between gestures the tests idle the main looper so that
 * queued UI work runs first.
 */
package com.eldetia.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.CommunityTabActivity;
import com.eldetia.ui.activity.CommunityWebAty;
import com.eldetia.ui.fragment.CommunityChildFrament;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import backend.Store;

/** Community: channels from the server (CommunityTabActivity), articles of a channel (CommunityChildFrament), an article (CommunityWebAty). */
public class CommunityTest extends AppTest {

    /**
     * Reads the label of the item laid out at position i. findViewByPosition only finds views that
     * are attached, so callers first wait until the child counts match the adapter counts.
     */
    static String name(RecyclerView rv, int i) {
        return text(rv.getLayoutManager().findViewByPosition(i), R.id.tv_item_communityTab_name);
    }

    /**
     * The child's left and top are relative to the RecyclerView, which is where the event is
     * dispatched. The point is the child's centre shifted down by dy, and down time equals event
     * time, so each event is a fresh gesture step.
     */
    static void touch(RecyclerView rv, int action, View child, float dy) {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f + dy, 0));
    }

    /**
     * A tap is a DOWN followed by an UP at the same point, with no move and no looper idle in
     * between.
     */
    static void tap(RecyclerView rv, int pos) {
        View child = rv.getLayoutManager().findViewByPosition(pos);
        touch(rv, MotionEvent.ACTION_DOWN, child, 0);
        touch(rv, MotionEvent.ACTION_UP, child, 0);
    }

    @Test
    public void channelsAreEditedOnTheServerAndReorderedByDragging() {
        Store.User u = login("13800001111");
        ActivityController<CommunityTabActivity> c = Robolectric.buildActivity(CommunityTabActivity.class).setup();
        RecyclerView mine = c.get().findViewById(R.id.myTab_recyclerView), more = c.get().findViewById(R.id.system_recyClerView);
        // Waits for adapter counts and laid-out child counts together, because name reads attached
        // views. Follows start as 3 and other channels as 2.
        await(() -> mine.getAdapter().getItemCount() == 3 && more.getAdapter().getItemCount() == 2 && mine.getChildCount() == 3 && more.getChildCount() == 2);
        assertEquals("推荐", name(mine, 0));
        assertEquals("平台公告", name(more, 0));

        // Tapping the first other channel follows it, so the server list grows from three ids to
        // four and the followed adapter from 3 items to 4.
        tap(more, 0);
        await(() -> backend.store.info.follows(u).equals(Arrays.asList("1", "2", "3", "4")));
        assertEquals(4, mine.getAdapter().getItemCount());
        // Runs the posted layout and animation work so that position 1 of the followed list is
        // attached before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping followed position 1 unfollows id "2", which leaves 1, 3 and 4 on the server.
        tap(mine, 1);
        await(() -> backend.store.info.follows(u).equals(Arrays.asList("1", "3", "4")));
        // Lets 100 ms of animation pass so that the unfollowed channel is laid out in the other
        // list, where it is expected at position 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("用卡技巧", name(more, 1));

        // long press "还款攻略" and drag it onto "平台公告"
        View from = mine.getLayoutManager().findViewByPosition(1), to = mine.getLayoutManager().findViewByPosition(2);
        // The finger goes down and is held for a second on the main looper, which is longer than
        // the long-press timeout, so the drag starts before any move.
        touch(mine, MotionEvent.ACTION_DOWN, from, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The offset overshoots the gap between the two items by 40%. For example, items 100 px
        // apart give a 140 px move, which carries the dragged centre past the target's centre.
        float dx = (to.getLeft() - from.getLeft()) * 1.4f;
        long t = SystemClock.uptimeMillis();
        // Five equal steps, each followed by 100 ms of idle, give the drag handler a gradual path
        // instead of one jump.
        for (int i = 1; i <= 5; i++) {
            mine.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, from.getLeft() + from.getWidth() / 2f + dx * i / 5, from.getTop() + from.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        touch(mine, MotionEvent.ACTION_UP, to, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The saved order is only read after pause and stop, so it is written by the time the
        // activity leaves the screen.
        c.pause().stop();
        String saved = MApplication.mSharedPref.getSharePrefString("community_select_item");
        // The saved string is the assertion message, and "平台公告" must now come before "还款攻略".
        assertTrue(saved, saved.indexOf("平台公告") < saved.indexOf("还款攻略"));
    }

    /** Leaving the channel screen after the server refused the lists keeps the saved channels. */
    @Test
    public void leavingWithoutTheChannelsKeepsTheSavedOnes() throws InterruptedException {
        login("13800069002");
        // The first visit succeeds and stores the channel preference, which is captured as the
        // baseline.
        ActivityController<CommunityTabActivity> c = Robolectric.buildActivity(CommunityTabActivity.class).setup();
        RecyclerView mine = c.get().findViewById(R.id.myTab_recyclerView);
        await(() -> mine.getAdapter().getItemCount() == 3);
        c.pause().stop();
        String saved = MApplication.mSharedPref.getSharePrefString("community_select_item");
        // A one-element array lets the handler lambda count the calls it receives.
        int[] asked = {0};
        // From here on, request "10044" answers with CODE "01" and counts each call.
        backend.op("10044", r -> {
            asked[0]++;
            return Map.of("CODE", "01", "MESSAGE", "请重新登录");
        });
        ActivityController<CommunityTabActivity> again = Robolectric.buildActivity(CommunityTabActivity.class).setup();
        // Waits for exactly one request. The real 300 ms sleep then lets the off-thread response
        // arrive, and idling delivers it on the main thread before the activity stops.
        await(() -> asked[0] == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        again.pause().stop();
        assertEquals(saved, MApplication.mSharedPref.getSharePrefString("community_select_item"));
    }

    @Test
    public void aChannelListsItsArticlesAndOpensOne() {
        login("13800001112");
        Bundle args = new Bundle();
        args.putString("Id", "1");
        // The fragment takes its channel from the "Id" argument, here "1".
        CommunityChildFrament f = new CommunityChildFrament();
        f.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ListView lv = ((PullToRefreshListView) f.getView().findViewById(R.id.pull_lv_community)).getRefreshableView();
        // The refreshable ListView wraps its adapter with header views, so the test unwraps it to
        // count only the articles.
        ListAdapter articles = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        await(() -> articles.getCount() == 2);
        // With a null convert view, getView inflates a fresh row for article 0.
        View row = articles.getView(0, null, lv);
        assertEquals("如何提升信用卡额度", text(row, R.id.tv_community_item_title));
        assertEquals("2026-12-02 10:00", text(row, R.id.tv_community_item_time));

        // Clicking the row's container starts CommunityWebAty with the article's id, "2", as the
        // "Id" extra.
        row.findViewById(R.id.ll_community_item).performClick();
        Intent next = started(host, CommunityWebAty.class);
        assertEquals("2", next.getStringExtra("Id"));
        CommunityWebAty web = Robolectric.buildActivity(CommunityWebAty.class, next).setup().get();
        // The wrapper WebView exposes the Android WebView through getView, and that WebView's
        // shadow records loadDataWithBaseURL.
        android.webkit.WebView wv = (android.webkit.WebView) ((WebView) web.findViewById(R.id.wv_communityWeb)).getView();
        await(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.startsWith("<h3>如何提升信用卡额度</h3><p>保持良好"));

        // An id the store does not hold makes the page show the "文章不存在" toast instead of content.
        Robolectric.buildActivity(CommunityWebAty.class, new Intent().putExtra("Id", "99")).setup();
        await(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
