/*
 * Lets the user edit a sticker's text and choose colors and transparency for the text, its shadow
 * and its background, then saves the edited view as a PNG and posts its colors, text and file path
 * over EventBus before closing. The radio group sets mSelectedTextAttribute, which decides which
 * of the three colors the color picker and the transparency bar change. Every color change goes
 * through setTextColorAttr, which takes its alpha from the bar, applies the color to the selected
 * attribute and then calls refreshTextAttr to rebuild mCurrentTextStickerParams from the view.
 * initView wires all listeners, shows the keyboard after a short delay and scrolls the container
 * to keep the options bar above the keyboard.
 */
package com.renbemex.remove.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.renbemex.circle.R
import app.base.AdActivity
import app.ui.binding2.TextStickerEditBinding
import com.renbemex.remove.utils.TextStickerParams
import app.media.VideoEditUtil
import com.renbemex.remove.view.NineProgressBar
import com.renbemex.remove.view.SeekColorPickerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ConvertUtils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Timer
import java.util.TimerTask

class TextStickerEditUI : AdActivity<TextStickerEditBinding>() {
    companion object {
        /**
         * Values held in mSelectedTextAttribute; each names the attribute that the picker and the
         * transparency bar edit: text color, shadow color or background color.
         */
        private const val EDIT_TEXT_COLOR_OPTION_TEXT = 1
        private const val EDIT_TEXT_COLOR_OPTION_SHADOW = 3
        private const val EDIT_TEXT_COLOR_OPTION_BOTTOM_COLOR = 4
    }

    /**
     * Starts on the text option, so any edit made before the radio group changes goes to the text
     * color.
     */
    private var mSelectedTextAttribute = EDIT_TEXT_COLOR_OPTION_TEXT
    /**
     * Rebuilt by refreshTextAttr after each color change; it carries the text but no image path.
     */
    private var mCurrentTextStickerParams: TextStickerParams? = null
    override fun createBinding() = TextStickerEditBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun initData() {
        getStatusBarConfig().statusBarDarkFont(false).init()
    }

