// Part of the backend stand-in (see BackendServer): advances (借支), leave requests, payroll sheets,
// pay orders, e-contracts, recommendation bonuses. Pay orders stay unpaid: no payment completes here.
package com.garvenex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static com.garvenex.stub.BackendServer.*;
import static com.garvenex.stub.Jobs.LABOUR;

class Money {

    static final long PAY_EXPIRE = 2 * 3600 * 1000L;

    static void register(BackendServer s) {
        // ---- 借支 ----
        s.on("advance/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newest(range(eq(advances(s, r), r, "status"), r, "applyTime"), "applyTime")) out.add(advanceView(s, a));
            return s.page(eq(out, r, "factoryId"), r);
        });
        s.on("advance/info", r -> {
            JsonObject a = s.must("advances", "advanceId", r.p("advanceId"), "借支不存在");
            JsonObject o = advanceView(s, a);
            put(o, "name", s(o, "userName"), "advanceStatus", i(a, "status"), "applyTime", l(a, "applyTime"));
            JsonObject st = s.user(s(a, "stationGroupUserId"));
            put(o, "stationedName", s(st, "name"), "stationedPhone", s(st, "phone"),
                    "groupAbbreviationName", s(s.group(s(o, "groupId")), "abbreviationName"), "groupDisposeTime", s(o, "groupDisposTime"));
            return o;
        });
        s.on("advance/total_money", r -> {
            double sum = 0;
            for (JsonObject a : eq(range(eq(advances(s, r), r, "status"), r, "applyTime"), r, "factoryId")) sum += d(a, "totalMoney");
            JsonObject o = new JsonObject();
            o.addProperty("totalMoney", money(sum));
            return o;
        });
        s.on("advance/exist_factory_list", r -> {
            List<String> ids = new ArrayList<>();
            // status -1 即全部
            for (JsonObject a : r.pi("status", -1) < 0 ? advances(s, r) : eq(advances(s, r), r, "status")) ids.add(s(advanceView(s, a), "factoryId"));
            return Jobs.employers(s, distinct(ids));
        });
        // 审批：1 通过（待打款），2 驳回
        s.on("advance/approve", r -> {
            int to = r.pi("status", 1);
            if (to == 2 && !r.has("rejectReason")) throw new ApiError(400, "驳回原因不能为空");
            for (JsonObject a : pickAdvances(s, r, 0, 1)) {
                if (to == 1 && i(a, "status") == 0) a.addProperty("stationDisposeTime", s.now());
                if (to == 2) a.addProperty("rejectReason", r.p("rejectReason"));
                put(a, "stationGroupUserId", s(r.user, "userId"), "status", to);
            }
            r.msg = to == 2 ? "已驳回" : "已审批";
            return null;
        });
        // 打款：生成一笔未支付的代发单，回支付地址
        s.on("advance/approve_remit", r -> {
            Jobs.mustLabour(r);
            List<JsonObject> rows = pickAdvances(s, r, 1);
            for (JsonObject a : rows) if (a.has("groupPayInfoId")) throw new ApiError(400, "所选借支已在打款中");
            JsonObject pay = newPay(s, r, "1", rows, "totalMoney", "借支打款");
            for (JsonObject a : rows) a.addProperty("groupPayInfoId", s(pay, "id"));
            return s(pay, "payUrl");
        });

