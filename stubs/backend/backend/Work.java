// Stand-in for the app's company backend: the endpoints that compute for projects and their
// workflow, site surveys, uploads, fee calculation and the dictionary. Written from the app's
// requests and the way its presenters and screens read the replies.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Store.array;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.ids;
import static backend.Store.obj;
import static backend.Store.s;

class Work {

    /** Stage codes of HomeDataRes in order: create, dispatch, survey, preview, formal, 1st/2nd/final review, issue, file. */
    static final String[] STAGES = {"CJ", "DJ", "CK", "YP", "ZP", "CS", "FS", "ZS", "DY", "GD"};

    static void register(BackendServer s) {
        Store st = s.store;
        // ---- projects ----
        s.on("BizProject/Add", c -> {
            JsonObject p = c.body.deepCopy();
            p.remove("project_id");
            p.addProperty("sponsor_id", c.uid());
            p.addProperty("sponsor", s(c.user, "real_name"));
            p.addProperty("initial_time", Store.now());
            p.addProperty("reviewer_layer", 0);
            p.addProperty("del_flag", false);
            // report numbers stay "" until GenerateNo numbers them
            for (String k : new String[]{"preview_no", "official_no"}) if (s(p, k).isEmpty()) p.addProperty(k, "");
            p.addProperty("project_to_do_status", i(p, "author_id") != 0 ? 1 : 0);
            p = st.add("BizProject", p, c.user);
            if (s(p, "project_no").isEmpty()) p.addProperty("project_no", number(st, "project_no", "XM"));
            record(st, c, p, "新建项目", 0);
            if (i(p, "author_id") != 0) record(st, c, p, "分配撰写人:" + name(st, i(p, "author_id")), 1);
            notifyHandler(st, c, p);
            return Reply.ok(view(st, p));
        });
        s.on("BizProject/Edit", c -> {
            JsonObject p = project(st, c.body);
            if (p == null) return Reply.fail(1, "项目不存在");
            JsonObject body = c.body.deepCopy();
            body.remove("project_to_do_status");
            body.remove("reviewer_layer");
            st.edit("BizProject", body, c.user);
            record(st, c, p, "编辑项目", -1);
            return Reply.ok(view(st, p));
        });
        s.on("BizProject/GetByID", c -> {
            JsonObject p = st.get("BizProject", i(c.body, "id"));
            return p == null ? Reply.fail(1, "项目不存在") : Reply.ok(view(st, p));
        });
        s.on("BizProject/GetAllDataByID", c -> {
            JsonObject p = project(st, c.body);
            return p == null ? Reply.fail(1, "项目不存在") : Reply.ok(view(st, p));
        });
        s.on("BizProject/Delete", c -> {
            JsonObject p = st.get("BizProject", i(c.body, "id"));
            if (p == null) return Reply.fail(1, "项目不存在");
            if (!b(c.user, "is_admin") && i(p, "sponsor_id") != c.uid()) return Reply.fail(1, "只有发起人可以删除项目");
            st.table("BizProject").remove(p);
            return Reply.ok(null);
        });
        s.on("BizProject/UpdateStatus", c -> updateStatus(st, c));
        s.on("BizProject/Reissue", c -> {
            JsonObject p = st.get("BizProject", i(c.body, "id") != 0 ? i(c.body, "id") : i(c.body, "project_id"));
            if (p == null) return Reply.fail(1, "项目不存在");
            p.addProperty("is_preview", i(c.body, "type") == 1);
            p.addProperty("project_to_do_status", 1);
            p.addProperty("reviewer_layer", 0);
            record(st, c, p, "重新出具" + (i(c.body, "type") == 1 ? "预评" : "正评"), i(c.body, "type") == 1 ? 3 : 4);
            return Reply.ok(view(st, p));
        });
        s.on("BizProject/SealAudit", c -> {
            JsonObject p = st.get("BizProject", i(c.body, "id"));
            if (p == null) return Reply.fail(1, "项目不存在");
            p.addProperty("is_seal", true);
            p.addProperty("seal_user_id", c.uid());
            p.addProperty("seal_time", Store.now());
            for (JsonObject x : st.where("BizProjectFileDownload", x -> i(x, "project_id") == i(p, "project_id"))) x.addProperty("is_download", true);
            record(st, c, p, "盖章审核通过", -1);
            return Reply.ok(null);
        });
        s.on("BizProject/UpdatePersonnel", c -> {
            JsonObject p = project(st, c.body);
            int to = i(c.body, "user_id"), type = i(c.body, "type");
            if (p == null) return Reply.fail(1, "项目不存在");
            if (st.get("SysUser", to) == null) return Reply.fail(1, "请选择人员");
            String key = type == 1 ? "author_id" : type == 2 ? "reviewer_id" : "archive_user_id";
            p.addProperty(key, to);
            if (type == 1) { p.addProperty("project_undertaker_id", to); p.addProperty("project_undertaker", name(st, to)); }
            String done = "转派" + new String[]{"", "撰写", "审核", "出具"}[Math.max(1, Math.min(3, type))] + "给" + name(st, to);
            record(st, c, p, done, -1);
            notifyHandler(st, c, p);
            return Reply.ok(done); // the lists toast the reply's data
        });
        for (String a : new String[]{"UpdateAppraiser", "UpdateProjectType", "UpdatePaidMoney", "EditUndertakeDocking"}) {
            s.on("BizProject/" + a, c -> {
                JsonObject p = project(st, c.body);
                if (p == null) return Reply.fail(1, "项目不存在");
                // 实收金额: the amount collected this time adds to what was paid; the reply is the new total
                if (a.equals("UpdatePaidMoney")) c.body.addProperty("paid_money", d(p, "paid_money") + d(c.body, "paid_money"));
                merge(p, c.body);
                // the project keeps its technical-report flag as is_technical, which the form reads
                if (c.body.has("is_technical_reports")) p.addProperty("is_technical", b(c.body, "is_technical_reports"));
                String what = a.equals("UpdatePaidMoney") ? "更新收费:已收" + s(p, "paid_money")
                        : a.equals("UpdateProjectType") ? "修改项目类型" : a.equals("UpdateAppraiser") ? "修改估价师" : "修改人员";
                record(st, c, p, what, -1);
                return Reply.ok(a.equals("UpdatePaidMoney") ? s(p, "paid_money") : view(st, p));
            });
        }
        s.on("BizProject/SetBillingByNoS", c -> {
            // the stage lists' bulk import of settled performance: keyword "no1|no2|", status the
            // performance (2 survey, 3/7 preview/formal writing, 4/8 first review, 5/9 second review)
            int stage = new int[]{-1, -1, 2, 3, 5, 6, -1, 4, 5, 6}[Math.max(0, Math.min(9, i(c.body, "status")))];
            int n = 0;
            for (String no : s(c.body, "keyword").split("[|,]")) {
                JsonObject p = st.first("BizProject", x -> s(x, "project_no").equals(no.trim()));
                if (p == null || no.trim().isEmpty()) continue;
                p.addProperty("billing_" + stage, true);
                record(st, c, p, "结算绩效", -1);
                n++;
            }
            Reply r = Reply.ok(n);
            r.message = "已结算" + n + "个项目";
            return r;
        });
        s.on("BizProject/GenerateNo", c -> {
            JsonObject p = st.get("BizProject", i(c.body, "project_id"));
            if (p == null) return Reply.fail(1, "项目不存在");
            String key = "no_type_" + i(c.body, "type");
            if (s(p, key).isEmpty()) {
                // the rule screen keeps type 0 for preview (预评) numbers and 1 for formal (正评) ones;
                // GenerateNo asks with type 1 (预评) or 2 (正评), and date for a number of that day
                JsonObject rule = st.first("ReportNumberingRules", r -> i(r, "type") == i(c.body, "type") - 1);
                if (rule == null) return Reply.fail(1, "请先设置编号规则");
                p.addProperty(key, nextNumber(rule, s(c.body, "date")));
                if (i(c.body, "type") == 1) p.addProperty("preview_no", s(p, key));
                else if (i(c.body, "type") == 2) p.addProperty("official_no", s(p, key));
                else p.addProperty("archives_number", s(p, key));
                record(st, c, p, "生成编号" + s(p, key), -1);
            }
            return Reply.ok(s(p, key));
        });
        s.on("BizProject/GetRecordListByID", c -> {
            List<JsonObject> l = st.where("BizProjectRecord", r -> i(r, "project_id") == i(c.body, "id"));
            return Reply.list(array(l), l.size());
        });
        s.on("BizProject/GetToDoList", c -> {
            List<JsonObject> l = todo(st, c.user);
            String status = s(c.body, "status");
            if (!status.isEmpty() && !status.equals("-1") && !status.equals("0"))
                l.removeIf(p -> !s(p, "project_to_do_status").equals(status));
            Reply r = page(st, screen(st, l, c.body), c.body, p -> s(p, "initial_time"));
            personRows(r, c.body, "承接人", "project_undertaker_id", "对接人", "business_docking_id");
            return r;
        });
        s.on("BizProject/GetSearchList", c -> {
            int uid = c.uid();
            List<JsonObject> l = st.where("BizProject", p -> b(c.user, "is_admin") || involved(p, uid));
            String status = s(c.body, "status");
            if (!status.isEmpty() && !status.equals("-1")) l.removeIf(p -> !s(p, "project_to_do_status").equals(status));
            // id: a district price area; the projects with an appraisal object inside it
            JsonObject area = i(c.body, "id") == 0 ? null : st.get("SysDistrictContent", i(c.body, "id"));
            if (i(c.body, "id") != 0) l.removeIf(p -> area == null || st.first("BizProjectObject", o -> i(o, "project_id") == i(p, "project_id")
                    && inArea(area, d(o, "appraiser_latitude"), d(o, "appraiser_longitude"))) == null);
            return page(st, l, c.body, p -> s(p, "initial_time"));
        });
        s.on("BizProject/GetRevenueList", c -> {
            int uid = c.uid();
            List<JsonObject> l = st.where("BizProject", p -> (b(c.user, "is_admin") || involved(p, uid)) && i(p, "project_to_do_status") >= 3);
            if (c.body.has("is_complete")) {
                boolean done = b(c.body, "is_complete");
                l.removeIf(p -> (d(p, "paid_money") >= d(p, "receivable_money")) != done);
            }
            // each row carries its project's latest revenue (invoice) record: revenue_id, revenue_code and its fields (the project keeps its own money)
            Reply r = page(st, screen(st, l, c.body), c.body, p -> s(p, "initial_time"));
            personRows(r, c.body, "经办人", "manager_id", "承接人", "project_undertaker_id", "对接人", "business_docking_id");
            for (JsonElement e : r.data.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                JsonObject inv = null;
                for (JsonObject x : st.table("BizInvoice")) if (ids(x, "project_ids").contains(i(row, "project_id"))) inv = x;
                if (inv == null) continue;
                for (String k : inv.keySet()) if (!k.equals("id") && !k.equals("project_id") && !k.equals("project_no") && !k.equals("project_name")
                        && !k.equals("receivable_money") && !k.equals("paid_money")) row.add(k, inv.get(k).deepCopy());
                row.addProperty("revenue_id", i(inv, "id"));
            }
            return r;
        });
        s.on("BizProject/GetAchievementsList", c -> {
            JsonObject p = st.get("BizProject", i(c.body, "id"));
            if (p == null) return Reply.fail(1, "项目不存在");
            JsonArray out = view(st, p).getAsJsonArray("performance_summaryList");
            return Reply.list(out, out.size());
        });
        s.on("BizProject/GetBySurveyID", c -> {
            JsonObject v = st.get("BizSurvey", i(c.body, "id"));
            JsonObject p = v == null ? null : st.get("BizProject", i(v, "project_id"));
            return p == null ? Reply.fail(1, "项目不存在") : Reply.ok(view(st, p));
        });
        s.on("BizProject/GetBizSourceList", c -> {
            // the callers read a plain list of source names
            JsonArray names = new JsonArray();
            for (JsonObject x : dict(st, "Business_Source")) names.add(s(x, "dict_label"));
            return Reply.list(names, names.size());
        });
        s.on("BizProject/GetClientList", c -> distinct(st, "client_name", s(c.body, "keyword")));
        s.on("BizProject/GetBankClientList", c -> {
            // the new-project screen reads a plain list of account manager names (客户经理)
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject b : Store.filter(st.table("BizBank"), obj("keyword", s(c.body, "keyword"))))
                if (!s(b, "account_manager").isEmpty()) names.add(s(b, "account_manager"));
            JsonArray l = Store.json(new ArrayList<>(names)).getAsJsonArray();
            return Reply.list(l, l.size());
        });
        sub(s, "Bank", "BizBank", "GetBankList", "EditBank", "DeleteBank");
        sub(s, "Object", "BizProjectObject", "GetObjectList", "EditObject", "DeleteObject");
        sub(s, "Attachment", "BizProjectAttachment", "GetAttachmentListByID", "EditAttachment", "DeleteAttachment");
        s.on("BizProject/EditObjectSon", c -> {
            // {SonList:[...]}: an object's parts (实物状况) as the survey screen shows them; a part
            // left out is dropped, project_object_son_id 0 is a new one, and so is a part that names
            // an id an earlier part of the list has (the form's 添加 copies the last part, its id too)
            JsonElement list = c.body.get("SonList");
            if (list == null || !list.isJsonArray()) return Reply.fail(1, "没有实物状况");
            Set<Integer> objects = new LinkedHashSet<>(), kept = new LinkedHashSet<>();
            for (JsonElement e : list.getAsJsonArray()) {
                objects.add(i(e.getAsJsonObject(), "project_object_id"));
                kept.add(i(e.getAsJsonObject(), "project_object_son_id"));
            }
            st.table("BizProjectObjectSon").removeIf(x -> objects.contains(i(x, "project_object_id")) && !kept.contains(i(x, "id")));
            JsonArray ids = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject son = e.getAsJsonObject().deepCopy();
                son.addProperty("id", seen.add(i(son, "project_object_son_id")) ? i(son, "project_object_son_id") : 0);
                JsonObject r = st.edit("BizProjectObjectSon", son, c.user);
                r.addProperty("project_object_son_id", i(r, "id"));
                ids.add(i(r, "id"));
            }
            return Reply.ok(ids);
        });
        s.on("BizProject/EditObjectField", c -> {
            // {Fields:[{field, value, project_object_id, ...}]}: each value kept on its object under
            // the field's key; the reply is read as a list
            JsonElement fields = c.body.get("Fields");
            if (fields == null || !fields.isJsonArray()) return Reply.fail(1, "没有要保存的字段");
            for (JsonElement e : fields.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                JsonObject o = st.get("BizProjectObject", i(f, "project_object_id"));
                if (o == null) return Reply.fail(1, "估价对象不存在");
                if (!s(f, "field").isEmpty() && f.has("value")) o.add(s(f, "field"), f.get("value").deepCopy());
            }
            return Reply.ok(fields);
        });
        s.on("BizProject/CopyObjectField", c -> {
            // the rights and location fields of the object numbered project_object_no, valued for
            // the object asking; nothing is kept until that object saves them
            JsonObject from = st.first("BizProjectObject", x -> s(x, "project_object_no").equals(s(c.body, "project_object_no")));
            if (from == null) return Reply.fail(1, "查勘编号不存在");
            JsonArray out = fields(st, from, 1, i(c.body, "project_object_id"));
            out.addAll(fields(st, from, 2, i(c.body, "project_object_id")));
            return Reply.ok(out);
        });
        s.on("BizProject/UpdateInvoice", c -> {
            JsonObject inv = st.edit("BizInvoice", c.body, c.user);
            JsonObject p = st.get("BizProject", i(inv, "project_id"));
            if (p != null) { p.addProperty("is_fee", true); record(st, c, p, "开票:" + s(inv, "invoice_num"), -1); }
            return Reply.ok(i(inv, "id"));
        });
        s.on("BizProject/UpdateInvoiceList", c -> {
            // one revenue record per revenue_code (new code on add) for the projects in project_ids ",1,2,";
            // a project's paid money is what its revenue records received
            JsonObject p = project(st, c.body);
            if (p == null) return Reply.fail(1, "项目不存在");
            JsonObject inv = s(c.body, "revenue_code").isEmpty() ? null : st.first("BizInvoice", x -> s(x, "revenue_code").equals(s(c.body, "revenue_code")));
            List<Integer> before = inv == null ? new ArrayList<>() : ids(inv, "project_ids");
            if (inv == null) {
                inv = st.add("BizInvoice", c.body, c.user);
                inv.addProperty("revenue_code", number(st, "revenue_code", "SR"));
            } else {
                merge(inv, c.body);
            }
            if (ids(inv, "project_ids").isEmpty()) inv.addProperty("project_ids", "," + i(p, "project_id") + ",");
            inv.addProperty("revenue_id", i(inv, "id"));
            before.addAll(ids(inv, "project_ids"));
            for (int id : new LinkedHashSet<>(before)) paid(st, st.get("BizProject", id));
            record(st, c, p, "收费开票:" + s(inv, "revenue_code"), -1);
            return Reply.ok(i(inv, "id"));
        });
        s.on("BizProject/GetInvoiceList", c -> {
            List<JsonObject> l = Store.filter(st.table("BizInvoice"), obj("keyword", s(c.body, "keyword")));
            return Reply.list(array(l), l.size());
        });
        s.on("BizProject/DeleteInvoice", c -> {
            JsonObject inv = st.get("BizInvoice", i(c.body, "id"));
            if (inv == null) return Reply.fail(1, "收费记录不存在");
            st.table("BizInvoice").remove(inv);
            for (int id : ids(inv, "project_ids")) paid(st, st.get("BizProject", id));
            return Reply.ok(null);
        });
        s.on("BizProject/GetInvoiceNoByIDS", c -> {
            // the projects named in the keyword by id or number, separated by commas, "|" or spaces
            List<String> want = java.util.Arrays.asList(s(c.body, "keyword").split("[,|\\s]+"));
            List<JsonObject> l = st.where("BizProject", p -> want.contains(s(p, "project_no")) || want.contains(String.valueOf(i(p, "project_id"))));
            return Reply.list(array(l), l.size());
        });
        s.on("BizProject/GetOfficeBill5ListByNOS", c -> {
            List<String> nos = new ArrayList<>();
            for (String n : s(c.body, "keyword").split(",")) if (!n.trim().isEmpty()) nos.add(n.trim());
            List<JsonObject> l = st.where("OfficeBill", b -> s(b, "type").equals("5") && nos.contains(s(b, "biz_no")));
            return Reply.list(array(l), l.size());
        });
        s.on("Home/GetHomeStatisticsInfoList", c -> {
            // data_type pairs: 0/1 undertaken charged/uncharged, 2/3 docked charged/uncharged, 4/5 survey
            // lead/assist, 6/7 preview/formal writing, 8-13 first/second/final review preview/formal,
            // 14 issue, 15 file.
            int dt = i(c.body, "data_type"), type = i(c.body, "type");
            int stage = dt <= 1 ? 0 : dt <= 3 ? 1 : dt <= 5 ? 2 : dt == 6 ? 3 : dt == 7 ? 4 : dt <= 13 ? 5 + (dt - 8) / 2 : dt == 14 ? 8 : 9;
            List<Integer> who = about(st, c);
            Set<Integer> in = new LinkedHashSet<>();
            for (JsonObject r : st.where("BizProjectRecord", r -> i(r, "stage") == stage && who.contains(i(r, "user_id"))
                    && inPeriod(s(r, "create_time"), type, s(c.body, "time")))) in.add(i(r, "project_id"));
            List<JsonObject> l = st.where("BizProject", p -> in.contains(i(p, "project_id")));
            if (dt <= 3) l.removeIf(p -> (d(p, "paid_money") >= d(p, "receivable_money")) != (dt % 2 == 0));
            else if (dt >= 8 && dt <= 13) l.removeIf(p -> isPreview(p) != (dt % 2 == 0));
            else if (dt == 4 || dt == 5) l.removeIf(p -> (i(p, "surveyor_id") != 0 && who.contains(i(p, "surveyor_id"))) != (dt == 4));
            // screen: the filter popup's picked people as "1,2"; here 经办人 are those who went through the stage
            JsonElement screen = c.body.get("screen");
            if (screen != null && screen.isJsonArray()) for (JsonElement e : screen.getAsJsonArray()) {
                List<Integer> picked = ids(e.getAsJsonObject(), "result");
                if (s(e.getAsJsonObject(), "key").equals("user_id") && !picked.isEmpty())
                    l.removeIf(p -> st.first("BizProjectRecord", x -> i(x, "project_id") == i(p, "project_id") && i(x, "stage") == stage && picked.contains(i(x, "user_id"))) == null);
            }
            // each row: the stage's performance (pj_status, commission) and whether it is settled
            Reply r = page(st, screen(st, l, c.body), c.body, p -> s(st.first("BizProjectRecord", x -> i(x, "project_id") == i(p, "project_id") && i(x, "stage") == stage), "create_time"));
            personRows(r, c.body, "经办人", "user_id", "承接人", "project_undertaker_id", "对接人", "business_docking_id");
            for (JsonElement e : r.data.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("pj_status", stage);
                o.addProperty("commission", commission(st, st.get("BizProject", i(o, "project_id")), stage));
                o.addProperty("is_billing", b(o, "billing_" + stage));
                JsonObject rec = st.first("BizProjectRecord", x -> i(x, "project_id") == i(o, "project_id") && i(x, "stage") == stage);
                o.addProperty("pj_time", s(rec, "create_time"));   // when the project went through the stage
                JsonObject v = stage != 2 ? null : st.first("BizSurvey", x -> i(x, "project_id") == i(o, "project_id"));
                if (v != null) o.addProperty("survey_id", i(v, "id"));   // a survey row opens its survey
            }
            return r;
        });

        // ---- surveys ----
        s.on("BizSurvey/AddSurvey", c -> {
            JsonObject v = st.first("BizSurvey", x -> i(x, "project_object_id") == i(c.body, "project_object_id") && i(x, "project_id") == i(c.body, "project_id"));
            if (v == null) {
                v = st.add("BizSurvey", obj("project_id", i(c.body, "project_id"), "project_object_id", i(c.body, "project_object_id"),
                        "surveyor_id", c.uid(), "surveyor", s(c.user, "real_name"), "status", 0), c.user);
                v.addProperty("survey_id", i(v, "id"));
                JsonObject p = st.get("BizProject", i(c.body, "project_id"));
                if (p != null && i(p, "surveyor_id") == 0) p.addProperty("surveyor_id", c.uid());   // the survey's surveyor leads it
                if (p != null) record(st, c, p, "发起查勘", 2);
            }
            // the project screen reads the survey (survey_id) and opens it
            return Reply.ok(v);
        });
        s.on("BizSurvey/GetByID", c -> {
            JsonObject v = survey(st, i(c.body, "id"));
            return v == null ? Reply.fail(1, "查勘不存在") : Reply.ok(surveyView(st, v));
        });
        s.on("BizSurvey/UIGetByProjectID", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("BizProjectObject", o -> i(o, "project_id") == i(c.body, "id"))) {
                JsonObject v = st.first("BizSurvey", x -> i(x, "project_object_id") == i(o, "id"));
                out.add(v != null ? surveyView(st, v) : objectView(st, o, null));
            }
            return Reply.list(out, out.size());
        });
        s.on("BizSurvey/UIGetByLocationNo", c -> {
            JsonObject o = st.first("BizProjectObject", x -> s(x, "project_object_no").equals(s(c.body, "keyword")));
            if (o == null) return Reply.fail(1, "估价对象不存在");
            return Reply.ok(objectView(st, o, st.first("BizSurvey", x -> i(x, "project_object_id") == i(o, "id"))));
        });
        s.on("BizSurvey/GetSurveyList", c -> {
            List<JsonObject> l = st.where("BizSurvey", v -> b(c.user, "is_admin") && i(c.body, "type") == 2 || i(v, "surveyor_id") == c.uid());
            String status = s(c.body, "status");
            if (!status.isEmpty() && !status.equals("-1")) l.removeIf(v -> !s(v, "status").equals(status) && !(status.equals("1") && i(v, "status") < 2));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject v : l) views.add(surveyView(st, v));
            List<JsonObject> f = Office.ordered(Store.filter(views, obj("keyword", s(c.body, "keyword"))), v -> s(v, "create_time"), c.body);
            return Reply.list(Store.page(f, c.body), f.size());
        });
        s.on("BizSurvey/SurveySignIn", c -> {
            JsonObject v = survey(st, i(c.body, "survey_id"));
            if (v == null) return Reply.fail(1, "查勘不存在");
            v.addProperty("sign_in_latitude", d(c.body, "lat"));
            v.addProperty("sign_in_longitude", d(c.body, "lng"));
            v.addProperty("sign_address", s(c.body, "sign_address"));
            v.addProperty("sign_in_time", Store.now());
            if (s(v, "survey_start_time").isEmpty()) v.addProperty("survey_start_time", Store.now());
            v.addProperty("status", 1);
            return Reply.ok(surveyView(st, v));
        });
        s.on("BizSurvey/SubmitSurvey", c -> {
            JsonObject v = survey(st, i(c.body, "survey_id"));
            if (v == null) return Reply.fail(1, "查勘不存在");
            if (i(v, "status") < 1) return Reply.fail(1, "请先签到");
            String started = s(v, "survey_start_time"); // kept at check-in; an empty field leaves it
            for (String k : new String[]{"survey_start_time", "survey_end_time", "survey_remark"}) if (c.body.has(k)) v.add(k, c.body.get(k));
            if (s(v, "survey_start_time").isEmpty()) v.addProperty("survey_start_time", started);
            if (s(v, "survey_end_time").isEmpty()) v.addProperty("survey_end_time", Store.now());
            v.addProperty("status", 2);
            JsonObject p = st.get("BizProject", i(v, "project_id"));
            if (p != null) record(st, c, p, "提交查勘", 2);
            return Reply.ok(i(v, "id"));
        });
        s.on("BizSurvey/EndSurvey", c -> surveyStatus(st, c, 3, "终止查勘"));
        s.on("BizSurvey/ReSurvey", c -> {
            Reply r = surveyStatus(st, c, 0, "重新查勘");
            JsonObject v = survey(st, i(c.body, "id"));
            if (v != null) for (String k : new String[]{"sign_in_time", "survey_end_time"}) v.addProperty(k, "");
            if (v != null) for (String k : new String[]{"sign_in_latitude", "sign_in_longitude"}) v.addProperty(k, 0); // the app reads check-in from these
            return r;
        });
        s.on("BizSurvey/UpdateSurveyor", c -> {
            int to = i(c.body, "user_id");
            JsonObject u = st.get("SysUser", to);
            if (u == null) return Reply.fail(1, "请选择查勘人");
            int sid = i(c.body, "survey_id");
            List<JsonObject> which = sid == -1
                    ? st.where("BizSurvey", v -> i(v, "surveyor_id") == c.uid() && i(v, "status") < 2)
                    : st.where("BizSurvey", v -> i(v, "id") == sid);
            if (which.isEmpty()) return Reply.fail(1, "查勘不存在");
            for (JsonObject v : which) {
                v.addProperty("surveyor_id", to);
                v.addProperty("surveyor", s(u, "real_name"));
                Office.message(st, to, "您有新的查勘任务", 2, obj("sort", 1, "id", i(v, "project_id"), "status", 0, "survey_id", i(v, "id")));
                JsonObject p = st.get("BizProject", i(v, "project_id"));
                if (p != null) record(st, c, p, "转交查勘给" + s(u, "real_name"), -1);
            }
            // the lists show the reply as the message of the hand-over
            return Reply.ok("已转交" + which.size() + "个查勘给" + s(u, "real_name"));
        });
        for (String a : new String[]{"UpdateSurveyBy", "UpdateSurveySig", "AddLocaLatAndLng", "DataUpdate"}) {
            s.on("BizSurvey/" + a, c -> {
                JsonObject v = survey(st, firstInt(c.body, "survey_id", "id"));
                if (v == null && a.equals("DataUpdate")) return Reply.ok(i(st.add("BizSurvey", c.body, c.user), "id"));
                if (v == null) return Reply.fail(1, "查勘不存在");
                merge(v, c.body);
                return Reply.ok(i(v, "id"));
            });
        }
        s.on("BizSurvey/AddLocaLatAndLng", c -> {
            // the object's new mark on the map and its region
            JsonObject o = st.get("BizProjectObject", i(c.body, "project_object_id"));
            if (o == null) return Reply.fail(1, "估价对象不存在");
            merge(o, c.body);
            return Reply.ok(i(o, "id"));
        });
        s.on("BizSurveyBy/Add", c -> {
            // the survey's whole surveyor list {list:[{survey_id, user_id, user_name, is_major}]}, replacing the kept one
            JsonElement list = c.body.get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return Reply.fail(1, "请选择查勘人员");
            Set<Integer> surveys = new LinkedHashSet<>();
            for (JsonElement e : list.getAsJsonArray()) surveys.add(i(e.getAsJsonObject(), "survey_id"));
            st.table("BizSurveyBy").removeIf(x -> surveys.contains(i(x, "survey_id")));
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("id");
                if (s(m, "user_name").isEmpty()) m.addProperty("user_name", name(st, i(m, "user_id")));
                JsonObject r = st.add("BizSurveyBy", m, c.user);
                r.addProperty("survey_by_id", i(r, "id"));
            }
            return Reply.ok(list.getAsJsonArray().size());
        });
        s.on("BizSurvey/UpdateSurveyAreaCondition", c -> {
            int n = 0;
            if (c.raw.isJsonArray()) for (JsonElement e : c.raw.getAsJsonArray()) {
                st.edit("BizSurveyAreaCondition", e.getAsJsonObject(), c.user);
                n++;
            }
            return Reply.ok(n);
        });
        // photos: one record per image (project_object_img_id = id) under a named, ordered group
        s.on("BizSurveyImage/Add", c -> {
            int n = 0;
            JsonElement list = c.body.get("imageList");
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("id");
                for (String k : new String[]{"dict_type", "parent_id", "level", "remark"}) if (c.body.has(k)) m.add(k, c.body.get(k));
                m.addProperty("group_id", i(c.body, "id"));
                m.addProperty("img_sort", maxSort(st, i(m, "survey_id"), s(m, "group_name")) + 1);
                JsonObject r = st.add("BizSurveyImage", m, c.user);
                r.addProperty("project_object_img_id", i(r, "id"));
                n++;
                // the groups with photos keep the places 1, 2, ... in their order, as GetList numbers them
                List<JsonObject> all = st.where("BizSurveyImage", x -> i(x, "survey_id") == i(m, "survey_id"));
                all.sort((a, b) -> Integer.compare(i(a, "group_sort"), i(b, "group_sort")));
                List<String> order = new ArrayList<>();
                for (JsonObject x : all) if (!order.contains(s(x, "group_name"))) order.add(s(x, "group_name"));
                for (JsonObject x : all) x.addProperty("group_sort", order.indexOf(s(x, "group_name")) + 1);
            }
            return Reply.ok(n);
        });
        s.on("BizSurveyImage/GetList", c -> {
            int sid = i(c.body, "survey_id");
            List<JsonObject> images = st.where("BizSurveyImage", m -> i(m, "survey_id") == sid);
            images.sort((a, b) -> i(a, "group_sort") != i(b, "group_sort") ? Integer.compare(i(a, "group_sort"), i(b, "group_sort")) : Integer.compare(i(a, "img_sort"), i(b, "img_sort")));
            java.util.LinkedHashMap<String, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (JsonObject m : images) {
                JsonObject g = groups.computeIfAbsent(s(m, "group_name"), k -> obj("id", i(m, "group_id"), "parent_id", i(m, "parent_id"),
                        "level", i(m, "level"), "dict_label", k, "dict_type", s(m, "dict_type"), "remark", s(m, "remark"),
                        "group_sort", i(m, "group_sort"), "imageList", new JsonArray()));
                g.getAsJsonArray("imageList").add(m);
            }
            int sort = groups.size();
            for (JsonObject d : dict(st, "Photo_Group"))
                if (!groups.containsKey(s(d, "dict_label")) && (i(d, "parent_id") == 0 || i(d, "parent_id") == i(c.body, "dict_data_id")))
                    groups.put(s(d, "dict_label"), obj("id", i(d, "id"), "parent_id", i(d, "parent_id"), "level", 0, "dict_label", s(d, "dict_label"),
                            "dict_type", "Photo_Group", "remark", s(d, "remark"), "group_sort", ++sort, "imageList", new JsonArray()));
            // the order Update_Sort kept for the survey (empty groups too) comes first; the places are numbered as shown
            List<JsonObject> shown = new ArrayList<>(groups.values());
            JsonObject kept = st.first("BizSurveyImageOrder", x -> i(x, "survey_id") == sid);
            if (kept != null) {
                List<JsonElement> o = new ArrayList<>();
                kept.getAsJsonArray("groups").forEach(o::add);
                shown.sort(java.util.Comparator.comparingInt(g -> o.contains(g.get("dict_label")) ? o.indexOf(g.get("dict_label")) : o.size()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : shown) {
                g.addProperty("group_sort", out.size() + 1);
                g.addProperty("image_count", g.getAsJsonArray("imageList").size());
                out.add(g);
            }
            return Reply.list(out, out.size());
        });
        s.on("BizSurveyImage/UpdateGroup", c -> {
            List<Integer> which = ids(c.body, "ids");
            if (which.isEmpty() && i(c.body, "id") != 0) which.add(i(c.body, "id"));
            int sort = i(c.body, "img_sort_max");
            for (int id : which) {
                JsonObject m = st.get("BizSurveyImage", id);
                if (m == null) continue;
                if (sort == 0) sort = maxSort(st, i(m, "survey_id"), s(c.body, "group_name"));
                m.addProperty("group_name", s(c.body, "group_name"));
                if (i(c.body, "group_sort") != 0) m.addProperty("group_sort", i(c.body, "group_sort"));
                else {
                    JsonObject same = st.first("BizSurveyImage", x -> x != m && i(x, "survey_id") == i(m, "survey_id") && s(x, "group_name").equals(s(c.body, "group_name")));
                    m.addProperty("group_sort", same != null ? i(same, "group_sort") : groupCount(st, i(m, "survey_id")) + 1);
                }
                m.addProperty("img_sort", ++sort);
            }
            return Reply.ok(which.size());
        });
        s.on("BizSurveyImage/Update_Sort", c -> {
            // type 1 moves the image id to position img_sort in its group; type 0 moves the image's group to position group_sort
            JsonObject m = st.get("BizSurveyImage", i(c.body, "id"));
            if (m == null && i(c.body, "type") == 1) return Reply.fail(1, "图片不存在");
            int sid = m != null ? i(m, "survey_id") : i(c.body, "survey_id");
            if (i(c.body, "type") == 1) {
                if (!s(c.body, "group_name").isEmpty()) m.addProperty("group_name", s(c.body, "group_name"));
                List<JsonObject> g = st.where("BizSurveyImage", x -> i(x, "survey_id") == sid && s(x, "group_name").equals(s(m, "group_name")) && x != m);
                g.sort((a, b) -> Integer.compare(i(a, "img_sort"), i(b, "img_sort")));
                // the moved image takes its (new) group's number, which the group's other images hold
                int groupSort = g.isEmpty() ? i(m, "group_sort") : i(g.get(0), "group_sort");
                g.add(Math.max(0, Math.min(g.size(), i(c.body, "img_sort") - 1)), m);
                for (int k = 0; k < g.size(); k++) { g.get(k).addProperty("img_sort", k + 1); g.get(k).addProperty("group_sort", groupSort); }
            } else {
                // the groups as GetList shows them, empty ones too (the app sends their placeholder's id 0 and the name);
                // the order is kept for GetList
                String name = m != null ? s(m, "group_name") : s(c.body, "group_name");
                List<String> order = new ArrayList<>();
                for (JsonElement g : s.computed.get("BizSurveyImage/GetList").handle(c).data.getAsJsonArray()) order.add(s(g.getAsJsonObject(), "dict_label"));
                order.remove(name);
                order.add(Math.max(0, Math.min(order.size(), i(c.body, "group_sort") - 1)), name);
                JsonObject kept = st.first("BizSurveyImageOrder", x -> i(x, "survey_id") == sid);
                if (kept == null) kept = st.add("BizSurveyImageOrder", obj("survey_id", sid), c.user);
                kept.add("groups", Store.json(order));
                for (JsonObject x : st.where("BizSurveyImage", y -> i(y, "survey_id") == sid)) x.addProperty("group_sort", order.indexOf(s(x, "group_name")) + 1);
            }
            return Reply.ok(i(c.body, "id"));
        });
        s.on("BizSurveyImage/Update_Mark", c -> {
            List<Integer> which = ids(c.body, "ids");
            Set<Integer> surveys = new LinkedHashSet<>();
            for (int id : which) { JsonObject m = st.get("BizSurveyImage", id); if (m != null) surveys.add(i(m, "survey_id")); }
            for (JsonObject m : st.where("BizSurveyImage", x -> surveys.contains(i(x, "survey_id"))))
                m.addProperty("status", which.contains(i(m, "id")) ? 1 : 0);
            return Reply.ok(which.size());
        });

        // ---- uploads and files ----
        s.on("Upload/CheckFileMD5", c -> {
            JsonArray out = new JsonArray();
            int k = 0;
            JsonElement md5s = c.body.get("MultiFileMD5");
            if (md5s != null && md5s.isJsonArray()) for (JsonElement e : md5s.getAsJsonArray()) {
                JsonObject f = st.files.get(e.getAsString().toLowerCase());
                out.add(obj("Index", k++, "MD5", e.getAsString(), "file_url", f == null ? null : s.baseUrl() + s(f, "path"),
                        "table_name", f == null ? null : s(f, "table_name")));
            }
            return Reply.ok(out);
        });
        s.on("Upload/UploadFile", c -> {
            JsonArray out = new JsonArray();
            int k = 0;
            JsonElement files = c.body.get("MultiFile");
            if (files != null && files.isJsonArray()) for (JsonElement e : files.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                byte[] bytes = Base64.getMimeDecoder().decode(s(in, "fileBase64").replaceFirst("^data:[^,]*,", ""));
                // the kept file keeps the uploaded file's extension (ext, else the file name's), which the app reads off the URL
                String name = s(in, "filename"), ext = !s(in, "ext").isEmpty() || !name.contains(".") ? s(in, "ext") : name.substring(name.lastIndexOf('.'));
                JsonObject f = keep(s, bytes, name, ext, "type" + i(in, "type"));
                JsonObject o = obj("Index", k++, "MD5", s(f, "MD5"), "file_url", s(f, "file_url"), "file_name", s(f, "file_name"),
                        "filename", s(in, "filename"), "ext", s(in, "ext"), "type", i(in, "type"), "location_id", s(in, "location_id"),
                        "table_name", s(f, "table_name"));
                out.add(o);
            }
            return Reply.ok(out);
        });
        s.on("BizProjectFileDownload/UploadProjectFile", c -> {
            byte[] bytes = Base64.getMimeDecoder().decode(s(c.body, "fileBase64").replaceFirst("^data:[^,]*,", ""));
            String name = s(c.body, "file_name_user").isEmpty() ? "report.pdf" : s(c.body, "file_name_user");
            JsonObject f = keep(s, bytes, name, name.contains(".") ? name.substring(name.lastIndexOf('.')) : "", "report");
            JsonObject p = st.first("BizProject", x -> s(x, "project_no").equals(s(c.body, "project_no")));
            // a seal record (SealAuthorityReqRes): the newest of its project, downloadable once the seal audit passes
            for (JsonObject x : st.where("BizProjectFileDownload", x -> s(x, "project_no").equals(s(c.body, "project_no")))) x.addProperty("islast", false);
            JsonObject r = st.add("BizProjectFileDownload", obj("project_no", s(c.body, "project_no"), "project_id", i(p, "project_id"),
                    "project_name", s(p, "project_name"), "file_name", name, "file_url", s(f, "file_url"), "status", 0,
                    "file_name_user", name, "file_name_project", s(c.body, "project_no") + "-" + name, "download_url", s(f, "file_url"),
                    "is_download", b(p, "is_seal"), "islast", true, "download_authority_users", String.valueOf(c.uid()),
                    "page", s(p, "official_no").isEmpty() ? "成功：暂未取号，经检验无误！" : "成功：" + s(p, "official_no")), c.user);
            // the seal form reads the kept file's address from the reply (UploadDownloadEntity)
            return Reply.ok(obj("id", i(r, "id"), "file_url", s(r, "file_url")));
        });
        s.on("BizProjectFileDownload/DownloadProjectFile", c -> {
            JsonObject r = st.first("BizProjectFileDownload", x -> i(x, "id") == i(c.body, "id")
                    || (!s(c.body, "project_no").isEmpty() && s(x, "project_no").equals(s(c.body, "project_no"))));
            if (r == null) return Reply.fail(1, "文件不存在");
            r.addProperty("download_count", i(r, "download_count") + 1);
            return Reply.ok(obj("file_url", s(r, "file_url"), "file_name", s(r, "file_name")));
        });
        // the seal records; a project's electronic reports (SealAuthorityActivity from the project) send its number as status
        s.on("BizProjectFileDownload/List", c -> {
            String no = s(c.body, "status");
            JsonObject q = c.body.deepCopy();
            q.remove("status");
            List<JsonObject> l = Office.ordered(Store.filter(st.where("BizProjectFileDownload", x -> (no.isEmpty() || s(x, "project_no").equals(no)) && screened(x, c.body)), q), x -> s(x, "create_time"), q);
            Reply r = Reply.list(Store.page(l, q), l.size());
            // the filter popup's rows: the download flag's chips ("label,value|...", sent back as "1,0") and a range of download counts
            r.filter.add(obj("title", "下载权限", "select", false, "key", "is_download", "type", "-2", "css_class", "select_str",
                    "list_class", "可下载,1|不可下载,0", "result", "", "remark", "-2"));
            r.filter.add(obj("title", "下载次数", "select", false, "key", "download_count", "type", "4", "css_class", "amount",
                    "list_class", "", "result", "", "remark", "4"));
            return r;
        });
        s.on("BizProjectFileDownload/RideTheSeamSeal", c -> {
            JsonObject r = st.get("BizProjectFileDownload", i(c.body, "id"));
            if (r == null) return Reply.fail(1, "文件不存在");
            r.addProperty("is_ride_seal", true);
            r.addProperty("status", 1);
            // the seal list opens the sealed PDF at the URL given as data
            return Reply.ok(s(r, "download_url"));
        });
        // a seal record with the people who may download it, as the download-authority selector reads it (SealEntity)
        s.on("BizProjectFileDownload/GetByID", c -> {
            JsonObject r = st.get("BizProjectFileDownload", i(c.body, "id"));
            if (r == null) return Reply.fail(1, "文件不存在");
            JsonArray users = new JsonArray();
            for (int id : ids(r, "download_authority_users")) {
                JsonObject u = st.get("SysUser", id);
                if (u != null) users.add(obj("id", id, "type", 2, "name", s(u, "real_name"), "count", 0,
                        "head_portrait", s(u, "head_portrait"), "role_key", s(st.get("SysRole", i(u, "role_id")), "role_key")));
            }
            return Reply.ok(obj("project_file_download_obj", r, "download_authority_users_obj", users));
        });
        // who may download a seal record and whether it may be downloaded; the rest of the record stays
        s.on("BizProjectFileDownload/Edit", c -> {
            JsonObject r = st.get("BizProjectFileDownload", i(c.body, "id"));
            if (r == null) return Reply.fail(1, "文件不存在");
            r.addProperty("download_authority_users", s(c.body, "download_authority_users"));
            r.addProperty("is_download", b(c.body, "is_download"));
            return Reply.ok(i(r, "id"));
        });

        // ---- fee and dictionary ----
        s.on("Common/NewGetChargeCalculate", c -> {
            String[] parts = s(c.body, "charges").split("\\|");
            if (parts.length < 2) return Reply.fail(1, "收费标准格式错误");
            // "0,100,1000,...|5‰,2.5‰,...[|discounts|rounding]": tier k runs from bound k to bound k+1
            // (the last one open-ended) at rate k per mille, as the fee screen's table reads it
            String[] bounds = parts[0].split(","), rates = parts[1].split(",");
            double total = d(c.body, "assessTotal"), fee = 0;
            StringBuilder how = new StringBuilder();
            for (int k = 0; k < rates.length && k < bounds.length && !bounds[k].trim().isEmpty(); k++) {
                double lower = Double.parseDouble(bounds[k].trim());
                double upper = k + 1 < bounds.length && !bounds[k + 1].trim().isEmpty() ? Double.parseDouble(bounds[k + 1].trim()) : Double.MAX_VALUE;
                if (lower >= total || upper <= lower) continue;
                double part = Math.min(total, upper) - lower;
                double rate = Double.parseDouble(rates[k].replace("‰", "").trim());
                double f = part * 10000 * rate / 1000;
                fee += f;
                how.append(how.length() == 0 ? "" : " + ").append(fmt(part)).append("万×").append(fmt(rate)).append("‰");
            }
            double min = d(c.body, "nummin");
            String result = fmt(fee);
            if (fee < min) {
                how.append(" = ").append(result).append("元,低于最低收费,按").append(fmt(min)).append("元");
                result = fmt(min);
            } else {
                how.append(" = ").append(result).append("元");
            }
            return Reply.ok(Store.json(java.util.Arrays.asList(result, how.toString())));
        });
        s.on("SysDictData/GetListByType", c -> {
            List<JsonObject> l = dict(st, first(c.body, "type", "dict_type", "keyword"));
            return Reply.list(array(l), l.size());
        });
        s.on("SysDictData/GetListByID", c -> Reply.ok(dictLists(st, i(c.body, "id"))));
        // type 0 lists the data dictionary, type 1 the page configurations (a type kept without one is 0)
        s.on("SysDictType/List", c -> {
            JsonObject f = c.body.deepCopy();
            f.remove("type");
            List<JsonObject> l = Store.filter(st.where("SysDictType", x -> i(x, "type") == i(c.body, "type")), f);
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("SysGroupPersonnel/GetGroupUserListByDictDataId", c -> {
            Set<Integer> users = new LinkedHashSet<>();
            for (JsonObject g : st.where("SysGroup", g -> i(g, "GroupType") == i(c.body, "group_type")
                    && (i(c.body, "dict_data_id") == 0 || i(g, "dict_data_id") == 0 || i(g, "dict_data_id") == i(c.body, "dict_data_id"))))
                for (JsonObject m : st.where("SysGroupPersonnel", m -> i(m, "sys_group_id") == i(g, "id"))) users.add(i(m, "sys_user_id"));
            JsonArray out = new JsonArray();
            for (int id : users) { JsonObject u = st.get("SysUser", id); if (u != null) out.add(Office.userView(st, u)); }
            return Reply.list(out, out.size());
        });
        s.on("SysGroupPersonnel/BatchAdd", c -> {
            JsonElement list = c.body.get("group_personnel_list");
            if (list == null || !list.isJsonArray()) return Reply.fail(1, "请选择组员");
            Set<Integer> groups = new LinkedHashSet<>();
            for (JsonElement e : list.getAsJsonArray()) groups.add(i(e.getAsJsonObject(), "sys_group_id"));
            st.table("SysGroupPersonnel").removeIf(m -> groups.contains(i(m, "sys_group_id")));
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("id");
                m.addProperty("sys_user_name", i(m, "type") == 1 ? s(st.get("SysDept", i(m, "sys_user_id")), "dept_name") : name(st, i(m, "sys_user_id")));
                m.addProperty("head_portrait", s(st.get("SysUser", i(m, "sys_user_id")), "head_portrait"));
                m.addProperty("is_group_leader", i(m, "sys_user_id") == i(c.body, "group_leader_id"));
                st.add("SysGroupPersonnel", m, c.user);
            }
            return Reply.ok(list.getAsJsonArray().size());
        });
        s.on("SysGroupPersonnel/List", c -> {
            List<JsonObject> l = st.where("SysGroupPersonnel", m -> i(c.body, "id") == 0 || i(m, "sys_group_id") == i(c.body, "id"));
            l = Store.filter(l, obj("keyword", s(c.body, "keyword")));
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("SysGroup/List", c -> {
            // the groups of one project type row (id = its dict_data_id); is_complete picks the
            // 【有技术】 row, whose groups the screen names after the row
            List<JsonObject> l = st.where("SysGroup", g -> i(c.body, "id") == 0 || (i(g, "dict_data_id") == i(c.body, "id")
                    && (g.has("is_technical_reports") ? b(g, "is_technical_reports") : s(g, "GroupName").contains("【有技术】")) == b(c.body, "is_complete")));
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("SysDistrictContent/GetLatLngRangeData", c -> {
            // the areas inside the map window given by its corners (and of district id, when sent)
            double lat1 = d(c.body, "leftTopLat"), lat2 = d(c.body, "rightBottomLat"), lng1 = d(c.body, "leftTopLng"), lng2 = d(c.body, "rightBottomLng");
            double minLat = Math.min(lat1, lat2), maxLat = Math.max(lat1, lat2), minLng = Math.min(lng1, lng2), maxLng = Math.max(lng1, lng2);
            List<JsonObject> l = st.where("SysDistrictContent", a -> (i(c.body, "id") == 0 || i(a, "district_id") == i(c.body, "id"))
                    && (maxLat == 0 || (d(a, "lat") >= minLat && d(a, "lat") <= maxLat && d(a, "lng") >= minLng && d(a, "lng") <= maxLng)));
            return Reply.list(array(l), l.size());
        });
        s.on("Common/GetEvaluationCalculation", c -> {
            // biz_Survey_Object_Method as the calculation screen sends it. Comparison (calc_type 1): a
            // row per factor in parameter_1 ("name#id,..."), the subject's values in parameter_2, up to
            // three cases' values in parameter_3..5, each row's correction range (a fraction) in
            // parameter_6. A case's price is its value in the price row (the first named ...价...);
            // each option row ("优|一般|劣#n", best first) moves it by the range per step the subject
            // stands above the case, each date row by the range per year the subject's date is later.
            // The result is the mean of the cases' corrected prices. Cost (calc_type 3): the sum of
            // the amounts in parameter_2..14. Each calculation is kept for the operation record.
            JsonObject m = c.body.has("biz_Survey_Object_Method") ? c.body.getAsJsonObject("biz_Survey_Object_Method") : new JsonObject();
            double price = 0;
            if (i(m, "calc_type") == 1) {
                String[] rows = s(m, "parameter_1").split(",", -1), subject = s(m, "parameter_2").split(",", -1), range = s(m, "parameter_6").split(",", -1);
                int priceRow = 0;
                for (int k = rows.length - 1; k >= 0; k--) if (rows[k].split("#")[0].contains("价")) priceRow = k;
                int n = 0;
                for (int q = 3; q <= 5; q++) {
                    String[] cs = s(m, "parameter_" + q).split(",", -1);
                    if (priceRow >= cs.length || !isNumber(cs[priceRow])) continue;
                    double v = Double.parseDouble(cs[priceRow].trim());
                    for (int k = 0; k < cs.length && k < subject.length && k < range.length; k++) {
                        if (k == priceRow || !isNumber(range[k])) continue;
                        double r = Double.parseDouble(range[k].trim());
                        if (choice(subject[k]) > 0 && choice(cs[k]) > 0) v *= 1 + r * (choice(cs[k]) - choice(subject[k]));
                        else if (months(subject[k]) >= 0 && months(cs[k]) >= 0) v *= 1 + r * (months(subject[k]) - months(cs[k])) / 12;
                    }
                    price += v;
                    n++;
                }
                if (n == 0) return Reply.fail(1, "请选择比较案例");
                price /= n;
            } else {
                int n = 0;
                for (int q = 2; q <= 14; q++) if (isNumber(s(m, "parameter_" + q))) { price += Double.parseDouble(s(m, "parameter_" + q).trim()); n++; }
                if (n == 0) return Reply.fail(1, "请填写计算参数");
            }
            JsonObject r = m.deepCopy();
            r.remove("id");
            r.addProperty("price", Double.parseDouble(fmt(price)));
            r.addProperty("inorout", b(c.body, "inorout"));
            r.addProperty("create_by", 0);
            st.add("EvaluationRecord", r, c.user);
            return Reply.ok(fmt(price));
        });
        s.on("Common/GetEvaluationCalculationRecord", c -> {
            // one card per method of the survey object, its calculations newest first:
            // {calc_type, methodList:[{create_by "name|id", create_time, price}]}
            JsonArray out = new JsonArray();
            for (int t = 1; t <= 3; t++) {
                final int type = t;
                List<JsonObject> l = st.where("EvaluationRecord", r -> i(r, "survey_object_id") == i(c.body, "survey_object_id") && i(r, "calc_type") == type);
                if (l.isEmpty()) continue;
                JsonArray list = new JsonArray();
                for (int k = l.size() - 1; k >= 0; k--)
                    list.add(obj("create_by", name(st, i(l.get(k), "create_by")) + "|" + i(l.get(k), "create_by"),
                            "create_time", s(l.get(k), "create_time"), "price", d(l.get(k), "price")));
                JsonObject card = obj("calc_type", type);
                card.add("methodList", list);
                out.add(card);
            }
            return Reply.list(out, out.size());
        });
        // the calculation methods saved per survey object (SurveyListEntity) are kept apart from the objects
        s.on("BizSurveyObject/Method_Edit", c -> {
            JsonObject m = st.first("BizSurveyObjectMethod", x -> i(x, "survey_object_id") == i(c.body, "survey_object_id")
                    && i(x, "calc_type") == i(c.body, "calc_type"));
            JsonObject body = c.body.deepCopy();
            if (m != null && i(body, "id") == 0) body.addProperty("id", i(m, "id"));
            body.addProperty("update_time", Store.now());
            return Reply.ok(i(st.edit("BizSurveyObjectMethod", body, c.user), "id"));
        });
        s.on("BizSurveyObject/Method_GetByProjectObjectSonId", c -> {
            // the object's comparison, income and cost methods in that order (the screen reads
            // index 0 and 2); one not saved yet comes blank, a blank comparison with the factor
            // rows of the first kept case, the subject's options not chosen and today as its date
            JsonArray out = new JsonArray();
            for (int t = 1; t <= 3; t++) {
                final int type = t;
                JsonObject kept = st.first("BizSurveyObjectMethod", x -> i(x, "survey_object_id") == i(c.body, "id") && i(x, "calc_type") == type);
                JsonObject blank = obj("id", 0, "survey_object_id", i(c.body, "id"), "calc_type", type, "price", 0);
                List<JsonObject> cases = st.table("SysCase");
                if (kept == null && type == 1 && !cases.isEmpty()) {
                    String[][] rows = caseRows(st, cases.get(0));
                    blank.addProperty("parameter_1", rows[0][0]);
                    blank.addProperty("parameter_2", rows[1][0].replaceAll("#\\d+", "#0")
                            .replaceFirst("^[^,]*,[^,]*", "待估," + Store.today().replace('-', '/')));
                    blank.addProperty("parameter_6", rows[2][0]);
                }
                out.add(kept != null ? kept : blank);
            }
            return Reply.list(out, out.size());
        });
        s.on("BizSurveyObject/Method_GetList", c -> {
            // history of saved methods of the same kind (type = calc_type) on other objects
            List<JsonObject> l = st.where("BizSurveyObjectMethod", x -> i(x, "calc_type") == i(c.body, "type") && i(x, "survey_object_id") != i(c.body, "id"));
            l = Store.filter(l, obj("keyword", s(c.body, "keyword")));
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("BizSurveyObject/Method_GetCaseList", c -> {
            List<JsonObject> l = Store.filter(st.table("SysCase"), c.body);
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("SysCase/Method_GetByID", c -> {
            // a kept case {id, type} as a comparison column: the factor rows in parameter_1, the
            // case's values in the column of the button that asked (type 1..3 -> parameter_3..5),
            // the correction ranges in parameter_6
            JsonObject cs = st.get("SysCase", i(c.body, "id"));
            if (cs == null) return Reply.fail(1, "案例不存在");
            String[][] rows = caseRows(st, cs);
            return Reply.ok(obj("calc_type", 1, "parameter_1", rows[0][0],
                    "parameter_" + (2 + Math.max(1, Math.min(3, i(c.body, "type")))), rows[1][0], "parameter_6", rows[2][0]));
        });
    }

    // ---- workflow ----

    /**
     * UpdateStatus {project_id, status, user_id, content, issue_time, archives_number, pj_status}:
     * the status is the action the screen took, read against the project's to-do state.
     * Anywhere: -1 terminates; 5 with pj_status and an amount in archives_number re-sets that
     * stage's performance. New (0): 2/3 (or 0) dispatch a preview/formal project to the writer
     * user_id, 1 marks it invalid. Writing (1): 5 sends the surveyor user_id to site, 4 (or 2/3/0)
     * submits the report to review (first reviewer user_id, or the review group's), 9 submits
     * the file to issue. Review (2): 0 passes (on to the next reviewer user_id, or to issue), 1
     * rejects back to the writer. To issue (3): 3/9/5 issue (issue_time), 4 files
     * (archives_number). Issued (4): 4/9 file.
     */
    static Reply updateStatus(Store st, Call c) {
        JsonObject p = project(st, c.body);
        if (p == null) return Reply.fail(1, "项目不存在");
        int now = i(p, "project_to_do_status"), status = i(c.body, "status"), to = i(c.body, "user_id");
        String remark = s(c.body, "content").isEmpty() ? s(c.body, "remark") : s(c.body, "content");
        if (status == -1) {
            p.addProperty("project_to_do_status", -1);
            record(st, c, p, "终止项目" + suffix(remark), -1);
        } else if (status == 5 && !s(c.body, "archives_number").isEmpty()) {
            p.addProperty("commission_" + i(c.body, "pj_status"), d(c.body, "archives_number"));
            record(st, c, p, "修改绩效金额为" + s(c.body, "archives_number") + suffix(remark), -1);
        } else if (now == 0 && status == 1) {
            p.addProperty("project_to_do_status", -1);
            record(st, c, p, "确认为无效项目" + suffix(remark), -1);
        } else if (now == 0 && (status == 0 || status == 2 || status == 3)) {
            if (to == 0) to = c.uid();
            if (status != 0) p.addProperty("is_preview", status == 2);
            p.addProperty("author_id", to);
            p.addProperty("project_undertaker_id", to);
            p.addProperty("project_undertaker", name(st, to));
            p.addProperty("project_to_do_status", 1);
            record(st, c, p, "派遣" + (isPreview(p) ? "预评" : "正评") + "项目给" + name(st, to) + suffix(remark), 1);
        } else if (now == 1 && status == 5) {
            if (to == 0) to = c.uid();
            int surveyor = to;
            for (JsonObject o : st.where("BizProjectObject", x -> i(x, "project_id") == i(p, "project_id"))) {
                if (st.first("BizSurvey", v -> i(v, "project_object_id") == i(o, "id") && i(v, "status") < 2) != null) continue;
                JsonObject v = st.add("BizSurvey", obj("project_id", i(p, "project_id"), "project_object_id", i(o, "id"),
                        "surveyor_id", surveyor, "surveyor", name(st, surveyor), "status", 0), c.user);
                v.addProperty("survey_id", i(v, "id"));
                if (surveyor != c.uid()) Office.message(st, surveyor, "您有新的查勘任务:" + s(p, "project_name"), 2,
                        obj("sort", 1, "id", i(p, "project_id"), "status", 0, "survey_id", i(v, "id")));
            }
            p.addProperty("surveyor_id", to);
            record(st, c, p, "安排现场调查:" + name(st, to) + suffix(remark), -1);
        } else if (now == 1 && (status == 4 || status == 0 || status == 2 || status == 3)) {
            if (status == 2 || status == 3) p.addProperty("is_preview", status == 2);
            if (i(p, "author_id") == 0) p.addProperty("author_id", c.uid());
            int reviewer = to != 0 ? to : firstReviewer(st, p, 1);
            // no one to take it by the group's rule: the app asks the user to pick from the stage's group (-99, the stage named)
            if (reviewer == 0) return Reply.fail(-99, "请选择" + (isPreview(p) ? "预评" : "正评") + "初审人员");
            p.addProperty("project_to_do_status", 2);
            p.addProperty("reviewer_layer", 1);
            p.addProperty("reviewer_id", reviewer);
            record(st, c, p, "提交" + (isPreview(p) ? "预评" : "正评") + "审核,初审:" + name(st, reviewer) + suffix(remark), isPreview(p) ? 3 : 4);
        } else if (now == 1 && status == 9) {
            toIssue(st, p, to);
            record(st, c, p, "提交文件,待出具" + suffix(remark), isPreview(p) ? 3 : 4);
        } else if (now == 2 && status == 0) {
            if (handler(p) != c.uid() && !b(c.user, "is_admin")) return Reply.fail(1, "您不是当前审核人");
            if (c.uid() == i(p, "author_id")) return Reply.fail(1, "审核人不能是报告撰写人");
            int layer = Math.max(1, Math.min(3, i(p, "reviewer_layer")));
            String[] keys = {"chu", "fu", "zhong"};
            p.addProperty((isPreview(p) ? "yu_" : "zheng_") + keys[layer - 1] + "_audit_user_id", c.uid());
            record(st, c, p, new String[]{"初审", "复审", "终审"}[layer - 1] + "通过" + suffix(remark), 4 + layer);
            if (to != 0 && layer < 3) {
                p.addProperty("reviewer_layer", layer + 1);
                p.addProperty("reviewer_id", to);
            } else {
                toIssue(st, p, 0);
            }
        } else if (now == 2 && status == 1) {
            p.addProperty("project_to_do_status", 1);
            p.addProperty("reviewer_layer", 0);
            p.addProperty("reviewer_id", 0);
            record(st, c, p, "审核驳回" + suffix(remark), -1);
        } else if (now == 3 && (status == 3 || status == 9 || status == 5)) {
            if (to != 0) p.addProperty("archive_user_id", to);
            p.addProperty("project_to_do_status", 4);
            p.addProperty("issue_time", s(c.body, "issue_time").isEmpty() ? Store.now() : s(c.body, "issue_time"));
            p.addProperty("report_date", s(p, "issue_time").length() >= 10 ? s(p, "issue_time").substring(0, 10) : Store.today());
            record(st, c, p, "出具报告" + suffix(remark), 8);
        } else if ((now == 3 || now == 4) && (status == 4 || status == 9)) {
            p.addProperty("project_to_do_status", 5);
            p.addProperty("archive_time", Store.now());
            if (!s(c.body, "archives_number").isEmpty()) p.addProperty("archives_number", s(c.body, "archives_number"));
            if (!s(c.body, "file_number").isEmpty()) p.addProperty("file_number", s(c.body, "file_number"));
            record(st, c, p, "归档" + suffix(s(p, "archives_number")), 9);
        } else {
            return Reply.fail(1, "当前状态(" + statusName(p) + ")不能执行该操作");
        }
        p.addProperty("pj_status", i(p, "project_to_do_status"));
        notifyHandler(st, c, p);
        return Reply.ok(view(st, p));
    }

    /** Tells the project's next handler about the new to-do (a message in the list's status "1" tab). */
    static void notifyHandler(Store st, Call c, JsonObject p) {
        int h = handler(p);
        if (h != 0 && h != c.uid())
            Office.message(st, h, "您有新的项目待办:" + s(p, "project_name") + "(" + statusName(p) + ")", 2,
                    obj("sort", 1, "id", i(p, "project_id"), "status", i(p, "project_to_do_status"), "survey_id", 0, "survey_count", 0));
    }

    /** Whether a point lies in the bounding box of an area's boundary ("uid|kind|n-lng,lat,lng,lat,..."), or within 500 m of its centre. */
    static boolean inArea(JsonObject area, double lat, double lng) {
        // a map search's boundary_raw, or the area drawn on the district screen ("lng,lat|lng,lat|...")
        String raw = s(area, "boundary_raw").isEmpty() ? s(area, "boundary").replace('|', ',') : s(area, "boundary_raw");
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        String[] v = raw.substring(raw.lastIndexOf('-') + 1).split(",");
        for (int k = 0; k + 1 < v.length; k += 2) {
            if (!isNumber(v[k]) || !isNumber(v[k + 1]) || Double.parseDouble(v[k]) == 0) continue;
            minLng = Math.min(minLng, Double.parseDouble(v[k])); maxLng = Math.max(maxLng, Double.parseDouble(v[k]));
            minLat = Math.min(minLat, Double.parseDouble(v[k + 1])); maxLat = Math.max(maxLat, Double.parseDouble(v[k + 1]));
        }
        if (minLat <= maxLat) return lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng;
        return Office.metres(lat, lng, d(area, "lat"), d(area, "lng")) <= 500;
    }

    /** A project's paid money, marketing expenses and tax: those of the revenue records that cover it. */
    static void paid(Store st, JsonObject p) {
        if (p == null) return;
        double sum = 0, marketing = 0, tax = 0;
        for (JsonObject inv : st.table("BizInvoice")) if (ids(inv, "project_ids").contains(i(p, "project_id"))) {
            sum += d(inv, "payment_amount");
            marketing += d(inv, "marketing_expenses");
            tax += d(inv, "taxation");
        }
        p.addProperty("paid_money", sum);
        p.addProperty("marketing_expenses", marketing);
        p.addProperty("taxation", tax);
        p.addProperty("is_fee", sum > 0);
    }

    static void toIssue(Store st, JsonObject p, int to) {
        p.addProperty("project_to_do_status", 3);
        p.addProperty("reviewer_id", 0);
        if (to != 0) p.addProperty("archive_user_id", to);
        if (i(p, "archive_user_id") == 0) p.addProperty("archive_user_id", i(p, "sponsor_id"));
    }

    static String suffix(String remark) {
        return remark.isEmpty() ? "" : ":" + remark;
    }

    static int firstReviewer(Store st, JsonObject p, int layer) {
        int type = 2 + layer + (isPreview(p) ? 0 : 3);
        // GroupRule 3 and 4 (人工: the leader or the submitter assigns) take no one by themselves
        for (JsonObject g : st.where("SysGroup", g -> i(g, "GroupType") == type && i(g, "GroupRule") < 3))
            for (JsonObject m : st.where("SysGroupPersonnel", m -> i(m, "sys_group_id") == i(g, "id")))
                if (i(m, "sys_user_id") != i(p, "author_id")) return i(m, "sys_user_id");
        return 0;
    }

    static boolean isPreview(JsonObject p) {
        return b(p, "is_preview");
    }

    /** Who must act on the project now. */
    static int handler(JsonObject p) {
        switch (i(p, "project_to_do_status")) {
            case 0: return i(p, "sponsor_id");
            case 1: return i(p, "author_id");
            case 2: return i(p, "reviewer_id");
            case 3: return i(p, "archive_user_id");
            default: return 0;
        }
    }

    static boolean involved(JsonObject p, int uid) {
        for (String k : new String[]{"sponsor_id", "author_id", "reviewer_id", "archive_user_id", "project_undertaker_id", "business_docking_id", "manager_id"})
            if (i(p, k) == uid) return true;
        return false;
    }

    static List<JsonObject> todo(Store st, JsonObject u) {
        return st.where("BizProject", p -> i(p, "project_to_do_status") >= 0 && i(p, "project_to_do_status") <= 3 && handler(p) == i(u, "id"));
    }

    static void record(Store st, Call c, JsonObject p, String content, int stage) {
        st.add("BizProjectRecord", obj("project_id", i(p, "project_id"), "user_id", c.uid(), "real_name", s(c.user, "real_name"),
                "content", s(c.user, "real_name") + " " + content, "status", i(p, "project_to_do_status"),
                "status_name", statusName(p), "stage", stage), c.user);
    }

    static String statusName(JsonObject p) {
        String pre = isPreview(p) ? "预评" : "正评";
        switch (i(p, "project_to_do_status")) {
            case -1: return "已终止";
            case 0: return "待分配";
            case 1: return pre + "待撰写";
            case 2: return pre + new String[]{"初审", "初审", "复审", "终审"}[Math.min(3, i(p, "reviewer_layer"))];
            case 3: return pre + "待出具";
            case 4: return "已出具";
            default: return "已归档";
        }
    }

    static JsonObject view(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("status_name", statusName(p));
        o.addProperty("author", name(st, i(p, "author_id")));
        o.addProperty("reviewer", name(st, i(p, "reviewer_id")));
        o.addProperty("archive_user", name(st, i(p, "archive_user_id")));
        int pid = i(p, "project_id");
        List<JsonObject> objects = st.where("BizProjectObject", x -> i(x, "project_id") == pid);
        JsonArray full = new JsonArray();
        for (JsonObject x : objects) full.add(objectView(st, x, st.first("BizSurvey", v -> i(v, "project_object_id") == i(x, "id"))));
        o.add("BizObjectList", full);
        o.add("projectLocationList", array(objects));
        o.add("attachmentList", array(st.where("BizProjectAttachment", x -> i(x, "project_id") == pid)));
        o.add("appraiser_project_recordList", array(st.where("BizProjectRecord", r -> i(r, "project_id") == pid)));
        JsonArray perf = new JsonArray();
        for (JsonObject r : st.where("BizProjectRecord", r -> i(r, "project_id") == pid && i(r, "stage") >= 0))
            perf.add(obj("id", pid, "project_name", s(p, "project_name"), "project_no", s(p, "project_no"), "user_id", i(r, "user_id"),
                    "user_name", s(r, "real_name"), "status", i(r, "stage"), "pj_status", i(r, "stage"), "pj_time", s(r, "create_time"),
                    "client_name", s(p, "client_name"), "market_value", d(p, "market_value"), "is_fee", b(p, "is_fee"),
                    "commission", commission(st, p, i(r, "stage")), "project_undertaker", s(p, "project_undertaker")));
        o.add("performance_summaryList", perf);
        // the appraisers the report may name: each user's qualification document (attachment_type 1) per appraisal type
        java.util.Map<String, JsonObject> appraisers = new java.util.LinkedHashMap<>();
        for (JsonObject a : st.where("SysAttachment", a -> i(a, "attachment_type") == 1 && i(a, "user_id") != 0 && !s(a, "file_no").isEmpty()))
            appraisers.put(i(a, "user_id") + "|" + i(a, "pg_type_id"), obj("id", i(a, "id"), "user_id", i(a, "user_id"), "user_name", s(a, "user_name"),
                    "file_no", s(a, "file_no"), "file_name", s(a, "file_name"), "pg_type_id", i(a, "pg_type_id"), "pg_type_name", s(a, "pg_type_name"),
                    "file_url", s(a, "file_url"), "effective_date", s(a, "effective_date")));
        o.add("Appraiserlist", array(new ArrayList<>(appraisers.values())));
        return o;
    }

    static JsonObject project(Store st, JsonObject body) {
        int id = i(body, "project_id") != 0 ? i(body, "project_id") : i(body, "id");
        return st.get("BizProject", id);
    }

    /** The lists' filter popup: the people picked ("1,2") by the project's 承接人 / 对接人, or the 经办人 of its latest charge; a row ticked before its people are picked narrows nothing; the revenue pages' select_str rule on revenue_code ("a,b") keeps the projects whose latest charge has one of those codes. */
    static List<JsonObject> screen(Store st, List<JsonObject> l, JsonObject body) {
        JsonElement screen = body.get("screen");
        if (screen != null && screen.isJsonArray()) for (JsonElement e : screen.getAsJsonArray()) {
            String k = s(e.getAsJsonObject(), "key");
            if (k.equals("revenue_code") && s(e.getAsJsonObject(), "css_class").equals("select_str")) {
                List<String> codes = java.util.Arrays.asList(s(e.getAsJsonObject(), "result").split(","));
                l.removeIf(p -> {
                    String code = s(latestCharge(st, p), k);
                    return code.isEmpty() || !codes.contains(code);
                });
            }
            List<Integer> picked = ids(e.getAsJsonObject(), "result");
            if (picked.isEmpty() || !k.matches("project_undertaker_id|business_docking_id|manager_id")) continue;
            l.removeIf(p -> !picked.contains(i(!k.equals("manager_id") ? p : latestCharge(st, p), k)));
        }
        return l;
    }

    /** A seal record against the popup's rows sent back: a select_str row's values ("1,0") hold its value, an amount row's range (start_num to end_num, both ends in; 0 to 0 is no range) holds its number. */
    static boolean screened(JsonObject x, JsonObject body) {
        JsonElement screen = body.get("screen");
        if (screen != null && screen.isJsonArray()) for (JsonElement e : screen.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String k = s(f, "key");
            if (s(f, "css_class").equals("select_str") && !s(f, "result").isEmpty()
                    && !java.util.Arrays.asList(s(f, "result").split(",")).contains(String.valueOf(i(x, k)))) return false;
            if (s(f, "css_class").equals("amount") && (d(f, "start_num") != 0 || d(f, "end_num") != 0)
                    && (d(x, k) < d(f, "start_num") || d(x, k) > d(f, "end_num"))) return false;
        }
        return true;
    }

    /** The project's latest charge (BizInvoice), or null. */
    static JsonObject latestCharge(Store st, JsonObject p) {
        return st.where("BizInvoice", x -> ids(x, "project_ids").contains(i(p, "project_id"))).stream().reduce((a, b) -> b).orElse(null);
    }

    /** The filter popup's person rows (select_user) as title, key pairs; sent with a list's first load (no screen yet), as the popup keeps them. */
    static void personRows(Reply r, JsonObject body, String... f) {
        JsonElement screen = body.get("screen");
        if (screen != null && screen.isJsonArray()) return;
        for (int k = 0; k < f.length; k += 2)
            r.filter.add(obj("title", f[k], "select", false, "key", f[k + 1], "type", "-2", "css_class", "select_user", "list_class", "", "result", "", "remark", ""));
    }

    static Reply page(Store st, List<JsonObject> l, JsonObject body, java.util.function.Function<JsonObject, String> time) {
        List<JsonObject> f = Office.ordered(Store.filter(l, obj("keyword", s(body, "keyword"))), time, body);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(f, body)) out.add(view(st, e.getAsJsonObject()));
        return Reply.list(out, f.size());
    }

    /** Whether a "yyyy-MM-dd ..." time falls in the statistics period: type 2 month, 4 year, 3 the week up to the day, else the day. */
    static boolean inPeriod(String when, int type, String time) {
        String[] t = time.split("[- ]");
        if (type == 1 || t.length < 3 || when.length() < 10) return true; // 1: cumulative
        String y = t[0], m = String.format("%02d", Store.toInt(t[1])), d = String.format("%02d", Store.toInt(t[2]));
        if (type == 4) return when.startsWith(y);
        if (type == 2) return when.startsWith(y + "-" + m);
        String day = y + "-" + m + "-" + d;
        if (type == 3) {
            // the last seven days up to today (the app's day for this range is not a calendar date)
            java.time.LocalDate end = java.time.LocalDate.now(), w = java.time.LocalDate.parse(when.substring(0, 10));
            return !w.isAfter(end) && w.isAfter(end.minusDays(7));
        }
        return when.startsWith(day);
    }

    /**
     * The users a statistics request is about: the ids sent (dept_ids carries the 用户 picker's picks, users and departments
     * alike: a department, its ids 101 on apart from the users', counts its people and those of the departments under it;
     * "0" is everyone), else the caller.
     */
    static List<Integer> about(Store st, Call c) {
        List<Integer> l = ids(c.body, "dept_ids");
        l.removeIf(x -> x < 0);
        Set<Integer> depts = new LinkedHashSet<>();
        for (JsonObject dp : st.table("SysDept"))
            for (JsonObject up = dp; up != null; up = st.get("SysDept", i(up, "parent_id"))) if (l.contains(i(up, "id"))) depts.add(i(dp, "id"));
        if (!depts.isEmpty()) {
            l.removeIf(depts::contains);
            for (JsonObject u : st.table("SysUser"))
                if (!l.contains(i(u, "id")) && ids(u, "dept_ids").stream().anyMatch(depts::contains)) l.add(i(u, "id"));
            return l;
        }
        if (s(c.body, "dept_ids").equals("0")) for (JsonObject u : st.table("SysUser")) l.add(i(u, "id"));
        if (l.isEmpty()) l.add(c.uid());
        return l;
    }

    /** One stage row of the dashboard: how many projects the user moved through it, and the commission. */
    static JsonObject stage(Store st, Call c, int k) {
        String time = s(c.body, "time");
        int type = i(c.body, "type");
        List<Integer> who = about(st, c);
        Set<String> seen = new LinkedHashSet<>();   // a project counts once per person: its first record of the stage
        List<JsonObject> all = st.where("BizProjectRecord", r -> i(r, "stage") == k && inPeriod(s(r, "create_time"), type, time) && seen.add(i(r, "user_id") + "/" + i(r, "project_id")));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : all) if (who.contains(i(r, "user_id"))) mine.add(r);
        double commission = 0;
        for (JsonObject r : mine) commission += commission(st, st.get("BizProject", i(r, "project_id")), k);
        int today = 0;
        for (JsonObject r : mine) if (s(r, "create_time").startsWith(Store.today())) today++;
        String pct = all.isEmpty() ? "0%" : String.format("%.2f%%", 100.0 * mine.size() / all.size());
        java.util.Map<Integer, Integer> per = new java.util.HashMap<>();
        for (JsonObject r : all) per.merge(i(r, "user_id"), 1, Integer::sum);
        int rank = 1;
        for (int n : per.values()) if (n > mine.size()) rank++;
        return obj("Count", String.valueOf(mine.size()), "Day", today, "Percent", pct, "Ranking", mine.isEmpty() ? "-" : String.valueOf(rank), "Commission", commission);
    }

    static double commission(Store st, JsonObject p, int stage) {
        if (p == null || stage < 0) return 0;
        if (p.has("commission_" + stage)) return d(p, "commission_" + stage);
        JsonObject rate = st.first("SysDictData", x -> s(x, "dict_type").equals("Commission_Rate") && s(x, "dict_label").equals(STAGES[stage]));
        return d(p, "receivable_money") * d(rate, "dict_value") / 100;
    }

    static JsonObject finance(Store st, Call c) {
        String time = s(c.body, "time");
        List<Integer> depts = ids(c.body, "dept_ids");
        if (!depts.isEmpty() && !depts.contains(-1)) depts = about(st, c);
        double revenue = 0, cost = 0, amort = 0;
        for (JsonObject p : st.table("BizProject")) {
            if (!inPeriod(s(p, "initial_time"), i(c.body, "type"), time)) continue;
            if (!depts.isEmpty() && !depts.contains(-1) && !depts.contains(i(p, "sponsor_id")) && !depts.contains(i(p, "author_id"))) continue;
            revenue += d(p, "paid_money");
            cost += d(p, "apportionment_costs") + d(p, "marketing_expenses") + d(p, "taxation");
        }
        for (JsonObject b : st.table("OfficeBill"))
            if (s(b, "type").equals("5") && i(b, "status") == 1 && inPeriod(s(b, "create_time"), i(c.body, "type"), time)) amort += d(b, "amount");
        return obj("TotaRevenue", revenue, "ProjectCost", cost, "AmortizationCosts", amort, "NetProfit", revenue - cost - amort);
    }

    // ---- surveys ----

    static JsonObject survey(Store st, int id) {
        JsonObject v = st.get("BizSurvey", id);
        return v != null ? v : st.first("BizSurvey", x -> i(x, "project_object_id") == id);
    }

    static JsonObject surveyView(Store st, JsonObject v) {
        JsonObject o = st.get("BizProjectObject", i(v, "project_object_id"));
        return objectView(st, o == null ? obj("project_id", i(v, "project_id"), "project_object_id", i(v, "project_object_id")) : o, v);
    }

    static JsonObject objectView(Store st, JsonObject o, JsonObject v) {
        JsonObject out = o.deepCopy();
        out.addProperty("project_object_id", i(o, "id") != 0 ? i(o, "id") : i(o, "project_object_id"));
        JsonObject p = st.get("BizProject", i(o, "project_id"));
        if (p != null) {
            out.addProperty("project_no", s(p, "project_no"));
            out.addProperty("project_name", s(p, "project_name"));
        }
        if (v != null) {
            for (String k : v.keySet()) if (!k.equals("id") && !k.equals("project_object_id")) out.add(k, v.get(k).deepCopy());
            out.addProperty("survey_id", i(v, "id"));
            out.addProperty("id", i(v, "id"));
            out.add("surveyObject", v.deepCopy());
            int sid = i(v, "id");
            JsonArray by = new JsonArray();
            for (JsonObject x : st.where("BizSurveyBy", x -> i(x, "survey_id") == sid)) {
                JsonObject b = x.deepCopy();
                b.addProperty("survey_by_id", i(x, "id"));
                by.add(b);
            }
            out.add("surveyByList", by);
            int objectId = i(out, "project_object_id");
            out.add("objectImageList", array(st.where("BizSurveyImage", x -> i(x, "survey_id") == objectId)));
        }
        int oid = i(out, "project_object_id");
        if (!out.has("surveyByList")) out.add("surveyByList", new JsonArray());
        out.add("quanYiList", fields(st, o, 1, oid));
        out.add("quWeiList", fields(st, o, 2, oid));
        JsonArray sons = new JsonArray();
        for (JsonObject son : st.where("BizProjectObjectSon", x -> i(x, "project_object_id") == oid)) {
            JsonObject x = son.deepCopy();
            x.addProperty("project_object_son_id", i(son, "id"));
            x.add("shiWuList", fields(st, o, 3, oid));
            sons.add(x);
        }
        out.add("projectObjectSonList", sons);
        return out;
    }

    /**
     * The object fields configured in SysObjectField of one kind (1 rights, 2 location, 3
     * physical), each with the value kept on the object under its key and its options
     * (list_class "a|b|c") as classList.
     */
    static JsonArray fields(Store st, JsonObject o, int type, int objectId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : st.where("SysObjectField", x -> i(x, "field_type") == type)) {
            JsonObject field = f.deepCopy();
            field.remove("id");
            JsonArray options = new JsonArray();
            for (String option : s(f, "list_class").split("\\|")) if (!option.isEmpty()) options.add(option);
            field.add("classList", options);
            field.addProperty("value", s(o, s(f, "field")));
            field.addProperty("project_object_id", objectId);
            out.add(field);
        }
        return out;
    }

    static Reply surveyStatus(Store st, Call c, int status, String what) {
        JsonObject v = survey(st, i(c.body, "id"));
        if (v == null) return Reply.fail(1, "查勘不存在");
        v.addProperty("status", status);
        JsonObject p = st.get("BizProject", i(v, "project_id"));
        if (p != null) record(st, c, p, what, -1);
        return Reply.ok(i(v, "id"));
    }

    // ---- helpers ----

    static void sub(BackendServer s, String what, String table, String list, String edit, String delete) {
        Store st = s.store;
        s.on("BizProject/" + list, c -> {
            List<JsonObject> l = st.table(table);
            int pid = i(c.body, "project_id") != 0 ? i(c.body, "project_id") : list.endsWith("ByID") ? i(c.body, "id") : 0;
            if (pid != 0) l = st.where(table, x -> i(x, "project_id") == pid);
            if (table.equals("BizProjectAttachment")) for (JsonObject x : l) x.addProperty("project_attachment_id", i(x, "id"));
            if (table.equals("BizProjectObject")) {
                // the object picker: every object but the one asking (id), with its survey and its
                // project's number, client and undertaker
                List<JsonObject> views = new ArrayList<>();
                for (JsonObject x : l) {
                    if (i(x, "id") == i(c.body, "id")) continue;
                    JsonObject v = x.deepCopy(), p = st.get("BizProject", i(x, "project_id"));
                    JsonObject survey = st.first("BizSurvey", y -> i(y, "project_object_id") == i(x, "id"));
                    v.addProperty("survey_id", survey == null ? 0 : i(survey, "id"));
                    for (String k : new String[]{"project_no", "client_name", "project_undertaker", "receivable_money"})
                        if (p != null && p.has(k)) v.add(k, p.get(k).deepCopy());
                    views.add(v);
                }
                l = views;
            }
            List<JsonObject> f = Store.filter(l, obj("keyword", s(c.body, "keyword")));
            return Reply.list(Store.page(f, c.body), f.size());
        });
        s.on("BizProject/" + edit, c -> {
            // the map's object form names the object project_object_id (0: a new one)
            if (table.equals("BizProjectObject") && i(c.body, "id") == 0) c.body.addProperty("id", i(c.body, "project_object_id"));
            // and the attachment screen names the attachment project_attachment_id
            if (table.equals("BizProjectAttachment") && i(c.body, "id") == 0) c.body.addProperty("id", i(c.body, "project_attachment_id"));
            JsonObject o = st.edit(table, c.body, c.user);
            if (table.equals("BizProjectAttachment")) o.addProperty("project_attachment_id", i(o, "id"));
            if (table.equals("BizProjectObject")) {
                o.addProperty("project_object_id", i(o, "id"));
                // an object has its first 实物状况 part from the start; the survey form adds more as copies of the last
                if (st.first("BizProjectObjectSon", x -> i(x, "project_object_id") == i(o, "id")) == null) {
                    JsonObject son = st.add("BizProjectObjectSon", obj("project_id", i(o, "project_id"), "project_object_id", i(o, "id")), c.user);
                    son.addProperty("project_object_son_id", i(son, "id"));
                }
                if (s(o, "project_object_no").isEmpty()) o.addProperty("project_object_no", number(st, "object_no", "D")); // 13 characters, as the reuse box asks
                // the map reads the object with its survey (HomeSurveyListEntity)
                return Reply.ok(objectView(st, o, st.first("BizSurvey", x -> i(x, "project_object_id") == i(o, "id"))));
            }
            return Reply.ok(i(o, "id"));
        });
        s.on("BizProject/" + delete, c -> {
            st.delete(table, c.body);
            return Reply.ok(null);
        });
    }

    static void merge(JsonObject target, JsonObject body) {
        for (String k : body.keySet())
            if (!k.equals("id") && !k.equals("project_id") && !body.get(k).isJsonNull()) target.add(k, body.get(k).deepCopy());
    }

    static int firstInt(JsonObject o, String... keys) {
        for (String k : keys) if (i(o, k) != 0) return i(o, k);
        return 0;
    }

    static String first(JsonObject o, String a, String b, String c) {
        return Office.first(o, a, b, c);
    }

    static String name(Store st, int id) {
        return s(st.get("SysUser", id), "real_name");
    }

    /**
     * The next number of a numbering rule, as the rule screens preview it: prefix, the four-digit
     * year, connect, the year again (year_number 0/2/4 digits), the month (month_number 0 none, 1
     * without, 2 with a leading zero), the day (when the year is shown), the counter
     * (order_number digits), suffix. The counter goes on within its period (the year when the
     * month is hidden, else the day, or the month when day_number is 0) and else restarts at
     * start_number; it is kept on the rule with its date.
     */
    static String nextNumber(JsonObject rule, String date) {
        String today = date.length() >= 10 ? date.substring(0, 10) : Store.today(), last = s(rule, "current_number_date");
        String year = today.substring(0, 4), month = today.substring(5, 7), day = today.substring(8, 10);
        boolean same = last.length() >= 10 && last.startsWith(year) && (i(rule, "month_number") == 0
                || (last.substring(5, 7).equals(month) && (i(rule, "day_number") == 0 || last.substring(8, 10).equals(day))));
        int n = same ? i(rule, "current_number") + 1 : i(rule, "start_number");
        rule.addProperty("current_number", n);
        rule.addProperty("current_number_date", today);
        String y = i(rule, "year_number") == 0 ? "" : i(rule, "year_number") == 2 ? year.substring(2) : year;
        String m = i(rule, "month_number") == 0 ? "" : i(rule, "month_number") == 1 ? String.valueOf(Integer.parseInt(month)) : month;
        String seq = String.valueOf(n);
        while (seq.length() < i(rule, "order_number")) seq = "0" + seq;
        return s(rule, "prefix") + year + s(rule, "connect") + y + m + (y.isEmpty() ? "" : day) + seq + s(rule, "suffix");
    }

    /** A sequential unique number: PREFIX + yyyyMMdd + 4-digit counter. */
    static String number(Store st, String counter, String prefix) {
        int n = i(st.meta, "seq_" + counter) + 1;
        st.meta.addProperty("seq_" + counter, n);
        return prefix + Store.today().replace("-", "") + String.format("%04d", n);
    }

    static int maxSort(Store st, int surveyId, String group) {
        int max = 0;
        for (JsonObject m : st.where("BizSurveyImage", x -> i(x, "survey_id") == surveyId && s(x, "group_name").equals(group))) max = Math.max(max, i(m, "img_sort"));
        return max;
    }

    static int groupCount(Store st, int surveyId) {
        Set<String> g = new LinkedHashSet<>();
        for (JsonObject m : st.where("BizSurveyImage", x -> i(x, "survey_id") == surveyId)) g.add(s(m, "group_name"));
        return g.size();
    }

    static boolean isNumber(String v) {
        try {
            Double.parseDouble(v.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A kept case as comparison rows, each part comma-joined: {names "name#id"}, {values}, {ranges
     * as fractions}: its unit price and buy date, then its factors (SysCaseParameter: name "name|kind",
     * value "option|option#chosen", correction_range in percent).
     */
    static String[][] caseRows(Store st, JsonObject cs) {
        StringBuilder names = new StringBuilder("交易单价#0,交易日期#0"), values = new StringBuilder(s(cs, "price") + "," + s(cs, "buy_date")), ranges = new StringBuilder("0,0");
        for (JsonObject p : st.where("SysCaseParameter", x -> i(x, "case_id") == i(cs, "id"))) {
            names.append(',').append(s(p, "parameter_name").split("\\|")[0]).append('#').append(i(p, "id"));
            values.append(',').append(s(p, "parameter_value"));
            ranges.append(',').append(isNumber(s(p, "correction_range")) ? fmt(Double.parseDouble(s(p, "correction_range").trim()) / 100) : "0");
        }
        return new String[][]{{names.toString()}, {values.toString()}, {ranges.toString()}};
    }

    /** The chosen position in an option value "a|b|c#n" (0 when none is chosen); -1 for other values. */
    static int choice(String v) {
        return v.contains("#") ? Store.toInt(v.substring(v.indexOf('#') + 1).trim()) : -1;
    }

    /** A date "yyyy/MM/dd" or "yyyy-MM-dd" in months; -1 for other values. */
    static double months(String v) {
        String[] p = v.trim().split("[/-]");
        if (p.length != 3 || !isNumber(p[0]) || !isNumber(p[1]) || !isNumber(p[2]) || p[0].length() != 4) return -1;
        return Integer.parseInt(p[0]) * 12 + Integer.parseInt(p[1]) + (Integer.parseInt(p[2]) - 1) / 30.0;
    }

    static String fmt(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static List<JsonObject> dict(Store st, String type) {
        return Store.filter(st.where("SysDictData", x -> s(x, "dict_type").equals(type)), new JsonObject());
    }

    /** DictListEntity: every dictionary type that names its list key, limited to rows under the given id (0 = top level). */
    static JsonObject dictLists(Store st, int id) {
        JsonObject out = new JsonObject();
        for (JsonObject t : st.table("SysDictType")) {
            String key = s(t, "list_name");
            if (key.isEmpty()) continue;
            List<JsonObject> rows = st.where("SysDictData", x -> s(x, "dict_type").equals(s(t, "dict_type"))
                    && (i(x, "parent_id") == 0 || i(x, "parent_id") == id));
            out.add(key, array(Store.filter(rows, new JsonObject())));
        }
        return out;
    }

    static Reply distinct(Store st, String key, String keyword) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject p : st.table("BizProject")) {
            String v = s(p, key);
            if (v.isEmpty() || !v.contains(keyword) || !seen.add(v)) continue;
            out.add(v); // the callers read a plain list of names
        }
        return Reply.list(out, out.size());
    }

    /** Keeps uploaded bytes under their md5 and gives the absolute URL that serves them. */
    static JsonObject keep(BackendServer s, byte[] bytes, String name, String ext, String table) {
        String md5 = Store.md5(bytes);
        if (!ext.isEmpty() && !ext.startsWith(".")) ext = "." + ext;
        String path = "/UploadFiles/" + md5 + ext;
        JsonObject f = obj("MD5", md5, "file_name", name.isEmpty() ? md5 + ext : name, "ext", ext, "path", path,
                "file_url", s.baseUrl() + path, "table_name", table, "size", bytes.length);
        synchronized (s.store) {
            s.store.files.put(md5, f);
            s.store.fileBytes.put(md5, bytes);
        }
        return f;
    }
}
