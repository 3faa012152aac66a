// Stand-in for the app's company backend: the endpoints that compute for accounts, attendance,
// office bills, the home counters, notices, salaries and the map/address helpers. Written from
// the app's requests and the way its presenters and screens read the replies.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static backend.Store.array;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.ids;
import static backend.Store.obj;
import static backend.Store.s;

class Office {

    static final String[] BILL_TYPES = {"", "请假", "外出", "出差", "加班", "报销", "送达", "预支", "盖章", "借还",
            "调岗", "离职", "其他", "补卡", "", "项目终止", "外勤"};

    static void register(BackendServer s) {
        Store st = s.store;
        // ---- the report template's field catalogue (Settings -> field lookup), by keyword ----
        s.on("SysDictData/FieldLookupList", c -> {
            String keyword = s(c.body, "keyword").trim();
            List<JsonObject> l = ordered(st.where("SysFieldLookup", o -> keyword.isEmpty() || Store.contains(o, keyword)), o -> "", c.body);  // the catalogue order (id)
            return Reply.list(Store.page(l, c.body), l.size());
        });
        // ---- accounts ----
        s.on("SysUser/Add", c -> {
            JsonObject body = c.body.deepCopy();
            if (st.first("SysUser", u -> s(u, "work_no").equals(s(body, "work_no"))) != null) return Reply.fail(1, "工号已存在");
            body.addProperty("password", md5Of(s(body, "password").isEmpty() ? "123456" : s(body, "password")));
            return Reply.ok(i(st.add("SysUser", body, c.user), "id"));
        });
        // role_key is kept as ",1,4,22," (menu ids in commas): the Management grid and its finance
        // header look for ",id," in it; the role form sends "1,4,22".
        s.on("SysRole/Add", c -> Reply.ok(i(st.add("SysRole", roleKeyed(c.body), c.user), "id")));
        s.on("SysRole/Edit", c -> Reply.ok(i(st.edit("SysRole", roleKeyed(c.body), c.user), "id")));
        s.on("SysUser/Edit", c -> {
            JsonObject body = c.body.deepCopy();
            if (body.has("password")) {
                if (s(body, "password").isEmpty()) body.remove("password");
                else body.addProperty("password", md5Of(s(body, "password")));
            }
            return Reply.ok(i(st.edit("SysUser", body, c.user), "id"));
        });
        s.on("SysUser/ChangePassword", c -> {
            int id = i(c.body, "id") != 0 ? i(c.body, "id") : c.uid();
            JsonObject u = st.get("SysUser", id);
            if (u == null) return Reply.fail(1, "用户不存在");
            String old = first(c.body, "oldpassword", "old_password", "oldPassword");
            String neu = first(c.body, "newpassword", "new_password", "newPassword", "password");
            boolean self = id == c.uid();
            if ((self || !b(c.user, "is_admin")) && !samePassword(u, old)) return Reply.fail(1, "原密码错误");
            if (neu.isEmpty()) return Reply.fail(1, "新密码不能为空");
            u.addProperty("password", md5Of(neu));
            return Reply.ok(id);
        });
        s.on("SysUser/Info", c -> user(st, i(c.body, "id") == 0 ? c.uid() : i(c.body, "id")));
        s.on("SysUser/GetByID", c -> {
            // the account edit screen (UserManagementAddRes): the user in model, with its role, department and group names
            JsonObject u = st.get("SysUser", i(c.body, "id") == 0 ? c.uid() : i(c.body, "id"));
            if (u == null) return Reply.fail(1, "用户不存在");
            JsonObject o = obj("model", userView(st, u), "role_name", s(st.get("SysRole", i(u, "role_id")), "role_name"),
                    "office_kq_group_name", s(st.get("OfficeKqGroup", i(u, "office_kq_group_id")), "name"));
            for (String k : new String[]{"dept_ids", "authority_view_dept_ids", "fee_view_dept_ids"}) {
                JsonArray names = new JsonArray();
                for (int id : ids(u, k)) if (st.get("SysDept", id) != null) names.add(s(st.get("SysDept", id), "dept_name"));
                o.add(k + "_names", names);
            }
            return Reply.ok(o);
        });
        s.on("SysUser/EditUser", c -> {
            for (String k : c.body.keySet()) if (!k.equals("id") && !c.body.get(k).isJsonNull()) c.user.add(k, c.body.get(k));
            return Reply.ok(userView(st, c.user));
        });
        s.on("SysUser/ClearId", c -> {
            JsonObject u = st.get("SysUser", i(c.body, "id") == 0 ? c.uid() : i(c.body, "id"));
            if (u == null) return Reply.fail(1, "用户不存在");
            for (String k : new String[]{"unique_code_mobile", "unique_code_pc", "registrationid"}) u.addProperty(k, "");
            return Reply.ok("清除成功"); // the profile screen shows Data as its toast
        });
        s.on("SysUser/SetUserTransfer", c -> {
            JsonObject u = st.get("SysUser", i(c.body, "id") != 0 ? i(c.body, "id") : i(c.body, "user_id"));
            if (u == null) return Reply.fail(1, "用户不存在");
            u.addProperty("status", 1);
            for (String k : c.body.keySet()) if (!k.equals("id")) u.add(k, c.body.get(k));
            return Reply.ok(i(u, "id"));
        });
        s.on("SysUser/List", c -> {
            List<JsonObject> l = Store.filter(st.table("SysUser"), c.body);
            if (i(c.body, "dept_id") != 0) l.removeIf(u -> !ids(u, "dept_ids").contains(i(c.body, "dept_id")));
            JsonArray page = new JsonArray();
            for (JsonElement e : Store.page(l, c.body)) page.add(userView(st, e.getAsJsonObject()));
            return Reply.list(page, l.size());
        });
        s.on("SysUser/Contacts", c -> {
            JsonArray depts = new JsonArray();
            for (JsonObject dpt : st.table("SysDept")) {
                JsonArray users = new JsonArray();
                int online = 0;
                for (JsonObject u : st.table("SysUser")) {
                    if (!ids(u, "dept_ids").contains(i(dpt, "id"))) continue;
                    users.add(userView(st, u));
                    if (isOnline(st, u)) online++;
                }
                JsonObject o = obj("dept_id", i(dpt, "id"), "full_id", s(dpt, "full_id"), "order_num", i(dpt, "order_num"),
                        "dept_name", s(dpt, "dept_name"), "total", users.size(), "online", online, "user_list", users);
                depts.add(o);
            }
            return Reply.ok(obj("newdatalist", depts, "usermodel", userView(st, c.user)));
        });
        s.on("SysUser/GetUserOnlineList", c -> {
            // 1 while the login's token lives and no newer login came from its user or its install (the registration id is
            // the work number and the install's push id): logging out tells the server nothing, the phone's next login ends it
            for (JsonObject o : st.table("SysUserOnline")) {
                long[] t = st.tokens.get(s(o, "sessionId"));
                boolean on = t != null && t[1] > System.currentTimeMillis();
                for (JsonObject x : st.table("SysUserOnline"))
                    if (i(x, "id") > i(o, "id") && (i(x, "user_id") == i(o, "user_id") || !s(o, "device").isEmpty() && s(x, "device").equals(s(o, "device")))) on = false;
                o.addProperty("status", on ? 1 : 0);
            }
            List<JsonObject> l = ordered(Store.filter(st.table("SysUserOnline"), c.body), o -> s(o, "create_time"), c.body); // by login time
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("SysOperLog/List", c -> {
            List<JsonObject> l = ordered(Store.filter(st.table("SysOperLog"), c.body), o -> s(o, "oper_time"), c.body);
            return Reply.list(Store.page(l, c.body), l.size());
        });
        s.on("SysUser/GetUserViewDeptList", c -> {
            List<Integer> view = ids(c.user, "authority_view_dept_ids");
            boolean all = b(c.user, "is_admin") || view.isEmpty();
            java.util.function.Predicate<JsonObject> seen = dp -> dp != null && (all || view.contains(i(dp, "id")) || ids(c.user, "dept_ids").contains(i(dp, "id")));
            String keyword = s(c.body, "keyword");
            if (!keyword.isEmpty()) {
                JsonArray tree = deptTree(st, seen, keyword); // a search spans every department the caller sees
                return Reply.list(page(tree, c.body), tree.size());
            }
            // the level asked for: the departments right under parent_id (at 0 the top ones the caller sees),
            // then the users of department parent_id; 下级 on a department asks for its level; one page of it, Count the whole
            int parent = i(c.body, "parent_id");
            JsonArray tree = new JsonArray();
            for (JsonElement e : deptTree(st, dp -> seen.test(dp) && (parent == 0 ? !seen.test(st.get("SysDept", i(dp, "parent_id")))
                    : i(dp, "parent_id") == parent), "")) if (i(e.getAsJsonObject(), "type") == 1) tree.add(e);
            for (JsonElement e : deptTree(st, dp -> i(dp, "id") == parent && seen.test(dp), "")) if (i(e.getAsJsonObject(), "type") == 2) tree.add(e);
            return Reply.list(page(tree, c.body), tree.size());
        });
        s.on("SysDept/GetDeptUser", c -> {
            JsonArray tree = deptTree(st, dp -> true, s(c.body, "keyword"));
            return Reply.list(tree, tree.size());
        });
        s.on("SysDept/List", c -> {
            // the organisation screen: the departments directly under parent_id, each with its level
            JsonArray rows = new JsonArray();
            for (JsonObject dp : st.where("SysDept", d -> i(d, "parent_id") == i(c.body, "parent_id"))) {
                JsonObject d = dp.deepCopy();
                int level = 1;
                for (JsonObject up = st.get("SysDept", i(dp, "parent_id")); up != null; up = st.get("SysDept", i(up, "parent_id"))) level++;
                if (i(d, "level") == 0) d.addProperty("level", level);
                rows.add(d);
            }
            return Reply.ok(obj("data", rows));
        });
        s.on("SysDept/GetByID", c -> {
            // the department edit screen: the department with its 审批人 and 抄送人 names, in the order of their ids
            JsonObject dp = st.get("SysDept", i(c.body, "id"));
            if (dp == null) return Reply.fail(1, "记录不存在");
            JsonObject o = dp.deepCopy();
            for (String k : new String[]{"default_approve_user", "default_cc_user"}) {
                List<String> names = new ArrayList<>();
                for (int id : ids(dp, k + "_id")) names.add(Work.name(st, id));
                o.addProperty(k + "_name", String.join(",", names));
            }
            if (s(dp, "dept_type").contains(",")) { // 指定选择可见部门: the chosen departments' names beside their ids
                List<String> names = new ArrayList<>();
                for (int id : ids(dp, "dept_type")) names.add(s(st.get("SysDept", id), "dept_name"));
                o.addProperty("dept_type_name", String.join(",", names));
            }
            return Reply.ok(o);
        });
        s.on("SysDept/DeptList", c -> {
            // the department picker (DeptUserRes): the departments under parent_id as type 1, with their users' count
            List<JsonObject> l = Store.filter(st.table("SysDept"), c.body);
            JsonArray page = new JsonArray();
            for (JsonElement e : Store.page(l, c.body)) {
                JsonObject dp = e.getAsJsonObject();
                page.add(obj("id", i(dp, "id"), "parent_id", i(dp, "parent_id"), "type", 1, "name", s(dp, "dept_name"),
                        "count", st.where("SysUser", u -> ids(u, "dept_ids").contains(i(dp, "id"))).size()));
            }
            return Reply.list(page, l.size());
        });

        // ---- attendance ----
        s.on("OfficeKQ/Add", c -> clockIn(st, c));
        s.on("OfficeKQ/GetKqStatistics", c -> {
            JsonObject u = target(st, c);
            return Reply.ok(periodStatistics(st, u, s(c.body, "dateTime"), i(c.body, "type")));
        });
        s.on("OfficeKQ/GetUserStatistics", c -> Reply.ok(monthStatistics(st, target(st, c), s(c.body, "dateTime"))));
        s.on("OfficeKQ/GetKqLatLngById", c -> {
            JsonObject p = st.get("OfficeKQ", i(c.body, "id"));
            return p == null ? Reply.fail(1, "记录不存在") : Reply.ok(obj("lat", s(p, "lat"), "lng", s(p, "lng"), "address", s(p, "address"), "kq_time", s(p, "kq_time")));
        });
        s.on("OfficeKQ/GetStatisticsUserKqList", c -> {
            String date = s(c.body, "dateTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : Store.filter(st.table("SysUser"), obj("keyword", first(c.body, "keyWord", "keyword", "x")))) {
                JsonObject r = periodStatistics(st, u, date, 3);
                for (String k : new String[]{"id", "work_no", "real_name", "sex", "head_portrait", "active_time"}) r.add(k, u.has(k) ? u.get(k) : Store.json(""));
                rows.add(r);
            }
            rows.sort((x, y) -> Integer.compare(i(x, "id"), i(y, "id")));
            return Reply.list(Store.page(rows, c.body), rows.size());
        });
        s.on("OfficeKQ/ExportStatisticsInfo", c -> {
            String month = monthOf(s(c.body, "dateTime"));
            StringBuilder csv = new StringBuilder("工号,姓名,应出勤天数,出勤天数,迟到,早退,请假天数,缺卡\n");
            for (JsonObject u : st.table("SysUser")) {
                if (i(c.body, "user_id") > 0 && i(u, "id") != i(c.body, "user_id")) continue;
                JsonObject m = periodStatistics(st, u, month + "-01", 3);
                csv.append(s(u, "work_no")).append(',').append(s(u, "real_name"));
                for (String k : new String[]{"GrandTotalDays", "AttendanceDays", "LateDays", "LeaveEarlyDays", "AskForLeaveDays", "MissingCardNum"})
                    csv.append(',').append(s(m, k));
                csv.append('\n');
            }
            JsonObject f = Work.keep(s, csv.toString().getBytes("UTF-8"), "考勤统计" + month + ".csv", ".csv", "export");
            st.meta.add("export_" + month, obj("title", s(f, "file_name"), "url", s(f, "file_url")));
            return Reply.ok(s(f, "file_url"));
        });
        s.on("OfficeKQ/CheckExportStatisticsInfo", c -> {
            JsonElement kept = st.meta.get("export_" + monthOf(s(c.body, "dateTime")));
            return kept == null ? Reply.fail(-2, "考勤详情文档尚未生成") : Reply.ok(kept);
        });
        s.on("OfficeKQ/GetHolidayList", c -> {
            // CalendarBean: yearlist = twelve month grids of 42 day cells from the Sunday on or before
            // the 1st; cells of the neighbouring months carry id 0.
            int year = Store.toInt(monthOf(s(c.body, "dateTime")).substring(0, 4));
            JsonArray months = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                java.time.LocalDate first = java.time.LocalDate.of(year, m, 1);
                java.time.LocalDate day = first.minusDays(first.getDayOfWeek().getValue() % 7);
                JsonArray cells = new JsonArray();
                for (int k = 0; k < 42; k++, day = day.plusDays(1)) {
                    String dt = day.toString();
                    cells.add(obj("id", day.getMonthValue() == m ? day.getDayOfMonth() : 0, "date", dt,
                            "isplayday", workday(st, dt) ? 0 : 1, "selected", false));
                }
                months.add(cells);
            }
            return Reply.ok(obj("yearlist", months));
        });
        s.on("OfficeKQ/SetHoliday", c -> {
            String date = s(c.body, "dateTime").length() >= 10 ? s(c.body, "dateTime").substring(0, 10) : s(c.body, "dateTime");
            if (date.length() != 10) return Reply.fail(1, "请选择日期");
            int play = workday(st, date) ? 1 : 0;
            JsonObject h = st.first("OfficeHoliday", x -> s(x, "date").equals(date));
            if (h == null) st.add("OfficeHoliday", obj("date", date, "isplayday", play), c.user);
            else h.addProperty("isplayday", play);
            Reply r = Reply.ok(date);
            r.message = date + (play == 1 ? " 设为休息日" : " 设为工作日");
            return r;
        });
        s.on("OfficeKqGroup/GetKQList", c -> Reply.list(array(st.table("OfficeKqGroup")), st.table("OfficeKqGroup").size()));

        // ---- office bills ----
        s.on("OfficeBill/Add", c -> {
            JsonObject b = c.body.deepCopy();
            // bill_type is the bill's kind (1-16); the form's "type" is then its sub-kind (e.g. the leave type)
            if (Store.toInt(s(b, "bill_type")) > 0) {
                if (b.has("type")) b.add("type_name", b.get("type"));
                b.addProperty("type", s(b, "bill_type"));
            }
            if (!b.has("sort_date")) b.addProperty("sort_date", s(b, "start_time").split(" ")[0]); // the form sends its date as start_time
            b.addProperty("user_id", c.uid());
            b.addProperty("status", 0);
            b.addProperty("level", 1);
            b.add("cc_read_by", new JsonArray());
            JsonObject o = st.add("OfficeBill", b, c.user);
            advance(st, o);
            for (int uid : ids(o, "cc_by"))
                message(st, uid, "您有一条待读抄送:" + s(c.user, "real_name") + "的" + typeText(o), 2, obj("sort", 2, "id", i(o, "id")));
            return Reply.ok(i(o, "id"));
        });
        s.on("OfficeBill/Audit", c -> {
            JsonObject o = st.get("OfficeBill", i(c.body, "id"));
            if (o == null) return Reply.fail(1, "审批单不存在");
            int st2 = i(c.body, "status");
            if (st2 == 3) {
                if (i(o, "user_id") != c.uid()) return Reply.fail(1, "只有发起人可以撤销");
                if (i(o, "status") != 0) return Reply.fail(1, "该审批已处理,不能撤销");
                o.addProperty("status", 3);
            } else {
                if (i(o, "status") != 0) return Reply.fail(1, "该审批已处理");
                if (!ids(o, "audit_by" + i(o, "level")).contains(c.uid())) return Reply.fail(1, "您不是当前审批人");
                JsonObject step = obj("user_id", c.uid(), "real_name", s(c.user, "real_name"), "level", i(o, "level"),
                        "status", st2, "remark", s(c.body, "remark"), "audit_time", Store.now());
                arr(o, "audit_list").add(step);
                arr(o, "audited_by").add(c.uid());
                o.addProperty("audit_des", s(c.body, "remark"));
                o.addProperty("audit_time", Store.now());
                o.addProperty("audit_by_finally", c.uid());
                o.addProperty("audit_by_finally_name", s(c.user, "real_name"));
                if (st2 == 2) {
                    o.addProperty("status", 2);
                    message(st, i(o, "user_id"), "您的" + typeText(o) + "被驳回", 2, obj("sort", 2, "id", i(o, "id")));
                } else {
                    o.addProperty("level", i(o, "level") + 1);
                    advance(st, o);
                }
            }
            o.addProperty("status_text", statusText(st, o));
            return Reply.ok(i(o, "id"));
        });
        s.on("OfficeBill/Cancel", c -> {
            JsonObject o = st.get("OfficeBill", i(c.body, "id"));
            if (o == null || i(o, "user_id") != c.uid()) return Reply.fail(1, "只有发起人可以撤销");
            if (i(o, "status") != 0) return Reply.fail(1, "该审批已处理,不能撤销");
            o.addProperty("status", 3);
            o.addProperty("status_text", statusText(st, o));
            return Reply.ok(i(o, "id"));
        });
        s.on("OfficeBill/Delete", c -> {
            st.delete("OfficeBill", c.body);
            return Reply.ok(null);
        });
        s.on("OfficeBill/CostClassAudit", c -> {
            JsonObject o = st.get("OfficeBill", i(c.body, "id"));
            if (o == null) return Reply.fail(1, "审批单不存在");
            for (String k : c.body.keySet()) if (!k.equals("id")) o.add(k, c.body.get(k));
            return Reply.ok(i(o, "id"));
        });
        s.on("OfficeBill/AddOfficeAttachment", c -> {
            JsonElement a = c.body.get("attachments");
            // the detail screen sends only the attachments, each naming its bill (office_id)
            int id = i(c.body, "id") != 0 || a == null || !a.isJsonArray() || a.getAsJsonArray().size() == 0 ? i(c.body, "id")
                    : i(a.getAsJsonArray().get(0).getAsJsonObject(), "office_id");
            JsonObject o = st.get("OfficeBill", id);
            if (o == null) return Reply.fail(1, "审批单不存在");
            if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) arr(o, "attachments").add(e);
            return Reply.ok(i(o, "id"));
        });
        s.on("OfficeBill/UpdateCCRead", c -> {
            JsonObject o = st.get("OfficeBill", i(c.body, "id"));
            if (o != null && !ids(o, "cc_read_by").contains(c.uid())) arr(o, "cc_read_by").add(c.uid());
            return Reply.ok(null);
        });
        s.on("OfficeBill/SetAllRead", c -> {
            for (JsonObject o : st.table("OfficeBill"))
                if (ids(o, "cc_by").contains(c.uid()) && !ids(o, "cc_read_by").contains(c.uid())) arr(o, "cc_read_by").add(c.uid());
            return Reply.ok(null);
        });
        s.on("OfficeBill/List", c -> {
            List<JsonObject> l = bills(st, c.user, i(c.body, "type"), i(c.body, "status"));
            l = Store.filter(l, obj("keyword", s(c.body, "keyword")));
            // screen: the list's filters; "project_no" keeps the bills of that project (their biz_no)
            JsonElement screen = c.body.get("screen");
            if (screen != null && screen.isJsonArray()) for (JsonElement e : screen.getAsJsonArray()) {
                String no = s(e.getAsJsonObject(), "result");
                if (s(e.getAsJsonObject(), "key").equals("project_no") && !no.isEmpty()) l.removeIf(o -> !s(o, "biz_no").equals(no));
                if (s(e.getAsJsonObject(), "key").equals("bill_type") && !no.isEmpty())
                    l.removeIf(o -> !ids(obj("x", no), "x").contains(Store.toInt(s(o, "type"))));
            }
            JsonArray page = new JsonArray();
            for (JsonElement e : Store.page(l, c.body)) {
                JsonObject v = billView(st, e.getAsJsonObject());
                v.addProperty("cc_by_read", ids(e.getAsJsonObject(), "cc_read_by").contains(c.uid()));
                page.add(v);
            }
            Reply r = Reply.list(page, l.size());
            // the filter popup's condition: the bill kinds as "name,kind|..."; the screen sends the picked kinds as "1,2"
            StringBuilder kinds = new StringBuilder();
            for (int k = 1; k < BILL_TYPES.length; k++)
                if (!BILL_TYPES[k].isEmpty()) kinds.append(kinds.length() == 0 ? "" : "|").append(BILL_TYPES[k]).append(',').append(k);
            r.filter.add(obj("title", "审批类型", "select", false, "key", "bill_type", "type", "-2", "css_class", "select_str",
                    "list_class", kinds.toString(), "result", "", "remark", ""));
            return r;
        });
        s.on("OfficeBill/NewInfo", c -> {
            JsonObject o = st.get("OfficeBill", i(c.body, "id"));
            if (o == null) return Reply.fail(1, "审批单不存在");
            JsonObject init = initialization(st, s(o, "type")); // on a bill's page, its cc list is the people it was copied to
            JsonArray cc = new JsonArray(), ccUsers = usersOf(st, s(o, "cc_by"));
            if (ccUsers.size() > 0) cc.add(ccUsers);
            init.add("default_cc_user_list", cc);
            return Reply.ok(obj("office_data", billView(st, o), "initialization", init));
        });
        s.on("OfficeBill/Initialization", c -> Reply.ok(initialization(st, s(c.body, "type"))));
        s.on("OfficeBill/GetVacationDetails", c -> {
            // time "yyyy-12-31" asks for the year, "yyyy-MM-01" for the month; one row per approved leave bill
            int uid = i(c.body, "user_id") != 0 ? i(c.body, "user_id") : c.uid();
            String time = s(c.body, "time");
            String period = time.endsWith("-12-31") ? time.substring(0, 4) : monthOf(time);
            JsonArray list = new JsonArray();
            for (JsonObject o : st.table("OfficeBill")) {
                if (i(o, "user_id") != uid || !s(o, "type").equals("1") || i(o, "status") != 1 || !s(o, "start_time").startsWith(period)) continue;
                list.add(obj("id", i(o, "id"), "time", s(o, "start_time") + " 至 " + s(o, "end_time") + " " + s(o, "reason")
                        + (s(o, "times").isEmpty() ? "" : " " + s(o, "times") + "天")));
            }
            return Reply.list(list, list.size());
        });

        // ---- home ----
        s.on("Home/HomeMarkData", c -> { officeTypeIcons(s); return Reply.ok(homeMarks(st, c)); });
        s.on("Home/HomeFinancialData", c -> {
            // dept_ids "" is 本人 (the caller's own projects), "0" 全部, else the chosen users
            if (s(c.body, "dept_ids").isEmpty()) c.body.addProperty("dept_ids", String.valueOf(c.uid()));
            return Reply.ok(Work.finance(st, c));
        });

        // ---- notices ----
        s.on("SysNotice/AddNotice", c -> {
            JsonObject n = c.body.deepCopy();
            n.addProperty("notice_type", 0);
            n.add("read_user_ids", new JsonArray());
            JsonObject o = st.add("SysNotice", n, c.user);
            pushNotice(st, o);
            return Reply.ok(i(o, "id"));
        });
        s.on("SysNotice/GetNoticeList", c -> {
            // status "1": the messages sent to me, "0": announcements; type 1 (management) lists all announcements
            boolean messages = s(c.body, "status").equals("1");
            boolean all = i(c.body, "type") == 1 && !messages;
            List<JsonObject> mine = st.where("SysNotice", n -> (i(n, "notice_type") == 1) == messages
                    && (all || recipients(st, n).contains(c.uid()) || i(n, "create_by") == c.uid()));
            List<JsonObject> l = Store.filter(mine, obj("keyword", s(c.body, "keyword")));
            JsonArray page = new JsonArray();
            for (JsonElement e : Store.page(l, c.body)) page.add(noticeView(st, e.getAsJsonObject(), c.uid()));
            return Reply.list(page, l.size());
        });
        s.on("SysNotice/GetByID", c -> {
            JsonObject n = st.get("SysNotice", i(c.body, "id"));
            if (n == null) return Reply.fail(1, "公告不存在");
            markRead(n, c.uid());
            return Reply.ok(noticeView(st, n, c.uid()));
        });
        s.on("SysNotice/AddNoticeStatus", c -> {
            JsonObject n = st.get("SysNotice", i(c.body, "id"));
            if (n == null) return Reply.fail(1, "公告不存在");
            markRead(n, c.uid());
            return Reply.ok(null);
        });
        s.on("SysNotice/ClearNoticeStatus", c -> {
            JsonObject n = st.get("SysNotice", i(c.body, "id"));
            if (n == null) return Reply.fail(1, "公告不存在");
            n.add("read_user_ids", new JsonArray());
            return Reply.ok(null);
        });
        s.on("SysNotice/PushNotice", c -> {
            JsonObject n = st.get("SysNotice", i(c.body, "id"));
            if (n == null) return Reply.fail(1, "公告不存在");
            n.addProperty("push_time", Store.now());
            n.addProperty("push_count", i(n, "push_count") + 1);
            pushNotice(st, n);
            return Reply.ok(i(n, "id"));
        });

        // ---- salary ----
        s.on("SysUserSalary/Add", c -> {
            JsonObject o = st.add("SysUserSalary", c.body, c.user);
            message(st, i(o, "user_id"), "您有新的工资单:" + s(o, "salary_date"), 3, obj("id", i(o, "id"), "time", s(o, "salary_date")));
            return Reply.ok(i(o, "id"));
        });
        s.on("SysUserSalary/GetByID", c -> salary(st, c, i(c.body, "id")));
        s.on("SysUserSalary/GetByUserID", c -> salary(st, c, 0));
        s.on("SysUserSalary/UpdateUserSignFor", c -> {
            JsonObject o = st.get("SysUserSalary", i(c.body, "id"));
            if (o == null || i(o, "user_id") != c.uid()) return Reply.fail(1, "工资单不存在");
            o.addProperty("is_sign_for", true);
            o.addProperty("sign_for_time", Store.now());
            return Reply.ok(i(o, "id"));
        });
        s.on("SysUserSalary/List", c -> {
            // type 1: my own slips from startTime on; otherwise (management) everyone's, for administrators
            boolean own = i(c.body, "type") == 1 || !b(c.user, "is_admin");
            String from = s(c.body, "startTime");
            List<JsonObject> l = st.where("SysUserSalary", o -> (!own || i(o, "user_id") == c.uid()) && s(o, "salary_date").compareTo(from) >= 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : l) {
                JsonObject r = o.deepCopy();
                JsonObject u = st.get("SysUser", i(o, "user_id"));
                r.addProperty("real_name", s(u, "real_name"));
                r.addProperty("work_no", s(u, "work_no"));
                rows.add(r);
            }
            rows = Store.filter(rows, obj("keyword", s(c.body, "keyword")));
            // type 1 (my salary history, UserSalaryEntity): each row carries its slip in user_salary
            if (i(c.body, "type") == 1) rows.replaceAll(r -> obj("user_salary", r));
            if (i(c.body, "type") == 0 && b(c.user, "is_admin")) {
                // management list: one row per user with the slips and the form's fields (datalist)
                rows = new ArrayList<>();
                for (JsonObject u : Store.filter(st.table("SysUser"), obj("keyword", s(c.body, "keyword")))) {
                    JsonArray slips = new JsonArray();
                    for (JsonObject o : l) if (i(o, "user_id") == i(u, "id")) slips.add(o);
                    rows.add(obj("usermodel", obj("id", i(u, "id"), "work_no", s(u, "work_no"), "real_name", s(u, "real_name"),
                            "dept_ids", s(u, "dept_ids"), "job_time", s(u, "job_time"), "basci_pay", s(u, "basci_pay")),
                            "user_salary_list", slips, "datalist", salaryFields(st)));
                }
            }
            return Reply.list(Store.page(rows, c.body), rows.size());
        });

        // ---- file library ----
        s.on("SysAttachment/List", c -> {
            // the files of one attachment_type, grouped by file name (each group: the versions of one file)
            java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
            for (JsonObject a : Store.filter(st.table("SysAttachment"), obj("keyword", s(c.body, "keyword")))) {
                if (i(a, "attachment_type") != i(c.body, "attachment_type")) continue;
                if (i(c.body, "pg_type2_id") != 0 && i(a, "pg_type_id") != i(c.body, "pg_type2_id")) continue;
                groups.computeIfAbsent(s(a, "file_name"), k -> new JsonArray()).add(a);
            }
            // newest group first by its first version, so that a new version leaves every group where it was
            List<JsonArray> l = new ArrayList<>(groups.values());
            l.sort((a, b) -> i(b.get(b.size() - 1).getAsJsonObject(), "id") - i(a.get(a.size() - 1).getAsJsonObject(), "id"));
            JsonArray out = new JsonArray();
            for (JsonArray g : l) out.add(g);
            return Reply.list(out, out.size());
        });

        // ---- misc ----
        s.on("Common/File_Transfer_IP", c -> {
            c.user.addProperty("file_transfer_ip", s(c.body, "keyword"));
            return Reply.ok(s(c.body, "keyword"));
        });
        s.on("Common/GetAddressByLatLng", c -> {
            // BaiDuMapAddressRes / AddressEntity from the nearest kept district area (within 50 km)
            JsonObject area = nearestArea(st, d(c.body, "lat"), d(c.body, "lng"));
            if (area == null) return Reply.fail(1, "无法解析该位置的地址");
            JsonObject district = st.get("SysDistrict", i(area, "district_id"));
            JsonObject city = district == null ? null : st.get("SysDistrict", i(district, "parent_id"));
            return Reply.ok(obj("province", s(area, "province"), "provinceId", i(city, "parent_id"),
                    "city", city != null ? s(city, "name") : s(area, "city"), "cityId", i(city, "id"),
                    "district", district != null ? s(district, "name") : s(area, "district"), "districtId", i(district, "id"),
                    "town", s(area, "town"), "town_code", s(area, "town_code"), "street", s(area, "address"),
                    "districtContent", obj("id", i(area, "id"), "title", s(area, "name"), "lat", s(area, "lat"), "lng", s(area, "lng"), "price_A", d(area, "price")),
                    "address", s(area, "address"), "name", s(area, "name"),
                    "lat", s(c.body, "lat"), "lng", s(c.body, "lng")));
        });
        s.on("BizSurvey/MapSearch", c -> {
            // the POI_Search categories, each with the kept points of interest of its kind within 3 km
            JsonArray out = new JsonArray();
            for (JsonObject cat : Work.dict(st, "POI_Search")) {
                JsonArray pois = new JsonArray();
                for (JsonObject poi : st.where("MapPoi", x -> s(x, "poi_type").equals(s(cat, "dict_label"))
                        && metres(d(c.body, "lat"), d(c.body, "lng"), d(x, "lat"), d(x, "lng")) <= 3000))
                    pois.add(obj("uid", s(poi, "uid"), "name", s(poi, "name"), "address", s(poi, "address"), "checked", false));
                out.add(obj("id", i(cat, "id"), "dict_label", s(cat, "dict_label"), "checked", false, "mapSearchList", pois));
            }
            return Reply.list(out, out.size());
        });
        s.on("SysDistrictContent/GetBoundaryBybaiduuid", c -> {
            // the boundary kept for a map area uid, as the map's "uid|kind|n-lng,lat,...,x,y" string
            JsonObject a = st.first("SysDistrictContent", x -> s(x, "baidu_uid").equals(s(c.body, "keyword")) && !s(x, "boundary_raw").isEmpty());
            return a == null ? Reply.fail(1, "没有该区域的边界数据") : Reply.ok(s(a, "boundary_raw"));
        });
        s.on("Common/GetRealizeCost", c -> {
            JsonObject a = st.first("SysDistrictContent", x -> Store.contains(x, s(c.body, "keyword")));
            return a == null ? Reply.fail(1, "没有该区域的变现数据") : Reply.ok(a);
        });
    }

