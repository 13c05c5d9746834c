/*
 * Runs the account flows through real screens: registering, login, resetting and changing login
 * and pay passwords, and setting or checking gesture passwords, each against the local backend
 * started by AppTest. Most tests build a screen, type into its fields, click through the click
 * helper, then take the screen it started with next(), so every test follows the app's own screen
 * order. Outcomes are checked three ways: by toast or dialog text, by the backend's stored user
 * fields, and by the intent of the screen started last. Wrong SMS codes are made by picking a
 * six-digit string sure to differ from the one sent.
 */
package com.eldetia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.EditPasswordAty;
import com.eldetia.ui.activity.LoginActivity;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.PayPwdActivity;
import com.eldetia.ui.activity.ProtocolActivity;
import com.eldetia.ui.activity.PwdManageActivity;
import com.eldetia.ui.activity.RegistNewInputNumberAty;
import com.eldetia.ui.activity.RegisterAty;
import com.eldetia.ui.activity.SendVerificationCodeAty;
import com.eldetia.ui.activity.SetPwdAty;
import com.eldetia.ui.activity.ShouShiAty;
import com.eldetia.ui.activity.UpdatePayPwd;
import com.eldetia.utils.MyMdFivePassword;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, SMS codes, login / pay / gesture passwords, the service agreement. */
public class AccountTest extends AppTest {

