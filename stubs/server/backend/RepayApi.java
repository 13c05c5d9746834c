// Backend stand-in: credit-card repayment plans (channels, rates, plan, fee payment, orders, bills, stop and cancel).
package backend;

import backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepayApi {
    /** Rates (%) by GradeType: YlCRate, YktCRate, CHRate, GHRate. */
    static final Map<String, double[]> RATES = Map.of("One", new double[]{0.72, 0.85, 0.9, 1.0},
            "Two", new double[]{0.68, 0.8, 0.85, 0.95}, "Three", new double[]{0.65, 0.75, 0.8, 0.9}, "Four", new double[]{0.6, 0.7, 0.75, 0.85});
    /** TradeTypes in the order of the rates above (the Yl rate serves both UnionPay types). */
    static final List<String> TYPES = Arrays.asList("YktUnionPay", "YktClever", "Clever", "General", "YktNUnionPay");
    /** A day's repayment comes out of the card's reserve, which is at most 10000 yuan. */
    static final double DAY_MAX = 10000;
    static final DateTimeFormatter T = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Orders (plans) by Id; each keeps UId, the card, amounts, TradeStatus (Orders/PaySucc/Cancel) and BState. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** A plan's steps by order Id: Kind Pay (a repayment to the card) or Hold (a spending from it) on a Day after payment. */
    public final Map<String, List<Map<String, Object>>> steps = new LinkedHashMap<>();
    private final Store st;
    private int nextId = 1;

    @SuppressWarnings("unchecked")
    RepayApi(BackendServer s) {
        st = s.store;
        st.repay = this;
        s.api("QueryChannel", r -> {
            boolean known = false;
            for (String[] b : CardApi.BINS) {
                known |= b[1].equals(r.p("BankName"));
            }
            return Req.ok(Collections.singletonMap("$values", known ? Arrays.asList("Ykt", "Ys") : Collections.emptyList()));
        });
        s.api("QueryShareConfigByGrade", r -> {
            double[] g = RATES.get(r.p("GradeType"));
            if (g == null) {
                return Req.fail("未查询到费率");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("GradeType", r.p("GradeType"));
            d.put("YlCRate", g[0]);
            d.put("YktCRate", g[1]);
            d.put("CHRate", g[2]);
            d.put("GHRate", g[3]);
            return Req.ok(d);
        });
        BackendServer.Handler area = r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] a : CardApi.AREAS) {
                String code = r.p("Grade").equals("1") ? a[0] : a[0].equals(r.p("ParentCode")) ? a[2] : null;
                if (code != null && rows.stream().noneMatch(m -> m.get("Code").equals(code))) {
                    rows.add(CardApi.row("Code", code, "Name", r.p("Grade").equals("1") ? a[1] : a[3]));
                }
            }
            return Req.ok(Collections.singletonMap("$values", rows));
        };
        s.api("AreaQueryYs", area);
        s.api("AreaQueryYkt", area);
        // A plan of the smart Ykt repayment, paid through PayOrder and ConfirmPayOrder.
        s.api("ApplyRepayment", r -> plan(r, "YktClever", "Ykt"));
        // The Ys channel works the plan out and asks for its fee at once.
        s.api("YsPredictOrder", r -> {
            Map<String, Object> p = plan(r, r.p("TradeType"), "Ys");
            return p.get("Data") instanceof Map ? pay(r, (String) ((Map<?, ?>) p.get("Data")).get("Id")) : p;
        });
        s.api("PayOrder", r -> pay(r, r.p("Id")));
        s.api("YsConfirmPayOrder", this::confirm);
        s.api("ConfirmPayOrder", this::confirm);
        s.api("PayCancle", r -> {
            Map<String, Object> o = mine(r, r.p("Id"));
            synchronized (this) {
                if (o == null || !"Orders".equals(o.get("TradeStatus"))) {
                    return Req.fail("该订单无法取消");
                }
                state(o, "Cancel", "已取消");
            }
            return Req.ok("取消成功");
        });
        // Stops the caller's running plan: CId is the plan's Id or its card's.
        s.api("UpdateCBPWState", r -> {
            Store.User u = r.user();
            synchronized (this) {
                for (Map<String, Object> o : u == null ? Collections.<Map<String, Object>>emptyList() : orders.values()) {
                    if (u.Id.equals(o.get("UId")) && (r.p("CId").equals(o.get("Id")) || r.p("CId").equals(o.get("CId"))) && "还款中".equals(refresh(o).get("BState"))) {
                        end(o, "还款终止", "VerifySucc");
                        return msg(Req.ok("终止成功"));
                    }
                }
            }
            return msg(Req.fail("没有可终止的还款订单"));
        });
        // RepaymentInfoAty2's "完成订单": the caller (UId) ends running plan BO_ID as done.
        s.op("10041", r -> {
            Map<String, Object> o = mine(r, r.p("BO_ID"));
            synchronized (this) {
                if (o == null || !"还款中".equals(o.get("BState"))) {
                    return Req.fail("该订单无法完成");
                }
                end(o, "还款完成", "PaymentComplete");
            }
            return Req.ok("订单已完成");
        });
        // Orders of the caller, newest first, PageIndex from 0; PayType filters when given.
        s.api("PayOrderQueryWhere", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : list(r.user())) {
                if (r.p("PayType").isEmpty() || r.p("PayType").equals(o.get("PayType"))) {
                    out.add(0, o);
                }
            }
            return r.user() == null ? Req.fail("请重新登录") : Req.ok(Collections.singletonMap("$values", page(out, (int) r.d("PageIndex"), r.p("PageSize"))));
        });
        s.api("BorrowOrderQueryDetail", r -> {
            Map<String, Object> o = mine(r, r.p("BOId"));
            return o == null ? Req.fail("订单不存在") : Req.ok(o);
        });
        s.api("GetBorrowOrderInfo", r -> {
            Map<String, Object> o = mine(r, r.p("Id"));
            return msg(o == null ? Req.fail("订单不存在") : Req.ok(o));
        });
        // The card's last paid plan.
        s.api("QueryLastBorrowOrder", r -> {
            Map<String, Object> last = null;
            for (Map<String, Object> o : list(r.user())) {
                last = r.p("CId").equals(o.get("CId")) && o.get("PayTime") != null ? o : last;
            }
            return last == null ? Req.fail("该卡暂无还款账单") : Req.ok(last);
        });
        for (String p : new String[]{"", "Ys", "Ykt"}) {
            s.api(p + "GetPayForOneDataByBId", r -> steps(r, "Pay", mine(r, r.p("BId")), (int) r.d("PageIndex"), r.p("PageSize")));
            s.api(p + "GetWithHoldDataByBId", r -> steps(r, "Hold", mine(r, r.p("BId")), (int) r.d("PageIndex"), r.p("PageSize")));
        }
        // RepaymentInfoAty2's days of plan BO_ID (repaid WMoney, spent BorrowTotal, state ok/termina/awaitPay), ten a page from 1.
        s.op("10038", r -> {
            Map<String, Object> o = orders.get(r.p("BO_ID")); // the screen names no caller
            Map<String, Object> out = steps(r, "Pay", o == null ? null : refresh(o), (int) r.d("page") - 1, "10");
            for (Map<String, Object> m : out.get("Data") instanceof Map ? (List<Map<String, Object>>) ((Map<?, ?>) out.get("Data")).get("$values") : new ArrayList<Map<String, Object>>()) {
                m.put("WMoney", m.get("ForPayMoney"));
                m.put("WithHoldState", m.get("PfoState").equals("代付成功") ? "ok" : m.get("PfoState").equals("已终止") ? "termina" : "awaitPay");
                m.put("CreateTime", LocalDateTime.parse((String) m.get("CreateTime"), T).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:ss:mm"))); // as the screen's adapter reads it
            }
            return out;
        });
        // RepaymentPopWindom's 开始还款 (its SMS code checked by 10002): repayment orderID (a 10038 row) of running plan BO_ID
        // runs now, given the card's CVN and expiry.
        s.op("10040", r -> {
            Map<String, Object> o = orders.get(r.p("BO_ID")), c = o == null ? null : card(o), step = null;
            int n = 0;
            for (Map<String, Object> m : o == null ? Collections.<Map<String, Object>>emptyList() : steps.get(o.get("Id"))) {
                step = m.get("Kind").equals("Pay") && r.p("orderID").equals(o.get("Id") + "-" + n++) ? m : step;
            }
            synchronized (this) {
                if (step == null || !"还款中".equals(refresh(o).get("BState")) || ran(o, step)) {
                    return Req.fail("该笔还款无法执行");
                } else if (!r.p("cvn2").equals(c.get("Cvn2")) || !r.p("expDate").equals(c.get("ValidPeriod"))) {
                    return Req.fail("信用卡有效期或CVN有误");
                }
                step.put("Run", LocalDateTime.now().withNano(0).format(T));
                refresh(o);
            }
            return Req.ok("还款成功");
        });
    }

    /** Works out a plan from BorrowTotal, HkDay and the caller's rate for tradeType, and keeps it as a new order. */
    private Map<String, Object> plan(Req r, String tradeType, String channel) {
        Store.User u = r.user();
        Map<String, Object> c = u == null ? null : st.card(u.Id, r.p("CId"));
        double amount = r.d("BorrowTotal");
        int days = (int) r.d("HkDay"), need = (int) Math.ceil(amount / DAY_MAX);
        if (c == null) {
            return Req.fail("请选择信用卡");
        } else if (!"VerifySucc".equals(c.get("CardState")) && !"PaymentComplete".equals(c.get("CardState"))) {
            return Req.fail("该卡状态下无法操作");
        } else if (amount <= 0 || days <= 0 || !TYPES.contains(tradeType)) {
            return Req.fail("还款信息有误");
        } else if (days < need) {
            return Req.fail("还款日期太近，" + Math.round(amount) + "元至少需要" + need + "天");
        }
        double rate = u.RateSet ? u.GeneralRate : RATES.getOrDefault(u.GradeType, RATES.get("One"))[TYPES.indexOf(tradeType) % 4], fee = round(amount * rate / 100);
        double day = round(amount / days);
        Map<String, Object> o = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            o.put("Id", "R" + nextId++);
            LocalDateTime now = LocalDateTime.now().withNano(0);
            o.put("OrderId", "HK" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.get("Id"));
            o.put("UId", u.Id);
            o.put("UserName", u.UserName);
            o.put("RealName", c.get("RealName"));
            o.put("CId", c.get("Id"));
            o.put("BCId", c.get("Id"));
            o.put("BankName", c.get("BankName"));
            o.put("BankCard", c.get("BankCard"));
            o.put("BankCardNo", c.get("BankCard"));
            o.put("BankCode", c.get("BankCode"));
            o.put("TradeType", tradeType);
            o.put("BorrowType", tradeType);
            o.put("ChannelType", channel);
            o.put("AreaCode", r.p("AreaCode"));
            o.put("PayType", "Bank");
            o.put("BorrowTotal", amount);
            o.put("HkDay", days);
            o.put("HKDay", days);
            o.put("DayTotal", day);
            o.put("Rate", rate);
            o.put("Charge", fee);
            o.put("CMoney", fee);
            o.put("Total", fee);
            o.put("DfTotal", amount);
            o.put("NeedSms", "0");
            state(o, "Orders", "待支付");
            o.put("CreateTime", now.format(T));
            for (int i = 1; i <= days; i++) {
                double pay = i < days ? day : round(amount - day * (days - 1)), half = round(pay / 2);
                list.add(step("Pay", i, 10, pay, i == days ? "Last" : ""));
                list.add(step("Hold", i, 13, half, ""));
                list.add(step("Hold", i, 16, round(pay - half), ""));
            }
            orders.put((String) o.get("Id"), o);
            steps.put((String) o.get("Id"), list);
        }
        return Req.ok(o);
    }

    /** A step on the day-th day after the fee is paid, at hour o'clock. */
    private static Map<String, Object> step(String kind, int day, int hour, double money, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Kind", kind);
        m.put("Day", day);
        m.put("Hour", hour);
        m.put("Money", money);
        m.put("Remark", remark);
        return m;
    }

    /** Asks for the fee of an unpaid order: an SMS code goes to the caller's number. */
    private Object pay(Req r, String id) {
        Map<String, Object> o = mine(r, id);
        if (o == null || !"Orders".equals(o.get("TradeStatus"))) {
            return Req.fail("订单状态有误");
        }
        st.sendCode(r.user().UserName);
        return Req.okValues("Id", o.get("Id"), "OrderId", o.get("OrderId"), "OrderNo", o.get("OrderId"), "NeedSms", "0", "TradeType", o.get("TradeType"));
    }

    /** The SMS code pays the fee: the plan runs from tomorrow and the card is in repayment. */
    private Object confirm(Req r) {
        Map<String, Object> o = mine(r, r.p("Id"));
        if (o == null || !"Orders".equals(o.get("TradeStatus"))) {
            return Req.fail("订单状态有误");
        } else if (!st.checkCode(r.user().UserName, r.p("SmsCode"))) {
            return Req.fail("验证码错误");
        }
        synchronized (this) {
            state(o, "PaySucc", "还款中");
            o.put("PayTime", LocalDateTime.now().withNano(0).format(T));
            card(o).put("CardState", "Payment");
        }
        st.wallet.add((String) o.get("UId"), "Order", "TradeType", o.get("TradeType"), "Total", o.get("Total"), "Charge", o.get("Charge"),
                "BorrowTotal", o.get("BorrowTotal"), "BankCard", o.get("BankCard"));
        return Req.okValues("Id", o.get("Id"), "Deal", "Succ", "DealMsg", "支付成功");
    }

    private static void state(Map<String, Object> o, String trade, String b) {
        o.put("TradeStatus", trade);
        o.put("TradeState", trade);
        o.put("BState", b);
    }

    /** Ends a running plan now: steps not yet run never will. */
    private void end(Map<String, Object> o, String bState, String cardState) {
        o.put("BState", bState);
        o.put("StopTime", LocalDateTime.now().format(T));
        card(o).put("CardState", cardState);
    }

    private Map<String, Object> card(Map<String, Object> o) {
        Map<String, Object> c = st.card((String) o.get("UId"), (String) o.get("CId"));
        return c == null ? new LinkedHashMap<>() : c;
    }

    /** Steps past their time have run while the plan runs; amounts repaid so far, and the end of the plan. */
    private synchronized Map<String, Object> refresh(Map<String, Object> o) {
        double done = 0;
        boolean all = true;
        for (Map<String, Object> m : steps.get(o.get("Id"))) {
            boolean ran = ran(o, m);
            done += ran && m.get("Kind").equals("Pay") ? (double) m.get("Money") : 0;
            all &= ran;
        }
        o.put("AlreadyMoney", round(done));
        o.put("Executed", round(done));
        o.put("NonRepayment", round((double) o.get("BorrowTotal") - done));
        if (all && "还款中".equals(o.get("BState"))) {
            o.put("BState", "还款完成");
            card(o).put("CardState", "PaymentComplete");
        }
        return o;
    }

    /** When a step runs: its day after the plan's payment (or creation, while unpaid), or when it was run by hand (10040). */
    private static String at(Map<String, Object> o, Map<String, Object> m) {
        String base = (String) o.getOrDefault("PayTime", o.get("CreateTime"));
        return m.containsKey("Run") ? (String) m.get("Run") : LocalDateTime.parse(base, T).toLocalDate().plusDays((int) m.get("Day")).atTime((int) m.get("Hour"), 0).format(T);
    }

    /** A step has run once its time is past, if the plan was paid and not stopped before. */
    private static boolean ran(Map<String, Object> o, Map<String, Object> m) {
        String end = (String) o.getOrDefault("StopTime", LocalDateTime.now().format(T));
        return o.containsKey("PayTime") && at(o, m).compareTo(end) <= 0;
    }

    /** The caller's order Id, brought up to date; null if it isn't theirs. */
    private Map<String, Object> mine(Req r, String id) {
        Map<String, Object> o = orders.get(id);
        Store.User u = r.user();
        return o == null || u == null || !u.Id.equals(o.get("UId")) ? null : refresh(o);
    }

    private List<Map<String, Object>> list(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : new ArrayList<>(orders.values())) {
            if (u != null && u.Id.equals(o.get("UId"))) {
                out.add(refresh(o));
            }
        }
        return out;
    }

    /** One page of a plan's repayments (DebitModel rows) or spendings (RepaymentDebitInfo rows), in time order. */
    private Map<String, Object> steps(Req r, String kind, Map<String, Object> o, int index, String size) {
        if (o == null) {
            return msg(Req.fail("订单不存在"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        String bid = (String) o.get("Id");
        for (Map<String, Object> m : steps.get(bid)) {
            if (m.get("Kind").equals(kind)) {
                boolean ran = ran(o, m), stopped = o.containsKey("StopTime");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", bid + "-" + rows.size());
                row.put("BId", bid);
                row.put("OrderId", o.get("OrderId"));
                row.put("UId", o.get("UId"));
                row.put("UserName", o.get("UserName"));
                row.put("RealName", o.get("RealName"));
                row.put("BankName", o.get("BankName"));
                row.put("BankCardNo", o.get("BankCard"));
                row.put("BorrowTotal", m.get("Money"));
                row.put(kind.equals("Pay") ? "ForPayMoney" : "WMoney", m.get("Money"));
                row.put(kind.equals("Pay") ? "PfoState" : "WithHoldState", ran ? (kind.equals("Pay") ? "代付成功" : "代扣成功") : stopped ? "已终止" : "待执行");
                row.put("ChargeTotal", 0);
                row.put("Remark", m.get("Remark"));
                row.put("CreateTime", at(o, m));
                rows.add(row);
            }
        }
        if ("DESC".equals(r.p("Order"))) {
            Collections.reverse(rows);
        }
        return msg(Req.ok(Collections.singletonMap("$values", page(rows, index, size))));
    }

    /** Page index of size rows; all rows when size is not given. */
    private static <X> List<X> page(List<X> all, int index, String size) {
        return Req.page(all, index, size.isEmpty() ? Math.max(1, all.size()) : Integer.parseInt(size));
    }

    /** Some screens read the message as "Message". */
    private static Map<String, Object> msg(Map<String, Object> m) {
        m.put("Message", m.get("Msg"));
        return m;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
