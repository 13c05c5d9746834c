// Backend stand-in: bank cards (list, add, delete, BIN lookup), provinces, cities, branches, card and loan applications.
package backend;

import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CardApi {
    /** Card BIN (first six digits) → bank, bank code, card type. */
    static final String[][] BINS = {
            {"622202", "中国工商银行", "ICBC", "Debit"}, {"621226", "中国工商银行", "ICBC", "Debit"},
            {"622848", "中国农业银行", "ABC", "Debit"}, {"622700", "中国建设银行", "CCB", "Debit"},
            {"622260", "交通银行", "BOCOM", "Debit"}, {"622188", "中国邮政储蓄银行", "PSBC", "Debit"},
            {"622588", "招商银行", "CMB", "Debit"}, {"622575", "招商银行", "CMB", "Credit"},
            {"356885", "招商银行", "CMB", "Credit"}};
    /** Province id, province, city id, city, districts with a branch. */
    static final String[][] AREAS = {
            {"11", "北京市", "1101", "北京市", "海淀,朝阳,西城"}, {"31", "上海市", "3101", "上海市", "浦东,徐汇,静安"},
            {"44", "广东省", "4401", "广州市", "天河,越秀"}, {"44", "广东省", "4403", "深圳市", "福田,南山"},
            {"33", "浙江省", "3301", "杭州市", "西湖,上城"}, {"32", "江苏省", "3201", "南京市", "鼓楼,玄武"}};
    private int nextId = 1;

    CardApi(BackendServer s) {
        s.api("QueryCardBin", r -> {
            String[] bin = bin(r.p("BankCard"));
            if (bin == null) {
                Map<String, Object> f = Req.fail("未查询到开户银行");
                f.put("Data", null); // Before6BankInfo reads Data as an object
                return f;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BankName", bin[1]);
            m.put("CardType", bin[3]);
            return Req.ok(m);
        });
        s.api("Bind_CreditCard", r -> {
            Store.User u = r.user();
            String no = r.p("BankCard");
            String[] bin = bin(no);
            if (u == null) {
                return Req.fail("请先登录");
            } else if (!no.matches("\\d{16,19}")) {
                return Req.fail("银行卡号有误，请输入16到19位卡号");
            } else if (bin == null) {
                return Req.fail("未查询到开户银行");
            }
            synchronized (s.store) {
                List<Map<String, Object>> list = s.store.cards.computeIfAbsent(u.Id, k -> new ArrayList<>());
                for (Map<String, Object> c : list) {
                    if (no.equals(c.get("BankCard"))) {
                        return Req.fail("该银行卡已添加");
                    }
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("Id", String.valueOf(nextId++));
                c.put("BankName", bin[1]);
                c.put("BankCode", bin[2]);
                c.put("CardType", bin[3]);
                c.put("BankCard", no);
                c.put("RealName", r.p("RealName"));
                c.put("CardId", r.p("CardId"));
                c.put("Phone", r.p("Phone"));
                c.put("Cvn2", r.p("Cvn2"));
                c.put("ValidPeriod", r.p("ValidPeriod"));
                c.put("Remark", r.p("Remark"));
                c.put("Logo", "");
                c.put("CardState", "VerifySucc");
                c.put("BillDate", r.p("BillDate").isEmpty() ? "1" : r.p("BillDate"));
                c.put("DueDate", r.p("DueDate").isEmpty() ? "20" : r.p("DueDate"));
                list.add(c);
            }
            return Req.ok("添加成功");
        });
        s.api("GetBankCardList", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("$values", s.store.cards.getOrDefault(u.Id, new ArrayList<>()));
            return Req.ok(d);
        });
        s.api("DeleteBankCard", r -> {
            Store.User u = r.user();
            synchronized (s.store) {
                List<Map<String, Object>> list = u == null ? new ArrayList<>() : s.store.cards.getOrDefault(u.Id, new ArrayList<>());
                for (Map<String, Object> c : list) {
                    if (c.get("Id").equals(r.p("CId"))) {
                        if ("Payment".equals(c.get("CardState")) || "Paying".equals(c.get("CardState"))) {
                            return Req.fail("该卡状态下无法删除");
                        }
                        list.remove(c);
                        return Req.ok("删除成功");
                    }
                }
            }
            return Req.fail("银行卡不存在");
        });
        s.op("10004", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String last = "";
            for (String[] a : AREAS) {
                if (!a[0].equals(last)) {
                    rows.add(row("p_id", a[0], "p_name", a[1]));
                }
                last = a[0];
            }
            return old(rows);
        });
        s.op("10005", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] a : AREAS) {
                if (a[0].equals(r.p("PCode"))) {
                    rows.add(row("c_id", a[2], "c_name", a[3]));
                }
            }
            return old(rows);
        });
        // FuzzyQueryActivity's branch search posts no OperationType: the bank's branches whose name holds the keyword.
        s.op("", r -> {
            if (!r.params.containsKey("mainbank")) {
                return Req.fail("未知接口 " + r.params);
            }
            String bank = r.p("mainbank"), code = null;
            for (String[] b : BINS) {
                code = b[1].equals(bank) ? b[2] : code;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] a : code == null ? new String[0][] : AREAS) {
                String city = a[3].replace("市", "");
                rows.add(row("id", a[2] + code, "bankname", bank + city + "分行"));
                for (String d : a[4].split(",")) {
                    rows.add(row("id", a[2] + code + rows.size(), "bankname", bank + city + d + "支行"));
                }
            }
            rows.removeIf(m -> !m.get("bankname").toString().contains(r.p("bankname")));
            return old(rows);
        });
        s.api("CardLoanApplyApplyCardLoan", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> a = row("Phone", r.p("Phone"), "Name", r.p("Name"));
            a.put("CardId", r.p("CardId"));
            a.put("Type", r.p("Type"));
            synchronized (s.store) {
                a.put("Id", String.valueOf(nextId++));
                s.store.applies.computeIfAbsent(u.Id, k -> new ArrayList<>()).add(a);
            }
            return Req.ok("http://127.0.0.1:" + BackendServer.port() + "/web/"
                    + ("1".equals(r.p("Type")) ? "ApplyCard" : "CardLoan") + ".html?Id=" + a.get("Id"));
        });
        s.api("web/ApplyCard.html", r -> apply(s, r, "信用卡申请"));
        s.api("web/CardLoan.html", r -> apply(s, r, "卡贷申请"));
    }

    /** The page of an application's link (CardLoanApplyApplyCardLoan). */
    private static String apply(BackendServer s, Req r, String title) {
        for (List<Map<String, Object>> l : s.store.applies.values()) {
            for (Map<String, Object> a : l) {
                if (a.get("Id").equals(r.p("Id"))) {
                    return BackendServer.html(title, "申请编号：" + a.get("Id"), "申请人：" + a.get("Name"));
                }
            }
        }
        return BackendServer.html(title, "申请不存在");
    }

    static String[] bin(String cardNo) {
        for (String[] b : BINS) {
            if (cardNo.startsWith(b[0])) {
                return b;
            }
        }
        return null;
    }

    static Map<String, Object> row(String k1, String v1, String k2, String v2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    /** The old {"CODE":"00","count":n,"date":[...]} answer FuzzyQueryActivity reads. */
    static Map<String, Object> old(List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CODE", rows.isEmpty() ? "01" : "00");
        m.put("MESSAGE", rows.isEmpty() ? "无数据" : "成功");
        m.put("count", rows.size());
        m.put("date", rows);
        return m;
    }
}
