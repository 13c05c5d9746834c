// Backend stand-in: merchant collections (a receiving code for an amount, a payer's code scanned), their records and refunds; the invitation page.
package backend;

import backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantApi {
    /** Collections by OrderId: UId, Total, PayCause (the goods), PayType (Ali/Wx), TradeState (Orders/PaySucc/RefundSucc), CreateTime, RefundFee. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int nextId = 1;

    MerchantApi(BackendServer s) {
        s.store.merchant = this;
        // PayType 3 Alipay, 4 WeChat. Without AuthCode: a code for the payer to scan (the order waits); with the payer's code the amount is collected.
        s.api("FmPaymentQRCode", r -> {
            Store.User u = r.user();
            String type = r.p("PayType").equals("3") ? "Ali" : r.p("PayType").equals("4") ? "Wx" : "", code = r.p("AuthCode");
            double amount = num(r.p("Amount"));
            if (u == null) {
                return Req.fail("请重新登录");
            } else if (type.isEmpty()) {
                return Req.fail("支付方式有误");
            } else if (!(amount > 0)) {
                return Req.fail("请输入正确的金额");
            } else if (!code.isEmpty() && !code.matches(type.equals("Ali") ? "(2[5-9]|30)\\d{14,22}" : "1[0-5]\\d{16}")) {
                return Req.fail("付款码无效");
            }
            Map<String, Object> o = add(u, type, amount, r.p("Subject"), !code.isEmpty());
            String url = "http://127.0.0.1:" + BackendServer.port() + "/web/FmPay.html?OrderNo=" + o.get("OrderId");
            return Req.ok(BackendServer.GSON.toJson(Map.of("OrderNo", o.get("OrderId"), "code_url", url)));
        });
        // Payment_RecordAty: the merchant's collections of one PayType, newest first, PageIndex from 1; other lists go on.
        BackendServer.Handler other = s.api.get("PayOrderQueryWhere");
        s.api("PayOrderQueryWhere", r -> {
            String type = r.p("PayType");
            if (!type.equals("Ali") && !type.equals("Wx")) {
                return other.handle(r);
            }
            Store.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> o : orders.values()) {
                    if (u != null && u.Id.equals(o.get("UId")) && type.equals(o.get("PayType"))) {
                        rows.add(0, o);
                    }
                }
            }
            return u == null ? Req.fail("请重新登录") : Req.ok(Collections.singletonMap("$values", r.page(rows, 1)));
        });
        // A collected order is refunded once: all of it (RefundType 0) or a part (1).
        s.api("FmPaymentRefund", r -> {
            Store.User u = r.user();
            double fee = num(r.p("RefundFee"));
            synchronized (this) {
                Map<String, Object> o = orders.get(r.p("OrderNo"));
                if (u == null || o == null || !u.Id.equals(o.get("UId"))) {
                    return Req.fail("订单不存在");
                } else if ("RefundSucc".equals(o.get("TradeState"))) {
                    return Req.fail("该订单已退款");
                } else if (!"PaySucc".equals(o.get("TradeState"))) {
                    return Req.fail("该订单未收款，不能退款");
                } else if (!(fee > 0) || fee > (Double) o.get("Total") || r.p("RefundType").equals("0") && fee != (Double) o.get("Total")) {
                    return Req.fail("退款金额有误");
                }
                o.put("TradeState", "RefundSucc");
                o.put("RefundFee", fee);
                o.put("RefundCause", r.p("Reason"));
                o.put("RefundTime", now());
            }
            return Req.ok("退款成功");
        });
        // The page of a collection's link (FmPaymentQRCode) and the merchant sign-up page of MyUrls.MERADD_WEB (top: the inviter's phone).
        s.api("web/FmPay.html", r -> BackendServer.orderPage("扫码付款", orders.get(r.p("OrderNo")), "OrderId", "Total"));
        s.api("web/MerAdd.html", r -> {
            Store.User p = s.store.users.get(r.p("top"));
            return BackendServer.html("商户入驻", p == null ? "推荐人不存在" : "推荐人：" + p.NickName);
        });
        // The link of the invitation QR code (InviteCode is the inviter's phone or code): the sign-up form under the inviter.
        s.api("ScanInviteCode", r -> {
            Store.User p = null;
            for (Store.User x : s.store.users.values()) {
                p = x.UserName.equals(r.p("InviteCode")) || x.InviteCode.equals(r.p("InviteCode")) ? x : p;
            }
            return p == null ? Req.fail("邀请码不存在") : "<html><body><p>" + p.NickName + " 邀请您注册</p><form method='post' action='RegisterUrl'>"
                    + "<input type='hidden' name='InviteCode' value='" + p.InviteCode + "'><input name='UserName'><input name='VerifyCode'>"
                    + "<input type='password' name='Password'><input type='password' name='ConfirmPassword'><button>注册</button></form></body></html>";
        });
    }

    /** A new collection of merchant u: paid at once when the payer's code was scanned, else waiting for the payer. */
    public synchronized Map<String, Object> add(Store.User u, String payType, double total, String goods, boolean paid) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = "FM" + nextId++;
        o.put("Id", id);
        o.put("OrderId", id);
        o.put("UId", u.Id);
        o.put("Total", Math.round(total * 100) / 100.0);
        o.put("PayCause", goods);
        o.put("PayType", payType);
        o.put("TradeType", "FmPay");
        o.put("TradeState", paid ? "PaySucc" : "Orders");
        o.put("CreateTime", now());
        orders.put(id, o);
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
