// Stand-in for the app's backend servers (part of BackendServer): the in-memory state and one handler per endpoint.
package com.ixtetro.server;

import static com.ixtetro.server.BackendServer.fail;
import static com.ixtetro.server.BackendServer.on;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The in-memory state (accounts, view counts, feed cursors, SMS codes, orders) and one handler per
 * endpoint the app calls.
 */
final class Backend {

    static final int BAD = 10001, NO_USER = 10002, NO_FUNDS = 10003, NOT_GRANTED = 10004, AGAIN = 16003,
            CODE_EXPIRED = 21029, NO_REFERER = 21036, REFERER_REFUSED = 21037, HAS_REFERER = 21038,
            CODE_WRONG = 21039, WX_TAKEN = 21040, TAKEN = 21041, UNFINISHED = 21054, OLD_USER = 21065, DONE = 21066;
    /** Income record of the nightly exchange of the day's sand into money (not counted as that day's income). */
    static final String EXCHANGE = "金沙兑换";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Seed array per feed category (index = category; 1 = film) and the comment kind of each. */
    static final String[] SEEDS = {null, "films", "reviews", "clips", "stories", "jokes"};
    static final String[] KINDS = {null, "film", "filmReview", "video", "shortVideo", "joke"};

    static final JSONObject SEED = BackendServer.loadSeed();
    static final JSONObject RULES = SEED.getJSONObject("rules");
    static final Map<Long, Acc> ACCS = new LinkedHashMap<>();
    static final Map<Long, Integer> VIEWS = new HashMap<>();
    static final Map<String, Integer> CURSORS = new HashMap<>();
    static final Map<String, String[]> CODES = new HashMap<>();
    /** Phones whose SMS code was checked by verifyCode and not yet used by register / phone_change_psw. */
    static final Set<String> VERIFIED = new HashSet<>();
    static final Map<Long, Integer> ORDERS = new HashMap<>();
    static final Random RANDOM = new Random();
    static long nextId = 10001;
    static KeyPair keys;

    /** One user's account. The user JSON is what the login calls return (bean User). */
    static final class Acc {
        final long id;
        final long created = System.currentTimeMillis();
        final JSONObject user = new JSONObject(true);
        final int[] tasks = new int[6];
        final List<JSONObject> income = new ArrayList<>();
        final List<JSONObject> withdraws = new ArrayList<>();
        final Map<Long, Integer> adSand = new HashMap<>();
        final Set<Integer> answered = new HashSet<>();
        final Set<Long> taobao = new HashSet<>();
        String wx, carrier, password;
        Long inviter;
        int sand, streak, signDays, pendingBig, videos, news;
        double umoney, rp, exchanged;
        boolean paid;
        LocalDate day = LocalDate.now(), signed;
        JSONObject push;

        Acc(long id) {
            this.id = id;
        }
    }

    private Backend() {
    }

