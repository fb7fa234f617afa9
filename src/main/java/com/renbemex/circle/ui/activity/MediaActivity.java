/*
 * Shows a three-column grid of the device's media and returns one file path to the caller.
 * initView reads the KEY_IS_VIDEO and KEY_IS_FACE flags and wires up the grid. initData then asks
 * MediaUtil for videos or photos, which arrive in showMedia. A tap turns the item's content URI
 * into a File and either finishes at once or first waits for MediaPicker's face check.
 * finishWithPath is the only place a result is set: RESULT_OK with RESULT_PATH.
 */
package com.renbemex.circle.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import ad.provider.FeedAdDelegate;
import app.base.AdActivity;
import app.config.MediaInfo;
import app.data.MediaUtil;
import app.media.MediaPicker;
import app.ui.binding.ActivityMediaBinding;
import app.ui.binding.MediaItemBinding;
import kotlin.Unit;

/**
 * 相册选择: lists the device's videos (KEY_IS_VIDEO) or images and returns the picked file's path
 * as RESULT_PATH. With KEY_IS_FACE the image must show a face.
 */
public class MediaActivity extends AdActivity<ActivityMediaBinding> {
    /**
     * The number of grid columns; MediaAdapter also divides the screen width by it to size each
     * cell.
     */
    private static final int SPAN_COUNT = 3;
    private final MediaAdapter adapter = new MediaAdapter();
    private boolean isVideo;
    private boolean isFace;

    @Override
    public ActivityMediaBinding createBinding() {
        return ActivityMediaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Read here because initData relies on isVideo to choose which media to load.
        isVideo = getBoolean("KEY_IS_VIDEO");
        isFace = getBoolean("KEY_IS_FACE");
        binding.titleBar.setTitle(isVideo ? "选择视频" : "选择图片");
        binding.mediaList.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.mediaList.setAdapter(adapter);
        // The lambda's own adapter parameter shadows the field, so the item is taken from
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onMediaClick(this.adapter.getItem(position)));
        new FeedAdDelegate().attachViews(this, binding.adContainer);
    }

    @Override
    public void initData() {
        if (isVideo) {
            // Both loaders hand the whole list to showMedia.
            MediaUtil.getInstance().getVideo(this, this::showMedia);
        } else {
            MediaUtil.getInstance().getPhoto(this, this::showMedia);
        }
    }

    /**
     * Returns Unit because it is passed as a Kotlin function; an empty list also gets layout_empty
     * instead of a blank grid.
     */
    private Unit showMedia(List<MediaInfo> list) {
        adapter.setList(list);
        if (list.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
        return Unit.INSTANCE;
    }

    private void onMediaClick(MediaInfo media) {
        // MediaStore hands out content URIs; the callers read files (upload, ffmpeg, face check).
        File file = UriUtils.uri2File(Uri.parse(media.uri));
        // A URI that cannot be resolved to a file is ignored, and the picker stays open.
        if (file == null) {
            return;
        }
        String path = file.getAbsolutePath();
        // Without KEY_IS_FACE, any picked file is accepted at once.
        if (!isFace) {
            finishWithPath(path);
            return;
        }
        // No face: MediaPicker shows its toast and the picker stays open.
        MediaPicker.runFaceDetectionFrom(MediaPicker.getInstance(), path, hasFace -> {
            // Only a positive result finishes; false leaves the grid open for another pick.
            if (hasFace) {
                finishWithPath(path);
            }
        });
    }

    private void finishWithPath(String path) {
        // Leaving any other way keeps the default canceled result, with no path extra.
        setResult(RESULT_OK, new Intent().putExtra("RESULT_PATH", path));
        finish();
    }

    /**
     * Binds item_media cells: a square cover loaded from the item's URI and, for videos, the
     * duration.
     */
    private static final class MediaAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

        MediaAdapter() {
            super(R.layout.item_media);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MediaInfo item) {
            MediaItemBinding itemBinding = MediaItemBinding.bind(holder.itemView);
            // The cells are square and one column wide; for example, a 1080 px screen gives 360 by
            // 360.
            int size = ScreenUtils.getScreenWidth() / SPAN_COUNT;
            itemBinding.ivCover.getLayoutParams().width = size;
            itemBinding.ivCover.getLayoutParams().height = size;
            Glide.with(getContext()).load(Uri.parse(item.uri)).centerCrop().into(itemBinding.ivCover);
            // Images have no duration (0); videos show mm:ss, e.g. 75000 ms gives "01:15".
            itemBinding.tvDuration.setVisibility(item.duration > 0 ? View.VISIBLE : View.GONE);
            // Minutes are not wrapped at 60, so 3,725,000 ms shows as 62:05.
            itemBinding.tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d",
                    item.duration / 60000, item.duration / 1000 % 60));
        }
    }
}
