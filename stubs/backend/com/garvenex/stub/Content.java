// Part of the backend stand-in (see BackendServer): business-school tutorials, system messages and their
// read marks, banners, help articles, and the friend circle (posts, comments, likes, follows).
package com.garvenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.garvenex.stub.BackendServer.*;

class Content {

    static void register(BackendServer s) {
        s.openOn("tutorial/list", r -> s.page(Jobs.newest(s.t("tutorials"), "showStartTime"), r));
        s.openOn("tutorial/info", r -> s.must("tutorials", "id", r.p("id"), "文章不存在"));
        s.on("read_tutorial/save", r -> {
            s.must("tutorials", "id", r.p("messageTutorialId"), "文章不存在");
            read(s, r, "tutorialReads", r.p("messageTutorialId"));
            return null;
        });
        // 系统消息：按角色投放，读过的记在 columnReads
        s.on("column/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Jobs.newest(columns(s, r), "createTime")) out.add(str(c.deepCopy(), "createTime"));
            return s.page(out, r);
        });
        s.on("read_column/save", r -> {
            for (JsonObject c : columns(s, r)) read(s, r, "columnReads", s(c, "id"));
            return null;
        });
        s.on("column/amount", r -> {
            int n = 0;
            for (JsonObject c : columns(s, r)) if (!wasRead(s, r, "columnReads", s(c, "id"))) n++;
            return "" + n;
        });
        s.on("column/details", r -> {
            JsonObject c = s.must("columns", "id", r.p("messageColumnId"), "消息不存在");
            read(s, r, "columnReads", s(c, "id"));
            return s(c, "notificationContent");
        });
        s.openOn("advertising/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.t("adverts")) if (!a.has("endTime") || l(a, "endTime") > s.now()) out.add(str(a.deepCopy(), "endTime"));
            out.sort((a, b) -> i(a, "sort") - i(b, "sort"));
            return arr(out);
        });
        s.openOn("advertising/info", r -> s.must("adverts", "sysAdvertisingDataId", r.p("sysAdvertisingDataId"), "广告不存在"));
        s.openOn("help/list", r -> s.page(s.t("helps"), r));

        // ---- 朋友圈 ----
        s.on("copywriting/list", r -> {
            List<JsonObject> rows = s.t("posts");
            if (r.has("userId")) rows = eq(rows, r, "userId");
            else if (r.pi("type", 0) == 1) rows = s.where("posts", p -> same(p, "userId", s(r.user, "userId")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Jobs.newest(rows, "createTime")) out.add(postView(s, r, p));
            return s.page(out, r);
        });
        s.on("copywriting/save", r -> {
            JsonObject p = obj("id", s.nid("cw"), "content", r.need("content", "请输入内容"));
            if (r.has("pictures")) p.addProperty("pictures", r.p("pictures"));
            put(p, "userId", s(r.user, "userId"), "createTime", s.now());
            s.t("posts").add(p);
            r.msg = "发布成功";
            return null;
        });
        s.on("copywriting/remove", r -> {
            JsonObject p = s.must("posts", "id", r.p("circleCopywritingId"), "动态不存在");
            if (!same(p, "userId", s(r.user, "userId"))) throw new ApiError(403, "只能删除自己的动态");
            s.t("posts").remove(p);
            s.t("comments").removeIf(c -> same(c, "circleCopywritingId", s(p, "id")));
            s.t("praises").removeIf(c -> same(c, "circleCopywritingId", s(p, "id")));
            r.msg = "删除成功";
            return null;
        });
        // 评论；带 circleCopywritingCommentId 是回复那条评论
        s.on("comment/save", r -> {
            JsonObject p = s.must("posts", "id", r.p("circleCopywritingId"), "动态不存在");
            JsonObject c = obj("id", s.nid("cm"), "circleCopywritingId", s(p, "id"), "userId", s(r.user, "userId"),
                    "content", r.need("content", "请输入评论"));
            JsonObject to = r.has("circleCopywritingCommentId") ? s.one("comments", "id", r.p("circleCopywritingCommentId")) : null;
            if (to != null) {
                put(c, "circleCopywritingCommentId", s(to, "id"), "passiveUserId", s(to, "userId"));
            }
            c.addProperty("createTime", s.now());
            s.t("comments").add(c);
            r.msg = "评论成功";
            return null;
        });
        // 点赞，再点一次取消
        s.on("praise/save", r -> {
            JsonObject p = s.must("posts", "id", r.p("circleCopywritingId"), "动态不存在");
            List<JsonObject> mine = s.where("praises", x -> same(x, "circleCopywritingId", s(p, "id")) && same(x, "userId", s(r.user, "userId")));
            if (mine.isEmpty()) {
                JsonObject x = obj("circleCopywritingId", s(p, "id"), "userId", s(r.user, "userId"));
                s.t("praises").add(x);
                r.msg = "已点赞";
            } else {
                s.t("praises").removeAll(mine);
                r.msg = "已取消点赞";
            }
            return null;
        });
        // 关注，再点一次取消
        s.on("fans/save", r -> {
            JsonObject u = s.must("users", "userId", r.p("userId"), "用户不存在");
            List<JsonObject> mine = s.where("fans", x -> same(x, "userId", s(u, "userId")) && same(x, "fansUserId", s(r.user, "userId")));
            if (mine.isEmpty()) {
                JsonObject x = obj("userId", s(u, "userId"), "fansUserId", s(r.user, "userId"));
                s.t("fans").add(x);
                r.msg = "已关注";
            } else {
                s.t("fans").removeAll(mine);
                r.msg = "已取消关注";
            }
            return null;
        });
        // 粉丝（type 0）或关注（type 1）
        s.on("fans/list", r -> {
            String uid = r.has("userId") ? r.p("userId") : s(r.user, "userId");
            boolean follows = r.pi("type", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.where("fans", x -> same(x, follows ? "fansUserId" : "userId", uid))) {
                JsonObject u = s.user(s(f, follows ? "userId" : "fansUserId"));
                if (u == null) continue;
                JsonObject o = obj("userId", s(u, "userId"), "headImgUrl", s(u, "headImgUrl"), "nickName", s(u, "nickName"),
                        "copywritingSum", s.where("posts", p -> same(p, "userId", s(u, "userId"))).size());
                out.add(o);
            }
            return s.page(out, r);
        });
        s.on("copywriting/statistics", r -> {
            JsonObject u = r.has("userId") ? s.must("users", "userId", r.p("userId"), "用户不存在") : r.user;
            String uid = s(u, "userId");
            JsonObject o = obj("headImgUrl", s(u, "headImgUrl"), "name", s(u, "name"), "nickName", s(u, "nickName"),
                    "attentionSum", s.where("fans", x -> same(x, "fansUserId", uid)).size(),
                    "fansSum", s.where("fans", x -> same(x, "userId", uid)).size(),
                    "isFans", s.where("fans", x -> same(x, "userId", uid) && same(x, "fansUserId", s(r.user, "userId"))).isEmpty() ? 0 : 1);
            List<String> posts = new ArrayList<>();
            for (JsonObject p : s.where("posts", p -> same(p, "userId", uid))) posts.add(s(p, "id"));
            put(o, "copywritingSum", posts.size(),
                    "copywritingCommentSum", s.where("comments", c -> posts.contains(s(c, "circleCopywritingId"))).size(),
                    "praiseSum", s.where("praises", c -> posts.contains(s(c, "circleCopywritingId"))).size());
            return o;
        });
    }

    static List<JsonObject> columns(BackendServer s, Req r) {
        return s.where("columns", c -> !c.has("roles") || c.getAsJsonArray("roles").contains(new com.google.gson.JsonPrimitive(r.role())));
    }

    static void read(BackendServer s, Req r, String table, String id) {
        if (wasRead(s, r, table, id)) return;
        JsonObject x = obj("id", id, "userId", s(r.user, "userId"));
        s.t(table).add(x);
    }

    static boolean wasRead(BackendServer s, Req r, String table, String id) {
        for (JsonObject x : s.t(table)) if (same(x, "id", id) && same(x, "userId", s(r.user, "userId"))) return true;
        return false;
    }

    /** FriendCircleBean：带点赞、评论列表和计数 */
    static JsonObject postView(BackendServer s, Req r, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject u = s.user(s(p, "userId"));
        put(o, "circleCopywritingId", s(p, "id"), "nickName", s(u, "nickName"), "name", s(u, "name"), "headImgUrl", s(u, "headImgUrl"));
        JsonArray praises = new JsonArray(), comments = new JsonArray();
        boolean mine = false;
        for (JsonObject x : s.where("praises", x -> same(x, "circleCopywritingId", s(p, "id")))) {
            JsonObject pu = s.user(s(x, "userId"));
            JsonObject e = obj("userId", s(x, "userId"), "nickName", s(pu, "nickName"));
            praises.add(e);
            mine |= same(x, "userId", s(r.user, "userId"));
        }
        for (JsonObject c : s.where("comments", c -> same(c, "circleCopywritingId", s(p, "id")))) {
            JsonObject e = c.deepCopy();
            JsonObject cu = s.user(s(c, "userId")), pu = s.user(s(c, "passiveUserId"));
            put(e, "nickName", s(cu, "nickName"), "name", s(cu, "name"), "passiveNickName", s(pu, "nickName"), "passiveName", s(pu, "name"));
            comments.add(e);
        }
        o.add("circleCopywritingPraiseListRBOList", praises);
        o.add("circleCopywritingCommentListRBOList", comments);
        put(o, "praiseSum", praises.size(), "commentSum", comments.size(), "isPraise", mine ? 1 : 0,
                "isColleague", same(u, "groupId", s(r.user, "groupId")) ? 1 : 0,
                "isNativeSamePlace", s(u, "nativePlace") != null && same(r.user, "nativePlace", s(u, "nativePlace")) ? 1 : 0);
        return o;
    }
}
