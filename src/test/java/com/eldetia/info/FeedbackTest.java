/*
 * Covers customer-service feedback end to end. A question is sent from FeedbackActivity, the
 * store's reply appears in FeedbackRecordActivity and its detail screen, and the answer is then
 * scored. Input checks and unanswered records are also tested. Screens are either reached by
 * clicking from AboutWeAty, where open returns the activity a click started, or built directly.
 * Results are checked against the store's feedback records for the logged-in user and against the
 * text of the latest dialog or toast.
 */
package com.eldetia.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.ui.activity.AboutWeAty;
import com.eldetia.ui.activity.FeedbackActivity;
import com.eldetia.ui.activity.FeedbackRecordActivity;
import com.eldetia.ui.activity.FeedbackRecordDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Store;

/** Feedback from the customer-service screen: a question, the server's reply, a score. */
public class FeedbackTest extends AppTest {

    /**
     * Clicks the view and returns the activity that the click started, as the given type.
     */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        click(from, viewId);
        return next(from, cls);
    }

    /** The message of the app's latest dialog while it shows, else null. */
    static String shownMsg() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so an await on this keeps polling until the expected
        // message is actually showing.
        return d == null || !d.isShowing() ? null : text(d.getWindow().getDecorView(), R.id.alert_msg);
    }

    @Test
    public void questionGetsTheServersReplyAndAScore() {
        Store.User u = login("13800001121");
        AboutWeAty about = Robolectric.buildActivity(AboutWeAty.class).setup().get();
        FeedbackActivity f = open(about, R.id.id_tv_feedback, FeedbackActivity.class);
        ((EditText) f.findViewById(R.id.id_ed_content)).setText("提现多久到账？");
        ((EditText) f.findViewById(R.id.id_user_phone)).setText("13800001121");
        click(f.findViewById(R.id.id_commit_feed_back));
        await(() -> "提交成功，我们会尽快回复您".equals(shownMsg()));
        // The store's records for this user. The newest question is expected at index 0.
        List<Map<String, Object>> mine = backend.store.info.feedback(u);
        assertEquals("提现多久到账？", mine.get(0).get("Question"));

        // The reply is written straight into the store, so the record list must show the answered
        // state when it loads.
        backend.store.info.reply((String) mine.get(0).get("Id"), "一般两小时内到账");
        FeedbackRecordActivity r = open(about, R.id.id_feedback_record, FeedbackRecordActivity.class);
        ListView lv = ((PullToRefreshListView) r.findViewById(R.id.myPull_refresh_list_order)).getRefreshableView();
        await(() -> count(lv) == 1);
        assertEquals("回复结束", row(lv, 0, R.id.id_text_state));
        // The item position counts the list's header row, so position 1 is the first record.
        lv.performItemClick(null, 1, 0);
        FeedbackRecordDetailsActivity d = next(r, FeedbackRecordDetailsActivity.class);
        await(() -> text(d.getWindow().getDecorView(), R.id.id_tv_Answer).equals("一般两小时内到账"));
        assertEquals("提现多久到账？", text(d.getWindow().getDecorView(), R.id.id_tv_Question));

        // Pressing the third image gives a score of 3, which is sent with the comment on commit.
        click(d.findViewById(R.id.id_image_three));
        ((EditText) d.findViewById(R.id.id_ed_content)).setText("回复及时");
        click(d.findViewById(R.id.id_commit_feed_back));
        await(() -> "感谢您的评价".equals(shownMsg()));
        assertEquals(3, mine.get(0).get("Score"));
        // After scoring, the record's FBState is "Suggest".
        assertEquals("Suggest", mine.get(0).get("FBState"));
    }

    @Test
    public void emptyOrWrongInputIsToldAndUnansweredRecordsStayClosed() {
        Store.User u = login("13800001122");
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.id_ed_content)).setText("   ");
        click(f.findViewById(R.id.id_commit_feed_back));
        assertEquals("反馈内容不能为空.", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.id_ed_content)).setText("问题");
        ((EditText) f.findViewById(R.id.id_user_phone)).setText("12345");
        click(f.findViewById(R.id.id_commit_feed_back));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.id_user_phone)).setText("");
        click(f.findViewById(R.id.id_commit_feed_back));
        await(() -> backend.store.info.feedback(u).size() == 1);

        FeedbackRecordActivity r = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        ListView lv = ((PullToRefreshListView) r.findViewById(R.id.myPull_refresh_list_order)).getRefreshableView();
        await(() -> count(lv) == 1);
        assertEquals("回复中", row(lv, 0, R.id.id_text_state));
        // An unanswered record shows "回复中", and clicking it starts no detail activity.
        lv.performItemClick(null, 1, 0);
        assertNull(shadowOf(r).getNextStartedActivity());
    }
}
