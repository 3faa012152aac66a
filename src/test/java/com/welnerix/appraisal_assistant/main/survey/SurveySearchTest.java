/*
 * Checks project search from the main screen's two entry points, keyword and map, against records
 * seeded into the test backend. Each test logs in, inserts projects, objects and district price
 * areas, and opens the search activity. It then finds the page fragment by type and runs a search
 * by firing the field's IME search action. The results are read from the shown text, and a tapped
 * row must start the right next activity with the right extras.
 */
package com.welnerix.appraisal_assistant.main.survey;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.settle;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonParser;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Finding projects by keyword, and by a district price area on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for the rows of the lists
public class SurveySearchTest {

    /**
     * Parses the JSON text as lenient Gson JSON, so single-quoted and unquoted names work. It
     * returns the "project_id" field of the record the backend gives back.
     */
    static int project(String json) {
        return backend().insert("BizProject", JsonParser.parseString(json).getAsJsonObject()).get("project_id").getAsInt();
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level support
     * fragments, or null when there is none.
     */
    static <T extends Fragment> T page(Activity a, Class<T> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Sets the text, then calls onEditorAction with IME_ACTION_SEARCH, which runs the field's
     * editor-action listener as a press of the keyboard's search key would.
     */
    static void search(View root, int field, String text) {
        EditText e = root.findViewById(field);
        e.setText(text);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordFindsMyProjectsByPartOfTheName() {
        // The assertions below treat author_id 2 as this user's projects and author_id 1 as
        // another user's.
        MainActivity main = login("admin001", "123456");
        project("{project_name:'城南住宅评估',project_no:'XM0001',project_to_do_status:1,sponsor_id:1,author_id:2}");
        project("{project_name:'城北商铺评估',project_no:'XM0002',project_to_do_status:1,sponsor_id:1,author_id:2}");
        project("{project_name:'城南别墅评估',project_no:'XM0003',project_to_do_status:1,sponsor_id:1,author_id:1}");
        main.findViewById(R.id.ibSearch).performClick();
        Activity search = waitForStarted(main, 30000);
        SurveySearchKeywordFragment keyword = page(search, SurveySearchKeywordFragment.class);
        View root = keyword.getView();
        // "城南" matches XM0001 and XM0003 by name. Only XM0001 may show, because XM0003 belongs to
        // another author, and XM0002 does not match the name at all.
        search(root, R.id.tvKeyword, "城南");
        assertTrue(waitFor(() -> Views.shows(root, "城南住宅评估"), 30000));
        assertFalse(Views.shows(root, "城北商铺评估"));
        assertFalse("another's project", Views.shows(root, "城南别墅评估"));

        Views.near(root, "城南住宅评估", R.id.content).performClick();
        Activity info = waitForStarted(search, 30000);
        assertTrue(info instanceof SurveyInfoActivity);
        // The opened project screen must carry the project_no of the tapped row.
        assertEquals("XM0001", info.getIntent().getStringExtra("project_no"));
    }

    @Test
    public void mapAreaListsTheProjectsInsideIt() {
        MainActivity main = login("admin", "123456");
        // a price area around the place the stand-in location reports, so the map shows it too
        backend().insert("SysDistrictContent", JsonParser.parseString("{district_id:2,name:'八一广场板块',title:'八一广场板块',"
                + "lat:'28.689578',lng:'115.893528',price_A:12000,boundary:'115.8900,28.6870|115.8970,28.6870|115.8970,28.6920|115.8900,28.6920',"
                + "boundary_raw:'area-9|1|0-115.8900,28.6870,115.8970,28.6870,115.8970,28.6920,115.8900,28.6920'}").getAsJsonObject());
        // one far off the map's window, found by name only
        backend().insert("SysDistrictContent", JsonParser.parseString("{district_id:2,name:'八一新村板块',title:'八一新村板块',"
                + "lat:'28.9000',lng:'116.2000',price_A:8000,boundary:'116.1990,28.8990|116.2010,28.8990|116.2010,28.9010'}").getAsJsonObject());
        // This object sits at 28.6890, 115.8940, inside the first area's boundary (longitude
        // 115.8900 to 115.8970, latitude 28.6870 to 28.6920). The outside object at 28.7500,
        // 115.9500 lies beyond both ranges.
        int inside = project("{project_name:'八一大道住宅评估',project_no:'XM0007',project_to_do_status:1,sponsor_id:1}");
        int outside = project("{project_name:'郊区厂房评估',project_no:'XM0008',project_to_do_status:1,sponsor_id:1}");
        backend().insert("BizProjectObject", JsonParser.parseString("{project_id:" + inside + ",appraiser_latitude:28.6890,appraiser_longitude:115.8940}").getAsJsonObject());
        backend().insert("BizProjectObject", JsonParser.parseString("{project_id:" + outside + ",appraiser_latitude:28.7500,appraiser_longitude:115.9500}").getAsJsonObject());
        main.findViewById(R.id.ibSearchMap).performClick();
        Activity search = waitForStarted(main, 30000);
        View root = page(search, SurveySearchMapFragment.class).getView();
        // the areas in the map's window, around the surveyor's place
        assertTrue(waitFor(() -> Views.shows(root, "八一广场板块(12000/㎡)"), 30000));
        // The far area lies outside the map's window, so it is absent until the name search below.
        assertFalse(Views.shows(root, "八一新村板块"));
        settle(1000); // a later load of the map's window would replace the search's answer
        search(root, R.id.edSearch, "八一");
        // An area label is its name followed by price_A per ㎡, so price_A 8000 reads
        // "八一新村板块(8000/㎡)".
        assertTrue(waitFor(() -> Views.shows(root, "八一新村板块(8000/㎡)"), 30000));

        Views.near(root, "八一广场板块", R.id.rlMore).performClick();
        Activity found = waitForStarted(search, 30000);
        // Opening the area's list must show only projects whose objects fall inside that area's
        // boundary.
        assertTrue(found instanceof SurveyListActivity);
        View list = found.getWindow().getDecorView();
        assertTrue(waitFor(() -> Views.shows(list, "八一大道住宅评估"), 30000));
        assertFalse(Views.shows(list, "郊区厂房评估"));
    }

    @Test
    public void withGpsOffEachAreaOnTheMapOpensItsList() {
        MainActivity main = login("admin", "123456");
        // Turns the GPS provider off through Robolectric's shadow LocationManager, so the map
        // starts from the point it uses when GPS is off.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // two areas side by side at the point the map shows without GPS; the west one is drawn first
        int west = backend().insert("SysDistrictContent", JsonParser.parseString("{district_id:2,name:'西湖板块',title:'西湖板块',lat:'28.6862',lng:'115.8970',"
                + "price_A:9000,boundary:'115.8960,28.6850|115.8975,28.6850|115.8975,28.6875|115.8960,28.6875'}").getAsJsonObject()).get("id").getAsInt();
        backend().insert("SysDistrictContent", JsonParser.parseString("{district_id:2,name:'东湖板块',title:'东湖板块',lat:'28.6862',lng:'115.8980',"
                + "price_A:9500,boundary:'115.8975,28.6850|115.8990,28.6850|115.8990,28.6875|115.8975,28.6875'}").getAsJsonObject());
        main.findViewById(R.id.ibSearchMap).performClick();
        Activity search = waitForStarted(main, 30000);
        View root = page(search, SurveySearchMapFragment.class).getView();
        // Waiting for the east label means both areas have been loaded before the click.
        assertTrue(waitFor(() -> Views.shows(root, "东湖板块(9500/㎡)"), 30000));
        ((MapView) root.findViewById(R.id.bmapView)).getMap().performMapClick(new LatLng(28.6862, 115.8965));
        Activity found = waitForStarted(search, 30000);
        assertTrue(found instanceof SurveyListActivity);
        // The list opens with the west area's record id as its "id" extra.
        assertEquals(west, found.getIntent().getIntExtra("id", 0));
    }
}
