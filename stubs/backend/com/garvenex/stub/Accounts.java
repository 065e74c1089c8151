// Part of the backend stand-in (see BackendServer): accounts, login and tokens, SMS codes, registration
// review, uploads, app codes, version, feedback.
package com.garvenex.stub;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.garvenex.stub.BackendServer.*;

class Accounts {

    static final long SMS_VALID = 10 * 60 * 1000L;

    static void register(BackendServer s) {
        // 短信验证码：6 位，10 分钟内有效，校验一次即作废
        s.openOn("sms/send", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确格式的手机号");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.sms.put(phone, new String[]{code, "" + s.now()});
            System.out.println("[sms] " + phone + " " + code);
            r.msg = "验证码已发送";
            return null;
        });

        // 登录：手机号 + 密码或验证码；成功回用户信息和顶层 token
        s.openOn("user/group_login", r -> {
            String phone = r.need("phone", "请输入手机号");
            JsonObject u = s.one("users", "phone", phone);
            if (r.has("password")) {
                if (u == null) notUser(s, phone);
                if (!r.p("password").equals(s(u, "password"))) throw new ApiError(400, "手机号或密码错误");
            } else {
                checkCode(s, phone, r.p("authCode"));
                if (u == null) notUser(s, phone);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, s(u, "userId"));
            r.top.put("token", new com.google.gson.JsonPrimitive(token));
            r.msg = "登录成功";
            return userView(s, u);
        });

