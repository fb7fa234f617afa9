/*
 * Home screen fragment that shows a grid of tool modules restored from MMKV and routes each tap by
 * the module's numeric type. Types 4 to 7 and 10 open a screen or switch tabs directly. Any other
 * type is remembered in editType while a video is picked through MediaActivity. The picked path
 * then either goes to reversal with a save prompt (type 17) or opens the editor mapped from that
 * type. The result launcher registered in initWidgets must exist before any module tap can launch
 * it.
 */
package app.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.home.ModuleApi;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.home.ChangeAgeActivity;
import com.renbemex.circle.ui.activity.home.ChangeGenderActivity;
import com.renbemex.circle.ui.activity.home.FilterActivity;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;
import com.renbemex.circle.ui.dialog.user.ConfirmDialog;
import com.renbemex.remove.activity.AddWaterMarkUI;
import com.renbemex.remove.activity.ChangeSpeedUI;
import com.renbemex.remove.activity.RemoveWaterMarkUI;
import com.renbemex.remove.activity.SizeCropUI;
import com.renbemex.remove.activity.TimeCropUI;
import com.renbemex.remove.activity.VideoCompressUI;

import app.annotation.ClickListenerAnnotation;
import app.ui.base.BaseBindingFragment;
import app.config.AppConfig;
import app.data.IntentKeys;
import app.media.CoreServiceImpl;
import app.media.ICoreService;
import app.ui.binding.FragmentHomeBinding;
import app.ui.decoration.GridSpaceDecoration;
import common.app.base.track.ClickTracker;
import module.adapter.ModuleAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.List;

