/*
 * Drives Home's Play tab and its special-topic screens against the test server. page and rows look
 * at the fragment the type pager shows, and playTab waits for the first type's content, taps a
 * type and waits for its templates. Tests check the preview started from a template, paged loading
 * and a retry after a failure, feed ad rows for non-VIP users only, the login needed for a
 * template, type tabs read from the cache with the server down, and the special banner and list
 * screens.
 */
package com.renbemex.circle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.SpecialListApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.login.UserInfo;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.AllSpecialActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.home.SpecialListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.Test;

import app.circle.base.FragmentPagerAdapter;
import app.circle.home.adapter.TemplateAdapter;
import app.circle.main.data.user.UserManager;
import app.data.IntentKeys;

/** The Play tab's templates by type, the specials, feed ads. */
public class PlayTabTest extends HomeTestBase {

    /** The shown type's page (a blank view while the types are loading). */
    private static View page(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.vp_template_tab_pager);
        // The adapter is null until the types load, and a fragment has no view until it is
        // created.
        View page = pager.getAdapter() == null ? null : ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // A blank view lets texts and findViewById run before the page exists.
        return page != null ? page : new View(home);
    }

    private static List<TempApi.TempData> rows(HomeActivity home) {
        RecyclerView list = page(home).findViewById(R.id.rcv_template);
        // A page without its list yet counts as having no rows.
        return list == null ? List.of() : ((TemplateAdapter) list.getAdapter()).getData();
    }

    private static long count(HomeActivity home, int itemType) {
        // Item type 0 marks a template row and 1 a feed ad row, as the tests below count them.
        return rows(home).stream().filter(t -> t.getItemType() == itemType).count();
    }

    private static HomeActivity playTab(String type) {
        HomeActivity home = home();
        // "古风" on the first page means the types and the first type's templates have loaded.
        waitFor(() -> texts(page(home)).contains("古风"));
        tap(home.findViewById(R.id.rcv_template_tab), type);
        waitFor(() -> !rows(home).isEmpty());
        return home;
    }

    @Test
    public void typeTabsListTemplatesAndATemplateOpensItsPreview() {
        appStarted(true);
        HomeActivity home = playTab("动漫风格");
        assertTrue(texts(page(home)).contains("日漫 | 做同款 | 美漫"));
        tap(page(home), "美漫");
        Intent preview = nextStarted();
        assertEquals("TempPreviewActivity", preview.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // The preview gets the tapped type's template list, the tapped index and the source id.
        assertEquals(4, preview.getParcelableArrayListExtra(IntentKeys.tempDataList).size());
        assertEquals(1, preview.getIntExtra(IntentKeys.position, -1));
        assertEquals(3, preview.getIntExtra(IntentKeys.fromId, -1));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAFailedPageIsAskedAgain() {
        appStarted(true);
        HomeActivity home = playTab("图片换脸");
        SmartRefreshLayout refresh = page(home).findViewById(R.id.smartRefreshLayout);
        // The first page holds 20 templates.
        waitFor(() -> count(home, 0) == 20);
        serverDown();
        // With the server down this load fails, and the layout drops back to its idle state.
        refresh.autoLoadMore();
        settle(() -> refresh.getState() == RefreshState.None);
        serverBack();
        // The failed page is asked for again; it adds the last 5 templates, making 25, and then
        // the footer says there is no more.
        refresh.autoLoadMore();
        settle(() -> count(home, 0) == 25);
        settle(() -> texts(refresh).contains("No More Data"));
    }

    @Test
    public void feedAdsFollowEveryFourTemplatesForNonVipOnly() {
        UserInfo user = appStarted(true);
        HomeActivity home = playTab("图片换脸");
        // page 1 of 20: after templates 4, 8, 12 and 16
        settle(() -> count(home, 1) == 4);
        // An ad follows every four templates, so list indices 4, 9, 14 and 19 are ads: the 20
        // templates and 4 ads fill indices 0 to 23.
        for (int i = 0; i < 24; i++) assertEquals(i % 5 == 4 ? 1 : 0, rows(home).get(i).getItemType());

        // The user's record changes on the test server; requestUserInfo then saves the fresh
        // record so the app sees it.
        server.setVip(user.getUserId(), 2, 0);
        boolean[] saved = new boolean[1];
        ApiUtil.getInstance().requestUserInfo(OWNER, r -> {
            UserManager.saveUserInfo(r.getUserInfo());
            saved[0] = true;
        });
        waitFor(() -> saved[0]);
        ((SmartRefreshLayout) page(home).findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // After the refresh, page one has all 20 templates and no ad rows.
        settle(() -> count(home, 1) == 0 && count(home, 0) == 20);
    }

    @Test
    public void templatesNeedASignedInUser() {
        appStarted(false);
        HomeActivity home = home();
        waitFor(() -> texts(page(home)).contains("古风"));
        tap(page(home), "古风");
        // Without a login, tapping a template leads to login instead of the preview.
        assertEquals("LoginActivity", startedClass());
    }

    @Test
    public void typeTabsComeFromTheCacheWhenTheServerIsDown() {
        appStarted(false);
        HomeActivity first = home();
        // This first Home loads the type tabs from the server, which caches them.
        waitFor(() -> texts(first.findViewById(R.id.rcv_template_tab)).contains("动漫风格"));
        serverDown();
        HomeActivity again = home();
        // A second Home shows the same tabs with the server down, so they come from the cache.
        waitFor(() -> texts(again.findViewById(R.id.rcv_template_tab)).contains("动漫风格"));
    }

    @Test
    public void specialsFillBannerAndListAndOpenTheirTemplates() {
        appStarted(true);
        HomeActivity home = home();
        RecyclerView subjects = home.findViewById(R.id.rv_subject);
        // Four specials fill the list, and the banner shows three of them.
        waitFor(() -> subjects.getAdapter().getItemCount() == 4);
        ViewPager2 banner = (ViewPager2) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getItemCount());
        ((RecyclerView) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent special = nextStarted();
        // The first banner item opens the special whose id is 1.
        assertEquals(1, ((SpecialListApi.SpecialData) special.getParcelableExtra(IntentKeys.specialData)).getId());

        tap(home, "查看全部");
        AllSpecialActivity all = start(nextStarted());
        RecyclerView specials = all.findViewById(R.id.rv_all_special);
        waitFor(() -> specials.getChildCount() == 3);
        SmartRefreshLayout more = all.findViewById(R.id.refreshLayout);
        more.autoLoadMore();
        // Loading more reaches the end of the specials list.
        settle(() -> texts(more).contains("No More Data"));
        specials.getChildAt(1).performClick();
        SpecialListActivity list = start(nextStarted());
        waitFor(() -> texts(list).contains("古风"));
        // The list screen's title shows the special tapped second, "节日专题".
        assertTrue(texts(list).startsWith("返回 | 节日专题"));
    }
}
