/*
 * Same flow with two presets: the user picks a direction, picks a photo and sends it for gender
 * transformation. selectedIndex drives both the highlighted layout and the gender value sent. The
 * cover shows a sample drawable until a photo is chosen. The change button requires a photo, sets
 * mode to TYPE_ALT and starts the preview flow. When the base class calls onUploaded, generateWork
 * posts the image with type 7.
 */
package com.renbemex.circle.ui.activity.home;

import android.view.View;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.GenerateAllApi;
import com.renbemex.circle.http.model.HttpData;

import app.ui.binding.ChangeGenderBinding;
import app.ai.preview.BaseAiActivity;
import common.app.base.track.ClickTracker;
import app.media.ImageLoadUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public class ChangeGenderActivity extends BaseAiActivity<ChangeGenderBinding> {

    private static final int GENDER_FIRST = 0;    // 性别 1
    private static final int GENDER_SECOND = 1;   // 性别 2
    /**
     * Also used as the gender value in the request: 0 for the manToWoman layout, 1 for womanToMan.
     */
    private int selectedIndex = GENDER_FIRST;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onPhotoPicked(String resultPath) {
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
        // This highlight matches the default selectedIndex of 0.
        binding.manToWomanLayout.setSelected(true);
        setOnClickListener(binding.manToWomanLayout, binding.womanToManLayout, binding.coverImage, binding.changeGenderButton);

        ImageLoadUtils.loadResourceCorners(this, R.drawable.ic_man_small, binding.manToWomanIcon, 6);
        ImageLoadUtils.loadResourceCorners(this, R.drawable.ic_woman_small, binding.womanToManIcon, 6);
    }

    @Override
    public ChangeGenderBinding createBinding() {
        return ChangeGenderBinding.inflate(getLayoutInflater());
    }

    /**
     * Clears both layouts and re-highlights from selectedIndex; any other value would leave both
     * unselected.
     */
    @Override
    public void onPhotoStarted() {
        clearSelection();
        switch (selectedIndex) {
            case GENDER_FIRST:
                binding.manToWomanLayout.setSelected(true);
                break;
            case GENDER_SECOND:
                binding.womanToManLayout.setSelected(true);
                break;
        }
    }

    /**
     * 清空所有选中状态
     */
    private void clearSelection() {
        binding.manToWomanLayout.setSelected(false);
        binding.womanToManLayout.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);
        if (v == binding.manToWomanLayout) {
            clearSelection();
            binding.manToWomanLayout.setSelected(true);
            selectedIndex = GENDER_FIRST;
            // With a photo already picked, only the selection changes and the cover keeps the
            // photo.
            if (!StringUtils.isEmpty(resultPath)) return;
            binding.coverImage.setImageResource(R.drawable.ic_woman_big);
        } else if (v == binding.womanToManLayout) {
            clearSelection();
            binding.womanToManLayout.setSelected(true);
            selectedIndex = GENDER_SECOND;
            if (!StringUtils.isEmpty(resultPath)) return;
            binding.coverImage.setImageResource(R.drawable.ic_man_big);
        } else if (v == binding.coverImage) {
            openMediaPicker();
        } else if (v == binding.changeGenderButton) {
            // Without a picked photo, a toast asks for one and nothing is sent.
            if (StringUtils.isEmpty(resultPath)) {
                Toaster.show("请先选择图片");
                return;
            }
            mode = TYPE_ALT;
            startPreviewFlow();
        }
    }


    /**
     * Posts the uploaded URL with selectedIndex as the gender and type 7; for example, womanToMan
     * sends gender 1. Success refreshes the type 7 count and toasts that the result is in the
     * user's works, and failure toasts an error. Both paths hide loading.
     */
    private void generateWork(String imageUrl) {
        EasyHttp.post(this)
                .api(new GenerateAllApi()
                        .setGender(selectedIndex)
                        .setType(7)
                        .setImageUrl(imageUrl))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        requestAiCount(7);
                        Toaster.show("生成成功，请前往个人作品查看");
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
