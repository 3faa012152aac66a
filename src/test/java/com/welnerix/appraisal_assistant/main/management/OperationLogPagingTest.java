package com.welnerix.appraisal_assistant.main.management;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

/** Paging: the operation log loads 10 rows a page, shows Count, and ends once Count is reached. */
@RunWith(RobolectricTestRunner.class)
public class OperationLogPagingTest {

    @Test
    public void loadMoreAddsTheNextPageAndEndsAtCount() {
        Activity log = ManagementTest.openEntry("操作日志", () -> {
            for (int k = 1; k <= 15; k++) {
                JsonObject o = new JsonObject();
                o.addProperty("title", "日志" + k);
                o.addProperty("method", "Edit");
                backend().insert("SysOperLog", o);
            }
        });
        RecyclerView rows = log.findViewById(R.id.mRecyclerView);
        OperationLogListAdapter adapter = (OperationLogListAdapter) rows.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 10, 30000));
        assertEquals("总数15", ShadowToast.getTextOfLatestToast());
        rows.scrollToPosition(adapter.getItemCount() - 1); // the load-more row comes into view
        assertTrue(waitFor(() -> adapter.getData().size() == 15, 30000));
        rows.scrollToPosition(adapter.getItemCount() - 1); // page 3 is empty: "no more data"
        assertTrue(waitFor(() -> {
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(adapter.getLoadMoreViewPosition());
            return h != null && h.itemView.findViewById(R.id.custom_load_more_end).getVisibility() == View.VISIBLE;
        }, 30000));
        settle(500);
        Set<String> titles = new HashSet<>();
        for (OperationLogEntity e : adapter.getData()) titles.add(e.getTitle());
        assertEquals(15, titles.size());
    }
}
