/*
 * Shows the user's messages as a list filled page by page from NewsApi, 20 items per request. The
 * refresh layout drives pageIndex: pull to refresh resets it to 1, load more increments it, and
 * each change is followed by loadNews. A reply with data goes to applyNewsPage, which replaces the
 * list for page 1 and appends for later pages. An error or empty reply goes to showEmptyState,
 * which rolls pageIndex back and closes whichever indicator is running.
 */
package com.renbemex.circle.ui.activity.user;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.NewsApi;
import com.renbemex.circle.http.model.HttpData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

import app.base.AdActivity;
import app.circle.main.data.user.UserManager;
import app.ui.binding.ActivityMessageBinding;
import app.ui.adapter.MessageAdapter;

public class MessageActivity extends AdActivity<ActivityMessageBinding> implements OnRefreshLoadMoreListener {

    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Page number sent to NewsApi, starting at 1; it is moved before each request, so it always
     * names the page being loaded.
     */
    private int pageIndex = 1;

    @Override
    public ActivityMessageBinding createBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // The presenter gets the user's token and is loaded before the first page of news is
        // requested.
        getPresenter().setToken(UserManager.getToken()).load();
        loadNews();
    }

    @Override
    public void initView() {
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public static void onNewsLoadFailed(MessageActivity activity) {
        activity.showEmptyState();
    }

    public static void onNewsLoaded(MessageActivity activity, NewsApi.NewsEntity data) {
        activity.applyNewsPage(data);
    }

    private void showEmptyState() {
        adapter.setEmptyView(R.layout.layout_msg_empty);
        // Undoes the increment from onLoadMore, so the next load more asks for the same page
        // again. Example: a failure on page 3 leaves pageIndex at 2, and the next load more
        // requests 3. Page 1 is never lowered.
        if(pageIndex > 1) pageIndex--;
        // Finishes only the indicator that is running, since either refresh or load more may have
        // started the request.
        if(binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore();
        if(binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh();
    }

    private void loadNews() {
        EasyHttp.post(this)
                .api(new NewsApi().setPage(pageIndex).setPageSize(20))
                .request(new OnHttpListener<HttpData<NewsApi.NewsEntity>>() {
                    @Override
                    public void onSucceed(HttpData<NewsApi.NewsEntity> data) {
                        if (data == null || data.getData() == null) {
                            onNewsLoadFailed(MessageActivity.this);
                            return;
                        }
                        onNewsLoaded(MessageActivity.this, data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        onNewsLoadFailed(MessageActivity.this);
                    }
                });
    }

    /**
     * Page 1 goes through setList and shows the empty layout when its list is empty. Later pages are
     * appended.
     */
    private void applyNewsPage(NewsApi.NewsEntity data) {
        List<NewsApi.NewsData> list = data.getList();
        if (pageIndex == 1) {
            adapter.setList(list);
            binding.refreshLayout.finishRefresh();
            if (list.isEmpty()) {
                adapter.setEmptyView(R.layout.layout_msg_empty);
            } else {
                binding.refreshLayout.finishRefresh();
            }
        } else {
            adapter.addData(list);
            // A page shorter than the 20 requested counts as the last one: 20 items keep load more
            // available, while 7 items end it with no more data.
            if (list.size() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadNews();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadNews();
    }
}
