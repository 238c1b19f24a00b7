// Stand-in for the app's backend: its state (loaded from data.json) and every API call the app makes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The state is public so tests can read and change it: state (data.json), tokens, codes (SMS), files, uploads. */
public final class Backend {

    /** One request: path after the company prefix, that company (null on the other hosts), fields, files. */
    static final class Req {
        final String path;
        final JsonObject company;
        final Map<String, String> params;
        final List<Part> files;

        Req(String path, JsonObject company, Map<String, String> params, List<Part> files) {
            this.path = path;
            this.company = company;
            this.params = params;
            this.files = files;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    static final class Part {
        final String name, fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Status extends RuntimeException {
        final int code;

        Status(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /** The whole state, as read from data.json and changed by the calls. */
    public final JsonObject state;
    /** token -> userId; one token per user, a new login ends the previous one. */
    public final Map<String, String> tokens = new HashMap<>();
    /** mobile -> SMS code sent; mobiles whose code was checked (may reset the password once). */
    public final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    /** Uploaded files by path under a base address, and upload id -> path. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> uploads = new LinkedHashMap<>();
    private int nextId = 1;

    Backend(JsonObject state) {
        this.state = state;
    }

    synchronized Reply handle(String method, String rawPath, Map<String, String> params, List<Part> parts) {
        String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        JsonObject company = null;
        int slash = path.indexOf('/');
        if (slash > 0 && (company = find("companies", "prefix", path.substring(0, slash))) != null) {
            path = path.substring(slash + 1);
        }
        Req r = new Req(path, company, params, parts);
        if (!"POST".equals(method)) {
            return get(r);
        }
        try {
            JsonObject reply = api(r);
            if (reply == null) {
                return new Reply(404, "application/json;charset=utf-8", bytes(GSON.toJson(fail("no such call"))));
            }
            return new Reply(200, "application/json;charset=utf-8", bytes(GSON.toJson(reply)));
        } catch (Status s) {
            return new Reply(s.code, "application/json;charset=utf-8", bytes(GSON.toJson(fail(s.getMessage()))));
        }
    }

    private JsonObject api(Req r) {
        String path = r.path;
        if (path.equals("auth/anon/egs/user/queryEgsUser")) {
            return queryEgsUser(r);
        }
        if (r.company == null && !path.startsWith("crm/")) {
            return null;
        }
        switch (path) {
            case "1_0/mobile/appLogin.do":
                return login(r);
            case "1_0/mobile/user/getIdentifyNo.do":
                return sendCode(r);
            case "1_0/mobile/user/checkIdentifyNo.do":
                return checkCode(r);
            case "1_0/mobile/user/editPasswordByIdentifyNo.do":
                return resetPassword(r, session(r));
            case "1_0/mobile/logout.do":
                // Ends the session if it is still live; the app completes its local logout on any reply.
                if (session(r) != null) {
                    tokens.remove(r.p("token"));
                }
                return ok(null, "退出成功");
        }
        JsonObject u = session(r);
        if (u == null) {
            throw new Status(401, "您的账号在别处登录，请重新登录");
        }
        if (bool(u, "left")) {
            throw new Status(419, "该人员已离职，请联系管理员");
        }
        String uid = s(u, "userId");
        switch (path) {
            case "1_0/mobile/queryGridInfo.do": {
                JsonObject grid = find("grids", "id", r.p("id"));
                return grid != null && contains(u.getAsJsonArray("grids"), r.p("id")) ? ok(grid) : fail("无权查看该网格");
            }
            case "1_0/mobile/message/queryUnreadCount.do": {
                int num = 0;
                String last = "";
                for (JsonObject m : list("messages")) {
                    if (uid.equals(s(m, "userId")) && !bool(m, "read")) {
                        num++;
                        last = s(m, "sendTime").compareTo(last) > 0 ? s(m, "sendTime") : last;
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("num", "" + num);
                d.addProperty("sendTime", last);
                return ok(d);
            }
            case "1_4/app/getModule.do": {
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject m : list("modules")) {
                    if (!s(m, "group").isEmpty()) {
                        groups.computeIfAbsent(s(m, "group"), k -> new JsonArray()).add(m);
                    }
                }
                return ok(groups(groups, "childModule"));
            }
            case "dj/mobile/partyOpen/dataList.do": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : list("partyItems")) {
                    if (matches(o, "sign", r.p("sign")) && matches(o, "newTypeId", r.p("newTypeId"))
                            && (!"1".equals(r.p("isRecommend")) || "1".equals(s(o, "isRecommend")))) {
                        rows.add(o);
                    }
                }
                return page(rows, r, 5);
            }
            case "dj/mobile/partyOpen/newsTypeList.do":
                return ok(state.get("partyNewsTypes"));
            case "dj/memberValid/queryIsParty.do":
                return bool(u, "isParty") ? ok(null) : fail("您还不是认证党员");
            case "dj/twoStudy/app/dataList.do":
                return page(filter("twoStudies", "sign", r.p("sign")), r, 10);
            case "1_6/mobile/phoneBook/QueryShare.do":
                return ok(pick(u, "isSharedPhone"));
            case "1_6/mobile/phoneBook/updateShare.do":
                if (!r.p("state").matches("[01]")) {
                    return fail("参数错误");
                }
                u.addProperty("isSharedPhone", Integer.parseInt(r.p("state")));
                return ok(null, "修改成功");
            case "1_0/mobile/user/updatePersonInfo.do":
                if (!r.p("sex").matches("[12]")) {
                    return fail("性别参数错误");
                }
                u.addProperty("sex", r.p("sex"));
                return ok(null, "修改成功");
            case "1_0/mobile/user/uploadHeadImg.do": {
                List<String> paths = store(r, "headImg", "upload/head/");
                if (paths.isEmpty()) {
                    return fail("请选择头像");
                }
                u.addProperty("headImg", paths.get(0));
                return ok(paths.get(0), "头像修改成功");
            }
            case "1_0/mobile/user/updatePassword.do":
                if (!s(u, "password").equals(r.p("oldPassword"))) {
                    return fail("原密码错误");
                }
                if (r.p("newPassword").isEmpty()) {
                    return fail("新密码不能为空");
                }
                u.addProperty("password", r.p("newPassword"));
                return ok(null, "修改成功");
            case "crm/propertyQuestion/saveFF.dd": {
                List<String> ids = ids(store(r, "img", "upload/feedback/"));
                return ids.isEmpty() ? fail("没有图片") : ok(String.join(",", ids));
            }
            case "crm/propertyQuestion/addQuestion.dd": {
                if (r.p("context").trim().isEmpty()) {
                    return fail("请填写反馈内容");
                }
                for (String id : r.p("fjIds").split(",")) {
                    if (!id.isEmpty() && !uploads.containsKey(id)) {
                        return fail("附件不存在：" + id);
                    }
                }
                JsonObject f = GSON.toJsonTree(r.params).getAsJsonObject();
                f.remove("token");
                if (!state.has("feedback")) {
                    state.add("feedback", new JsonArray());
                }
                state.getAsJsonArray("feedback").add(f);
                return ok(null, "提交成功");
            }
            case "1_0/mobile/user/queryPhoneList.do": {
                Map<String, JsonArray> depts = new LinkedHashMap<>();
                for (JsonObject p : list("users")) {
                    String dept = s(p, "department");
                    if ((s(p, "userName") + " " + dept + " " + s(p, "mobile")).contains(r.p("param"))) {
                        JsonObject person = pick(p, "userId", "userName");
                        person.addProperty("deptName", dept);
                        person.addProperty("filePath", s(p, "headImg"));
                        depts.computeIfAbsent(dept, k -> new JsonArray()).add(person);
                    }
                }
                return ok(groups(depts, "personList"));
            }
            case "1_0/mobile/user/queryPhoneDetail.do": {
                JsonObject p = find("users", "userId", r.p("personId"));
                if (p == null) {
                    return fail("人员不存在");
                }
                JsonObject d = pick(p, "userName", "duty");
                d.addProperty("mobileNo", num(s(p, "isSharedPhone"), 0) == 1 ? s(p, "mobile") : "");
                return ok(d);
            }
            case "mobile/message/queryMyMessage.do": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : filter("messages", "userId", uid)) {
                    if (r.p("readState").isEmpty() || r.p("readState").equals(bool(m, "read") ? "1" : "0")) {
                        rows.add(pick(m, "id", "url", "title", "serialNumber", "eventName", "gridName", "eventType", "eventScale"));
                    }
                }
                return page(rows, r, 10);
            }
            case "1_0/mobile/message/setIsRead.do": {
                JsonObject m = find("messages", "id", r.p("msgId"));
                if (m == null || !uid.equals(s(m, "userId"))) {
                    return fail("消息不存在");
                }
                m.addProperty("read", true);
                return ok(pick(m, "senderName", "sendTime", "content", "filePath"));
            }
            case "1_6/mobile/message/getTypeName.do":
                return ok(distinct("messages", "eventType", "name"));
            case "CrNotice/send/dataList.do":
                return page(list("notices"), r, 6);
            case "cr/dynamic/dataList.do":
                return page(filter("dynamics", "type", r.p("dynamicTypeId")), r, 6);
            case "jsld/mobile/starRating/queryListData.do": {
                List<JsonObject> inPeriod = filter("starRatings", "period", r.p("period"));
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (int g = 5; g >= 0; g--) {
                    counts.put("" + g, 0);
                }
                for (JsonObject o : inPeriod) {
                    counts.merge(s(o, "grade"), 1, Integer::sum);
                }
                JsonArray extend = new JsonArray();
                for (Map.Entry<String, Integer> c : counts.entrySet()) {
                    if (c.getValue() > 0) {
                        JsonObject o = new JsonObject();
                        o.addProperty("grade", c.getKey());
                        o.addProperty("num", "" + c.getValue());
                        extend.add(o);
                    }
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : inPeriod) {
                    if (matches(o, "grade", r.p("gradeId"))) {
                        rows.add(o);
                    }
                }
                JsonObject reply = page(rows, r, 10);
                reply.add("extend", extend);
                return reply;
            }
            case "jsld/mobile/starRating/getSelectData.do": {
                JsonObject d = new JsonObject();
                d.add("allPeriod", distinct("starRatings", "period", "period"));
                return ok(d);
            }
            case "1_0/mobile/home/showSystemSpaceUseRatio.do":
                return ok(state.getAsJsonObject("reports").get("spaceUseRatio"));
            case "1_0/mobile/home/queryResourceReportData.do": {
                for (JsonElement e : state.getAsJsonObject("reports").getAsJsonArray("resource")) {
                    if (r.p("id").equals(s(e.getAsJsonObject(), "id"))) {
                        return ok(e.getAsJsonObject().get("items"));
                    }
                }
                return fail("报表不存在");
            }
            case "1_0/service/app/center/uploadImg.do":
            case "1_4/patrol/app/taskCenter/uploadImg.do":
            case "1_4/service/app/center/uploadImg.do": {
                List<String> ids = ids(store(r, "files", "upload/img/"));
                if (ids.isEmpty()) {
                    return fail("没有文件");
                }
                JsonArray data = new JsonArray();
                for (String id : ids) {
                    data.add(id);
                }
                return ok(data);
            }
            case "1_5/mobile/common/uploadImg.do": {
                List<String> paths = store(r, "files", "upload/" + (r.p("moduleSign").isEmpty() ? "common" : r.p("moduleSign")) + "/");
                if (paths.isEmpty()) {
                    return fail("没有文件");
                }
                JsonObject d = new JsonObject();
                d.addProperty("imgId", ids(paths).get(0));
                d.addProperty("filePath", paths.get(0));
                return ok(d);
            }
        }
        return null;
    }

    private JsonObject queryEgsUser(Req r) {
        JsonArray data = new JsonArray();
        JsonObject u = account(r.p("mobile"));
        if (u != null) {
            for (JsonElement id : u.getAsJsonArray("companies")) {
                JsonObject c = find("companies", "id", id.getAsString());
                JsonObject o = pick(c, "companyName", "name");
                o.addProperty("url", s(state, "platform") + s(c, "prefix") + "/");
                data.add(o);
            }
        }
        return ok(data);
    }

    private JsonObject login(Req r) {
        JsonObject u = account(r.p("account"));
        if (u == null || !s(u, "password").equals(r.p("password"))) {
            return fail("账号或密码错误");
        }
        if (!contains(u.getAsJsonArray("companies"), s(r.company, "id"))) {
            return fail("该账号不属于" + s(r.company, "companyName") + s(r.company, "name"));
        }
        if (bool(u, "left")) {
            return fail("该人员已离职，请联系管理员");
        }
        String uid = s(u, "userId");
        tokens.values().removeIf(uid::equals);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, uid);
        JsonObject d = pick(u, "userId", "userName", "mobile", "nickname", "sex", "headImg", "department", "duty",
                "code", "android", "modules", "userSystemType", "unit", "contractNO");
        d.addProperty("token", token);
        JsonArray grids = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("grids")) {
            grids.add(pick(find("grids", "id", id.getAsString()), "id", "name"));
        }
        d.add("grids", grids);
        JsonArray modules = new JsonArray();
        for (JsonObject m : list("modules")) {
            if (bool(m, "home")) {
                modules.add(m);
            }
        }
        d.add("listModule", modules);
        log("login " + r.p("account") + " -> userId " + uid + ", token " + token);
        return ok(d, "登录成功");
    }

    private JsonObject sendCode(Req r) {
        JsonObject u = find("users", "mobile", r.p("mobileNo"));
        if (u == null || s(u, "account").isEmpty()) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(r.p("mobileNo"), code);
        log("SMS to " + r.p("mobileNo") + ": 验证码 " + code);
        return ok(null, "验证码发送成功");
    }

    private JsonObject checkCode(Req r) {
        String code = codes.get(r.p("mobileNo"));
        if (code == null || !code.equals(r.p("identifyCode"))) {
            return fail("验证码错误");
        }
        codes.remove(r.p("mobileNo"));
        verified.add(r.p("mobileNo"));
        return ok(r.p("mobileNo"), "验证成功");
    }

    /** Allowed for the signed-in owner of that mobile, or once after checkIdentifyNo for it. */
    private JsonObject resetPassword(Req r, JsonObject session) {
        String mobile = r.p("mobileNo");
        JsonObject u = find("users", "mobile", mobile);
        if (u == null || s(u, "account").isEmpty()) {
            return fail("该手机号未注册");
        }
        if (!(session != null && mobile.equals(s(session, "mobile"))) && !verified.contains(mobile)) {
            return fail("请先验证手机号");
        }
        if (r.p("newPassword").isEmpty()) {
            return fail("新密码不能为空");
        }
        verified.remove(mobile);
        u.addProperty("password", r.p("newPassword"));
        return ok(null, "修改成功");
    }

    /** GET: uploaded files, placeholder images and pages (pages under a base address need userId and token, and a user who has not left). */
    private Reply get(Req r) {
        byte[] f = files.get(r.path);
        String ext = r.path.substring(r.path.lastIndexOf('.') + 1).toLowerCase();
        if (f != null) {
            return new Reply(200, ext.equals("png") ? "image/png" : ext.startsWith("jp") ? "image/jpeg" : "application/octet-stream", f);
        }
        if (ext.matches("png|jpe?g|gif|webp|bmp")) {
            return new Reply(200, "image/png", StubServer.PNG);
        }
        boolean page = r.path.contains(".do") || ext.startsWith("htm") || !r.path.contains(".");
        if (!page) {
            return new Reply(200, "application/octet-stream", bytes("placeholder file " + r.path));
        }
        if (r.company != null && session(r) == null) {
            return new Reply(401, "text/html;charset=utf-8", bytes("<html><body>401</body></html>"));
        }
        if (r.company != null && bool(session(r), "left")) {
            return new Reply(419, "text/html;charset=utf-8", bytes("<html><body>419</body></html>"));
        }
        String title = r.company == null ? r.path : s(r.company, "companyName") + " · " + r.path;
        return new Reply(200, "text/html;charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3><p>Placeholder page of the stand-in backend.</p></body></html>"));
    }

    // ---- helpers ----

    private JsonObject session(Req r) {
        String uid = tokens.get(r.p("token"));
        return uid != null && uid.equals(r.p("userId")) ? find("users", "userId", uid) : null;
    }

    /** An account by its login name or its mobile. */
    private JsonObject account(String name) {
        for (JsonObject u : list("users")) {
            if (!s(u, "account").isEmpty() && !name.isEmpty() && (name.equals(s(u, "account")) || name.equals(s(u, "mobile")))) {
                return u;
            }
        }
        return null;
    }

    /** Keeps the file parts of that name under dir, answers their paths (each also gets an upload id). */
    private List<String> store(Req r, String field, String dir) {
        List<String> paths = new ArrayList<>();
        for (Part part : r.files) {
            if (part.name.equals(field) && part.bytes.length > 0) {
                String id = "f" + nextId++;
                String name = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                String path = dir + id + "-" + name;
                files.put(path, part.bytes);
                uploads.put(id, path);
                paths.add(path);
                log("stored " + path + " (" + part.bytes.length + " bytes)");
            }
        }
        return paths;
    }

    /** [{name: group, (key): rows}] */
    private static JsonArray groups(Map<String, JsonArray> groups, String key) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.add(key, g.getValue());
            data.add(o);
        }
        return data;
    }

    /** The distinct values of key in that list, as [{as: value}]. */
    private JsonArray distinct(String list, String key, String as) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject o : list(list)) {
            values.add(s(o, key));
        }
        JsonArray data = new JsonArray();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty(as, v);
            data.add(o);
        }
        return data;
    }

    private List<String> ids(List<String> paths) {
        List<String> ids = new ArrayList<>();
        for (String p : paths) {
            ids.add(p.substring(p.lastIndexOf('/') + 1, p.indexOf('-', p.lastIndexOf('/'))));
        }
        return ids;
    }

    private JsonObject page(List<JsonObject> rows, Req r, int defaultSize) {
        int size = num(r.p("pageSize"), defaultSize);
        size = size > 0 ? size : defaultSize;
        int index = Math.max(1, num(r.p("pageIndex"), 1));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject parms = new JsonObject();
        parms.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        parms.addProperty("pageIndex", index);
        parms.addProperty("pageSize", size);
        parms.addProperty("total", rows.size());
        JsonObject reply = ok(data);
        reply.add("parms", parms);
        return reply;
    }

    public List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (state.has(key)) {
            for (JsonElement e : state.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Rows whose key equals value; an empty value filters nothing. */
    private List<JsonObject> filter(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(list)) {
            if (matches(o, key, value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject o, String key, String value) {
        return value.isEmpty() || value.equals(s(o, key));
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonObject o : list(list)) {
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src.has(k) ? src.get(k) : GSON.toJsonTree(""));
        }
        return o;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject ok(Object data) {
        return ok(data, "");
    }

    private static JsonObject ok(Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", false);
        o.addProperty("msg", msg);
        return o;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