    /**
     * Builds a screen with no intent extras, as a bare start would, and takes it through create,
     * start and resume.
     */
    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Waits until the latest toast reads exactly s; like every await, it fails with "timed out"
     * after ten seconds of real time.
     */
    private static void awaitToast(String s) {
        await(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fills both login fields before the click, since the login button reads them when it runs.
     */
    private static void logIn(LoginActivity a, String phone, String pwd) {
        type(a, R.id.et_login_phone, phone);
        type(a, R.id.et_login_pwd, pwd);
        click(a, R.id.btn_login);
    }

    /** The number and SMS code steps shared by the password screens; returns the screen after them. */
    private <T extends Activity> T confirmNumberAndCode(RegistNewInputNumberAty in, String phone, Class<T> then) {
        // The next button first raises a confirmation dialog; its positive button must be pressed
        // before the code screen is started.
        click(in, R.id.btn_regist_new_num_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        SendVerificationCodeAty send = next(in, SendVerificationCodeAty.class);
        // sentCode blocks until the backend has recorded a code for this phone, so the click above
        // must already have requested it.
        type(send, R.id.et_sendVerCode_code, sentCode(phone));
        click(send, R.id.btn_sendVerCode_next);
        return next(send, then);
    }

    /** Types pwd twice on the set-password screen and submits it. */
    private static void newPassword(SetPwdAty set, String pwd) {
        type(set, R.id.et_setPwd_1, pwd);
        type(set, R.id.et_setPwd_2, pwd);
        click(set, R.id.btn_regist_next);
    }

    /**
     * Sets every register field on each call, so a second call overwrites all earlier values, the
     * agreement box included.
     */
    private void fillRegister(RegisterAty r, String phone, String code, String pwd, String pwd2, String invite, boolean agree) {
        type(r, R.id.phone_edt, phone);
        type(r, R.id.code_edt, code);
        type(r, R.id.pwd_edt, pwd);
        type(r, R.id.confirm_pwd_edt, pwd2);
        type(r, R.id.invitecode_edt, invite);
        ((CheckBox) r.findViewById(R.id.cb_service_agree)).setChecked(agree);
    }

    @Test
    public void registerFromLoginScreenThenLogIn() {
        // The inviter's code is given at registration so that the new account can be checked as
        // its child.
        Store.User inviter = backend.store.addUser("13800000001", "abc123");
        String phone = "13800000002";
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterAty reg = next(login, RegisterAty.class);
        type(reg, R.id.phone_edt, phone);
        click(reg, R.id.tv_sendVerCode_again);
        String code = sentCode(phone);
        // A code sure to be wrong: if the sent code is 000000 the test types 111111, and otherwise
        // 000000.
        fillRegister(reg, phone, code.equals("000000") ? "111111" : "000000", "abc456", "abc456", inviter.InviteCode, true);
        click(reg, R.id.btn_register);
        awaitToast("验证码错误");
        // Retyping the same fields with the real code; the code from the earlier request is still
        // accepted after the refused attempt.
        fillRegister(reg, phone, code, "abc456", "abc456", inviter.InviteCode, true);
        click(reg, R.id.btn_register);
        awaitToast("注册成功");
        // Registration with the inviter's code records the inviter's Id as the new user's
        // ParentId.
        assertEquals(inviter.Id, backend.store.users.get(phone).ParentId);
        // On success the register screen starts the login screen, where the new password must
        // work.
        LoginActivity again = next(reg, LoginActivity.class);
        logIn(again, phone, "abc456");
        started(again, MainDlAty.class);
    }

    @Test
    public void registerRefusesUntickedAgreementMismatchAndWrongCode() {
        Store.User inviter = backend.store.addUser("13800000011", "abc123");
        String phone = "13800000012";
        RegisterAty reg = open(RegisterAty.class);
        fillRegister(reg, phone, "123456", "abc456", "abc456", inviter.InviteCode, false);
        // Checked without waiting: the unticked agreement is refused before any request, within
        // the click's looper idle.
        click(reg, R.id.btn_register);
        assertEquals("请阅读并勾选服务协议", ShadowToast.getTextOfLatestToast());
        // Agreement ticked but the two passwords differ, which must be caught next, still before
        // any request.
        fillRegister(reg, phone, "123456", "abc456", "abc457", inviter.InviteCode, true);
        click(reg, R.id.btn_register);
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        // The code is issued straight from the store, so the phone has a real code that the typed
        // one can differ from.
        String code = backend.store.sendCode(phone);
        fillRegister(reg, phone, code.equals("000000") ? "111111" : "000000", "abc456", "abc456", inviter.InviteCode, true);
        click(reg, R.id.btn_register);
        awaitToast("验证码错误");
        // A refused code must not create the account.
        assertFalse(backend.store.users.containsKey(phone));
    }

    @Test
    public void readServiceAgreementFromRegister() {
        RegisterAty reg = open(RegisterAty.class);
        click(reg, R.id.tv_service_agreement);
        ProtocolActivity p = next(reg, ProtocolActivity.class);
        // The agreement screen shows the text of the service_agreement_content string resource
        // unchanged.
        assertEquals(p.getString(R.string.service_agreement_content), text(p, R.id.protocol_content_text));
    }

    @Test
    public void forgotLoginPasswordWithCode() {
        String phone = "13800000021";
        backend.store.addUser(phone, "abc123");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        RegistNewInputNumberAty in = next(login, RegistNewInputNumberAty.class);
        type(in, R.id.et_regist_new_number, phone);
        SetPwdAty set = confirmNumberAndCode(in, phone, SetPwdAty.class);
        newPassword(set, "new456");
        awaitToast("您的密码已重置成功！");
        LoginActivity again = next(set, LoginActivity.class);
        // The old password must now be refused, proving the reset reached the backend.
        logIn(again, phone, "abc123");
        awaitToast("密码错误");
        logIn(again, phone, "new456");
        started(again, MainDlAty.class);
    }

    @Test
    public void forgotLoginPasswordWithWrongCodeKeepsOldOne() {
        String phone = "13800000022";
        Store.User u = backend.store.addUser(phone, "abc123");
        String code = backend.store.sendCode(phone);
        // Builds the set-password screen with the extras the code screen would hand over (title,
        // phone and the code, under the key verfiyCode as spelled), carrying a code sure to be
        // wrong.
        Intent i = new Intent().putExtra("title", "找回登录密码").putExtra("phoneNum", phone)
                .putExtra("verfiyCode", code.equals("000000") ? "111111" : "000000");
        SetPwdAty set = Robolectric.buildActivity(SetPwdAty.class, i).setup().get();
        newPassword(set, "new456");
        awaitToast("验证码错误");
        // The refused reset leaves the stored password as it was.
        assertEquals("abc123", u.PassWord);
    }

    @Test
    public void changeLoginPasswordFromSecuritySettings() {
        String phone = "13800000031";
        // Logs in through the presenter, so the app knows the phone before the settings screen
        // opens.
        Store.User u = login(phone);
        PwdManageActivity m = open(PwdManageActivity.class);
        click(m, R.id.pwd_reviselogin);
        RegistNewInputNumberAty in = next(m, RegistNewInputNumberAty.class);
        // When reached from security settings, the number screen comes filled with the logged-in
        // phone.
        assertEquals(phone, text(in, R.id.et_regist_new_number));
        SetPwdAty set = confirmNumberAndCode(in, phone, SetPwdAty.class);
        newPassword(set, "new789");
        awaitToast("修改成功");
        assertEquals("new789", u.PassWord);
    }

    @Test
    public void setPayPasswordThenChangeItCheckingTheOldOne() {
        String phone = "13800000041";
        Store.User u = login(phone);
        PwdManageActivity m = open(PwdManageActivity.class);
        click(m, R.id.pwd_setpay);
        RegistNewInputNumberAty in = next(m, RegistNewInputNumberAty.class);
        // Without typing a number: the screen already holds the logged-in phone, as checked in the
        // test above.
        click(in, R.id.btn_regist_new_num_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        SendVerificationCodeAty send = next(in, SendVerificationCodeAty.class);
        String code = sentCode(phone);
        type(send, R.id.et_sendVerCode_code, code.equals("000000") ? "111111" : "000000");
        click(send, R.id.btn_sendVerCode_next);
        // A wrong code here is reported in a dialog rather than a toast, and no next screen may
        // start.
        await(() -> dialogMsg().equals("验证码错误"));
        assertNull(shadowOf(send).getNextStartedActivity());
        // Same screen, real code: the second attempt must go through to the pay-password screen.
        type(send, R.id.et_sendVerCode_code, code);
        click(send, R.id.btn_sendVerCode_next);
        PayPwdActivity pay = next(send, PayPwdActivity.class);
        type(pay, R.id.et_payPwd_pwd1, "123456");
        type(pay, R.id.et_payPwd_pwd2, "123456");
        click(pay, R.id.btn_payPwd_next);
        awaitToast("设置支付密码成功");
        // The backend is checked against the md5Password digest of the new pay password.
        assertTrue(u.payPassOk(MyMdFivePassword.md5Password("123456")));

        // The settings screen is still alive and can be clicked again for the change flow.
        click(m, R.id.pwd_edit);
        EditPasswordAty edit = next(m, EditPasswordAty.class);
        type(edit, R.id.pre_password, "111111");
        type(edit, R.id.new_password, "654321");
        type(edit, R.id.sure_new_password, "654321");
        click(edit, R.id.submit_btn);
        // A wrong old pay password is reported in a dialog; the null check keeps dialogMsg from
        // reading before any dialog shows.
        await(() -> ShadowDialog.getLatestDialog() != null && dialogMsg().equals("原支付密码错误"));
        type(edit, R.id.pre_password, "123456");
        click(edit, R.id.submit_btn);
        await(() -> dialogMsg().equals("修改支付密码成功"));
        // The new password must match and the old one must no longer match.
        assertTrue(u.payPassOk(MyMdFivePassword.md5Password("654321")));
        assertFalse(u.payPassOk(MyMdFivePassword.md5Password("123456")));
    }

    @Test
    public void forgotPayPasswordWithIdentityAndCode() {
        // The code goes to the bank-reserved phone, which differs from the login phone.
        String phone = "13800000051", bankPhone = "13600000051";
        Store.User u = login(phone);
        // Real-name data is set straight on the backend user, since the reset checks name and ID
        // against it.
        u.RealName = "张三";
        u.CardId = "11010119900101123X";
        PwdManageActivity m = open(PwdManageActivity.class);
        click(m, R.id.pwd_revisepay);
        UpdatePayPwd f = next(m, UpdatePayPwd.class);
        // A name that differs from the stored real name, so the first submit must be refused.
        type(f, R.id.name_txt, "李四");
        type(f, R.id.cardnum_txt, u.CardId);
        type(f, R.id.banknum_txt, "6222020200112233445");
        type(f, R.id.phone_txt, bankPhone);
        click(f, R.id.tv_sendVerCode_again);
        type(f, R.id.code_edt, sentCode(bankPhone));
        type(f, R.id.pwd1_txt, "888888");
        type(f, R.id.pwd2_txt, "888888");
        click(f, R.id.submit_btn);
        awaitToast("姓名或身份证号与实名信息不符");
        type(f, R.id.name_txt, "张三");
        click(f, R.id.submit_btn);
        awaitToast("修改支付密码成功");
        // This screen's digest is checked as MD5 applied twice, unlike the md5Password digest used
        // above.
        assertTrue(u.payPassOk(MyMdFivePassword.MD5(MyMdFivePassword.MD5("888888"))));
    }

    /** Draws the points (1-9, row by row) on the screen's GestureLockView, after a refused one has cleared. */
    private static void draw(Activity a, int... pts) {
        View v = a.findViewById(R.id.gestureView);
        // Advancing a second lets the view clear a refused or finished gesture it scheduled with a
        // delay, before the next stroke starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The view needs a layout size before points can be placed on its grid.
        await(() -> v.getWidth() > 0);
        // The 3×3 grid is a square as wide as the view's shorter side, centred in the view.
        float cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // pts.length + 1 events: a down on the first point, a move to each later point, and an up
        // repeating the last point.
        for (int k = 0; k <= pts.length; k++) {
            int i = pts[Math.min(k, pts.length - 1)] - 1;
            // Point p maps to column (p−1)%3 and row (p−1)/3: in a 900×1200 view the cell is 300,
            // so point 6 lands at x 750 and y 600, and point 1 at x 150 and y 300.
            float x = (v.getWidth() - 3 * cell) / 2 + (i % 3 + 0.5f) * cell;
            float y = (v.getHeight() - 3 * cell) / 2 + (i / 3 + 0.5f) * cell;
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == pts.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event carries the same time, so the stroke is read from positions alone.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // Runs what the up event posted, so the prompt text checked afterwards is already updated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setGesturePasswordThenUnlockWithIt() {
        String phone = "13800000061";
        Store.User u = backend.store.addUser(phone, "abc123");
        LoginActivity login = open(LoginActivity.class);
        // Logs in through the login screen itself, as a user would, and waits for it to start the
        // main screen.
        logIn(login, phone, "abc123");
        started(login, MainDlAty.class);
        PwdManageActivity m = open(PwdManageActivity.class);
        // With no gesture yet, the settings entry offers to set one.
        assertEquals("设置手势密码", text(m, R.id.sspwd_txt));
        click(m, R.id.pwd_findpay);
        ShouShiAty set = next(m, ShouShiAty.class);
        draw(set, 1, 2, 3, 6);
        // The first drawing only asks for the same gesture again; nothing is saved yet.
        assertEquals("请再次绘制手势密码", text(set, R.id.content_txt));
        draw(set, 1, 2, 3, 6);
        awaitToast("修改手势密码成功");
        // The stored gesture is the point numbers in drawing order.
        assertEquals("1236", u.GesturePwd);

        // Opened with no extras, the gesture screen checks a drawing and, on a match, starts the
        // main screen.
        ShouShiAty unlock = open(ShouShiAty.class);
        draw(unlock, 1, 2, 3, 5);
        assertEquals("密码错误，请重新绘制手势密码", text(unlock, R.id.content_txt));
        draw(unlock, 1, 2, 3, 6);
        started(unlock, MainDlAty.class);
    }

    /** Changing the gesture uploads the new one only when drawn the same twice. */
    @Test
    public void changedGestureIsUploadedOnlyWhenDrawnTheSameTwice() {
        Store.User u = login("13800000071");
        // An existing gesture stored in the prefs; type 2 opens the screen for changing it.
        MApplication.mSharedPref.putSharePrefString("isrecord", "1236");
        ShouShiAty s = Robolectric.buildActivity(ShouShiAty.class, new Intent().putExtra("type", 2)).setup().get();
        draw(s, 1, 4, 7, 8);
        assertEquals("请再次绘制手势密码", text(s, R.id.content_txt));
        draw(s, 3, 6, 9, 8);
        // A second drawing that differs is refused; the next two equal drawings must still be
        // accepted.
        assertEquals("两次密码不一致", text(s, R.id.content_txt));
        draw(s, 1, 4, 7, 8);
        draw(s, 1, 4, 7, 8);
        awaitToast("修改手势密码成功");
        // Only the pair drawn the same twice reaches the backend.
        assertEquals("1478", u.GesturePwd);
    }
}