    override fun initView() {
        // The TimerTask runs on the Timer's own thread, so the keyboard call is posted to the UI
        // thread and skipped once the activity is finishing or destroyed.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        KeyboardUtils.showSoftInput(this@TextStickerEditUI)
                    }
                }
            }
        }, 300)

        binding.editCancelIv.setOnClickListener {
            finish()
        }

        // Toggles the keyboard, and when it opens the keyboard it also shows the color picker
        // panel.
        binding.editKeyBoardIv.setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
                binding.stickerTextEt.clearFocus()
            } else {
                binding.stickerTextEt.requestFocus()
                KeyboardUtils.showSoftInput(this)
                binding.colorPickerLayout.root.visibility = View.VISIBLE
            }
        }

        binding.editColorPickerIv.setOnClickListener {
            binding.colorPickerLayout.root.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(this)
        }

        binding.colorPickerLayout.textOptionsRg.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.mTextRb) {
                mSelectedTextAttribute = EDIT_TEXT_COLOR_OPTION_TEXT
                // Turns the 0–255 channel into the bar's 0–100 scale, truncating: 255 gives 100
                // and 128 gives 50.
                val alpha = (Color.alpha(binding.stickerTextEt.currentTextColor).toFloat() / 255 * 100).toInt()
                binding.colorPickerLayout.transparencySeekBar.setProgress(alpha)
                binding.colorPickerLayout.rateTv.text = "透明度：${alpha}%"
            } else if (checkId == R.id.mBottomColorCb) {
                // This cast needs the field's background to be a ColorDrawable; any other drawable
                // throws here.
                val drawable = binding.stickerTextEt.background as ColorDrawable
                val alpha = (Color.alpha(drawable.color).toFloat() / 255 * 100).toInt()
                mSelectedTextAttribute = EDIT_TEXT_COLOR_OPTION_BOTTOM_COLOR
                binding.colorPickerLayout.transparencySeekBar.setProgress(alpha)
                binding.colorPickerLayout.rateTv.text = "透明度：${alpha}%"
            } else if (checkId == R.id.mShadowCb) {
                mSelectedTextAttribute = EDIT_TEXT_COLOR_OPTION_SHADOW
                val alpha = (Color.alpha(binding.stickerTextEt.shadowColor).toFloat() / 255 * 100).toInt()
                binding.colorPickerLayout.transparencySeekBar.setProgress(alpha)
                binding.colorPickerLayout.rateTv.text = "透明度：${alpha}%"
            }
        }

        // Moving the bar reapplies the selected attribute's current color, so only its alpha
        // changes, since setTextColorAttr reads the alpha from this bar.
        binding.colorPickerLayout.transparencySeekBar.setOnProgressChangeListener(object : NineProgressBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int) {
                when (mSelectedTextAttribute) {
                    EDIT_TEXT_COLOR_OPTION_TEXT -> setTextColorAttr(binding.stickerTextEt.currentTextColor)
                    EDIT_TEXT_COLOR_OPTION_SHADOW -> setTextColorAttr(binding.stickerTextEt.shadowColor)
                    EDIT_TEXT_COLOR_OPTION_BOTTOM_COLOR -> {
                        val drawable = binding.stickerTextEt.background as ColorDrawable
                        setTextColorAttr(drawable.color)
                    }
                }
                binding.colorPickerLayout.rateTv.text = "透明度：${progress}%"
            }
        })

        binding.editConfirm.setOnClickListener {
            val text = binding.stickerTextEt.text.toString()
            // Blank text only hides the keyboard; the activity still finishes below, and no event
            // is posted.
            if (text.isEmpty() || text.isBlank()) {
                KeyboardUtils.hideSoftInput(this)
            } else {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                    binding.stickerTextEt.clearFocus()
                }
                // Hides the cursor before the view is drawn to a bitmap, so the cursor does not
                // show in the saved image.
                binding.stickerTextEt.isCursorVisible = false
                // Render the edited text into an image file and hand it over with its colors
                val bitmap = ConvertUtils.view2Bitmap(binding.stickerTextEt)
                val dir = VideoEditUtil.getTextStickerDir()
                // A millisecond timestamp prefix keeps names distinct between saves.
                val fileName = "${System.currentTimeMillis()}-TextStickerImage.png"
                val imageFile = File(dir, fileName)
                ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.PNG)
                val bottomColor = (binding.stickerTextEt.background as ColorDrawable).color
                // The event splits each color into red, green, blue and alpha channels, in the
                // order text, shadow, background, followed by the text and the PNG's absolute
                // path.
                EventBus.getDefault().post(
                    TextStickerParams(
                        Color.red(binding.stickerTextEt.currentTextColor),
                        Color.green(binding.stickerTextEt.currentTextColor),
                        Color.blue(binding.stickerTextEt.currentTextColor),
                        Color.alpha(binding.stickerTextEt.currentTextColor),
                        Color.red(binding.stickerTextEt.shadowColor),
                        Color.green(binding.stickerTextEt.shadowColor),
                        Color.blue(binding.stickerTextEt.shadowColor),
                        Color.alpha(binding.stickerTextEt.shadowColor),
                        Color.red(bottomColor),
                        Color.green(bottomColor),
                        Color.blue(bottomColor),
                        Color.alpha(bottomColor),
                        text, imageFile.absolutePath
                    )
                )
            }
            finish()
        }

        binding.colorPickerLayout.colorPickerView.setColorChangeListener(object : SeekColorPickerView.OnColorChangeListener {
            // A picked color goes to the selected attribute, with its alpha taken from the
            // transparency bar rather than from the picker.
            override fun onColorChanged(color: Int) {
                setTextColorAttr(color)
            }
        })

        // Takes an initial snapshot of the view's colors before any edit.
        refreshTextAttr()

        // Places the cursor after any existing text.
        binding.stickerTextEt.setSelection(binding.stickerTextEt.text.length)

        binding.editAreaFl.setOnClickListener {
            // A tap on the edit area focuses the field if the keyboard is hidden and clears focus
            // if it is shown; either way it then asks for the keyboard.
            if (!KeyboardUtils.isSoftInputVisible(this)) {
                binding.stickerTextEt.requestFocus()
            } else {
                binding.stickerTextEt.clearFocus()
            }
            KeyboardUtils.showSoftInput(this)
        }

        // Scroll the container up by the part of the options bar hidden behind the keyboard
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.decorView.height
            // Keyboard overlap (screen height minus visible bottom) less the gap below the options
            // bar; for example, screen 2000, visible bottom 1200 and options bottom 1900 give 800
            // - 100 = 700, so the container scrolls up 700 px.
            val heightDifference = screenHeight - r.bottom - (screenHeight - binding.optionsLl.bottom)
            val targetView = binding.container
            // Zero or negative means the bar is not covered, so the scroll is reset.
            if (heightDifference > 0) {
                targetView.scrollTo(0, heightDifference)
            } else {
                targetView.scrollTo(0, 0)
            }
        }

        // Selects the text option when the screen opens.
        binding.colorPickerLayout.textRb.isChecked = true
    }

    private fun refreshTextAttr() {
        val textColor = binding.stickerTextEt.currentTextColor
        val shadowColor = binding.stickerTextEt.shadowColor
        // The background is kept as a drawable and cast below, so this needs the same
        // ColorDrawable as the other casts.
        val bottomColor = binding.stickerTextEt.background
        val red = Color.red(textColor)
        val green = Color.green(textColor)
        val blue = Color.blue(textColor)
        val alpha = Color.alpha(textColor)

        val shadowRed = Color.red(shadowColor)
        val shadowGreen = Color.green(shadowColor)
        val shadowBlue = Color.blue(shadowColor)
        val shadowAlpha = Color.alpha(shadowColor)

        val bottomDrawable = bottomColor as ColorDrawable
        val bottomRed = Color.red(bottomDrawable.color)
        val bottomGreen = Color.green(bottomDrawable.color)
        val bottomBlue = Color.blue(bottomDrawable.color)
        val bottomAlpha = Color.alpha(bottomDrawable.color)

        val text = binding.stickerTextEt.text.toString()
        // Built without an image path; only the confirm handler saves a file and sends its path.
        mCurrentTextStickerParams = TextStickerParams(
            red,
            green,
            blue,
            alpha,
            shadowRed,
            shadowGreen,
            shadowBlue,
            shadowAlpha,
            bottomRed,
            bottomGreen,
            bottomBlue,
            bottomAlpha,
            text
        )
    }

    private fun setTextColorAttr(c: Int) {
        val red = Color.red(c)
        val green = Color.green(c)
        val blue = Color.blue(c)
        // Scales the 0–100 progress to 0–255 with integer division: 50 gives 50*255/100 = 127.
        val alpha = binding.colorPickerLayout.transparencySeekBar.progress * 255 / 100
        when (mSelectedTextAttribute) {
            EDIT_TEXT_COLOR_OPTION_TEXT -> binding.stickerTextEt.setTextColor(Color.argb(alpha, red, green, blue))
            // The shadow always uses radius 5 and offset 10, 10; only its color changes.
            EDIT_TEXT_COLOR_OPTION_SHADOW ->
                binding.stickerTextEt.setShadowLayer(5F, 10F, 10F, Color.argb(alpha, red, green, blue))
            EDIT_TEXT_COLOR_OPTION_BOTTOM_COLOR -> binding.stickerTextEt.setBackgroundColor(Color.argb(alpha, red, green, blue))
        }
        // Resyncs the snapshot so it matches the color just applied.
        refreshTextAttr()
    }
}
