/*
 * Plays a local video and lets the user draw boxes over it, then hands those regions to a core
 * service that produces a copy without them. initView reads the video path and a preview-image
 * folder from the intent, starts the player, fills the progress strip with thumbnails and links
 * strip and player both ways: dragging the strip seeks the player, and player status changes pause
 * or resume the strip. Tapping the controller layout adds a CropBox, and confirming converts every
 * box from on-screen pixels to video pixels before calling the service. Lifecycle overrides pause,
 * resume and release the shared player.
 */
package com.renbemex.remove.activity

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import common.log.Logger
import com.hjq.toast.Toaster
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ImageUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.renbemex.circle.R
import app.ui.binding2.RemoveWatermarkBinding
import app.media.CoreServiceImpl
import app.media.ImageLoadUtils
import com.renbemex.remove.view.CropBox
import com.renbemex.remove.view.VideoProgressView
import com.renbemex.remove.view.WatermarkPlayer
import org.greenrobot.eventbus.EventBus
import java.io.File

class RemoveWaterMarkUI : VideoBaseUI<RemoveWatermarkBinding>() {

    private lateinit var mCurrentVideoFile: String
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Total length as reported by getVideoDuration; all strip percentages are converted against
     * it, so it must be set before the strip's listeners run.
     */
    private var videoTotalDuration: Int = 0
    private var removedWaterMarkFile: File? = null
    private lateinit var progressImageDir: File

    // Starts the progress strip once it has been laid out, then detaches itself
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        // The listener uses the strip's measured size on first layout; removing itself stops
        // autoMove from restarting on every later layout pass.
        ViewTreeObserver.OnGlobalLayoutListener {
            binding.imageProgressView.autoMove(videoTotalDuration.toLong())
            binding.imageProgressView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Closing a box removes it from the layout, which also drops it from the child count that
     * onConfirmClick checks and iterates.
     */
    class CropCloseListener(
        private val ui: RemoveWaterMarkUI,
        private val box: CropBox
    ) :
        CropBox.OnCloseListener {
        override fun onClose() {
            ui.binding.waterMarkControllerLayout.removeView(box)
        }
    }

    override fun initView() {
        mCurrentVideoFile = "${intent.getStringExtra("VIDEO_PATH")}"
        videoPath = mCurrentVideoFile
        // Read after videoPath is assigned, since the duration comes from the base class.
        videoTotalDuration = getVideoDuration()
        progressImageDir = File("${intent.getStringExtra("PREVIEW_IMAGES_DIR")}")
        initPlayer()

        binding.titleBar.rightView.setOnClickListener(::onConfirmClick)
        binding.titleBar.leftView.setOnClickListener(::onBackClick)

        val previewBitmapList = mutableListOf<Bitmap>()
        // A missing or empty folder gives 0, so the loop is skipped; otherwise files are expected
        // as previewImages1..N where N is the folder's file count.
        val previewCount = progressImageDir.listFiles()?.size ?: 0
        for (index in 1..previewCount) {
            val previewImageFile = File(progressImageDir, "previewImages$index.png")
            // Each thumbnail is decoded bounded to 100x100 to keep the strip's memory small.
            val bitmap = ImageUtils.getBitmap(previewImageFile, 100, 100)
            previewBitmapList.add(bitmap)
        }
        binding.imageProgressView.setBitmap(previewBitmapList)
        binding.imageProgressView.progressListener = object : VideoProgressView.ProgressListener {
            // Progress is a percentage; with a duration of 10000 and progress 25 the seek target
            // is 2500 and the returned remaining time is 7500.
            override fun onProgress(progress: Float): Int {
                // An idle or finished player cannot seek directly, so the start position is queued
                // and playback restarted; a running player just seeks.
                if (binding.player.currentState == GSYVideoView.CURRENT_STATE_NORMAL || binding.player.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    binding.player.setSeekOnStart((videoTotalDuration * progress / 100).toLong())
                    binding.player.startPlayLogic()
                } else {
                    binding.player.seekTo((videoTotalDuration * progress / 100).toLong())
                }
                // Dragging while paused resumes playback so the video follows the strip.
                if (binding.player.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    binding.player.onVideoResume()
                }
                return videoTotalDuration - (videoTotalDuration * progress / 100).toInt()
            }
        }
        binding.player.statusChangeListener = object : WatermarkPlayer.StatusChangeListener {
            override fun onStatusChanged(newStatus: Int) {
                when (newStatus) {
                    GSYVideoView.CURRENT_STATE_PAUSE -> {
                        binding.imageProgressView.pauseAnim()
                        binding.playIv.setImageResource(R.drawable.icon_video_play)
                    }
                    GSYVideoView.CURRENT_STATE_PLAYING -> {
                        binding.imageProgressView.resumeAnim()
                        binding.playIv.setImageResource(R.drawable.icon_video_pause)
                    }
                    GSYVideoView.CURRENT_STATE_AUTO_COMPLETE -> {
                        binding.playIv.setImageResource(R.drawable.icon_video_play)
                    }
                }
                // The first-frame image covers the player only after playback completes; any other
                // status hides it again.
                if (newStatus == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    binding.firstFrameIv.visibility = View.VISIBLE
                } else {
                    binding.firstFrameIv.visibility = View.GONE
                }
            }
        }

        binding.startIv.setOnClickListener(::onReplayClick)
        binding.playIv.setOnClickListener(::onPlayClick)
        // Starting the strip animation is deferred until the strip has been laid out and has a
        // width.
        binding.imageProgressView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.waterMarkControllerLayout.setOnClickListener(::onAddCropBoxClick)
        // The first thumbnail is reused as the cover image shown on completion.
        ImageLoadUtils.loadCircleAbsolute(
            this,
            File(progressImageDir, "previewImages1.png").absolutePath,
            binding?.firstFrameIv, 1
        )
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createBinding(): RemoveWatermarkBinding {
        return RemoveWatermarkBinding.inflate(layoutInflater)
    }

    private fun initPlayer() {
        // The path is given as a file URI with caching off; playback begins immediately below.
        binding.player.setUp("file://${mCurrentVideoFile}", false, "Title")
        orientationUtils = OrientationUtils(this, binding.player).apply {
            // Automatic rotation is disabled; the utility is still kept for the landscape check in
            // onBackPressed and released in onDestroy.
            isEnable = false
        }
        binding.player.setLockLand(true)
        binding.player.setRotateViewAuto(false)
        binding.player.startPlayLogic()
        binding.player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            onVideoProgress(progress, secProgress, currentPosition, duration)
        }

    }


    private fun onVideoProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        // Only position and duration are shown; the two percentage arguments are ignored.
        binding.playingTimeTv.text = CommonUtil.stringForTime(currentPosition)
        binding.totalDurationTv.text = CommonUtil.stringForTime(duration)
    }