        s.on("user/refresh_token", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, s(r.user, "userId"));
            return token;
        });

        s.on("user/user_info", r -> userView(s, r.has("userId") ? s.must("users", "userId", r.p("userId"), "用户不存在") : r.user));

        // 基本信息（UserBaseBean / MemberBean）
        s.on("user/base_info", r -> Jobs.memberView(s, r.has("userId") ? s.must("users", "userId", r.p("userId"), "用户不存在") : r.user));

        s.on("user/update", r -> {
            if (r.has("id") && !same(r.user, "userId", r.p("id"))) throw new ApiError(403, "只能修改自己的信息");
            copy(r, r.user, "headImgUrl", "nickName", "name", "sex");
            r.msg = "修改成功";
            return null;
        });

        s.openOn("user/update_password", r -> {
            String phone = r.need("phone", "请填写手机号码");
            String pwd = r.need("newPassword", "请填写新密码");
            checkCode(s, phone, r.p("authCode"));
            JsonObject u = s.one("users", "phone", phone);
            if (u == null) throw new ApiError(400, "该手机号未注册");
            if (pwd.length() < 6) throw new ApiError(400, "密码至少6位");
            u.addProperty("password", pwd);
            r.msg = "密码设置成功";
            return null;
        });

        s.on("user/update_phone", r -> {
            String phone = r.need("newPhoen", "请填写手机号码");
            checkCode(s, phone, r.p("authCode"));
            if (s.one("users", "phone", phone) != null) throw new ApiError(400, "该手机号已注册");
            r.user.addProperty("phone", phone);
            r.msg = "手机号修改成功";
            return null;
        });

        // 注销：账号删掉后，它的 token 再来就答 4201
        s.on("delete/save", r -> {
            checkCode(s, s(r.user, "phone"), r.p("authCode"));
            s.t("users").remove(r.user);
            r.msg = "账号已删除";
            return "账号已删除";
        });

        // 注册前查询：已有账号回其身份，已有申请回审核状态，都没有回 null
        s.openOn("role_apply/dispose_result", r -> {
            String phone = r.need("phone", "请输入正确格式的手机号");
            checkCode(s, phone, r.p("authCode"));
            JsonObject u = s.one("users", "phone", phone);
            if (u != null) {
                return obj("type", i(u, "status"), "disposeStatus", 1, "phone", phone);
            }
            JsonObject a = latestApply(s, phone);
            return a == null ? null : str(a.deepCopy(), "disposeTime", "createTime");
        });

        // 入驻申请：等待审核（disposeStatus 0）；带 id 是驳回后的重新提交
        s.openOn("role_apply/save", r -> {
            String phone = r.need("phone", "请填写您的电话");
            r.need("name", "请填写您的姓名");
            boolean partner = r.user != null || r.has("applyReason");
            if (!partner && s.one("users", "phone", phone) != null) throw new ApiError(400, "该手机号已注册");
            JsonObject a = r.has("id") ? s.must("roleApplies", "id", r.p("id"), "申请不存在") : null;
            if (a == null) {
                JsonObject pending = latestApply(s, phone);
                if (!partner && pending != null && i(pending, "disposeStatus") == 0) throw new ApiError(400, "该手机号已提交申请，请等待审核");
                a = new JsonObject();
                a.addProperty("id", s.nid("ra"));
                s.t("roleApplies").add(a);
            }
            copy(r, a, "type", "sourceType", "name", "phone", "applyReason", "identityCode", "authenticationImg", "abbreviationName",
                    "fullName", "iconUrl", "provinces", "address", "code", "longitude", "latitude", "laborsLicenseImg", "businessLicenseImg");
            if (r.user != null) a.addProperty("userId", s(r.user, "userId"));
            a.addProperty("disposeStatus", 0);
            a.remove("disposeReason");
            a.addProperty("createTime", s.now());
            r.msg = "提交成功，请等待审核";
            return null;
        });

        s.openOn("oss/upload", r -> {
            if (r.files.isEmpty()) throw new ApiError(400, "请选择文件");
            String name = r.files.containsKey("file") ? "file" : r.files.keySet().iterator().next();
            return s.saveFile(r.fileNames.get(name), r.files.get(name));
        });

        // 小程序码：由场景文字生成的码图（PNG，Base64）
        s.openOn("wxauth/get_unlimited", r -> codeImage(r.p("url") + "?userId=" + r.p("userId")));
        s.on("wxauth/get_job_unlimited", r -> codeImage(r.p("url") + "?" + r.p("info")));

        s.openOn("version/comparison", r -> {
            List<JsonObject> v = eq(s.t("versions"), r, "type", "port");
            return v.isEmpty() ? null : v.get(v.size() - 1);
        });

        s.on("complaints/save", r -> {
            r.need("description", "请填写备注、建议");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nid("cp"));
            copy(r, c, "portType", "systemType", "problemType", "contactPhone", "description", "imgUrl");
            put(c, "userId", s(r.user, "userId"), "createTime", s.now());
            s.t("complaints").add(c);
            r.msg = "提交成功，感谢您的反馈";
            return null;
        });

        // 邀请统计：直接邀请、间接邀请、其中已实名的
        s.on("user/invite_number", r -> {
            String me = s(r.user, "userId");
            List<JsonObject> direct = s.where("users", u -> same(u, "inviterId", me));
            int second = 0, ident = 0;
            for (JsonObject u : direct) {
                second += s.where("users", x -> same(x, "inviterId", s(u, "userId"))).size();
                if (s(u, "identityCode") != null) ident++;
            }
            return obj("directInviteSum", direct.size(), "secondhandInviteSum", second, "identificationSum", ident);
        });
    }

    static void notUser(BackendServer s, String phone) {
        JsonObject a = latestApply(s, phone);
        if (a != null && i(a, "disposeStatus") == 0) throw new ApiError(400, "账号审核中，请耐心等待");
        if (a != null && i(a, "disposeStatus") == 2) throw new ApiError(400, "入驻申请未通过：" + s(a, "disposeReason"));
        throw new ApiError(400, "该手机号未注册");
    }

    static JsonObject latestApply(BackendServer s, String phone) {
        JsonObject last = null;
        for (JsonObject a : s.t("roleApplies")) if (same(a, "phone", phone) && !a.has("applyReason")) last = a;
        return last;
    }

    static void checkCode(BackendServer s, String phone, String code) {
        String[] c = s.sms.get(phone);
        if (code == null || code.trim().isEmpty()) throw new ApiError(400, "请输入验证码");
        if (c == null || !c[0].equals(code.trim()) || s.now() - Long.parseLong(c[1]) > SMS_VALID) throw new ApiError(400, "验证码错误或已过期");
        s.sms.remove(phone);
    }

    /** UserBean：用户字段加所属劳务公司、门店的字段，不含密码 */
    static JsonObject userView(BackendServer s, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        JsonObject g = s.group(s(u, "groupId"));
        if (g != null) {
            put(o, "groupAbbreviationName", s(g, "abbreviationName"), "groupFullName", s(g, "fullName"), "groupType", s(g, "type"),
                    "isAuthentication", i(g, "isAuthentication"));
            if (!o.has("iconUrl")) o.addProperty("iconUrl", s(g, "iconUrl"));
            if (!o.has("leagueType")) o.add("leagueType", g.get("leagueType"));
        }
        JsonObject st = s.store(s(u, "storeId"));
        if (st != null) {
            put(o, "storeAbbreviationName", s(st, "abbreviationName"), "storeType", i(st, "storeType"),
                    "storeManagerName", s(s.user(s(st, "userId")), "name"));
        }
        return o;
    }

    /** 按文字的哈希画 21×21 的码图，回 PNG 的 Base64 */
    static String codeImage(String scene) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(scene.getBytes(StandardCharsets.UTF_8));
        int n = 21, cell = 8;
        BufferedImage img = new BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int bit = (y * n + x) % (h.length * 8);
                boolean finder = (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7);
                boolean on = finder ? (Math.max(Math.abs(x % (n - 7) - 3), Math.abs(y % (n - 7) - 3)) != 2) : ((h[bit / 8] >> (bit % 8)) & 1) == 1;
                for (int dy = 0; dy < cell; dy++)
                    for (int dx = 0; dx < cell; dx++) img.setRGB(x * cell + dx, y * cell + dy, on ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return Base64.getEncoder().encodeToString(bo.toByteArray());
    }
}
