// Part of the backend stand-in (see BackendServer): jobs, employer companies, labour companies, stores
// and staff, members, the applicant pipeline (报名/报备/入职/淘汰/离职), drop-downs, statistics, Excel exports.
package com.garvenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garvenex.stub.BackendServer.*;

class Jobs {

    static final int PERSON = 0, PROXYER = 1, SHOP = 2, LABOUR = 3, STATIONED = 4;
    /** 各环节的时间字段：0 报名、1 报备、2 入职、3 淘汰、4 离职 */
    static final String[] STAGE_TIME = {"jobApplyTime", "jobInterviewCreateTime", "jobEntryTime", "jobEliminationTime", "jobDimissionTime"};
    static final String[] STAGE_NAME = {"报名", "报备", "在职", "淘汰", "离职"};

    static void register(BackendServer s) {
        // ---- 职位 ----
        s.openOn("job/all_list", r -> {
            List<JsonObject> rows = r.pi("myJob", 0) == 1 ? (r.user == null ? none() : myJobs(s, r)) : s.t("jobs");
            rows = eq(rows, r, "jobStatus");
            rows = byProvince(rows, r);
            return s.page(jobViews(s, r, newest(rows)), r);
        });
        s.openOn("job/provinces_list", r -> {
            List<JsonObject> rows = r.pi("myJob", 0) == 1 ? (r.user == null ? none() : myJobs(s, r)) : s.t("jobs");
            return provinces(eq(rows, r, "jobStatus"));
        });
        s.on("job/recruitment_list", r -> s.page(jobViews(s, r, newest(eq(myJobs(s, r), r, "jobStatus", "jobType"))), r));
        s.on("job/list", r -> s.page(jobViews(s, r, newest(eq(s.t("jobs"), r, "factoryId", "jobStatus"))), r));
        // 我送过人的职位，计数只算我送的人
        s.on("job/supply_list", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject a : applies(s, r, 1)) ids.add(s(a, "jobId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String id : distinct(ids)) rows.add(s.job(id));
            rows = eq(rows, r, "jobStatus");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject j : rows) out.add(counted(s, jobView(s, r, j), applies(s, r, 1), s(j, "jobId")));
            return s.page(out, r);
        });
        s.on("job/info", r -> jobView(s, r, s.must("jobs", "jobId", r.p("jobId"), "职位不存在")));
        s.on("job_update/find_list", r -> {
            List<JsonObject> rows = eq(s.t("jobUpdates"), r, "jobId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newest(rows)) out.add(str(o.deepCopy(), "createTime"));
            return arr(out);
        });

        // 发布：新建职位（重新上架也是新建），回 {jobId}
        s.on("job/save", r -> {
            mustPublish(r);
            JsonObject f = s.must("factories", "factoryId", r.need("factoryId", "请选择用工企业"), "用工企业不存在");
            r.need("jobName", "请填写职位名称");
            JsonObject j = new JsonObject();
            String id = s.nid("j");
            j.addProperty("jobId", id);
            copyJob(r, j);
            put(j, "factoryId", s(f, "factoryId"), "groupId", s(r.user, "groupId"), "groupUserId", s(r.user, "userId"),
                    "createUserId", s(r.user, "userId"), "jobStatus", 0, "jobCreateTime", s.now());
            s.t("jobs").add(j);
            r.msg = "发布成功";
            return obj("jobId", id);
        });
        // 修改：价格有变动时记一条更新记录
        s.on("job/update", r -> {
            JsonObject j = myJob(s, r, r.has("id") ? r.p("id") : r.p("jobId"));
            String before = priceKey(j);
            keepArea(r);
            copyJob(r, j);
            put(j, "jobUpdateTime", s.now(), "updateUserId", s(r.user, "userId"));
            if (!before.equals(priceKey(j))) {
                JsonObject u = new JsonObject();
                for (String k : new String[]{"userSalaryType", "userMaxSalary", "userMinSalary", "userHourSalary", "groupHourSalary", "groupManageCost", "groupReturnCost", "groupExplain"})
                    if (j.has(k)) u.add(k, j.get(k));
                put(u, "jobId", s(j, "jobId"), "createTime", s.now());
                s.t("jobUpdates").add(u);
            }
            r.msg = "修改成功";
            return null;
        });
        s.on("job/exit", r -> {
            JsonObject j = myJob(s, r, r.p("jobId"));
            if (i(j, "jobStatus") == 2) throw new ApiError(400, "职位已下架");
            put(j, "jobStatus", 2, "jobUpdateTime", s.now());
            r.msg = "下架成功";
            return null;
        });
        s.on("job/remove", r -> {
            JsonObject j = myJob(s, r, r.p("jobId"));
            if (i(j, "jobStatus") != 2) throw new ApiError(400, "招聘中的职位请先下架再删除");
            s.t("jobs").remove(j);
            r.msg = "删除成功";
            return null;
        });
        // 推荐（收藏）职位
        s.on("collect/save", r -> {
            JsonObject j = s.must("jobs", "jobId", r.p("jobId"), "职位不存在");
            if (i(j, "jobStatus") != 0) throw new ApiError(400, "职位已下架，无法设置推荐");
            if (collectOf(s, r.user, s(j, "jobId")) == null) {
                JsonObject c = obj("jobCollectId", s.nid("c"), "jobId", s(j, "jobId"), "userId", s(r.user, "userId"), "createTime", s.now());
                s.t("collects").add(c);
            }
            r.msg = "已设为推荐";
            return null;
        });
        s.on("collect/remove", r -> {
            JsonObject c = s.must("collects", "jobCollectId", r.p("jobCollectId"), "推荐不存在");
            if (!same(c, "userId", s(r.user, "userId"))) throw new ApiError(403, "只能取消自己的推荐");
            s.t("collects").remove(c);
            r.msg = "已取消推荐";
            return null;
        });
        // 推荐列表：某人（userId/storeUserId）或某门店（storeId）的，缺省是我的
        s.on("collect/list", r -> {
            List<JsonObject> rows = s.where("collects", c -> {
                JsonObject u = s.user(s(c, "userId"));
                if (r.has("storeId")) return same(u, "storeId", r.p("storeId"));
                if (r.has("storeUserId")) return same(u, "storeUserId", r.p("storeUserId"));
                return same(c, "userId", r.has("userId") ? r.p("userId") : s(r.user, "userId"));
            });
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject j = s.job(s(c, "jobId"));
                if (j != null && i(j, "jobStatus") == 0) jobs.add(j);
            }
            return s.page(jobViews(s, r, distinct(jobs)), r);
        });

