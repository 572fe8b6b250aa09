/*
 * Stand-in for the app's backend API, which can't be had here. A small HTTP server on 127.0.0.1
 * answers every ConstantUrl endpoint under /jsp/... from in-memory state, with the catalog read
 * from seed.json beside this file. It also stands in for the SMS gateway (codes are printed on
 * its console) and serves the placeholder images (/static/, /upload/) and pages (/page/) that
 * its answers point at. Start it with ApiServer.ensureStarted().
 */
package com.example.wangxuezhijia.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    private static final int SIGN_POINTS = 5, SHARE_POINTS = 10, TASK_POINTS = 20, INVITE_POINTS = 50;
    /** The profile fields of updateUserInfoDetail; all of them filled = profile complete. */
    private static final String[] PROFILE = {"sex", "birthday", "area", "email", "work_on", "profession", "position", "year_income", "education"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** What a failed answer carries besides result and errMsg, for callers that read it first. */
    private static final Map<String, Object> NONE = Map.of(), LIST = Map.of("data", List.of()),
            PAGED = Map.of("data", Map.of("total", 0, "list", List.of()));

    /**
     * Starts the server once per JVM and sets the system property api.url to it; does nothing if
     * api.url is already set. Robolectric loads this class once per sandbox, so the property, not
     * a static field, tells whether the server runs.
     */
    public static void ensureStarted() {
        synchronized (System.getProperties()) {
            if (System.getProperty("api.url") == null) {
                try {
                    System.setProperty("api.url", new ApiServer().start());
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException("API stand-in did not start", e);
                }
            }
        }
    }

    /**
     * Empties an article column or gives its articles back, as the backend's editors can. Robolectric
     * loads this class once per sandbox, so a system property carries it to the running server.
     */
    public static void emptyColumn(int flag, boolean empty) {
        System.setProperty("api.emptied." + flag, String.valueOf(empty));
    }

    /**
     * Makes the requests of a route (e.g. "competitiveProducts") fail, as when the backend is out of
     * reach (they get HTTP 503), or answers them again.
     */
    public static void down(String route, boolean down) {
        System.setProperty("api.down." + route, String.valueOf(down));
    }

    /**
     * Keeps only the first n banners of a kind (advertising, slideshow, storeShow), as the backend's
     * editors can; a negative n gives them all back. A system property carries it to the server.
     */
    public static void showBanners(String kind, int n) {
        System.setProperty("api.banners." + kind, String.valueOf(n));
    }

    /** The last SMS code sent to a phone, as its owner would read it; null if none was sent. */
    public static String lastCode(String phone) {
        return System.getProperty("api.sms." + phone);
    }

    // ---- state ----
    private final Seed seed;
    private String base;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String[]> pages = new ConcurrentHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<byte[]> uploads = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>(), disclosures = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private ApiServer() throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        routes();
    }

    private String start() throws IOException, InterruptedException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the JVM can end.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        for (Platform p : seed.platforms) {
            page("plat/" + p.id, p.name, p.basicInfo + p.details);
        }
        for (Article a : seed.articles) {
            page("article/" + a.id, a.title, a.source + " " + a.pubdate + "<p>" + a.content + "</p>");
        }
        for (Named l : seed.labels) {
            page("label/" + l.id, l.name, "平台的" + l.name + "测评。");
        }
        for (Map.Entry<String, List<Banner>> kind : Map.of("advertising", seed.advertising, "slideshow", seed.slideshow, "storeShow", seed.storeShow).entrySet()) {
            for (int i = 0; i < kind.getValue().size(); i++) {
                page(kind.getKey() + "/" + i, kind.getValue().get(i).title, kind.getValue().get(i).text);
            }
        }
        System.out.println("API stand-in at " + base);
        return base;
    }

    // ---- the endpoints: path under /jsp/ -> handler ----
    private void routes() {
        // account
        on("user/checkPhone", NONE, r -> ok("data", byPhone(r.s("mobileNo")) != null ? 1 : 0));
        on("sms/phoneCode", NONE, r -> {
            String phone = r.need("mobileNo", "请输入手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.setProperty("api.sms." + phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return ok();
        });
        on("user/register", NONE, r -> {
            String phone = r.need("mobileNo", "请输入手机号");
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            String password = r.need("password", "请输入密码");
            checkCode(phone, r.s("mobileCode"));
            User u = new User(nextId++, phone, password);
            u.head = img("head");
            u.createTime = now();
            // The sign-up behind an invitation link sends the inviter's id, who is credited for it.
            User inviter = users.stream().filter(x -> x.id == r.n("inviter", 0)).findFirst().orElse(null);
            if (inviter != null) {
                u.inviter = inviter.id;
                points(inviter, 1, INVITE_POINTS, "邀请好友");
            }
            users.add(u);
            page("invite/" + u.id, "邀请好友", u.nickname + " 邀请你一起来学习。");
            return login(u);
        });
        on("user/login", NONE, r -> {
            User u = registered(r.s("userName"));
            if (!u.password.equals(r.s("password"))) throw new Fail("密码错误");
            return login(u);
        });
        on("user/phoneLogin", NONE, r -> {
            User u = registered(r.s("mobileNo"));
            checkCode(u.phone, r.s("phoneCode"));
            return login(u);
        });
        on("user/changePassword", NONE, r -> {
            User u = registered(r.s("mobileNo"));
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.s("pwd"))) throw new Fail("两次密码不一致");
            checkCode(u.phone, r.s("mobileCode"));
            u.password = password;
            return ok();
        });
        on("user/operation/verifyPhone", NONE, r -> {
            User u = user(r);
            if (!u.phone.equals(r.s("mobileNo"))) throw new Fail("手机号与当前账号不符");
            checkCode(u.phone, r.s("mobileCode"));
            u.phoneChecked = true;
            return ok();
        });
        on("user/operation/updatePhone", NONE, r -> {
            User u = user(r);
            if (!u.phoneChecked) throw new Fail("请先验证原手机号");
            String phone = r.need("mobileNo", "请输入新手机号");
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            checkCode(phone, r.s("mobileCode"));
            u.phone = phone;
            u.phoneChecked = false;
            return ok();
        });
        on("user/password", NONE, r -> {
            User u = user(r);
            if (!u.password.equals(r.s("oldPwd"))) throw new Fail("原密码错误");
            u.password = r.need("newPwd", "请输入新密码");
            return ok();
        });
        on("user/exit", NONE, r -> {
            tokens.remove(r.s("token"));
            return ok();
        });
        on("userInfo/updateNickname", NONE, r -> {
            String nickname = r.need("nickname", "请输入昵称");
            if (nickname.length() > 6) throw new Fail("昵称长度为1-6个字符");
            user(r).nickname = nickname;
            return ok();
        });
        on("userInfo/getUserInfoDetail", NONE, r -> {
            User u = user(r);
            Map<String, Object> data = obj("nickname", u.nickname, "head", u.head, "loginName", u.phone);
            for (String k : PROFILE) {
                String v = u.profile.getOrDefault(k, "");
                data.put(k, k.equals("sex") || k.equals("education") ? (Object) num(v, 0) : v);
            }
            return ok("data", data);
        });
        on("userInfo/updateUserInfoDetail", NONE, r -> {
            User u = user(r);
            for (String k : PROFILE) {
                if (!r.s(k).isEmpty()) u.profile.put(k, r.s(k));
            }
            if (profileComplete(u) && !u.profileRewarded) {
                u.profileRewarded = true;
                points(u, 1, TASK_POINTS, "完善个人信息");
            }
            return ok();
        });
        on("uploadPic", NONE, r -> {
            User u = user(r);
            if (r.file == null) throw new Fail("请选择图片");
            uploads.add(r.file);
            u.head = base + "upload/" + uploads.size();
            return ok("data", u.head, "head", u.head);
        });
        on("educationList", NONE, r -> seed.education);

        // home page and catalog
        on("advertising", LIST, r -> ok("data", banners("advertising", seed.advertising)));
        on("slideshow", LIST, r -> ok("data", banners("slideshow", seed.slideshow)));
        on("storeShow", LIST, r -> ok("data", banners("storeShow", seed.storeShow)));
        on("areaProduct", LIST, r -> ok("data", seed.products.stream()
                .filter(p -> seed.areas.getOrDefault(r.s("areaCode"), List.of()).contains(p.product_id)).collect(Collectors.toList())));
        on("productList", LIST, r -> ok("data", platforms(p -> p.products.contains(r.n("productId", -1)))));
        on("competitiveProducts", PAGED, r -> {
            int product = r.n("productId", -1), kid = r.n("kid", 0), cid = r.n("cid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : seed.groups) {
                if (!g.products.contains(product) || kid > 0 && g.kid != kid || cid > 0 && g.cid != cid) continue;
                String kname = kname(g.kid), cname = cname(g.cid);
                List<Map<String, Object>> plats = new ArrayList<>();
                for (Platform p : seed.platforms) {
                    if (p.flags.contains(2) && p.kid == g.kid && p.scopes.contains(cname)) plats.add(obj("id", p.id, "name", p.name));
                }
                list.add(obj("id", g.id, "kid", g.kid, "kname", kname, "cid", g.cid, "cname", cname, "platList", plats));
            }
            return ok("data", page(list, r));
        });
        on("getKechengClazz", LIST, r -> ok("data", seed.courses.subList(1, seed.courses.size())));
        on("informationColumn", LIST, r -> ok("data", seed.columns));
        on("informationList", PAGED, r -> {
            int flag = r.n("flag", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article a : seed.articles) {
                // A column that an editor has emptied lists nothing.
                if ((flag <= 0 || a.flag == flag) && !Boolean.getBoolean("api.emptied." + a.flag)) {
                    list.add(obj("id", a.id, "title", a.title, "source", a.source, "pubdate", a.pubdate, "url", base + "page/article/" + a.id));
                }
            }
            list.sort((a, b) -> ((String) b.get("pubdate")).compareTo((String) a.get("pubdate")));
            return ok("data", page(list, r));
        });
        // The option lists leave out the seed's "不限" entry: each screen puts its own first.
        on("curriculumList", NONE, r -> seed.courses.subList(1, seed.courses.size()));
        on("clazzList", NONE, r -> seed.grades.subList(1, seed.grades.size()));
        on("shoukeList", NONE, r -> seed.shouke.subList(1, seed.shouke.size()));
        on("shangkeList", NONE, r -> seed.shangke.subList(1, seed.shangke.size()));
        on("financing", NONE, r -> seed.financing);
        on("platform", PAGED, r -> {
            int flag = r.n("flag", 0), kid = r.n("curriculum", 0);
            String shangke = filter(r.s("shangkeType")), shouke = filter(r.s("shoukeType")), scope = filter(r.s("jiaoyuScope"));
            return ok("data", page(platforms(p -> p.flags.contains(flag) && (kid <= 0 || p.kid == kid)
                    && (shangke == null || shangke.equals(p.shangke)) && (shouke == null || shouke.equals(p.shouke))
                    && (scope == null || p.scopes.contains(scope))), r));
        });
        on("search", PAGED, r -> ok("data", page(platforms(p -> p.name.toLowerCase().contains(r.s("search").toLowerCase())), r)));
        on("platFormInfo", NONE, r -> {
            Platform p = platform(r.n("pid", -1));
            List<Map<String, Object>> scores = p.scores.stream().map(s -> obj("grade", s)).collect(Collectors.toList());
            return ok("data", obj("id", p.id, "name", p.name, "logoUrl", img("plat" + p.id), "platUrl", base + "page/plat/" + p.id,
                    "basicInfo", p.basicInfo, "details", p.details, "evaluatingStatus", p.evaluatingStatus, "labe", p.labe),
                    "data2", obj(), "data3", scores);
        });
        on("detailLable", NONE, r -> seed.labels.stream()
                .map(l -> obj("id", l.id, "name", l.name, "url", base + "page/label/" + l.id)).collect(Collectors.toList()));

        // collections, visits, shares
        on("user/operation/isUserCollect", NONE, r -> ok("status", user(r).collected.contains(r.n("pid", -1)) ? 1 : 0));
        on("user/operation/userCollect", NONE, r -> {
            User u = user(r);
            if (!u.collected.add(platform(r.n("pid", -1)).id)) throw new Fail("已收藏");
            return ok();
        });
        on("user/operation/delUserCollect", NONE, r -> {
            if (!user(r).collected.remove(r.n("pid", -1))) throw new Fail("未收藏");
            return ok();
        });
        on("user/operation/userCollectList", PAGED, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int pid : user(r).collected) {
                Platform p = platform(pid);
                list.add(0, obj("pid", p.id, "name", p.name, "slogan", p.slogan, "logoUrl", img("plat" + p.id)));
            }
            return ok("data", page(list, r));
        });
        on("userSkip", NONE, r -> {
            user(r).visits.add(obj("pid", r.n("pid", 0), "name", r.s("paltName"), "url", r.s("platUrl"), "address", r.s("address"), "time", now()));
            return ok();
        });
        on("user/operation/userShare", NONE, r -> {
            User u = user(r);
            Platform p = platform(r.n("pid", -1));
            u.shares.add(obj("pid", p.id, "time", now()));
            if (!u.shareDays.add(p.id + "@" + LocalDate.now())) return ok("msg", "分享成功");
            points(u, 1, SHARE_POINTS, "分享" + p.name);
            return ok("msg", "分享成功,积分+" + SHARE_POINTS);
        });

        // points, sign-in, tasks, invite
        on("userInfo/integral", NONE, r -> ok("integral", user(r).points));
        on("userInfo/integralDetail", Map.of("integral", PAGED.get("data")), r -> {
            List<Rec> list = new ArrayList<>(user(r).records);
            Collections.reverse(list);
            return ok("integral", page(list, r));
        });
        on("signActivity", NONE, r -> {
            User u = user(r);
            String today = LocalDate.now().toString();
            if (u.signs.contains(today)) throw new Fail("今日已签到");
            u.streak = lastSign(u).equals(LocalDate.now().minusDays(1).toString()) ? u.streak + 1 : 1;
            u.signs.add(today);
            points(u, 1, SIGN_POINTS, "每日签到");
            return ok();
        });
        on("signActivityList", LIST, r -> ok("data", user(r).signs.stream().map(d -> obj("content", d)).collect(Collectors.toList())));
        on("userInfo/task", NONE, r -> {
            User u = user(r);
            String last = lastSign(u);
            boolean alive = last.equals(LocalDate.now().toString()) || last.equals(LocalDate.now().minusDays(1).toString());
            return ok("count", alive ? u.streak : 0, "grade", SIGN_POINTS, "signStatus", u.signs.contains(LocalDate.now().toString()) ? 1 : 0,
                    "childrenInfo", u.children.size(), "customerInfo", profileComplete(u) ? 2 : 1);
        });
        on("userInfo/userInvite", LIST, r -> {
            User u = user(r);
            List<Map<String, Object>> friends = new ArrayList<>();
            for (User f : users) {
                if (f.inviter == u.id) friends.add(0, obj("nickname", f.nickname, "createTime", f.createTime));
            }
            return ok("url", base + "page/invite/" + u.id, "count", friends.size(), "data", friends);
        });

        // feedback and disclosures
        on("disclose", NONE, r -> {
            disclosures.add(obj("user", user(r).id, "name", r.s("name"), "content", r.need("content", "请输入爆料内容"), "time", now()));
            return ok();
        });
        on("user/userOpinion", NONE, r -> {
            feedback.add(obj("user", user(r).id, "content", r.need("content", "请输入反馈内容"), "time", now()));
            return ok();
        });

        // points mall and orders
        on("goods/list", PAGED, r -> ok("data", page(seed.goods.stream().map(g -> obj("goodsId", g.goodsId, "name", g.name,
                "price", g.price, "inventory", g.inventory, "details", g.details, "images", images(g))).collect(Collectors.toList()), r)));
        on("goods/buyGoods", NONE, r -> {
            User u = user(r);
            Goods g = seed.goods.stream().filter(x -> x.goodsId == r.n("goodsId", -1)).findFirst().orElseThrow(() -> new Fail("商品不存在"));
            int num = r.n("num", 0), cost = g.price * num;
            if (num < 1) throw new Fail("兑换数量有误");
            if (g.inventory < num) throw new Fail("库存不足");
            if (u.points < cost) throw new Fail("积分不足");
            Address a = g.isVirtual == 1 ? address(u, r.s("aid")) : new Address();
            g.inventory -= num;
            points(u, 2, cost, "兑换" + g.name);
            Order o = new Order();
            o.name = g.name;
            o.images = images(g);
            o.buyNub = num;
            o.price = cost;
            o.status = 1;
            o.isVirtual = g.isVirtual;
            o.buyTime = now();
            o.orderIdentifier = "DH" + o.buyTime.replaceAll("\\D", "") + nextId++;
            o.trackingNumber = "";
            o.recipients = a.recipients;
            o.mobilNo = a.mobilNo;
            o.address = a.address;
            o.detailAddress = a.detailAddress;
            u.orders.add(0, o);
            return ok();
        });
        on("orderList", PAGED, r -> ok("data", page(user(r).orders, r)));

        // addresses
        on("user/operation/userDeliveryAddress", NONE, r -> ok("data", user(r).addresses.stream().filter(a -> a.status == 1).findFirst().orElse(null)));
        on("user/operation/userDeliveryAddressList", LIST, r -> ok("data", user(r).addresses));
        on("user/operation/addAddress", NONE, r -> {
            User u = user(r);
            Address a = new Address();
            a.aid = String.valueOf(nextId++);
            a.recipients = r.need("recipients", "请填写收货人");
            a.mobilNo = r.need("mobilNo", "请填写手机号");
            a.address = r.need("address", "请填写地区");
            a.detailAddress = r.s("detailAddress");
            u.addresses.add(a);
            if (r.n("status", 0) == 1 || u.addresses.size() == 1) makeDefault(u, a);
            return ok();
        });
        on("user/operation/updateAddress", NONE, r -> {
            User u = user(r);
            Address a = address(u, r.s("aid"));
            if (!r.s("recipients").isEmpty()) a.recipients = r.s("recipients");
            if (!r.s("mobilNo").isEmpty()) a.mobilNo = r.s("mobilNo");
            if (!r.s("address").isEmpty()) a.address = r.s("address");
            if (r.fields.containsKey("detailAddress")) a.detailAddress = r.s("detailAddress");
            // Without a status this is the "set default" call; an edit sends status 1 to make it default.
            if (!r.fields.containsKey("status") || r.n("status", 0) == 1) makeDefault(u, a);
            return ok();
        });
        on("user/operation/delAddress", NONE, r -> {
            User u = user(r);
            Address a = address(u, r.s("aid"));
            u.addresses.remove(a);
            if (a.status == 1 && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(u.addresses.size() - 1));
            return ok();
        });

        // children
        on("userInfo/addChildren", NONE, r -> {
            User u = user(r);
            Child c = new Child();
            c.id = nextId++;
            fill(c, r);
            u.children.add(c);
            if (!u.childrenRewarded) {
                u.childrenRewarded = true;
                points(u, 1, TASK_POINTS, "完善子女信息");
            }
            return ok();
        });
        on("userInfo/childrenList", LIST, r -> ok("data", user(r).children));
        on("userInfo/updateChildren", NONE, r -> {
            Child c = user(r).children.stream().filter(x -> x.id == r.n("id", -1)).findFirst().orElseThrow(() -> new Fail("孩子信息不存在"));
            fill(c, r);
            return ok();
        });

        // messages
        on("queryMessage", PAGED, r -> {
            user(r);
            int type = r.n("msgType", 0);
            List<Message> list = seed.messages.stream().filter(m -> m.msgType == type).collect(Collectors.toList());
            Collections.reverse(list);
            return ok("data", page(list, r));
        });
    }

    // ---- helpers of the endpoints ----
    private User user(Req r) {
        User u = tokens.get(r.s("token"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private User byPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User registered(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    /** A code is good for one check; the wrong code leaves it in place. */
    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok("token", token, "loginName", u.phone, "head", u.head, "nickname", u.nickname);
    }

    private static boolean profileComplete(User u) {
        for (String k : PROFILE) {
            if (u.profile.getOrDefault(k, "").isEmpty()) return false;
        }
        return true;
    }

    private void points(User u, int jifenType, int numb, String what) {
        u.points += jifenType == 1 ? numb : -numb;
        u.records.add(new Rec(jifenType, numb, now(), what));
    }

    private static String lastSign(User u) {
        return u.signs.isEmpty() ? "" : u.signs.get(u.signs.size() - 1);
    }

    private Address address(User u, String aid) {
        return u.addresses.stream().filter(a -> a.aid.equals(aid)).findFirst().orElseThrow(() -> new Fail("请选择收货地址"));
    }

    /** Exactly one address of a user is the default. */
    private static void makeDefault(User u, Address d) {
        for (Address a : u.addresses) a.status = a == d ? 1 : 0;
    }

    private static void fill(Child c, Req r) {
        c.name = r.need("name", "请填写孩子姓名");
        c.sex = r.n("sex", 0);
        c.birthday = r.s("birthday");
        c.address = r.s("address");
        c.school = r.s("school");
    }

    private Platform platform(int id) {
        return seed.platforms.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail("平台不存在"));
    }

    private List<Map<String, Object>> platforms(Predicate<Platform> which) {
        return seed.platforms.stream().filter(which)
                .map(p -> obj("id", p.id, "name", p.name, "logoUrl", img("plat" + p.id), "basic", p.basic)).collect(Collectors.toList());
    }

    private String kname(int kid) {
        return seed.courses.stream().filter(c -> c.kid == kid).map(c -> c.kname).findFirst().orElse("");
    }

    private String cname(int cid) {
        return seed.grades.stream().filter(g -> g.cid == cid).map(g -> g.cname).findFirst().orElse("");
    }

    /** An empty filter or "不限" means no filter. */
    private static String filter(String value) {
        return value.isEmpty() || value.equals("不限") ? null : value;
    }

    private List<Map<String, Object>> banners(String kind, List<Banner> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < list.size() && i != Integer.getInteger("api.banners." + kind, -1); i++) {
            out.add(obj("litpic", img(kind + i), "description", base + "page/" + kind + "/" + i, "title", list.get(i).title));
        }
        return out;
    }

    private String images(Goods g) {
        return img("goods" + g.goodsId + "a") + "," + img("goods" + g.goodsId + "b");
    }

    private String img(String name) {
        return base + "static/" + name + ".png";
    }

    private void page(String key, String title, String html) {
        pages.put(key, new String[]{title, html});
    }

    /** One page of a list: pageNo from 1, pageSize 10 by default; without paging fields, all. */
    private static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.n("pageSize", Math.max(1, all.size()))), no = Math.max(1, r.n("pageNo", 1));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size);
        return obj("total", all.size(), "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = obj("result", "success");
        m.putAll(obj(keysAndValues));
        return m;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- HTTP ----
    private interface Handler {
        Object answer(Req r);
    }

    private static class Route {
        final Map<String, Object> onFailure;
        final Handler handler;

        Route(Map<String, Object> onFailure, Handler handler) {
            this.onFailure = onFailure;
            this.handler = handler;
        }
    }

    private static class Fail extends RuntimeException {
        Fail(String errMsg) {
            super(errMsg);
        }
    }

    private void on(String path, Map<String, Object> onFailure, Handler handler) {
        routes.put(path, new Route(onFailure, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            Req r = new Req(ex);
            if (path.startsWith("jsp/") && Boolean.getBoolean("api.down." + path.substring(4))) {
                send(ex, 503, "text/plain", "unavailable".getBytes(UTF_8));
            } else if (path.startsWith("jsp/") && routes.containsKey(path.substring(4))) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(call(routes.get(path.substring(4)), r)).getBytes(UTF_8));
            } else if (path.matches("static/[\\w-]+\\.png")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("page/") && pages.containsKey(path.substring(5))) {
                String[] pg = pages.get(path.substring(5));
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + pg[0] + "</title></head><body><h1>"
                        + pg[0] + "</h1>" + pg[1] + "</body></html>").getBytes(UTF_8));
            } else if (path.matches("upload/\\d+") && num(path.substring(7), 0) > 0 && num(path.substring(7), 0) <= uploads.size()) {
                send(ex, 200, "image/png", uploads.get(num(path.substring(7), 0) - 1));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            }
        }
    }

    private synchronized Object call(Route route, Req r) {
        try {
            return route.handler.answer(r);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            Map<String, Object> m = obj("result", "fail", "errMsg", e instanceof Fail ? e.getMessage() : "服务器错误");
            m.putAll(route.onFailure);
            return m;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** A plain solid-colour placeholder; the colour follows the name, so images tell apart. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The fields of a request: query string, form body, and the file part of a multipart body. */
    private static class Req {
        final Map<String, String> fields = new HashMap<>();
        byte[] file;

        Req(HttpExchange ex) throws IOException {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && boundary.find()) {
                for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                    int head = part.indexOf("\r\n\r\n");
                    if (head >= 0 && part.substring(0, head).contains("filename=")) {
                        file = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(ISO_8859_1);
                    }
                }
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }

        String s(String key) {
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }

        int n(String key, int otherwise) {
            return num(s(key), otherwise);
        }

        String need(String key, String errMsg) {
            if (s(key).isEmpty()) throw new Fail(errMsg);
            return s(key);
        }
    }

    // ---- in-memory records; Gson writes the answer-shaped ones as they are ----
    private static class User {
        final int id;
        String phone, password, nickname, head, createTime;
        int points, streak, inviter;
        boolean phoneChecked, profileRewarded, childrenRewarded;
        final Map<String, String> profile = new HashMap<>();
        final List<Rec> records = new ArrayList<>();
        final List<String> signs = new ArrayList<>();
        final Set<Integer> collected = new LinkedHashSet<>();
        final Set<String> shareDays = new LinkedHashSet<>();
        final List<Map<String, Object>> visits = new ArrayList<>(), shares = new ArrayList<>();
        final List<Child> children = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();

        User(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    private static class Rec {
        final int jifenType, numb;
        final String createTime, jifenDetails;

        Rec(int jifenType, int numb, String createTime, String jifenDetails) {
            this.jifenType = jifenType;
            this.numb = numb;
            this.createTime = createTime;
            this.jifenDetails = jifenDetails;
        }
    }

    private static class Child {
        int id, sex;
        String name, birthday, address, school;
    }

    private static class Address {
        String aid, address = "", detailAddress = "", mobilNo = "", recipients = "";
        int status;
    }

    private static class Order {
        String name, images, orderIdentifier, trackingNumber, buyTime, recipients, mobilNo, address, detailAddress;
        int buyNub, price, status, isVirtual;
    }

    // ---- seed.json ----
    private static class Seed {
        Map<String, List<Integer>> areas;
        List<Product> products;
        List<Course> courses;
        List<Grade> grades;
        List<Named> shouke, shangke, labels, education, financing;
        List<Platform> platforms;
        List<Group> groups;
        List<Column> columns;
        List<Article> articles;
        List<Goods> goods;
        List<Message> messages;
        List<Banner> advertising, slideshow, storeShow;
    }

    private static class Product {
        int product_id;
        String product_name;
    }

    private static class Course {
        int kid;
        String kname;
    }

    private static class Grade {
        int cid;
        String cname;
    }

    private static class Named {
        int id;
        String name;
    }

    private static class Platform {
        int id, kid, evaluatingStatus;
        String name, slogan, basic, basicInfo, details, labe, shangke, shouke;
        List<Integer> flags, products;
        List<String> scopes, scores;
    }

    /** A tile of the subject/competition lists: the flag-2 platforms of one course at one grade. */
    private static class Group {
        int id, kid, cid;
        List<Integer> products;
    }

    private static class Column {
        int id;
        String typename;
    }

    private static class Article {
        int id, flag;
        String title, source, pubdate, content;
    }

    private static class Goods {
        int goodsId, price, inventory, isVirtual;
        String name, details;
    }

    private static class Message {
        int msgType;
        String title, content, createTime;
    }

    private static class Banner {
        String title, text;
    }
}
