// Backend stand-in: notices, community articles, feedback, contents (banners), adverts and the support page.
package backend;

import backend.BackendServer.Req;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class InfoApi {
    /** Article types: TypeID, TypeName; a new user follows the first three. */
    static final String[][] TYPES = {{"1", "推荐"}, {"2", "用卡技巧"}, {"3", "还款攻略"}, {"4", "平台公告"}, {"5", "理财知识"}};
    /** Articles: Id, TypeID, Title, Synopsis, Content, Addtime (yyyyMMddHHmmssSS). */
    static final String[][] ARTICLES = {
            {"1", "1", "信用卡还款的三个小技巧", "合理安排账单日与还款日", "<p>账单日后消费可获得最长免息期，还款日前一天完成还款更稳妥。</p>", "2026120109300000"},
            {"2", "1", "如何提升信用卡额度", "按时还款是提额的基础", "<p>保持良好的用卡记录，多样化消费，按时全额还款。</p>", "2026120210000000"},
            {"3", "2", "刷卡消费注意事项", "保护好卡片与密码", "<p>不要把卡片交给他人，输入密码时注意遮挡。</p>", "2026120314150000"},
            {"4", "3", "智能还款怎么用", "制定还款计划，分期还款", "<p>添加信用卡后，填写账单金额与日期，系统按计划分笔还款。</p>", "2026120416200000"},
            {"5", "4", "平台服务时间调整公告", "客服服务时间为9:00-21:00", "<p>即日起客服服务时间调整为每天9:00-21:00。</p>", "2026120511000000"},
            {"6", "5", "理财入门：认识复利", "时间是复利的朋友", "<p>复利是利息再生利息，越早开始越有优势。</p>", "2026120608450000"}};
    /** Notices by user Id: Id, NoticeText, IsRead, CreateTime. */
    final Map<String, List<Map<String, Object>>> notices = new LinkedHashMap<>();
    /** Followed article type ids by user Id, in order. */
    final Map<String, List<String>> follows = new LinkedHashMap<>();
    /** Feedback by user Id: Id, Question, Name, Phone, FBState (Reply → ReplyEnd → Suggest), Answer, Suggest, Score. */
    final Map<String, List<Map<String, Object>>> feedback = new LinkedHashMap<>();
    /** Contents (CType SlideShow, Share, ...): CType, ImagesUrl, CreateTime; adverts by type: Image1..Image6. */
    final List<Map<String, Object>> contents = new ArrayList<>();
    final Map<String, List<String>> adverts = new LinkedHashMap<>();
    /** Positions reported by LocationService, by user Id: Latitude, Longitude, Time. */
    final Map<String, List<Map<String, Object>>> positions = new LinkedHashMap<>();
    /** The latest release, offered by GetAppVersion (the app's own is versionCode 1, "1.0"). */
    int versionCode = 1;
    String versionName = "1.0", versionContent = "";
    private int nextId = 1;

    InfoApi(BackendServer s) {
        s.store.info = this;
        String img = "http://127.0.0.1:" + port() + "/upload/";
        content("SlideShow", img + image("slide1.png", 0x3F7FBF));
        content("SlideShow", img + image("slide2.png", 0xBF7F3F));
        content("Share", img + image("share1.png", 0x3FBF7F));
        adverts.put("01", new ArrayList<>(Arrays.asList(img + image("ad1.png", 0x7F3FBF), img + image("ad2.png", 0xBF3F7F))));
        release(versionCode, versionName, versionContent); // the app's own

        s.api("GetUserNodiceList", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : notices(u)) {
                if (r.p("IsRead").isEmpty() || n.get("IsRead").toString().equalsIgnoreCase(r.p("IsRead"))) {
                    list.add(n);
                }
            }
            return Req.ok(values(page(list, r)));
        });
        s.api("UpdateNodice", r -> {
            Store.User u = r.user();
            Map<String, Object> n = u == null ? null : find(notices(u), r.p("NId"));
            if (n == null) {
                return Req.fail("消息不存在");
            }
            n.put("IsRead", true);
            return Req.ok("已读");
        });

        s.op("10044", r -> {
            Store.User u = r.user();
            if (u == null) {
                return code("01", "请重新登录");
            }
            List<Map<String, Object>> mine = new ArrayList<>(), others = new ArrayList<>();
            for (String id : follows(u)) {
                mine.add(type(id));
            }
            for (String[] t : TYPES) {
                if (!follows(u).contains(t[0])) {
                    others.add(type(t[0]));
                }
            }
            Map<String, Object> m = code("00", "成功");
            m.put("Data", mine);
            m.put("No_data", others);
            return m;
        });
        s.op("10045", r -> {
            Store.User u = r.user();
            if (u == null || type(r.p("typeId")) == null) {
                return Req.fail("栏目不存在");
            }
            if (follows(u).contains(r.p("typeId"))) {
                return Req.fail("已关注该栏目");
            }
            follows(u).add(r.p("typeId"));
            return Req.ok("添加成功");
        });
        s.op("10046", r -> {
            Store.User u = r.user();
            if (u == null || !follows(u).remove(r.p("typeId"))) {
                return Req.fail("未关注该栏目");
            }
            return Req.ok("删除成功");
        });
        // Articles of a type, ten a page, page from 1, newest first.
        s.op("10047", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : ARTICLES) {
                if (a[1].equals(r.p("typeId"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("Id", a[0]);
                    m.put("Title", a[2]);
                    m.put("Synopsis", a[3]);
                    m.put("Addtime", a[5]);
                    m.put("ArticleImage", "");
                    list.add(0, m);
                }
            }
            Map<String, Object> m = code("00", "成功");
            m.put("Data", Req.page(list, (int) r.d("page") - 1, 10));
            return m;
        });
        s.op("10048", r -> {
            for (String[] a : ARTICLES) {
                if (a[0].equals(r.p("articleId"))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("Title", a[2]);
                    d.put("Content", a[4]);
                    Map<String, Object> m = code("00", "成功");
                    m.put("Data", d);
                    return m;
                }
            }
            return code("01", "文章不存在");
        });

        s.api("SubmitQuestion", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            if (r.p("Question").trim().isEmpty()) {
                return Req.fail("反馈内容不能为空");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("Id", String.valueOf(nextId++));
            f.put("Question", r.p("Question"));
            f.put("Name", r.p("Name"));
            f.put("Phone", r.p("Phone"));
            f.put("FBState", "Reply");
            f.put("Answer", "");
            f.put("CreateTime", now());
            feedback.computeIfAbsent(u.Id, k -> new ArrayList<>()).add(f);
            return Req.ok("提交成功，我们会尽快回复您");
        });
        s.api("QueryFeedBack", r -> {
            Store.User u = r.user();
            return u == null ? Req.fail("请重新登录") : Req.ok(values(page(feedback.getOrDefault(u.Id, new ArrayList<>()), r)));
        });
        s.api("QueryDetail", r -> {
            Map<String, Object> f = r.user() == null ? null : find(feedback.get(r.user().Id), r.p("Id"));
            return f == null ? Req.fail("反馈记录不存在") : Req.ok(f);
        });
        s.api("SubmitSuggestAndScore", r -> {
            Map<String, Object> f = r.user() == null ? null : find(feedback.get(r.user().Id), r.p("Id"));
            if (f == null) {
                return Req.fail("反馈记录不存在");
            }
            if (!"ReplyEnd".equals(f.get("FBState"))) {
                return Req.fail("该反馈不能评价");
            }
            int score = (int) r.d("Score");
            if (score < 1 || score > 5 || r.p("Suggest").trim().isEmpty()) {
                return Req.fail("请填写建议并评分(1-5星)");
            }
            f.put("Suggest", r.p("Suggest"));
            f.put("Score", score);
            f.put("FBState", "Suggest");
            return Req.ok("感谢您的评价");
        });

        s.api("GetContentList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : contents) {
                if (r.p("CType").isEmpty() || c.get("CType").equals(r.p("CType"))) {
                    list.add(c);
                }
            }
            return Req.ok(values(page(list, r)));
        });
        s.op("10021", r -> {
            List<Map<String, Object>> date = new ArrayList<>();
            List<String> imgs = adverts.getOrDefault(r.p("type"), new ArrayList<>());
            if (!imgs.isEmpty()) {
                Map<String, Object> d = new LinkedHashMap<>();
                for (int i = 0; i < imgs.size() && i < 6; i++) {
                    d.put("Image" + (i + 1), imgs.get(i));
                }
                date.add(d);
            }
            Map<String, Object> m = code("00", "成功");
            m.put("Count", date.size());
            m.put("Date", date);
            return m;
        });
        s.api("GetAppVersion", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("VersionCode", versionCode);
            d.put("VersionName", versionName);
            d.put("Content", versionContent);
            d.put("Url", "http://127.0.0.1:" + port() + "/upload/app-" + versionName + ".apk");
            return Req.ok(d);
        });
        s.api("UploadLocation", r -> {
            Store.User u = r.user();
            if (u == null) {
                return Req.fail("请重新登录");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("Latitude", r.d("Latitude"));
            p.put("Longitude", r.d("Longitude"));
            p.put("Time", now());
            positions(u).add(p);
            return Req.ok("上报成功");
        });
        s.api("web/Shop.html", r -> BackendServer.html("商城", "暂无商品"));
        s.api("realTimeService", r -> BackendServer.html("客服支援", "服务时间 9:00-21:00", r.user() == null ? "" : "您好，" + r.user().NickName));
    }

    /** The server sends a notice to a user. */
    public Map<String, Object> notice(Store.User u, String text) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("Id", String.valueOf(nextId++));
        n.put("NoticeText", text);
        n.put("IsRead", false);
        n.put("CreateTime", now());
        notices(u).add(n);
        return n;
    }

    /** Customer service answers a question. */
    public void reply(String feedbackId, String answer) {
        for (List<Map<String, Object>> l : feedback.values()) {
            Map<String, Object> f = find(l, feedbackId);
            if (f != null) {
                f.put("Answer", answer);
                f.put("FBState", "ReplyEnd");
            }
        }
    }

    /** A new release of the app is published: its package (a small file naming it) is kept with the uploaded files (ProfileApi). */
    public void release(int code, String name, String content) {
        versionCode = code;
        versionName = name;
        versionContent = content;
        try {
            java.nio.file.Files.writeString(new File(ProfileApi.DIR, "app-" + name + ".apk").toPath(), "app " + name + " (" + code + ")\n" + content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void content(String cType, String imagesUrl) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("CType", cType);
        c.put("ImagesUrl", imagesUrl);
        c.put("CreateTime", now());
        contents.add(c);
    }

    public List<Map<String, Object>> notices(Store.User u) {
        return notices.computeIfAbsent(u.Id, k -> new ArrayList<>());
    }

    public List<Map<String, Object>> positions(Store.User u) {
        return positions.computeIfAbsent(u.Id, k -> new ArrayList<>());
    }

    public List<Map<String, Object>> feedback(Store.User u) {
        return feedback.getOrDefault(u.Id, new ArrayList<>());
    }

    public List<String> follows(Store.User u) {
        return follows.computeIfAbsent(u.Id, k -> new ArrayList<>(Arrays.asList("1", "2", "3")));
    }

    private static Map<String, Object> type(String id) {
        for (String[] t : TYPES) {
            if (t[0].equals(id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TypeID", t[0]);
                m.put("TypeName", t[1]);
                return m;
            }
        }
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list == null ? new ArrayList<Map<String, Object>>() : list) {
            if (m.get("Id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** One page (PageIndex from 0, PageSize), in insertion order or reversed for Order DESC. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Req r) {
        List<Map<String, Object>> list = new ArrayList<>(all);
        if (r.p("Order").equalsIgnoreCase("DESC")) {
            Collections.reverse(list);
        }
        return r.page(list, 0);
    }

    private static Map<String, Object> values(Object list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("$values", list);
        return m;
    }

    private static Map<String, Object> code(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CODE", code);
        m.put("MESSAGE", msg);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int port() {
        try {
            return BackendServer.port();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The operator's banner image: a solid placeholder kept with the uploaded files (ProfileApi). */
    private static String image(String name, int rgb) {
        BufferedImage b = new BufferedImage(360, 150, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 360; x++) {
            for (int y = 0; y < 150; y++) {
                b.setRGB(x, y, rgb);
            }
        }
        try {
            ImageIO.write(b, "png", new File(ProfileApi.DIR, name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return name;
    }
}