        // ---- 用工企业 ----
        s.on("factory/list", r -> s.page(factoryViews(newest(s.t("factories"))), r));
        s.on("factory/correlation_list", r -> {
            String g = s(r.user, "groupId");
            int type = r.pi("type", 0);
            return s.page(factoryViews(newest(s.where("factories", f -> type == 0 ? same(f, "groupId", g) : bound(f, g)))), r);
        });
        s.on("factory/find_list", r -> arr(factoryViews(myFactories(s, r))));
        s.on("factory/jobtype_find_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : myFactories(s, r)) {
                JsonObject o = factoryView(f);
                o.addProperty("factoryAbbreviationName", s(f, "abbreviationName"));
                out.add(o);
            }
            return arr(out);
        });
        s.on("factory/info", r -> factoryView(s.must("factories", "factoryId", r.p("factoryId"), "用工企业不存在")));
        s.on("factory/save", r -> {
            mustPublish(r);
            JsonObject f = new JsonObject();
            f.addProperty("factoryId", s.nid("fa"));
            r.need("abbreviationName", "请填写企业简称");
            copy(r, f, "abbreviationName", "fullName", "iconUrl", "detailsImgUrl", "introduction", "provinces", "address", "code",
                    "longitude", "latitude", "status", "scale", "factoryIndustryId", "factoryTypeId", "factoryTypeName");
            f.addProperty("groupId", s(r.user, "groupId"));
            f.add("bindGroupIds", new JsonArray());
            f.addProperty("createTime", s.now());
            s.t("factories").add(f);
            r.msg = "创建成功";
            return null;
        });
        // 删除自己创建的，或解除与我绑定的
        s.on("factory/remove", r -> {
            JsonObject f = s.must("factories", "factoryId", r.p("factoryId"), "用工企业不存在");
            String g = s(r.user, "groupId");
            if (same(f, "groupId", g)) {
                for (JsonObject j : s.t("jobs")) if (same(j, "factoryId", s(f, "factoryId")) && i(j, "jobStatus") == 0) throw new ApiError(400, "该企业还有招聘中的职位，无法删除");
                s.t("factories").remove(f);
            } else if (bound(f, g)) {
                JsonArray left = new JsonArray();
                for (JsonElement e : f.getAsJsonArray("bindGroupIds")) if (!g.equals(e.getAsString())) left.add(e);
                f.add("bindGroupIds", left);
            } else throw new ApiError(403, "不是您的用工企业");
            r.msg = "删除成功";
            return "删除成功";
        });
        s.on("industry/list", r -> arr(s.t("industries")));
        s.on("type/list", r -> arr(eq(s.t("companyTypes"), r, "factoryIndustryId")));

        // ---- 劳务公司 ----
        s.on("group/list", r -> {
            List<JsonObject> rows = eq(s.t("groups"), r, "leagueType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : byProvince(rows, r)) out.add(groupCounts(s, g));
            return s.page(out, r);
        });
        s.on("group/info", r -> {
            JsonObject g = s.must("groups", "groupId", r.has("groupId") ? r.p("groupId") : s(r.user, "groupId"), "劳务公司不存在").deepCopy();
            JsonObject owner = s.user(s(g, "userId"));
            g.addProperty("fullAddress", (s(g, "provinces") == null ? "" : s(g, "provinces").replace(" ", "")) + (s(g, "address") == null ? "" : s(g, "address")));
            if (owner != null) g.addProperty("name", s(owner, "name"));
            return g;
        });
        s.on("group/find_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.t("groups")) out.add(labour(g));
            return arr(out);
        });
        s.on("group/provinces_list", r -> provinces(s.t("groups")));
        s.on("group/map_info", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject g : s.t("groups")) {
                JsonObject o = by.computeIfAbsent(province(g), k -> {
                    return obj("provin", k, "partnerSum", 0, "cityPartnerSum", 0);
                });
                String k = i(g, "leagueType") == 0 ? "cityPartnerSum" : "partnerSum";
                o.addProperty(k, i(o, k) + 1);
            }
            return arr(new ArrayList<>(by.values()));
        });
        // 城市合伙人的合作地区
        s.on("city/correlation_list", r -> {
            JsonObject g = s.group(s(r.user, "groupId"));
            JsonObject o = new JsonObject();
            o.add("groupCityInfoListRBOList", g != null && g.has("cooperationCityList") ? g.get("cooperationCityList") : new JsonArray());
            return o;
        });
        s.on("group/list_statistics", r -> {
            return obj("collectSum", s.where("collects", c -> same(c, "userId", s(r.user, "userId"))).size(),
                    "storeSum", myStores(s, r).size(), "storeUserSum", staff(s, r).size(), "userSum", members(s, r).size());
        });

        // ---- 门店与员工 ----
        s.on("store/list_statistics", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : newest(eq(myStores(s, r), r, "storeType"))) {
                JsonObject mgr = s.user(s(st, "userId"));
                // 按用工企业筛：店长（部门负责人）驻在该企业的职位上
                if (r.has("factoryId") && s.where("jobs", j -> mgr != null && same(j, "storeUserId", s(mgr, "storeUserId")) && same(j, "factoryId", r.p("factoryId"))).isEmpty()) continue;
                out.add(storeView(s, st, r));
            }
            return s.page(out, r);
        });
        // 全部门店，可按距离排序（distanceLength 单位 km）
        s.on("store/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : byProvince(eq(s.t("stores"), r, "storeType"), r)) out.add(storeView(s, st, r));
            if (r.pi("distanceOrder", -1) == 0 && r.has("longitude"))
                out.sort((a, b) -> Double.compare(d(a, "distanceLength"), d(b, "distanceLength")));
            return s.page(out, r);
        });
        s.on("store/info", r -> {
            JsonObject st;
            JsonObject person = null;
            if (r.has("storeUserId")) {
                person = s.must("users", "storeUserId", r.p("storeUserId"), "招聘员不存在");
                st = s.store(s(person, "storeId"));
            } else st = s.must("stores", "storeId", r.need("storeId", "缺少门店"), "门店不存在");
            JsonObject mgr = st == null ? null : s.user(s(st, "userId"));
            if (person == null) person = mgr;
            JsonObject o = st == null ? new JsonObject() : storeView(s, st, r);
            put(o, "name", s(person, "name"), "userId", s(person, "userId"), "headImgUrl", s(person, "headImgUrl"),
                    "phone", s(person, "phone"), "managerName", s(mgr, "name"), "managerPhone", s(mgr, "phone"),
                    "createTime", fmt(l(person, "createTime"), "yyyy-MM-dd HH:mm:ss"));
            JsonObject who = person;
            o.addProperty("userSum", st != null && same(st, "userId", s(who, "userId")) ? storeMembers(s, st).size()
                    : s.where("users", u -> i(u, "status") == PERSON && same(u, "proxyerId", s(who, "userId"))).size());
            return o;
        });
        // 新建门店/部门，同时建店长账号（手机号为登录账号）
        s.on("store/save", r -> {
            mustLabour(r);
            String name = r.need("name", "请填写店长姓名");
            String phone = r.need("phone", "请填写手机号码");
            r.need("abbreviationName", "请填写门店名称");
            if (s.one("users", "phone", phone) != null) throw new ApiError(400, "该手机号已注册");
            JsonObject st = new JsonObject();
            String storeId = s.nid("s");
            st.addProperty("storeId", storeId);
            copy(r, st, "abbreviationName", "storeType", "provinces", "address", "code", "longitude", "latitude", "detailsImgUrl");
            put(st, "groupId", s(r.user, "groupId"), "createTime", s.now());
            JsonObject u = staffUser(s, name, phone, r.has("password") ? r.p("password") : "123456", SHOP, r);
            put(u, "storeId", storeId, "isResidentFactory", 0);
            st.addProperty("userId", s(u, "userId"));
            s.t("stores").add(st);
            r.msg = "创建成功";
            return storeView(s, st, r);
        });
        s.on("store/update", r -> {
            JsonObject st = myStore(s, r, r.has("id") ? r.p("id") : r.p("storeId"));
            keepArea(r);
            copy(r, st, "abbreviationName", "provinces", "address", "code", "longitude", "latitude", "detailsImgUrl");
            r.msg = "修改成功";
            return null;
        });
        s.on("store/remove", r -> {
            JsonObject st = myStore(s, r, r.p("storeId"));
            s.t("stores").remove(st);
            for (JsonObject u : s.t("users")) if (same(u, "storeId", s(st, "storeId")) && i(u, "status") != PERSON) u.remove("storeId");
            r.msg = "删除成功";
            return "删除成功";
        });
        s.on("store/exist_staff_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : myStores(s, r)) {
                JsonObject o = obj("storeId", s(st, "storeId"), "storeAbbreviationName", s(st, "abbreviationName"),
                        "storeManagerName", s(s.user(s(st, "userId")), "name"));
                out.add(o);
            }
            return arr(out);
        });
        s.on("store/provinces_list", r -> provinces(s.t("stores")));
        s.on("store/map_info", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject st : s.t("stores")) {
                JsonObject o = by.computeIfAbsent(province(st), k -> {
                    return obj("provin", k, "storeSum", 0);
                });
                o.addProperty("storeSum", i(o, "storeSum") + 1);
            }
            return arr(new ArrayList<>(by.values()));
        });
        // 招聘员（专员和店长）
        s.on("store_user/list_statistics", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : eq(staff(s, r), r, "storeId")) out.add(proxyerView(s, u));
            return s.page(out, r);
        });
        s.on("store_user/save_staff", r -> {
            String storeId = r.has("storeId") ? r.p("storeId") : s(r.user, "storeId");
            JsonObject st = myStore(s, r, storeId);
            String phone = r.need("phone", "请填写手机号码");
            if (s.one("users", "phone", phone) != null) throw new ApiError(400, "该手机号已注册");
            JsonObject u = staffUser(s, r.need("name", "请填写姓名"), phone, r.has("password") ? r.p("password") : "123456", PROXYER, r);
            u.addProperty("storeId", s(st, "storeId"));
            r.msg = "创建成功";
            return null;
        });
        s.on("store_user/remove", r -> {
            JsonObject u = s.must("users", "storeUserId", r.p("storeUserId"), "招聘员不存在");
            if (!same(u, "groupId", s(r.user, "groupId")) || (r.role() == SHOP && !same(u, "storeId", s(r.user, "storeId")))) throw new ApiError(403, "不是您的招聘员");
            if (u == r.user) throw new ApiError(400, "不能删除自己");
            s.t("users").remove(u);
            r.msg = "删除成功";
            return null;
        });

        // ---- 驻厂 ----
        s.on("group_user/save_station", r -> {
            mustLabour(r);
            String phone = r.need("phone", "手机号码不能为空");
            if (s.one("users", "phone", phone) != null) throw new ApiError(400, "该手机号已注册");
            JsonObject u = staffUser(s, r.need("name", "驻厂姓名不能为空"), phone, r.has("password") ? r.p("password") : "123456", STATIONED, r);
            u.addProperty("isResidentFactory", 0);
            r.msg = "创建成功";
            return null;
        });
        s.on("group_user/remove", r -> {
            JsonObject u = s.must("users", "groupUserId", r.p("groupUserId"), "驻厂不存在");
            if (!same(u, "groupId", s(r.user, "groupId"))) throw new ApiError(403, "不是您的驻厂");
            s.t("users").remove(u);
            r.msg = "删除成功";
            return null;
        });
        // 可绑定的驻厂：驻厂账号和部门负责人
        s.on("job_station/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : residents(s, r)) {
                List<JsonObject> jobs = s.where("jobs", j -> same(j, "storeUserId", s(u, "storeUserId")));
                List<String> fs = new ArrayList<>();
                for (JsonObject j : jobs) fs.add(s(j, "factoryId"));
                if (r.has("factoryId") && !fs.contains(r.p("factoryId"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"headImgUrl", "name", "phone", "storeUserId", "userId", "groupUserId"}) o.add(k, u.get(k));
                put(o, "stationJobSum", "" + jobs.size(), "stationFactorySum", distinct(fs).size());
                out.add(o);
            }
            return arr(out);
        });
        s.on("job_station/list_info", r -> {
            JsonObject u = s.must("users", "userId", r.p("userId"), "驻厂不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject j : s.where("jobs", j -> same(j, "storeUserId", s(u, "storeUserId")))) out.add(stationView(s, j, u));
            return s.page(out, r);
        });
        s.on("job_station/save", r -> {
            JsonObject j = myJob(s, r, r.p("jobId"));
            JsonObject u = s.must("users", "storeUserId", r.need("storeUserId", "请选择驻厂人员"), "驻厂不存在");
            if (!same(u, "groupId", s(r.user, "groupId"))) throw new ApiError(403, "不是您的驻厂");
            j.addProperty("storeUserId", s(u, "storeUserId"));
            r.msg = "绑定成功";
            return null;
        });
        s.on("job_station/exist_factory_list", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject j : s.where("jobs", j -> same(j, "groupId", s(r.user, "groupId")) && j.has("storeUserId"))) ids.add(s(j, "factoryId"));
            return employers(s, distinct(ids));
        });

        // ---- 会员 ----
        s.on("user/list", r -> {
            List<JsonObject> rows = r.pi("isSelectStoreroom", 0) == 1 && r.has("storeId")
                    ? storeMembers(s, s.must("stores", "storeId", r.p("storeId"), "门店不存在")) : members(s, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : newest(rows)) out.add(memberView(s, u));
            out = eq(out, r, "sex", "jobStatus", "nation", "nativePlace", "education");
            out = ages(out, r);
            if (r.has("name")) out.removeIf(o -> s(o, "name") == null || !s(o, "name").contains(r.p("name")));
            return s.page(out, r);
        });
        s.on("user/user_statistics", r -> statistic(s, range(members(s, r), r, "createTime")));
        s.on("user/job_apply", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newest(s.where("applies", a -> same(a, "userId", r.p("userId"))), "jobApplyTime")) {
                JsonObject v = applyView(s, a);
                JsonObject f = s.factory(s(v, "factoryId"));
                put(v, "factoryIconUrl", s(f, "iconUrl"), "applyTime", l(a, "jobApplyTime"));
                out.add(v);
            }
            return s.page(out, r);
        });
        s.on("user/job_record", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.where("applies", a -> same(a, "userId", r.p("userId")) && i(a, "status") == 4))
                out.add(workRecord(s, a));
            return s.page(out, r);
        });
        s.on("user/job_nowadays", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject a : newest(s.where("applies", a -> same(a, "userId", r.p("userId"))), "jobEntryTime")) {
                if (i(a, "status") == 2 && !o.has("userJobRecordEntryRBO")) o.add("userJobRecordEntryRBO", workRecord(s, a));
                if (i(a, "status") == 4 && !o.has("userJobRecordDimissionRBO")) o.add("userJobRecordDimissionRBO", workRecord(s, a));
            }
            return o;
        });

        // ---- 报名 → 报备 → 入职 / 淘汰 → 离职 ----
        s.on("job/track_list", r -> {
            int status = r.pi("status", -1);
            List<JsonObject> rows = applies(s, r, r.pi("type", 0));
            if (status >= 0) rows.removeIf(a -> i(a, "status") != status);
            String tf = status >= 0 && status < STAGE_TIME.length ? STAGE_TIME[status] : "jobApplyTime";
            rows = newest(range(rows, r, tf), tf);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) out.add(applyView(s, a));
            out = eq(out, r, "jobId", "factoryId", "groupId", "storeId", "jobInterviewId", "sex", "nation", "nativePlace", "education");
            if (r.pi("jobStatus", -1) >= 0) out = eq(out, r, "jobStatus");
            out = ages(out, r);
            int signed = r.pi("signedController", -1);
            if (signed > 0) out.removeIf(o -> (signed == 2) != o.has("contractInfoId"));
            return s.page(out, r);
        });
        // 驻厂：某天的集合（interviewType 0）或报备（1）
        s.on("job/schedule_list", r -> s.page(schedule(s, r, 0), r));
        s.on("job/report_list", r -> s.page(schedule(s, r, 1), r));
        s.on("job/date_list", r -> {
            List<String> days = new ArrayList<>();
            for (JsonObject a : applies(s, r, r.pi("type", 0))) if (i(a, "status") == 1 && a.has("jobInterviewTime")) days.add(fmt(l(a, "jobInterviewTime"), "yyyy-MM-dd"));
            JsonArray o = new JsonArray();
            for (String d : distinct(days)) o.add(d);
            return o;
        });
        s.on("job/group_supply_list", r -> supply(applies(s, r, 1)));
        s.on("job/job_statistics", r -> supply(eq(applies(s, r, r.pi("type", 0)), r, "jobId")));
        s.on("interview/save", r -> {
            List<JsonObject> rows = pick(s, r, 0, 1);
            String id = s.nid("iv");
            for (JsonObject a : rows) {
                put(a, "status", 1, "jobInterviewId", id, "jobInterviewCreateTime", s.now());
                interview(r, a);
            }
            r.msg = "操作成功";
            return null;
        });
        s.on("interview/update", r -> {
            List<JsonObject> rows = r.has("jobInterviewId") ? eq(applies(s, r, -1), r, "jobInterviewId") : pick(s, r, 1);
            if (rows.isEmpty()) throw new ApiError(400, "集合不存在");
            for (JsonObject a : rows) interview(r, a);
            r.msg = "修改成功";
            return null;
        });
        s.on("entry/save", r -> {
            long t = r.has("entryTime") ? parseTime(r.p("entryTime")) : s.now();
            String id = s.nid("en");
            for (JsonObject a : pick(s, r, 0, 1)) {
                put(a, "status", 2, "jobEntryId", id, "jobEntryTime", t);
            }
            return null;
        });
        s.on("elimination/save", r -> {
            String id = s.nid("el");
            for (JsonObject a : pick(s, r, 0, 1)) {
                put(a, "status", 3, "jobEliminationId", id, "jobEliminationTime", s.now(), "jobEliminationType", r.pi("eliminationType", 0));
            }
            return null;
        });
        s.on("dimission/save", r -> {
            long t = r.has("dimissionTime") ? parseTime(r.p("dimissionTime")) : s.now();
            String id = s.nid("dm");
            for (JsonObject a : pick(s, r, 2)) {
                put(a, "status", 4, "jobDimissionId", id, "jobDimissionTime", t);
            }
            return null;
        });

        // ---- 下拉 ----
        // selectType 1 劳务公司、2 用工企业、3 门店、4 职位名称，取自我能看到的报名记录
        s.on("job/job_correlation_pulldown_list", r -> {
            int type = r.pi("type", 0), sel = r.pi("selectType", 2);
            List<JsonObject> rows = applies(s, r, type);
            if (r.has("status")) rows.removeIf(a -> i(a, "status") != r.pi("status", 0));
            List<String> jobIds = new ArrayList<>();
            for (JsonObject a : rows) jobIds.add(s(a, "jobId"));
            if (type == 0 && !r.has("status")) for (JsonObject j : myJobs(s, r)) jobIds.add(s(j, "jobId"));
            List<JsonObject> out = new ArrayList<>();
            if (sel == 1 || sel == 3) {
                List<String> ids = new ArrayList<>();
                for (JsonObject a : rows) ids.add(s(a, sel == 1 ? "groupId" : "storeId"));
                for (String id : distinct(ids)) {
                    if (sel == 1 && s.group(id) != null) out.add(labour(s.group(id)));
                    JsonObject st = sel == 3 ? s.store(id) : null;
                    if (st != null) {
                        JsonObject o = obj("storeId", id, "storeAbbreviationName", s(st, "abbreviationName"),
                                "storeManagerName", s(s.user(s(st, "userId")), "name"));
                        out.add(o);
                    }
                }
                return arr(out);
            }
            List<String> fs = new ArrayList<>();
            for (String id : distinct(jobIds)) {
                JsonObject j = s.job(id);
                if (j == null || (r.has("factoryId") && !same(j, "factoryId", r.p("factoryId")))) continue;
                if (sel == 4) {
                    JsonObject o = obj("jobId", id, "jobName", s(j, "jobName"));
                    out.add(o);
                } else fs.add(s(j, "factoryId"));
            }
            return sel == 4 ? arr(out) : employers(s, distinct(fs));
        });

        // ---- 导出 Excel ----
        s.on("excel/list_excel", r -> s.page(excelRows(s, r), r));
        s.on("excel/save", r -> excelFile(s, r, excelName(r), excelRows(s, r), null));
        s.on("excel/save_entry", r -> {
            List<JsonObject> rows = new ArrayList<>();
            r.q.put("status", "2");
            for (JsonObject o : excelRows(s, r)) if (r.pi("isSelectNotCard", 1) == 1 || !"1".equals(s(o, "isExistCard"))) rows.add(o);
            List<String> keys = new ArrayList<>();
            keys.add("姓名");
            keys.add("电话");
            if (r.has("keyList")) for (String k : r.p("keyList").split(",")) if (!k.trim().isEmpty() && !keys.contains(k.trim())) keys.add(k.trim());
            return excelFile(s, r, "在职名单", rows, keys);
        });
        s.on("excel/list", r -> {
            List<JsonObject> rows = newest(s.where("excels", e -> same(e, "userId", s(r.user, "userId"))));
            return s.page(rows, r);
        });
        s.on("excel/remove", r -> {
            JsonObject e = s.must("excels", "id", r.p("excelRecordId"), "记录不存在");
            if (!same(e, "userId", s(r.user, "userId"))) throw new ApiError(403, "只能删除自己的记录");
            s.t("excels").remove(e);
            r.msg = "删除成功";
            return null;
        });
    }

    // ---- 范围：当前用户看得到的数据 ----

    static void mustLabour(Req r) {
        if (r.role() != LABOUR) throw new ApiError(403, "您当前没有权限");
    }

    /** 发单权限：isHiring 为 "0" */
    static void mustPublish(Req r) {
        mustLabour(r);
        if (!"0".equals(s(r.user, "isHiring"))) throw new ApiError(403, "您当前没有发单权限");
    }

    /** 我方的职位：劳务公司及其员工看本公司的，驻厂看绑给自己的 */
    static List<JsonObject> myJobs(BackendServer s, Req r) {
        if (r.role() == STATIONED) return s.where("jobs", j -> same(j, "storeUserId", s(r.user, "storeUserId")));
        return s.where("jobs", j -> same(j, "groupId", s(r.user, "groupId")));
    }

    static JsonObject myJob(BackendServer s, Req r, String jobId) {
        JsonObject j = s.must("jobs", "jobId", jobId, "职位不存在");
        if (!same(j, "groupId", s(r.user, "groupId")) || r.role() != LABOUR) throw new ApiError(403, "不是您发布的职位");
        return j;
    }

    /** 报名记录：type 0 是我方职位收到的人，type 1 是我方送出的人，-1 两者 */
    static List<JsonObject> applies(BackendServer s, Req r, int type) {
        List<String> jobs = new ArrayList<>();
        for (JsonObject j : myJobs(s, r)) jobs.add(s(j, "jobId"));
        return s.where("applies", a -> {
            boolean in = jobs.contains(s(a, "jobId"));
            boolean out;
            if (r.role() == SHOP) out = same(a, "storeId", s(r.user, "storeId"));
            else if (r.role() == PROXYER) out = same(a, "proxyerId", s(r.user, "userId"));
            else if (r.role() == PERSON) out = same(a, "userId", s(r.user, "userId"));
            else out = r.role() == LABOUR && same(a, "groupId", s(r.user, "groupId"));
            return type == 0 ? in : type == 1 ? out : in || out;
        });
    }

    /** 按 jobApplyIds 取我能处理的、处在给定环节的记录 */
    static List<JsonObject> pick(BackendServer s, Req r, int... from) {
        List<String> ids = r.ids("jobApplyIds");
        if (ids.isEmpty()) throw new ApiError(400, "你未选择人员");
        List<JsonObject> mine = applies(s, r, -1);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject a = s.one("applies", "jobApplyId", id);
            if (a == null || !mine.contains(a)) throw new ApiError(400, "会员记录不存在");
            boolean ok = false;
            for (int f : from) ok |= i(a, "status") == f;
            if (!ok) throw new ApiError(400, s(s.user(s(a, "userId")), "name") + "当前为" + STAGE_NAME[i(a, "status")] + "状态，不能这样操作");
            out.add(a);
        }
        return out;
    }

    static void interview(Req r, JsonObject a) {
        if (r.has("interviewType")) a.addProperty("interviewType", r.pi("interviewType", 0));
        if (r.has("interviewTime")) a.addProperty("jobInterviewTime", parseTime(r.p("interviewTime")));
        if (r.has("provinces")) a.addProperty("jobInterviewProvinces", r.p("provinces"));
        if (r.has("address")) a.addProperty("jobInterviewAddress", r.p("address"));
        if (r.has("remark")) a.addProperty("remark", r.p("remark"));
    }

    /** 会员：劳务公司/驻厂看本公司的，门店看本店的，专员看自己招的 */
    static List<JsonObject> members(BackendServer s, Req r) {
        return s.where("users", u -> i(u, "status") == PERSON && (r.role() == SHOP ? same(u, "storeId", s(r.user, "storeId"))
                : r.role() == PROXYER ? same(u, "proxyerId", s(r.user, "userId")) : same(u, "groupId", s(r.user, "groupId"))));
    }

    static List<JsonObject> storeMembers(BackendServer s, JsonObject st) {
        return s.where("users", u -> i(u, "status") == PERSON && same(u, "storeId", s(st, "storeId")));
    }

    static List<JsonObject> myStores(BackendServer s, Req r) {
        if (r.role() == SHOP || r.role() == PROXYER) return s.where("stores", st -> same(st, "storeId", s(r.user, "storeId")));
        return s.where("stores", st -> same(st, "groupId", s(r.user, "groupId")));
    }

    static JsonObject myStore(BackendServer s, Req r, String storeId) {
        JsonObject st = s.must("stores", "storeId", storeId, "门店不存在");
        if (!myStores(s, r).contains(st) || (r.role() != LABOUR && r.role() != SHOP)) throw new ApiError(403, "不是您的门店");
        return st;
    }

    /** 招聘员：本公司（门店只看本店）的专员和店长 */
    static List<JsonObject> staff(BackendServer s, Req r) {
        return s.where("users", u -> (i(u, "status") == PROXYER || i(u, "status") == SHOP) && same(u, "groupId", s(r.user, "groupId"))
                && (r.role() != SHOP && r.role() != PROXYER || same(u, "storeId", s(r.user, "storeId"))));
    }

    static List<JsonObject> residents(BackendServer s, Req r) {
        return s.where("users", u -> same(u, "groupId", s(r.user, "groupId")) && (i(u, "status") == STATIONED
                || (i(u, "status") == SHOP && i(s.store(s(u, "storeId")), "storeType") == 1)));
    }

    static JsonObject staffUser(BackendServer s, String name, String phone, String password, int role, Req r) {
        JsonObject u = obj("userId", s.nid("u"), "userAccountId", s.nid("ua"), "storeUserId", s.nid("su"), "groupUserId", s.nid("gu"),
                "status", role, "name", name, "nickName", name, "phone", phone, "password", password, "groupId", s(r.user, "groupId"),
                "isHiring", "1", "isResidentFactory", 1, "createTime", s.now());
        s.t("users").add(u);
        return u;
    }

    static List<JsonObject> myFactories(BackendServer s, Req r) {
        String g = s(r.user, "groupId");
        return s.where("factories", f -> same(f, "groupId", g) || bound(f, g));
    }

    static boolean bound(JsonObject f, String groupId) {
        if (!f.has("bindGroupIds")) return false;
        for (JsonElement e : f.getAsJsonArray("bindGroupIds")) if (e.getAsString().equals(groupId)) return true;
        return false;
    }

    // ---- 视图：按 app 的 bean 字段拼 ----

    static List<JsonObject> newest(List<JsonObject> rows) {
        return newest(rows, "createTime");
    }

    static List<JsonObject> newest(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        newestFirst(out, field.equals("createTime") && !out.isEmpty() && out.get(0).has("jobCreateTime") ? "jobCreateTime" : field);
        return out;
    }

    static List<JsonObject> jobViews(BackendServer s, Req r, List<JsonObject> jobs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) out.add(counted(s, jobView(s, r, j), s.t("applies"), s(j, "jobId")));
        return out;
    }

    /** JobBean / PositionBean / PositionJob */
    static JsonObject jobView(BackendServer s, Req r, JsonObject j) {
        JsonObject o = j.deepCopy();
        JsonObject f = s.factory(s(j, "factoryId")), g = s.group(s(j, "groupId"));
        put(o, "id", s(j, "jobId"), "factoryAbbreviationName", s(f, "abbreviationName"), "factoryTypeName", s(f, "factoryTypeName"),
                "iconUrl", s(f, "iconUrl"), "groupAbbreviationName", s(g, "abbreviationName"), "city", city(s(j, "provinces")));
        JsonObject st = j.has("storeUserId") ? s.one("users", "storeUserId", s(j, "storeUserId")) : null;
        if (st != null) {
            put(o, "storeUserName", s(st, "name"), "storeUserPhone", s(st, "phone"));
        }
        JsonObject c = r.user == null ? null : collectOf(s, r.user, s(j, "jobId"));
        if (c != null) o.addProperty("jobCollectId", s(c, "jobCollectId"));
        if (r.user == null) o.remove("groupReturnCost");
        return str(o, "jobCreateTime", "jobUpdateTime");
    }

    static JsonObject counted(BackendServer s, JsonObject o, List<JsonObject> applies, String jobId) {
        String[] keys = {"applySum", "interviewSum", "entrySum", "eliminationSum", "dimissionSum"};
        int[] n = new int[5];
        for (JsonObject a : applies) if (same(a, "jobId", jobId)) n[i(a, "status")]++;
        for (int k = 0; k < 5; k++) o.addProperty(keys[k], n[k]);
        return o;
    }

    static JsonObject collectOf(BackendServer s, JsonObject u, String jobId) {
        for (JsonObject c : s.t("collects")) if (same(c, "jobId", jobId) && same(c, "userId", s(u, "userId"))) return c;
        return null;
    }

    /** 编辑时没重选地区，app 送来空的 provinces 和 "[]" 的 code：去掉它们，保留原来的省市区 */
    static void keepArea(Req r) {
        for (String k : new String[]{"provinces", "code"}) {
            String v = r.p(k);
            if (v != null && (v.trim().isEmpty() || "[]".equals(v.trim()))) {
                r.body.remove(k);
                r.q.remove(k);
            }
        }
    }

    static void copyJob(Req r, JsonObject j) {
        copy(r, j, "jobName", "recruitSum", "jobType", "welfareTag", "provinces", "code", "longitude", "latitude", "address", "factoryId",
                "bankType", "contacts", "bonus", "confirmSalaryType", "userSalaryType", "userMaxSalary", "userMinSalary", "userHourSalary",
                "userConsolidatedIncome", "userSalaryStandard", "userGrantSalaryType", "userGrantSalaryTime", "userSalaryConstitute",
                "userRatepayingExplain", "userMealsExplain", "userResidenceExplain", "userInsuranceExplain", "userElseWelfare", "userWorkContent",
                "userWorkTime", "userWorkType", "userWorkArea", "userAreaRequire", "userElseRequire", "userEducationRequire", "userManAgeMax",
                "userManAgeMin", "userWomanAgeMax", "userWomanAgeMin", "groupHourSalary", "groupManageCost", "groupReturnCost", "groupExplain");
    }

    static String priceKey(JsonObject j) {
        return s(j, "userSalaryType") + "|" + s(j, "userMaxSalary") + "|" + s(j, "userMinSalary") + "|" + s(j, "userHourSalary") + "|"
                + s(j, "groupHourSalary") + "|" + s(j, "groupManageCost") + "|" + s(j, "groupReturnCost");
    }

    static List<JsonObject> factoryViews(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) out.add(factoryView(f));
        return out;
    }

    /** FactoryBean / CustomerBean / JobUnitBean */
    static JsonObject factoryView(JsonObject f) {
        JsonObject o = f.deepCopy();
        put(o, "id", s(f, "factoryId"), "city", city(s(f, "provinces")));
        return o;
    }

    static JsonArray employers(BackendServer s, List<String> factoryIds) {
        JsonArray a = new JsonArray();
        for (String id : factoryIds) {
            JsonObject f = s.factory(id);
            if (f == null) continue;
            JsonObject o = obj("factoryId", id, "factoryAbbreviationName", s(f, "abbreviationName"));
            a.add(o);
        }
        return a;
    }

    /** LabourBean：两套键都给 */
    static JsonObject labour(JsonObject g) {
        return obj("groupId", s(g, "groupId"), "id", s(g, "groupId"), "groupAbbreviationName", s(g, "abbreviationName"),
                "abbreviationName", s(g, "abbreviationName"));
    }

    /** GoodLabor */
    static JsonObject groupCounts(BackendServer s, JsonObject g) {
        JsonObject o = g.deepCopy();
        String id = s(g, "groupId");
        put(o, "groupAbbreviationName", s(g, "abbreviationName"), "storeSum", s.where("stores", st -> same(st, "groupId", id)).size(),
                "storeUserSum", s.where("users", u -> same(u, "groupId", id) && (i(u, "status") == PROXYER || i(u, "status") == SHOP)).size(),
                "userSum", s.where("users", u -> same(u, "groupId", id) && i(u, "status") == PERSON).size(), "city", city(s(g, "provinces")));
        return o;
    }

    /** ShopBean / ShopInfoBean */
    static JsonObject storeView(BackendServer s, JsonObject st, Req r) {
        JsonObject o = st.deepCopy();
        JsonObject mgr = s.user(s(st, "userId"));
        put(o, "storeAbbreviationName", s(st, "abbreviationName"), "name", s(mgr, "name"), "phone", s(mgr, "phone"),
                "storeUserId", s(mgr, "storeUserId"), "headImgUrl", s(mgr, "headImgUrl"), "userSum", storeMembers(s, st).size(),
                "storeUserSum", s.where("users", u -> same(u, "storeId", s(st, "storeId")) && i(u, "status") == PROXYER).size(),
                "jobStationSum", mgr == null ? 0 : s.where("jobs", j -> same(j, "storeUserId", s(mgr, "storeUserId"))).size(),
                "fullAddress", (s(st, "provinces") == null ? "" : s(st, "provinces").replace(" ", "")) + (s(st, "address") == null ? "" : s(st, "address")));
        if (r.has("longitude") && r.has("latitude") && st.has("longitude")) {
            double km = distance(Double.parseDouble(r.p("latitude")), Double.parseDouble(r.p("longitude")), d(st, "latitude"), d(st, "longitude"));
            o.addProperty("distanceLength", String.format("%.1f", km));
        }
        o.remove("createTime");
        return o;
    }

    /** ProxyerBean */
    static JsonObject proxyerView(BackendServer s, JsonObject u) {
        JsonObject o = new JsonObject();
        JsonObject st = s.store(s(u, "storeId"));
        for (String k : new String[]{"headImgUrl", "userId", "name", "phone", "storeId", "status"}) o.add(k, u.get(k));
        put(o, "storeUserInfoId", s(u, "storeUserId"), "storeAbbreviationName", s(st, "abbreviationName"), "storeType", i(st, "storeType"),
                "storeManagerName", s(s.user(s(st, "userId")), "name"));
        o.addProperty("userSum", i(u, "status") == SHOP && st != null ? storeMembers(s, st).size()
                : s.where("users", m -> i(m, "status") == PERSON && same(m, "proxyerId", s(u, "userId"))).size());
        o.addProperty("storeUserSum", st == null ? 0 : s.where("users", m -> same(m, "storeId", s(st, "storeId")) && i(m, "status") == PROXYER).size());
        return o;
    }

    static JsonObject stationView(BackendServer s, JsonObject j, JsonObject u) {
        JsonObject o = new JsonObject();
        JsonObject f = s.factory(s(j, "factoryId"));
        put(o, "factoryAbbreviationName", s(f, "abbreviationName"), "factoryIconUrl", s(f, "iconUrl"), "jobId", s(j, "jobId"),
                "jobName", s(j, "jobName"), "jobStatus", i(j, "jobStatus"), "name", s(u, "name"), "phone", s(u, "phone"),
                "storeUserId", s(u, "storeUserId"));
        return o;
    }

    /** MemberBean / UserBaseBean：在职与否由报名记录算 */
    static JsonObject memberView(BackendServer s, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        boolean on = !s.where("applies", a -> same(a, "userId", s(u, "userId")) && i(a, "status") == 2).isEmpty();
        o.addProperty("jobStatus", on ? 1 : 0);
        if (u.has("birthday")) o.addProperty("age", age(l(u, "birthday")));
        // 会员的生日按年份开头的日期文字给出（MemberBean 取前四位算年龄）
        if (u.has("birthday")) o.addProperty("birthday", BackendServer.fmt(l(u, "birthday"), "yyyy-MM-dd"));
        JsonObject st = s.store(s(u, "storeId"));
        o.addProperty("storeAbbreviationName", s(st, "abbreviationName"));
        return o;
    }

    static JsonObject workRecord(BackendServer s, JsonObject a) {
        JsonObject j = s.job(s(a, "jobId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"jobId", "jobName", "groupId", "userSalaryType", "userMaxSalary", "userMinSalary", "userHourSalary"}) o.add(k, j == null ? null : j.get(k));
        put(o, "factoryAbbreviationName", s(s.factory(s(j, "factoryId")), "abbreviationName"),
                "entryTime", a.has("jobEntryTime") ? "" + l(a, "jobEntryTime") : null);
        if (a.has("jobDimissionTime")) o.addProperty("dimissionTime", l(a, "jobDimissionTime"));
        o.addProperty("status", i(a, "status"));
        return o;
    }

    /** PositionManageBean：报名记录加会员、职位、企业、劳务公司、门店的字段 */
    static JsonObject applyView(BackendServer s, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject u = s.user(s(a, "userId")), j = s.job(s(a, "jobId"));
        JsonObject f = s.factory(s(j, "factoryId")), g = s.group(s(a, "groupId")), st = s.store(s(a, "storeId"));
        for (String k : new String[]{"phone", "sex", "birthday", "nation", "nativePlace", "education", "headImgUrl", "identityCode"}) if (u != null && u.has(k)) o.add(k, u.get(k));
        o.addProperty("userName", s(u, "name"));
        if (j != null) for (String k : new String[]{"jobName", "jobType", "jobStatus", "confirmSalaryType", "userSalaryType", "userMaxSalary", "userMinSalary", "userHourSalary", "groupHourSalary", "provinces", "address"}) if (j.has(k)) o.add(k, j.get(k));
        put(o, "factoryId", s(j, "factoryId"), "factoryAbbreviationName", s(f, "abbreviationName"),
                "groupAbbreviationName", s(g, "abbreviationName"), "storeAbbreviationName", s(st, "abbreviationName"));
        if (u != null && u.has("birthday")) o.addProperty("age", age(l(u, "birthday")));
        JsonArray now = new JsonArray(), hist = new JsonArray();
        for (JsonObject x : s.where("applies", x -> same(x, "userId", s(a, "userId")))) {
            JsonObject xj = s.job(s(x, "jobId"));
            JsonObject xf = s.factory(s(xj, "factoryId"));
            JsonObject e = obj("factoryId", s(xf, "factoryId"), "factoryAbbreviationName", s(xf, "abbreviationName"),
                    "factoryIconUrl", s(xf, "iconUrl"));
            if (i(x, "status") == 4) {
                put(e, "entryTime", fmt(l(x, "jobEntryTime"), "yyyy-MM-dd HH:mm:ss"),
                        "dimissionTime", fmt(l(x, "jobDimissionTime"), "yyyy-MM-dd HH:mm:ss"));
                hist.add(e);
            } else {
                put(e, "jobId", s(xj, "jobId"), "jobName", s(xj, "jobName"), "time", fmt(l(x, "jobApplyTime"), "yyyy-MM-dd HH:mm:ss"));
                if (x.has("estimateEntryTime")) e.addProperty("estimateEntryTime", fmt(l(x, "estimateEntryTime"), "yyyy-MM-dd HH:mm:ss"));
                now.add(e);
            }
        }
        o.add("jobApplyInfoList", now);
        o.add("historyApplyList", hist);
        JsonObject ci = s.one("contractInfos", "jobApplyId", s(a, "jobApplyId"));
        if (ci != null && i(ci, "status") == 2) o.addProperty("contractInfoId", s(ci, "contractInfoId"));
        return str(o, "jobApplyTime", "estimateEntryTime");
    }

    static List<JsonObject> schedule(BackendServer s, Req r, int interviewType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : applies(s, r, r.pi("type", 0))) {
            if (i(a, "status") != 1 || i(a, "interviewType") != interviewType) continue;
            if (r.has("interviewTime") && !fmt(l(a, "jobInterviewTime"), "yyyy-MM-dd").equals(fmt(parseTime(r.p("interviewTime")), "yyyy-MM-dd"))) continue;
            out.add(applyView(s, a));
        }
        return eq(out, r, "groupId", "factoryId");
    }

    static JsonObject supply(List<JsonObject> rows) {
        String[] keys = {"applySum", "interviewSum", "entrySum", "eliminationSum", "dimissionSum"};
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, 0);
        for (JsonObject a : rows) o.addProperty(keys[i(a, "status")], i(o, keys[i(a, "status")]) + 1);
        return o;
    }

    static JsonObject statistic(BackendServer s, List<JsonObject> users) {
        JsonObject o = new JsonObject();
        String[] edu = {"primarySchoolSum", "juniorHighSchoolSum", "seniorHighSchoolSum", "juniorCollegeSum", "undergraduateSum", "aboveEducationSum"};
        String[] ages = {"nonageSum", "youthSum", "middleSum", "agednessSum"};
        for (String k : edu) o.addProperty(k, 0);
        for (String k : ages) o.addProperty(k, 0);
        for (String k : new String[]{"otherEducationSum", "otherAgeSum", "manSum", "femaleSum", "unknownSexSum"}) o.addProperty(k, 0);
        Map<String, Integer> nations = new LinkedHashMap<>();
        for (JsonObject u : users) {
            int e = u.has("education") ? i(u, "education") : -1;
            inc(o, e >= 0 && e < edu.length ? edu[e] : "otherEducationSum");
            if (!u.has("birthday")) inc(o, "otherAgeSum");
            else {
                int a = age(l(u, "birthday"));
                inc(o, a < 18 ? "nonageSum" : a < 30 ? "youthSum" : a < 50 ? "middleSum" : "agednessSum");
            }
            inc(o, !u.has("sex") ? "unknownSexSum" : i(u, "sex") == 0 ? "manSum" : "femaleSum");
            if (s(u, "nation") != null) nations.merge(s(u, "nation"), 1, Integer::sum);
        }
        JsonArray ns = new JsonArray();
        for (Map.Entry<String, Integer> e : nations.entrySet()) {
            JsonObject n = obj("nationName", e.getKey(), "nationUserSum", e.getValue());
            ns.add(n);
        }
        o.add("nationSumList", ns);
        o.addProperty("userSum", users.size());
        return o;
    }

    static void inc(JsonObject o, String k) {
        o.addProperty(k, i(o, k) + 1);
    }

    static int age(long birthday) {
        Calendar b = Calendar.getInstance(), n = Calendar.getInstance();
        b.setTimeInMillis(birthday);
        return n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
    }

    static List<JsonObject> ages(List<JsonObject> rows, Req r) {
        if (!r.has("ageMin") && !r.has("ageMax")) return rows;
        int min = r.has("ageMin") ? Integer.parseInt(r.p("ageMin").trim()) : 0, max = r.has("ageMax") ? Integer.parseInt(r.p("ageMax").trim()) : 200;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (o.has("age") && i(o, "age") >= min && i(o, "age") <= max) out.add(o);
        return out;
    }

    static String province(JsonObject o) {
        String p = s(o, "provinces");
        return p == null || p.trim().isEmpty() ? "" : p.trim().split(" ")[0];
    }

    static String city(String provinces) {
        if (provinces == null) return null;
        String[] p = provinces.trim().split(" ");
        return p.length > 1 ? p[1] : p[0];
    }

    static List<JsonObject> byProvince(List<JsonObject> rows, Req r) {
        if (!r.has("provinces") || "全国".equals(r.p("provinces"))) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (s(o, "provinces") != null && s(o, "provinces").contains(r.p("provinces").trim())) out.add(o);
        return out;
    }

    static JsonArray provinces(List<JsonObject> rows) {
        List<String> ps = new ArrayList<>();
        for (JsonObject o : rows) if (!province(o).isEmpty()) ps.add(province(o));
        JsonArray a = new JsonArray();
        for (String p : distinct(ps)) {
            JsonObject c = new JsonObject();
            c.addProperty("provincesName", p);
            a.add(c);
        }
        return a;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    // ---- Excel ----

    /** ExcelBean：导出用的行（时间都是文字） */
    static List<JsonObject> excelRows(BackendServer s, Req r) {
        int status = r.pi("status", -1);
        List<JsonObject> rows = applies(s, r, r.pi("type", 0));
        if (status >= 0) rows.removeIf(a -> i(a, "status") != status);
        String tf = status >= 0 && status < STAGE_TIME.length ? STAGE_TIME[status] : "jobApplyTime";
        if (r.has("jobInterviewId")) rows.removeIf(a -> !same(a, "jobInterviewId", r.p("jobInterviewId")));
        if (r.has("jobEntryId")) rows.removeIf(a -> !same(a, "jobEntryId", r.p("jobEntryId")));
        if (r.has("jobEliminationId")) rows.removeIf(a -> !same(a, "jobEliminationId", r.p("jobEliminationId")));
        if (r.has("jobDimissionId")) rows.removeIf(a -> !same(a, "jobDimissionId", r.p("jobDimissionId")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newest(range(rows, r, tf), tf)) {
            JsonObject v = applyView(s, a);
            JsonObject j = s.job(s(a, "jobId"));
            JsonObject jg = s.group(s(j, "groupId")), sg = s.group(s(a, "groupId"));
            JsonObject gm = s.user(s(jg, "userId")), sm = s.user(s(sg, "userId"));
            put(v, "sex", i(v, "sex") == 0 ? "男" : "女", "userGroupId", s(a, "groupId"),
                    "userGroupAbbreviationName", s(sg, "abbreviationName"), "userGroupManagerName", s(sm, "name"),
                    "userGroupManagerPhone", s(sm, "phone"), "groupId", s(j, "groupId"),
                    "groupAbbreviationName", s(jg, "abbreviationName"), "groupManagerName", s(gm, "name"),
                    "groupManagerPhone", s(gm, "phone"), "provinces", s(a, "jobInterviewProvinces"), "address", s(a, "jobInterviewAddress"));
            v.remove("jobApplyInfoList");
            v.remove("historyApplyList");
            out.add(str(v, "jobEntryTime", "jobDimissionTime", "jobEliminationTime", "jobInterviewTime", "jobInterviewCreateTime"));
        }
        // 供应商（groupId）指会员所属的劳务公司
        out = eq(out, r, "factoryId", "jobId", "userGroupId");
        if (r.has("groupId")) out.removeIf(o -> !same(o, "userGroupId", r.p("groupId")));
        return out;
    }

    static String excelName(Req r) {
        int st = r.pi("status", -1);
        return (r.pi("type", 0) == 0 ? "招人-" : "送人-") + (st >= 0 && st < STAGE_NAME.length ? STAGE_NAME[st] : "全部") + "名单";
    }

    static final String[][] COLUMNS = {{"姓名", "userName"}, {"电话", "phone"}, {"身份", "groupAbbreviationName"}, {"性别", "sex"}, {"年龄", "age"},
            {"学历", "education"}, {"民族", "nation"}, {"籍贯", "nativePlace"}, {"入职日期", "jobEntryTime"}, {"薪资", "userHourSalary"},
            {"证件类型", "identityType"}, {"证件号", "identityCode"}, {"公司", "factoryAbbreviationName"}, {"联系人", "userGroupManagerName"},
            {"联系方式", "userGroupManagerPhone"}, {"职位", "jobName"}, {"报名时间", "jobApplyTime"}, {"报备时间", "jobInterviewTime"},
            {"离职日期", "jobDimissionTime"}, {"淘汰日期", "jobEliminationTime"}};

    /** 写一个 Excel 能打开的 SpreadsheetML 表（.xls），记入导出记录，回文件地址 */
    static String excelFile(BackendServer s, Req r, String title, List<JsonObject> rows, List<String> keys) {
        List<String[]> cols = new ArrayList<>();
        for (String[] c : COLUMNS) if (keys == null ? !"证件类型".equals(c[0]) && !"身份".equals(c[0]) : keys.contains(c[0])) cols.add(c);
        List<List<String>> table = new ArrayList<>();
        for (JsonObject o : rows) {
            List<String> line = new ArrayList<>();
            for (String[] c : cols) line.add("identityType".equals(c[1]) ? "身份证" : s(o, c[1]));
            table.add(line);
        }
        List<String> head = new ArrayList<>();
        for (String[] c : cols) head.add(c[0]);
        return saveSheet(s, r, title, head, table);
    }

    static String saveSheet(BackendServer s, Req r, String title, List<String> head, List<List<String>> rows) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">"
                + "<Worksheet ss:Name=\"Sheet1\"><Table>");
        List<List<String>> all = new ArrayList<>();
        all.add(head);
        all.addAll(rows);
        for (List<String> line : all) {
            x.append("<Row>");
            for (String v : line) x.append("<Cell><Data ss:Type=\"String\">").append(v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;")).append("</Data></Cell>");
            x.append("</Row>");
        }
        x.append("</Table></Worksheet></Workbook>");
        String name = title + "_" + fmt(s.now(), "MMddHHmm") + ".xls";
        String url = s.saveFile(name, x.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject e = obj("id", s.nid("ex"), "excelUrl", url, "excelName", name, "userId", s(r.user, "userId"), "dataAmount", rows.size(),
                "createTime", s.now());
        s.t("excels").add(e);
        return url;
    }
}
