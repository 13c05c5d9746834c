// Backend stand-in: the team (members under an agent, review and rates, members added by the agent), ranking, grades and upgrade, policies.
package backend;

import backend.BackendServer.Req;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers handlers for the team, ranking, grades, upgrades and policies, and keeps upgrade
 * orders and the set of phones whose code passed 10002 in memory. GetShareConfigList,
 * ConfirmPayOrder, op 10002 and RegisterUrl are each read from the server, then replaced by a
 * handler that calls the earlier one, so whatever registers those four must run before this
 * constructor. The 10002 wrapper and RegisterUrl share the set: a phone enters when the earlier
 * check answers Code 1000, and leaves when an agent registers it. An upgrade is paid in two calls:
 * LevelPayment, then ConfirmPayOrder with the SMS code.
 */
public class TeamApi {
    /** Grades in the order of WalletApi.GRADES: upgrade price (yuan), direct members for a free upgrade, trade rate (%). */
    static final double[] PRICE = {0, 99, 299, 999}, CRATE = {0.6, 0.55, 0.5, 0.45};
    static final int[] ZCOUNT = {0, 10, 30, 100};
    /** The insurer of the policies that come with repayment plans, and the premium (% of the amount). */
    static final String INSURER = "{\"Company\":\"示例财产保险\",\"CompanyPhone\":\"4000000000\"}";
    static final double PREMIUM = 0.1;
    /** Grade upgrade orders by Id: UId, CId, GradeType, Money, State (Orders/PaySucc). */
    public final Map<String, Map<String, Object>> upgrades = new LinkedHashMap<>();
    /** Phones whose register code the agent's screen has checked (10002). */
    private final Set<String> checked = new HashSet<>();
    private final Store st;
    private int nextId = 1;

