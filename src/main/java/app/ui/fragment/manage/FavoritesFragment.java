package app.ui.fragment.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.CollectDelApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

import app.annotation.ClickHandler;
import app.data.IntentKeys;
import app.ui.adapter.TemplateAdapter;
import app.ui.binding.FragmentFavoritesBinding;
import app.ui.decoration.GridSpaceDecoration;
import e.f.a.d.v;
import e.i.a.c.a.r_2;
import e.i.a.c.a.z.f_2;
import e.p.d.b_2;
import e.p.d.n.k_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description:收藏
 */
public class FavoritesFragment extends BaseSelectFragment<FragmentFavoritesBinding> {

    private final TemplateAdapter adapter = new TemplateAdapter();
    private final List<TempApi.TempData> selectedItems = new ArrayList<>();
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void initWidgets() {
        RecyclerView recyclerView = binding.recyclerView;
        // Two-column grid. selectedItems mirrors the items checked in edit mode and is the only
        // source for getSelectedIds.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceDecoration(v.w(16.0F), v.w(3.0F)));

        adapter.setOnItemCheckedListener((position,isChecked) -> {
            onItemChecked(position,isChecked);
        });
        adapter.A1(new f_2() {
            @Override
            @ClickHandler
            public void a(@NonNull r_2<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a tap does not open the preview.
                if (editMode){
                    return;
                }
                Intent intent = new Intent(getContext(), TempPreviewActivity.class);
                List<TempApi.TempData> templateList = FavoritesFragment.this.adapter.I();
                // putParcelableArrayListExtra takes an ArrayList, so the cast requires adapter.I()
                // to be one at runtime. The whole list and the tapped position go to the preview.
                intent.putParcelableArrayListExtra(IntentKeys.tempDataList, (ArrayList<TempApi.TempData>) templateList);
                intent.putExtra(IntentKeys.position,position);
                intent.putExtra(IntentKeys.fromType,2);
                startActivity(intent);
            }
        });
        View footItem = new View(getContext());
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        footItem.setLayoutParams( new ViewGroup.LayoutParams(-1, height));
        adapter.k(footItem);
        adapter.d0().a(this);
        adapter.d0().F(true);
    }

    /**
     * The contains check keeps each item in the selection at most once. All-selected is reported
     * only when the selected count reaches the size of adapter.I(), and any uncheck reports false.
     */
    private void onItemChecked(int position,boolean isChecked) {
        if (isChecked){
            if (selectedItems.contains(adapter.a0(position))){
                return;
            }
            selectedItems.add(adapter.a0(position));

            if (selectedItems.size() == adapter.I().size()){
                if (selectListener!= null){
                    selectListener.onAllSelectedChanged(true);
                }
            }
        }else {
            selectedItems.remove(adapter.a0(position));
            if (selectListener!= null){
                selectListener.onAllSelectedChanged(false);
            }
        }
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void P() {
        // Incremented before the request, so after page 1 this call asks for page 2.
        page++;
        loadFavorites();
    }

    private void loadFavorites(){
        ApiUtil.getInstance().requestUserCollect(this,page, new ApiUtil.OnApiListener<TempApi.TempEntity>() {
            @Override
            public void onSuccess(TempApi.TempEntity data) {
                bindFavoritesPage(data);
            }

            @Override
            public void onFail(Exception e) {
                // Any failure, including one on a later page, ends in showEmptyState.
                showEmptyState(adapter);
                ApiUtil.OnApiListener.super.onFail(e);
            }
        });
    }

    public static FavoritesFragment newInstance(){
        Bundle args = new Bundle();
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before the request so its callback takes the page-1 branch of bindFavoritesPage.
        // The adapter is emptied first.
        page = 1;
        adapter.u1(new ArrayList<>());
        loadFavorites();
    }

    /**
     * Page 1 replaces the contents and reports emptiness; later pages append. An empty later page
     * calls d0().z() and returns without reaching d0().y().
     */
    private void bindFavoritesPage(TempApi.TempEntity data) {
        List<TempApi.TempData> list = data.getList();
        if (page > 1){
            if (list.size() <= 0){
                adapter.d0().z();
                return;
            }else {
                adapter.i(list);
            }
        }else {
            if (selectListener!= null){
                selectListener.onEmptyChanged(list.isEmpty());
            }
            if (list.isEmpty()){
                adapter.u1(new ArrayList<>());
                adapter.b1(R.layout.layout_empty);
            }else {
                adapter.u1(list);
            }
        }
        adapter.d0().y();
    }

    @Override
    public FragmentFavoritesBinding createBinding() {
        return FragmentFavoritesBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void exitEditMode() {
        // Clears both the item flags and the selection list, so the next edit session starts with
        // nothing checked.
        this.editMode = false;
        adapter.setEditMode(false);
        for (TempApi.TempData d: adapter.I()){
            d.setSelected(false);
        }
        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void enterEditMode(){
        this.editMode = true;
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }

 @SuppressLint("NotifyDataSetChanged")
    @Override
    public void selectAll(boolean isAll){
        // Sets each item's flag and keeps selectedItems matching it without duplicates;
        // selectListener is not called here.
        for (TempApi.TempData d: adapter.I()){
            d.setSelected(isAll);
            if (isAll && !selectedItems.contains(d)){
                selectedItems.add(d);
            }
            if (!isAll){
                selectedItems.remove(d);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSelected() {
        // No request is sent for an empty selection.
        if (selectedItems.isEmpty()){
            showSelectItemsHint();
            return;
        }
        ((k_2) b_2.j(this).a(new CollectDelApi().setIds(getSelectedIds()))).s(new e.p.d.l.e_2<HttpData<Object>>() {
            @Override
            public void u1(Call call) {
                e.p.d.l.e_2.super.u1(call);
            }

            @Override
            public void onFail(Exception e) {
                showDeleteFailed();
            }

            @Override
            public void N0(HttpData<Object> data) {
                // Items are removed locally only after the server call succeeds; on failure the
                // selection is kept. Edit mode is entered again afterwards, so the screen stays
                // editable with nothing selected.
                showDeleteSucceeded();
                for (TempApi.TempData d :
                        selectedItems) {
                    adapter.F0(d);
                }
                selectedItems.clear();
                checkEmptyState(adapter);
                enterEditMode();
            }

            @Override
            public void Y(Call call) {
                e.p.d.l.e_2.super.Y(call);
            }
        });
    }

 @Override
    public String getSelectedIds(){
        // Ids are joined by commas with none after the last, e.g. ids 5, 8 and 13 give "5,8,13".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < selectedItems.size(); i++) {
            if (i == selectedItems.size()-1){
                s.append(selectedItems.get(i).getId());
            }else {
                s.append(selectedItems.get(i).getId()).append(",");
            }
        }
        return s.toString();
    }

}