    private fun onConfirmClick(view: View) {
        // At least one box must exist, otherwise the user is prompted and nothing is sent.
        if (binding.waterMarkControllerLayout.childCount < 1) {
            ToastUtils.showShort("请触拖动确定水印区域~")
            return
        }
        Logger.log("播放器宽高：${binding.player.width}-----${binding.player.height}")
        Logger.log("视频宽高：${binding.player.currentVideoWidth}-----${binding.player.currentVideoHeight}")
        // Box coordinates are in player-view pixels and must be rescaled to the video's own
        // resolution.
        val videoSize = getVideoSize()
        // x, y, width and height of each box, scaled from player size to video size
        val xywh = mutableListOf<Float>()
        for (index in 0 until binding.waterMarkControllerLayout.childCount) {
            // The cast assumes every child of this layout is a CropBox, as onAddCropBoxClick adds
            // them.
            val boxView = binding.waterMarkControllerLayout.getChildAt(index) as CropBox
            // Non-positive coordinates are clamped to 1
            val axis = boxView.axis.let {
                Pair(
                    if (it.first.toFloat() <= 0) 1f else it.first.toFloat(),
                    if (it.second.toFloat() <= 0) 1f else it.second.toFloat()
                )
            }
            // Scaling example: with a 1080-wide player and a 720-wide video, x = 540 becomes 540 /
            // 1080 * 720 = 360.
            xywh.add((axis.first / binding.player.width) * videoSize.first.toFloat())
            xywh.add((axis.second / binding.player.height) * videoSize.second.toFloat())

            val wh = boxView.selectArea
            // Width and height are scaled the same way but not clamped, so each box adds four
            // values in the order x, y, width, height.
            xywh.add((wh.first.toFloat() / binding.player.width) * videoSize.first.toFloat())
            xywh.add((wh.second.toFloat() / binding.player.height) * videoSize.second.toFloat())
        }
        // The loading view stays up until the service reports failure or a result.
        showLoading(false)
        removeWaterMark(xywh)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onReplayClick(view: View) {
        // Resuming first makes sure the seek below acts on a running player.
        if (binding.player.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            binding.player.onVideoResume()
        }
        binding.imageProgressView.resetOffset()
        // Seeks to the start and also restarts or resumes playback.
        binding.imageProgressView.progressListener?.onProgress(0f)
        binding.imageProgressView.autoMove(videoTotalDuration.toLong())
    }

    private fun onPlayClick(view: View) {
        // After completion or before the first start, clickStartIcon plays from the beginning, so
        // the strip is reset and restarted to match.
        if (binding.player.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE
            || binding.player.currentState == GSYVideoView.CURRENT_STATE_NORMAL
        ) {
            binding.imageProgressView.resetOffset()
            binding.imageProgressView.autoMove(videoTotalDuration.toLong())
        }
        // clickStartIcon toggles between play and pause according to the player's current state.
        binding.player.clickStartIcon()
    }

    private fun onAddCropBoxClick(view: View) {
        // Each tap adds a new full-size box, so several regions can be removed in one pass.
        val cropBox = CropBox(this)
        cropBox.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        cropBox.listener = CropCloseListener(this, cropBox)
        binding.waterMarkControllerLayout.addView(cropBox)
    }

    private fun removeWaterMark(rects: List<Float>) {
        // Rectangles are passed as a flat list, four floats per box, in the order built by
        // onConfirmClick.
        coreService.removeWaterMark(this, this.videoPath, rects, object :
            CoreServiceImpl.OnFFmpegExecuteListener {
            override fun onProgress(progress: Int) {
                // Progress is only logged; the loading view gives no percentage.
                Logger.log("removeWaterMark lastProgress:${progress}")
            }

            override fun onFailure() {
                Toaster.show("去水印失败")
                // Hiding the loading view lets the user adjust the boxes and try again.
                hideLoading()
            }

            override fun onNewFileResult(newFile: File) {
                // The output path is handed to the base class, which handles the result.
                onVideoResult(newFile.absolutePath)
            }
        })
    }

    override fun onBackPressed() {
        // In landscape fullscreen, back leaves fullscreen instead of closing the screen.
        if (orientationUtils.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.player.fullscreenButton.performClick()
            return
        }
        // Player callbacks are cleared so none fire while the activity finishes.
        binding.player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player before the orientation listener and the event bus
        // registration are dropped.
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
    }
}
