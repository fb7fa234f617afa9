package com.renbemex.circle.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.SpecialListApi;
import com.renbemex.circle.http.model.HttpData;

import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import e.app.circle.config.AppConfig;
import app.data.IntentKeys;
import e.app.circle.databinding.AllSpecialBinding;
import app.circle.home.adapter.SpecialAdapter;
import e.app.circle.widget.decoration.GridSpaceDecoration;
import e.f.a.d.v;
import e.i.a.c.a.r_2;
import e.p.d.b_2;
import e.p.d.l.e_2;
import e.v.a.b.d.d.h_2;

import java.util.List;

public class AllSpecialActivity extends AdActivity<AllSpecialBinding> implements h_2 {

    private int pageIndex = 1;
    private final SpecialAdapter adapter = new SpecialAdapter();

    @Override
    public AllSpecialBinding createBinding() {
        return AllSpecialBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig().C2(AppConfig.AppConfigHolder.getInstance().getStatusBarSetting()).P0();

        requestList();
    }


    private void requestList() {
        b_2.j(this)
                .a(new SpecialListApi()
                        .setPage(pageIndex)
                        .setPageSize(20))
                .s(new e_2<HttpData<SpecialListApi.SpecialEntity>>() {
                    @Override
                    public void N0(HttpData<SpecialListApi.SpecialEntity> data) {
                        if (data == null || data.getData() == null) return;
                        showSpecials(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        adapter.b1(R.layout.layout_empty);
                    }
                });
    }

    private void showSpecials(HttpData<SpecialListApi.SpecialEntity> data) {
        List<SpecialListApi.SpecialData> list = data.getData().getList();
        if (pageIndex == 1) {
            adapter.u1(list);
            binding.refreshLayout.r();
            if (list.isEmpty()) {
                adapter.b1(R.layout.layout_empty);
            } else {
                binding.refreshLayout.r();
            }
        } else {
            adapter.i(list);
            if (list.size() < 20) {
                binding.refreshLayout.f0();
            } else {
                binding.refreshLayout.U();
            }
        }
    }

    @Override
    public void initView() {
        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(v.w(16.0F), v.w(8.0F)));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.A1(new e.i.a.c.a.z.f_2() {
            @ClickListenerAnnotation
            @Override
            public void a(@NonNull r_2<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), SpecialListActivity.class);
                intent.putExtra(IntentKeys.specialData, AllSpecialActivity.this.adapter.a0(position));
                startActivity(intent);
            }
        });

        binding.refreshLayout.y(this);
    }

    @Override
    public void L0(@NonNull e.v.a.b.d.a.f_2 refreshLayout) {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void X0(@NonNull e.v.a.b.d.a.f_2 refreshLayout) {
        pageIndex++;
        requestList();
    }
}
