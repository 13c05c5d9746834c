// Backend stand-in: the wallet (balance, earnings, withdrawals, money lists, month and team statistics).
package backend;

import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class WalletApi {
    static final List<String> CASH = Arrays.asList("CashOut", "HfCashOut");
    static final List<String> REPAY = Arrays.asList("Clever", "General", "YktClever", "YktUnionPay", "YktNUnionPay");
    /** Grades: GradeType, GradeName. */
    static final String[][] GRADES = {{"One", "普通会员"}, {"Two", "VIP会员"}, {"Three", "高级VIP"}, {"Four", "合伙人"}};
    /**
     * Money movements by user Id, oldest first. Other areas append with add(uid, Kind, key, value, ...):
     * Kind Order = a paid order of the user (TradeType, Total, Charge, BorrowTotal, BankCard; Money = what it pays
     * into the wallet, Freeze = a deposit it holds), Rebate = earned from another user's order (OUserName, TradeType,
     * ShareType Zt/Jt, ShareState, Total, CTotal, Rate; Money = the rebate; made here for the direct agent of each
     * Order), Withdraw = made here (Money to the card,
     * Charge). Id and CreateTime (yyyy-MM-ddTHH:mm:ss) are set when not given.
     */
    public final Map<String, List<Map<String, Object>>> moves = new LinkedHashMap<>();
    private final Store st;
    private int nextId = 1;

    WalletApi(BackendServer s) {
        st = s.store;
        st.wallet = this;
        s.api("GetWalletInfo", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
            double earn = 0, yEarn = 0, tEarn = 0, trade = 0, freeze = 0;
            for (Map<String, Object> m : list(u)) {
                freeze += num(m, "Freeze");
                if (is(m, "Rebate")) {
                    earn += num(m, "Money");
                    yEarn += day(m).equals(yesterday) ? num(m, "Money") : 0;
                    tEarn += day(m).equals(today) ? num(m, "Money") : 0;
                } else if (is(m, "Order")) {
                    trade += num(m, "Total");
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("SurplusMoney", balance(u));
            d.put("FreezeMoney", freeze);
            d.put("AccumulatedEarnings", earn);
            d.put("YesterDayEarnings", yEarn);
            d.put("PromotionOfEarnings", tEarn);
            d.put("TransactionDetail", trade);
            return Req.ok(d);
        });
        s.api("Withdrawal", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            double money = r.d("Money"), charge = r.d("Charge");
            synchronized (this) {
                if (u.PayPass.isEmpty()) {
                    return Req.fail("请先设置支付密码");
                } else if (!u.payPassOk(r.p("PayPass"))) {
                    return Req.fail("支付密码错误");
                } else if (money <= charge) {
                    return Req.fail("提现金额有误");
                } else if (money > balance(u)) {
                    return Req.fail("可提现余额不足");
                }
                add(u.Id, "Withdraw", "Type", "Share", "Phone", u.UserName, "WState", "TxSucc", "Money", money - charge, "Charge", charge);
            }
            return Req.ok("提现成功");
        });
        // The user's paid orders of one TradeType, between StartTime and EndTime (yyyyMMdd) when given.
        s.api("WalletDetail", r -> list(r, m -> is(m, "Order") && (r.p("TradeType").isEmpty() || r.p("TradeType").equals(m.get("TradeType")))
                && (r.p("StartTime").isEmpty() || day(m).replace("-", "").compareTo(r.p("StartTime")) >= 0)
                && (r.p("EndTime").isEmpty() || day(m).replace("-", "").compareTo(r.p("EndTime")) <= 0), 0));
        s.api("QueryWhere", r -> list(r, m -> is(m, "Withdraw"), 0));
        // Earnings: ToTalEarnings all, YesterdayEarnings yesterday's, GeneralizeEarnings today's.
        s.api("QueryAccumulatedEarnings", r -> {
            String t = r.p("Type"), day = t.equals("YesterdayEarnings") ? LocalDate.now().minusDays(1).toString()
                    : t.equals("GeneralizeEarnings") ? LocalDate.now().toString() : "";
            return list(r, m -> is(m, "Rebate") && (day.isEmpty() || day.equals(day(m))), 0);
        });
        s.api("GetShareDetailData", r -> {
            Map<String, Object> m = list(r, x -> is(x, "Rebate"), 1);
            m.put("Message", m.get("Msg"));
            return m;
        });
        // This month's collections (kind 1) and repayments (kind 2): totals and rows.
        s.api("QueryCurrentMonth", r -> month(r, CASH));
        s.api("QueryCurrentMonthGC", r -> month(r, REPAY));
        s.api("QueryCurrentMonthCashOut", r -> list(r, m -> is(m, "Order") && thisMonth(m) && CASH.contains(m.get("TradeType")), 0));
        s.api("QueryCurrentGCDetail", r -> {
            Map<String, Object> out = list(r, m -> is(m, "Order") && thisMonth(m) && REPAY.contains(m.get("TradeType")), 0);
            for (Map<String, Object> m : rows(out)) {
                m.put("ChargeTotal", m.get("Charge"));
                m.put("BorrowType", m.get("TradeType"));
            }
            return out;
        });
        // Users registered under the caller this month (kind 3).
        s.api("SelectDevelopCount", r -> {
            Store.User u = r.user();
            return u == null ? Req.fail("请重新登录") : Req.ok(Collections.singletonMap("count", team(u, 1, r, true).size()));
        });
        s.api("SelectDevelopDetail", r -> users(r, true));
        s.api("QueryUserStatistics", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            List<Store.User> zt = team(u, 1, r, false), all = team(u, 2, r, false);
            int rz = 0, zb = 0;
            for (Store.User x : all) {
                rz += x.RealName.isEmpty() ? 0 : 1;
                zb += st.cards.getOrDefault(x.Id, Collections.emptyList()).isEmpty() ? 0 : 1;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Count", all.size());
            d.put("ZCount", zt.size());
            d.put("JCount", all.size() - zt.size());
            d.put("RZCount", rz);
            d.put("ZBCount", zb);
            d.put("NZBCount", all.size() - zb);
            return Req.ok(d);
        });
        s.api("QuerydirectDrive", r -> users(r, false));
        s.api("GetShareConfigList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < GRADES.length; i++) {
                list.add(new LinkedHashMap<>(Map.of("Id", "" + (i + 1), "GradeType", GRADES[i][0], "GradeName", GRADES[i][1], "Sequence", i + 1)));
            }
            return Req.ok(Collections.singletonMap("$values", list));
        });
        // Deposits held by the caller's orders, ten a page, page from 1 (old-style answer).
        s.op("10033", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : u == null ? new ArrayList<Map<String, Object>>() : Req.page(filter(u, x -> num(x, "Freeze") > 0), (int) r.d("page") - 1, 10)) {
                out.add(new LinkedHashMap<>(Map.of("CreateTime", m.get("CreateTime").toString().replace('-', '/').replace('T', ' '),
                        "Total", m.get("Freeze"), "BankCard", m.getOrDefault("BankCard", ""), "RealName", u.RealName, "Isok", "T")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CODE", u == null ? "01" : "00");
            m.put("Data", out);
            return m;
        });
    }

    /** Appends a money movement (key, value, ...) of Kind to the user's list and returns it. */
    public synchronized Map<String, Object> add(String uid, String kind, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", String.valueOf(nextId++));
        m.put("Kind", kind);
        m.put("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i].toString(), kv[i + 1]);
        }
        moves.computeIfAbsent(uid, k -> new ArrayList<>()).add(m);
        Store.User u = st.byId(uid), p = u == null ? null : st.byId(u.ParentId);
        if (kind.equals("Order") && p != null && u.CashRate > p.CashRate) {
            // the direct agent earns the rate it set above its own on the member's order
            double total = num(m, "Total"), rate = u.CashRate - p.CashRate;
            add(p.Id, "Rebate", "OUserName", u.UserName, "TradeType", m.get("TradeType"), "ShareType", "Zt", "ShareState", "已到账",
                    "Total", total, "CTotal", num(m, "Charge"), "Rate", rate, "Money", Math.round(total * rate) / 100.0);
        }
        return m;
    }

    /** Orders and rebates paid in, less withdrawals with their charge. */
    public synchronized double balance(Store.User u) {
        double b = 0;
        for (Map<String, Object> m : list(u)) {
            b += is(m, "Withdraw") ? -num(m, "Money") - num(m, "Charge") : num(m, "Money");
        }
        return b;
    }

    private synchronized List<Map<String, Object>> list(Store.User u) {
        return new ArrayList<>(moves.getOrDefault(u.Id, Collections.emptyList()));
    }

    /** The user's movements that pass, newest first (by CreateTime). */
    private List<Map<String, Object>> filter(Store.User u, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list(u)) {
            if (p.test(m)) {
                out.add(0, new LinkedHashMap<>(m));
            }
        }
        out.sort((x, y) -> y.get("CreateTime").toString().compareTo(x.get("CreateTime").toString()));
        return out;
    }

    /** One page (PageIndex from first, PageSize) of the caller's movements that pass, as {"$values":[...]}. */
    private Map<String, Object> list(Req r, Predicate<Map<String, Object>> p, int first) {
        Store.User u = r.user();
        if (u == null) {
            return Req.fail("请重新登录");
        }
        return Req.ok(Collections.singletonMap("$values", r.page(filter(u, p), first)));
    }

    private Map<String, Object> month(Req r, List<String> types) {
        Store.User u = r.user();
        if (u == null) {
            return Req.fail("请重新登录");
        }
        double money = 0;
        List<Map<String, Object>> rows = filter(u, m -> is(m, "Order") && thisMonth(m) && types.contains(m.get("TradeType")));
        for (Map<String, Object> m : rows) {
            money += num(m, types == CASH ? "Total" : "BorrowTotal");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Money", money);
        d.put("Sum", rows.size());
        return Req.ok(d);
    }

    /** Users under u down to depth levels (1 = direct), filtered by GradeType, BindCardType and, if month, this month. */
    private List<Store.User> team(Store.User u, int depth, Req r, boolean month) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User x : st.users.values()) {
            Store.User p = st.byId(x.ParentId);
            boolean under = u.Id.equals(x.ParentId) || depth > 1 && p != null && u.Id.equals(p.ParentId);
            boolean bound = !st.cards.getOrDefault(x.Id, Collections.emptyList()).isEmpty();
            String bind = r.p("BindCardType"), grade = r.p("GradeType");
            if (under && (grade.isEmpty() || grade.equals(x.GradeType)) && (month ? x.CreateTime.startsWith(LocalDate.now().toString().substring(0, 7)) : true)
                    && !(bind.equals("Bind") && !bound) && !(bind.equals("UnBind") && bound)) {
                out.add(0, x);
            }
        }
        return out;
    }

    private Map<String, Object> users(Req r, boolean month) {
        Store.User u = r.user();
        if (u == null) {
            return Req.fail("请重新登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User x : r.page(team(u, 1, r, month), 0)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", x.Id);
            m.put("UserName", x.UserName);
            m.put("RealName", x.RealName);
            m.put("GradeType", x.GradeType);
            for (String[] g : GRADES) {
                if (g[0].equals(x.GradeType)) {
                    m.put("GradeName", g[1]);
                }
            }
            m.put("UserState", x.UserState);
            m.put("Parent_Id", x.ParentId);
            m.put("CreateTime", x.CreateTime);
            rows.add(m);
        }
        return Req.ok(Collections.singletonMap("$values", rows));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> answer) {
        Object d = answer.get("Data");
        return d instanceof Map ? (List<Map<String, Object>>) ((Map<String, Object>) d).get("$values") : Collections.emptyList();
    }

    private static boolean is(Map<String, Object> m, String kind) {
        return kind.equals(m.get("Kind"));
    }

    private static String day(Map<String, Object> m) {
        return m.get("CreateTime").toString().substring(0, 10);
    }

    private static boolean thisMonth(Map<String, Object> m) {
        return day(m).startsWith(LocalDate.now().toString().substring(0, 7));
    }

    private static double num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
    }
}
