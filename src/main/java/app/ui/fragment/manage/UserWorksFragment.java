/*
 * Shows the user's works in a two-column staggered grid, combining pages fetched from the server
 * with media files found in a local works folder, and lets the user select and delete them in edit
 * mode. onResume resets page to 1 and calls loadWorks, whose result goes to showWorks; on page 1
 * showWorks also starts a background scan of the local folder, and the scan's results are added on
 * the main thread. Load-more requests advance page and append rows, and a failed later page steps
 * page back. Selection is kept both in each item's selected flag and in selectedWorks, which
 * selectAll, onItemChecked, exitEditMode and deleteSelected keep in step. editMode and
 * selectListener are inherited from BaseSelectFragment.
 */
package app.ui.fragment.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.common.UserWorkData;
import com.renbemex.circle.http.api.common.WorksDelApi;
import com.renbemex.circle.http.api.user.UserWorksApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.user.MakeFinishedActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.request.PostRequest;
import com.hjq.http.listener.OnHttpListener;
import app.annotation.ClickListenerAnnotation;
import app.constant.PathConstants;
import app.ui.binding.UserWorkerBinding;
import app.data.IntentKeys;
import app.ui.decoration.GridSpaceDecoration;
import app.media.BitmapSaver;
import app.ui.adapter.WorkAdapter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserWorksFragment extends BaseSelectFragment<UserWorkerBinding> {

    /**
     * One adapter for the fragment's lifetime; it holds server rows and local rows in the same
     * list.
     */
    private final WorkAdapter adapter = new WorkAdapter();

    /**
     * Items currently checked. contains and remove rely on UserWorkData's equality, and the list
     * is cleared on leaving edit mode and after a successful delete.
     */
    private final List<UserWorkData> selectedWorks = new ArrayList<>();

    /**
     * 1-based server page number: reset in onResume, incremented by onLoadMore and decremented
     * when a later page fails.
     */
    private int page = 1;

    /**
     * Subscription of the local folder scan, disposed by cancelLoading before a new scan starts
     * and in onDestroy.
     */
    private Disposable disposable;

    public static UserWorksFragment newInstance() {
        Bundle args = new Bundle();
        UserWorksFragment fragment = new UserWorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_worker;
    }

    @Override
    public void initWidgets() {
        // The same 8dp gap is used horizontally and vertically between grid cells.
        int space = ConvertUtils.dp2px((float)8);
        binding.userWorkerList.addItemDecoration(new GridSpaceDecoration(space, space));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between spans by itself,
        // so the scroll listener below asks for realignment explicitly.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.userWorkerList.setHasFixedSize(true);
        // With no item animator, rows are rebound and removed without change animations.
        binding.userWorkerList.setItemAnimator(null);
        binding.userWorkerList.setLayoutManager(layoutManager);
        binding.userWorkerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] nPos = new int[2];
                layoutManager.findFirstVisibleItemPositions(nPos);
                // nPos holds the first visible position of each of the two spans. When a column
                // starts at position 1 and scrolling is idle, span assignments are recomputed so
                // the columns realign.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (nPos[0] == 1 || nPos[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        binding.userWorkerList.setAdapter(adapter);
        adapter.setOnCheckListener((position, isChecked) -> onItemChecked(position, isChecked));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a tap does nothing here; checking is reported separately through
                // the check listener.
                if (editMode){
                    return;
                }
                // The tapped row's id, type and file are packed into a FinishedMedia and passed to
                // MakeFinishedActivity under IntentKeys.finishedMedia.
                Intent intent = new Intent(getContext(), MakeFinishedActivity.class);
                FinishedMedia finishedMedia = new FinishedMedia();

                finishedMedia.setWorksId(UserWorksFragment.this.adapter.getItem(position).getId());
                finishedMedia.setPathType(UserWorksFragment.this.adapter.getItem(position).getType());
                finishedMedia.setMediaUrl(UserWorksFragment.this.adapter.getItem(position).getFile());

                intent.putExtra(IntentKeys.finishedMedia,finishedMedia);
                startActivity(intent);
            }
        });
        // A blank footer with the height of R.dimen.dp_70 is added below the last row.
        View view = new View(getContext());
        int space50 = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, space50);
        view.setLayoutParams(params);
        adapter.addFooterView(view);
        // Reaching the end of the list calls onLoadMore on this fragment.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; loadWorks' failure handler decrements it again
        // for pages above 1.
        page++;
        loadWorks();
    }

    @Override
    public void deleteSelected() {
        // With nothing selected only a hint is shown and no request is sent.
        if(selectedWorks.isEmpty()){
            showSelectItemsHint();
            return;
        }
        WorksDelApi api = new WorksDelApi().setIds(getSelectedIds());
        PostRequest request = com.hjq.http.EasyHttp.post(this).api(api);
        request.request(new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                // On success, works of type 4 or 5 also have their file deleted from disk before
                // each row is removed from the adapter.
                for (UserWorkData work:selectedWorks){
                    if(work.getType()==5||work.getType()==4){
                        FileUtils.delete(work.getFile());
                    }
                    adapter.remove(work);
                }

                // The selection is cleared, the empty state is checked for the shrunken list, and
                // enterEditMode rebinds the rows so the list stays checkable.
                selectedWorks.clear();
                checkEmptyState(adapter);
                showDeleteSucceeded();
                enterEditMode();
            }

            @Override
            public void onFail(Exception exception) {
                showDeleteFailed();
            }
        });
    }

    @Override
    public String getSelectedIds() {
        // Builds a comma-separated id list, skipping types 4 and 5. For example, server work 12, a
        // local video and server work 30 give "12,30".
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < selectedWorks.size(); i++) {

            UserWorkData work = selectedWorks.get(i);

            // Local works (4 and 5) have no server id
            if(work.getType()== 4|| work.getType()==5) {
                continue;
            }

            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append(work.getId());
        }
        return sb.toString();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void selectAll(boolean selected) {
        // Selecting sets every row's flag and adds only rows not already in selectedWorks, so
        // there are no duplicates; deselecting clears every flag and removes each row from the
        // list.
        for (UserWorkData work:adapter.getData()){
            work.setSelected(selected);
            if(selected&&!selectedWorks.contains(work)){
                selectedWorks.add(work);
            }
            if(!selected){
                selectedWorks.remove(work);
            }
        }
        // A full rebind so every checkbox reflects its item's flag.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void exitEditMode() {
        // Leaving edit mode hides the checkboxes and drops every selection, both the flags and the
        // list.
        editMode = false;
        adapter.setCheckable(false);
        for (UserWorkData work:adapter.getData()
        ) {
            work.setSelected(false);
        }
        selectedWorks.clear();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void enterEditMode() {
        // Entering edit mode keeps existing selections and only makes rows checkable.
        editMode = true;
        adapter.setCheckable(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public UserWorkerBinding createBinding() {
        return UserWorkerBinding.inflate(getLayoutInflater());
    }

    /**
     * Checking an item adds it once and reports true only when the selection covers all rows;
     * unchecking always reports false. For example, with 3 rows and 2 selected, checking the third
     * makes the size 3 == 3, so onAllSelectedChanged(true) is sent. Checking while fewer than all
     * are selected returns without notifying.
     */
    private void onItemChecked(int position, boolean isChecked) {
        boolean allSelected;

        if (isChecked) {
            if (selectedWorks.contains(adapter.getItem(position))) {
                return;
            }
            selectedWorks.add(adapter.getItem(position));
            if(selectedWorks.size()!=adapter.getData().size()){
                return;
            }
            allSelected = true;
        } else {
            allSelected = false;
            selectedWorks.remove(adapter.getItem(position));
        }

        // No listener is attached, so the all-selected change is not reported.
        if (selectListener == null) {
            return;
        }

        selectListener.onAllSelectedChanged(allSelected);
    }

    private void showWorks(UserWorksApi.UserWorkEntity userWorksEntity) {

        List<UserWorkData> list = userWorksEntity.getList();

        // Page 1 replaces the adapter content; later pages are appended below it.
        if (page == 1) {
            // The empty flag reflects only the server list here; onLocalFilesLoaded can later
            // report false once local files are found.
            if (selectListener != null) {
                selectListener.onEmptyChanged(list.isEmpty());
            }
            if (list.isEmpty()){
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(R.layout.layout_empty);

            }else {
                adapter.setList(list);
            }

            adapter.getLoadMoreModule().loadMoreComplete();

            // Any earlier scan is disposed first, so a scan started by a previous resume cannot
            // add its files to the list just reset.
            cancelLoading();
            // Scan local works off the main thread, then append them to the list
            disposable = Observable.fromCallable(() -> scanLocalWorks())
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(fileList -> {
                        // list is the page-1 server list, used by the callback to decide whether
                        // to replace or append.
                        onLocalFilesLoaded(list,fileList);
                    }, error -> onLocalFilesError(error));
            return;
        }
        // A later page with no items ends load-more; a non-empty one is appended and load-more
        // stays enabled.
        if (list.size() > 0) {
            adapter.addData(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void cancelLoading() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Runs on an io thread. Each direct child of LOCAL_WORKS_PATH becomes a UserWorkData whose
     * file and cover are its absolute path. Videos get type 4 and their size from a decoded frame;
     * any other file gets type 5 and the size decoded from its image bounds. A missing path, a
     * plain file or an empty folder yields an empty list.
     */
    private List<UserWorkData> scanLocalWorks() {
        com.hjq.http.EasyLog.print("loadLocalFilterList", "thread: " + Thread.currentThread().getName());
        String path = PathConstants.LOCAL_WORKS_PATH;
        FileUtils.listFilesInDir(path);
        File file = new File(path);
        List<UserWorkData> datas = new ArrayList<>();
        if (file.exists()){
            if (!file.isFile()){
                File[] fileList = file.listFiles();
                if (fileList!=null&&fileList.length!=0){
                    for (File subFile:fileList){
                        UserWorkData data = new UserWorkData();
                        data.setFile(subFile.getAbsolutePath());
                        data.setCover(subFile.getAbsolutePath());
                        if (BitmapSaver.INSTANCE.isVideo(subFile.getAbsolutePath())){
                            data.setType(4);

                            MediaMetadataRetriever retriever = null;
                            // If the frame cannot be read the error is logged and the item is
                            // still added without width and height.
                            try {
                                retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(subFile.getAbsolutePath());
                                // 通过文件路径获取缩略图
                                Bitmap bitmap = retriever.getFrameAtTime();
                                data.setWidth(bitmap.getWidth());
                                data.setHeight(bitmap.getHeight());
                            } catch (Exception ex) {
                                com.hjq.http.EasyLog.print("loadLocalFilterList err:" + ex);
                            } finally {
                                if (retriever!=null){
                                    try {
                                        // close is called only on API 33 and above; release is
                                        // called on every version.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            retriever.close();
                                        }
                                        retriever.release();
                                    } catch (IOException ioe) {
                                        com.hjq.http.EasyLog.print("retriever err:" + ioe);
                                    }
                                }
                            }
                        }else {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds reads only the dimensions without allocating
                            // pixels; if decoding fails, outWidth and outHeight are -1.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(subFile.getAbsolutePath(), options);
                            data.setWidth(options.outWidth);
                            data.setHeight(options.outHeight);
                            data.setType(5);
                        }
                        datas.add(data);
                    }
                }
            }
        }
        return datas;
    }

    /**
     * Runs on the main thread. When the server's first page was empty, the local files replace the
     * list and the empty state is turned off; otherwise they are appended after the first server
     * page, and later pages are added after them.
     */
    private void onLocalFilesLoaded(List<UserWorkData> list, List<UserWorkData> fileList) throws Exception {
        com.hjq.http.EasyLog.print("loadLocalFilterList", "subscribe thread: " + Thread.currentThread().getName());
        dismissLoading();
        com.hjq.http.EasyLog.print("loadLocalFilterList", "fileList:" + fileList.size());
        // With no local files, the list set by showWorks stays as it is.
        if (fileList.isEmpty()){
            return;
        }
        if (list.isEmpty()){
            adapter.setList(fileList);
            if (selectListener != null) {
                selectListener.onEmptyChanged(false);
            }
        }else {
            adapter.addData(fileList);
        }

    }

    /**
     * A failed scan only ends the loading indicator and is logged; the server rows stay as they
     * are.
     */
    private void onLocalFilesError(Throwable error) throws Exception {
        dismissLoading();
        com.hjq.http.EasyLog.print("loadLocalFilterList err:" + error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a scan still running so its callback does not touch the adapter after the
        // fragment is destroyed.
        cancelLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from MakeFinishedActivity, clears the list and reloads
        // from page 1.
        page = 1;
        adapter.setList(new ArrayList<>());
        loadWorks();
    }

    private void loadWorks() {
        // The result is handled on success by showWorks, which decides between replacing and
        // appending from the current page.
        ApiUtil.getInstance().requestUserWorks(this, page, new ApiUtil.OnApiListener<UserWorksApi.UserWorkEntity>() {
            @Override
            public void onSuccess(UserWorksApi.UserWorkEntity userWorksEntity) {
                showWorks(userWorksEntity);
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                // A failure on a later page marks load-more failed and steps the page back; a failure on page 1 shows the empty state.
                if (page > 1){
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // On page 1 there is no earlier content to keep, so the empty state is shown.
                showEmptyState(adapter);
            }
        });
    }

}