    // ---- login ----

    static Reply login(BackendServer s, Call c) {
        Store st = s.store;
        synchronized (st) {
            JsonObject u = st.first("SysUser", x -> s(x, "work_no").equals(s(c.body, "workno")));
            if (u == null || !samePassword(u, s(c.body, "password"))) return Reply.fail(1, "工号或密码错误");
            if (i(u, "status") != 0) return Reply.fail(1, "该账号已停用");
            u.addProperty("lastlogin_time", Store.now());
            if (s(u, "active_time").isEmpty()) u.addProperty("active_time", Store.now()); // the first login only
            u.addProperty("registrationid", s(c.body, "registrationid"));
            u.addProperty("unique_code_mobile", s(c.body, "uniqueCode"));
            u.addProperty("app_code", s(c.body, "app_code"));
            String rid = s(c.body, "registrationid"), device = rid.startsWith(s(c.body, "workno")) ? rid.substring(s(c.body, "workno").length()) : rid;
            JsonObject token = s.newToken(u);
            st.add("SysUserOnline", obj("user_id", i(u, "id"), "user_name", s(u, "real_name"), "login_name", s(u, "work_no"),
                    "dept_name", deptNames(st, u), "ipaddr", s(c.body, "loginIp"), "login_location", s(c.body, "login_location"),
                    "browser", s(c.body, "login_appname"), "os", i(c.body, "loginOs"), "sessionId", s(token, "access_token"), "device", device,
                    "internet_access", i(c.body, "loginInternetAccess"), "status", 1, "start_timestamp", Store.now(),
                    "last_access_time", Store.now(), "expire_time", (int) BackendServer.tokenSeconds / 60), u);
            JsonObject data = userView(st, u);
            JsonObject kq = kqState(st, u);
            for (String k : kq.keySet()) data.add(k, kq.get(k));
            data.addProperty("starttime", first(u, "active_time", "create_time")); // where the date pickers and the attendance calendar begin
            // days left until the account's validity (account_times) ends; MainActivity warns under 7
            String until = s(u, "account_times");
            data.addProperty("account_times_day", until.length() < 10 ? 0
                    : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(until.substring(0, 10))));
            Reply r = Reply.ok(data);
            r.message = "登录成功";
            r.token = token;
            return r;
        }
    }

    static boolean samePassword(JsonObject u, String given) {
        String kept = s(u, "password");
        return !given.isEmpty() && (kept.equalsIgnoreCase(given) || kept.equalsIgnoreCase(Store.md5(given)));
    }

    static JsonObject roleKeyed(JsonObject body) {
        JsonObject o = body.deepCopy();
        if (!o.has("role_key") || o.get("role_key").isJsonNull()) return o;
        StringBuilder k = new StringBuilder(",");
        for (String p : s(o, "role_key").split(",")) if (!p.trim().isEmpty()) k.append(p.trim()).append(',');
        o.addProperty("role_key", k.toString());
        return o;
    }

    static String md5Of(String p) {
        return p.matches("[0-9a-fA-F]{32}") ? p.toLowerCase() : Store.md5(p);
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!s(o, k).isEmpty()) return s(o, k);
        return "";
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            JsonArray a = new JsonArray();
            for (int v : ids(o, k)) a.add(v);
            o.add(k, a);
        }
        return o.getAsJsonArray(k);
    }

    static Reply user(Store st, int id) {
        JsonObject u = st.get("SysUser", id);
        return u == null ? Reply.fail(1, "用户不存在") : Reply.ok(userView(st, u));
    }

    /** A user as the app reads it: the record plus role key, department and group names. */
    static JsonObject userView(Store st, JsonObject u) {
        JsonObject o = u.deepCopy();
        JsonObject role = st.get("SysRole", i(u, "role_id"));
        o.addProperty("role_key", s(role, "role_key"));
        o.addProperty("role_name", s(role, "role_name"));
        o.addProperty("dept_name", deptNames(st, u));
        o.addProperty("dept_names", deptNames(st, u));
        o.addProperty("is_admin", b(u, "is_admin"));
        o.addProperty("is_android_online", isOnline(st, u));
        return o;
    }

    /** The list sorted by key (then id) as the sort icon asks: order 1 ascending, 2 descending; else as it is. */
    static List<JsonObject> ordered(List<JsonObject> l, java.util.function.Function<JsonObject, String> key, JsonObject body) {
        int order = i(body, "order");
        if (order != 1 && order != 2) return l;
        l.sort(java.util.Comparator.comparing(key).thenComparingInt(o -> i(o, "id")));
        if (order == 2) java.util.Collections.reverse(l);
        return l;
    }

    /**
     * The flat department/user tree the selectors read as DeptUserRes: departments as type 1
     * (count = their users), users as type 2 under each department they belong to.
     */
    static JsonArray deptTree(Store st, java.util.function.Predicate<JsonObject> deptOk, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject dp : st.table("SysDept")) {
            if (!deptOk.test(dp)) continue;
            List<JsonObject> users = st.where("SysUser", u -> ids(u, "dept_ids").contains(i(dp, "id")) && i(u, "status") == 0
                    && (keyword.isEmpty() || Store.contains(u, keyword)));
            JsonObject d = dp.deepCopy();
            d.addProperty("type", 1);
            d.addProperty("name", s(dp, "dept_name"));
            d.addProperty("count", users.size());
            out.add(d);
            for (JsonObject u : users) {
                JsonObject e = obj("id", i(u, "id"), "parent_id", i(dp, "id"), "type", 2, "name", s(u, "real_name"),
                        "real_name", s(u, "real_name"), "count", 0, "head_portrait", s(u, "head_portrait"),
                        "role_key", s(st.get("SysRole", i(u, "role_id")), "role_key"), "work_no", s(u, "work_no"), "sex", s(u, "sex"));
                out.add(e);
            }
        }
        return out;
    }

    /** The rows of a reply's page, as Store.page takes them from a table. */
    static JsonArray page(JsonArray rows, JsonObject body) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : rows) l.add(e.getAsJsonObject());
        return Store.page(l, body);
    }

    static boolean isOnline(Store st, JsonObject u) {
        for (long[] t : st.tokens.values()) if (t[0] == i(u, "id") && t[1] > System.currentTimeMillis()) return true;
        return false;
    }

    static String deptNames(Store st, JsonObject u) {
        StringBuilder b = new StringBuilder();
        for (int id : ids(u, "dept_ids")) {
            JsonObject dp = st.get("SysDept", id);
            if (dp != null) b.append(b.length() == 0 ? "" : ",").append(s(dp, "dept_name"));
        }
        return b.toString();
    }

    static JsonObject target(Store st, Call c) {
        JsonObject u = i(c.body, "user_id") == 0 ? null : st.get("SysUser", i(c.body, "user_id"));
        return u == null ? c.user : u;
    }

    // ---- attendance ----

    static JsonObject group(Store st, JsonObject u) {
        JsonObject g = st.get("OfficeKqGroup", i(u, "office_kq_group_id"));
        return g == null ? new JsonObject() : g;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static Reply clockIn(Store st, Call c) {
        JsonObject g = group(st, c.user);
        if (!g.has("id")) return Reply.fail(1, "您还没有加入考勤组");
        String bssid = s(c.body, "bssid").trim().toLowerCase();
        boolean wifi = false;
        for (String w : s(g, "bssid").toLowerCase().split("[,;]")) if (!bssid.isEmpty() && w.trim().equals(bssid)) wifi = true;
        double dist = s(c.body, "lat").isEmpty() ? Double.MAX_VALUE
                : metres(d(c.body, "lat"), d(c.body, "lng"), d(g, "lat"), d(g, "lng"));
        boolean outside = i(c.body, "type") == 2 || i(c.body, "type") == 16; // field punch (外勤): no range check
        if (!wifi && !outside && dist > d(g, "kq_range"))
            return Reply.fail(1, "不在考勤范围内(距离" + Math.round(dist == Double.MAX_VALUE ? -1 : dist) + "米,范围" + i(g, "kq_range") + "米)");
        String today = Store.today();
        List<JsonObject> punches = st.where("OfficeKQ", p -> i(p, "user_id") == c.uid() && s(p, "kq_date").equals(today));
        JsonObject p = obj("user_id", c.uid(), "real_name", s(c.user, "real_name"), "kq_date", today,
                "kq_time", Store.now(), "lat", s(c.body, "lat"), "lng", s(c.body, "lng"), "address", s(c.body, "address"),
                "bssid", s(c.body, "bssid"), "type", i(c.body, "type"), "work_type", punches.isEmpty() ? 0 : 1,
                "group_id", i(g, "id"), "distance", dist == Double.MAX_VALUE ? -1 : Math.round(dist), "wifi", wifi);
        st.add("OfficeKQ", p, c.user);
        return Reply.ok(kqState(st, c.user));
    }

    /** The day's clock texts and state, as login, the home card and the clock-in reply read them. */
    static JsonObject kqState(Store st, JsonObject u) {
        JsonObject g = group(st, u);
        String today = Store.today();
        List<JsonObject> punches = st.where("OfficeKQ", p -> i(p, "user_id") == i(u, "id") && s(p, "kq_date").equals(today));
        String work = "未打卡", off = "未打卡";
        int state = 0;
        JsonObject last = obj("lat", "", "lng", "");
        if (!punches.isEmpty()) {
            JsonObject in = punches.get(0);
            String t = s(in, "kq_time").substring(11);
            boolean late = t.compareTo(addMinutes(s(g, "work_time"), i(g, "flex_time"))) > 0;
            work = t + (late ? " 迟到" : " 已打卡");
            state = 1;
            last = obj("id", i(in, "id"), "lat", s(in, "lat"), "lng", s(in, "lng"), "result", late ? 2 : 1,
                    "late_leave_minute", late ? minutesBetween(s(g, "work_time"), t) : 0, "kq_time", s(in, "kq_time"));
            if (punches.size() > 1) {
                JsonObject out = punches.get(punches.size() - 1);
                String t2 = s(out, "kq_time").substring(11);
                boolean early = t2.compareTo(s(g, "work_off_time")) < 0;
                off = t2 + (early ? " 早退" : " 已打卡");
                state = 2;
                last = obj("id", i(out, "id"), "lat", s(out, "lat"), "lng", s(out, "lng"), "result", early ? 3 : 1,
                        "late_leave_minute", early ? minutesBetween(t2, s(g, "work_off_time")) : 0, "kq_time", s(out, "kq_time"));
            }
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        JsonObject o = obj("WorkTime", work, "OffWorkTime", off, "officeKqStatus", state, "Isweekdays", workday(st, today),
                "officeKqGroupModel", g.deepCopy(), "last", last,
                "Maxdate", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 23:59:59");
        return o;
    }

    static String addMinutes(String hhmm, int minutes) {
        if (hhmm.isEmpty()) return "99:99";
        String[] p = hhmm.split(":");
        int m = Store.toInt(p[0]) * 60 + (p.length > 1 ? Store.toInt(p[1]) : 0) + minutes;
        return String.format("%02d:%02d:%s", m / 60, m % 60, p.length > 2 ? p[2] : "59");
    }

    static boolean workday(Store st, String date) {
        JsonObject h = st.first("OfficeHoliday", x -> s(x, "date").equals(date));
        if (h != null) return i(h, "isplayday") == 0;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            int dow = c.get(Calendar.DAY_OF_WEEK);
            return dow != Calendar.SATURDAY && dow != Calendar.SUNDAY;
        } catch (Exception e) {
            return true;
        }
    }

    static String monthOf(String date) {
        return date.length() >= 7 ? date.substring(0, 7) : Store.today().substring(0, 7);
    }

    /** One user's month: attendance, late, early leave, missing punches, field punches, re-punches, day list (a row's work_time: the day and its due time). */
    static JsonObject monthStatistics(Store st, JsonObject u, String date) {
        String month = monthOf(date);
        JsonObject g = group(st, u);
        JsonArray attendance = new JsonArray(), late = new JsonArray(), leave = new JsonArray(),
                missing = new JsonArray(), outer = new JsonArray(), reissue = new JsonArray(), days = new JsonArray();
        int lateMin = 0, leaveMin = 0;
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
        } catch (Exception ignored) {
        }
        int n = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        String today = Store.today();
        for (int day = 1; day <= n; day++) {
            String dt = String.format("%s-%02d", month, day);
            List<JsonObject> ps = st.where("OfficeKQ", p -> i(p, "user_id") == i(u, "id") && s(p, "kq_date").equals(dt));
            boolean work = workday(st, dt);
            JsonArray kqlist = new JsonArray();
            boolean normal = true;
            String week = new String[]{"", "日", "一", "二", "三", "四", "五", "六"}[dayOfWeek(dt)];
            for (int k = 0; k < ps.size(); k++) {
                JsonObject p = ps.get(k);
                boolean first = k == 0, lastOne = k == ps.size() - 1 && k > 0;
                if (!first && !lastOne) continue;
                String t = s(p, "kq_time").substring(11);
                boolean field = i(p, "type") == 2 || i(p, "type") == 16;
                // a row's type is its kind on the screen: 0 出勤, 1 外勤, 2 迟到, 3 早退, 4 缺卡
                JsonObject row = obj("Index", kqlist.size() + 1, "id", i(p, "id"), "kq_id", i(p, "id"), "user_id", i(u, "id"),
                        "kq_time", s(p, "kq_time"), "work_time", dt + " " + (first ? s(g, "work_time") : s(g, "work_off_time")),
                        "week", week, "address", s(p, "address"), "type", field ? 1 : 0, "ishandle", false, "details", first ? "上班" : "下班");
                handled(st, u, row);
                kqlist.add(row);
                if (field) outer.add(row);
                if (first && t.compareTo(addMinutes(s(g, "work_time"), i(g, "flex_time"))) > 0) {
                    int m = minutesBetween(s(g, "work_time"), t);
                    if (!field) row.addProperty("type", 2);
                    row.addProperty("leave_minute", m);
                    lateMin += m;
                    late.add(row);
                    normal = false;
                }
                if (lastOne && t.compareTo(s(g, "work_off_time")) < 0) {
                    int m = minutesBetween(t, s(g, "work_off_time"));
                    if (!field) row.addProperty("type", 3);
                    row.addProperty("leave_minute", m);
                    leaveMin += m;
                    leave.add(row);
                    normal = false;
                }
            }
            if (!ps.isEmpty()) attendance.add(obj("Index", attendance.size() + 1, "kq_time", dt, "week", week, "user_id", i(u, "id"), "ishandle", false));
            if (work && dt.compareTo(today) < 0 && ps.size() < 2) {
                // id: the screen labels an odd one 上班, an even one 下班
                JsonObject row = obj("Index", missing.size() + 1, "id", ps.isEmpty() ? 1 : 2, "user_id", i(u, "id"), "kq_time", dt, "week", week, "type", 4, "address", "缺卡",
                        "work_time", dt + " " + (ps.isEmpty() ? s(g, "work_time") : s(g, "work_off_time")), "ishandle", false, "details", "缺卡");
                handled(st, u, row);
                missing.add(row);
                normal = false;
            }
            days.add(obj("id", day, "date", dt, "isplayday", work ? 0 : 1, "kqlist", kqlist, "isnormal", normal || !work));
        }
        for (JsonObject b : st.table("OfficeBill"))
            if (i(b, "user_id") == i(u, "id") && s(b, "type").equals("13") && s(b, "start_time").startsWith(month))
                reissue.add(obj("Index", reissue.size() + 1, "id", s(b, "start_time").endsWith(s(g, "work_off_time")) ? 2 : 1, "bill_id", i(b, "id"), "bill_type", "补卡", "kq_time", s(b, "start_time"),
                        "work_time", s(b, "start_time"), "week", new String[]{"", "日", "一", "二", "三", "四", "五", "六"}[dayOfWeek(s(b, "start_time").split(" ")[0])], "ishandle", true,
                        "details", s(b, "reason"), "approval_status", i(b, "status") == 1, "audit_time", s(b, "audit_time"),
                        "audit_by", i(b, "status") == 1 || i(b, "status") == 2 ? s(b, "audit_by_finally_name") : null));
        return obj("Attendance", part(attendance, 0), "Late", part(late, lateMin), "Leave", part(leave, leaveMin),
                "MissingCard", part(missing, 0), "Outer", part(outer, 0), "Reissue", part(reissue, 0),
                "Mothlist", days, "IsHandle", false, "Verificationcode", "");
    }

    /** A row's re-punch or field-work bill (by its punch, a missing punch by its due time), pending or approved: the row is handled by it. */
    static void handled(Store st, JsonObject u, JsonObject row) {
        JsonObject b = st.first("OfficeBill", x -> i(x, "user_id") == i(u, "id") && i(x, "status") <= 1 && (s(x, "type").equals("13") || s(x, "type").equals("16"))
                && (i(row, "kq_id") != 0 ? i(x, "sort_id") == i(row, "kq_id") : s(x, "type").equals("13") && s(x, "start_time").startsWith(s(row, "work_time"))));
        if (b == null) return;
        row.addProperty("bill_id", i(b, "id"));
        row.addProperty("bill_type", s(b, "type"));
        row.addProperty("ishandle", true);
        row.addProperty("approval_status", i(b, "status") == 1);
        if (i(b, "status") == 1) {
            row.addProperty("audit_by", s(b, "audit_by_finally_name"));
            row.addProperty("audit_time", s(b, "audit_time"));
        }
    }

    /** OfficeKqStatisticsEntity for the month (type 3) or the year (type 2) of date, or (type 1) each month since the account's start. */
    static JsonObject periodStatistics(Store st, JsonObject u, String date, int type) {
        String year = monthOf(date).substring(0, 4);
        List<String> months = new ArrayList<>();
        if (type == 1)
            for (java.time.YearMonth m = java.time.YearMonth.parse(monthOf(first(u, "active_time", "create_time")));
                 m.toString().compareTo(Store.today()) <= 0; m = m.plusMonths(1)) months.add(m.toString());
        else for (int m = 1; m <= (type == 2 ? 12 : 1); m++) months.add(type == 2 ? year + String.format("-%02d", m) : monthOf(date));
        int workdays = 0, attend = 0, late = 0, early = 0, missing = 0;
        double leave = 0;
        for (String month : months) {
            JsonObject ms = monthStatistics(st, u, month + "-01");
            for (JsonElement e : ms.getAsJsonArray("Mothlist")) {
                JsonObject day = e.getAsJsonObject();
                if (i(day, "isplayday") == 0 && s(day, "date").compareTo(Store.today()) <= 0) workdays++;
            }
            attend += i(ms.getAsJsonObject("Attendance"), "Num");
            late += i(ms.getAsJsonObject("Late"), "Num");
            early += i(ms.getAsJsonObject("Leave"), "Num");
            missing += i(ms.getAsJsonObject("MissingCard"), "Num");
            for (JsonObject b : st.table("OfficeBill"))
                if (i(b, "user_id") == i(u, "id") && s(b, "type").equals("1") && i(b, "status") == 1 && s(b, "start_time").startsWith(month))
                    leave += d(b, "times");
        }
        return obj("GrandTotalDays", String.valueOf(workdays), "AttendanceDays", String.valueOf(attend),
                "LateDays", String.valueOf(late), "LeaveEarlyDays", String.valueOf(early),
                "AskForLeaveDays", Work.fmt(leave), "MissingCardNum", String.valueOf(missing));
    }

    static JsonObject part(JsonArray list, int minutes) {
        return obj("Num", list.size(), "TotalMinute", minutes, "List", list);
    }

    static int minutesBetween(String a, String b) {
        return Math.max(0, toMin(b) - toMin(a));
    }

    static int toMin(String t) {
        String[] p = t.split(":");
        return Store.toInt(p[0]) * 60 + (p.length > 1 ? Store.toInt(p[1]) : 0);
    }

    static int dayOfWeek(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            return 1;
        }
    }

    // ---- office bills ----

    /** Moves a bill to the first level from its current one that has approvers; none left = approved. */
    static void advance(Store st, JsonObject o) {
        int level = i(o, "level");
        while (level <= 3 && ids(o, "audit_by" + level).isEmpty()) level++;
        if (level > 3) {
            o.addProperty("status", 1);
            o.addProperty("level", 3);
            String when = s(o, "start_time");
            if (s(o, "type").equals("13") && when.length() >= 16) {
                // an approved re-punch request becomes the missing punch of that day
                String t = when.length() >= 19 ? when.substring(0, 19) : when.substring(0, 16) + ":00";
                JsonObject u = st.get("SysUser", i(o, "user_id"));
                st.add("OfficeKQ", obj("user_id", i(o, "user_id"), "real_name", s(u, "real_name"), "kq_date", t.substring(0, 10),
                        "kq_time", t, "address", s(o, "reason"), "type", 13, "bill_id", i(o, "id")), u);
                st.table("OfficeKQ").sort((a, b) -> s(a, "kq_time").compareTo(s(b, "kq_time")));
            }
        } else {
            o.addProperty("level", level);
            for (int uid : ids(o, "audit_by" + level))
                message(st, uid, "您有一条待办审批:" + s(st.get("SysUser", i(o, "user_id")), "real_name") + "的" + typeText(o), 2, obj("sort", 2, "id", i(o, "id")));
        }
        o.addProperty("status_text", statusText(st, o));
        if (i(o, "status") != 0)
            message(st, i(o, "user_id"), "您的" + typeText(o) + (i(o, "status") == 1 ? "审核通过" : i(o, "status") == 2 ? "被驳回" : "已撤销"), 2, obj("sort", 2, "id", i(o, "id")));
    }

    static String typeText(JsonObject b) {
        int type = Store.toInt(s(b, "type"));
        return type > 0 && type < BILL_TYPES.length ? BILL_TYPES[type] : "审批";
    }

    static String statusText(Store st, JsonObject o) {
        switch (i(o, "status")) {
            case 1: return "审批通过";
            case 2: return "审批驳回";
            case 3: return "已撤销";
            default:
                StringBuilder names = new StringBuilder();
                for (int id : ids(o, "audit_by" + i(o, "level"))) {
                    JsonObject u = st.get("SysUser", id);
                    if (u != null) names.append(names.length() == 0 ? "" : ",").append(s(u, "real_name"));
                }
                return "等待" + names + "审批";
        }
    }

    /** type 1: to approve (status 0) / approved by me (1); 2: sent by me; 3: copied to me. */
    static List<JsonObject> bills(Store st, JsonObject u, int type, int status) {
        int uid = i(u, "id");
        return st.where("OfficeBill", o -> {
            if (type == 1) {
                return status == 0 ? i(o, "status") == 0 && ids(o, "audit_by" + i(o, "level")).contains(uid)
                        : ids(o, "audited_by").contains(uid);
            }
            if (type == 2) return i(o, "user_id") == uid;
            if (type == 3) return ids(o, "cc_by").contains(uid);
            return false;
        });
    }

    static JsonObject billView(Store st, JsonObject b) {
        JsonObject o = b.deepCopy();
        JsonObject u = st.get("SysUser", i(b, "user_id"));
        o.addProperty("real_name", s(u, "real_name"));
        o.addProperty("head_portrait", s(u, "head_portrait"));
        int type = Store.toInt(s(b, "type"));
        o.addProperty("bill_type", String.valueOf(type)); // the detail screen reads the kind as a number
        o.addProperty("type_text", typeText(b));
        o.addProperty("title", s(u, "real_name") + "的" + typeText(b));
        o.addProperty("status_text", statusText(st, b));
        JsonArray fin = new JsonArray();
        if (b.has("audit_list")) fin = b.getAsJsonArray("audit_list").deepCopy();
        o.add("audit_by_finally_list", fin);
        if (!o.has("attachments")) o.add("attachments", new JsonArray());
        return o;
    }

    /** InitializationEntity: the form fields of a bill type and its default approvers (one list per level) and cc. */
    static JsonObject initialization(Store st, String type) {
        List<JsonObject> sets = st.where("OfficeBillSetting", x -> s(x, "type").equals(type)); // the one kept last is in force
        JsonObject set = sets.isEmpty() ? null : sets.get(sets.size() - 1);
        if (set == null) set = st.first("OfficeBillSetting", x -> s(x, "type").equals("0"));
        JsonArray approve = new JsonArray(), cc = new JsonArray();
        for (String level : s(set, "approve_user_ids").split(";")) {
            JsonArray users = usersOf(st, level);
            if (users.size() > 0) approve.add(users);
        }
        JsonArray ccUsers = usersOf(st, s(set, "cc_user_ids"));
        if (ccUsers.size() > 0) cc.add(ccUsers);
        JsonElement fields = set != null && set.has("basic_information") ? set.get("basic_information").deepCopy() : new JsonArray();
        return obj("type", type, "default_approve_user_list", approve, "default_cc_user_list", cc, "basic_information", fields);
    }

    static JsonArray usersOf(Store st, String idList) {
        JsonArray out = new JsonArray();
        for (int id : ids(obj("x", idList), "x")) {
            JsonObject u = st.get("SysUser", id);
            if (u == null) continue;
            JsonObject o = userView(st, u);
            o.addProperty("name", s(u, "real_name"));
            o.addProperty("type", 1);
            out.add(o);
        }
        return out;
    }

    // ---- home ----

    /** A picture of this size, each pixel in the colour given for it, as PNG bytes. */
    static byte[] png(int width, int height, java.util.function.IntBinaryOperator colour) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) img.setRGB(x, y, colour.applyAsInt(x, y));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** The bill-type grid's icons: each OFFICE_TYPE entry without one gets a small image kept and served here. */
    static void officeTypeIcons(BackendServer s) {
        JsonObject f = Work.keep(s, png(48, 48, (x, y) -> 0x3A8EE6), "office_type.png", ".png", "icon");
        synchronized (s.store) {
            for (JsonObject t : s.store.where("SysDictData", x -> s(x, "dict_type").equals("OFFICE_TYPE") && s(x, "css_class").isEmpty()))
                t.addProperty("css_class", s(f, "file_url"));
        }
    }

    /** The seeded qualification documents without a file get a scan (a small picture) kept and served here, as an upload keeps it. */
    static void qualificationScans(BackendServer s) {
        JsonObject f = Work.keep(s, png(120, 80, (x, y) -> y < 16 ? 0xC0392B : 0xFFFFFF), "certificate.png", ".png", "type4");
        synchronized (s.store) {
            for (JsonObject a : s.store.where("SysAttachment", x -> s(x, "file_url").isEmpty())) {
                a.addProperty("file_url", s(f, "file_url"));
                a.addProperty("MD5", s(f, "MD5"));
            }
        }
    }

    static JsonObject homeMarks(Store st, Call c) {
        int uid = c.uid();
        JsonObject kq = kqState(st, c.user);
        List<JsonObject> todo = Work.todo(st, c.user);
        JsonObject o = obj("WorkTime", s(kq, "WorkTime"), "OffWorkTime", s(kq, "OffWorkTime"), "Message", "");
        o.addProperty("DaiZhuanXie", count(todo, 1));
        o.addProperty("DaiShenHe", count(todo, 2));
        o.addProperty("DaiChuJu", count(todo, 3));
        int unreadCc = st.where("OfficeBill", b -> ids(b, "cc_by").contains(uid) && !ids(b, "cc_read_by").contains(uid)).size();
        o.addProperty("SDaiShenPi", bills(st, c.user, 1, 0).size());
        o.addProperty("FDaiShenPi", st.where("OfficeBill", b -> i(b, "user_id") == uid && i(b, "status") == 0).size()); // sent by me, pending
        o.addProperty("DaiShouFei", st.where("BizProject", p -> (b(c.user, "is_admin") || Work.involved(p, uid)) && i(p, "project_to_do_status") >= 3
                && d(p, "paid_money") < d(p, "receivable_money")).size());
        o.addProperty("DaiChaKan", st.where("BizSurvey", v -> i(v, "surveyor_id") == uid && i(v, "status") < 2).size());
        o.addProperty("ShouYe", todo.size() + i(o, "DaiChaKan"));
        o.addProperty("BanGong", bills(st, c.user, 1, 0).size());
        o.addProperty("ChaoSongW", unreadCc);
        o.addProperty("NoticeCount", st.where("SysNotice", n -> recipients(st, n).contains(uid) && !ids(n, "read_user_ids").contains(uid)).size());
        String[] stages = {"CJ", "DJ", "CK", "YP", "ZP", "CS", "FS", "ZS", "DY", "GD"};
        for (int k = 0; k < stages.length; k++) o.add(stages[k], Work.stage(st, c, k));
        o.addProperty("fee_view_dept_ids", s(c.user, "fee_view_dept_ids"));
        JsonObject release = published(st);
        o.addProperty("Update", isNewer(s(release, "Android_vername"), s(c.user, "app_code")));
        o.add("lst", release);
        JsonArray types = new JsonArray();
        for (JsonObject t : st.where("SysDictData", x -> s(x, "dict_type").equals("OFFICE_TYPE") && s(x, "status").equals("1"))) types.add(t);
        o.add("office_type", types);
        o.add("filter", stageFilter(st, c));
        return o;
    }

    /** The release the stand-in publishes: the kept one, or the version named by -Dstandin.app.version. */
    static JsonObject published(Store st) {
        JsonObject v = st.meta.has("app_version") ? st.meta.getAsJsonObject("app_version").deepCopy() : new JsonObject();
        String name = System.getProperty("standin.app.version", "");
        if (!name.isEmpty()) v.addProperty("Android_vername", name);
        // the file its address names (.../UploadFiles/<name>.apk), served by GET /UploadFiles/ under that name
        String file = s(v, "Android_fileurl").replaceAll(".*/", "").replaceAll("\\..*", "");
        synchronized (st) {
            if (!file.isEmpty()) st.fileBytes.putIfAbsent(file, ("appraisal_assistant " + s(v, "Android_vername")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return v;
    }

    /** Dotted versions compared part by part as numbers ("1.10" is newer than "1.9"). */
    static boolean isNewer(String version, String current) {
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length ? Store.toInt(a[k].replaceAll("\\D", "")) : 0, y = k < b.length ? Store.toInt(b[k].replaceAll("\\D", "")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    /**
     * The Management tab's bar (HbView): the projects moved through each workflow stage in the
     * period (type, time) by the users asked about (dept_ids: "" the caller, "0" everyone, else
     * user ids); stages nobody reached are left out.
     */
    static JsonArray stageFilter(Store st, Call c) {
        String[] names = {"承接", "对接", "查勘", "预评", "正评", "初审", "复审", "终审", "打印", "归档"};
        String[] colors = {"#3A8EE6", "#36C6D3", "#52C41A", "#FAAD14", "#FA8C16", "#F5222D", "#EB2F96", "#722ED1", "#2F54EB", "#8C8C8C"};
        boolean all = s(c.body, "dept_ids").equals("0");
        List<Integer> who = Work.about(st, c);
        JsonArray out = new JsonArray();
        for (int k = 0; k < names.length; k++) {
            int stage = k;
            int n = st.where("BizProjectRecord", r -> i(r, "stage") == stage && Work.inPeriod(s(r, "create_time"), i(c.body, "type"), s(c.body, "time"))
                    && (all || who.contains(i(r, "user_id")))).size();
            if (n > 0) out.add(obj("name", names[k], "num", String.valueOf(n), "color", colors[k]));
        }
        return out;
    }

    static int count(List<JsonObject> l, int status) {
        int n = 0;
        for (JsonObject o : l) if (status == -9 || i(o, "project_to_do_status") == status) n++;
        return n;
    }

    // ---- notices ----

    /** The users a notice goes to: read_by (user ids) and the users of dept_by (dept ids); none named = everyone. */
    static List<Integer> recipients(Store st, JsonObject n) {
        List<Integer> to = ids(n, "read_by");
        List<Integer> depts = ids(n, "dept_by");
        for (JsonObject u : st.table("SysUser")) {
            boolean inDept = false;
            for (int dp : ids(u, "dept_ids")) inDept |= depts.contains(dp);
            if ((inDept || (to.isEmpty() && depts.isEmpty())) && !to.contains(i(u, "id"))) to.add(i(u, "id"));
        }
        return to;
    }

    static void markRead(JsonObject n, int uid) {
        if (!ids(n, "read_user_ids").contains(uid)) arr(n, "read_user_ids").add(uid);
    }

    /** MessageEntity: the notice, its recipients (read_by_list), who read it (sys_notice_status_list) and who not. */
    static JsonObject noticeView(Store st, JsonObject n, int uid) {
        JsonObject o = n.deepCopy();
        JsonArray to = new JsonArray(), read = new JsonArray(), unread = new JsonArray();
        for (int id : recipients(st, n)) {
            JsonObject u = st.get("SysUser", id);
            if (u == null) continue;
            JsonObject e = usersOf(st, String.valueOf(id)).get(0).getAsJsonObject();
            e.addProperty("type", 2); // a person, as in the department tree (1 is a department)
            to.add(e);
            (ids(n, "read_user_ids").contains(id) ? read : unread).add(e);
        }
        o.add("read_by_list", to);
        o.add("sys_notice_status_list", read);
        o.add("unread_by_list", unread);
        o.addProperty("is_read", ids(n, "read_user_ids").contains(uid));
        // the detail shows who published and who last edited it: their names
        o.addProperty("create_by", s(st.get("SysUser", i(n, "create_by")), "real_name"));
        if (n.has("update_by")) o.addProperty("update_by", s(st.get("SysUser", i(n, "update_by")), "real_name"));
        if (!o.has("attachment_list")) o.add("attachment_list", new JsonArray());
        return o;
    }

    /** The type-1 push of a notice to each of its recipients; tapping it opens the notice (MessageDetailActivity). */
    static void pushNotice(Store st, JsonObject n) {
        for (int to : recipients(st, n)) message(st, to, "公告:" + s(n, "title"), 1, obj("id", i(n, "id")));
    }

    /** A message to one user (the list's status "1" tab), carrying the push payload the list opens. */
    static void message(Store st, int to, String alert, int pushType, JsonObject extras) {
        if (to == 0) return;
        JsonObject push = obj("alert", alert, "pushType", pushType, "extras", extras);
        st.add("SysNotice", obj("title", alert, "content", alert, "notice_type", 1, "read_by", String.valueOf(to),
                "notice_data", push.toString(), "read_user_ids", new JsonArray()), null);
    }

    // ---- salary ----

    /** The salary form's rows: label, the slip key as value (the form adds its own 薪酬日期 row). */
    static JsonArray salaryFields(Store st) {
        String[][] f = {{"basci_pay", "基本工资", ""}, {"performance", "绩效", ""},
                {"food_stay_cost", "食宿费", ""}, {"payable", "应发工资", ""}, {"social_security", "社保", ""},
                {"personal_tax", "个税", ""}, {"actual_pay", "实发工资", ""}, {"remark", "备注", ""}};
        JsonArray rows = new JsonArray();
        for (String[] x : f) rows.add(obj("field", x[0], "value", x[0], "label", x[1], "ui_type", x[2]));
        for (JsonObject d : st.where("SysDictData", x -> s(x, "dict_type").equals("Salary_Parameter")))
            rows.add(obj("field", s(d, "dict_value"), "value", s(d, "dict_value"), "label", s(d, "dict_label"), "ui_type", ""));
        return rows;
    }

    /** UserSalaryListEntity: the slip (by id, or the caller's latest) and its extra items as label/value rows. */
    static Reply salary(Store st, Call c, int id) {
        JsonObject o;
        if (id != 0) o = st.get("SysUserSalary", id);
        else {
            int uid = i(c.body, "user_id") != 0 ? i(c.body, "user_id") : c.uid();
            List<JsonObject> l = st.where("SysUserSalary", x -> i(x, "user_id") == uid);
            l.sort((x, y) -> s(x, "salary_date").compareTo(s(y, "salary_date")));
            o = l.isEmpty() ? null : l.get(l.size() - 1);
        }
        if (o == null) return Reply.fail(1, "暂无工资单");
        if (i(o, "user_id") != c.uid() && !b(c.user, "is_admin")) return Reply.fail(1, "无权查看");
        // the form's rows, fixed: value names the slip's key, which the slip screen fills in
        JsonArray rows = new JsonArray();
        for (JsonElement f : salaryFields(st))
            rows.add(obj("type", "uneditable", "value", s(f.getAsJsonObject(), "value"), "dict_label", s(f.getAsJsonObject(), "label")));
        return Reply.ok(obj("user_salary", o, "datalist", rows));
    }

    static JsonObject nearestArea(Store st, double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject a : st.table("SysDistrictContent")) {
            if (s(a, "lat").isEmpty()) continue;
            double m = metres(lat, lng, d(a, "lat"), d(a, "lng"));
            if (m < bestD) { bestD = m; best = a; }
        }
        return bestD < 50000 ? best : null;
    }

    static Date parse(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t);
        } catch (Exception e) {
            return new Date();
        }
    }
}