    static void routes() {
        // ---- content API (/Gifun/...)
        on("Gifun/film/getRecommendResources", false, p -> feed(p, "recommend", recommend()));
        on("Gifun/filmReview/getData", false, p -> feed(p, "reviews", items(2)));
        on("Gifun/shortVideo/getData", false, p -> feed(p, "stories", items(4)));
        on("Gifun/joke/getData", false, p -> feed(p, "jokes", items(5)));
        on("Gifun/film/getComments", true, p -> page(comments(1, p.getLongValue("film_id"), 0), p));
        on("Gifun/filmReview/getComments", true, p -> page(comments(2, p.getLongValue("film_review_id"), 0), p));
        on("Gifun/video/getComments", true, p -> page(comments(3, p.getLongValue("video_id"), 0), p));
        on("Gifun/shortVideo/getComments", true, p -> page(comments(4, p.getLongValue("short_video_id"), 0), p));
        on("Gifun/joke/getComments", true, p -> page(comments(5, p.getLongValue("joke_id"), 0), p));
        on("Gifun/user/getMyProductsByType", true, p -> {
            int type = p.getIntValue("type");
            if (type < 2 || type > 5) throw fail(BAD, null);
            return page(filter(items(type), i -> i.getJSONObject("author").getLongValue("id") == p.getLongValue("user_id")), p);
        });
        on("Gifun/filmReview/getHot", false, p -> items(2).stream()
                .max(Comparator.comparingInt(i -> i.getIntValue("up") + i.getIntValue("view"))).orElse(null));
        on("Gifun/filmReview/getDetail", false, p -> {
            JSONObject review = find(2, p.getLongValue("film_review_id"));
            JSONArray links = review.getJSONArray("links");
            return obj("ad", RULES.get("feedAd"), "film", seed("films", review.getLongValue("film_id")), "filmReview", review,
                    "add_link", !links.isEmpty(), "links", links, "parts", review.get("parts"));
        });
        on("Gifun/film/getDetail", false, p -> {
            long id = p.getLongValue("film_id");
            JSONObject film = find(1, id);
            film.put("poster", obj("url", film.get("poster"), "width", 600, "height", 900));
            return obj("film_detail", film, "videos", filter(items(3), i -> i.getLongValue("film_id") == id),
                    "film_reviews", filter(items(2), i -> i.getLongValue("film_id") == id));
        });
        on("Gifun/video/getRelatedVideos", false, p -> {
            long id = p.getLongValue("video_id");
            long film = items(3).stream().filter(i -> i.getLongValue("id") == id).mapToLong(i -> i.getLongValue("film_id")).findFirst().orElse(0);
            List<JSONObject> related = filter(items(3), i -> i.getLongValue("id") != id);
            related.sort(Comparator.comparing(i -> i.getLongValue("film_id") != film));
            return obj("ad", RULES.get("feedAd"), "resources", page(related, p));
        });
        on("Gifun/video/view", false, p -> {
            JSONObject counted = new JSONObject(true);
            for (String key : new String[]{"videos", "stories"}) {
                List<Long> ids = p.containsKey(key) ? p.getJSONArray(key).toJavaList(Long.class) : new ArrayList<>();
                ids.forEach(id -> VIEWS.merge(id, 1, Integer::sum));
                counted.put(key, ids.size());
            }
            return counted;
        });

        // ---- users (/tqir/tjtt/user/...; the same paths under /tqir/shtj/user/)
        on("user/wx_login", false, p -> {
            String key = p.getString("unionid") != null ? p.getString("unionid") : p.getString("openid");
            if (key == null) throw fail(BAD, null);
            Acc owner = first(a -> key.equals(a.wx));
            Acc a;
            if (p.getLongValue("user_id") != 0) {
                a = acc(p);
                if (owner != null && owner != a) throw fail(WX_TAKEN, null);
            } else {
                a = owner != null ? owner : create(p.getString("name"), p.getString("portrait"), p.getString("inviteCode"));
            }
            a.wx = key;
            a.user.put("uWx", obj("name", p.getString("name"), "portrait", p.getString("portrait"), "unionid", p.getString("unionid"),
                    "openid", p.getString("openid"), "sex", p.getIntValue("sex"), "user_id", a.id));
            return a.user;
        });
        on("user/mobile_login", false, p -> {
            String openId = p.getString("openId");
            if (openId == null) throw fail(BAD, null);
            Acc a = first(x -> openId.equals(x.carrier));
            if (a == null) {
                a = create(null, null, p.getString("inviteCode"));
                a.carrier = openId;
            }
            return a.user;
        });
        on("user/setPushToken", false, p -> {
            // user_id 0: a device whose user is not logged in
            JSONObject push = obj("push_token", p.getString("push_token"), "xm_token", p.getString("xm_token"), "hw_token", p.getString("hw_token"));
            if (p.getLongValue("user_id") != 0) acc(p).push = push;
            return push;
        });
        on("user/phoneCode", false, p -> {
            String phone = p.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail(BAD, null);
            CODES.put(phone, new String[]{String.format("%04d", RANDOM.nextInt(10000)), String.valueOf(System.currentTimeMillis() + 300_000)});
            return obj("phone", phone, "expires_in", 300);
        });
        on("user/bind_phone", false, p -> {
            Acc a = acc(p);
            String phone = p.getString("phone");
            String[] sent = CODES.get(phone);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw fail(CODE_EXPIRED, null);
            if (!sent[0].equals(p.getString("code"))) throw fail(CODE_WRONG, null);
            CODES.remove(phone);
            a.user.put("phone", phone);
            return a.user;
        });
        on("user/reset_name", false, p -> {
            Acc a = acc(p);
            String name = p.getString("name");
            if (name == null || name.trim().isEmpty()) throw fail(BAD, null);
            a.user.put("name", name.trim());
            return a.user;
        });
        on("user/edit", false, p -> {
            Acc a = acc(p);
            String old = p.getString("old_psw"), psw = p.getString("new_psw");
            if (psw == null || psw.isEmpty()) throw fail(BAD, null);
            if (a.password != null && !a.password.equals(old)) throw fail(BAD, null);
            a.password = psw;
            return a.user;
        });
        on("user/save_referer", false, p -> {
            Acc a = acc(p);
            String referer = p.getString("referer");
            if (a.user.getString("referer") != null) throw fail(HAS_REFERER, com.alibaba.fastjson.JSON.toJSONString(a.user.getString("referer")));
            Acc r = referer == null ? null : first(x -> referer.equals(x.user.getString("phone")) || referer.equals(x.user.getString("email")));
            if (r == null) throw fail(NO_REFERER, null);
            if (r == a || Long.valueOf(a.id).equals(r.inviter)) throw fail(REFERER_REFUSED, null);
            a.user.put("referer", referer);
            if (a.inviter == null) a.inviter = r.id;
            return a.user;
        });
        // registration and password by phone code / e-mail (TiQiaRegist*, TiQiaFindPassword)
        on("user/is_phone_registered", false, p -> obj("phone", p.getString("phone"),
                "registered", p.getString("phone") != null && first(x -> p.getString("phone").equals(x.user.getString("phone"))) != null));
        on("user/verifyCode", false, p -> {
            String phone = p.getString("phone");
            String[] sent = CODES.get(phone);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw fail(CODE_EXPIRED, null);
            if (!sent[0].equals(p.getString("code"))) throw fail(CODE_WRONG, null);
            CODES.remove(phone);
            VERIFIED.add(phone);
            return obj("phone", phone, "verified", true);
        });
        on("user/register", false, p -> {
            String phone = p.getString("phone"), email = p.getString("email"), psw = p.getString("password"), referer = p.getString("referer");
            if (psw == null || psw.isEmpty() || (phone == null) == (email == null)) throw fail(BAD, null);
            if (phone != null && first(x -> phone.equals(x.user.getString("phone"))) != null) throw fail(TAKEN, null);
            if (phone != null && !VERIFIED.contains(phone)) throw fail(CODE_EXPIRED, null);
            if (email != null && (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || first(x -> email.equals(x.user.getString("email"))) != null)) throw fail(TAKEN, null);
            Acc r = referer == null || referer.isEmpty() ? null
                    : first(x -> referer.equals(x.user.getString("phone")) || referer.equals(x.user.getString("email")));
            if (referer != null && !referer.isEmpty() && r == null) throw fail(NO_REFERER, null);
            Acc a = create(p.getString("name") != null && !p.getString("name").trim().isEmpty() ? p.getString("name").trim() : null, null, null);
            a.user.put("phone", phone);
            a.user.put("email", email);
            a.password = psw;
            if (r != null) {
                a.user.put("referer", referer);
                a.inviter = r.id;
            }
            VERIFIED.remove(phone);
            return a.user;
        });
        on("user/retrievePw", false, p -> {
            String email = p.getString("email");
            if (email == null || first(x -> email.equals(x.user.getString("email"))) == null) throw fail(NO_USER, null);
            return obj("email", email, "sent", true);
        });
        on("user/phone_change_psw", false, p -> {
            String phone = p.getString("phone"), psw = p.getString("new_psw");
            Acc a = phone == null ? null : first(x -> phone.equals(x.user.getString("phone")));
            if (a == null) throw fail(NO_USER, null);
            if (!VERIFIED.remove(phone)) throw fail(CODE_EXPIRED, null);
            if (psw == null || psw.isEmpty()) throw fail(BAD, null);
            a.password = psw;
            return obj("phone", phone, "changed", true);
        });
        on("user/loginv2", false, p -> {
            String phone = p.getString("phone"), email = p.getString("email"), psw = p.getString("password");
            if (psw == null || psw.isEmpty() || (phone == null) == (email == null)) throw fail(BAD, null);
            Acc a = first(x -> phone != null ? phone.equals(x.user.getString("phone")) : email.equals(x.user.getString("email")));
            if (a == null) throw fail(NO_USER, null);
            if (!psw.equals(a.password)) throw fail(BAD, null);
            return a.user;
        });

        // ---- common (/tqir/tjtt/common/...)
        on("common/get_newest_version", false, p -> {
            JSONObject v = (JSONObject) list("versions").stream().max(Comparator.comparingInt(x -> x.getIntValue("code"))).orElseThrow(() -> fail(BAD, null)).clone();
            v.put("link", System.getProperty("ttq.server") + v.getString("link"));
            return v;
        });
        on("common/get_params", false, p -> obj("adPossibility", RULES.get("adPossibility"), "checkVersion", RULES.get("checkVersion"),
                "rate", RULES.get("rate"), "feedAd", RULES.get("feedAd")));
        // the app's messages (Banner) for the request's user tags: a message with user_tags goes only to users with one of them
        on("common/load_messges", true, p -> {
            List<String> tags = p.containsKey("userTags") ? p.getJSONArray("userTags").toJavaList(String.class) : new ArrayList<>();
            return filter(list("messages"), m -> m.getString("user_tags") == null || java.util.Arrays.stream(m.getString("user_tags").split(",")).anyMatch(tags::contains));
        });
        // the carrier exchanges auth_token for the SIM's number; the stand-in has no carrier, so it knows no token and refuses each
        on("common/mobile_auth", false, p -> {
            acc(p);
            if (p.getString("auth_token") == null || p.getString("phone") == null) throw fail(BAD, obj("auth", false));
            throw fail(NOT_GRANTED, obj("auth", false));
        });

        // ---- tasks and rewards (/tqir/shtj/ttq/...)
        on("ttq/sign", false, p -> {
            Acc a = acc(p);
            if (a.day.equals(a.signed)) throw fail(DONE, null);
            a.streak = a.day.minusDays(1).equals(a.signed) ? a.streak % 7 + 1 : 1;
            a.signed = a.day;
            a.signDays++;
            a.tasks[3]++;
            JSONArray r = RULES.getJSONArray("sign").getJSONArray(a.streak - 1);
            earn(a, 1, "签到奖励", r.getIntValue(0) + r.getIntValue(1), 0, r.getDoubleValue(2));
            return obj("day", a.streak, "sand", obj("sand", r.getIntValue(0), "extra", r.getIntValue(1), "rp", r.getDoubleValue(2)));
        });
        on("ttq/get_tasks", false, p -> {
            Acc a = acc(p);
            return obj("signed", a.day.equals(a.signed), "day", a.streak, "news", a.news, "videos", a.videos,
                    "sand", a.sand, "umoney", a.umoney, "tasks", inviteInfo(a).get("tasks"));
        });
        on("ttq/get_new_task_status", false, p -> {
            Acc a = acc(p);
            String code = p.getString("inviteCode");
            if (a.inviter == null && code != null) a.inviter = idOf(first(x -> x != a && code.equals(x.user.getString("inviteCode"))));
            JSONObject info = inviteInfo(a);
            if (old(a)) throw fail(OLD_USER, info);
            if (a.paid) throw fail(DONE, info);
            return info;
        });
        on("ttq/get_money", false, p -> {
            Acc a = acc(p);
            if (a.paid) throw fail(DONE, obj("money", 0));
            if (old(a) || inviteInfo(a).getIntValue("status") != 1) throw fail(UNFINISHED, obj("money", 0));
            JSONObject nc = RULES.getJSONObject("newcomer");
            a.paid = true;
            earn(a, 3, "新人红包", nc.getIntValue("sand"), nc.getDoubleValue("money"), 0);
            return obj("money", nc.getDoubleValue("money"), "sand", nc.getIntValue("sand"), "umoney", a.umoney);
        });
        on("ttq/get_new_task_questions", true, p -> SEED.getJSONArray("questions").stream()
                .map(q -> obj("id", ((JSONObject) q).get("id"), "question", ((JSONObject) q).get("question"), "answers", ((JSONObject) q).get("answers")))
                .collect(Collectors.toList()));
        on("ttq/finish_question", false, p -> {
            Acc a = acc(p);
            int id = p.getIntValue("question_id");
            JSONObject q = (JSONObject) SEED.getJSONArray("questions").stream().filter(x -> ((JSONObject) x).getIntValue("id") == id).findFirst()
                    .orElseThrow(() -> fail(BAD, obj("sand", 0)));
            if (!a.answered.add(id)) return obj("sand", 0);
            a.tasks[2]++;
            return obj("sand", earn(a, 1, "赚钱秘籍", q.getIntValue("sand"), 0, 0));
        });
        on("ttq/view_news", false, p -> view(p, true));
        on("ttq/view_ad", false, p -> view(p, false));
        on("ttq/watch_video", false, p -> {
            Acc a = acc(p);
            if (a.videos >= RULES.getIntValue("videoMax")) throw fail(NOT_GRANTED, obj("sand", 0));
            boolean big = p.getIntValue("big") == 1 && a.pendingBig > 0;
            int sand = big ? a.pendingBig : RULES.getIntValue("video");
            if (big) a.pendingBig = 0;
            a.videos++;
            a.tasks[5]++;
            return obj("sand", earn(a, 1, big ? "大球视频奖励" : "观看视频", sand, 0, 0), "group_done", p.getIntValue("type") == 1);
        });
        on("ttq/get_red_packet", false, p -> {
            Acc a = acc(p);
            long ad = p.getLongValue("ad_id");
            if (p.getIntValue("type") == 2) throw fail(NOT_GRANTED, obj("sand", 0));
            if (a.adSand.containsKey(ad)) throw fail(AGAIN, obj("sand", a.adSand.get(ad)));
            a.adSand.put(ad, RULES.getIntValue("ad"));
            a.tasks[4]++;
            return obj("sand", earn(a, 1, "浏览广告", RULES.getIntValue("ad"), 0, 0));
        });
        on("ttq/get_withdraw_records", true, p -> acc(p).withdraws);
        on("ttq/get_income_records", true, p -> {
            int type = p.getIntValue("type");
            return filter(acc(p).income, r -> type == 0 || r.getIntValue("type") == type);
        });
        on("ttq/withdraw", false, p -> {
            Acc a = acc(p);
            double money = p.getDoubleValue("money");
            JSONObject w = RULES.getJSONObject("withdraw");
            if (!w.getJSONArray("values").contains((int) money) || money != (int) money) throw fail(BAD, null);
            if (w.getJSONArray("once").contains((int) money) && withdrawn(a).contains((int) money)) throw fail(DONE, null);
            if (money > 1 && a.signDays < w.getIntValue("activity_required")) throw fail(UNFINISHED, null);
            if (a.umoney < money) throw fail(NO_FUNDS, null);
            a.umoney = round(a.umoney - money);
            JSONObject rec = obj("account", p.getString("account") != null ? p.getString("account") : wxName(a), "money", money,
                    "status", 0, "time", LocalDateTime.now().format(TIME), "fail_msg", "", "umoney", a.umoney);
            a.withdraws.add(0, rec);
            return rec;
        });
        on("ttq/incomeReport", true, p -> incomeReport());
        on("ttq/get_ttq_ads", true, p -> filter(list("ads"), ad -> ad.getIntValue("type") == p.getIntValue("type")).stream()
                .map(ad -> obj("id", ad.get("id"), "url", ad.get("url"))).collect(Collectors.toList()));
        on("ttq/get_today_tribute", false, p -> {
            Acc a = acc(p);
            return obj("tribute", tribute(a), "prenticeCount", apprentices(a).size());
        });
        on("ttq/get_my_data", false, p -> myData(acc(p), p.getLongValue("time")));
        on("ttq/get_ad_possibility", false, p -> RULES.getDoubleValue("adPossibility"));
        on("ttq/get_check_version", false, p -> RULES.getIntValue("checkVersion"));
        on("ttq/get_ytd_sand_umney", false, p -> {
            Acc a = acc(p);
            LocalDate y = a.day.minusDays(1);
            return obj("sands", a.sand, "average", RULES.getIntValue("rate"),
                    "umoney", round(sum(a, y, "money") + sum(a, y, "sand") / RULES.getDoubleValue("rate")));
        });

        // ---- mall (/tqir/shtj/mall/...)
        on("mall/get_user_sand", false, p -> obj("sand", acc(p).sand));
        on("mall/get_withdraw_info", false, p -> {
            Acc a = acc(p);
            JSONObject w = RULES.getJSONObject("withdraw");
            List<Integer> done = withdrawn(a);
            List<JSONObject> values = w.getJSONArray("values").toJavaList(Integer.class).stream()
                    .map(v -> obj("value", v, "flagged", a.umoney < v || w.getJSONArray("once").contains(v) && done.contains(v)))
                    .collect(Collectors.toList());
            return obj("umoney", a.umoney, "activity", Math.min(a.signDays, w.getIntValue("activity_required")),
                    "activity_required", w.getIntValue("activity_required"), "withdrawValue", values,
                    "accounts", a.wx == null ? new JSONArray() : List.of(obj("type", 1, "name", wxName(a))), "got", a.withdraws.size(), "withdraw_stage", done);
        });
        on("mall/save_taobao_ids", false, p -> {
            Acc a = acc(p);
            int before = a.taobao.size();
            if (p.containsKey("orders")) a.taobao.addAll(p.getJSONArray("orders").toJavaList(Long.class));
            return obj("added", a.taobao.size() - before, "total", a.taobao.size());
        });
        on("mall/get_sign", false, p -> {
            String content = p.getString("content");
            if (content == null) throw fail(BAD, null);
            Matcher m = Pattern.compile("out_trade_no=\"?(\\d+)").matcher(content);
            if (m.find()) ORDERS.putIfAbsent(Long.parseLong(m.group(1)), 0);
            return obj("sign", sign(content));
        });
        // the coupons of a JD item (sku_id): the seed's item when it has a coupon (yuan off), else none
        on("mall/get_jd_coupons", true, p -> filter(list("jd_items"), i -> i.getLongValue("skuId") == p.getLongValue("sku_id") && i.getIntValue("coupon") > 0));
        on("mall/get_order_pay_status", false, p -> ORDERS.getOrDefault(p.getLongValue("order_id"), 0) == 0 ? 0 : 3);
        on("mall/cancel_order", false, p -> {
            acc(p);
            ORDERS.put(p.getLongValue("order_id"), 5);
            return obj("order_id", p.getLongValue("order_id"), "status", 5);
        });
    }

