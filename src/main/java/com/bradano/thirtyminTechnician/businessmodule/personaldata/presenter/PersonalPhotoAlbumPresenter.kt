/*
 * Loads a technician's album from the server, downloads its video and images to local files, and
 * rebuilds the list the view shows; it also uploads an edited album as a multipart form.
 * getTechnicianImages feeds downFiles, which starts one download per file and reports each
 * finished download to the view's checkDownload with a running list and the expected count.
 * disposeTechnicianFiles is then given the filled DownFilesBean to sort the images and hand them
 * to the view. uploadTechnicianPhoto drops a trailing add tile, may shrink the video on a
 * background thread, and each of its branches ends in addFiles, which attaches the files and sends
 * the request. Every subscription is bound to the view's destroy event.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.PersonalPhotoAlbumActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.PersonalDataModel
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.DownFilesBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.PersonalPhotoAlbumBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.PersonalPhotoAlbumItemBean
import com.bradano.thirtyminTechnician.businessmodule.utlis.DownloadService
import com.iceteck.silicompressorr.SiliCompressor

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalPhotoAlbumPresenter : BasePresenter<PersonalPhotoAlbumActivity, PersonalDataModel>() {

    /**
     * 获取技师相册
     */
    fun getTechnicianImages(massageId: String, requestInterfaceCode: Int) {
        val map = RequestMap()
        map.put("massage_id", massageId)

        // The signed map is sent, and a successful album response goes straight into downloading.
        // Any failure is cast to ResponeThrowable and passed to the view with the caller's request
        // code, so the view can tell which call failed.
        val subscription = model.getTechnicianImages(mContext, map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({
                    downFiles(it)
                }, { // error
                    val error = it as ResponeThrowable
                    view.onError(error.code, error.msg, requestInterfaceCode)
                })
        addSubscribe(subscription)
    }

    /**
     * 先开始下载文件
     */
    @SuppressLint("CheckResult")
    private fun downFiles(bean: PersonalPhotoAlbumBean?) {
        if (null != bean) {
            //使用一个数组添加下载完成的  当数量一样之后就说明全部下完了
            val downloadList = mutableListOf<String>()
            // DownFilesBean carries can_edit through to disposeTechnicianFiles and collects the
            // local video and image files as their downloads finish.
            val downloadBean = DownFilesBean(bean.can_edit)

            // When there is a video, the expected count adds one for it, so three images plus a
            // video means four entries in downloadList.
            if (bean.video.isNotEmpty()) {
                // This call happens once before any download starts, with the still-empty list;
                // when there are no images and no video, it is the only call the view gets.
                view.checkDownload(downloadList, bean.images.size + 1, downloadBean)
                DownloadService.downloadFile(mContext, bean.video, view) {
                    // Each finished download appends one tag, so the list size tracks how many
                    // expected files are done, whatever order they finish in.
                    downloadList.add("video")
                    downloadBean.videoFile = it
                    view.checkDownload(downloadList, bean.images.size + 1, downloadBean)
                }
                // Image downloads start right after the video download, so they run alongside it
                // rather than after it.
                downImage(bean.images, downloadList, bean.images.size + 1, downloadBean)
            } else {
                view.checkDownload(downloadList, bean.images.size, downloadBean)
                downImage(bean.images, downloadList, bean.images.size, downloadBean)
            }
        }
    }

    private fun downImage(imageList: List<PersonalPhotoAlbumBean.ImagesBean>, downloadList: MutableList<String>, downloadNumber: Int, bean: DownFilesBean) {
        imageList.forEachIndexed { index, it ->
            DownloadService.downloadFile(mContext, it.value, view) {
                // The tag uses the image's position in the server list, and the same index is
                // stored with the file so the original order can be restored later.
                downloadList.add("image-$index")
                bean.imageFileList.add(DownFilesBean.ImageFileBean(index, it))
                view.checkDownload(downloadList, downloadNumber, bean)
            }
        }
    }

    /**
     * 最后下载完成之后 这里回来处理实体类  如果实体类中有需要添加的视图  就手动添加上
     */
    fun disposeTechnicianFiles(bean: DownFilesBean) {
        val data = mutableListOf<PersonalPhotoAlbumItemBean>()

        val unCompletedList = bean.imageFileList
        //下完等排序一下
        if (unCompletedList.size > 1) {
            // Downloads finish in any order, so entries are sorted by their original index; for
            // example, a finishing order of 2, 0, 1 becomes 0, 1, 2.
            unCompletedList.sortBy {
                it.index
            }
        }

        bean.imageFileList.forEach {
            data.add(PersonalPhotoAlbumItemBean(false, bean.canEdit, it.imageFile,"image"))
        }

        //如果是能编辑的  就要手动继续添加一个添加视图
        if (bean.canEdit == "1" && data.size < 3) {
            // With edit rights and fewer than three images, one extra item flagged as the add tile
            // is appended with an empty placeholder file; uploadTechnicianPhoto removes it again
            // when it is last in the list.
            data.add(PersonalPhotoAlbumItemBean(true, bean.canEdit, File(""),"image"))
        }
        view.getPersonalPhotos(data, bean.canEdit,bean.videoFile)
    }

    /**
     * 上传照片
     */
    fun uploadTechnicianPhoto(massageId: String, data: MutableList<PersonalPhotoAlbumItemBean>,videoFile: String, requestInterfaceCode: Int) {
        val map = RequestMap()
        map.put("massage_id", massageId)

        //这里要先将不用的去掉  点击添加的时候 始终会有一个点击视图
        val removeItemBean = data[data.size - 1]
        // Only the final entry is checked, because the add tile is always appended at the end of
        // the list.
        if (removeItemBean.isCanAdd) {
            data.remove(removeItemBean)
        }

        // The signed request fields are written as plain form parts first, ahead of any file
        // parts.
        val uploadFile = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((k, v) in map.sign()) {
            uploadFile.addFormDataPart(k, v)
        }

        //在这里判断一下  如果数据是空的 就不要在add了
        val filesMap = mutableMapOf<String, String>()

        // An empty path means there is no video, so only images go on to addFiles.
        if (videoFile.isNotEmpty()){

            //要压缩
            val destinationDirectory = "${mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)}"

            //视频时长(毫秒)
            var b = "0"
            //原视频比特率
            var origBit = "2500000"
            var retriever: MediaMetadataRetriever? = null

            // Bitrate and duration come from the file's metadata. If reading them fails, the
            // defaults of 2500000 and zero milliseconds are used, and the retriever is released
            // either way.
            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(videoFile)
                origBit = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                b = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            }catch (e:Exception){
                MLogger.e("获取比特率失败 = $e")
                origBit = "2500000"
                b = "0"
            } finally {
                retriever?.release()
            }


            // The file length is divided by the duration in whole seconds, with a minimum of one,
            // to give bytes per second; a zero or sub-second duration counts as one second.
            val videoLength = File(videoFile).length()
            //不足一秒或时长未知时按一秒计算
            val size = videoLength / TimeUnit.MILLISECONDS.toSeconds(b.toLong()).coerceAtLeast(1L)

            MLogger.d("视频原大小 = $videoLength")
            MLogger.d("每一秒的视频大小 = $size")
            val limit = (200 * 1024).toLong()

            // Only videos above 200 KB per second are compressed; any other video is uploaded as
            // it is.
            if (size > limit) {

                // The ratio of actual to allowed bytes per second, kept to two decimals, scales
                // the bitrate down. For example, 512000 bytes per second against 204800 gives 2.5,
                // so a 2500000 bitrate becomes 1000000.
                var zipSize = BigDecimal(size).divide(BigDecimal(limit)).setScale(2, 4).toDouble()
                MLogger.d("压缩倍率 = $zipSize")

                var bitrate = 0
                try {
                    // If the metadata bitrate cannot be parsed, 2500000 is used as the target
                    // instead.
                    bitrate = (Integer.parseInt(origBit) / zipSize).toInt()
                }catch (e:Exception){
                    MLogger.e("比特率String转int失败 = $e")
                    bitrate = 2500000
                }

                MLogger.d("开始压缩")

                val subscription = Observable.create(ObservableOnSubscribe<String> {
                    // Compression runs on an IO thread, and the last observeOn delivers the
                    // resulting path on the main thread.
                    it.onNext(SiliCompressor.with(mContext).compressVideo(videoFile, destinationDirectory, 0, 0, bitrate))
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilOnDestroyEvent()).subscribe({
                            MLogger.d("压缩成功")
                            MLogger.d("压缩成功path = $it")

                            filesMap["video"] = it
                            addFiles(data,filesMap,uploadFile,requestInterfaceCode)
                        }, { e ->
                            MLogger.e("压缩失败 = $e")
                            // If compression fails, the original video path is used, so the upload
                            // still goes ahead.
                            filesMap["video"] = videoFile
                            addFiles(data,filesMap,uploadFile,requestInterfaceCode)
                        })
                addSubscribe(subscription)
            }else{
                filesMap["video"] = videoFile
                addFiles(data,filesMap,uploadFile,requestInterfaceCode)
            }
        }else{
            addFiles(data,filesMap,uploadFile,requestInterfaceCode)
        }
    }

    /**
     * 添加需要上传的文件
     */
    private fun addFiles(data: MutableList<PersonalPhotoAlbumItemBean>, filesMap: MutableMap<String, String>, uploadFile: MultipartBody.Builder, requestInterfaceCode: Int) {
        // Form keys follow list position, so the first item becomes image1; this relies on the add
        // tile having been removed beforehand.
        if (data.size > 0) {

            data.forEachIndexed { index, bean ->
                if (bean.file.isFile && bean.media == null) {
                    // A plain file with no media entry is an album image that was already
                    // downloaded to disk.
                    filesMap["image${index + 1}"] = bean.file.absolutePath
                } else {
                    val sdkInt = Build.VERSION.SDK_INT
                    //取原图或压缩图路径
                    bean.media?.let {
                        // For picked media, the compressed copy is preferred; otherwise the
                        // Android Q path is used above API 28, and the regular path below that.
                        val realPath: String = when {
                            it.isCompressed -> it.compressPath
                            sdkInt > 28 -> it.androidQToPath
                            else -> it.path
                        }
                        filesMap["image${index + 1}"] = realPath
                    }
                }
            }
        }

        if (filesMap.isNotEmpty()) {
            for ((k, v) in filesMap) {
                val fileName = File(v)
                // A missing or empty file has length zero and is skipped, so it adds no part.
                if (fileName.length() > 0) {
                    val abPath = fileName.absolutePath
                    // The extension is the text after the last dot, or the whole path if there is
                    // no dot. Its MIME type is looked up, falling back to
                    // application/octet-stream; photo.jpg, for example, gives image/jpeg.
                    val extension = abPath.substring(abPath.lastIndexOf(".") + 1, abPath.length)
                    val fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
                    uploadFile.addFormDataPart(k, fileName.name, RequestBody.create(MediaType.parse(fileType), fileName))
                }
            }
        }

        // The body is built even when no file parts were added, so the request still carries the
        // signed fields.
        val buildBody = uploadFile.build()
        // Success tells the view the upload is done, while a failure is reported with the request
        // code, as in getTechnicianImages.
        val subscription = model.uploadTechnicianPhoto(mContext, buildBody).compose(bindUntilOnDestroyEvent()).subscribe({
            view.uploadSuccessful()
        }, {
            val error = it as ResponeThrowable
            view.onError(error.code, error.msg, requestInterfaceCode)
        })
        addSubscribe(subscription)
    }
}
