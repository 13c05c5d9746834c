// Backend stand-in state: accounts, their tokens and the SMS codes "sent" (kept in memory).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, java.util.List<Map<String, Object>>> cards = new LinkedHashMap<>(), applies = new LinkedHashMap<>(); // user Id → cards, card/loan applications (CardApi)
    public InfoApi info; // notices, community, feedback, contents (InfoApi)
    public WalletApi wallet; // money movements, balance (WalletApi)
    public RepayApi repay; // repayment plans and their orders (RepayApi)
    public PayApi pay; // quick-pay orders (PayApi)
    public MerchantApi merchant; // merchant collections and refunds (MerchantApi)
    private final Random random = new Random();
    private int nextId = 1;

    public static class User {
        public transient String PassWord, PayPass = "";
        public String Id, UserName, NickName = "", HandUrl = "", RealName = "", CardId = "";
        public String CreateTime = java.time.LocalDateTime.now().withNano(0).toString();
        public String UserState = "Register", GradeType = "One", GesturePwd = "", Remark = "";
        public String BCardUrl = "", FCardUrl = "", Token = "", InviteCode = "", ParentId = "", HeadUrl = "";
        public double GeneralRate = 0.6, CashRate = 2, CreditLimit, CreditScore;
        public transient boolean RateSet; // the agent has set GeneralRate and CashRate (TeamApi 10020)
        public int GPSInterval = 60;

        /**
         * PayPass is kept as the app's MD5(MD5(raw)) (upper-case hex). A pay password sent to be checked
         * matches whether it comes as that double hash (payPwd), as md5Password(raw) (PayPass) or raw.
         */
        public boolean payPassOk(String sent) {
            return !PayPass.isEmpty() && (PayPass.equalsIgnoreCase(sent) || PayPass.equals(md5(sent.toUpperCase()))
                    || PayPass.equals(md5(md5(sent))));
        }
    }

    /** Upper-case hex MD5, as the app's MyMdFivePassword.MD5. */
    public static String md5(String s) {
        try {
            return String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                    .digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.Id = String.valueOf(nextId++);
        u.UserName = phone;
        u.PassWord = password;
        u.NickName = phone;
        u.InviteCode = u.Id;
        users.put(phone, u);
        return u;
    }

    public User byId(String id) {
        for (User u : users.values()) {
            if (u.Id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** Card cid of user uid, or null. */
    public Map<String, Object> card(String uid, String cid) {
        for (Map<String, Object> c : cards.getOrDefault(uid, java.util.List.of())) {
            if (c.get("Id").equals(cid)) {
                return c;
            }
        }
        return null;
    }

    public synchronized String newToken(User u) {
        tokens.remove(u.Token);
        u.Token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.Token, u);
        return u.Token;
    }

    /** "Sends" a code: keeps it for the phone and tells it in the log. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** A code is right once: it is used up when it matches. */
    public synchronized boolean checkCode(String phone, String code) {
        return !code.isEmpty() && smsCodes.remove(phone, code);
    }
}
