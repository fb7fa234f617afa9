/*
 * Lets the user pick one of three age presets, choose a photo and send it for age transformation.
 * Clicking a preset updates selectedIndex, the age value (10, 40 or 80) and the highlighted
 * layout. It swaps in a sample cover only while no photo has been picked. The change button
 * requires a picked photo, sets mode to TYPE_ALT and calls startPreviewFlow. When the base class
 * calls onUploaded with an image path, generateWork posts it with the current age and type 6 and
 * reports the outcome by toast.
 */
package com.renbemex.circle.ui.activity.home;

import android.view.View;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.GenerateAllApi;
import com.renbemex.circle.http.model.HttpData;

import app.ui.binding.ChangeAgeBinding;
import app.ai.preview.BaseAiActivity;
import common.app.base.track.ClickTracker;
import app.media.ImageLoadUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public class ChangeAgeActivity extends BaseAiActivity<ChangeAgeBinding> {

    /**
     * Age sent with the request, kept in step with selectedIndex by onClick. Its default of 10
     * matches the initial child selection.
     */
    private int age = 10;


    private static final int INDEX_CHILD = 0;
    private static final int INDEX_YOUNG = 1;
    private static final int INDEX_OLD = 2;

    /**
     * Which preset layout is highlighted; onPhotoStarted reads it to restore the highlight.
     */
    private int selectedIndex = INDEX_CHILD;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onPhotoPicked(String resultPath) {
        // Shows the picked local file in the cover image in place of the sample drawable.
        ImageLoadUtils.loadLocalFile(getActivity(), resultPath, binding.coverImage, 0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onUploaded(String imagePath) {
        generateWork(imagePath);
    }

    @Override
    public void initView() {
        super.initView();
        // Matches the initial selectedIndex and age, so a photo sent without touching the presets
        // uses the child age of 10.
        binding.childLayout.setSelected(true);
        setOnClickListener(binding.childLayout, binding.youngLayout, binding.oldLayout, binding.coverImage, binding.changeAgeButton);

        ImageLoadUtils.loadResourceCorners(this, R.drawable.ic_child_small, binding.childIcon, 6);
        ImageLoadUtils.loadResourceCorners(this, R.drawable.ic_young_small, binding.youngIcon, 6);
        ImageLoadUtils.loadResourceCorners(this, R.drawable.ic_old_small, binding.oldIcon, 6);
    }

    @Override
    public ChangeAgeBinding createBinding() {
        return ChangeAgeBinding.inflate(getLayoutInflater());
    }

    /**
     * Clears all three layouts and then re-applies the highlight from selectedIndex, so exactly
     * one stays selected for the three known indexes.
     */
    @Override
    public void onPhotoStarted() {
        clearSelection();

        switch (selectedIndex) {
            case INDEX_CHILD:
                binding.childLayout.setSelected(true);
                break;
            case INDEX_YOUNG:
                binding.youngLayout.setSelected(true);
                break;
            case INDEX_OLD:
                binding.oldLayout.setSelected(true);
                break;
            default:
                break;
        }
    }


    /**
     * 清空所有选中状态
     */
    private void clearSelection() {
        binding.childLayout.setSelected(false);
        binding.youngLayout.setSelected(false);
        binding.oldLayout.setSelected(false);
    }


    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);
        if (v == binding.childLayout) {
            clearSelection();
            selectedIndex = INDEX_CHILD;
            age = 10;
            binding.childLayout.setSelected(true);
            // Once a photo has been picked, resultPath is non-empty, so the cover keeps the photo
            // instead of showing the child sample.
            if (!StringUtils.isEmpty(resultPath)) return;
            binding.coverImage.setImageResource(R.drawable.ic_child_big);
        } else if (v == binding.youngLayout) {
            clearSelection();
            selectedIndex = INDEX_YOUNG;
            age = 40;
            binding.youngLayout.setSelected(true);
            if (!StringUtils.isEmpty(resultPath)) return;
            binding.coverImage.setImageResource(R.drawable.ic_young_big);
        } else if (v == binding.oldLayout) {
            selectedIndex = INDEX_OLD;
            clearSelection();
            age = 80;
            binding.oldLayout.setSelected(true);
            if (!StringUtils.isEmpty(resultPath)) return;
            binding.coverImage.setImageResource(R.drawable.ic_old_big);
        } else if (v == binding.coverImage) {
            openMediaPicker();

        } else if (v == binding.changeAgeButton) {
            // With no picked photo, a toast asks the user to select an image first and nothing is
            // sent.
            if (StringUtils.isEmpty(resultPath)) {
                Toaster.show("请先选择图片");
                return;
            }
            // mode is assigned before startPreviewFlow is called.
            mode = TYPE_ALT;
            startPreviewFlow();
        }
    }

    /**
     * Posts the uploaded image URL with the selected age and type 6. On success it toasts that the
     * result can be found in the user's works, refreshes the type 6 count through requestAiCount
     * and hides loading. On failure it toasts a failure message and hides loading, so loading ends
     * either way.
     */
    private void generateWork(String imageUrl) {
        EasyHttp.post(this)
                .api(new GenerateAllApi()
                        .setAge(age)
                        .setType(6)
                        .setImageUrl(imageUrl))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        Toaster.show("生成成功，请前往个人作品查看");
                        requestAiCount(6);
                        hideLoading();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("生成失败");
                        hideLoading();
                    }
                });
    }


}
