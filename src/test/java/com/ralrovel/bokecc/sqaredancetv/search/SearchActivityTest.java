package com.ralrovel.bokecc.sqaredancetv.search;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.texts;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keys type pinyin initials; the backend's suggestions and results by category follow, a result
 * opens its details and its word is kept in the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SearchActivity open() throws Throwable {
        return ScreenDriver.open(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    @Test
    public void keysFindSuggestionsAndResultsAndTheWordIsKept() throws Throwable {
        SearchActivity search = open();
        View screen = search.getWindow().getDecorView();
        TextView typed = search.findViewById(R.id.tv_search_key);
        View keys = search.findViewById(R.id.grid_keyboard);
        waitFor(() -> shows(screen, "热门搜索") && shows(screen, "水兵舞"));

        // Each key starts a search; as a user would, wait for the first key's suggestions
        // (蓝莲花 is LLH), so that its answer cannot land after the second key's.
        click(keys, "H");
        waitFor(() -> shows(screen, "蓝莲花"));
        click(keys, "H");
        assertEquals("HH", typed.getText().toString());
        // The suggestion, the tabs (all, and the one category found) and the result tile.
        waitFor(() -> shows(screen, "全部内容") && shows(screen, "舞蹈") && texts(screen, "火火的姑娘").size() == 2);
        click(texts(screen, "火火的姑娘").get(1));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityVideoDetailsNew.class.getName(), details.getComponent().getClassName());
        assertEquals("1004", details.getStringExtra("vid"));
        // Moving onto the category's tab loads that category's page.
        ((View) texts(screen, "舞蹈").get(0).getParent()).requestFocus();
        waitFor(() -> texts(screen, "火火的姑娘").size() == 3);

        // Nothing found shows the screen's empty state; deleting back to a found word leaves it.
        click(keys, "Q");
        waitFor(() -> shows(screen, "暂未找到HHQ相关结果"));
        click(screen, "删除");
        waitFor(() -> !shows(screen, "暂未找到HHQ相关结果") && texts(screen, "火火的姑娘").size() == 2);

        // A new search screen lists the kept word; choosing it types its initials.
        SearchActivity again = open();
        View next = again.getWindow().getDecorView();
        waitFor(() -> shows(next, "搜索历史") && shows(next, "火火的姑娘"));
        click(next, "火火的姑娘");
        assertEquals("HHDGN", ((TextView) again.findViewById(R.id.tv_search_key)).getText().toString());
    }
}
