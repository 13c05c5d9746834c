// Backend stand-in: profile and identity (user info, nickname, uploaded images, real-name details, OCR keys, settlement card).
package backend;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProfileApi {
    /** Uploaded images, served back under /upload/. */
    static final File DIR = tempDir();
    /** OCR key pairs of the app's package with how often each was used; the least used is handed out. */
    final List<Map<String, Object>> ocrKeys = new ArrayList<>();
    /** User Id → fields read from the ID card (and the bank-card photo), region and address of the real-name details, settlement card. */
    final Map<String, Map<String, String>> idCards = new LinkedHashMap<>(), regions = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> settle = new LinkedHashMap<>();
    private int nextId = 1;

    ProfileApi(BackendServer s) {
        Store st = s.store;
        for (int i = 1; i <= 2; i++) {
            ocrKeys.add(new LinkedHashMap<>(Map.of("Id", String.valueOf(i), "Package", "com.eldetia",
                    "APIKey", UUID.randomUUID().toString(), "SecretKey", UUID.randomUUID().toString(), "Count", 0)));
        }
        // UId: the caller's own or, on the review screen, a member's.
        s.api("GetUserInfo", r -> {
            Store.User u = r.p("UId").isEmpty() ? r.user() : st.byId(r.p("UId"));
            if (u == null) {
                return Req.fail("请重新登录");
            }
            JsonObject o = BackendServer.GSON.toJsonTree(u).getAsJsonObject();
            Store.User p = st.byId(u.ParentId);
            o.addProperty("PUserName", p == null ? "" : p.UserName);
            o.addProperty("Address", regions.getOrDefault(u.Id, Map.of()).get("Address"));
            o.addProperty("BankCard", settle.containsKey(u.Id) ? (String) settle.get(u.Id).get("BankCard") : "");
            o.addProperty("BankPhoto", idCards.getOrDefault(u.Id, Map.of()).get("BankPhoto"));
            for (String[] g : WalletApi.GRADES) {
                if (g[0].equals(u.GradeType)) {
                    o.addProperty("GradeName", g[1]);
                }
            }
            return Req.ok(o);
        });
        s.api("ModifyNickName", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (r.p("NickName").trim().isEmpty()) {
                return Req.fail("昵称不能为空");
            }
            u.NickName = r.p("NickName").trim();
            return Req.ok("修改成功");
        });
        // PathType 1 ID-card front, 2 back, 3 hand-held, 4 head image; Value an uploaded image's URL.
        s.api("EditUserImageUrl", r -> {
            Store.User u = r.user();
            String url = r.p("Value");
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (!new File(DIR, url.substring(url.lastIndexOf('/') + 1)).isFile()) {
                return Req.fail("图片不存在，请重新上传");
            }
            switch (r.p("PathType")) {
                case "1": u.FCardUrl = url; break;
                case "2": u.BCardUrl = url; break;
                case "3": u.HandUrl = url; break;
                case "4": u.HeadUrl = url; break;
                default: return Req.fail("图片类型错误");
            }
            return Req.ok("上传成功");
        });
        // An image sent as base64 (documents, signature): kept under a new name the answer gives.
        s.op("10010", r -> {
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(r.p("photo"));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) {
                return Req.fail("上传失败");
            }
            Map<String, Object> m = Req.ok("上传成功");
            m.put("ImageName", save(img));
            return m;
        });
        // Documents: ID-card, hand-held and bank-card photos by the names 10010 gave; then waits for review.
        s.op("10012", r -> {
            Store.User u = r.user();
            String[] names = {r.p("idPhoto"), r.p("handPhoto"), r.p("bankPhoto")};
            if (u == null) {
                return Req.fail("请重新登录");
            }
            for (String n : names) {
                if (n.isEmpty() || !new File(DIR, n).isFile()) {
                    return Req.fail("证件照不存在，请重新上传");
                }
            }
            u.FCardUrl = url(names[0]);
            u.HandUrl = url(names[1]);
            idCards.computeIfAbsent(u.Id, k -> new LinkedHashMap<>()).put("BankPhoto", url(names[2]));
            u.UserState = "UnAudited";
            return Req.ok("上传成功,等待审核!");
        });
        s.api("EditUserState", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (!"AuditedFail".equals(u.UserState)) {
                return Req.fail("当前状态无需重新审核");
            }
            if (u.FCardUrl.isEmpty() || u.BCardUrl.isEmpty() || u.HandUrl.isEmpty()) {
                return Req.fail("请把证件照上传完整！");
            }
            u.UserState = "UnAudited";
            return Req.ok("正在重新审核");
        });
        s.api("QueryMinOCRCount", r -> {
            Map<String, Object> min = null;
            for (Map<String, Object> k : ocrKeys) {
                if (k.get("Package").equals(r.p("Package")) && (min == null || (int) k.get("Count") < (int) min.get("Count"))) {
                    min = k;
                }
            }
            return min == null ? Req.fail("暂无可用的识别密钥") : Req.ok(min);
        });
        s.api("UpdateOCRCountById", r -> {
            for (Map<String, Object> k : ocrKeys) {
                if (k.get("Id").equals(r.p("Id"))) {
                    k.put("Count", (int) k.get("Count") + 1);
                    return Req.ok("更新成功");
                }
            }
            return Req.fail("密钥不存在");
        });
        s.api("EditIdCardInfo", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            Map<String, String> c = idCards.computeIfAbsent(u.Id, k -> new LinkedHashMap<>());
            for (String k : new String[]{"CardId", "Address", "Sex", "Birthday", "Nation"}) {
                c.put(k, r.p(k));
            }
            return Req.ok("保存成功");
        });
        // Real-name details: name, ID number, region, address and the settlement (debit) card, with the
        // card phone's SMS code and the pay password; the card joins the user's cards.
        s.api("RealNameAuth", r -> {
            Store.User u = r.user();
            String[] bin = CardApi.bin(r.p("BankCard"));
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (!r.p("CardId").matches("\\d{17}[\\dX]")) {
                return Req.fail("身份证号有误");
            }
            if (bin == null || !bin[1].equals(r.p("BankName"))) {
                return Req.fail("未查询到开户银行");
            }
            if (!bin[3].equals("Debit")) {
                return Req.fail("只能绑定储蓄卡，不能绑定信用卡");
            }
            if (u.PayPass.isEmpty()) {
                return Req.fail("请先设置支付密码");
            }
            if (!u.payPassOk(r.p("PayPass"))) {
                return Req.fail("支付密码错误");
            }
            if (!st.checkCode(r.p("Phone"), r.p("VerifyCode"))) {
                return Req.fail("验证码错误");
            }
            u.RealName = r.p("RealName");
            u.CardId = r.p("CardId");
            u.UserState = "UnAudited";
            regions.put(u.Id, new LinkedHashMap<>(Map.of("AreaName", areaName(r.p("ProvinceCode"), r.p("CityCode"), r.p("AreaCode")),
                    "Address", r.p("Address"))));
            synchronized (st) {
                List<Map<String, Object>> cards = st.cards.computeIfAbsent(u.Id, k -> new ArrayList<>());
                cards.remove(settle.get(u.Id));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("Id", "S" + nextId++);
                card(c, bin, r.p("BankCard"), r.p("Phone"));
                c.put("RealName", u.RealName);
                c.put("CardId", u.CardId);
                c.put("Logo", "");
                c.put("CardState", "VerifySucc");
                c.put("BillDate", "1"); // the days CardApi gives a card added without them
                c.put("DueDate", "20");
                cards.add(c);
                settle.put(u.Id, c);
            }
            return Req.ok("实名信息提交成功，请上传证件照");
        });
        s.api("QueryUserArea", r -> {
            Store.User u = r.user();
            Map<String, String> g = u == null ? null : regions.get(u.Id);
            return g == null ? Req.fail("暂无所属区域") : Req.ok(Map.of("AreaName", g.get("AreaName")));
        });
        s.api("EditSettleCard", r -> {
            Store.User u = r.user();
            Map<String, Object> c = u == null ? null : settle.get(u.Id);
            String[] bin = CardApi.bin(r.p("BankCard"));
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (c == null || !c.get("BankCard").equals(r.p("OriginalBankCard"))) {
                return Req.fail("原结算卡信息有误");
            }
            if (!u.RealName.equals(r.p("RealName")) || !u.CardId.equalsIgnoreCase(r.p("CardId"))) {
                return Req.fail("姓名或身份证号与实名信息不符");
            }
            if (bin == null || !bin[3].equals("Debit")) {
                return Req.fail(bin == null ? "未查询到开户银行" : "只能绑定储蓄卡，不能绑定信用卡");
            }
            if (!u.payPassOk(r.p("PayPass"))) {
                return Req.fail("支付密码错误");
            }
            if (!st.checkCode(r.p("Phone"), r.p("VerifyCode"))) {
                return Req.fail("验证码错误");
            }
            synchronized (st) {
                card(c, bin, r.p("BankCard"), r.p("Phone"));
            }
            return Req.ok("修改成功");
        });
    }

    private static void card(Map<String, Object> c, String[] bin, String no, String phone) {
        c.put("BankName", bin[1]);
        c.put("BankCode", bin[2]);
        c.put("CardType", bin[3]);
        c.put("BankCard", no);
        c.put("Phone", phone);
    }

    /** Province, city and district names of the codes, from the app's own region data (assets/citydata.json). */
    static String areaName(String... codes) throws IOException {
        JsonArray level = new JsonParser().parse(Files.readString(Path.of("src/main/assets/citydata.json"))).getAsJsonArray();
        StringBuilder name = new StringBuilder();
        for (String code : codes) {
            for (JsonElement e : level) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("code").getAsString().equals(code)) {
                    name.append(o.get("name").getAsString());
                    level = o.has("sub") ? o.getAsJsonArray("sub") : new JsonArray();
                    break;
                }
            }
        }
        return name.toString();
    }

    static String url(String name) throws Exception {
        return "http://127.0.0.1:" + BackendServer.port() + "/upload/" + name;
    }

    static String save(byte[] img) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        Files.write(new File(DIR, name).toPath(), img);
        return name;
    }

    private static File tempDir() {
        try {
            return Files.createTempDirectory("backend-upload").toFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The app's image upload route (Core/controller.ashx?action=uploadimage, multipart field upfile,
     * answered {"state":"SUCCESS","url":"upload/<name>.jpg"}) and GET of the uploaded files; false for other paths.
     */
    static boolean file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        if (path.equals("/Core/controller.ashx") && "action=uploadimage".equals(ex.getRequestURI().getQuery())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            int at = body.indexOf("name=\"upfile\""), start = body.indexOf("\r\n\r\n", at) + 4;
            int end = at < 0 ? -1 : body.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
            String answer = end <= start ? "{\"state\":\"未找到上传数据\",\"url\":\"\"}"
                    : "{\"state\":\"SUCCESS\",\"url\":\"upload/" + save(body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1)) + "\"}";
            System.out.println("[backend] " + path + " -> " + answer);
            out = answer.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/upload/") && new File(DIR, path.substring(8)).isFile()) {
            out = Files.readAllBytes(new File(DIR, path.substring(8)).toPath());
        } else {
            return false;
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }
}
