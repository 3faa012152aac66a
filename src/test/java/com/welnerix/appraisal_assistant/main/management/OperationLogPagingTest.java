/*
 * Drives the operation-log screen under Robolectric against the test backend with fifteen seeded
 * records. It checks a first page of ten, the remaining five after scrolling, the end-of-list
 * footer, one row's detail screen and the sort toggle. Everything goes through the real adapter
 * and views. Each asynchronous load is polled with waitFor for up to 30 seconds.
 */
package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.adapter.OperationLogListAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.OperationLogEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The operation log loads 10 rows a page, shows Count, ends once Count is reached; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OperationLogPagingTest {

    @Test
    public void loadMoreAddsTheNextPageAndEndsAtCount() {
        // openEntry seeds the table before the screen opens, so the first page request already
        // sees all fifteen records. Each record gets a distinct title and a new_datal_json holding
        // its own number k.
        Activity log = ManagementTest.openEntry("操作日志", () -> {
            for (int k = 1; k <= 15; k++) {
                JsonObject o = new JsonObject();
                o.addProperty("title", "日志" + k);
                o.addProperty("method", "Edit");
                o.addProperty("oper_user_name", "管理员");
                // The time differs for each k, so the records have a definite order for the sort
                // checks below.
                o.addProperty("oper_time", "2026-01-" + (10 + k) + " 09:00:00");
                o.addProperty("original_datal_json", "\"\"");
                o.addProperty("new_datal_json", "{\"k\":" + k + "}");
                backend().insert("SysOperLog", o);
            }
        });
        RecyclerView rows = log.findViewById(R.id.mRecyclerView);
        OperationLogListAdapter adapter = (OperationLogListAdapter) rows.getAdapter();
        // The first page holds ten of the fifteen records, while the toast reports the backend's
        // total of 15.
        assertTrue(waitFor(() -> adapter.getData().size() == 10, 30000));
        assertEquals("总数15", ShadowToast.getTextOfLatestToast());
        rows.scrollToPosition(adapter.getItemCount() - 1); // the load-more row comes into view
        // Bringing the load-more footer into view requests page two, which adds the remaining
        // five: 10 + 5 = 15.
        assertTrue(waitFor(() -> adapter.getData().size() == 15, 30000));
        rows.scrollToPosition(adapter.getItemCount() - 1); // page 3 is empty: "no more data"
        assertTrue(waitFor(() -> {
            // The footer's holder is null until layout binds its position, so the poll checks for
            // null before reading the end view's visibility.
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(adapter.getLoadMoreViewPosition());
            return h != null && h.itemView.findViewById(R.id.custom_load_more_end).getVisibility() == View.VISIBLE;
        }, 30000));
        // Lets any late load finish, so the list is stable before the titles are counted.
        settle(500);
        Set<String> titles = new HashSet<>();
        for (OperationLogEntity e : adapter.getData()) titles.add(e.getTitle());
        // A page appended twice would still grow the list but give fewer than 15 distinct titles,
        // so the set size catches duplicates.
        assertEquals(15, titles.size());

        // a row opens its detail: who, what and when, the record after it (none before)
        OperationLogEntity first = adapter.getData().get(0);
        ManagementTest.clickInRow(rows, 0, 0);
        Activity detail = ManagementTest.next(log);
        assertEquals("管理员", text(detail, R.id.tvLoginName));
        // The detail shows the title followed by the method in parentheses.
        assertEquals(first.getTitle() + "(Edit)", text(detail, R.id.tvLoginContent));
        assertEquals(first.getOper_time(), text(detail, R.id.tvLoginTime));
        // The stored JSON is reshaped before comparing: for k = 15, {"k":15} loses its braces and
        // gets a space after the colon, giving "k": 15, which the first child of newJson must
        // contain.
        assertTrue(((TextView) ((ViewGroup) detail.findViewById(R.id.newJson)).getChildAt(0)).getText().toString()
                .contains(first.getNew_datal_json().replaceAll("[{}]", "").replace(":", ": ")));
        assertEquals(View.GONE, detail.findViewById(R.id.linOld).getVisibility());

        // the sort icon turns the list around: the oldest first
        assertEquals("日志15", first.getTitle());
        // The sort tap reloads the list in the other order, and index 0 becomes the first seeded
        // record. The isEmpty check covers the moment the list is cleared during the reload.
        com.welnerix.appraisal_assistant.main.my.MyTab.click(log.findViewById(R.id.ivSort));
        assertTrue(waitFor(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getTitle().equals("日志1"), 30000));
    }

    /**
     * Reads a TextView's current text by id. This throws if the id names another kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