public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {
    private HomeActivity homeActivity;
    private final ICoreService videoProcessor = new CoreServiceImpl();
    private ActivityResultLauncher<Intent> resultLauncher;

    // 模块列表
    private final ModuleAdapter moduleAdapter = new ModuleAdapter();
    /**
     * Edit type of the last tapped module, kept between launching the picker and handling its
     * result; it starts at 11, which maps to the compression editor.
     */
    private int editType = 11;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutResId() {
        return com.renbemex.circle.R.layout.fragment_home;
    }

    @Override
    public void onFirstResume() {
        // The column count comes from AppConfig, and the span lookup below measures item widths in
        // these columns.
        int spanCount = AppConfig.INSTANCE.getSpanCount();
        binding.moduleList.setAdapter(moduleAdapter);
        binding.moduleList.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(8f)));
        final GridLayoutManager manager = new GridLayoutManager(AppApplication.getInstance().getApplicationContext(), spanCount);
        binding.moduleList.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<ModuleApi.ModuleData> items = HomeFragment.this.moduleAdapter.getData();
                // Positions outside the current data, and null entries, fall back to one column,
                // so the lookup never reads past the list.
                if (position >= items.size() || items.get(position) == null)
                    return 1;
                // Items of type 1 fill a whole row; with spanCount 3, such an item takes all 3
                // columns and the next item starts a new row.
                if (items.get(position).getItemType() == 1) {
                    return spanCount;
                }
                // When AppConfig enables it, the first item takes two columns instead of one.
                if (AppConfig.INSTANCE.isWideFirstItem() && position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        binding.moduleList.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on type-1 items, which span the full row, are ignored.
                int type = moduleAdapter.getItem(position).getItemType();
                if (type == 1) {
                    return;
                }
                onModuleClick(position);
            }
        });

        // 加载常用模块
        loadCommonModules();
    }

    @Override
    public void initWidgets() {
        ImmersionBar.setTitleBar(this, binding.toolbar);

        AppConfig.INSTANCE.init();

        setOnClickViews(binding.upgradeVipImage);

        // The launcher delivers the picker's result to onEditResult; onModuleClick launches it, so
        // it has to be registered here first.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(result));
    }

    @Override
    public FragmentHomeBinding createBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // homeActivity is set only when the host is a HomeActivity; type-10 modules use it to
        // switch tabs.
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to ClickTracker before it is handled.
        ClickTracker.track(this, view);
        if (view == binding.upgradeVipImage) {
            VipActivity.startVip(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 模块点击
     */
    private void onModuleClick(int position) {
        ModuleApi.ModuleData moduleData = moduleAdapter.getItem(position);
        // Types 4 and 5 share FilterActivity, which receives the type as an extra to tell them
        // apart.
        if (moduleData.getType() == 5 || moduleData.getType() == 4) {
            Intent intent = new Intent(getContext(), FilterActivity.class);
            intent.putExtra(IntentKeys.moduleType, moduleData.getType());
            startActivity(intent);
            return;
        }
        if (moduleData.getType() == 6) {
            routeTo(ChangeAgeActivity.class);
            return;
        }
        if (moduleData.getType() == 7) {
            routeTo(ChangeGenderActivity.class);
            return;
        }
        // Type 10 opens no screen; it switches the host activity to the tab at index 1.
        if (moduleData.getType() == 10){
            homeActivity.selectTab(1);
            return;
        }

        // Any other type is stored so that the picker result can be routed to the matching editor;
        // KEY_IS_VIDEO asks the picker for videos.
        editType = moduleData.getType();
        Intent intent = new Intent(getContext(), MediaActivity.class);
        intent.putExtra("KEY_IS_VIDEO", true);
        resultLauncher.launch(intent);
    }

    private void onEditResult(ActivityResult result) {
        // A null data intent means the picker returned nothing, so nothing further happens.
        if (result.getData() == null) {
            return;
        }
        String path = result.getData().getStringExtra("RESULT_PATH");
        // Type 17 is handled here by reversing the video instead of opening an editor.
        if (editType == 17) {
            reverseVideo(path);
        } else {
            handleSelectedVideo(path);
        }
    }

    // 处理选中的视频
    private void handleSelectedVideo(String path) {
        videoProcessor.getVideoDuration(path, false);
        // The loading dialog shown here is dismissed again at the start of startEditorActivity.
        showLoadingDefault();
        startEditorActivity(null, path);
    }

    private void loadCommonModules() {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // The saved module list is read as a parcelable from the SETTING store; when nothing is
        // saved, the grid stays empty.
        ModuleApi.ModuleEntity moduleEntity = mmkv.decodeParcelable("COMMON_MODULE", ModuleApi.ModuleEntity.class);
        if (moduleEntity == null)
            return;
        for (ModuleApi.ModuleData data : moduleEntity.getList()) {
            // Every restored item's module type is reset to 0 before the list is shown.
            data.setModuleType(0);
        }
        moduleAdapter.setList(moduleEntity.getList());
    }

    /**
     * Maps editType to an editor screen and passes it the path as VIDEO_PATH; for example,
     * editType 14 opens ChangeSpeedUI.
     */
    private void startEditorActivity(File videoFile, String videoPath1) {
        dismissLoading();
        Intent intent = new Intent();
        Class nextActivity;
        switch (editType) {
            case 13:
                nextActivity = TimeCropUI.class;
                intent.setClass(getActivity(), nextActivity);
                break;
            case 12:
                nextActivity = AddWaterMarkUI.class;
                intent.setClass(getActivity(), nextActivity);
                break;
            case 14:
                nextActivity = ChangeSpeedUI.class;
                intent.setClass(getActivity(), nextActivity);
                break;
            case 15:
                nextActivity = RemoveWaterMarkUI.class;
                intent.setClass(getActivity(), nextActivity);
                break;
            case 16:
                nextActivity = SizeCropUI.class;
                intent.setClass(getActivity(), nextActivity);
                break;
            case 11:
                nextActivity = VideoCompressUI.class;
                intent.setClass(getActivity(), nextActivity);
                break;
            default:
                // Unmapped types are logged and fall back to the compression editor, the same
                // screen as type 11.
                EasyLog.print("editVideoType:" + editType);
                nextActivity = VideoCompressUI.class;
                intent.setClass(getActivity(), nextActivity);
        }
        intent.putExtra("VIDEO_PATH", videoPath1);
        startActivity(intent);
    }

    private void reverseVideo(String path) {
        this.showLoadingDefault();
        // Progress updates are ignored. The dialog stays up until the result, a file or a failure.
        videoProcessor.videoReverse(path, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure() {
                dismissLoading();
                Toaster.show("视频倒放失败");
            }

            @Override
            public void onNewFileResult(@NonNull File newFile) {
                // A missing output file gets the same failure toast as onFailure; only an existing
                // file leads to the save prompt.
                if (newFile.exists()) {
                    dismissLoading();
                    showSaveDialog(newFile.getAbsolutePath());
                } else {
                    dismissLoading();
                    Toaster.show("视频倒放失败");
                }
            }
        });
    }

    /**
     * Copies the video at filePath out through the core service's saveFileToSdCard.
     */
    public void saveVideo(String filePath) {
        videoProcessor.saveFileToSdCard(this.getContext(), new File(filePath), false);
    }

    public void showSaveDialog(String filePath) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this.getContext());
        confirmDialog.setContentText("您是否保存视频");
        confirmDialog.setTipText("保存视频");
        // Outside taps and the back key cannot close the dialog, so it closes only through cancel
        // or confirm.
        confirmDialog.setOutSideDismiss(false).setBackPressEnable(false);
        confirmDialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                // Cancel only closes the dialog, and the video is not saved.
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The video is saved first, and the dialog is closed afterwards.
                saveVideo(filePath);
                dialog.dismiss();
            }
        });
        confirmDialog.showPopupWindow();
    }
}