    TeamApi(BackendServer s) {
        st = s.store;
        // The caller's direct members, by UserState (Activate = registered, not yet verified) and GradeType; PageIndex from 0.
        s.api("betweenThePushUser", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            String state = r.p("UserState"), grade = r.p("GradeType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User x : st.users.values()) {
                if (u.Id.equals(x.ParentId) && (grade.isEmpty() || grade.equals(x.GradeType)) && (state.isEmpty()
                        || state.equals(x.UserState) || state.equals("Activate") && x.UserState.equals("Register"))) {
                    rows.add(0, member(x));
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("UserList", Collections.singletonMap("$values", r.page(rows, 0)));
            d.put("Count", rows.size());
            return Req.ok(d);
        });
        // Review of a member waiting for it (agentUid, uid): state 2 passes, 4 returns with the reason.
        s.op("10019", r -> {
            Store.User m = member(r);
            String state = r.p("state");
            if (m == null) {
                return Req.fail("该用户不是您的会员");
            } else if (!"UnAudited".equals(m.UserState)) {
                return Req.fail("该用户不在待审核状态");
            } else if (!state.equals("2") && !state.equals("4")) {
                return Req.fail("审核状态有误");
            } else if (state.equals("4") && r.p("reason").trim().isEmpty()) {
                return Req.fail("请输入退回原因");
            }
            m.UserState = state.equals("2") ? "AuditedSucc" : "AuditedFail";
            m.Remark = r.p("reason");
            return Req.ok(state.equals("2") ? "审核通过" : "已退回");
        });
        // A member's repayment (rate) and trade (txRate) rates: from the agent's own up to 100; a passed member is then open.
        s.op("10020", r -> {
            Store.User m = member(r), a = st.byId(r.p("agentUid"));
            double rate = num(r.p("rate")), tx = num(r.p("txRate"));
            if (m == null) {
                return Req.fail("该用户不是您的会员");
            } else if (!(rate >= a.GeneralRate && rate <= 100)) {
                return Req.fail("还款费率需在" + a.GeneralRate + "~100之间");
            } else if (!(tx >= a.CashRate && tx <= 100)) {
                return Req.fail("交易费率需在" + a.CashRate + "~100之间");
            }
            m.GeneralRate = rate;
            m.CashRate = tx;
            m.RateSet = true;
            m.UserState = "AuditedSucc".equals(m.UserState) ? "Normal" : m.UserState;
            return Req.ok("设置费率成功");
        });
        // Earnings (WalletApi's Rebate movements) of the period by user, highest first, the first ten.
        s.api("QueryRank", r -> {
            LocalDate today = LocalDate.now(), from = today, to = today;
            switch (r.p("Type")) {
                case "Yesterday":
                    from = to = today.minusDays(1);
                    break;
                case "Week":
                    from = today.with(DayOfWeek.MONDAY);
                    break;
                case "Month":
                    from = today.withDayOfMonth(1);
                    break;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User x : st.users.values()) {
                double total = 0;
                for (Map<String, Object> m : st.wallet.moves.getOrDefault(x.Id, Collections.emptyList())) {
                    LocalDate day = LocalDate.parse(m.get("CreateTime").toString().substring(0, 10));
                    total += "Rebate".equals(m.get("Kind")) && !day.isBefore(from) && !day.isAfter(to) ? ((Number) m.get("Money")).doubleValue() : 0;
                }
                if (total > 0) {
                    rows.add(new LinkedHashMap<>(Map.of("UserName", x.UserName, "Name", x.RealName, "HeadUrl", x.HeadUrl, "Total", total)));
                }
            }
            rows.sort((a, b) -> Double.compare((Double) b.get("Total"), (Double) a.get("Total")));
            return Req.ok(Collections.singletonMap("$values", rows.subList(0, Math.min(10, rows.size()))));
        });
        // The grades list (WalletApi) with each grade's rates.
        BackendServer.Handler grades = s.api.get("GetShareConfigList");
        s.api("GetShareConfigList", r -> {
            Map<String, Object> out = cast(grades.handle(r));
            for (Object o : (List<?>) cast(out.get("Data")).get("$values")) {
                Map<String, Object> g = cast(o);
                int i = grade((String) g.get("GradeType"));
                double[] repay = RepayApi.RATES.get(g.get("GradeType"));
                g.putAll(Map.of("YlCRate", repay[0], "YktCRate", repay[1], "CHRate", repay[2], "GHRate", repay[3], "CRate", CRATE[i], "HfCRate", CRATE[i]));
            }
            return out;
        });
        s.api("QueryUpGradeDetail", r -> {
            int i = grade(r.p("GradeType"));
            if (i < 0) {
                return Req.fail("等级不存在");
            }
            double[] repay = RepayApi.RATES.get(r.p("GradeType"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Id", String.valueOf(i + 1));
            d.put("GradeType", r.p("GradeType"));
            d.put("GHRate", repay[3]);
            d.put("CHRate", repay[2]);
            d.put("CRate", CRATE[i]);
            d.put("Amount", PRICE[i]);
            d.put("ZCount", ZCOUNT[i]);
            return Req.ok(d);
        });
        // Upgrade to grade UpId paid from a card of the caller: the pay password is checked, a code goes to the caller's phone.
        s.api("LevelPayment", r -> {
            Store.User u = r.user();
            int i = (int) r.d("UpId") - 1;
            if (u == null) {
                return Req.fail("请重新登录");
            } else if (u.PayPass.isEmpty()) {
                return Req.fail("请先设置支付密码");
            } else if (!u.payPassOk(r.p("PayPass"))) {
                return Req.fail("支付密码错误");
            } else if (i < 0 || i >= PRICE.length || i <= grade(u.GradeType)) {
                return Req.fail("您已是该等级或更高等级");
            } else if (st.card(u.Id, r.p("CId")) == null) {
                return Req.fail("银行卡不存在");
            } else if (r.d("Money") != PRICE[i]) {
                return Req.fail("金额有误");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            synchronized (this) {
                o.put("Id", "UP" + nextId++);
                o.putAll(Map.of("UId", u.Id, "CId", r.p("CId"), "GradeType", WalletApi.GRADES[i][0], "Money", PRICE[i], "State", "Orders"));
                upgrades.put((String) o.get("Id"), o);
            }
            st.sendCode(u.UserName);
            return Req.okValues("Id", o.get("Id"), "NeedSms", "0", "Des", "");
        });
        // The code pays an upgrade order: the caller's grade changes; other orders go to the other areas.
        BackendServer.Handler other = s.api.get("ConfirmPayOrder");
        s.api("ConfirmPayOrder", r -> {
            Map<String, Object> o = upgrades.get(r.p("Id"));
            Store.User u = r.user();
            if (o == null) {
                return other.handle(r);
            } else if (u == null || !u.Id.equals(o.get("UId")) || !"Orders".equals(o.get("State"))) {
                return failed("订单不存在");
            } else if (!st.checkCode(u.UserName, r.p("SmsCode"))) {
                return failed("验证码错误");
            }
            o.put("State", "PaySucc");
            u.GradeType = (String) o.get("GradeType");
            st.wallet.add(u.Id, "Order", "TradeType", "UpGrade", "Total", o.get("Money"), "BankCard", st.card(u.Id, (String) o.get("CId")).get("BankCard"));
            return Req.okValues("Id", o.get("Id"), "Deal", "Succ", "DealMsg", "支付成功");
        });
        // The caller's policies, newest first, PageIndex from 0: each repayment plan is insured for its amount while it runs.
        s.api("GetPolicyList", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : new ArrayList<>(st.repay.orders.values())) {
                if (u.Id.equals(o.get("UId"))) {
                    String t = (String) o.get("TradeStatus"), start = (String) o.get("CreateTime");
                    double amount = (Double) o.get("BorrowTotal");
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("Name", o.get("RealName"));
                    p.put("BankCard", o.get("BankCard"));
                    p.put("PolicyNo", "BD" + o.get("OrderId"));
                    p.put("PolicyState", t.equals("PaySucc") ? "PolicySucc" : t.equals("Orders") ? "Policying" : "PolicyFile");
                    p.put("PolicyInfo", INSURER);
                    p.put("PolicyMoney", amount);
                    p.put("PolicylPrice", Math.round(amount * PREMIUM) / 100.0);
                    p.put("StartTime", start);
                    p.put("EndTime", java.time.LocalDateTime.parse(start).plusDays((Integer) o.get("HkDay")).format(RepayApi.T));
                    rows.add(0, p);
                }
            }
            return Req.ok(Collections.singletonMap("$values", r.page(rows, 0)));
        });
        // The agent's add-member screens check the code first (10002), then register with no password and no code.
        BackendServer.Handler check = s.ops.get("10002");
        s.op("10002", r -> {
            Map<String, Object> out = cast(check.handle(r));
            if (Integer.valueOf(1000).equals(out.get("Code"))) {
                synchronized (this) {
                    checked.add(r.p("mobile"));
                }
            }
            return out;
        });
        BackendServer.Handler register = s.api.get("RegisterUrl");
        s.api("RegisterUrl", r -> {
            Store.User agent = r.user();
            String phone = r.p("UserName");
            if (agent == null || !r.p("VerifyCode").isEmpty()) {
                return register.handle(r);
            } else if (!agent.UserName.equals(r.p("InviteCode")) && !agent.InviteCode.equals(r.p("InviteCode"))) {
                return Req.fail("邀请码不存在");
            } else if (st.users.containsKey(phone)) {
                return Req.fail("该手机号已注册");
            }
            synchronized (this) {
                if (!checked.remove(phone)) {
                    return Req.fail("验证码错误");
                }
            }
            st.smsCodes.remove(phone);
            st.addUser(phone, r.p("Password")).ParentId = agent.Id;
            return Req.ok("注册成功");
        });
    }

    private static Map<String, Object> member(Store.User x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", x.Id);
        m.put("UserName", x.UserName);
        m.put("RealName", x.RealName);
        m.put("UserState", x.UserState);
        m.put("GradeType", x.GradeType);
        m.put("GradeName", WalletApi.GRADES[Math.max(0, grade(x.GradeType))][1]);
        m.put("GeneralRate", x.GeneralRate);
        m.put("CashRate", x.CashRate);
        m.put("HeadUrl", x.HeadUrl);
        m.put("Remark", x.Remark);
        m.put("Parent_Id", x.ParentId);
        m.put("CreateTime", x.CreateTime);
        return m;
    }

    /** The member uid of the agent agentUid, or null. */
    private Store.User member(Req r) {
        Store.User m = st.byId(r.p("uid"));
        return m == null || !m.ParentId.equals(r.p("agentUid")) || st.byId(r.p("agentUid")) == null ? null : m;
    }

    private static int grade(String type) {
        for (int i = 0; i < WalletApi.GRADES.length; i++) {
            if (WalletApi.GRADES[i][0].equals(type)) {
                return i;
            }
        }
        return -1;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A refused confirmation: GradeShowAty reads its message from m_values.DealMsg. */
    private static Map<String, Object> failed(String msg) {
        Map<String, Object> m = Req.okValues("DealMsg", msg);
        m.put("Code", 1001);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
