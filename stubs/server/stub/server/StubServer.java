// Stands in for the app's server (/elderly_evidence_api/...), which can't be had here. A small HTTP server on the JDK's
// com.sun.net.httpserver that keeps its state in memory and answers in the app's CommonResult shape
// {code, message, success, data}. It also keeps the bytes PUT under /cos/ (where the COS stand-in uploads when the system
// property cos.endpoint points here) and answers /h5/verify, the face check that can't run here (no face comparison: the page
// offers to pass or to give up, and its result address records which), and /api/chain/evidence, the chain's lookup of an
// evidence hash (the property chain.base.url points here). Each web page submitted gets a plain capture under
// /cos/capture/ (a grey image, or a plain video for a web recording; nothing of the page is rendered). It also plays
// WeChat's side of a WeChat log-in: a consent gives a one-time code for that WeChat user (weChatCode). Payments stay
// unpaid: only test code marks an order paid (markPaid), and a merchant, once a test's reviewer approves the filing
// (reviewFiling, which may give the merchant's e-mail), is billed monthly. The notary's reviews of a notarisation
// application are test code too (reviewNotarization).
package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_16LE;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final String API = "/elderly_evidence_api/";
    /** Actions the app sends with "No-Token: yes". */
    static final Set<String> NO_TOKEN = new HashSet<>(Arrays.asList(
            "sendSms", "verifyPhoneCode", "weChatLogin", "weChatInfoBindingPhone", "reportDeviceInfo"));
    /** Per evidence type: list price, preferential price, free uses, certificate price, included minutes, price per extra minute. */
    static final String[] PRICES = {"SJLP 19.9 9.9 3 30 0 0", "DFSP 29.9 19.9 3 30 15 1", "DFSP_L 99 0 0 30 15 0.5",
            "PZCZ 2 1 10 30 0 0", "GZHCZ 9.9 5 3 30 0 0", "WYLP 9.9 5 3 30 0 0", "WYCZ 5 2 5 30 0 0"};
    static final Pattern URL = Pattern.compile("https?://[A-Za-z0-9._~:/?#\\[\\]@!$&'()*+,;=%-]+");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom rnd = new SecureRandom();
    final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(), mails = new HashMap<>(); // key -> {code, used}
    final Map<String, String[]> faces = new HashMap<>(); // transactionNo -> {userId, fullName, idNumber, result}
    final Map<String, String> wxCodes = new HashMap<>(); // WeChat log-in code -> openId, until used
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, JsonObject> reports = new HashMap<>(); // parentOrderNumber -> cleanliness report
    final List<Ev> evs = new ArrayList<>();
    final List<Folder> folders = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>(); // uploadId -> a sharded upload
    final List<Map<String, Object>> receipts = new ArrayList<>();
    final List<Object> devices = new ArrayList<>(), ipReports = new ArrayList<>();
    final String appId = "wx" + hex(8), partnerId = String.valueOf(1_000_000_000 + rnd.nextInt(999_999_999)),
            payKey = hex(16), bucket = "evidence-" + hex(4), chainAppId = hex(8), sdkAppId = String.valueOf(1_400_000_000 + rnd.nextInt(99_999_999));
    Map<String, Object> upgrade;
    int seq = 1000, height = 20_000;
    HttpServer http;
    ExecutorService pool;

    static class User {
        int id, authStatus, userSex, deleteFlag, userNoticeRead;
        String phoneNumber, fullName = "", idNumber = "", email = "", nickName = "", openId = "", unionId = "", faceUrl = "",
                membership = "", country = "", province = "", city = "", merchantId = "", flowId = "", dataSource = "A",
                createTime, updateTime;
        transient String inviterName, inviterPhone, merchantEmail = "";
        transient Map<String, Object> filing;
        transient Map<String, Integer> used = new HashMap<>();
        transient int folder;
    }

    static class Ev {
        long id;
        int userId, roomId, organizationId, status, deleteFlag;
        double longitude, dimension;
        String name, evidenceTypeCode, notes, address, evidenceNo, blockchainTime, createTime, updateTime, uploadId;
        transient Integer folderId;
        transient long duration;
        transient String order, evId, evHash, txHash;
        transient int blockHeight;
        transient List<Map<String, Object>> details = new ArrayList<>();
        transient Map<String, Object> notary; // the notarisation application, once its order is paid
    }

    /** An upload in shards: the shards as announced (md5, fileName, uploadId, fileSize, uploaded) and the bytes received. */
    static class Upload {
        String id, fileName, md5;
        long evidenceId;
        int userId;
        List<Map<String, Object>> shards = new ArrayList<>();
        Map<String, byte[]> received = new HashMap<>();
    }

    static class Folder {
        int id;
        String name, createTime;
        transient int userId;
    }

    static class Msg {
        int id, messageType, auditResults, folderId, isRead;
        long evidenceId;
        String messageTitle, messageContent, userId, orderId, evidenceName, createTime, updateTime;
    }

    static class Order {
        String id, orderNumber, url, evidenceName, createTime, evidenceTypeCode;
        Integer payStatus, status = 0, evidenceId;
        Double orderAmount;
        transient int userId;
        transient BigDecimal price;
        transient List<Long> evidenceIds = new ArrayList<>();
        transient String invoiceHeaderId;
        transient String kind = "evidence"; // evidence, certificate or notarization
        transient User user;
    }

    static class Call {
        Map<String, String> q;
        List<String> a;
        byte[] body;
        String type, ip;
        User u;
        JsonObject o;

        JsonObject json() {
            if (o == null) {
                try {
                    JsonElement e = new Gson().fromJson(new String(body, UTF_8), JsonElement.class);
                    o = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    o = new JsonObject(); // a multipart or other non-JSON body
                }
            }
            return o;
        }
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    /** The last e-mail code sent to this address, or null. */
    public synchronized String lastEmailCode(String email) {
        String[] c = mails.get(email);
        return c == null ? null : c[0];
    }

    /** What WeChat's server gives when this WeChat user agrees to log in to the app: a one-time code for their openId. */
    public synchronized String weChatCode(String weChatUser) {
        // WeChat's log-in codes lapse if unused, but this one stays valid until weChatLogin
        // removes it. The openId is a hash of the given name, so the same WeChat user always maps
        // to the same openId here.
        String code = "0" + hex(15);
        wxCodes.put(code, "o" + hex(digest("SHA-256", ("open" + weChatUser).getBytes(UTF_8))).substring(0, 27));
        return code;
    }

    /** Bytes uploaded with PUT to this path (e.g. "/cos/video/..."), or null. */
    public byte[] uploaded(String path) {
        return files.get(path);
    }

    /** The paths PUT under /cos/ so far. */
    public List<String> uploadedPaths() {
        return new ArrayList<>(files.keySet());
    }

    /**
     * Sends the user of this phone (created if new) a message of this type, as the service does about orders (5, 6),
     * folders (2) and evidence (others); it names the user's latest evidence, if any. Returns the message id.
     */
    public synchronized int sendMessage(String phone, int type, String title, String text) {
        User u = user(phone);
        Ev e = null;
        for (Ev v : evs) if (v.userId == u.id && v.deleteFlag == 0) e = v;
        if (e == null) {
            e = new Ev();
            e.folderId = u.folder;
        }
        message(u, title, text, e, null);
        Msg m = msgs.get(msgs.size() - 1);
        m.messageType = type;
        return m.id;
    }

    /** Makes getAppUpgrade offer this version to older clients; an APK PUT here under /cos/ gets its md5 filled in. */
    public synchronized void registerUpgrade(int versionNumber, String edition, String url, boolean forced, String remark) {
        byte[] apk = url.startsWith(base()) ? files.get(URI.create(url).getPath()) : null;
        upgrade = map("url", url, "name", "v" + edition, "edition", edition, "versionNumber", versionNumber, "channelId", 1,
                "type", forced ? 1 : 0, "algorithm", apk == null ? "" : hex(digest("MD5", apk)), "remark", remark);
    }

    /** This user's evidence, oldest first: id, evidenceTypeCode, name, notes, status (0 unpaid), duration, order and file details. */
    public synchronized List<Map<String, Object>> evidenceOf(String phone) {
        List<Map<String, Object>> l = new ArrayList<>();
        User u = users.get(phone);
        for (Ev e : evs)
            if (u != null && e.userId == u.id) l.add(map("id", e.id, "evidenceTypeCode", e.evidenceTypeCode, "name", e.name, "notes", e.notes, "status", e.status,
                    "duration", e.duration, "order", e.order, "details", new ArrayList<>(e.details)));
        return l;
    }

    /** The cleanliness report the app sent for this order number, as JSON, or null. */
    public synchronized String cleanlinessReport(String parentOrderNumber) {
        JsonObject o = reports.get(parentOrderNumber);
        return o == null ? null : o.toString();
    }

    /** The payment notice the payment provider would send: every open order of this evidence is paid. */
    public synchronized void markPaid(long evidenceId) {
        for (Order r : orders) if (r.payStatus == 0 && r.evidenceIds.contains(evidenceId)) paid(r);
    }

    /**
     * The notary's review. Of an application (state 1): passed, the materials are to be mailed (3); failed (2). Of mailed
     * materials (4): accepted, the notarial certificate goes back by post (6); refused, to be applied for again (5).
     */
    public synchronized void reviewNotarization(long evidenceId, boolean accepted, String remark) {
        for (Ev e : evs) {
            Object st = e.id == evidenceId && e.notary != null ? e.notary.get("status") : null;
            if (Integer.valueOf(1).equals(st)) e.notary.putAll(map("status", accepted ? 3 : 2, "expectRemark", remark));
            else if (Integer.valueOf(4).equals(st) && accepted)
                e.notary.putAll(map("status", 6, "notarizationStatus", 1, "retExpressName", "EMS", "retExpressNumber", "E" + next()));
            else if (Integer.valueOf(4).equals(st)) e.notary.putAll(map("status", 5, "meansRemark", remark));
            else continue;
            e.notary.put("updateTime", now());
        }
    }

    /**
     * The review of a user's merchant filing: approved, the user becomes a merchant billed monthly, whose evidence is mailed
     * to the merchant's e-mail when the reviewer gives one; refused, with a remark.
     */
    public synchronized void reviewFiling(String phone, boolean approved, String remark, String merchantEmail) {
        User u = users.get(phone);
        if (u == null || u.filing == null || !Integer.valueOf(0).equals(u.filing.get("approveStatus"))) return;
        u.filing.putAll(map("approveStatus", approved ? 1 : 2, "approveRemark", approved ? "" : remark, "approveTime", now()));
        if (approved) {
            u.merchantId = "M" + u.filing.get("id");
            u.merchantEmail = merchantEmail;
        }
    }

    void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath(), m = x.getRequestMethod();
            byte[] body = readAll(x.getRequestBody());
            if (path.startsWith("/cos/")) {
                if ("PUT".equals(m)) files.put(path, body);
                byte[] f = "PUT".equals(m) ? new byte[0] : files.get(path);
                send(x, f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
                return;
            }
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            if (path.equals("/api/chain/evidence")) {
                send(x, 200, "application/json;charset=UTF-8", gson.toJson(chain(q.getOrDefault("hash", ""))).getBytes(UTF_8));
                return;
            }
            if (path.startsWith("/h5/")) {
                String html = page(path, q);
                send(x, html == null ? 404 : 200, "text/html;charset=UTF-8",
                        (html == null ? html("未找到", "没有这条记录。") : html).getBytes(UTF_8));
                return;
            }
            List<String> seg = new ArrayList<>();
            if (path.startsWith(API)) {
                for (String p : path.substring(API.length()).split("/")) seg.add(URLDecoder.decode(p.replace("+", "%2B"), "UTF-8"));
            }
            int n = seg.size() > 2 && Arrays.asList("mail", "fdd", "app").contains(seg.get(1)) ? 3 : 2;
            Object res = null;
            if (seg.size() >= n) {
                Call c = new Call();
                c.q = q;
                c.a = seg.subList(n, seg.size());
                c.body = body;
                c.type = x.getRequestHeaders().getFirst("Content-Type");
                c.ip = x.getRemoteAddress().getAddress().getHostAddress();
                String action = seg.get(n - 1);
                synchronized (this) {
                    c.u = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("appToken")));
                    res = c.u == null && !NO_TOKEN.contains(action) ? fail(401, "未登录") : api(action, c);
                }
            }
            if (res == null) send(x, 404, "text/plain", "not found".getBytes(UTF_8));
            else send(x, 200, "application/json;charset=UTF-8", gson.toJson(res).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    Object api(String a, Call c) {
        User u = c.u;
        JsonObject o = c.json();
        switch (a) {
            // --- accounts
            case "sendSms": {
                String phone = c.q.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                String code = String.format("%06d", rnd.nextInt(1_000_000));
                sms.put(phone, new String[]{code, null});
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "verifyPhoneCode":
                return take(sms, s(o, "phoneNumber"), s(o, "verifyCode")) ? ok(login(user(s(o, "phoneNumber")))) : fail("验证码错误");
            case "weChatLogin": {
                String openId = wxCodes.remove(c.q.getOrDefault("code", ""));
                if (openId == null) return fail("微信授权失败");
                User w = null;
                for (User v : users.values()) if (openId.equals(v.openId)) w = v;
                return ok(map("appToken", w == null ? "" : login(w), "openId", openId, "unionId", "u" + openId.substring(1),
                        "nickName", w == null ? "" : w.nickName, "faceUrl", ""));
            }
            case "weChatInfoBindingPhone": {
                if (s(o, "openId").isEmpty()) return fail("缺少微信openId");
                if (!take(sms, s(o, "phoneNumber"), s(o, "verifyCode"))) return fail("验证码错误");
                User w = user(s(o, "phoneNumber"));
                w.openId = s(o, "openId");
                w.unionId = s(o, "unionId");
                return ok(login(w));
            }
            case "getUserInfo":
                return ok(u);
            case "updatePhoneCode": {
                String phone = s(o, "phone");
                if (users.containsKey(phone) && users.get(phone) != u) return fail("该手机号已被使用");
                if (!take(sms, phone, s(o, "code"))) return fail("验证码错误");
                users.remove(u.phoneNumber);
                u.phoneNumber = phone;
                u.updateTime = now();
                users.put(phone, u);
                return ok(null);
            }
            case "getCode": {
                String email = s(o, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("邮箱格式不正确");
                String code = String.format("%06d", rnd.nextInt(1_000_000));
                mails.put(email, new String[]{code, null});
                System.out.println("E-mail code for " + email + ": " + code);
                return ok(null);
            }
            case "checkCodeAndUpdateEmail":
                if (!take(mails, s(o, "email"), s(o, "code"))) return fail("验证码错误");
                u.email = s(o, "email");
                return ok(null);
            case "getMerchantPlatformUser":
                return ok(u.inviterPhone == null ? null : map("invitePeoplePhone", u.inviterPhone, "invitePeopleName", u.inviterName));
            case "updateMerchantPlatformUser":
                if (s(o, "invitePeopleName").trim().isEmpty() || !s(o, "invitePeoplePhone").matches("1\\d{10}"))
                    return fail("请填写邀请人姓名和正确的手机号");
                u.inviterName = s(o, "invitePeopleName").trim();
                u.inviterPhone = s(o, "invitePeoplePhone");
                return ok(null);
            case "getUserMerchantEmail":
                return ok(u.merchantEmail);
            case "reportDeviceInfo":
                devices.add(o);
                return ok(null);
            case "statisticsIpInfo":
                ipReports.add(map("ip", c.ip, "userId", u.id, "time", now()));
                return ok(null);
            case "applyFaceAuth": {
                if (s(o, "fullName").trim().isEmpty() || !s(o, "idNumber").matches("\\d{17}[\\dXx]"))
                    return fail("请输入正确的姓名和身份证号");
                String t = "TX" + next() + hex(4);
                faces.put(t, new String[]{String.valueOf(u.id), s(o, "fullName").trim(), s(o, "idNumber"), null});
                return ok(map("transactionNo", t, "url", base() + "/h5/verify?transactionNo=" + t));
            }
            case "finishFaceAuth": {
                String[] f = faces.get(String.valueOf(c.q.get("transactionNo")));
                if (f == null || !f[0].equals(String.valueOf(u.id))) return fail("核验记录不存在");
                if (f[3] == null) return fail("人脸核验未完成");
                if (!f[3].equals("pass")) return fail("人脸核验未通过");
                u.authStatus = 1;
                u.fullName = f[1];
                u.idNumber = f[2];
                return ok(null);
            }
            case "getAppUpgrade":
                return ok(upgrade != null && (int) upgrade.get("versionNumber") > num(c.q.get("versionNumber")) ? upgrade : null);
            // --- merchant filing
            case "getTecordReviewByLoginUser":
                return ok(u.filing);
            case "addTecordReview": {
                if (u.filing != null && !Integer.valueOf(2).equals(u.filing.get("approveStatus"))) return fail("备案信息审核中，不能重复提交");
                for (String k : new String[]{"companyName", "corporateName", "agentName", "recipient", "address", "contactInfo"})
                    if (s(o, k).trim().isEmpty()) return fail("请填写完整的备案信息");
                for (String k : new String[]{"corporateProveUrl", "businessLicenseUrl", "commissionUrl", "agentidCardUrl", "obligationProveUrl"})
                    if (!s(o, k).startsWith(base() + "/cos/record/" + u.id + "/")) return fail("请上传完整的备案材料");
                Map<String, Object> f = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if (e.getValue().isJsonPrimitive()) f.put(e.getKey(), e.getValue().getAsString());
                f.putAll(map("id", next(), "userId", u.id, "approveStatus", 0, "approveRemark", "", "createTime", now(), "updateTime", now()));
                u.filing = f;
                return ok("提交成功，等待审核");
            }
            case "uploadRecordInfo": {
                String[] f = parts(c).get("file");
                if (f == null || f[0] == null) return fail("请选择文件");
                String path = "/cos/record/" + u.id + "/" + hex(8) + "_" + f[0].replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, f[1].getBytes(ISO_8859_1));
                return ok(base() + path);
            }
            // --- folders
            case "getFolder":
                return ok(folderList(u));
            case "getFolderList":
            case "getNotarization":
                return ok(page(folderList(u), num(c.q.get("pageNumber")), num(c.q.get("pageSize"))));
            case "saveFolder": {
                String name = c.a.isEmpty() ? "" : c.a.get(0).trim();
                if (name.isEmpty()) return fail("请输入文件夹名称");
                for (Folder f : folders) if (f.userId == u.id && f.name.equals(name)) return fail("文件夹名称已存在");
                return ok(newFolder(u, name).id);
            }
            case "updateFolderName": {
                Folder f = folder(u, arg(c, 0));
                if (f == null || arg(c, 1).trim().isEmpty()) return fail("文件夹不存在或名称为空");
                f.name = arg(c, 1).trim();
                return ok(null);
            }
            case "updateByEvidence": {
                Folder f = folder(u, arg(c, 0));
                Ev e = ev(c, arg(c, 1));
                if (f == null || e == null) return fail("文件夹或证据不存在");
                e.folderId = f.id;
                return ok(f.id);
            }
            // --- evidence
            case "getIsOrNotEvidence":
                return evList(c, "typeEvidence", e -> num(s(o, "type")) != 1 || e.status <= 1);
            case "getIsOrNotIssueEvidence":
            case "getIsOrNotCertificate":
                return evList(c, "typeEvidence", e -> e.status == (num(s(o, "type")) == 1 ? 4 : 5));
            case "getNotarizationList":
                return evList(c, "evidenceTypeCode", e -> num(s(o, "type")) == 1 ? e.status >= 4 && e.notary == null : e.notary != null,
                        e -> e.notary == null ? 0 : (int) e.notary.get("status")); // a notarisation list shows the application's state
            case "getEvidenceInfo": {
                Ev e = ev(c, arg(c, 0));
                if (e == null) return fail("证据不存在");
                return ok(map("evidenceInfo", e, "evidenceInfoDetailDTOList", e.details, "notarizationApply", e.notary, "cleanlinessReport", e.txHash == null ? null
                        : map("evId", e.evId, "txHash", e.txHash, "evHash", e.evHash, "reportUrl", base() + "/h5/report?evidenceId=" + e.id)));
            }
            case "deleteTagEvidence": {
                Ev e = ev(c, arg(c, 0));
                if (e == null) return fail("证据不存在");
                e.deleteFlag = 1;
                return ok(null);
            }
            case "queryUnfinishedEvidenceInfo":
                for (Ev e : evs)
                    if (e.userId == u.id && e.deleteFlag == 0 && e.status == 0 && e.evidenceTypeCode.equals(c.q.get("evidenceTypeCode")))
                        return ok(true);
                return ok(false);
            case "get": { // userFreeCredit/get
                double[] p = prices(c.q.get("evidenceTypeCode"));
                if (p == null) return fail("未知的证据类型");
                return ok(map("remainingTimes", remaining(u, c.q.get("evidenceTypeCode")), "freeStrategy", map("times", (int) p[2])));
            }
            case "getEvidencePrice": {
                String code = arg(c, 0);
                double[] p = prices(code);
                if (p == null) return fail("未知的证据类型");
                List<Object> st = new ArrayList<>();
                if (p[4] > 0) st.add(map("extraUnit", 1, "extraSize", (long) p[4], "extraMeasure", 60, "exceedPartPrice", bd(p[5])));
                return ok(map("depositPriceCode", "D_" + code, "evidenceTypeCode", code, "depositPaymentType", 2,
                        "depositEvidencePrice", bd(p[0]), "depositEvidencePreferentialPrice", bd(p[1]), "outPriceCode", "O_" + code,
                        "outEvidencePrice", bd(p[3]), "outEvidencePreferentialPrice", bd(p[3]), "outPaymentType", 2,
                        "depositPriceStrategies", st));
            }
            case "savePhoneScreenRecording":
                return submit(c, "SJLP", new ArrayList<>(), (long) d(o, "duration"));
            case "saveSingleVideoEvidence": // type 2 is the long video (DFSP_L)
                return submit(c, num(s(o, "type")) == 2 ? "DFSP_L" : s(o, "evidenceTypeCode").isEmpty() ? "DFSP" : s(o, "evidenceTypeCode"),
                        new ArrayList<>(), 0);
            case "saveImagesEvidence": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (JsonElement e : arr(o, "urls")) {
                    JsonObject p = e.getAsJsonObject();
                    if (s(p, "evidenceDetailUrl").isEmpty()) return fail("照片尚未上传完成");
                    l.add(map("fileName", s(p, "fileName"), "evidenceDetailUrl", s(p, "evidenceDetailUrl"), "fileSize", d(p, "fileSize")));
                }
                return l.isEmpty() ? fail("请添加照片") : submit(c, "PZCZ", l, 0);
            }
            case "officialAccountEvidence": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (JsonElement e : arr(o, "gzhUrlVos")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!s(p, "webUrl").startsWith("https://mp.weixin.qq.com/")) return fail("请输入正确的公众号文章链接");
                    List<Object> att = new ArrayList<>();
                    for (String k : new String[]{"urlGzhBody", "urlGzhDetails"})
                        if (!s(p, k).isEmpty()) att.add(map("id", next(), "attachmentUrl", s(p, k), "type", k, "fileType", "image", "deleteFlag", 0));
                    l.add(map("webUrl", s(p, "webUrl"), "att", att));
                }
                return l.isEmpty() ? fail("请添加公众号文章链接") : submit(c, s(o, "evidenceTypeCode").isEmpty() ? "GZHCZ" : s(o, "evidenceTypeCode"), l, 0);
            }
            case "saveAppWebsiteEvidence": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (JsonElement e : arr(o, "websiteUrlList")) {
                    if (!URL.matcher(e.getAsString()).matches()) return fail("网址格式不正确: " + e.getAsString());
                    l.add(map("webUrl", e.getAsString()));
                }
                return l.isEmpty() ? fail("请添加网址") : submit(c, s(o, "evidenceTypeCode"), l, 0);
            }
            case "excelImportEvidenceDetectApp": {
                String[] f = parts(c).get("file");
                List<Map<String, Object>> okList = new ArrayList<>(), failList = new ArrayList<>();
                List<String> okIds = new ArrayList<>(), failIds = new ArrayList<>();
                for (String w : f == null ? Collections.<String>emptyList() : urls(f[1].getBytes(ISO_8859_1))) {
                    String host = host(w);
                    (host == null ? failIds : okIds).add(String.valueOf(okIds.size() + failIds.size() + 1));
                    (host == null ? failList : okList).add(map("name", host == null ? w : host, "websiteUrl", w));
                }
                return ok(map("count", okList.size() + failList.size(), "successList", okList, "successIds", okIds, "failIds", failIds, "failList", failList));
            }
            case "saveAppBatchWebsiteEvidence": {
                Map<String, String[]> p = parts(c);
                String code = p.containsKey("evidenceTypeCode") ? new String(p.get("evidenceTypeCode")[1].getBytes(ISO_8859_1), UTF_8).trim() : "";
                if (prices(code) == null) return fail("未知的证据类型");
                List<Ev> l = new ArrayList<>();
                for (String w : p.containsKey("file") ? urls(p.get("file")[1].getBytes(ISO_8859_1)) : Collections.<String>emptyList()) {
                    if (host(w) == null) continue;
                    Ev e = newEv(u, code, host(w), null);
                    addDetail(e, map("webUrl", w));
                    l.add(e);
                }
                if (l.isEmpty()) return fail("文件中没有可用的网址");
                Order r = order(u, l, unit(code).multiply(BigDecimal.valueOf(l.size())), false);
                message(u, "存证已提交", "批量网页存证 " + l.size() + " 条已提交，待支付。", l.get(0), r.id);
                return pay(r, l.get(0).id, false);
            }
            case "saveEvidenceDetail": {
                Ev e = ev(c, s(o, "evidenceId"));
                if (e == null) return fail("证据不存在");
                if (s(o, "url").isEmpty()) return fail("缺少文件地址");
                return ok(String.valueOf(addDetail(e, map("fileName", s(o, "fileName"), "evidenceDetailUrl", s(o, "url"), "fileSize", d(o, "fileSize")))));
            }
            case "saveCleanlinessReport":
                reports.put(s(o, "parentOrderNumber"), o);
                return ok(null);
            case "upChain": {
                Ev e = ev(c, arg(c, 0));
                if (e == null) return fail("证据不存在");
                if (u.authStatus != 1) return fail("请先完成实名认证");
                if (e.status != 1) return fail(e.status == 0 ? "请先完成支付" : "该证据已上链");
                if ("SJLP".equals(e.evidenceTypeCode) && e.details.isEmpty()) return fail("录屏文件尚未上传完成");
                e.status = 4;
                e.blockchainTime = e.updateTime = now();
                e.evId = hex(16);
                e.evHash = hex(digest("SHA-256", (e.name + gson.toJson(e.details)).getBytes(UTF_8)));
                e.txHash = "0x" + hex(digest("SHA-256", (e.evHash + e.blockchainTime).getBytes(UTF_8)));
                e.blockHeight = ++height;
                for (Map<String, Object> dto : e.details) {
                    Object d = dto.get("evidenceDetail"), id = ((Map<?, ?>) d).get("id");
                    dto.put("evidenceZxlInfo", map("id", id, "evidenceDetailId", id, "evidenceId", e.id, "evidenceTypeCode", e.evidenceTypeCode,
                            "fileName", ((Map<?, ?>) d).get("fileName"), "cosPath", ((Map<?, ?>) d).get("evidenceDetailUrl"),
                            "evId", e.evId, "evHash", e.evHash, "txHash", e.txHash, "createTime", e.blockchainTime, "deleteFlag", 0));
                }
                message(u, "存证成功", "“" + e.name + "”已上链存证。", e, null);
                return ok(null);
            }
            case "genLiveParameter": {
                Ev e = ev(c, arg(c, 0));
                if (e == null || !e.evidenceTypeCode.startsWith("DFSP")) return fail("证据不存在");
                if (e.status == 0) return fail("请先完成支付");
                String uid = "user_" + u.id;
                // The signature here is a Base64 SHA-256 of the random payKey, the user id and the
                // room, and sdkAppId is a random number. TRTC's own UserSig is signed with
                // HMAC-SHA256 under the application's secret key, so Tencent's real service would
                // refuse both values.
                return ok(map("roomId", e.roomId, "userID", uid, "sdkAppID", sdkAppId, "userName", u.fullName.isEmpty() ? u.phoneNumber : u.fullName,
                        "userSig", Base64.getEncoder().encodeToString(digest("SHA-256", (payKey + uid + e.roomId).getBytes(UTF_8)))));
            }
            case "sendEvidenceMail":
            case "sendEvidenceSms": {
                Ev e = ev(c, c.q.get("evidenceId"));
                if (e == null || e.status < 4) return fail("证据不存在或尚未存证完成");
                boolean mail = a.equals("sendEvidenceMail");
                String to = u.merchantEmail.isEmpty() ? u.email : u.merchantEmail;
                if (mail && to.isEmpty()) return fail("请先绑定邮箱");
                System.out.println((mail ? "Mail to " + to : "SMS to " + u.phoneNumber) + ": evidence " + e.evidenceNo);
                return ok(null);
            }
            case "againApply":
            case "updateExpressNumber": { // a notarisation application exists once its order is paid
                Ev e = ev(c, c.q.get("eid"));
                if (e == null || e.notary == null) return fail(e == null ? "证据不存在" : "该证据没有公证申请");
                boolean again = a.equals("againApply");
                if (!Integer.valueOf(again ? 5 : 3).equals(e.notary.get("status")))
                    return fail(again ? "公证申请不能重新提交" : "当前状态不能填写快递信息");
                if (!again && (c.q.getOrDefault("name", "").trim().isEmpty() || c.q.getOrDefault("number", "").trim().isEmpty()))
                    return fail("请填写快递公司和单号");
                if (again) e.notary.putAll(map("status", 3, "meansRemark", "", "expressName", "", "expressNumber", ""));
                else e.notary.putAll(map("status", 4, "expressStatus", 1, "expressName", c.q.get("name").trim(), "expressNumber", c.q.get("number").trim()));
                e.notary.put("updateTime", now());
                return ok(null);
            }
            // --- payment (orders stay unpaid, but for a merchant's, which are billed monthly)
            case "webRecordingByEvidenceId": {
                Ev e = ev(c, arg(c, 0));
                if (e == null) return fail("证据不存在");
                if (e.status != 0) return fail("该证据无需支付");
                Order r = null;
                for (Order v : orders) if (v.payStatus == 0 && v.evidenceIds.contains(e.id)) r = v;
                return pay(r != null ? r : order(u, Collections.singletonList(e), unit(e.evidenceTypeCode), false), e.id, false);
            }
            case "outCertificateOrder":
            case "applyForNotarization": {
                boolean notary = a.equals("applyForNotarization");
                List<Ev> l = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement id : arr(o, "evidenceIds")) {
                    Ev e = ev(c, id.getAsString());
                    if (e == null || (notary ? e.status < 4 || e.notary != null : e.status != 4))
                        return fail(notary ? "请选择已存证且未申请公证的证据" : "请选择已存证且未出证的证据");
                    l.add(e);
                    sum = sum.add(bd(prices(e.evidenceTypeCode)[3]));
                }
                if (l.isEmpty()) return fail("请选择证据");
                Order r = order(u, l, sum, false);
                r.kind = notary ? "notarization" : "certificate";
                return pay(r, l.get(0).id, false);
            }
            case "consume": {
                List<Order> l = new ArrayList<>();
                for (Order r : orders) if (r.userId == u.id) l.add(0, r);
                return ok(page(l, num(s(o, "pageNumber")), num(s(o, "pageSize"))));
            }
            case "invoiceRecord": {
                List<Order> l = new ArrayList<>();
                for (Order r : orders) if (r.userId == u.id && r.payStatus == 1 && r.orderAmount > 0) l.add(0, r);
                return ok(page(l, num(arg(c, 1)), num(arg(c, 0))));
            }
            case "invoice": {
                Order r = null;
                for (Order v : orders) if (v.userId == u.id && v.id.equals(arg(c, 0))) r = v;
                if (r == null || receipt(u, arg(c, 1)) == null) return fail("订单或发票抬头不存在");
                if (r.payStatus != 1 || r.orderAmount <= 0) return fail("订单未支付，不能开票");
                if (r.status != 0) return fail("该订单已申请开票");
                r.status = 1;
                r.invoiceHeaderId = arg(c, 1);
                return ok("开票申请已提交");
            }
            // --- invoice headers
            case "getBillList": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> r : receipts) if (r.get("userId").equals(String.valueOf(u.id))) l.add(r);
                return ok(l);
            }
            case "getById": {
                Map<String, Object> r = receipt(u, c.q.get("id"));
                return r == null ? fail("发票抬头不存在") : ok(r);
            }
            case "insert":
            case "update": {
                Map<String, Object> r = a.equals("insert") ? null : receipt(u, s(o, "id"));
                if (a.equals("update") && r == null) return fail("发票抬头不存在");
                if (s(o, "name").trim().isEmpty()) return fail("请填写发票抬头");
                if (r == null) receipts.add(r = map("id", String.valueOf(next()), "userId", String.valueOf(u.id), "createTime", now(), "deleteFlag", 0));
                for (String k : new String[]{"name", "tax", "address", "phone", "bank", "bankNumber", "email"}) r.put(k, s(o, k).trim());
                r.put("invoiceType", num(s(o, "invoiceType")));
                r.put("updateTime", now());
                return ok(r.get("id"));
            }
            case "delete":
                return receipts.remove(receipt(u, s(o, "id"))) ? ok("") : fail("发票抬头不存在");
            // --- messages
            case "getMessageList": {
                List<Msg> l = new ArrayList<>();
                for (Msg m : msgs) if (m.userId.equals(String.valueOf(u.id))) l.add(0, m);
                return ok(page(l, num(s(o, "pageNumber")), num(s(o, "pageSize"))));
            }
            case "updateIsRead":
                for (Msg m : msgs)
                    if (m.userId.equals(String.valueOf(u.id)) && String.valueOf(m.id).equals(arg(c, 0))) {
                        m.isRead = 1;
                        return ok(null);
                    }
                return fail("消息不存在");
            case "getAllIsRead":
            case "getUnreadMessageCount":
            case "getIsRead": {
                int n = 0;
                for (Msg m : msgs)
                    if (m.userId.equals(String.valueOf(u.id)) && m.isRead == 0) {
                        if (a.equals("getAllIsRead")) m.isRead = 1;
                        n++;
                    }
                return ok(a.equals("getAllIsRead") ? null : n);
            }
            // --- upload credentials
            case "getUploadCredential":
                return cred(u, "video", ".mp4", 1);
            case "getUploadImageCredential":
                return cred(u, "image", ".jpg", Math.min(20, num(c.q.get("quantity"))));
            case "getLogUploadCredential":
                return cred(u, "log", ".log", 1);
            // --- uploads in shards to this server
            case "applyShardingUploadId": {
                JsonArray l = arr(o, "shadingFileInfoList");
                long sum = 0;
                for (JsonElement e : l) sum += (long) d(e.getAsJsonObject(), "fileSize");
                if (s(o, "fileName").isEmpty() || l.size() == 0 || l.size() != num(s(o, "shardingCount")) || sum != (long) d(o, "fileSize"))
                    return fail("分片信息不完整");
                Upload p = new Upload();
                p.id = hex(16);
                p.userId = u.id;
                p.evidenceId = (long) d(o, "evidenceId");
                p.fileName = s(o, "fileName");
                p.md5 = s(o, "md5");
                for (JsonElement e : l) {
                    JsonObject f = e.getAsJsonObject();
                    p.shards.add(map("md5", s(f, "md5"), "fileName", s(f, "fileName"), "uploadId", p.id, "fileSize", (long) d(f, "fileSize"),
                            "uploaded", false));
                }
                uploads.put(p.id, p);
                return ok(p.id);
            }
            case "getShardingUploadInfoById": {
                Upload p = uploads.get(String.valueOf(c.q.get("uploadId")));
                return p == null || p.userId != u.id ? fail("上传记录不存在") : ok(p.shards);
            }
            case "shardingUpload": {
                Map<String, String[]> m = parts(c);
                Upload p = m.containsKey("uploadId") ? uploads.get(m.get("uploadId")[1].trim()) : null;
                if (p == null || p.userId != u.id) return fail("上传记录不存在");
                String[] f = m.get("file");
                Map<String, Object> shard = null;
                for (Map<String, Object> v : p.shards) if (f != null && v.get("fileName").equals(f[0])) shard = v;
                if (shard == null) return fail("分片不存在");
                byte[] b = f[1].getBytes(ISO_8859_1);
                if (b.length != (long) shard.get("fileSize") || !hex(digest("MD5", b)).equalsIgnoreCase((String) shard.get("md5")))
                    return fail("分片校验失败");
                p.received.put(f[0], b);
                shard.put("uploaded", true);
                if (p.received.size() < p.shards.size()) return ok(null);
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (Map<String, Object> v : p.shards) all.write(p.received.get(v.get("fileName")), 0, p.received.get(v.get("fileName")).length);
                if (!hex(digest("MD5", all.toByteArray())).equalsIgnoreCase(p.md5)) return fail("文件校验失败");
                String path = "/cos/upload/" + p.id + "/" + p.fileName;
                files.put(path, all.toByteArray());
                Ev e = ev(c, String.valueOf(p.evidenceId));
                if (e != null) addDetail(e, map("fileName", p.fileName, "evidenceDetailUrl", base() + path, "fileSize", all.size()));
                return ok(null);
            }
            default:
                return null;
        }
    }

    // --- helpers

    Object submit(Call c, String code, List<Map<String, Object>> details, long duration) {
        JsonObject o = c.json();
        User u = c.u;
        if (prices(code) == null) return fail("未知的证据类型");
        if (s(o, "name").trim().isEmpty()) return fail("请输入证据名称");
        int n = Math.max(1, details.size());
        boolean free = "true".equals(s(o, "isFree"));
        if (free && remaining(u, code) < n) return fail("免费次数不足");
        if (free && "SJLP".equals(code) && duration > 600) return fail("超过10分钟的录屏不能免费存证");
        if (free) u.used.merge(code, n, Integer::sum);
        Ev e = newEv(u, code, s(o, "name").trim(), o);
        e.duration = duration;
        e.status = free ? 1 : 0;
        for (Map<String, Object> d : details) addDetail(e, d);
        Order r = order(u, Collections.singletonList(e), free ? BigDecimal.ZERO : unit(code).multiply(BigDecimal.valueOf(n)), free);
        message(u, "存证已提交", "“" + e.name + "”已提交，" + (free ? "已使用免费额度。" : "待支付。"), e, r.id);
        return pay(r, e.id, free);
    }

    Ev newEv(User u, String code, String name, JsonObject o) {
        Ev e = new Ev();
        e.id = next();
        e.roomId = (int) e.id;
        e.userId = u.id;
        e.folderId = u.folder;
        e.evidenceTypeCode = code;
        e.name = name;
        e.notes = s(o, "notes");
        e.address = s(o, "address");
        e.longitude = d(o, "longitude");
        e.dimension = d(o, "dimension");
        e.createTime = e.updateTime = now();
        e.evidenceNo = "EV" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", e.id);
        evs.add(e);
        return e;
    }

    int addDetail(Ev e, Map<String, Object> d) {
        Object att = d.remove("att");
        int id = next();
        if (d.containsKey("webUrl")) capture(e, d, id);
        d.putAll(map("id", id, "evidenceId", e.id, "duration", e.duration, "createTime", now(), "updateTime", now(), "deleteFlag", 0));
        d.putIfAbsent("fileSize", 0);
        e.details.add(map("evidenceDetail", d, "evidenceAttachment", att == null ? new ArrayList<>() : att));
        return id;
    }

    /**
     * The server's capture of a page, kept under its own storage as the detail's file: a plain video for a web recording
     * (WYLP), a plain image otherwise. Nothing of the page is rendered.
     */
    void capture(Ev e, Map<String, Object> d, int id) {
        boolean video = "WYLP".equals(e.evidenceTypeCode);
        String name = "page-" + id + (video ? ".mp4" : ".png");
        try {
            byte[] bytes;
            if (video) {
                bytes = stub.media.Mp4File.bytes(10_000);
            } else {
                java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = page.getGraphics();
                g.setColor(java.awt.Color.LIGHT_GRAY);
                g.fillRect(0, 0, 360, 640);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(page, "png", out);
                bytes = out.toByteArray();
            }
            files.put("/cos/capture/" + name, bytes);
            d.putAll(map("fileName", name, "evidenceDetailUrl", base() + "/cos/capture/" + name, "fileSize", bytes.length));
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
    }

    Order order(User u, List<Ev> l, BigDecimal amount, boolean paid) {
        Order r = new Order();
        r.id = String.valueOf(next());
        r.orderNumber = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + r.id;
        r.payStatus = paid ? 1 : 0;
        r.price = amount.setScale(2, RoundingMode.HALF_UP);
        r.orderAmount = amount.doubleValue();
        r.userId = u.id;
        r.user = u;
        r.createTime = now();
        r.evidenceId = (int) l.get(0).id;
        r.evidenceName = l.get(0).name;
        r.evidenceTypeCode = l.get(0).evidenceTypeCode;
        for (Ev e : l) {
            r.evidenceIds.add(e.id);
            if (e.order == null) e.order = r.orderNumber;
        }
        orders.add(r);
        return r;
    }

    /** SubmitEvidenceRsp: free, or unpaid with a generated WeChat Pay request. */
    Map<String, Object> pay(Order r, long evidenceId, boolean free) {
        if (!free && !r.user.merchantId.isEmpty()) {
            paid(r);
            return ok(map("parentOrderNumber", r.orderNumber, "price", r.price, "free", false, "evidenceId", evidenceId, "paymentType", 0));
        }
        // The prepay id is made up here rather than returned by WeChat Pay's order API, so the
        // WeChat app cannot complete a payment with this request. paySign follows WeChat Pay's APP
        // signing scheme: appid, noncestr, package, partnerid, prepayid and timestamp in name
        // order, joined as key=value with &, then "&key=" and the key, hashed with MD5 and
        // upper-cased.
        String nonce = hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + hex(14);
        String sign = hex(digest("MD5", ("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + payKey).getBytes(UTF_8))).toUpperCase();
        return ok(map("parentOrderNumber", r.orderNumber, "price", r.price, "free", free, "evidenceId", evidenceId, "paymentType", 2,
                "payVO", free ? null : map("appId", appId, "partnerId", partnerId, "prepayId", prepay, "packageValue", "Sign=WXPay",
                        "nonceStr", nonce, "timeStamp", ts, "signType", "MD5", "paySign", sign)));
    }

    /** What a paid order brings: evidence to be kept, certificates issued, or a notarisation application opened. */
    void paid(Order r) {
        r.payStatus = 1;
        for (Ev e : evs) {
            if (!r.evidenceIds.contains(e.id)) continue;
            if (r.kind.equals("evidence") && e.status == 0) e.status = 1;
            if (r.kind.equals("certificate") && e.status == 4) e.status = 5;
            if (r.kind.equals("notarization") && e.notary == null)
                e.notary = map("id", next(), "evidenceId", e.id, "status", 1, "notarizationStatus", 0, "expressStatus", 0,
                        "address", "北京市东城区某公证处（本地替身）", "expressName", "", "expressNumber", "", "retExpressName", "", "retExpressNumber", "",
                        "meansRemark", "", "expectRemark", "", "createTime", now(), "updateTime", now());
            e.updateTime = now();
        }
    }

    void message(User u, String title, String text, Ev e, String orderId) {
        Msg m = new Msg();
        m.id = next();
        m.messageType = 1;
        m.messageTitle = title;
        m.messageContent = text;
        m.userId = String.valueOf(u.id);
        m.orderId = orderId;
        m.evidenceId = e.id;
        m.evidenceName = e.name;
        m.folderId = e.folderId == null ? 0 : e.folderId;
        m.createTime = m.updateTime = now();
        msgs.add(m);
    }

    Object evList(Call c, String typeKey, Predicate<Ev> p) {
        return evList(c, typeKey, p, e -> e.status);
    }

    Object evList(Call c, String typeKey, Predicate<Ev> p, java.util.function.ToIntFunction<Ev> status) {
        JsonObject o = c.json();
        String t = s(o, typeKey), from = s(o, "startTime"), to = s(o, "endTime"), st = s(o, "status"), f = s(o, "folderId");
        List<Object> l = new ArrayList<>();
        for (int k = evs.size() - 1; k >= 0; k--) {
            Ev e = evs.get(k);
            if (e.userId != c.u.id || e.deleteFlag != 0 || !p.test(e) || !t.isEmpty() && !t.equals(e.evidenceTypeCode)
                    || !st.isEmpty() && e.status != num(st) || !f.isEmpty() && num(f) != (e.folderId == null ? -1 : e.folderId)
                    || !from.isEmpty() && time(e.createTime) < time(from) || !to.isEmpty() && time(e.createTime) > time(to)) continue;
            l.add(map("id", e.id, "eid", e.id, "name", e.name, "evidenceNo", e.evidenceNo, "blockchainTime", e.blockchainTime,
                    "createTime", e.createTime, "evidenceTypeCode", e.evidenceTypeCode, "outPrice", prices(e.evidenceTypeCode)[3],
                    "count", e.details.size(), "status", status.applyAsInt(e)));
        }
        return ok(page(l, num(s(o, "pageNumber")), num(s(o, "pageSize"))));
    }

    /** EvidenceFileBean and MyEvidenceFolderRecord fields in one. */
    List<Object> folderList(User u) {
        List<Object> l = new ArrayList<>();
        for (Folder f : folders) {
            if (f.userId != u.id) continue;
            int n = 0, out = 0, notOut = 0, applied = 0;
            for (Ev e : evs) {
                if (e.deleteFlag != 0 || !Integer.valueOf(f.id).equals(e.folderId)) continue;
                n++;
                if (e.status == 5) out++;
                if (e.status == 4) notOut++;
                if (e.notary != null) applied++;
            }
            l.add(map("id", f.id, "name", f.name, "createTime", f.createTime, "count", n, "outEvidenceCount", out,
                    "notOutEvidenceCount", notOut, "isSaveEvidenceCount", out + notOut, "appliedCount", applied, "notApplied", out + notOut - applied));
        }
        return l;
    }

    Folder newFolder(User u, String name) {
        Folder f = new Folder();
        f.id = next();
        f.userId = u.id;
        f.name = name;
        f.createTime = now();
        folders.add(f);
        return f;
    }

    Folder folder(User u, String id) {
        for (Folder f : folders) if (f.userId == u.id && String.valueOf(f.id).equals(id)) return f;
        return null;
    }

    Ev ev(Call c, String id) {
        for (Ev e : evs) if (String.valueOf(e.id).equals(id) && e.userId == c.u.id && e.deleteFlag == 0) return e;
        return null;
    }

    Map<String, Object> receipt(User u, String id) {
        for (Map<String, Object> r : receipts) if (r.get("id").equals(id) && r.get("userId").equals(String.valueOf(u.id))) return r;
        return null;
    }

    User user(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = next();
            u.phoneNumber = phone;
            u.createTime = u.updateTime = now();
            u.folder = newFolder(u, "默认文件夹").id;
            users.put(phone, u);
        }
        return u;
    }

    String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    static boolean take(Map<String, String[]> codes, String key, String code) {
        String[] c = codes.get(key);
        if (c == null || c[1] != null || !c[0].equals(code)) return false;
        c[1] = "used";
        return true;
    }

    int remaining(User u, String code) {
        double[] p = prices(code);
        return p == null ? 0 : (int) p[2] - u.used.getOrDefault(code, 0);
    }

    static double[] prices(String code) {
        for (String p : PRICES) {
            String[] f = p.split(" ");
            if (!f[0].equals(code)) continue;
            double[] r = new double[6];
            for (int k = 0; k < 6; k++) r[k] = Double.parseDouble(f[k + 1]);
            return r;
        }
        return null;
    }

    /** What BuyActivity shows: the preferential price when it is lower, plus the minutes past the included ones. */
    static BigDecimal unit(String code) {
        double[] p = prices(code);
        double v = p[1] > 0 && p[1] < p[0] ? p[1] : p[0];
        if (p[4] > 0) v += p[5] * (("DFSP_L".equals(code) ? 120 : 15) - p[4]);
        return bd(v);
    }

    Map<String, Object> cred(User u, String kind, String ext, int n) {
        List<String> paths = new ArrayList<>();
        for (int k = 0; k < Math.max(1, n); k++) paths.add("cos/" + kind + "/" + u.id + "/" + hex(8) + ext);
        long now = System.currentTimeMillis() / 1000;
        // The temporary secret id, secret key and session token are random hex, not keys issued by
        // Tencent Cloud's STS, so the real COS service would refuse uploads signed with them.
        // Nothing here ever checks the 1800-second expiry; it is only reported.
        return ok(map("bucket", bucket, "region", "ap-guangzhou", "cosPath", paths.get(0), "cosPathList", paths,
                "response", map("credentials", map("tmpSecretId", "AKID" + hex(16), "tmpSecretKey", hex(16), "sessionToken", hex(32)),
                        "requestId", UUID.randomUUID().toString(), "startTime", now, "expiredTime", now + 1800)));
    }

    /** Name and field of each part; a part with a file name wins over a plain one of the same name. Content kept as ISO-8859-1. */
    static Map<String, String[]> parts(Call c) {
        Map<String, String[]> m = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(c.type));
        if (!b.find()) return m;
        for (String p : new String(c.body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = p.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(p.substring(0, h));
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(p.substring(0, h));
            if (!n.find()) continue;
            String[] v = {f.find() ? f.group(1) : null, p.substring(h + 4, Math.max(h + 4, p.length() - 2))};
            if (v[0] != null || !m.containsKey(n.group(1))) m.put(n.group(1), v);
        }
        return m;
    }

    /** The URLs readable in a file, as UTF-8 or UTF-16 text (how a sheet keeps its strings). */
    static List<String> urls(byte[] b) {
        Set<String> r = new LinkedHashSet<>();
        String[] texts = {new String(b, UTF_8), new String(b, UTF_16LE), b.length > 1 ? new String(b, 1, b.length - 1, UTF_16LE) : ""};
        for (String t : texts) for (Matcher m = URL.matcher(t); m.find(); ) r.add(m.group());
        return new ArrayList<>(r);
    }

    static String host(String url) {
        try {
            String h = new URI(url).getHost();
            return h != null && h.contains(".") && !h.endsWith(".") ? h : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The chain's records of evidence put on it with upChain (deleted evidence stays on it), by evidence or transaction hash. */
    synchronized Map<String, Object> chain(String hash) {
        if (hash.trim().isEmpty()) return fail("hash不能为空");
        List<Object> l = new ArrayList<>();
        for (Ev e : evs)
            if (e.txHash != null && (hash.equalsIgnoreCase(e.evHash) || hash.equalsIgnoreCase(e.txHash)))
                l.add(map("appId", chainAppId, "evId", e.evId, "evHash", e.evHash, "txHash", e.txHash, "blockHeight", e.blockHeight,
                        "txTime", e.blockchainTime, "accessCode", e.evidenceNo, "extendInfo", e.name, "createTime", e.blockchainTime));
        return ok(l);
    }

    synchronized String page(String path, Map<String, String> q) {
        if (path.equals("/h5/verify")) {
            String[] f = faces.get(q.get("transactionNo"));
            if (f == null) return null;
            // the result address carries the face service's result route, which the app watches for in the page address
            String result = base() + "/h5/verify/result?transactionNo=" + q.get("transactionNo")
                    + "&from=https://ida.webank.com/s/web/h5/#/action/vertify";
            return html("人脸核验", "请" + f[1].charAt(0) + "**本人完成刷脸核验（本地替身，没有人脸比对）。<br><a href=\"" + result.replace("&from", "&result=pass&from")
                    + "\">开始刷脸</a> <a href=\"" + result.replace("&from", "&result=quit&from") + "\">放弃核验</a>");
        }
        if (path.equals("/h5/verify/result")) {
            String[] f = faces.get(q.get("transactionNo"));
            if (f == null || f[3] != null || !Arrays.asList("pass", "quit").contains(q.get("result"))) return null;
            f[3] = q.get("result");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url=" + base()
                    + "/h5/verify/end\"></head><body></body></html>";
        }
        if (path.equals("/h5/verify/end")) return html("人脸核验", "核验已结束，请返回应用。");
        for (Ev e : evs)
            if (path.equals("/h5/report") && String.valueOf(e.id).equals(q.get("evidenceId")) && e.txHash != null)
                return html("数字证据清洁度报告", "证据编号 " + e.evidenceNo + "<br>evHash " + e.evHash + "<br>txHash " + e.txHash + "<pre>"
                        + gson.toJson(reports.getOrDefault(e.order, new JsonObject())).replace("&", "&amp;").replace("<", "&lt;") + "</pre>");
        return null;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 200, "message", "成功", "success", true, "data", data);
    }

    static Map<String, Object> fail(String message) {
        return fail(400, message);
    }

    static Map<String, Object> fail(int code, String message) {
        return map("code", code, "message", message, "success", false);
    }

    static Map<String, Object> page(List<?> all, int num, int size) {
        size = size > 0 ? size : 10;
        num = Math.max(1, num);
        int from = Math.min((num - 1) * size, all.size());
        return map("total", all.size(), "size", size, "current", num, "maxCurrent", Math.max(1, (all.size() + size - 1) / size),
                "records", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String arg(Call c, int i) {
        return i < c.a.size() ? c.a.get(i) : "";
    }

    static BigDecimal bd(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** A "y-M-d[ H:m:s]" time as yyyyMMddHHmmss, so ranges compare to the second, as a database does. */
    static long time(String t) {
        Matcher m = Pattern.compile("(\\d+)\\D+(\\d+)\\D+(\\d+)(?:\\D+(\\d+)\\D+(\\d+)\\D+(\\d+))?").matcher(t);
        if (!m.find()) return 0;
        long v = 0;
        for (int k = 1; k <= 6; k++) v = v * 100 + (m.group(k) == null ? 0 : Long.parseLong(m.group(k)));
        return v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    int next() {
        return ++seq;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static byte[] digest(String alg, byte[] b) {
        try {
            return MessageDigest.getInstance(alg).digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }
}
