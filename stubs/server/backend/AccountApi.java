// Backend stand-in: login and account endpoints (register, SMS codes, login/pay/gesture passwords).
package backend;

import backend.BackendServer.Req;

import java.util.Map;

public class AccountApi {
    AccountApi(BackendServer s) {
        Store st = s.store;
        s.api("LoginUrl", r -> {
            Store.User u = st.users.get(r.p("UserName"));
            if (u == null) {
                return Req.fail("该手机号尚未注册");
            }
            if (!u.PassWord.equals(r.p("PassWord"))) {
                return Req.fail("密码错误");
            }
            st.newToken(u);
            return Req.ok(u);
        });
        // SmsType RegCode: a new number only; Forget: a registered one; EditInfo: any (a bank card's phone).
        s.api("SendCodeUrl", r -> {
            String phone = r.p("Phone"), type = r.p("SmsType");
            if (type.equals("RegCode") && st.users.containsKey(phone)) {
                return Req.fail("该手机号已注册");
            }
            if (type.equals("Forget") && !st.users.containsKey(phone)) {
                return Req.fail("该手机号尚未注册");
            }
            st.sendCode(phone);
            return Req.ok("发送成功");
        });
        // Checks a code without using it up; the request it was sent for checks it again.
        s.op("10002", r -> r.p("code").equals(st.smsCodes.get(r.p("mobile"))) ? Req.ok("验证成功") : Req.fail("验证码错误"));
        // Resends a code to the caller's own number (orders confirm it with st.checkCode(u.UserName, code)).
        s.api("RepeatSms", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            st.sendCode(u.UserName);
            return Req.ok("发送成功");
        });
        s.api("RegisterUrl", r -> {
            String phone = r.p("UserName"), pwd = r.p("Password");
            Store.User parent = null;
            for (Store.User p : st.users.values()) {
                if (p.InviteCode.equals(r.p("InviteCode"))) {
                    parent = p;
                }
            }
            if (st.users.containsKey(phone)) {
                return Req.fail("该手机号已注册");
            }
            if (pwd.isEmpty() || !pwd.equals(r.p("ConfirmPassword"))) {
                return Req.fail("两次输入的密码不一样");
            }
            if (parent == null) {
                return Req.fail("邀请码不存在");
            }
            if (!st.checkCode(phone, r.p("VerifyCode"))) {
                return Req.fail("验证码错误");
            }
            st.addUser(phone, pwd).ParentId = parent.Id;
            return Req.ok("注册成功");
        });
        s.api("ForgetPassWord", r -> {
            Store.User u = st.users.get(r.p("UserName"));
            if (u == null) {
                return Req.fail("该手机号尚未注册");
            }
            if (!st.checkCode(u.UserName, r.p("VerificationCode"))) {
                return Req.fail("验证码错误");
            }
            u.PassWord = r.p("PassWord");
            return Req.ok("密码重置成功");
        });
        s.api("ModifyUserPwd", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (!st.checkCode(u.UserName, r.p("VerificationCode"))) {
                return Req.fail("验证码错误");
            }
            u.PassWord = r.p("PassWord");
            return Req.ok("修改成功");
        });
        // Sets the pay password; payPwd is MD5(MD5(raw)), kept as sent.
        s.op("10015", r -> {
            Store.User u = r.user();
            if (u == null || r.p("payPwd").isEmpty()) {
                return Req.fail("设置支付密码失败");
            }
            u.PayPass = r.p("payPwd").toUpperCase();
            return Req.ok("设置支付密码成功");
        });
        s.api("EditPayPassWord", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (!u.payPassOk(r.p("OldPassWord"))) {
                return Req.fail("原支付密码错误");
            }
            if (!r.p("PassWord").equals(r.p("ConfirmPassWord"))) {
                return Req.fail("两次输入的新支付密码不一致");
            }
            u.PayPass = Store.md5(Store.md5(r.p("PassWord")));
            return Req.ok("修改支付密码成功");
        });
        s.api("ForgetPayPassWord", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (u.RealName.isEmpty() || !u.RealName.equals(r.p("RealName")) || !u.CardId.equalsIgnoreCase(r.p("CardId"))) {
                return Req.fail("姓名或身份证号与实名信息不符");
            }
            if (!st.checkCode(r.p("Phone"), r.p("VerfiyCode"))) {
                return Req.fail("验证码错误");
            }
            u.PayPass = Store.md5(Store.md5(r.p("PayPass")));
            return Req.ok("修改支付密码成功");
        });
        // ShouShiAty reads "Message" as well as Code.
        s.api("UpdateGesturePwd", r -> {
            Store.User u = r.user();
            if (u != null) {
                u.GesturePwd = r.p("GesturePwd");
            }
            Map<String, Object> m = u == null ? Req.fail("请重新登录") : Req.ok("修改手势密码成功");
            m.put("Message", m.get("Data"));
            return m;
        });
    }
}
