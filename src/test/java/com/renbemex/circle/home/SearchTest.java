/*
 * Drives the search screen: hot keywords, the saved history, and results grouped into type tabs.
 * search fills the box and fires the keyboard's search action, results reads the page the type
 * pager shows, and history reads the history list without its delete marks. Tests check a hot
 * keyword search started from the Play tab, how the history orders, expands, deletes and clears,
 * that a new search replaces the old results, and that an empty search changes nothing.
 */
package com.renbemex.circle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.circle.base.FragmentPagerAdapter;

/** Search with hot keywords, history and results per type. */
public class SearchTest extends HomeTestBase {

    private static SearchActivity open() {
        return start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private static String results(SearchActivity search) {
        ViewPager pager = search.findViewById(R.id.vp_search_tab_pager);
        // The result page may not exist yet; it then reads as empty.
        View page = pager.getAdapter() == null ? null : ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? "" : texts(page);
    }

    private static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        // Fires the same action as the keyboard's search key, which starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String history(SearchActivity search) {
        // Drops each row's "×" delete mark, leaving only the keywords, then adds the expand or
        // clear label below the list.
        return texts(search.findViewById(R.id.rv_history_search)).replace("× | ", "") + texts(search.findViewById(R.id.tv_expand_all));
    }

    /** The Play tab, which caches the type list, then its search icon. */
    private static SearchActivity fromPlayTab() {
        HomeActivity home = home();
        // Waiting for the type tabs makes sure the type list is cached before search opens.
        waitFor(() -> texts(home.findViewById(R.id.rcv_template_tab)).contains("动漫风格"));
        // The search icon starts SearchActivity, which the next line opens.
        home.findViewById(R.id.iv_search).performClick();
        return start(nextStarted());
    }

    @Test
    public void hotKeywordFromThePlayTabSearchesEveryType() {
        appStarted(true);
        SearchActivity search = fromPlayTab();
        // The hot keywords show in server order, and the first one becomes the box's hint.
        waitFor(() -> texts(search.findViewById(R.id.flexbox_layout)).equals("古风 | 职业照 | 日漫 | 婚纱 | 复古 | "));
        assertEquals("古风", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());

        tap(search, "职业照");
        waitFor(() -> results(search).contains("职业照换脸"));
        // Results come in tabs: all types first, then each type.
        assertTrue(texts(search.findViewById(R.id.rcv_search_tab)).startsWith("全部 | 视频换脸 | 图片换脸"));
        tap(search, "取消");
        // Cancel goes back to the history, which now holds the keyword just searched.
        assertEquals("职业照 | 清空全部搜索记录 | ", history(search));
    }

    @Test
    public void historyShowsTwoExpandsAndKeepsDeletesAndClears() {
        appStarted(false);
        SearchActivity first = open();
        // "古风" is searched twice, so it moves to the front instead of showing twice.
        for (String keyword : new String[]{"古风", "日漫", "婚纱", "古风"}) search(first, keyword);
        SearchActivity second = open();
        // Newest first, with two shown until the list is expanded.
        assertEquals("古风 | 婚纱 | 展开全部搜索记录 | ", history(second));
        tap(second, "展开全部搜索记录");
        assertEquals("古风 | 婚纱 | 日漫 | 清空全部搜索记录 | ", history(second));
        ((View) find(second.findViewById(R.id.rv_history_search), "婚纱").getParent()).findViewById(R.id.fl_history_delete).performClick();

        // A new screen shows that the deletion was saved.
        SearchActivity third = open();
        assertEquals("古风 | 日漫 | 清空全部搜索记录 | ", history(third));
        tap(third, "清空全部搜索记录");
        // After clearing, even the expand and clear label is gone.
        assertEquals("", history(open()));
    }

    @Test
    public void anotherSearchShowsItsOwnResults() {
        appStarted(false);
        SearchActivity search = fromPlayTab();
        search(search, "古风");
        waitFor(() -> results(search).contains("古风"));
        search(search, "日漫");
        waitFor(() -> results(search).contains("日漫"));
        // The second search's results replace the first's, with no old rows left.
        assertFalse(results(search).contains("古风"));
    }

    @Test
    public void searchWithNothingToSearchKeepsTheHistory() {
        appStarted(false);
        // With the server down, a search that reached the server would fail; the empty keyword
        // must stop before that.
        serverDown();
        SearchActivity search = open();
        tap(search, "搜索");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // The history area stays shown and the result tabs stay hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.sroll_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rcv_search_tab).getVisibility());
    }
}
