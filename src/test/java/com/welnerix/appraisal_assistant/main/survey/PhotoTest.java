package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.adapter.RvPhotoAdapter;
import com.welnerix.appraisal_assistant.request.PhotoContentEntity;
import com.welnerix.appraisal_assistant.request.PhotoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Survey photos taken into a group, put in order, marked for the scene list and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PhotoTest {

    static List<JsonObject> images() {
        List<JsonObject> l = backend().records("BizSurveyImage");
        l.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return l;
    }

    /** Adds pictures to the named group through the group's add button and the picker. */
    static void addPictures(PhotoActivity photo, String group, String... contents) throws Exception {
        Views.near(photo.getWindow().getDecorView(), group, R.id.iv_add).performClick();
        Intent picker = shadowOf(photo).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String content : contents) {
            File f = File.createTempFile("photo", ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(100 + content.length(), 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f); // a picture as wide as 100 + the content is long: each one differs
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            media.setRealPath(f.getPath());
            media.setFileName(f.getName());
            picked.add(media);
        }
        int before = images().size();
        shadowOf(photo).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertTrue(waitFor(() -> images().size() == before + contents.length, 30000));
    }

    /** Adapter positions of the kept photos of a group, in the order shown. */
    static List<Integer> shown(RvPhotoAdapter adapter, String group) {
        List<Integer> out = new ArrayList<>();
        for (int k = 0; k < adapter.getData().size(); k++) {
            Object o = adapter.getData().get(k);
            if (o instanceof PhotoContentEntity && group.equals(((PhotoContentEntity) o).getGroup_name())
                    && ((PhotoContentEntity) o).getProject_object_img_id() != 0) {
                out.add(k);
            }
        }
        return out;
    }

    /** The shown cell of an adapter position, once the list has laid it out. */
    static View cell(RecyclerView list, int position) {
        list.requestLayout();
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 30000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in as admin and opens the photos of a new survey at this address from its sign-in screen. */
    static PhotoActivity photos(String address) {
        login("admin", "123456");
        int survey = HomeSurveyTest.survey(1, address);
        Intent intent = new Intent().setClassName("com.welnerix.appraisal_assistant", HomeSurveySignActivity.class.getName())
                .putExtra("survey_id", survey).putExtra("entry_type", 13);
        HomeSurveySignActivity sign = Robolectric.buildActivity(HomeSurveySignActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> Views.shows(sign.getWindow().getDecorView(), "+添加"), 30000));
        sign.findViewById(R.id.ivPhoto).performClick();
        PhotoActivity photo = (PhotoActivity) waitForStarted(sign, 30000);
        assertTrue(waitFor(() -> Views.shows(photo.getWindow().getDecorView(), "外观照片"), 30000));
        return photo;
    }

    static int idAt(RvPhotoAdapter adapter, int position) {
        return ((PhotoContentEntity) adapter.getData().get(position)).getProject_object_img_id();
    }

    @Test
    public void photosAreAddedSortedAndMarked() throws Exception {
        PhotoActivity photo = photos("人民路1号");

        addPictures(photo, "外观照片", "front door", "side wall");
        int first = images().get(0).get("id").getAsInt(), second = images().get(1).get("id").getAsInt();
        assertEquals("外观照片", images().get(1).get("group_name").getAsString());
        assertTrue(!images().get(0).get("img_url").equals(images().get(1).get("img_url"))); // each photo uploads its own picture
        RecyclerView list = photo.findViewById(R.id.mRecyclerView);
        RvPhotoAdapter adapter = (RvPhotoAdapter) list.getAdapter();
        assertTrue(waitFor(() -> shown(adapter, "外观照片").size() == 2, 30000));
        settle(1000); // each upload reloads the list: let the last reload land before dragging
        assertTrue(waitFor(() -> shown(adapter, "外观照片").size() == 2, 30000));

        // the second photo dragged onto the first takes its place
        List<Integer> at = shown(adapter, "外观照片");
        assertEquals(second, idAt(adapter, at.get(1)));
        cell(list, at.get(1)).findViewById(R.id.rl_photo).performLongClick();
        adapter.onEndMove(at.get(0));
        assertTrue(waitFor(() -> images().get(1).get("img_sort").getAsInt() == 1, 30000));
        assertEquals(2, images().get(0).get("img_sort").getAsInt());
        assertTrue(waitFor(() -> idAt(adapter, shown(adapter, "外观照片").get(0)) == second, 30000));

        // marked in edit mode, the photo goes to the scene photos
        photo.findViewById(R.id.mTvConfirm).performClick();
        int pos = shown(adapter, "外观照片").get(1);
        cell(list, pos).findViewById(R.id.cb_item).performClick();
        photo.findViewById(R.id.mTvConfirm).performClick();
        assertTrue(waitFor(() -> images().get(0).get("status").getAsInt() == 1, 30000));
        assertEquals(0, images().get(1).get("status").getAsInt());
        Activity scene = waitForStarted(photo, 30000);
        while (scene != null && !(scene instanceof ScenePhotosActivity)) {
            scene = waitForStarted(photo, 5000);
        }
        assertTrue(scene instanceof ScenePhotosActivity);
        View sceneView = scene.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(sceneView, "评估现场照片1"), 30000)); // the one marked photo shows in a group of its own
        assertEquals(1, scene.getIntent().getIntExtra("project_object_id", 0));

        // still in edit mode, a photo's delete button takes it out of the group
        cell(list, shown(adapter, "外观照片").get(0)).findViewById(R.id.iv_close).performClick();
        assertTrue(waitFor(() -> images().size() == 1, 30000));
        assertEquals(first, images().get(0).get("id").getAsInt());
        assertTrue(waitFor(() -> shown(adapter, "外观照片").size() == 1, 30000));
    }
    /** Long-presses row (or grid cell) {@code from} of a list and drags it down past the lower {@code to}, sideways past it too. */
    static void drag(RecyclerView list, int from, int to) {
        View a = cell(list, from), b = cell(list, to);
        float x0 = a.getLeft() + a.getWidth() / 2f, x1 = x0 + b.getLeft() - a.getLeft() + Math.signum(b.getLeft() - a.getLeft()) * a.getWidth() / 4f;
        float y0 = a.getTop() + a.getHeight() / 2f, y1 = y0 + b.getTop() - a.getTop() + a.getHeight() / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        settle(1000);   // held: the row is picked up
        for (int k = 1; k <= 10; k++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * k / 10, y0 + (y1 - y0) * k / 10, 0));
            settle(50);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        settle(1000);
    }

    static int groupSort(String group) {
        for (JsonObject m : images()) if (m.get("group_name").getAsString().equals(group)) return m.get("group_sort").getAsInt();
        return 0;
    }

    @Test
    public void groupDraggedInTheSortDialogMovesToWhereItWasDropped() throws Exception {
        PhotoActivity photo = photos("解放路2号");
        addPictures(photo, "室内照片", "kitchen");   // the second group first: each group keeps a place of its own
        settle(1000); // each upload reloads the list: let the last reload land
        addPictures(photo, "外观照片", "front door");
        settle(1000);
        assertTrue(groupSort("室内照片") < groupSort("外观照片"));

        // 室内照片 (first row) is dragged below 外观照片
        Views.near(photo.getWindow().getDecorView(), "室内照片", R.id.iv_sort).performClick();
        View sortDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(sortDialog, "室内照片"), 30000));
        RecyclerView rows = (RecyclerView) Views.text(sortDialog, "外观照片").getParent();
        assertTrue(Views.shows(cell(rows, 1), "外观照片"));
        drag(rows, 0, 1);
        assertTrue(waitFor(() -> groupSort("外观照片") == 1, 30000));
        assertEquals(2, groupSort("室内照片"));
        RvPhotoAdapter adapter = (RvPhotoAdapter) ((RecyclerView) photo.findViewById(R.id.mRecyclerView)).getAdapter();
        assertTrue(waitFor(() -> shown(adapter, "外观照片").get(0) < shown(adapter, "室内照片").get(0), 30000));

        // the empty 周边环境 (last row) is dragged up above 室内照片: empty groups keep the place given too
        Views.near(photo.getWindow().getDecorView(), "外观照片", R.id.iv_sort).performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(again, "3 - 周边环境"), 30000));
        drag((RecyclerView) Views.text(again, "3 - 周边环境").getParent(), 2, 0);
        assertTrue(waitFor(() -> header(adapter, "周边环境") < header(adapter, "室内照片"), 30000));
    }

    @Test
    public void photoDroppedOnAnotherGroupsPhotoMovesIntoThatGroup() throws Exception {
        PhotoActivity photo = photos("人民路3号");
        addPictures(photo, "外观照片", "front door", "side wall");
        settle(1000); // each upload reloads the list: let the last reload land
        addPictures(photo, "室内照片", "kitchen");
        settle(1000);
        RecyclerView list = photo.findViewById(R.id.mRecyclerView);
        RvPhotoAdapter adapter = (RvPhotoAdapter) list.getAdapter();
        assertTrue(waitFor(() -> shown(adapter, "外观照片").size() == 2 && shown(adapter, "室内照片").size() == 1, 30000));

        // the second 外观照片 photo dragged past the 室内照片 header onto that group's photo (the cell left of it, below)
        drag(list, shown(adapter, "外观照片").get(1), shown(adapter, "室内照片").get(0));
        assertTrue(waitFor(() -> "室内照片".equals(images().get(1).get("group_name").getAsString()), 30000));
        assertEquals(1, images().get(1).get("img_sort").getAsInt()); // first: the finger ends on the group's first place
        assertEquals(images().get(2).get("group_sort").getAsInt(), images().get(1).get("group_sort").getAsInt());
        assertTrue(images().get(0).get("group_sort").getAsInt() != images().get(1).get("group_sort").getAsInt());
    }

    @Test
    public void aReloadInSelectionModeLeavesNoHiddenSelection() throws Exception {
        PhotoActivity photo = photos("人民路5号");
        addPictures(photo, "外观照片", "front door");
        settle(1000);
        Intent intent = new Intent(photo, PhotoSelectListActivity.class).putExtra("survey_id", images().get(0).get("survey_id").getAsInt());
        PhotoSelectListActivity a = Robolectric.buildActivity(PhotoSelectListActivity.class, intent).setup().get();
        RecyclerView grid = a.findViewById(R.id.rcv);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1, 30000));
        cell(grid, 0).findViewById(R.id.rl_item).performLongClick();   // selection mode on
        cell(grid, 0).findViewById(R.id.rl_item).performClick();       // the photo selected
        settle(300);
        RecyclerView.Adapter<?> before = grid.getAdapter();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.welnerix.appraisal_assistant.event.RefreshEvent("image_refresh"));
        assertTrue(waitFor(() -> grid.getAdapter() != before, 30000));   // reloaded: the new grid shows no checkboxes
        a.findViewById(R.id.tvLayer2).performClick();
        assertEquals("请选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static int header(RvPhotoAdapter adapter, String group) {
        for (int k = 0; k < adapter.getData().size(); k++) {
            if (adapter.getData().get(k) instanceof PhotoEntity && group.equals(((PhotoEntity) adapter.getData().get(k)).getDict_label())) return k;
        }
        return -1;
    }
}