    // ---------------------------------------------------------------- accounts

    static Acc create(String name, String portrait, String inviteCode) {
        Acc a = new Acc(nextId++);
        a.user.put("id", a.id);
        a.user.put("name", name != null ? name : "用户" + a.id);
        a.user.put("portrait", portrait);
        a.user.put("inviteCode", "T" + a.id);
        a.user.put("score", 0);
        a.user.put("sex", 0);
        if (inviteCode != null) a.inviter = idOf(first(x -> inviteCode.equals(x.user.getString("inviteCode"))));
        ACCS.put(a.id, a);
        return a;
    }

    /** The account of params' user_id (NO_USER if none), with the day rolled over: yesterday's sand becomes money. */
    static Acc acc(JSONObject p) {
        Acc a = ACCS.get(p.getLongValue("user_id"));
        if (a == null) throw fail(NO_USER, null);
        LocalDate today = LocalDate.now();
        if (!today.equals(a.day)) {
            if (a.sand > 0) {
                double money = round(a.sand / RULES.getDoubleValue("rate"));
                a.exchanged = round(a.exchanged + money);
                earn(a, 3, EXCHANGE, 0, money, 0);
                a.sand = 0;
            }
            a.day = today;
            a.videos = a.news = 0;
            a.adSand.clear();
        }
        return a;
    }

