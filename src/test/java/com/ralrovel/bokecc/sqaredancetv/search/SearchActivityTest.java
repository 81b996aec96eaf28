package com.ralrovel.bokecc.sqaredancetv.search;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.press;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.texts;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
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
import org.robolectric.annotation.Config;

/**
 * From the screen's first focus the remote reaches the keyboard, whose keys type pinyin initials; the
 * backend's suggestions and results by category follow, a result opens its details and its word is
 * kept in the search history. The box's screen and its remote, as the start command has them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi-notouch")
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

    /** Moves the focus over the keyboard's grid of six keys a row to the key, as a user would, and presses OK. */
    private static void type(SearchActivity search, String key) {
        String keys = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        int at = keys.indexOf(((TextView) search.getWindow().getDecorView().findFocus().findViewById(R.id.tv_key)).getText().toString());
        int to = keys.indexOf(key);
        for (int i = at / 6; i != to / 6; i += Integer.signum(to / 6 - at / 6)) {
            press(search, to / 6 > at / 6 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
        }
        for (int i = at % 6; i != to % 6; i += Integer.signum(to % 6 - at % 6)) {
            press(search, to % 6 > at % 6 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
        }
        assertEquals(key, ((TextView) search.getWindow().getDecorView().findFocus().findViewById(R.id.tv_key)).getText().toString());
        press(search, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    @Test
    public void keysFindSuggestionsAndResultsAndTheWordIsKept() throws Throwable {
        SearchActivity search = open();
        View screen = search.getWindow().getDecorView();
        TextView typed = search.findViewById(R.id.tv_search_key);
        waitFor(() -> shows(screen, "热门搜索") && shows(screen, "水兵舞"));

        // The screen starts on the first hot word: Left leaves its row for 删除, Down reaches the keys.
        press(search, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.id.scale_delete, screen.findFocus().getId());
        press(search, KeyEvent.KEYCODE_DPAD_DOWN);
        // Each key starts a search; as a user would, wait for the first key's suggestions
        // (蓝莲花 is LLH), so that its answer cannot land after the second key's.
        type(search, "H");
        waitFor(() -> shows(screen, "蓝莲花"));
        type(search, "H");
        assertEquals("HH", typed.getText().toString());
        // The suggestion, the tabs (all, and the one category found) and the result tile.
        waitFor(() -> shows(screen, "全部内容") && shows(screen, "舞蹈") && texts(screen, "火火的姑娘").size() == 2);

        // Nothing found shows the screen's empty state; deleting back to a found word leaves it.
        type(search, "Q");
        waitFor(() -> shows(screen, "暂未找到HHQ相关结果"));
        click(screen, "删除");
        waitFor(() -> !shows(screen, "暂未找到HHQ相关结果") && texts(screen, "火火的姑娘").size() == 2);

        click(texts(screen, "火火的姑娘").get(1));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityVideoDetailsNew.class.getName(), details.getComponent().getClassName());
        assertEquals("1004", details.getStringExtra("vid"));
        // Moving onto the category's tab loads that category's page.
        ((View) texts(screen, "舞蹈").get(0).getParent()).requestFocus();
        waitFor(() -> texts(screen, "火火的姑娘").size() == 3);

        // A new search screen lists the kept word; choosing it types its initials.
        SearchActivity again = open();
        View next = again.getWindow().getDecorView();
        waitFor(() -> shows(next, "搜索历史") && shows(next, "火火的姑娘"));
        click(next, "火火的姑娘");
        assertEquals("HHDGN", ((TextView) again.findViewById(R.id.tv_search_key)).getText().toString());
    }
}
