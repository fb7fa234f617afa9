package com.renbemex.circle.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.common.WorksDelApi;
import com.renbemex.circle.http.api.user.UserWorksApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;

import e.f.a.d.v;
import e.i.a.c.a.r_2;
import e.i.a.c.a.z.f_2;
import e.i.a.c.a.z.j_2;
import e.o.a.i_2;
import e.p.d.b_2;
import e.p.d.l.e_2;
import com.hjq.toast.Toaster;

import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import app.main.core.config.AppConfig;
import app.data.IntentKeys;
import app.ui.binding.UserWorkerActivityBinding;
import app.ui.adapter.WorkAdapter;
import app.main.core.widget.decoration.GridSpaceDecoration;

import java.util.ArrayList;

/**
 * Lists the user's works in a two-column staggered grid, with paging, an edit toggle and deletion.
 */
public class UserWorkerActivity extends AdActivity<UserWorkerActivityBinding> implements j_2 {
    private final WorkAdapter adapter = new WorkAdapter();
    /**
     * Page 1 replaces the list, and later pages append to it. It is reset to 1 after a batch
     * delete.
     */
    private int page = 1;
    private boolean editMode = false;

    @Override
    public UserWorkerActivityBinding createBinding() {
        return UserWorkerActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig().C2(AppConfig.AppConfigHolder.getInstance().getStatusBarStyle()).P0();
        loadWorks();
    }

    @Override
    public void initView() {
        i_2.a2(this, binding.titleBar);
        setOnClickListener(binding.ivBack, binding.tvEdit, binding.tvDelete);

        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(v.w(8.0F), v.w(8.0F)));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With automatic gap handling off, spans are re-assigned by hand in the scroll listener
        // below.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setHasFixedSize(true);
        // No animations run on the full refresh that the edit toggle triggers.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The array length must equal the span count (2), or findFirstVisibleItemPositions
                // throws.
                int[] fp = new int[2];
                layoutManager.findFirstVisibleItemPositions(fp);
                // When scrolling stops with position 1 first in either column, span assignments
                // are rebuilt to close gaps near the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (fp[0] == 1 || fp[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        adapter.A1(new f_2() {
            @Override
            @ClickListenerAnnotation
            public void a(@NonNull r_2<?, ?> baseAdapter, @NonNull View view, int position) {
                // Only id, url and cover are passed on to the detail screen.
                var intent = new Intent(UserWorkerActivity.this.getContext(), MakeFinishedActivity.class);
                var finishedMedia = new FinishedMedia();
                finishedMedia.setId(adapter.a0(position).getId());
                finishedMedia.setUrl(adapter.a0(position).getUrl());
                finishedMedia.setCover(adapter.a0(position).getCover());
                intent.putExtra(IntentKeys.finishedMedia, finishedMedia);
                UserWorkerActivity.this.startActivity(intent);
            }
        });

        // Child clicks other than the checkbox are ignored, and a checkbox click deletes that
        // single work at once.
        adapter.w1((adapter, view, position) -> {
            onCheckBoxClick(adapter, view, position);
        });

        // This activity's P() then fetches the next page.
        adapter.d0().a(this);
        adapter.d0().F(true);
    }

    private void deleteSelectedWorks() {
        var request = new WorksDelApi().setIds(getSelectedIds());
        b_2.j(this)
                .a(request)
                .s(new e_2<HttpData<Object>>() {
                    @Override
                    public void N0(HttpData<Object> result) {
                        Toaster.show("删除成功");
                        // After a batch delete the whole list is reloaded from the first page.
                        page = 1;
                        loadWorks();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("删除失败");
                    }
                });
    }

    private void deleteWork(String ids, int position) {
        var request = new WorksDelApi().setIds(ids);
        b_2.j(this)
                .a(request)
                .s(new e_2<HttpData<Object>>() {
                    @Override
                    public void N0(HttpData<Object> result) {
                        Toaster.show("删除成功");
                        // Removes the item locally at the position captured at click time, with no
                        // reload.
                        adapter.J0(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("删除失败");
                    }
                });
    }

    private void onCheckBoxClick(r_2<?, ?> baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.checkBox) {
            deleteWork(String.valueOf(adapter.a0(i).getId()), i);
        }
    }

    private void loadWorks() {
        ApiUtil.getInstance().requestUserWorks(this, page, new ApiUtil.OnApiListener<UserWorksApi.UserWorkEntity>() {
            @Override
            public void onSuccess(UserWorksApi.UserWorkEntity data) {
                renderWorks(data);
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                showEmptyView(adapter);
            }
        });
    }

    private void renderWorks(UserWorksApi.UserWorkEntity data) {
        var list = data.getList();
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.u1(new ArrayList<>());
                adapter.b1(R.layout.layout_empty);
            } else adapter.u1(list);
        } else {
            // An empty later page calls d0().z() and returns before both the append and d0().y().
            if (list.size() <= 0) {
                adapter.d0().z();
                return;
            }
            adapter.i(list);
        }
        adapter.d0().y();
    }

    /**
     * Used on any load failure, including later pages, so works already shown are cleared as well.
     */
    public void showEmptyView(r_2<? extends Parcelable, BaseViewHolder> adapter) {
        adapter.u1(new ArrayList<>());
        adapter.b1(R.layout.layout_empty);
        adapter.d0().z();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.tvEdit) {
            if (editMode) {
                editMode = false;
                binding.tvEdit.setText("编辑");
                binding.tvDelete.setVisibility(View.INVISIBLE);
                adapter.setCheckable(false);
            } else {
                editMode = true;
                binding.tvEdit.setText("完成");
                binding.tvDelete.setVisibility(View.VISIBLE);
                adapter.setCheckable(true);
            }
            // A full refresh makes every visible item redraw with the new checkable state.
            adapter.notifyDataSetChanged();
        } else if (v == binding.tvDelete) {
            deleteSelectedWorks();
        }
    }

    @Override
    public void P() {
        page++;
        loadWorks();
    }

    /**
     * Joins the ids of every item in adapter.I(), in order, with commas and no trailing comma. For
     * example, ids 3, 7 and 9 give "3,7,9".
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.I().size(); i++) {
            if (i == adapter.I().size() - 1) {
                sb.append(adapter.a0(i).getId());
            } else {
                sb.append(adapter.a0(i).getId()).append(",");
            }
        }
        return sb.toString();
    }
}
