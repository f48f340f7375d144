/*
 * Stand-in for the app's server (base URL ".../app/" and the QR upload ".../app/uploadQrCode"), which cannot be had.
 * It serves the endpoints of the five Retrofit interfaces in app/net/service plus the multipart upload, on 127.0.0.1
 * and a port chosen at start, with the JDK's HTTP server and Gson. Users, tokens, the coin ledger and every per-day
 * rule live in memory; content (tabs, tasks, texts, puzzles, trees...) comes from content.json beside this file.
 * There is no SMS gateway: sendMsgCode prints the code on the console ("[stub-server] SMS code for <phone>: <code>").
 * Pictures are placeholders made at start: each image URL of the content (under img/, and each puzzle's pieces) is a
 * PNG of one solid square in its own colour, a piece's grey twin a pale tint of it. The invite QR code is a real QR
 * code of the user's invite link, made with ZXing and written as a PNG.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final int REFUSED = 1;
    private static final int NOT_LOGGED_IN = 201;
    private static final String[] PIECES = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};
    private static final int PICTURE_SIZE = 200, QR_SIZE = 360;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private enum Access { PUBLIC, OPTIONAL, USER }

    private interface Handler { Object handle(Call c); }

    private record Route(Access access, Handler handler) { }

    private record Sms(String code, long at) { }

    private record Punch(User user, long at) { }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        int id;
        String phone, platformKey, nickname, avatar, inviteCode, tradePassword;
        User inviter;
        long inviteDate, plantTime, lastCollect;
        double balance, earned, doubleable, inviteProfit, treeGold;
        int signStreak;
        String lastSignDay;
        Integer treeId;
        final List<Map<String, Object>> ledger = new ArrayList<>(), moneyLogs = new ArrayList<>(), parentLogs = new ArrayList<>();
        final Map<String, Integer> marks = new HashMap<>();        // "<day>:<what>" or "ever:<what>" -> times done
        final Map<String, String> accounts = new HashMap<>(), qrCodes = new HashMap<>();
        final Map<String, double[]> walks = new HashMap<>();       // day -> {steps, calorie, kilometre}
        final Map<Integer, int[]> pieces = new HashMap<>();        // puzzle id -> {completed, piece 1..9 counts}
        final Map<Integer, Integer> extractChances = new HashMap<>();
        final Map<String, Integer> helpVotes = new HashMap<>();
        final Set<String> readNotices = new HashSet<>();
    }

    private final class Call {
        final Map<String, String> params;
        final User user;
        final String token;
        final byte[] file;
        final String fileType;

        Call(Map<String, String> params, User user, String token, byte[] file, String fileType) {
            this.params = params;
            this.user = user;
            this.token = token;
            this.file = file;
            this.fileType = fileType;
        }

        String str(String name) {
            return params.getOrDefault(name, "");
        }

        String need(String name) {
            String v = str(name).trim();
            if (v.isEmpty()) throw refused("缺少参数" + name);
            return v;
        }

        int integer(String name) {
            return (int) number(name);
        }

        double number(String name) {
            try {
                return Double.parseDouble(need(name));
            } catch (NumberFormatException e) {
                throw refused("参数错误：" + name);
            }
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String base;
    private final JsonObject content;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final List<Punch> getUps = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();  // path under img/ -> placeholder PNG
    private final List<String> feedback = new ArrayList<>();
    private final Random random = new Random();

    private StubServer() throws IOException {
        // Port 0 takes a free port. The "{base}" placeholders in content.json are replaced with
        // this URL before parsing.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
        try (InputStream in = StubServer.class.getResourceAsStream("content.json")) {
            content = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        // Must run after content is parsed: it finds pictures by the base + "img/" prefix inside
        // the content.
        pictures();
        routes();
        http.createContext("/app/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public String uploadUrl() {
        return base + "uploadQrCode";
    }

    public void stop() {
        http.stop(0);
    }

    /** Publishes a new release: the version check then announces this version code, and its APK downloads. */
    public synchronized void publishApk(int version, byte[] apk) {
        content.getAsJsonObject("apkVersion").addProperty("version", version);
        files.put("app.apk", apk);
        fileTypes.put("app.apk", "application/vnd.android.package-archive");
    }

    /** The last SMS code issued for a phone and not yet used, as printed on the console; null if none. */
    public synchronized String lastSmsCode(String phone) {
        Sms sms = smsCodes.get(phone);
        return sms == null ? null : sms.code();
    }

    /** Feedback kept from ideaAppeal, oldest first. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("[stub-server] serving " + server.baseUrl() + " (upload " + server.uploadUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /*
     * Handler table. Token rule (the app sends its login token in the "token" header):
     * - PUBLIC, never 201: content and config (every base/ path, the help list, trees, puzzles, poems, parents' task
     *   text, today's early risers, money options), sendMsgCode, the three logins and oauth/loginOut (ends the token if
     *   one is sent).
     * - OPTIONAL, never 201, personal when the token is valid: base/getTaskList (done counts), base/getSysNoticeInfo
     *   (read status), base/getUserSignDays, base/getInviteQrCode, getUserHelpUseful, getPuzzleSite (own pieces),
     *   getDrinkWaterTips (own cups), getPlanTreeConfig (last collect time), ideaAppeal, and the upload (which also
     *   sets that user's QR code and account for the type sent).
     * - USER, 201 "请先登录" without a valid token: everything else (user info, friends, ledger, wallet, cash-out, sign-in,
     *   rewards, clock-ins, jigsaw moves, trees of the user, invite code, bind phone, notice read, help vote).
     * A refused request answers code 1 with the reason in msg.
     */
    private void routes() {
        // AppConfigApi
        on("GET base/getAppTabs", Access.PUBLIC, c -> content.get("tabs"));
        on("GET base/getApkNewVersion", Access.PUBLIC, c -> content.get("apkVersion"));
        on("GET base/getADConfig", Access.PUBLIC, c -> content.get("ad"));
        on("GET base/getADConfigByType", Access.PUBLIC, c -> first(content.getAsJsonObject("ad").getAsJsonArray("adConfigs"), "codeType", c.str("type")));
        on("GET base/getPunchNoticeConig", Access.PUBLIC, c -> content.get("punchNotice"));
        on("POST oauth/phoneLogin", Access.PUBLIC, c -> {
            String phone = c.need("phone");
            useSmsCode(phone, c.str("code"));
            User u = users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
            if (u == null) {
                u = newUser("用户");
                u.phone = phone;
            }
            return login(u);
        });
        on("POST oauth/weChatLogin", Access.PUBLIC, c -> login(platformUser("wechat:" + c.need("code"), "微信用户")));
        on("POST oauth/qqLogin", Access.PUBLIC, c -> login(platformUser("qq:" + c.need("code"), "QQ用户")));
        on("POST receiveRedPacket", Access.USER, c -> {
            User u = c.user;
            String code = c.need("inviteCode").toUpperCase();
            if (u.inviter != null) throw refused("您已经填写过邀请码了");
            User inviter = users.stream().filter(x -> code.equals(x.inviteCode)).findFirst().orElseThrow(() -> refused("邀请码不存在"));
            if (inviter == u) throw refused("不能填写自己的邀请码");
            u.inviter = inviter;
            u.inviteDate = System.currentTimeMillis();
            double gold = num("inviteeGold"), inviterGold = num("inviterGold");
            credit(inviter, inviterGold, "邀请好友奖励");
            inviter.inviteProfit += inviterGold;
            credit(u, gold, "填写邀请码红包");
            return reward(gold, "领取成功，获得" + fmt(gold) + "金币");
        });

        // HelpNoticeApi
        on("GET base/getAboutUs", Access.PUBLIC, c -> content.get("aboutUs"));
        on("GET base/getQQ", Access.PUBLIC, c -> content.get("qq"));
        on("GET base/getActivityExplain", Access.PUBLIC, c -> content.get("activityExplain"));
        on("GET base/getAgreementExplain", Access.PUBLIC, c -> content.get("agreementExplain"));
        on("GET base/getShowGoldConfig", Access.PUBLIC, c -> content.get("showGold"));
        on("GET base/getWithdrawRuleTig", Access.PUBLIC, c -> {
            JsonObject rules = content.getAsJsonObject("withdrawRules");
            return rules.has(c.str("channelCode")) ? rules.get(c.str("channelCode")) : rules.get("default");
        });
        on("GET base/getDayMaxRunStep", Access.PUBLIC, c -> content.get("dayMaxRunStep"));
        on("GET getUserQuestionHelps", Access.PUBLIC, c -> content.get("helps"));
        on("GET getUserHelpUseful", Access.OPTIONAL, c -> c.user == null ? null : c.user.helpVotes.get(c.str("helpId")));
        on("POST clickUserHelpUseful", Access.USER, c -> {
            find("helps", c.need("helpId"), "问题不存在");
            String useful = c.need("isUseful");
            if (!useful.equals("0") && !useful.equals("1")) throw refused("参数错误：isUseful");
            c.user.helpVotes.put(c.str("helpId"), Integer.valueOf(useful));
            return "感谢您的反馈";
        });
        on("GET base/getSysNoticeInfo", Access.OPTIONAL, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("status", c.user != null && c.user.readNotices.contains(n.get("id").getAsString()) ? "1" : "0");
                out.add(n);
            }
            return out;
        });
        on("POST noticeRead", Access.USER, c -> {
            find("notices", c.need("noticeId"), "消息不存在");
            c.user.readNotices.add(c.str("noticeId"));
            return "已读";
        });
        on("GET base/getTaskList", Access.OPTIONAL, c -> {
            boolean more = "YES".equals(c.str("isMore"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                boolean shown = more ? !"/app/task/more".equals(t.get("jumpUrl").getAsString()) : "YES".equals(t.get("hasShow").getAsString());
                if (!shown || !t.get("listType").getAsString().equals(c.str("taskType"))) continue;
                int done = c.user == null ? 0 : c.user.marks.getOrDefault(taskKey(t), 0);
                t.addProperty("hasViewCount", done);
                t.addProperty("hasClick", done < t.get("totalViewCount").getAsInt() ? "YES" : "NO");
                t.remove("once");
                out.add(t);
            }
            return out;
        });
        on("GET base/getBanner", Access.PUBLIC, c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("banners")) if (c.str("type").equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
            return out;
        });
        on("POST ideaAppeal", Access.OPTIONAL, c -> {
            String text = c.str("context").trim();
            if (text.isEmpty()) throw refused("请填写反馈内容");
            String line = (c.user == null ? "游客" : "用户" + c.user.id) + " 联系方式：" + c.str("contact") + " 内容：" + text;
            feedback.add(line);
            System.out.println("[stub-server] feedback: " + line);
            return "提交成功，感谢您的反馈";
        });

        // PuzzleApi
        on("GET base/getPuzzleIndex", Access.PUBLIC, c -> content.get("puzzles"));
        on("GET getPuzzleSite", Access.OPTIONAL, c -> {
            JsonObject p = find("puzzles", c.need("puzzleId"), "拼图不存在");
            int id = p.get("id").getAsInt();
            String b = p.get("pieces").getAsString();
            Map<String, Object> site = mapOf("id", id, "imageName", p.get("imageName"), "imageType", p.get("imageType"),
                    "imageBig", b + "big.png", "imageBigGray", b + "big_gray.png");
            Map<String, Object> log = mapOf("puzzleSiteId", id, "imageName", p.get("imageName"));
            int[] q = c.user == null ? null : c.user.pieces.get(id);
            for (int k = 0; k < 9; k++) {
                site.put("image" + PIECES[k], b + PIECES[k].toLowerCase() + ".png");
                site.put("image" + PIECES[k] + "Gray", b + PIECES[k].toLowerCase() + "_gray.png");
                if (q != null) log.put("image" + PIECES[k] + "Quantity", q[k + 1]);
            }
            if (q != null) log.put("completePuzzleCount", q[0]);
            return mapOf("pxtTaskPuzzleLogs", q == null ? List.of() : List.of(log), "pxtTaskPuzzleSites", List.of(site));
        });
        on("POST completePuzzle", Access.USER, c -> {
            JsonObject p = find("puzzles", c.need("puzzleId"), "拼图不存在");
            int[] q = c.user.pieces.get(p.get("id").getAsInt());
            for (int k = 1; k <= 9; k++) if (q == null || q[k] == 0) throw refused("拼图碎片还不够哦");
            for (int k = 1; k <= 9; k++) q[k]--;
            q[0]++;
            double gold = num("puzzleGold");
            credit(c.user, gold, "完成拼图" + p.get("imageName").getAsString());
            return reward(gold, "拼图完成，获得" + fmt(gold) + "金币");
        });
        on("GET getTodayGetUpTop", Access.PUBLIC, c -> {
            List<Object> out = new ArrayList<>();
            List<Punch> today = todayGetUps();
            for (int i = 0; i < Math.min(2, today.size()); i++) {
                Punch p = today.get(i);
                out.add(mapOf("avatar", p.user().avatar, "name", p.user().nickname, "type", "top" + (i + 1),
                        "remark", Instant.ofEpochMilli(p.at()).atZone(ZONE).format(DateTimeFormatter.ofPattern("HH:mm")) + " 起床"));
            }
            return out;
        });
        on("POST callParents", Access.USER, c -> {
            once(c.user, today() + ":parents", "今天已经陪伴过父母了");
            double gold = num("parentTaskGold");
            c.user.parentLogs.add(0, mapOf("taskId", c.user.parentLogs.size() + 1, "taskGold", fmt(gold),
                    "taskTime", System.currentTimeMillis(), "userName", c.user.nickname));
            credit(c.user, gold, "陪伴父母");
            return awardPiece(c.user);
        });
        on("GET getParentsEnjoy", Access.PUBLIC, c -> ofTheDay("poems"));
        on("POST extractPuzzle", Access.USER, c -> {
            JsonObject p = find("puzzles", c.need("puzzleId"), "拼图不存在");
            int id = p.get("id").getAsInt();
            if (c.user.extractChances.getOrDefault(id, 0) == 0) throw refused("没有可以抽取的拼图碎片");
            c.user.extractChances.merge(id, -1, Integer::sum);
            return piece(c.user, p);
        });
        on("GET getFriendsPunchRank", Access.USER, c -> {
            List<Object> out = new ArrayList<>();
            for (Punch p : todayGetUps()) {
                User f = p.user();
                if (f == c.user || f.inviter == c.user || c.user.inviter == f) out.add(mapOf("avatar", f.avatar, "taskTime", p.at(), "userName", f.nickname));
            }
            return out;
        });
        on("POST getUpPunch", Access.USER, c -> {
            once(c.user, today() + ":getUp", "今天已经早起打过卡了");
            getUps.add(new Punch(c.user, System.currentTimeMillis()));
            return awardPiece(c.user);
        });
        on("GET getParentsDayTask", Access.PUBLIC, c -> ofTheDay("parentTasks"));
        on("GET getParentsTaskLog", Access.USER, c -> c.user.parentLogs);

        // TreeApi
        on("GET getTrees", Access.PUBLIC, c -> content.get("trees"));
        on("GET getUserPlatTrees", Access.USER, c -> {
            User u = c.user;
            if (u.treeId == null) return mapOf();
            return mapOf("plantInfo", mapOf("id", u.id, "platTime", u.plantTime, "treeGold", fmt(u.treeGold), "treeId", u.treeId, "userId", u.id, "userName", u.nickname),
                    "treeInfo", find("trees", String.valueOf(u.treeId), "树苗不存在"));
        });
        on("GET getPlanTreeConfig", Access.OPTIONAL, c -> {
            JsonObject conf = content.getAsJsonObject("treeConfig").deepCopy();
            if (c.user != null && c.user.lastCollect > 0) conf.addProperty("lastCollectGoldTime", c.user.lastCollect);
            return conf;
        });
        on("POST treesPlantCollectGold", Access.USER, c -> {
            User u = c.user;
            double gold = c.number("goldNumber");
            if (u.treeId == null || u.treeId != c.integer("treeId")) throw refused("请先种下这棵树");
            boolean offered = false;
            for (JsonElement e : content.getAsJsonObject("treeConfig").getAsJsonArray("goldNumbers")) offered |= e.getAsJsonObject().get("gold").getAsDouble() == gold;
            if (!offered) throw refused("金币数量不正确");
            long interval = content.getAsJsonObject("treeConfig").get("collectGoldIntervalTime").getAsLong() * 60_000L;
            if (u.lastCollect > 0 && System.currentTimeMillis() - u.lastCollect < interval) throw refused("还没到收金币的时间");
            u.lastCollect = System.currentTimeMillis();
            u.treeGold += gold;
            credit(u, gold, "种树收金币");
            return "收获" + fmt(gold) + "金币";
        });
        on("POST treeExchange", Access.USER, c -> {
            User u = c.user;
            JsonObject tree = find("trees", c.need("treeId"), "树苗不存在");
            int id = tree.get("id").getAsInt();
            if (u.treeId != null && u.treeId == id) throw refused("您已经种下这棵树了");
            double need = tree.get("needGold").getAsDouble();
            if (need > 0) debit(u, need, "兑换" + tree.get("imageName").getAsString());
            u.treeId = id;
            u.plantTime = System.currentTimeMillis();
            u.treeGold = 0;
            u.lastCollect = 0;
            return "兑换成功";
        });

        // UserWalletApi
        on("POST userDaySign", Access.USER, c -> {
            User u = c.user;
            once(u, today() + ":sign", "今天已经签到过了");
            // The streak grows only after a sign-in yesterday and restarts at 1 after 7. For
            // example, 7 becomes 1, and a missed day also gives 1.
            u.signStreak = yesterday().equals(u.lastSignDay) && u.signStreak < 7 ? u.signStreak + 1 : 1;
            u.lastSignDay = today();
            double gold = num("signGold");
            credit(u, gold, "每日签到");
            u.doubleable = gold;
            return reward(gold, "签到成功，获得" + fmt(gold) + "金币");
        });
        on("GET getUserWalkLog", Access.USER, c -> {
            List<Object> days = new ArrayList<>();
            for (int i = 6; i >= 1; i--) {  // the past six days; the app adds today from its live count
                LocalDate d = LocalDate.now(ZONE).minusDays(i);
                days.add(mapOf("steps", (int) c.user.walks.getOrDefault(d.toString(), new double[3])[0], "walkDate", d.atStartOfDay(ZONE).toInstant().toEpochMilli()));
            }
            double[] w = c.user.walks.getOrDefault(today(), new double[3]);
            // Walk time is counted as 100 steps a minute. For example, 6,500 steps gives 65
            // minutes, shown as "1小时5分".
            int minutes = (int) (w[0] / 100);
            return mapOf("calorie", w[1], "kilometre", w[2], "walkTime", minutes / 60 + "小时" + minutes % 60 + "分", "steps", days);
        });
        on("POST goldDouble", Access.USER, c -> {
            // Doubling is capped at the last sign-in or new-user reward and clears it, so it works
            // once per reward.
            double gold = Math.min(c.number("goldNumber"), c.user.doubleable);
            if (gold <= 0) throw refused("没有可以翻倍的奖励");
            c.user.doubleable = 0;
            credit(c.user, gold, "奖励翻倍");
            return reward(gold, "翻倍成功，再得" + fmt(gold) + "金币");
        });
        on("POST oauth/loginOut", Access.PUBLIC, c -> {
            if (c.token != null) tokens.remove(c.token);
            return "已退出登录";
        });
        on("GET getUserQrCode", Access.USER, c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("payMethods")) {
                String type = e.getAsJsonObject().get("payMethod").getAsString();
                out.add(mapOf("account", c.user.accounts.getOrDefault(type, ""), "accoutType", type, "qrCode", c.user.qrCodes.getOrDefault(type, ""), "userName", c.user.nickname));
            }
            return out;
        });
        on("GET getUserInfo", Access.USER, c -> {
            User u = c.user;
            return mapOf("id", u.id, "userName", u.nickname, "loginName", u.phone != null ? u.phone : u.nickname, "avatar", u.avatar, "phone", u.phone,
                    "inviteCode", u.inviteCode, "inviter", u.inviter == null ? null : u.inviter.inviteCode,
                    "inviteNum", String.valueOf(users.stream().filter(x -> x.inviter == u).count()), "inviteProfit", fmt(u.inviteProfit),
                    "accountBalance", u.balance, "accountRed", money(u.balance), "totalEarnGlod", u.earned, "accountStatus", 0,
                    "accountWechat", u.accounts.get("wechat"), "accountAlipay", u.accounts.get("alipay"), "qrCode", u.qrCodes.get("wechat"),
                    "hasTradePassword", u.tradePassword == null ? "no" : "yes");
        });
        on("GET base/getUserSignDays", Access.OPTIONAL, c -> {
            User u = c.user;
            boolean current = u != null && (today().equals(u.lastSignDay) || yesterday().equals(u.lastSignDay));
            return mapOf("goldNumber", (int) num("signGold"), "signDays", current ? u.signStreak : 0);
        });
        on("GET base/getInviteQrCode", Access.OPTIONAL, c -> {
            String code = c.user == null ? "" : c.user.inviteCode, name = "invite" + code + ".png";
            files.put(name, qrCode(content.get("inviteUrl").getAsString() + code));
            fileTypes.put(name, "image/png");
            return base + "files/" + name;
        });
        on("GET base/sendMsgCode", Access.PUBLIC, c -> {
            String phone = c.need("phone");
            if (!phone.matches("1\\d{10}")) throw refused("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, new Sms(code, System.currentTimeMillis()));
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        on("POST setTradePassword", Access.USER, c -> {
            String fresh = c.need("newTradePassword");
            if (c.user.tradePassword != null && !matches(c.user.tradePassword, c.str("oldTradePassword"))) throw refused("旧支付密码错误");
            c.user.tradePassword = fresh;
            return "设置成功";
        });
        on("POST savePayMethod", Access.USER, c -> {
            String type = payMethod(c.need("accoutType"));
            c.user.accounts.put(type, c.need("accout"));
            return "保存成功";
        });
        on("GET base/getPayMethod", Access.PUBLIC, c -> content.get("payMethods"));
        on("POST getMoney", Access.USER, c -> {
            User u = c.user;
            String type = payMethod(c.need("accountType"));
            double gold = c.number("goldNumber");
            if (u.tradePassword == null) throw refused("请先设置支付密码");
            if (!matches(u.tradePassword, c.str("tradePassword"))) throw refused("支付密码错误");
            if (!u.accounts.containsKey(type)) throw refused("请先绑定收款账户");
            boolean offered = false;
            for (JsonElement e : content.getAsJsonArray("moneySelects")) {
                JsonObject o = e.getAsJsonObject();
                offered |= !"YES".equals(o.get("limits").getAsString()) && o.get("showValueTwo").getAsDouble() == gold;
            }
            if (!offered) throw refused("提现金额不正确");
            debit(u, gold, "提现");
            u.moneyLogs.add(0, mapOf("getAccountType", type, "getMoney", money(gold), "getMoneyDates", System.currentTimeMillis(), "qrCode", u.qrCodes.get(type),
                    "treatWith", "审核中", "userId", u.id, "userName", u.nickname, "account", u.accounts.get(type)));
            return "提现申请已提交";
        });
        on("GET base/getGoldRate", Access.PUBLIC, c -> content.get("goldRateTip"));
        on("POST bindPhone", Access.USER, c -> {
            String phone = c.need("phone");
            useSmsCode(phone, c.str("code"));
            if (users.stream().anyMatch(x -> x != c.user && phone.equals(x.phone))) throw refused("该手机号已绑定其他账号");
            c.user.phone = phone;
            return "绑定成功";
        });
        on("GET getAccountInfo", Access.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>(c.user.ledger);
            Collections.reverse(out);
            return out;
        });
        on("POST goldAdd", Access.USER, c -> {
            JsonObject t = find("tasks", c.need("taskId"), "任务不存在");
            String shown = t.get("showGold").getAsString();
            double gold = shown.isEmpty() ? 0 : Double.parseDouble(shown);
            if (gold <= 0) throw refused("该任务没有金币奖励");
            String key = taskKey(t);
            if (c.user.marks.getOrDefault(key, 0) >= t.get("totalViewCount").getAsInt()) throw refused(t.has("once") ? "该任务已经完成了" : "今天的任务已经完成了");
            c.user.marks.merge(key, 1, Integer::sum);
            credit(c.user, gold, t.get("bigTitle").getAsString());
            return reward(gold, "恭喜获得" + fmt(gold) + "金币");
        });
        on("GET getFriendsList", Access.USER, c -> {
            List<Object> out = new ArrayList<>();
            for (User f : users) if (f.inviter == c.user) out.add(mapOf("avatar", f.avatar, "inviteDate", f.inviteDate, "userName", f.nickname));
            return out;
        });
        on("GET getMoneySelectList", Access.PUBLIC, c -> content.get("moneySelects"));
        on("GET getMoneyLog", Access.USER, c -> c.user.moneyLogs);
        on("GET getDrinkWaterTips", Access.OPTIONAL, c -> {
            String now = LocalTime.now(ZONE).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            List<Object> logs = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("drinkSites")) {
                JsonObject s = e.getAsJsonObject();
                String cup = s.get("drinkCupNumber").getAsString();
                boolean done = c.user != null && c.user.marks.containsKey(today() + ":cup:" + cup);
                // "2" means drunk, "3" means missed and "1" means still open. Zero-padded HH:mm:ss
                // strings compare in time order.
                logs.add(mapOf("key", "第" + cup + "杯", "value", done ? "2" : now.compareTo(s.get("endTime").getAsString()) > 0 ? "3" : "1"));
            }
            return mapOf("drinkWaterLogList", logs, "drinkWaterSites", content.get("drinkSites"));
        });
        on("POST drinkWaterPunch", Access.USER, c -> {
            JsonObject s = first(content.getAsJsonArray("drinkSites"), "drinkCupNumber", String.valueOf(c.integer("cupNo")));
            if (s == null) throw refused("没有这一杯水");
            String now = LocalTime.now(ZONE).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            if (now.compareTo(s.get("startTime").getAsString()) < 0) throw refused("还没到这杯水的时间");
            if (now.compareTo(s.get("endTime").getAsString()) > 0) throw refused("已经错过这杯水的时间了");
            once(c.user, today() + ":cup:" + s.get("drinkCupNumber").getAsString(), "这杯水已经打过卡了");
            double gold = s.get("drinkGold").getAsDouble();
            credit(c.user, gold, "喝水打卡");
            return reward(gold, "打卡成功，获得" + fmt(gold) + "金币");
        });
        on("GET getMyWallet", Access.USER, c -> {
            double today = 0;
            for (Map<String, Object> e : c.user.ledger) if ("+".equals(e.get("operator")) && day((Long) e.get("tradeDates")).equals(today())) today += (Double) e.get("tradeGold");
            return mapOf("myGlod", c.user.balance, "myGlodMoney", money(c.user.balance), "todayGlod", today, "totalEarnGlod", c.user.earned);
        });
        on("POST modifyTodayWalkData", Access.USER, c -> {
            double steps = Math.floor(c.number("steps"));
            if (steps <= 0) throw refused("您今天还没有运动哦");
            double[] w = c.user.walks.computeIfAbsent(today(), d -> new double[3]);
            // Counts only up to the daily maximum. Calorie and kilometre are scaled by counted /
            // steps: with a maximum of 10,000, 9,000 already counted and 3,000 sent, 1,000 are
            // counted with a third of the calorie.
            double counted = Math.min(steps, num("dayMaxRunStep") - w[0]);
            if (counted <= 0) throw refused("您今天已达步数兑换上限了，明天再来兑换吧");
            w[0] += counted;
            w[1] += c.number("calorie") * counted / steps;
            w[2] += c.number("kilometre") * counted / steps;
            // Rounds down, so steps short of a whole stepsPerGold give no gold.
            double gold = Math.floor(counted / num("stepsPerGold"));
            if (gold > 0) credit(c.user, gold, "步数兑换");
            return "兑换" + (long) counted + "步，获得" + fmt(gold) + "金币";
        });
        on("POST firstLoginAddGold", Access.USER, c -> {
            once(c.user, "ever:newUser", "新人奖励已经领取过了");
            double gold = num("newUserGold");
            credit(c.user, gold, "新人奖励");
            c.user.doubleable = gold;
            return reward(gold, "恭喜获得新人奖励" + fmt(gold) + "金币");
        });

        // the QR code upload (multipart: accout, accoutType and the image)
        on("POST uploadQrCode", Access.OPTIONAL, c -> {
            if (c.file == null || c.file.length == 0) throw refused("请选择要上传的图片");
            String id = UUID.randomUUID().toString().replace("-", "");
            files.put(id, c.file);
            fileTypes.put(id, c.fileType);
            String url = base + "files/" + id;
            User u = c.user;
            if (u != null && !c.str("accoutType").isEmpty()) {
                String type = payMethod(c.str("accoutType"));
                u.qrCodes.put(type, url);
                if (!c.str("accout").isEmpty()) u.accounts.put(type, c.str("accout"));
            }
            return mapOf("fileIds", id, "fileUrl", url);
        });
    }

    private void on(String methodAndPath, Access access, Handler handler) {
        routes.put(methodAndPath, new Route(access, handler));
    }

    /**
     * Synchronized, so the server handles one request at a time. The in-memory maps and the
     * synchronized public methods share this one lock.
     */
    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/app/".length());
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] file = files.get(path.substring("files/".length()));
                if (file == null) send(ex, 404, reply(404, "文件不存在", null), "application/json;charset=utf-8");
                else send(ex, 200, file, fileTypes.get(path.substring("files/".length())));
                return;
            }
            if (path.startsWith("img/") && ex.getRequestMethod().equals("GET")) {
                byte[] picture = pictures.get(path.substring("img/".length()));
                if (picture == null) send(ex, 404, reply(404, "图片不存在", null), "application/json;charset=utf-8");
                else send(ex, 200, picture, "image/png");
                return;
            }
            Map<String, String> params = form(ex.getRequestURI().getRawQuery(), new HashMap<>());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes(), file = null;
            String fileType = "application/octet-stream";
            if (type.startsWith("multipart/form-data")) {
                // The body is read as ISO-8859-1 so that each byte becomes exactly one char, and
                // the file's bytes come back unchanged. Text fields are then decoded again as
                // UTF-8.
                String all = new String(body, ISO_8859_1), boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : all.split(Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    Matcher name = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(part);
                    if (split < 0 || !name.find() || name.start() > split) continue;
                    // Drops the CRLF that comes before the next boundary, so a file part keeps
                    // only its own bytes.
                    String head = part.substring(0, split), data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                    if (!head.contains("filename=")) params.put(name.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
                    else {
                        file = data.getBytes(ISO_8859_1);
                        Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                        if (ct.find()) fileType = ct.group(1);
                    }
                }
            } else {
                form(new String(body, UTF_8), params);
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                send(ex, 404, reply(404, "接口不存在", null), "application/json;charset=utf-8");
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            User user = token == null ? null : tokens.get(token);
            byte[] answer;
            if (user == null && route.access() == Access.USER) {
                answer = reply(NOT_LOGGED_IN, "请先登录", null);
            } else {
                try {
                    // PUBLIC routes get a null user even when a valid token is sent, so their
                    // answers are never personal.
                    answer = reply(0, "成功", route.handler().handle(new Call(params, route.access() == Access.PUBLIC ? null : user, token, file, fileType)));
                } catch (Refused e) {
                    answer = reply(e.code, e.getMessage(), null);
                }
            }
            send(ex, 200, answer, "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, reply(500, "服务器错误：" + e, null), "application/json;charset=utf-8");
        }
    }

    private byte[] reply(int code, String msg, Object data) {
        return gson.toJson(mapOf("code", code, "msg", msg, "data", data)).getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return into;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return into;
    }

    // accounts

    private User newUser(String namePrefix) {
        User u = new User();
        u.id = 10001 + users.size();
        u.nickname = namePrefix + u.id;
        do {
            // 60,466,176 is 36^5, and the largest value, 2,060,466,175, is below 36^6. So every
            // invite code is exactly six base-36 characters.
            u.inviteCode = Long.toString(60_466_176L + random.nextInt(2_000_000_000), 36).toUpperCase();
        } while (users.stream().anyMatch(x -> x.inviteCode.equals(u.inviteCode)));
        users.add(u);
        return u;
    }

    private User platformUser(String key, String namePrefix) {
        User u = users.stream().filter(x -> key.equals(x.platformKey)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(namePrefix);
            u.platformKey = key;
        }
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        // Announces the new-user gold only until firstLoginAddGold has set "ever:newUser".
        double gold = u.marks.containsKey("ever:newUser") ? 0 : num("newUserGold");
        return mapOf("headimgurl", u.avatar, "nickname", u.nickname, "token", token, "goldNumber", gold);
    }

    private void useSmsCode(String phone, String code) {
        Sms sms = smsCodes.get(phone);
        if (sms == null || !sms.code().equals(code.trim())) throw refused("验证码错误");
        // A code lasts five minutes. A wrong guess leaves it in place; only a successful use
        // removes it.
        if (System.currentTimeMillis() - sms.at() > 5 * 60_000L) throw refused("验证码已过期，请重新获取");
        smsCodes.remove(phone);
    }

    /** Trade passwords are stored as sent by setTradePassword (MD5 hex); a plain entry is hashed before comparing. */
    private static boolean matches(String stored, String given) {
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(given.getBytes(UTF_8))));
            // Accepts the stored MD5 hex as sent, or a plain password whose MD5 matches it.
            return stored.equals(given) || stored.equalsIgnoreCase(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String payMethod(String type) {
        if (first(content.getAsJsonArray("payMethods"), "payMethod", type) == null) throw refused("不支持的收款方式");
        return type;
    }

    // the ledger: every reward and spend goes through here; the balance never goes negative

    private void credit(User u, double gold, String remark) {
        u.balance += gold;
        u.earned += gold;
        u.ledger.add(mapOf("tradeDates", System.currentTimeMillis(), "tradeGold", gold, "tradeType", 1, "userName", u.nickname, "goldRemark", remark, "operator", "+"));
    }

    private void debit(User u, double gold, String remark) {
        if (u.balance < gold) throw refused("金币不足");
        u.balance -= gold;
        u.ledger.add(mapOf("tradeDates", System.currentTimeMillis(), "tradeGold", gold, "tradeType", 2, "userName", u.nickname, "goldRemark", remark, "operator", "-"));
    }

    private double money(double gold) {
        // Rounds to cents. For example, 12,345 gold at a goldRate of 10,000 gives 1.23.
        return Math.round(gold / num("goldRate") * 100) / 100.0;
    }

    private static Map<String, Object> reward(double gold, String msg) {
        return mapOf("goldNumber", gold, "msg", msg);
    }

    private static void once(User u, String key, String msg) {
        // putIfAbsent checks and marks in one step. A second call for the same key is always
        // refused.
        if (u.marks.putIfAbsent(key, 1) != null) throw refused(msg);
    }

    private static String taskKey(JsonObject task) {
        return (task.has("once") ? "ever" : today()) + ":task:" + task.get("id").getAsString();
    }

    // jigsaw pieces: a clock-in gives one piece and one extra draw (after the reward video) from a random puzzle

    private Map<String, Object> awardPiece(User u) {
        JsonArray puzzles = content.getAsJsonArray("puzzles");
        JsonObject p = puzzles.get(random.nextInt(puzzles.size())).getAsJsonObject();
        u.extractChances.merge(p.get("id").getAsInt(), 1, Integer::sum);
        return piece(u, p);
    }

    private Map<String, Object> piece(User u, JsonObject p) {
        int id = p.get("id").getAsInt(), k = random.nextInt(9);
        // Index 0 counts completed puzzles and 1..9 count pieces, so a piece k in 0..8 goes to k +
        // 1.
        u.pieces.computeIfAbsent(id, x -> new int[10])[k + 1]++;
        return mapOf("puzzleId", id, "puzzleName", p.get("imageName").getAsString() + "碎片" + (k + 1),
                "puzzleQuantityUrl", p.get("pieces").getAsString() + PIECES[k].toLowerCase() + ".png");
    }

    private List<Punch> todayGetUps() {
        List<Punch> out = new ArrayList<>();
        for (Punch p : getUps) if (day(p.at()).equals(today())) out.add(p);
        return out;
    }

    // pictures: placeholders for the content's images, and the invite QR code

    /** Makes each picture the content names under img/ (a puzzle's folder: its big picture and pieces, each with a grey twin). */
    private void pictures() {
        Map<String, Boolean> names = new LinkedHashMap<>();  // name -> has a grey twin
        Matcher url = Pattern.compile(Pattern.quote(base + "img/") + "([^\"]*)").matcher(content.toString());
        while (url.find()) {
            String name = url.group(1);
            if (!name.endsWith("/")) names.putIfAbsent(name, false);
            else {
                names.put(name + "big.png", true);
                for (String k : PIECES) names.put(name + k.toLowerCase() + ".png", true);
            }
        }
        int i = 0;
        for (Map.Entry<String, Boolean> e : names.entrySet()) {
            float hue = i++ * 0.618034f % 1;  // golden-ratio steps keep neighbours far apart on the colour wheel
            pictures.put(e.getKey(), square(Color.getHSBColor(hue, 0.7f, 0.9f)));
            if (e.getValue()) pictures.put(e.getKey().replace(".png", "_gray.png"), square(Color.getHSBColor(hue, 0.15f, 0.8f)));
        }
    }

    private static byte[] square(Color color) {
        BufferedImage image = new BufferedImage(PICTURE_SIZE, PICTURE_SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, PICTURE_SIZE, PICTURE_SIZE);
        g.dispose();
        return png(image);
    }

    /** A QR code of the text as a PNG: ZXing's modules, black on white with the quiet zone. */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // content and small helpers

    private JsonElement ofTheDay(String key) {
        JsonArray list = content.getAsJsonArray(key);
        // Cycles by day of year, so every server gives the same item on the same date.
        return list.get(LocalDate.now(ZONE).getDayOfYear() % list.size());
    }

    private JsonObject find(String key, String id, String missing) {
        JsonObject o = first(content.getAsJsonArray(key), "id", id);
        if (o == null) throw refused(missing);
        return o;
    }

    private static JsonObject first(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private double num(String key) {
        return content.get(key).getAsDouble();
    }

    private static String today() {
        return LocalDate.now(ZONE).toString();
    }

    private static String yesterday() {
        return LocalDate.now(ZONE).minusDays(1).toString();
    }

    private static String day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate().toString();
    }

    private static String fmt(double gold) {
        // A whole amount prints with no decimal: 5.0 gives "5", while 2.5 stays "2.5".
        return gold == Math.rint(gold) ? String.valueOf((long) gold) : String.valueOf(gold);
    }

    private static Refused refused(String msg) {
        return new Refused(REFUSED, msg);
    }

    private static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
