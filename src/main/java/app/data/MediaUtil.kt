/*
 * MediaUtil is a singleton that first asks for storage permission through PermissionUtil, then
 * either downloads a URL into app-specific DCIM storage with EasyHttp or reads images or videos
 * from MediaStore. Each query runs in a coroutine on the IO dispatcher and hands its finished list
 * to the caller's block on the main thread. The class is its own CoroutineScope by delegating to a
 * MainScope, so every launch in this file belongs to that one shared scope.
 */
package app.data

import android.content.ContentUris
import android.os.Environment
import android.provider.MediaStore
import app.base.BaseActivity
import app.config.MediaInfo
import app.media.PermissionUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.hjq.http.EasyHttp
import com.hjq.http.EasyLog
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaUtil private constructor(): CoroutineScope {
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failed query coroutine does
     * not cancel the others launched here.
     */
    private val scope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    companion object {
        @JvmStatic
        val instance = MediaUtil()
    }

    fun download(baseActivity: BaseActivity, tempName: String, url: String?, onDownloadListener: OnDownloadListener?){
        // A null or empty url returns without any callback, so the listener hears nothing in that
        // case.
        if (StringUtils.isEmpty(url)){
            return
        }
        PermissionUtil.INSTANCE.checkPermission(baseActivity, PermissionUtil.INSTANCE.storage) {
            // The timestamp keeps repeated downloads of the same tempName apart: tempName "clip"
            // and a url ending in "a.mp4" give a name like "clip_<millis>.mp4".
            val videoFile = File(
                baseActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                "${tempName}_${System.currentTimeMillis()}.${FileUtils.getFileExtension(url)}"
            )
            EasyLog.print("downloadVideo", "videoFile:$videoFile")
            // Progress, success and failure go only to the listener passed in; this method returns
            // before the download finishes.
            EasyHttp.download(baseActivity)
                .url(url)
                .file(videoFile)
                .method(HttpMethod.GET)
                .listener(onDownloadListener)
                .start()
        }
    }

    fun getPhoto(baseActivity: BaseActivity, block: (list: MutableList<MediaInfo>) -> Unit) {
        PermissionUtil.INSTANCE.checkPermission(baseActivity, PermissionUtil.INSTANCE.storage) {
            // The ContentResolver query and the cursor walk block, so they run off the main
            // thread.
            launch(Dispatchers.IO) {
                val list = mutableListOf<MediaInfo>()
                // A null projection asks for every column, and the rows come sorted by
                // last-modified time, newest first.
                val cursor = Utils.getApp().contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
                )

                // If the cursor is null, the loop is skipped and the block still gets an empty
                // list.
                cursor?.apply {
                    if (moveToFirst()) {
                        do {
                            // Each row is wrapped on its own, so a row that throws, such as from
                            // getColumnIndexOrThrow when a column is missing, is logged and
                            // skipped while the loop goes on.
                            try {
                                val id = getLong(getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                                // For id 42 this gives the collection URI with "/42" appended,
                                // which is stored as a string.
                                val contentUri = ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    id
                                )
                                val name = getString(getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                                val size = getLong(getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))

                                list.add(
                                    MediaInfo(
                                        contentUri.toString(),
                                        name,
                                        size
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (moveToNext())
                    }
                }
                cursor?.close()

                // The block runs on the main thread, so it may update the UI directly.
                withContext(Dispatchers.Main) {
                    block.invoke(list)
                }
            }
        }
    }

    /**
     * Follows the same path as getPhoto over the video collection, and also reads each duration
     * and filters on it.
     */
    fun getVideo(baseActivity: BaseActivity, block: (list: MutableList<MediaInfo>) -> Unit) {
        PermissionUtil.INSTANCE.checkPermission(baseActivity, PermissionUtil.INSTANCE.storage) {
            launch(Dispatchers.IO) {
                val list = mutableListOf<MediaInfo>()
                val cursor = Utils.getApp().contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
                )

                cursor?.apply {
                    if (moveToFirst()) {
                        do {
                            try {
                                val id = getLong(getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                                val contentUri = ContentUris.withAppendedId(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    id
                                )
                                val name = getString(getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                                val size = getLong(getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                                // DURATION is in milliseconds, so the limit below is 300000:
                                // 299999 is kept, while 300000 and 0 are dropped.
                                val duration = getLong(getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))

                                val it = MediaInfo(
                                    contentUri.toString(),
                                    name,
                                    size,
                                    duration
                                )

                                // only videos shorter than five minutes
                                if (duration > 0 && duration < 5*60*1000){
                                    list.add(it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (moveToNext())
                    }
                }
                // The cursor is closed only after the last row is read, before the switch back to
                // the main thread.
                cursor?.close()

                withContext(Dispatchers.Main) {
                    block.invoke(list)
                }
            }
        }
    }
}