    static Acc first(Predicate<Acc> test) {
        return ACCS.values().stream().filter(test).findFirst().orElse(null);
    }

    static Long idOf(Acc a) {
        return a == null ? null : a.id;
    }

    static boolean old(Acc a) {
        return System.currentTimeMillis() - a.created > RULES.getJSONObject("newcomer").getLongValue("days") * 86_400_000L;
    }

    static String wxName(Acc a) {
        return a.user.getJSONObject("uWx") != null ? a.user.getJSONObject("uWx").getString("name") : a.user.getString("name");
    }

    /** Credits sand / money / red packet and writes an income record (type 1 sand, 2 red packet, 3 cash); returns sand. */
    static int earn(Acc a, int type, String desc, int sand, double money, double rp) {
        a.sand += sand;
        a.umoney = round(a.umoney + money);
        a.rp = round(a.rp + rp);
        a.income.add(0, obj("desc", desc, "money", money, "rp", rp, "sand", sand, "time", LocalDateTime.now().format(TIME), "type", type));
        return sand;
    }

    static double sum(Acc a, LocalDate day, String field) {
        return a.income.stream().filter(r -> r.getString("time").startsWith(day.toString()) && !EXCHANGE.equals(r.getString("desc")))
                .mapToDouble(r -> r.getDoubleValue(field)).sum();
    }

