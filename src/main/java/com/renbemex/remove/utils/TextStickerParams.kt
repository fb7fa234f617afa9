package com.renbemex.remove.utils

/**
 * A text sticker made in TextStickerEditUI, posted on EventBus: its text, shadow and background
 * colours (0-255 per channel), its text and the PNG it was drawn into.
 */
class TextStickerParams(
    val red: Int, val green: Int, val blue: Int, val alpha: Int,
    val shadowRed: Int, val shadowGreen: Int, val shadowBlue: Int, val shadowAlpha: Int,
    val bottomRed: Int, val bottomGreen: Int, val bottomBlue: Int, val bottomAlpha: Int,
    val text: String, val path: String = ""
)
