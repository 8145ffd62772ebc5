/*
 * Loads a massagist's photo album into the view and submits an edited album of photos, one video
 * and one video cover. Submission runs as a chain of callbacks: submitAlbum sorts every entry into
 * a new upload, a file already stored under a "massage_album" URL that is reused by its key, or a
 * remote file to download first. Then composeDownFile, composeUploadVideoFile, composeUploadFile,
 * uploadPhotoAlbum, composeUploadData and uploadData each hand off to the next. videoKey and
 * videoCoverKey are filled while loading, so getPhotoAlbumData must run before a submission that
 * keeps the stored video or cover. One lazily created progress dialog is shared by all steps and
 * is dismissed on the failure paths.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.app.Activity
import android.media.MediaMetadataRetriever
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.JsonUtils
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.MassagistPhotoAlbumActivity
import com.zenrinex.massagist.ui.home.adapter.MassagistPhotoAlbumAdapter
import com.zenrinex.massagist.ui.home.bean.FileBean
import com.zenrinex.massagist.ui.home.bean.FileUploadBean
import com.zenrinex.massagist.ui.home.bean.PhotoAlbumBean
import com.zenrinex.massagist.ui.home.bean.PhotoBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FileUtils
import com.zenrinex.massagist.widget.dialog.AlbumUploadDialog
import java.io.File
import java.util.concurrent.TimeUnit

class MassagistPhotoAlbumPresenter : BasePresenter<MassagistPhotoAlbumActivity>() {

    /**
     * Created on first access and reused through the whole submission chain. Failure paths reset
     * its tips to the loading text, so the next submission starts from a clean dialog.
     */
    private val progressDialog by lazy { DialogUtils.showAlbumUploadDialog(context) }
    /**
     * Key of the stored video from the last load. It stays empty until getPhotoAlbumData succeeds,
     * and submitAlbum sends it when the video URL still points to a stored file.
     */
    private var videoKey = ""
    private var videoCoverKey = ""

    fun getPhotoAlbumData() {
        // Results go through the multiple status view. A null body leaves the view unchanged.
        model.getPhotoAlbumData(view)
            .subscribeMultipleStatusViewIntact(activity, view.getMultipleStatusView(), onSuccess = {
                it?.let { composePhotoAlbumData(it) }
            })
    }

    private fun composePhotoAlbumData(data: PhotoAlbumBean) {
        //是否能编辑
        val canEdit = "1" == data.can_edit
        //视频数据
        val videoDetails = data.videoInfo
        // Kept so that submitAlbum can resubmit the existing video by key instead of uploading it
        // again.
        videoKey = videoDetails?.file_key.formatNullString()

        //封面图片
        val coverImages = data.videoCoverInfo
        videoCoverKey = coverImages?.file_key.formatNullString()
        //相册图片
        val imageDetails = arrayListOf<PhotoBean>()
        // Each photo's position in the server list becomes its index, and every photo shares the
        // album-wide canEdit flag.
        data.imageLists?.forEachIndexed { index, record ->
            imageDetails.add(
                PhotoBean(
                    index, record.file_url.formatNullString(), record.file_url_big.formatNullString(),
                    record.file_key.formatNullString(), isCanEdit = canEdit
                )
            )
        }
        // The cover is passed as both its normal and its large URL, while the video is passed only
        // as its URL.
        view.setMassagistPhotoAlbumData(
            canEdit, imageDetails, coverImages?.file_url.formatNullString(),
            coverImages?.file_url_big.formatNullString(),
            videoDetails?.file_url.formatNullString(), data.refuse_reason.formatNullString(),
        )
    }

    /**
     * For images, the video and the cover alike, a local path takes priority over a URL. For
     * example, an item with path "/a.jpg" and a URL is uploaded as a new file. Entries with
     * neither path nor URL are dropped.
     */
    fun submitAlbum(
        photoAdapter: MassagistPhotoAlbumAdapter, videoUrl: String, videoPath: String,
        videoCoverUrl: String, videoCoverPath: String
    ) {
        progressDialog?.show()
        val uploadFileList = arrayListOf<FileBean>()
        val downFileList = arrayListOf<FileBean>()
        photoAdapter.data.forEach {
            // Items flagged isCanAdd are skipped and never submitted.
            if (!it.isCanAdd) {
                when {
                    //本地文件
                    it.path.isNotBlank() -> {
                        uploadFileList.add(FileBean(type = "image", path = it.path))
                    }
                    it.url.isNotBlank() -> {
                        //七牛云已存在的文件
                        if (isQiNiuYunFile(it.url)) {
                            // The file already on the server keeps its key and needUpload is
                            // false, so it skips upload and goes straight to the final key list.
                            uploadFileList.add(FileBean(type = "image", key = it.key, needUpload = false))
                        } else {
                            // Any other URL is first cached locally and then uploaded as a new
                            // file.
                            downFileList.add(
                                FileBean(
                                    type = "image",
                                    url = it.url
                                )
                            )
                        }
                    }
                }
            }
        }
        when {
            videoPath.isNotBlank() -> {
                uploadFileList.add(FileBean(type = "video", path = videoPath))
            }
            videoUrl.isNotBlank() -> {
                // The key comes from the last load, not from the caller, because only the URL is
                // passed in.
                if (isQiNiuYunFile(videoUrl)) {
                    uploadFileList.add(
                        FileBean(
                            type = "video",
                            key = videoKey,
                            needUpload = false
                        )
                    )
                } else {
                    downFileList.add(
                        FileBean(
                            type = "video",
                            url = videoUrl
                        )
                    )
                }
            }
        }
        when {
            videoCoverPath.isNotBlank() -> {
                uploadFileList.add(FileBean(type = "video_cover", path = videoCoverPath))
            }
            videoCoverUrl.isNotBlank() -> {
                if (isQiNiuYunFile(videoCoverUrl)) {
                    uploadFileList.add(
                        FileBean(
                            type = "video_cover",
                            key = videoCoverKey,
                            needUpload = false
                        )
                    )
                } else {
                    downFileList.add(
                        FileBean(
                            type = "video_cover",
                            url = videoCoverUrl
                        )
                    )
                }
            }
        }
        // Downloads must finish before compression and upload, since those steps work on local
        // paths.
        composeDownFile(uploadFileList, downFileList)
    }

    //获取到的url地址是否是七牛云的文件
    private fun isQiNiuYunFile(url: String) = url.contains("massage_album")

    private fun composeDownFile(uploadFileList: ArrayList<FileBean>, downFileList: ArrayList<FileBean>) {
        if (downFileList.isNotEmpty()) {
            // Cached results are appended to uploadFileList. If a download fails, the chain stops
            // there and an error dialog is shown.
            FileUtils.batchCacheFile(view, downFileList, downloadErrorListener = {
                progressDialog?.dismiss()
                progressDialog?.hideProgress()
                progressDialog?.setTipsText(R.string.loading.resIdToString())
                DialogUtils.showErrorDialog(activity, R.string.upload_failed.resIdToString())
            }, downloadCompleteListener = {
                uploadFileList.addAll(it)
                composeUploadVideoFile(uploadFileList)
            })
        } else {
            composeUploadVideoFile(uploadFileList)
        }
    }

    private fun composeUploadVideoFile(uploadFileList: ArrayList<FileBean>) {
        // Only stored files are excluded, and only the first video to upload is measured.
        val videoFileList = uploadFileList.filter { it.type == "video" && it.needUpload }
        if (videoFileList.isNotEmpty()) {
            val path = videoFileList[0].path
            var retriever: MediaMetadataRetriever? = null
            // If reading the metadata throws, the string becomes "0". If the duration is missing,
            // it becomes "" and toLongOrNull yields 0. In both cases the duration is 0 and no
            // compression happens.
            val videoDurationStr = try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
            } catch (e: Exception) {
                LogUtils.e("获取比特率失败 = $e")
                "0"
            } finally {
                // The retriever is released even when setDataSource fails.
                retriever?.release()
            }
            //文件大小
            val videoSize = File(path).length()
            //视频时长
            val videoDuration = TimeUnit.MILLISECONDS.toSeconds(videoDurationStr.toLongOrNull() ?: 0L)
            // An unknown or sub-second duration skips compression
            if (videoDuration > 0 && videoSize / videoDuration > 200 * 1024) {
                // The bitrate is compared in bytes per second using integer division. For example,
                // 31457280 bytes over 60 s gives 524288, which is above 204800, so the video is
                // compressed. 10485760 bytes over 60 s gives 174762, so it is not.
                FileUtils.compressVideo(context, path, progressListener = {
                    progressDialog?.setTipsText(R.string.compressed_video_tips.resIdToString())
                    progressDialog?.setFileProgressTips(R.string.compressed.resIdToString())
                    progressDialog?.setFileProgress(it, "$it%")
                }, errorListener = {
                    progressDialog?.dismiss()
                    progressDialog?.hideProgress()
                    progressDialog?.setTipsText(R.string.loading.resIdToString())
                    if (!it.isNullOrEmpty()) {
                        DialogUtils.showErrorDialog(activity, it)
                    } else {
                        DialogUtils.showErrorDialog(activity, R.string.compress_video_failed.resIdToString())
                    }
                }, completeListener = {
                    uploadFileList.forEach { file ->
                        //获取到视频压缩后的路径
                        if ("video" == file.type) {
                            // Every entry of type "video" takes the compressed output path before
                            // upload.
                            file.path = it
                        }
                    }
                    composeUploadFile(uploadFileList)
                })
            } else {
                composeUploadFile(uploadFileList)
            }
        } else {
            composeUploadFile(uploadFileList)
        }
    }

    private fun composeUploadFile(uploadFileList: ArrayList<FileBean>) {
        // Only new files need upload slots, and "num" asks the server for exactly that many.
        val list = uploadFileList.filter { it.needUpload }
        if (list.isNotEmpty()) {
            val map = mutableMapOf<String, String>()
            map["service_type"] = "massage_album"
            map["num"] = list.size.toString()
            // The returned entries are paired with list by position and take over each bean's
            // local path and type.
            model.getUploadData(map.encrypt(), view)
                .subscribeDefault(activity, onSuccess = response@{
                    it?.let { uploadFile ->
                        uploadFile.lists?.let { lists ->
                            list.forEachIndexed { index, bean ->
                                lists[index].path = bean.path
                                lists[index].type = bean.type
                            }
                            // Reused files are appended after the new uploads so their keys reach
                            // composeUploadData. Indices are 1-based strings: two new files and
                            // one reused file get "1", "2" and "3".
                            val noNeedUploadList = uploadFileList.filter { noUpload -> !noUpload.needUpload }
                            val addList = arrayListOf<FileBean>()
                            addList.addAll(lists)
                            addList.addAll(noNeedUploadList)
                            addList.forEachIndexed { index, file ->
                                file.index = (index + 1).toString()
                            }
                            uploadPhotoAlbum(addList)
                            // Returning here keeps the dialog open for the upload. It is dismissed
                            // below only when the response or its list is null.
                            return@response
                        }
                    }
                    progressDialog?.dismiss()
                    progressDialog?.hideProgress()
                    progressDialog?.setTipsText(R.string.loading.resIdToString())
                }, onFailed = { _: Int, msg: String ->
                    progressDialog?.dismiss()
                    progressDialog?.hideProgress()
                    progressDialog?.setTipsText(R.string.loading.resIdToString())
                    DialogUtils.showErrorDialog(activity, msg)
                })
        } else {
            // Nothing new to send, so the stored keys are submitted directly.
            composeUploadData(uploadFileList)
        }
    }

    /**
     * Images show the image tip, while both video and cover show the video tip. On failure, the
     * user can either leave the screen with RESULT_OK through the continue button, or retry
     * starting from the failing index.
     */
    private fun uploadPhotoAlbum(uploadFileList: ArrayList<FileBean>) {
        FileUtils.uploadFile(uploadFileList, uploadProgressListener = { progress, bean ->
            val type = if ("image" == bean.type) {
                R.string.image_upload_tips.resIdToString()
            } else {
                R.string.video_upload_tips.resIdToString()
            }
            progressDialog?.setTipsText(type)
            progressDialog?.setFileProgressTips(R.string.uploading.resIdToString())
            progressDialog?.setFileProgress(progress, "$progress%")
        }, uploadErrorListener = { errorIndex: Int, list: List<FileBean> ->
            progressDialog?.dismiss()
            progressDialog?.hideProgress()
            progressDialog?.setTipsText(R.string.loading.resIdToString())
            DialogUtils.showNormalDialog(context, R.string.upload_failed_tips.resIdToString(),
                isCancelable = false,
                cancelText = R.string.go_on.resIdToString(),
                cancelListener = {
                    view.setResult(Activity.RESULT_OK)
                    view.back()
                },
                confirmListener = {
                    uploadFilesAgain(errorIndex, list)
                })
        }, uploadCompleteListener = {
            composeUploadData(it)
        })
    }

    /**
     * Keeps entries from startIndex onward. With 5 files failing at index 2, entries 2, 3 and 4
     * are retried, and progress reads "3 / 5" using each bean's 1-based index. The full list is
     * submitted afterwards so earlier keys are kept. A second failure closes the screen with
     * RESULT_OK.
     */
    private fun uploadFilesAgain(startIndex: Int, uploads: List<FileBean>) {
        //从上传失败的位置开始继续上传
        val remainList = arrayListOf<FileBean>()
        uploads.forEachIndexed { index, bean ->
            if (index >= startIndex) {
                remainList.add(bean)
            }
        }
        progressDialog?.show()
        FileUtils.uploadFile(remainList, uploadProgressListener = { progress, bean ->
            progressDialog?.setTipsText(R.string.continue_upload.resIdToString())
            progressDialog?.setFileProgressTips(bean.index + " / " + uploads.size)
            progressDialog?.setFileProgress(progress, "$progress%")
        }, uploadErrorListener = { _: Int, _: List<FileBean> ->
            progressDialog?.dismiss()
            DialogUtils.showErrorDialog(
                activity,
                R.string.upload_failed.resIdToString(),
                isCancelable = false
            ) {
                view.setResult(Activity.RESULT_OK)
                view.back()
            }
        }, uploadCompleteListener = {
            composeUploadData(uploads)
        })
    }

    /**
     * Images are numbered image1, image2 and so on, and sent as a JSON string under "image_str".
     * Only the first video and the first cover key are used. Categories that are missing are left
     * out of params entirely.
     */
    private fun composeUploadData(list: List<FileBean>) {
        val images = list.filter { it.type == "image" }
        val videoList = list.filter { it.type == "video" }
        val coverList = list.filter { it.type == "video_cover" }

        val params = mutableMapOf<String, String>()
        val imagesMap = mutableMapOf<String, String>()
        images.forEachIndexed { index, record ->
            imagesMap["image${index + 1}"] = record.key.formatNullString()
        }
        if (imagesMap.isNotEmpty()) {
            params["image_str"] = JsonUtils.objToJson(imagesMap)
        }
        if (videoList.isNotEmpty()) {
            params["video_key"] = videoList[0].key.formatNullString()
        }
        if (coverList.isNotEmpty()) {
            params["video_cover_key"] = coverList[0].key.formatNullString()
        }
        uploadData(params)
    }

    private fun uploadData(params: Map<String, String>) {
        // On success, the locally cached album files are deleted and the screen closes with
        // RESULT_OK. A failure also closes it with RESULT_OK once the error dialog's callback
        // runs.
        model.uploadPhotoAlbum(params.encrypt(), view).subscribeDefault(activity, onSuccess = {
            progressDialog?.dismiss()
            R.string.submit_succeed_review.showToast()
            FileUtils.deleteDirAllFile(FileUtils.getMassagistPhotoAlbumFile())
            view.setResult(Activity.RESULT_OK)
            view.back()
        }, onFailed = { _: Int, msg: String ->
            progressDialog?.dismiss()
            DialogUtils.showErrorDialog(activity, msg) {
                view.setResult(Activity.RESULT_OK)
                view.back()
            }
        })
    }
}