    static List<Integer> withdrawn(Acc a) {
        return a.withdraws.stream().map(w -> w.getIntValue("money")).collect(Collectors.toList());
    }

    static List<Acc> apprentices(Acc a) {
        return ACCS.values().stream().filter(x -> Long.valueOf(a.id).equals(x.inviter)).collect(Collectors.toList());
    }

    /** Today's share of the apprentices' sand, in sand. */
    static int tribute(Acc a) {
        return (int) (apprentices(a).stream().mapToDouble(x -> sum(x, x.day, "sand")).sum() * RULES.getIntValue("tributePct") / 100);
    }

    /** InviteInfo: newcomer tasks with their counts; status 0 open, 1 reward ready, 2 paid. */
    static JSONObject inviteInfo(Acc a) {
        JSONObject nc = RULES.getJSONObject("newcomer");
        List<JSONObject> tasks = new ArrayList<>();
        boolean all = true;
        for (JSONObject t : nc.getJSONArray("tasks").toJavaList(JSONObject.class)) {
            int amount = t.getIntValue("amount"), cnt = Math.min(a.tasks[t.getIntValue("task_id")], amount);
            all &= cnt >= amount;
            tasks.add(obj("task_id", t.get("task_id"), "amount", amount, "cnt", cnt, "remarks", t.get("remarks")));
        }
        Acc inviter = a.inviter == null ? null : ACCS.get(a.inviter);
        return obj("status", a.paid ? 2 : all ? 1 : 0, "inviter", inviter == null ? "" : inviter.user.getString("name"),
                "money", nc.getDoubleValue("money"), "sand", nc.getIntValue("sand"), "already_bind", inviter != null, "tasks", tasks);
    }

