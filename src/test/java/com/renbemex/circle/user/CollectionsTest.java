/*
 * Robolectric tests of the favourites, works and messages screens opened from the Me tab, with a
 * signed-in user and the test server provided by UserTestBase. Each test seeds data by calling
 * server paths, opens the screen with open(openMe(), rowId), and waits with until for the adapter
 * to reach an item count. It then clicks rows or edit controls and compares the adapter with the
 * server's list as read through ids, so each deletion is checked on both sides. The works and
 * messages tests also exercise paging by twenty, including a failed second page.
 */
package com.renbemex.circle.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;
import com.renbemex.circle.ui.activity.user.FavoritesActivity;
import com.renbemex.circle.ui.activity.user.MakeFinishedActivity;
import com.renbemex.circle.ui.activity.user.MessageActivity;
import com.renbemex.circle.ui.activity.user.UserWorkerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.data.IntentKeys;
import app.ui.adapter.MessageAdapter;
import app.ui.adapter.TemplateAdapter;
import app.ui.adapter.WorkAdapter;

/** Favourites, works and messages from the Me tab. */
public class CollectionsTest extends UserTestBase {

    /**
     * Calls path and collects the key field of each entry in the response's list array as a
     * string, in the server's order.
     */
    private List<String> ids(String path, String key) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : call(path).getAsJsonObject().getAsJsonArray("list")) out.add(e.getAsJsonObject().get(key).getAsString());
        return out;
    }

    @Test
    public void favouritesOpenInThePreviewAndDelete() throws Exception {
        // Three templates are favourited; the server lists them newest first (3, 2, 1), which is
        // why the later delete of row 0 leaves 2, 1.
        for (String id : new String[] {"1", "2", "3"}) call("tmp/collectAdd", "tmp_id", id);
        FavoritesActivity screen = open(openMe(), R.id.tv_favorites);
        RecyclerView list = screen.findViewById(R.id.rcv_favorite);
        TemplateAdapter adapter = (TemplateAdapter) list.getAdapter();
        until(() -> adapter.getData().size() == 3);
        assertEquals("武侠", adapter.getItem(0).getTitle());
        // Tapping row 1 opens the preview at position 1 with fromType 2 and the whole list; item 1
        // of that list is template 2, following the 3, 2, 1 order.
        row(list, 1).performClick();
        Intent preview = nextIntent();
        assertEquals(TempPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(IntentKeys.position, -1));
        assertEquals(2, preview.getIntExtra(IntentKeys.fromType, 0));
        ArrayList<TempApi.TempData> passed = preview.getParcelableArrayListExtra(IntentKeys.tempDataList);
        assertEquals(2, passed.get(1).getId());

        screen.findViewById(R.id.iv_edit).performClick();
        // Edit mode shows checkboxes, and settle lets them be laid out before a row's checkbox is
        // looked up.
        settle();
        // In edit mode a row's checkbox deletes that favourite immediately; row 0 is template 3,
        // so 2 and 1 remain on the server.
        row(list, 0).findViewById(R.id.checkBox).performClick();
        until(() -> adapter.getData().size() == 2);
        assertEquals(List.of("2", "1"), ids("tmp/userCollectList", "tmp_id"));
        // Delete all empties both the adapter and the server's list.
        screen.findViewById(R.id.tv_deleteall).performClick();
        until(() -> adapter.getData().isEmpty());
        assertEquals(List.of(), ids("tmp/userCollectList", "tmp_id"));
    }

    @Test
    public void twoDeletesInFlightRemoveTheRowsTapped() throws Exception {
        for (String id : new String[] {"1", "2", "3"}) call("tmp/collectAdd", "tmp_id", id);
        FavoritesActivity screen = open(openMe(), R.id.tv_favorites);
        RecyclerView list = screen.findViewById(R.id.rcv_favorite);
        TemplateAdapter adapter = (TemplateAdapter) list.getAdapter();
        until(() -> adapter.getData().size() == 3);
        screen.findViewById(R.id.iv_edit).performClick();
        settle();
        // The second row's checkbox view is taken before the first delete, so the later tap hits
        // the row that was second, even after the list shifts.
        View second = row(list, 1).findViewById(R.id.checkBox);
        row(list, 0).findViewById(R.id.checkBox).performClick();
        // the first answer waits on the main looper while the second row is tapped
        while (ids("tmp/userCollectList", "tmp_id").size() == 3) Thread.sleep(10);
        // Once the server holds the first delete, the extra 200 ms leaves that answer pending
        // while the second row is tapped.
        Thread.sleep(200);
        second.performClick();
        until(() -> adapter.getData().size() == 1);
        // The tapped rows held templates 3 and 2, so only 1 may remain; this shows the second
        // delete removed the tapped row and not whatever sat at its index afterwards.
        assertEquals(List.of("1"), ids("tmp/userCollectList", "tmp_id"));
        assertEquals(1, adapter.getItem(0).getId());
    }

    @Test
    public void worksPageOpenTheFinishedScreenAndDelete() throws Exception {
        // Twenty-one works are made, the first with template 9 and the rest with template 1; the
        // screen loads twenty per page, so the last entry arrives only with page two.
        for (int i = 0; i < 21; i++) call("tmp/imageFaceFusion", "tmp_id", i == 0 ? "9" : "1", "face_img", "f" + i + ".png");
        // made is the server's full list in its order; entry 20 is the one that page two delivers.
        List<String> made = ids("tmp/userWorksList", "id");
        UserWorkerActivity screen = open(openMe(), R.id.tv_worker);
        RecyclerView list = screen.findViewById(R.id.rcv_user_worker);
        WorkAdapter adapter = (WorkAdapter) list.getAdapter();
        until(() -> adapter.getData().size() == 20);
        // Asking for row 20, past the twenty loaded items, scrolls to the list's end, which
        // triggers the next page; until then waits for 21 items.
        row(list, 20);
        until(() -> adapter.getData().size() == 21);
        row(list, 20).performClick();
        Intent finished = nextIntent();
        assertEquals(MakeFinishedActivity.class.getName(), finished.getComponent().getClassName());
        FinishedMedia media = finished.getParcelableExtra(IntentKeys.finishedMedia);
        // The finished screen must receive that work's id, type and file exactly as the server's
        // info call reports them.
        JsonElement oldest = call("tmp/userWorksInfo", "works_id", made.get(20));
        assertEquals(made.get(20), String.valueOf(media.getWorksId()));
        assertEquals(oldest.getAsJsonObject().get("type").getAsInt(), media.getPathType());
        assertEquals(oldest.getAsJsonObject().get("file").getAsString(), media.getMediaUrl());

        screen.findViewById(R.id.iv_edit).performClick();
        settle();
        // Deleting row 0 removes made's first entry, leaving entries 1 to 20 on the server.
        row(list, 0).findViewById(R.id.checkBox).performClick();
        until(() -> adapter.getData().size() == 20);
        assertEquals(made.subList(1, 21), ids("tmp/userWorksList", "id"));
        screen.findViewById(R.id.tv_deleteall).performClick();
        until(() -> adapter.getData().isEmpty());
        assertEquals(List.of(), ids("tmp/userWorksList", "id"));
    }

    @Test
    public void worksKeepTheirFirstPageWhenTheNextFails() throws Exception {
        for (int i = 0; i < 21; i++) call("tmp/imageFaceFusion", "tmp_id", "1", "face_img", "f" + i + ".png");
        UserWorkerActivity screen = open(openMe(), R.id.tv_worker);
        RecyclerView list = screen.findViewById(R.id.rcv_user_worker);
        WorkAdapter adapter = (WorkAdapter) list.getAdapter();
        until(() -> adapter.getData().size() == 20);
        // Row 20 is now the footer, which must show the retry text once page two fails, while the
        // twenty loaded works stay.
        call("user/logout"); // the server no longer knows this session, so page 2 fails
        row(list, 20);
        until(() -> texts(row(list, 20)).contains("加载失败，点击重试"));
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void messagesPageByTwentyAndRefreshFromTheFirstPage() throws Exception {
        MessageActivity screen = open(openMe(), R.id.tv_message);
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) screen.findViewById(R.id.rcv_message)).getAdapter();
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        // The server holds twenty-five messages: page one brings 1 to 20, load-more adds 21 to 25,
        // and a refresh reloads page one alone, dropping back to twenty.
        until(() -> adapter.getData().size() == 20);
        assertEquals("系统消息 1", adapter.getItem(0).getTitle());
        refresh.autoLoadMore();
        until(() -> adapter.getData().size() == 25);
        assertEquals("系统消息 25", adapter.getItem(24).getTitle());
        // settle lets the load-more finish before the refresh starts.
        settle();
        refresh.autoRefresh();
        until(() -> adapter.getData().size() == 20);
        assertEquals("系统消息 1", adapter.getItem(0).getTitle());
    }
}