        // ---- 代发单（薪资 type 0 / 借支 type 1）----
        s.on("group_pay/list", r -> {
            List<JsonObject> rows = eq(s.where("groupPays", p -> same(p, "groupId", s(r.user, "groupId"))), r, "type");
            if (r.has("findTime")) rows.removeIf(p -> !fmt(l(p, "createTime"), "yyyy-MM").equals(fmt(parseTime(r.p("findTime")), "yyyy-MM")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : newest(rows, "createTime")) out.add(payView(s, p));
            return s.page(out, r);
        });
        s.on("group_pay/cancel", r -> {
            JsonObject p = myPay(s, r);
            if (!"WAIT_PAY".equals(s(expire(s, p), "batchStatus"))) throw new ApiError(400, "该记录不能取消");
            p.addProperty("batchStatus", "DISUSE");
            release(s, p);
            r.msg = "已取消";
            return "已取消";
        });
        s.on("group_pay/delete", r -> {
            JsonObject p = myPay(s, r);
            String st = s(expire(s, p), "batchStatus");
            if (!"DISUSE".equals(st) && !"INVALID".equals(st)) throw new ApiError(400, "只能删除已失效的记录");
            s.t("groupPays").remove(p);
            s.t("payDetails").removeIf(d -> same(d, "groupPayInfoId", s(p, "id")));
            r.msg = "已删除";
            return "已删除";
        });
        s.on("group_pay_details/list", r -> {
            JsonObject p = myPay(s, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : s.where("payDetails", d -> same(d, "groupPayInfoId", s(p, "id")))) out.add(detailView(s, d, p));
            return s.page(eq(out, r, "factoryId"), r);
        });
        s.on("group_pay_details/statistics", r -> {
            JsonObject p = myPay(s, r);
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject d : s.where("payDetails", d -> same(d, "groupPayInfoId", s(p, "id")))) {
                JsonObject f = s.factory(s(d, "factoryId"));
                JsonObject o = by.computeIfAbsent(s(d, "factoryId"), k -> {
                    return obj("factoryId", k, "factoryAbbreviationName", s(f, "abbreviationName"), "iconUrl", s(f, "iconUrl"),
                            "userSum", 0, "transAmountSum", 0.0);
                });
                put(o, "userSum", i(o, "userSum") + 1, "transAmountSum", money(d(o, "transAmountSum") + d(d, "transAmount")));
            }
            return s.page(new ArrayList<>(by.values()), r);
        });
        // 企业支付宝授权：本替身不能完成授权，只回授权页地址
        s.on("group_ail/check", r -> {
            JsonObject g = s.group(s(r.user, "groupId"));
            return obj("groupId", s(g, "groupId"), "groupAlipayInfoId", s(g, "groupAlipayInfoId"));
        });
        s.on("alioauth/get_invite", r -> s.baseUrl() + "page/alipay-auth-" + s(r.user, "groupId"));
        s.on("alipay/create", r -> s.baseUrl() + "page/alipay-order-" + s.nid("o") + "-unpaid");
        s.on("order/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newest(s.where("orders", o -> same(o, "groupId", s(r.user, "groupId"))), "createTime")) out.add(str(o.deepCopy(), "createTime"));
            return s.page(out, r);
        });

        // ---- 离职申请 ----
        s.on("dimission/list", r -> {
            int st = r.pi("status", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : newest(dimissions(s, r), "createTime")) {
                if (st == 0 && i(d, "status") != 0 || st == 5 && i(d, "status") == 0 || st > 0 && st < 5 && i(d, "status") != st) continue;
                out.add(str(leaveView(s, d), "createTime"));
            }
            return s.page(eq(out, r, "factoryId", "groupId"), r);
        });
        s.on("dimission/info", r -> {
            JsonObject d = s.must("dimissions", "jobDimissionId", r.p("jobDimissionId"), "离职申请不存在");
            if (!dimissions(s, r).contains(d)) throw new ApiError(403, "无权查看");
            return str(leaveView(s, d), "disposeTime");
        });
        // 处理：1 同意、2 驳回、3 撤销
        s.on("dimission/process", r -> {
            int to = r.pi("status", 1);
            if (to == 2 && !r.has("rejectReason")) throw new ApiError(400, "请输入驳回原因");
            List<String> ids = r.ids("jobDimissionIds");
            if (ids.isEmpty()) throw new ApiError(400, "请先选择会员");
            List<JsonObject> mine = dimissions(s, r);
            for (String id : ids) {
                JsonObject d = s.one("dimissions", "jobDimissionId", id);
                if (d == null || !mine.contains(d)) throw new ApiError(400, "离职申请不存在");
                if (i(d, "status") != 0 && !(to == 3 && i(d, "status") == 1)) throw new ApiError(400, "该申请已处理");
            }
            for (String id : ids) {
                JsonObject d = s.one("dimissions", "jobDimissionId", id);
                put(d, "status", to, "disposeTime", s.now());
                if (to == 2) d.addProperty("rejectReason", r.p("rejectReason"));
            }
            r.msg = to == 1 ? "已同意" : to == 2 ? "已驳回" : "已撤销";
            return null;
        });
        s.on("dimission/pulldown_list", r -> {
            List<String> gs = new ArrayList<>(), fs = new ArrayList<>();
            for (JsonObject d : dimissions(s, r)) {
                int st = i(d, "status");
                if (r.pi("status", 0) == 0 ? st != 0 : st == 0) continue;
                JsonObject v = leaveView(s, d);
                gs.add(s(v, "groupId"));
                fs.add(s(v, "factoryId"));
            }
            JsonArray groups = new JsonArray();
            for (String g : distinct(gs)) if (s.group(g) != null) groups.add(Jobs.labour(s.group(g)));
            JsonObject o = new JsonObject();
            o.add("groupNameList", groups);
            o.add("factoryNameList", Jobs.employers(s, distinct(fs)));
            return o;
        });

        // ---- 工资单 ----
        // 上传 xlsx（首行表头：姓名、身份证号、应发…、实发…）或 csv；缺姓名或身份证号的行记为上传失败（payState 3）
        s.on("salary_upload/save", r -> {
            byte[] file = r.files.get("file");
            if (file == null) throw new ApiError(400, "请选择工资Excel文件");
            JsonObject f = s.must("factories", "factoryId", r.need("factoryId", "请选择用工企业"), "用工企业不存在");
            long month = parseTime(r.need("yearsMonth", "请选择发放月份"));
            List<List<String>> rows = sheet(file);
            if (rows.size() < 2) throw new ApiError(400, "工资表没有数据，请按模板填写");
            List<String> head = rows.get(0);
            int nameCol = col(head, "姓名"), idCol = col(head, "身份证"), realCol = col(head, "实发"), shouldCol = col(head, "应发");
            if (nameCol < 0 || idCol < 0 || realCol < 0) throw new ApiError(400, "工资表缺少姓名、身份证号或实发金额列");
            JsonObject up = new JsonObject();
            String upId = s.nid("sr");
            put(up, "id", upId, "salaryName", s(f, "abbreviationName") + fmt(month, "yyyy年MM月") + "工资", "factoryId", s(f, "factoryId"),
                    "yearsMonth", month, "salarySheetUrl", s.saveFile(r.fileNames.get("file"), file), "createTime", s.now(),
                    "groupId", s(r.user, "groupId"), "storeId", s(r.user, "storeId"));
            int ok = 0, fail = 0;
            for (List<String> line : rows.subList(1, rows.size())) {
                if (line.isEmpty() || String.join("", line).trim().isEmpty()) continue;
                JsonObject si = obj("id", s.nid("si"), "salaryUploadRecordId", upId, "factoryId", s(f, "factoryId"),
                        "userName", cell(line, nameCol), "identityCode", cell(line, idCol), "realityMoney", cell(line, realCol),
                        "shouldMoney", shouldCol < 0 ? cell(line, realCol) : cell(line, shouldCol));
                JsonArray sheet = new JsonArray();
                for (int c = 0; c < head.size(); c++) {
                    JsonObject kv = obj("name", head.get(c), "content", cell(line, c));
                    sheet.add(kv);
                }
                si.addProperty("salarySheetJson", sheet.toString());
                String why = cell(line, nameCol).isEmpty() ? "姓名为空" : cell(line, idCol).length() != 18 ? "身份证号格式错误"
                        : !cell(line, realCol).matches("\\d+(\\.\\d+)?") ? "实发金额格式错误" : null;
                member(s, si, r);
                put(si, "payState", why == null ? 0 : 3, "stateExplain", why == null ? "已上传" : why);
                s.t("salaryInfos").add(si);
                if (why == null) ok++;
                else fail++;
            }
            put(up, "dataAmount", ok, "failSum", fail);
            s.t("salaryUploads").add(up);
            r.msg = fail == 0 ? "上传成功，共" + ok + "人" : "上传完成：成功" + ok + "人，失败" + fail + "人";
            return upId;
        });
        s.on("salary_upload/list", r -> {
            List<JsonObject> rows = uploads(s, r);
            if (r.has("findTime")) rows.removeIf(u -> !fmt(l(u, "yearsMonth"), "yyyy-MM").equals(fmt(parseTime(r.p("findTime")), "yyyy-MM")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : newest(rows, "createTime")) out.add(uploadView(s, u));
            return s.page(out, r);
        });
        s.on("salary_upload/delete", r -> {
            JsonObject u = s.must("salaryUploads", "id", r.has("salaryUserRecordId") ? r.p("salaryUserRecordId") : r.p("id"), "工资单不存在");
            if (!uploads(s, r).contains(u)) throw new ApiError(403, "不是您上传的工资单");
            for (JsonObject si : s.where("salaryInfos", x -> same(x, "salaryUploadRecordId", s(u, "id"))))
                if (i(si, "payState") == 7 || i(si, "payState") == 1) throw new ApiError(400, "工资单已在发薪，不能删除");
            s.t("salaryInfos").removeIf(x -> same(x, "salaryUploadRecordId", s(u, "id")));
            s.t("salaryUploads").remove(u);
            r.msg = "删除成功";
            return "删除成功";
        });
        s.on("salary_upload/list_statistics", r -> {
            List<JsonObject> rows = salaryInfos(s, r);
            JsonObject o = totals(rows);
            o.add("myUserSalaryList", totals(salaryInfos(s, r)));
            o.add("mySalaryList", totals(rows));
            return o;
        });
        s.on("salary_upload/list_factory", r -> s.page(groupBy(s, salaryInfos(s, r), "factoryId"), r));
        s.on("salary_upload/list_group", r -> s.page(groupBy(s, salaryInfos(s, r), "groupId"), r));
        s.on("salary_info/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject si : salaryInfos(s, r)) out.add(salaryView(s, si));
            return s.page(out, r);
        });
        s.on("salary_info/group_screen", r -> {
            List<String> gs = new ArrayList<>();
            for (JsonObject si : salaryInfos(s, r)) gs.add(s(si, "groupId"));
            JsonArray a = new JsonArray();
            for (String g : distinct(gs)) if (s.group(g) != null) a.add(Jobs.labour(s.group(g)));
            return a;
        });
        s.on("salary_info/info", r -> salaryView(s, mySalary(s, r, r.p("salaryUserInfoId"))));
        s.on("salary_failure/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject si : s.where("salaryInfos", x -> same(x, "salaryUploadRecordId", r.p("salaryUploadRecordId")) && i(x, "payState") == 3)) {
                JsonObject o = obj("salaryUserFailureInfoId", s(si, "id"), "name", s(si, "userName"),
                        "identityCode", s(si, "identityCode"), "failureWhy", s(si, "stateExplain"));
                out.add(o);
            }
            return s.page(out, r);
        });
        s.on("salary_info/update", r -> {
            JsonObject si = mySalary(s, r, r.p("id"));
            if (i(si, "payState") == 1 || i(si, "payState") == 7) throw new ApiError(400, "已发薪或发薪中的工资单不能修改");
            if (r.has("name")) si.addProperty("userName", r.p("name"));
            copy(r, si, "identityCode", "salarySheetJson", "realityMoney", "shouldMoney");
            if (i(si, "payState") == 3 && s(si, "identityCode") != null && s(si, "identityCode").length() == 18) {
                put(si, "payState", 0, "stateExplain", "已上传");
            }
            member(s, si, r);
            r.msg = "修改成功";
            return null;
        });
        s.on("salary_info/delete", r -> {
            List<String> ids = r.ids("salaryUserInfoIds");
            if (ids.isEmpty()) throw new ApiError(400, "你未选择人员");
            for (String id : ids) if (i(mySalary(s, r, id), "payState") == 1 || i(mySalary(s, r, id), "payState") == 7) throw new ApiError(400, "已发薪或发薪中的工资单不能删除");
            for (String id : ids) s.t("salaryInfos").remove(mySalary(s, r, id));
            r.msg = "删除成功";
            return "删除成功";
        });
        // 发薪：生成未支付的代发单，工资条进入发薪中（7）
        s.on("salary_info/payment", r -> {
            Jobs.mustLabour(r);
            List<JsonObject> rows = new ArrayList<>();
            for (String id : r.ids("salaryUserInfoIds")) {
                JsonObject si = mySalary(s, r, id);
                if (i(si, "payState") != 0) throw new ApiError(400, s(si, "userName") + "的工资单不是待发薪状态");
                rows.add(si);
            }
            if (rows.isEmpty()) throw new ApiError(400, "你未选择人员");
            JsonObject pay = newPay(s, r, "0", rows, "realityMoney", "薪资打款");
            for (JsonObject si : rows) {
                put(si, "payState", 7, "stateExplain", "发薪中", "groupPayInfoId", s(pay, "id"));
            }
            return s(pay, "payUrl");
        });

        // ---- 电子合同 ----
        s.on("contract_use/number", r -> {
            JsonObject g = s.group(s(r.user, "groupId"));
            return obj("groupId", s(g, "groupId"), "buySum", i(g, "contractBuySum"), "useSum", i(g, "contractUseSum"),
                    "remain", i(g, "contractBuySum") - i(g, "contractUseSum"));
        });
        s.on("authentication/get_check", r -> s.baseUrl() + "page/auth-" + s(r.user, "groupId"));
        s.on("fdd_user/get_authentication_info", r -> {
            JsonObject g = s.group(s(r.user, "groupId"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"groupId", "fullName", "abbreviationName", "legalPersonName", "isAuthentication"}) o.add(k, g == null ? null : g.get(k));
            return o;
        });
        s.on("contract/user_list", r -> {
            JsonObject j = Jobs.myJob(s, r, r.p("jobId"));
            List<JsonObject> rows = range(s.where("applies", a -> same(a, "jobId", s(j, "jobId")) && i(a, "status") == 2 && activeContract(s, a) == null), r, "jobEntryTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newest(rows, "jobEntryTime")) {
                JsonObject u = s.user(s(a, "userId"));
                JsonObject o = obj("entryTime", l(a, "jobEntryTime"), "name", s(u, "name"), "jobApplyId", s(a, "jobApplyId"),
                        "headImgUrl", s(u, "headImgUrl"), "userId", s(u, "userId"));
                out.add(o);
            }
            return s.page(out, r);
        });
        // 生成合同（带 contractId 是失败后重新生成）
        s.on("contract/save", r -> {
            Jobs.mustLabour(r);
            if (i(s.group(s(r.user, "groupId")), "isAuthentication") != 1) throw new ApiError(400, "请先完成企业认证");
            List<String> ids = r.ids("jobApplyIds");
            if (ids.isEmpty()) throw new ApiError(400, "你未选择人员");
            if (ids.size() > 20) throw new ApiError(400, "一次最多只能选择20名会员");
            if (r.has("contractId")) {
                JsonObject c = myContract(s, r, r.p("contractId"));
                for (JsonObject ci : s.where("contractInfos", x -> same(x, "contractId", s(c, "contractId")) && ids.contains(s(x, "jobApplyId")) && i(x, "status") == 7))
                    ci.addProperty("status", 0);
                r.msg = "已重新生成";
                return s(c, "contractId");
            }
            JsonObject j = Jobs.myJob(s, r, r.need("jobId", "缺少职位"));
            JsonObject c = new JsonObject();
            String cid = s.nid("ct");
            put(c, "contractId", cid, "jobId", s(j, "jobId"), "groupId", s(r.user, "groupId"), "batchTitle", s(j, "jobName") + "劳动合同",
                    "createTime", s.now());
            copy(r, c, "workPosition", "employmentEnterprise", "contractStartTime", "contractEndTime", "signTime", "dayShiftWage", "nightShiftWage",
                    "fixedWage", "fixedWageAdd", "fixedWageSum", "workWeek", "hourWage", "foodAllowance", "liveAllowance", "payDate", "quitDate", "insuranceCost");
            List<JsonObject> infos = new ArrayList<>();
            for (String id : ids) {
                JsonObject a = s.one("applies", "jobApplyId", id);
                if (a == null || !same(a, "jobId", s(j, "jobId")) || i(a, "status") != 2) throw new ApiError(400, "只能给在职会员发起合同");
                if (activeContract(s, a) != null) throw new ApiError(400, s(s.user(s(a, "userId")), "name") + "已发起过合同");
                JsonObject ci = obj("contractInfoId", s.nid("ci"), "contractId", cid, "jobApplyId", id, "userId", s(a, "userId"),
                        "status", 0);
                infos.add(ci);
            }
            s.t("contracts").add(c);
            s.t("contractInfos").addAll(infos);
            r.msg = "合同已生成";
            return cid;
        });
        s.on("contract/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(s.where("contracts", c -> same(c, "groupId", s(r.user, "groupId"))), "createTime")) out.add(contractView(s, c));
            return s.page(out, r);
        });
        s.on("contract/statistics", r -> contractView(s, myContract(s, r, r.p("contractId"))));
        s.on("contract_info/list", r -> {
            JsonObject c = myContract(s, r, r.p("contractId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ci : eq(s.where("contractInfos", x -> same(x, "contractId", s(c, "contractId"))), r, "status")) {
                JsonObject o = ci.deepCopy();
                JsonObject u = s.user(s(ci, "userId"));
                put(o, "name", s(u, "name"), "headImgUrl", s(u, "headImgUrl"),
                        "viewpdfUrl", s.baseUrl() + "page/contract-" + s(ci, "contractInfoId"));
                out.add(o);
            }
            return s.page(out, r);
        });
        // 企业签章：用掉合同份数，会员待签署（1）；回签章页地址
        s.on("contract_info/seal", r -> {
            List<JsonObject> rows = pickInfos(s, r, 0);
            JsonObject g = s.group(s(r.user, "groupId"));
            if (i(g, "contractBuySum") - i(g, "contractUseSum") < rows.size()) throw new ApiError(400, "合同份数不足，请联系客服购买");
            for (JsonObject ci : rows) {
                put(ci, "status", 1, "sealTime", s.now());
            }
            g.addProperty("contractUseSum", i(g, "contractUseSum") + rows.size());
            return s.baseUrl() + "page/seal-" + s(rows.get(0), "contractId");
        });
        s.on("contract_info/cancel", r -> {
            for (JsonObject ci : pickInfos(s, r, 0, 1, 7)) ci.addProperty("status", 3);
            r.msg = "已作废";
            return "已作废";
        });

        // ---- 推荐奖金 ----
        s.on("recommend/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : recommends(s, r)) {
                if (r.has("recommendUserIds") && !r.ids("recommendUserIds").contains(s(v, "recommendUserId"))) continue;
                out.add(v);
            }
            return s.page(out, r);
        });
        s.on("recommend/factory_list", r -> {
            List<String> fs = new ArrayList<>();
            for (JsonObject v : recommendsAll(s, r)) fs.add(s(v, "factoryId"));
            return Jobs.employers(s, distinct(fs));
        });
        s.on("recommend/job_list", r -> {
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject v : eq(recommendsAll(s, r), r, "factoryId")) {
                if (seen.contains(s(v, "jobId"))) continue;
                seen.add(s(v, "jobId"));
                JsonObject o = obj("jobId", s(v, "jobId"), "jobName", s(v, "jobName"));
                a.add(o);
            }
            return a;
        });
        s.on("recommend/recommend_user_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject v : eq(recommendsAll(s, r), r, "factoryId", "jobId")) {
                if (seen.contains(s(v, "recommendUserId"))) continue;
                seen.add(s(v, "recommendUserId"));
                JsonObject o = obj("userId", s(v, "recommendUserId"), "userName", s(v, "recommendUserName"));
                out.add(o);
            }
            return s.page(out, r);
        });
        s.on("recommend_bonus/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : newest(eq(s.t("bonuses"), r, "jobRecommendId"), "createTime")) out.add(str(b.deepCopy(), "createTime"));
            return arr(out);
        });
        s.on("excel/recommend_save", r -> {
            List<List<String>> rows = new ArrayList<>();
            for (JsonObject v : recommends(s, r)) {
                List<String> line = new ArrayList<>();
                for (String k : new String[]{"recommendCode", "recommendUserName", "recommendUserPhone", "userName", "userPhone", "factoryAbbreviationName", "jobName", "bonus", "bonusStatus"})
                    line.add(s(v, k));
                line.add(fmt(l(v, "recommendCreateTime"), "yyyy-MM-dd HH:mm"));
                rows.add(line);
            }
            List<String> head = new ArrayList<>();
            for (String h : new String[]{"推荐编号", "推荐人", "推荐人电话", "会员", "会员电话", "用工企业", "职位", "奖金", "发放状态", "创建时间"}) head.add(h);
            return Jobs.saveSheet(s, r, "推荐记录", head, rows);
        });
    }

    // ---- 借支 ----

    static List<JsonObject> advances(BackendServer s, Req r) {
        List<String> mine = new ArrayList<>();
        for (JsonObject a : Jobs.applies(s, r, -1)) mine.add(s(a, "jobApplyId"));
        return s.where("advances", a -> mine.contains(s(a, "jobApplyId")));
    }

    static List<JsonObject> pickAdvances(BackendServer s, Req r, int... from) {
        List<String> ids = r.ids("advanceIds");
        if (ids.isEmpty()) throw new ApiError(400, "你未选择人员");
        if (ids.size() > 200) throw new ApiError(400, "选择的人员不能超过200");
        List<JsonObject> mine = advances(s, r), out = new ArrayList<>();
        for (String id : ids) {
            JsonObject a = s.one("advances", "advanceId", id);
            if (a == null || !mine.contains(a)) throw new ApiError(400, "借支不存在");
            boolean ok = false;
            for (int f : from) ok |= i(a, "status") == f;
            if (!ok) throw new ApiError(400, "所选借支状态已变化，请刷新");
            out.add(a);
        }
        return out;
    }

    /** BorrowApplay */
    static JsonObject advanceView(BackendServer s, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject ap = s.one("applies", "jobApplyId", s(a, "jobApplyId"));
        JsonObject u = s.user(s(a, "userId")), j = s.job(s(ap, "jobId"));
        put(o, "userName", s(u, "name"), "phone", s(u, "phone"), "identityCode", s(u, "identityCode"),
                "userAccountId", s(u, "userAccountId"), "jobId", s(j, "jobId"), "groupId", s(j, "groupId"),
                "groupUserId", s(j, "groupUserId"), "factoryId", s(j, "factoryId"),
                "factoryAbbreviationName", s(s.factory(s(j, "factoryId")), "abbreviationName"));
        if (ap != null && ap.has("jobEntryTime")) o.addProperty("entryTime", l(ap, "jobEntryTime"));
        if (a.has("groupDisposeTime")) o.add("groupDisposTime", a.get("groupDisposeTime"));
        return str(o, "entryTime", "stationDisposeTime", "groupDisposTime", "groupDisposeTime", "remitTime");
    }

    // ---- 代发单 ----

    static JsonObject newPay(BackendServer s, Req r, String type, List<JsonObject> rows, String amountKey, String title) {
        JsonObject p = new JsonObject();
        String id = s.nid("gp");
        double sum = 0;
        for (JsonObject x : rows) {
            JsonObject d = obj("groupPayDetailsInfoId", s.nid("gpd"), "groupPayInfoId", id, "transAmount", money(d(x, amountKey)),
                    "userId", s(x, "userId"));
            if ("1".equals(type)) {
                put(d, "advanceId", s(x, "advanceId"), "factoryId", s(advanceView(s, x), "factoryId"));
            } else {
                put(d, "salaryUserInfoId", s(x, "id"), "factoryId", s(x, "factoryId"));
            }
            s.t("payDetails").add(d);
            sum += d(x, amountKey);
        }
        put(p, "id", id, "groupId", s(r.user, "groupId"), "type", type, "batchNo", "B" + s.now(), "batchStatus", "WAIT_PAY",
                "orderTitle", r.has("orderTitle") ? r.p("orderTitle") : title, "totalCount", "" + rows.size(), "totalAmount", money(sum),
                "successCount", "0", "successAmount", "0.00", "createTime", s.now(), "timeExpire", s.now() + PAY_EXPIRE,
                "payUrl", s.baseUrl() + "page/pay-" + id + "-unpaid");
        s.t("groupPays").add(p);
        return p;
    }

    /** 过了失效时间还没付的单子记为失效，并放开它占着的借支和工资条 */
    static JsonObject expire(BackendServer s, JsonObject p) {
        if ("WAIT_PAY".equals(s(p, "batchStatus")) && s.now() > l(p, "timeExpire")) {
            p.addProperty("batchStatus", "INVALID");
            release(s, p);
        }
        return p;
    }

    static void release(BackendServer s, JsonObject p) {
        for (JsonObject a : s.where("advances", a -> same(a, "groupPayInfoId", s(p, "id")))) a.remove("groupPayInfoId");
        for (JsonObject si : s.where("salaryInfos", x -> same(x, "groupPayInfoId", s(p, "id")))) {
            si.remove("groupPayInfoId");
            put(si, "payState", 0, "stateExplain", "已上传");
        }
    }

    static JsonObject myPay(BackendServer s, Req r) {
        JsonObject p = s.must("groupPays", "id", r.p("groupPayInfoId"), "记录不存在");
        if (!same(p, "groupId", s(r.user, "groupId"))) throw new ApiError(403, "不是您的记录");
        return p;
    }

    static JsonObject payView(BackendServer s, JsonObject p) {
        JsonObject o = expire(s, p).deepCopy();
        return str(o, "timeExpire", "gmtPayFinish");
    }

    static JsonObject detailView(BackendServer s, JsonObject d, JsonObject p) {
        JsonObject o = d.deepCopy();
        JsonObject u = s.user(s(d, "userId")), f = s.factory(s(d, "factoryId"));
        put(o, "name", s(u, "name"), "headImgUrl", s(u, "headImgUrl"), "identityCode", s(u, "identityCode"), "groupId", s(p, "groupId"),
                "groupAbbreviationName", s(s.group(s(p, "groupId")), "abbreviationName"),
                "factoryAbbreviationName", s(f, "abbreviationName"));
        return o;
    }

    // ---- 离职 ----

    static List<JsonObject> dimissions(BackendServer s, Req r) {
        List<String> mine = new ArrayList<>();
        for (JsonObject a : Jobs.applies(s, r, -1)) mine.add(s(a, "jobApplyId"));
        return s.where("dimissions", d -> mine.contains(s(d, "jobApplyId")));
    }

    /** LeaveApply / LeaveInfoBean */
    static JsonObject leaveView(BackendServer s, JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject a = s.one("applies", "jobApplyId", s(d, "jobApplyId"));
        JsonObject u = s.user(s(d, "userId")), j = s.job(s(a, "jobId"));
        put(o, "name", s(u, "name"), "phone", s(u, "phone"), "factoryId", s(j, "factoryId"),
                "factoryAbbreviationName", s(s.factory(s(j, "factoryId")), "abbreviationName"), "groupId", s(a, "groupId"),
                "groupAbbreviationName", s(s.group(s(a, "groupId")), "abbreviationName"));
        return o;
    }

    // ---- 工资 ----

    static List<JsonObject> uploads(BackendServer s, Req r) {
        if (r.role() == Jobs.SHOP || r.role() == Jobs.PROXYER) return s.where("salaryUploads", u -> same(u, "storeId", s(r.user, "storeId")));
        return s.where("salaryUploads", u -> same(u, "groupId", s(r.user, "groupId")));
    }

    /** 工资条：按 salaryUploadRecordId、findTime（某张表的上传时间或某月）、payState / selectType、name 等过滤 */
    static List<JsonObject> salaryInfos(BackendServer s, Req r) {
        List<JsonObject> ups = uploads(s, r);
        if (r.has("salaryUploadRecordId")) ups.removeIf(u -> !same(u, "id", r.p("salaryUploadRecordId")));
        if (r.has("findTime")) {
            long t = parseTime(r.p("findTime"));
            List<JsonObject> exact = new ArrayList<>();
            for (JsonObject u : ups) if (l(u, "createTime") / 1000 == t / 1000) exact.add(u);
            if (exact.isEmpty()) ups.removeIf(u -> !fmt(l(u, "yearsMonth"), "yyyy-MM").equals(fmt(t, "yyyy-MM")));
            else ups = exact;
        }
        List<String> upIds = new ArrayList<>();
        for (JsonObject u : ups) upIds.add(s(u, "id"));
        List<JsonObject> rows = s.where("salaryInfos", x -> upIds.contains(s(x, "salaryUploadRecordId")));
        rows = eq(rows, r, "payState", "factoryId", "groupId");
        if (r.has("selectType")) rows.removeIf(x -> i(x, "payState") != (r.pi("selectType", 0) == 1 ? 1 : 0));
        if (r.has("name")) rows.removeIf(x -> s(x, "userName") == null || !s(x, "userName").contains(r.p("name")));
        return rows;
    }

    static JsonObject mySalary(BackendServer s, Req r, String id) {
        JsonObject si = s.must("salaryInfos", "id", id, "工资条不存在");
        List<String> ups = new ArrayList<>();
        for (JsonObject u : uploads(s, r)) ups.add(s(u, "id"));
        if (!ups.contains(s(si, "salaryUploadRecordId"))) throw new ApiError(403, "不是您的工资条");
        return si;
    }

    /** 按身份证号认出会员，补上头像、userId 和所属劳务公司 */
    static void member(BackendServer s, JsonObject si, Req r) {
        JsonObject u = s.one("users", "identityCode", s(si, "identityCode"));
        put(si, "userId", s(u, "userId"), "headImgUrl", s(u, "headImgUrl"), "userAccountId", s(u, "userAccountId"),
                "groupId", u != null && s(u, "groupId") != null ? s(u, "groupId") : s(r.user, "groupId"));
    }

    static JsonObject salaryView(BackendServer s, JsonObject si) {
        JsonObject o = si.deepCopy();
        JsonObject f = s.factory(s(si, "factoryId"));
        o.addProperty("abbreviationName", s(f, "abbreviationName"));
        return o;
    }

    static JsonObject uploadView(BackendServer s, JsonObject u) {
        JsonObject o = u.deepCopy();
        List<JsonObject> infos = s.where("salaryInfos", x -> same(x, "salaryUploadRecordId", s(u, "id")));
        int paid = 0, paying = 0;
        List<String> gs = new ArrayList<>();
        for (JsonObject x : infos) {
            if (i(x, "payState") == 1) paid++;
            if (i(x, "payState") == 7) paying++;
            gs.add(s(x, "groupId"));
        }
        put(o, "factoryAbbreviationName", s(s.factory(s(u, "factoryId")), "abbreviationName"), "successPaySum", paid,
                "payOrderSum", paid + paying, "groupSum", "" + distinct(gs).size());
        return o;
    }

    static JsonObject totals(List<JsonObject> rows) {
        double sum = 0;
        List<String> users = new ArrayList<>(), fs = new ArrayList<>(), gs = new ArrayList<>(), ups = new ArrayList<>();
        for (JsonObject x : rows) {
            sum += d(x, "realityMoney");
            users.add(s(x, "identityCode"));
            fs.add(s(x, "factoryId"));
            gs.add(s(x, "groupId"));
            ups.add(s(x, "salaryUploadRecordId"));
        }
        return obj("userSum", distinct(users).size(), "realityMoneySum", money(sum), "totalMoney", money(sum),
                "factorySum", distinct(fs).size(), "groupSum", distinct(gs).size(), "uploadRecordSum", distinct(ups).size());
    }

    /** LabourSalaryBean / SalaryBean：按企业或劳务公司汇总 */
    static List<JsonObject> groupBy(BackendServer s, List<JsonObject> rows, String key) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject x : rows) by.computeIfAbsent(s(x, key), k -> new ArrayList<>()).add(x);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) {
            JsonObject src = "factoryId".equals(key) ? s.factory(e.getKey()) : s.group(e.getKey());
            JsonObject o = totals(e.getValue());
            put(o, key, e.getKey(), "abbreviationName", s(src, "abbreviationName"), "iconUrl", s(src, "iconUrl"),
                    "realityMoneySum", d(o, "realityMoneySum"));
            out.add(o);
        }
        return out;
    }

    /** xlsx（共享字符串或行内字符串）或 csv 读成行列 */
    static List<List<String>> sheet(byte[] file) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        if (file.length < 2 || file[0] != 'P' || file[1] != 'K') {
            for (String line : new String(file, StandardCharsets.UTF_8).replace("\uFEFF", "").split("\r?\n")) {
                List<String> cells = new ArrayList<>();
                for (String c : line.split(",", -1)) cells.add(c.trim());
                rows.add(cells);
            }
            return rows;
        }
        String shared = null, sheet = null;
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.getName().equals("xl/sharedStrings.xml")) shared = new String(readAll(z), StandardCharsets.UTF_8);
                if (e.getName().equals("xl/worksheets/sheet1.xml")) sheet = new String(readAll(z), StandardCharsets.UTF_8);
            }
        }
        if (sheet == null) throw new ApiError(400, "无法读取工资表，请使用模板（xlsx）");
        List<String> strings = new ArrayList<>();
        if (shared != null) {
            Matcher m = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL).matcher(shared);
            while (m.find()) strings.add(text(m.group(1)));
        }
        Matcher row = Pattern.compile("<row[^>]*>(.*?)</row>", Pattern.DOTALL).matcher(sheet);
        while (row.find()) {
            List<String> cells = new ArrayList<>();
            Matcher c = Pattern.compile("<c ([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL).matcher(row.group(1));
            while (c.find()) {
                Matcher ref = Pattern.compile("r=\"([A-Z]+)\\d+\"").matcher(c.group(1));
                int idx = cells.size();
                if (ref.find()) {
                    idx = 0;
                    for (char ch : ref.group(1).toCharArray()) idx = idx * 26 + (ch - 'A' + 1);
                    idx--;
                }
                while (cells.size() < idx) cells.add("");
                String body = c.group(2) == null ? "" : c.group(2);
                Matcher v = Pattern.compile("<v>(.*?)</v>", Pattern.DOTALL).matcher(body);
                String val = c.group(1).contains("t=\"s\"") && v.find() ? strings.get(Integer.parseInt(v.group(1).trim()))
                        : c.group(1).contains("t=\"inlineStr\"") ? text(body) : v.find() ? v.group(1) : "";
                cells.add(val.trim());
            }
            rows.add(cells);
        }
        return rows;
    }

    static String text(String xml) {
        StringBuilder b = new StringBuilder();
        Matcher t = Pattern.compile("<t[^>]*>(.*?)</t>", Pattern.DOTALL).matcher(xml);
        while (t.find()) b.append(t.group(1));
        return b.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    static int col(List<String> head, String word) {
        for (int c = 0; c < head.size(); c++) if (head.get(c).contains(word)) return c;
        return -1;
    }

    static String cell(List<String> line, int c) {
        return c >= 0 && c < line.size() ? line.get(c).trim() : "";
    }

    static List<JsonObject> newest(List<JsonObject> rows, String field) {
        return Jobs.newest(rows, field);
    }

    // ---- 合同 ----

    static JsonObject activeContract(BackendServer s, JsonObject a) {
        for (JsonObject ci : s.t("contractInfos")) if (same(ci, "jobApplyId", s(a, "jobApplyId")) && i(ci, "status") != 3) return ci;
        return null;
    }

    static JsonObject myContract(BackendServer s, Req r, String id) {
        JsonObject c = s.must("contracts", "contractId", id, "合同不存在");
        if (!same(c, "groupId", s(r.user, "groupId"))) throw new ApiError(403, "不是您的合同");
        return c;
    }

    static List<JsonObject> pickInfos(BackendServer s, Req r, int... from) {
        List<String> ids = r.ids("contractInfoIds");
        if (ids.isEmpty()) throw new ApiError(400, "你未选择人员");
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject ci = s.must("contractInfos", "contractInfoId", id, "合同不存在");
            myContract(s, r, s(ci, "contractId"));
            boolean ok = false;
            for (int f : from) ok |= i(ci, "status") == f;
            if (!ok) throw new ApiError(400, "所选合同状态已变化，请刷新");
            out.add(ci);
        }
        return out;
    }

    /** ContractRecordBean / ContractStaticsBean */
    static JsonObject contractView(BackendServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        int[] n = new int[8];
        List<JsonObject> infos = s.where("contractInfos", x -> same(x, "contractId", s(c, "contractId")));
        for (JsonObject x : infos) n[i(x, "status")]++;
        put(o, "number", "" + infos.size(), "groupNotSignedSum", "" + n[0], "userNotSignedSum", "" + n[1], "succeedSum", "" + n[2],
                "invalidationSum", "" + n[3], "failSum", "" + n[7], "iconUrl", s(s.factory(s(s.job(s(c, "jobId")), "factoryId")), "iconUrl"));
        return o;
    }

    // ---- 推荐 ----

    /** RecommendExcelBean：推荐给本公司职位的记录 */
    static List<JsonObject> recommendsAll(BackendServer s, Req r) {
        List<String> jobs = new ArrayList<>();
        for (JsonObject j : Jobs.myJobs(s, r)) jobs.add(s(j, "jobId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : newest(s.where("recommends", x -> jobs.contains(s(x, "jobId"))), "recommendCreateTime")) {
            JsonObject o = x.deepCopy();
            JsonObject j = s.job(s(x, "jobId")), u = s.user(s(x, "userId")), ru = s.user(s(x, "recommendUserId"));
            JsonObject a = s.one("applies", "jobApplyId", s(x, "jobApplyId"));
            put(o, "jobName", s(j, "jobName"), "factoryId", s(j, "factoryId"),
                    "factoryAbbreviationName", s(s.factory(s(j, "factoryId")), "abbreviationName"), "groupId", s(j, "groupId"),
                    "groupAbbreviationName", s(s.group(s(j, "groupId")), "abbreviationName"), "userName", s(u, "name"),
                    "userPhone", s(u, "phone"), "userIdentityCode", s(u, "identityCode"), "recommendUserName", s(ru, "name"),
                    "recommendUserPhone", s(ru, "phone"), "recommendUserHeadImgUrl", s(ru, "headImgUrl"), "status", i(a, "status"));
            if (a != null && a.has("jobEntryTime")) o.addProperty("entryTime", fmt(l(a, "jobEntryTime"), "yyyy-MM-dd"));
            double paid = 0;
            for (JsonObject b : s.where("bonuses", b -> same(b, "jobRecommendId", s(x, "jobRecommendId")))) paid += d(b, "realityMoney");
            o.addProperty("realityMoneySum", money(paid));
            out.add(o);
        }
        return out;
    }

    static List<JsonObject> recommends(BackendServer s, Req r) {
        List<JsonObject> rows = eq(recommendsAll(s, r), r, "factoryId", "jobId");
        if (r.has("bonusStatus") && r.pi("bonusStatus", -1) >= 0) rows.removeIf(x -> i(x, "bonusStatus") != r.pi("bonusStatus", -1));
        return range(rows, r, "recommendCreateTime");
    }
}