    /** Reading news (news=true, newcomer task 1, every bigEvery-th read gives a big ball) or an ad page: credits the pending sand. */
    static JSONObject view(JSONObject p, boolean news) {
        Acc a = acc(p);
        int sand = Math.max(0, Math.min(p.getIntValue("ads"), RULES.getIntValue("newsMax")));
        boolean big = false;
        if (news) {
            a.news++;
            a.tasks[1]++;
            big = a.news % RULES.getIntValue("bigEvery") == 0;
            if (big) a.pendingBig = RULES.getIntValue("bigSand");
        }
        earn(a, 1, news ? "阅读资讯" : "浏览广告", sand, 0, 0);
        return obj("sand", sand, "big", big, "bigSand", big ? a.pendingBig : 0, "umoney", a.umoney,
                "withDraw", a.umoney >= RULES.getJSONObject("withdraw").getJSONArray("values").getIntValue(0));
    }

    /** MasterCenterInfo; unread = income records newer than time (millis of the last wallet visit). */
    static JSONObject myData(Acc a, long time) {
        LocalDate today = a.day;
        List<Acc> ranked = new ArrayList<>(ACCS.values());
        ranked.sort(Comparator.comparingInt((Acc x) -> -apprentices(x).size()));
        double pending = a.withdraws.stream().filter(w -> w.getIntValue("status") == 2).mapToDouble(w -> w.getDoubleValue("money")).sum();
        return obj("sand", a.sand, "sand_yesterday", (int) sum(a, today.minusDays(1), "sand"), "umoney", a.umoney,
                "withdrawed", round(a.withdraws.stream().filter(w -> w.getIntValue("status") == 0).mapToDouble(w -> w.getDoubleValue("money")).sum()),
                "rp", a.rp, "will_exchange", round(a.sand / RULES.getDoubleValue("rate") + pending), "exchanged", a.exchanged,
                "unread", a.income.stream().filter(r -> LocalDateTime.parse(r.getString("time"), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() > time).count(),
                "inviteCode", a.user.getString("inviteCode"), "has_referer", a.user.getString("referer") != null || a.inviter != null,
                "banners", list("banners"),
                "topMasters", ranked.stream().limit(3).map(x -> obj("apprenticeCount", apprentices(x).size(), "name", x.user.getString("name"),
                        "portrait", x.user.getString("portrait"), "totalTribute", tribute(x), "user_id", x.id)).collect(Collectors.toList()),
                "tribute", tribute(a), "todayIncome", round(sum(a, today, "money") + sum(a, today, "sand") / RULES.getDoubleValue("rate")),
                "myRank", ranked.indexOf(a) + 1, "prenticeCount", apprentices(a).size(),
                "withdrawRecords", a.withdraws.stream().limit(3).collect(Collectors.toList()), "inNewTask", !a.paid && !old(a));
    }

    /** Ticker lines "<name>收益提升<n>%今日赚<x>元" for the seed earners and every user who earned today. */
    static List<String> incomeReport() {
        List<String> lines = new ArrayList<>();
        for (JSONObject e : list("earners")) {
            lines.add(reportLine(e.getString("name"), e.getDoubleValue("yesterday"), e.getDoubleValue("today")));
        }
        double rate = RULES.getDoubleValue("rate");
        for (Acc a : ACCS.values()) {
            double today = sum(a, a.day, "money") + sum(a, a.day, "sand") / rate;
            if (today > 0) {
                LocalDate y = a.day.minusDays(1);
                lines.add(reportLine(a.user.getString("name"), sum(a, y, "money") + sum(a, y, "sand") / rate, today));
            }
        }
        return lines;
    }

    static String reportLine(String name, double yesterday, double today) {
        String plain = name.replaceAll("[\\d%]", "");
        long rise = yesterday > 0 ? Math.max(1, Math.round((today - yesterday) / yesterday * 100)) : 100;
        return (plain.isEmpty() ? "用户" : plain) + "收益提升" + rise + "%今日赚" + String.format("%.2f", today) + "元";
    }

    static String sign(String content) {
        try {
            if (keys == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keys = generator.generateKeyPair();
            }
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- content

    static List<JSONObject> list(String name) {
        return SEED.getJSONArray(name).toJavaList(JSONObject.class);
    }

    static JSONObject seed(String name, long id) {
        return list(name).stream().filter(o -> o.getLongValue("id") == id).findFirst().orElse(null);
    }

    /** The feed items of a category (2 review, 3 clip, 4 story, 5 joke; 1 film) as the app reads them. */
    static List<JSONObject> items(int category) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject src : list(SEEDS[category])) {
            JSONObject o = (JSONObject) src.clone();
            long id = o.getLongValue("id");
            o.put("category", category);
            o.put("state", 1);
            if (o.containsKey("author")) o.put("author", seed("authors", o.getLongValue("author")));
            if (category == 3) o.put("film", seed("films", o.getLongValue("film_id")));
            o.put("comment", comments(category, id, -1).size());
            o.put("view", VIEWS.getOrDefault(id, 0));
            o.put("upped", false);
            out.add(o);
        }
        return out;
    }

    static JSONObject find(int category, long id) {
        return items(category).stream().filter(i -> i.getLongValue("id") == id).findFirst().orElseThrow(() -> fail(BAD, null));
    }

    /**
     * The recommend feed: reviews, clips and jokes interleaved, the stories as one block (7; the
     * recommend list shows stories only in blocks) and an authors block (8).
     */
    static List<JSONObject> recommend() {
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            for (int c : new int[]{2, 3, 5}) {
                List<JSONObject> l = items(c);
                if (i < l.size()) all.add(l.get(i));
            }
        }
        all.add(Math.min(3, all.size()), obj("category", 7, "storys", items(4)));
        all.add(obj("category", 8, "users", list("authors")));
        return all;
    }

