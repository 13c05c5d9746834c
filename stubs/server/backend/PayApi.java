// Backend stand-in: quick pay (channels, orders with their fee, SMS codes, card binding for payment, confirm, receipts, web channel links).
package backend;

import backend.BackendServer.Req;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayApi {
    /** Web channels: ChannelId, ChannelName, ChargeRate (%), SingleAmountLimit (yuan). */
    static final String[][] CHANNELS = {{"YjfKj", "易极付快捷", "0.6", "20000"}, {"YjfYl", "易极付银联", "0.55", "5000"}};
    /** Banks whose credit cards the Hf channel takes. */
    static final List<String> HF_BANKS = List.of("CMB", "CCB");
    /** Quick-pay orders by Id: UId, CId, BankCard, TradeType, Money, Charge, State (Orders/PaySucc), NeedSms, ESign, CreateTime. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Store st;
    private int nextId = 1;

    PayApi(BackendServer s) {
        st = s.store;
        st.pay = this;
        // The rates of the collection channels are the caller's own trade rate.
        BackendServer.Handler grade = s.api.get("QueryShareConfigByGrade");
        s.api("QueryShareConfigByGrade", r -> {
            Map<String, Object> out = cast(grade.handle(r));
            Store.User u = r.user();
            if (u != null && out.get("Data") instanceof Map) {
                cast(out.get("Data")).put("CRate", u.CashRate);
                cast(out.get("Data")).put("HfCRate", u.CashRate);
            }
            return out;
        });
        s.api("BankConfigQueryBankConfig", r -> Req.ok(Collections.singletonMap("$values",
                HF_BANKS.contains(r.p("bankCode")) ? List.of("Ght", "Hf") : List.of("Ght"))));
        // An order: the pay password is checked, the fee is the trade rate plus 2 yuan; a card's first payment binds it.
        s.api("Payment", r -> pay(order(r, r.p("PayPass"), r.p("TradeType"), r.d("Money"), "", false)));
        s.api("CashOutHfCashOut", r -> pay(order(r, r.p("PayPass"), r.p("TradeType"), r.d("Money"), "", true)));
        s.api("ConfirmPayBindOrder", r -> {
            Map<String, Object> o = mine(r);
            if (o == null) {
                return Req.fail("订单不存在");
            } else if (!st.checkCode(r.user().UserName, r.p("SmsCode"))) {
                return Req.fail("验证码错误");
            }
            synchronized (this) {
                st.card(r.user().Id, (String) o.get("CId")).put("PayBound", true);
                orders.remove(o.get("Id"));
            }
            return Req.okValues("Id", o.get("Id"), "NeedSms", "0", "DealMsg", "绑卡成功");
        });
        BackendServer.Handler other = s.api.get("ConfirmPayOrder");
        s.api("ConfirmPayOrder", r -> {
            if (!orders.containsKey(r.p("Id"))) {
                return other.handle(r);
            }
            String err = confirm(r, r.p("SmsCode"));
            return err == null ? Req.okValues("DealMsg", "支付成功") : Req.fail(err);
        });
        s.api("CashOutHfConfirmPayOrder", r -> {
            Map<String, Object> o = mine(r);
            if (o == null || !st.checkCode(r.user().UserName, r.p("SmsCode"))) {
                return Req.fail(o == null ? "订单不存在" : "验证码错误");
            }
            return Req.okValues("PayUrl", link("HfPay", o));
        });
        // The web channels open for this card; Data is the list as a JSON string.
        s.api("YjfQueryChannelList", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            Store.User u = r.user();
            d.put("Success", u != null && st.card(u.Id, r.p("CId")) != null);
            d.put("Message", u == null ? "请重新登录" : (Boolean) d.get("Success") ? "" : "银行卡不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CHANNELS) {
                list.add(new LinkedHashMap<>(Map.of("ChannelId", c[0], "ChannelName", c[1], "ChargeRate", Double.parseDouble(c[2]), "SingleAmountLimit", c[3])));
            }
            d.put("Data", list);
            return Req.ok(BackendServer.GSON.toJson(d));
        });
        // An order at the chosen web channel, with the channel's rate; Data is the channel page's link.
        s.api("YjfMergeWithdraw", r -> {
            String[] ch = null;
            for (String[] c : CHANNELS) {
                ch = c[0].equals(r.p("ChannelId")) ? c : ch;
            }
            Store.User u = r.user();
            double money = r.d("Amount");
            if (u == null || st.card(u.Id, r.p("CId")) == null) {
                return Req.fail("银行卡不存在");
            } else if (ch == null || money <= 0 || money > Double.parseDouble(ch[3])) {
                return Req.fail(ch == null ? "通道不存在" : "金额有误");
            }
            Map<String, Object> o = add(u, r.p("CId"), "CashOut", money, Double.parseDouble(ch[2]), "");
            o.put("Channel", ch[0]);
            return Req.ok(link("YjfPay", o));
        });
        // The signed collection: order with the signature image, code sent; then paid with the code, expiry and CVN.
        s.op("noCardSendCode", r -> {
            if (!new File(ProfileApi.DIR, r.p("eSign")).isFile()) {
                return old("1001", "签名不存在，请重新签名", "");
            }
            Object o = order(r, r.p("payPwd"), "CashOut", r.d("tradeAmt"), "upload/" + r.p("eSign"), false);
            return o instanceof String ? old("1001", (String) o, "") : old("1000", "验证码已发送", (String) cast(o).get("Id"));
        });
        s.op("noCardPay", r -> {
            Map<String, Object> o = orders.get(r.p("orderNo")), c = o == null ? null : st.card((String) o.get("UId"), (String) o.get("CId"));
            if (c == null || !o.get("UId").equals(r.p("UId"))) {
                return old("1001", "订单不存在", "");
            } else if (!r.p("cvn2").equals(c.get("Cvn2")) || !r.p("expDate").equals(c.get("ValidPeriod"))) {
                return old("1001", "信用卡有效期或CVN有误", o.get("Id").toString());
            }
            String err = confirm(r, r.p("verifyCode"));
            return old(err == null ? "1000" : "1001", err == null ? "支付成功" : err, o.get("Id").toString());
        });
        // The pages of the web links (link()): the order they name.
        for (String page : new String[]{"YjfPay", "HfPay"}) {
            s.api("web/" + page + ".html", r -> BackendServer.orderPage(page.equals("HfPay") ? "快捷收款" : "通道收款", orders.get(r.p("Id")), "Id", "Money"));
        }
        // A paid order's receipt.
        s.op("10025", r -> {
            Map<String, Object> o = orders.get(r.p("orderNo")), m = new LinkedHashMap<>();
            boolean paid = o != null && "PaySucc".equals(o.get("State"));
            m.put("Code", paid ? 1000 : 1001);
            m.put("Data", paid ? "成功" : "订单不存在");
            m.put("DATA", paid ? List.of(Map.of("Uid", o.get("UId"), "OrderNo", o.get("Id"), "Carnum", o.get("BankCard"),
                    "CreateTime", o.get("CreateTime"), "TradeAmt", o.get("Money").toString(), "Esign", o.get("ESign"))) : List.of());
            return m;
        });
    }

    /** A new order of the caller (its code sent), or what is wrong. */
    private Object order(Req r, String payPass, String type, double money, String sign, boolean hf) {
        Store.User u = r.user();
        String cid = r.p("CId", "bankId");
        if (u == null) {
            return "请重新登录";
        } else if (u.PayPass.isEmpty()) {
            return "请先设置支付密码";
        } else if (!u.payPassOk(payPass)) {
            return "支付密码错误";
        } else if (st.card(u.Id, cid) == null) {
            return "银行卡不存在";
        } else if (money <= 0) {
            return "金额有误";
        }
        boolean bound = Boolean.TRUE.equals(st.card(u.Id, cid).get("PayBound")) || !sign.isEmpty();
        Map<String, Object> o = add(u, cid, type, money, u.CashRate, sign);
        o.put("NeedSms", hf ? "1" : bound ? "0" : "10");
        st.sendCode(u.UserName);
        return o;
    }

    private static Map<String, Object> pay(Object o) {
        if (o instanceof String) {
            return Req.fail((String) o);
        }
        Object id = cast(o).get("Id");
        return Req.okValues("Id", id, "OrderId", id, "NeedSms", cast(o).get("NeedSms"), "Des", "{\"orderNo\":\"" + id + "\",\"cxOrderNo\":\"" + id + "\"}");
    }

    private synchronized Map<String, Object> add(Store.User u, String cid, String type, double money, double rate, String sign) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Id", "SK" + nextId++);
        o.put("UId", u.Id);
        o.put("CId", cid);
        o.put("BankCard", st.card(u.Id, cid).get("BankCard"));
        o.put("TradeType", type);
        o.put("Money", money);
        o.put("Charge", Math.round((money * rate / 100 + 2) * 100) / 100.0);
        o.put("State", "Orders");
        o.put("ESign", sign);
        o.put("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        orders.put((String) o.get("Id"), o);
        return o;
    }

    /** Pays the caller's open order with the code sent for it (the money less the fee goes to the wallet); null, or what is wrong. */
    private String confirm(Req r, String code) {
        Map<String, Object> o = mine(r);
        if (o == null) {
            return "订单不存在";
        } else if (!st.checkCode(r.user().UserName, code)) {
            return "验证码错误";
        }
        synchronized (this) {
            o.put("State", "PaySucc");
        }
        double money = (Double) o.get("Money"), charge = (Double) o.get("Charge");
        st.wallet.add(r.user().Id, "Order", "TradeType", o.get("TradeType"), "Total", money, "Charge", charge,
                "BorrowTotal", money, "Money", money - charge, "BankCard", o.get("BankCard"));
        return null;
    }

    /** The caller's unpaid order by Id (or orderNo). */
    private Map<String, Object> mine(Req r) {
        Map<String, Object> o = orders.get(r.p("Id", "orderNo"));
        Store.User u = r.user();
        return o != null && u != null && u.Id.equals(o.get("UId")) && "Orders".equals(o.get("State")) ? o : null;
    }

    private static String link(String page, Map<String, Object> o) throws Exception {
        return "http://127.0.0.1:" + BackendServer.port() + "/web/" + page + ".html?Id=" + o.get("Id") + "&Money=" + o.get("Money");
    }

    /** The old {"CODE":..,"MESSAGE":..,"OrderNo":..} answer. */
    private static Map<String, Object> old(String code, String msg, String orderNo) {
        return new LinkedHashMap<>(Map.of("CODE", code, "MESSAGE", msg, "OrderNo", orderNo));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