    /** Next batch of 10 for this user and feed; an empty batch ends a round and the next call starts over. */
    static JSONObject feed(JSONObject p, String name, List<JSONObject> items) {
        String key = p.getLongValue("user_id") + "/" + name;
        int from = Math.min(CURSORS.getOrDefault(key, 0), items.size());
        List<JSONObject> batch = new ArrayList<>(items.subList(from, Math.min(from + 10, items.size())));
        CURSORS.put(key, batch.isEmpty() ? 0 : from + batch.size());
        return obj("ad", RULES.get("feedAd"), "resources", batch);
    }

    static <T> List<T> page(List<T> all, JSONObject p) {
        int from = Math.min(Math.max(0, p.getIntValue("page")) * 10, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    static <T> List<T> filter(List<T> all, Predicate<T> test) {
        return all.stream().filter(test).collect(Collectors.toList());
    }

    /** Comments on one item that answer respTo (0 = top level, -1 = all), each with its responses. */
    static List<JSONObject> comments(int category, long on, long respTo) {
        return list("comments").stream()
                .filter(c -> KINDS[category].equals(c.getString("kind")) && c.getLongValue("on") == on && (respTo < 0 || c.getLongValue("resp_to") == respTo))
                .map(c -> obj("id", c.get("id"), "time", c.get("time"), "author", seed("authors", c.getLongValue("author")),
                        "content", c.get("content"), "resp_to", c.getLongValue("resp_to"), "deleted", false,
                        "responses", respTo < 0 ? null : comments(category, on, c.getLongValue("id"))))
                .collect(Collectors.toList());
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
