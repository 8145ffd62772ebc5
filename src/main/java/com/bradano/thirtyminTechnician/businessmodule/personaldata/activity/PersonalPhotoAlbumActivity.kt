/*
 * Shows and edits the technician's personal album: a three-column grid of photos and one video
 * slot. Loading starts in onInitData, which asks the presenter for the stored images. The
 * presenter answers through getPersonalPhotos, which fills the adapter and sets up the video slot.
 * User edits change the adapter's list and mVideoFile, and set mIsEditStatus. Submitting sends a
 * copy of that list plus mVideoFile to the presenter. Its callbacks, uploadSuccessful or onError,
 * close the loading dialog, and the request codes tell the callbacks apart.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.activity

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.bradano.common.newcode.loader.TransfereeImageLoader
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.DownloadFileUtils
import com.bradano.common.newcode.utils.GlideEngine
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.utils.ScreenUtils
import com.bradano.common.utils.decoration.NormalVerGLRVDecoration
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.adapter.PersonalPhotoAlbumAdapter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.DownFilesBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.PersonalPhotoAlbumItemBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter.PersonalPhotoAlbumPresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.view.PersonalPhotoAlbumView
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.DateUtils
import com.luck.picture.lib.tools.PictureFileUtils
import kotlinx.android.synthetic.main.activity_personal_photo_album.*

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 个人相册
 */
class PersonalPhotoAlbumActivity : BaseMvpActivity<PersonalPhotoAlbumPresenter>(),PersonalPhotoAlbumView {

    /**
     * Passed with the upload request and checked in onError, so only upload failures show the
     * server message and redraw the grid.
     */
    private val UPLOAD_CODE = 1000
    /**
     * Request code for the initial image load; an error with this code only closes the loading
     * dialog.
     */
    private val PERSONAL_PHOTOS_CODE = 2000

    /**
     * Created in onInitData and released in onDestroy; each photo tap reuses it with a freshly
     * built mTransfereeConfig.
     */
    private lateinit var mTransferee: Transferee

    //照片选择器主题配置
    private lateinit var mPictureParameterStyle:PictureParameterStyle
    /**
     * Crop theme built from the same colours as mPictureParameterStyle; passed to both the image
     * and video pickers.
     */
    private lateinit var mCropParameterStyle:PictureCropParameterStyle

    //加载dialog
    private lateinit var mLoadingDialog: LoadingDialog

    //大图预览的配置变量
    private lateinit var mTransfereeConfig:TransferConfig

    //图片列表的适配器
    private lateinit var mAdapter:PersonalPhotoAlbumAdapter

    /**
     * Server-supplied edit flag kept as a string; only the exact value "1" unlocks deleting,
     * previewing and adding the video.
     */
    private var mCanEdit = "1"//是否可以编辑
    /**
     * Set by any delete, add or video change; it decides whether submit uploads and whether back
     * asks for confirmation.
     */
    private var mIsEditStatus = false//是否是编辑状态
    /**
     * True when tapping the video slot should open the video picker instead of playing mVideoFile.
     */
    private var mIsCanAddVideo = true//是否可以添加视频
    /**
     * Path of the current video, or empty after deletion; sent as-is with the photo list on
     * submit.
     */
    private var mVideoFile = "" //视频文件

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_photo_album
    }

    /**
     * Builds a new presenter and attaches this activity as its view, so presenter callbacks such
     * as getPersonalPhotos land here.
     */
    override fun getP(): PersonalPhotoAlbumPresenter {
        return PersonalPhotoAlbumPresenter().also {
            it.setView(this)
        }
    }

    /**
     * The picker styles and the adapter are created here because later code reads these lateinit
     * fields: toImage, toVideo and the video preview use the styles, and addListener uses
     * mAdapter.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.massager_main_color)
            .init()
        initPictureSelectorStyle()
        initRecyclerView()

        // The dialog must exist before onInitData shows it and before any presenter callback
        // dismisses it.
        mLoadingDialog = DialogUtils.loadingDialog(this)

        // Shown by default; getPersonalPhotos hides it again when the server says the album can't
        // be edited.
        bnt_submit.visibility = View.VISIBLE
    }

    override fun onInitData() {
        super.onInitData()
        // Created here rather than in onInitView; onDestroy calls destroy on it, so it needs this
        // step to have run.
        mTransferee = Transferee.getDefault(this)

        mLoadingDialog.show()
        // The loading dialog stays up until getPersonalPhotos or onError dismisses it.
        getMPresenter().getTechnicianImages(TechnicianLoginUtil.getUserId(mContext),PERSONAL_PHOTOS_CODE)
    }

    /**
     * Callback from the download step: it compares the count of finished downloads with the
     * expected number and hands the bean back to the presenter only when they match. For example,
     * with 3 expected files, nothing happens on the first two calls, and on the third call the
     * list size equals 3.
     */
    override fun checkDownload(list: MutableList<String>, downloadNumber: Int, bean: DownFilesBean) {
        if (list.size == downloadNumber){
            MLogger.d("全部文件已下载完成")
            getMPresenter().disposeTechnicianFiles(bean)
        }
    }

    override fun getPersonalPhotos(
        list: MutableList<PersonalPhotoAlbumItemBean>,
        canEdit: String,
        videoFile: File,
    ) {
        mLoadingDialog.dismiss()

        mCanEdit = canEdit

        if (list.isEmpty()){
            // An empty server list gets one placeholder that is not the add button, so the adapter
            // never starts empty and submit can test list.size == 1.
            list.add(PersonalPhotoAlbumItemBean(false,canEdit,File(""),"image",null))
        }

        mAdapter.setNewData(list)

        if (canEdit == "1"){
            bnt_submit.visibility = View.VISIBLE
        }else{
            bnt_submit.visibility = View.GONE
        }

        // isFile is false for a missing path or a directory, so both cases fall through to the
        // empty-slot branch.
        if (videoFile.isFile){//视频文件存在设置显示
            mIsCanAddVideo = false

            mVideoFile = videoFile.absolutePath

            ImageLoaderUtils.displayLocalImagePath(mContext,mVideoFile,iv_video)

            //获取视频的时长
            var totalDuration = "0"
            // Declared outside the try so the finally block can release the retriever even when
            // setDataSource throws.
            var mmr: MediaMetadataRetriever? = null
            try {
                mmr = MediaMetadataRetriever()
                mmr.setDataSource(videoFile.absolutePath)
                //时长(毫秒)
                totalDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } catch (ex: Exception) {
                MLogger.e("获取视频时长失败 = $ex")
            } finally {
                mmr?.release()
            }

            // The extracted value is in milliseconds; it stays "0" if extraction failed, which
            // formats as a zero duration.
            tv_duration.text = DateUtils.formatDurationTime(totalDuration.toLong())

            // An editable album shows the delete icon; a locked one shows the under-review label
            // instead. The duration is shown either way.
            if (canEdit == "1"){
                iv_video_delete.visibility = View.VISIBLE
                tv_video_under_review.visibility = View.GONE
                tv_duration.visibility = View.VISIBLE
            }else{
                iv_video_delete.visibility = View.GONE
                tv_video_under_review.visibility = View.VISIBLE
                tv_duration.visibility = View.VISIBLE
            }

        }else{//视频文件不存在设置显示
            iv_video_delete.visibility = View.GONE
            tv_video_under_review.visibility = View.GONE
            tv_duration.visibility = View.GONE

            // With no video, the slot is an add button only when editing is allowed; otherwise it
            // shows a disabled icon and taps do nothing.
            if (canEdit == "1"){
                mIsCanAddVideo = true
                iv_video.setImageResource(R.drawable.ic_add_files)
            }else{
                mIsCanAddVideo = false
                iv_video.setImageResource(R.drawable.ic_not_add_files)
            }
        }
    }

    /**
     * Clearing mIsEditStatus before finish keeps the back-key check consistent, and the downloaded
     * copies of the files are removed once the upload has gone through.
     */
    override fun uploadSuccessful() {
        mLoadingDialog.dismiss()
        mIsEditStatus = false
        showToast(R.string.photo_upload_success_tips)
        DownloadFileUtils.deleteDownloadFile(mContext)
        finish()
    }

    /**
     * Load errors only close the dialog. Upload errors also show the message and refresh the grid
     * so it matches the adapter's current list.
     */
    override fun onError(code: Int, msg: String, requestInterfaceCode: Int) {
        mLoadingDialog.dismiss()
        if(requestInterfaceCode == UPLOAD_CODE){
            showToast(msg)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun addListener() {

        iv_back.setOnClickListener {
            back()
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                // A tap on a photo either opens the picker (add-button cell) or, for editable
                // albums, opens a full-screen preview starting at the tapped cell.
                R.id.iv_photo ->{
                    val data = mAdapter.data
                    val item = data[position]
                    if(item.isCanAdd){
                        //添加
                        toImage()
                    }else if(item.isCanEdit=="1"){
                        //查看图片
                        val sourceUrlList = ArrayList<String>()
                        val currentSdk = android.os.Build.VERSION.SDK_INT
                        // Each item can add a file path, a media path or both; the add-button cell
                        // adds neither. For example, with [storedFile, pickedMedia, add], the list
                        // is [file0, media1], and tapping position 1 opens the second image.
                        for (itemData in data){
                            if (itemData.file.isFile){
                                sourceUrlList.add(itemData.file.absolutePath)
                            }
                            val media = itemData.media
                            if (media != null){
                                //图片路径，需要判断是否压缩、原图和开启Android Q版本
                                val path = if (media.isCompressed) {
                                    media.compressPath
                                }else if (currentSdk > 28) {
                                    media.androidQToPath
                                } else {
                                    media.path
                                }
                                sourceUrlList.add(path)
                            }
                        }
                        initTransfereeConfig(sourceUrlList)

                        // The start index is the adapter position, which matches the list only
                        // while every cell before it added exactly one path.
                        mTransfereeConfig.nowThumbnailIndex = position

                        // The config is rebuilt on each tap so the preview reflects photos added
                        // or removed since the last view.
                        mTransferee.apply(mTransfereeConfig).show()
                    }

                }
                R.id.iv_delete -> {
                    //删除图片
                    val dataList = mAdapter.data
                    // A three-item list with no add button at the end means the grid is full.
                    // After a delete, the add button is appended again so there are again three
                    // cells. Example: [A, B, C] with B deleted becomes [A, C, add]. [A, B, add]
                    // with A deleted becomes [B, add].
                    if(dataList.size == 3){
                        if(dataList[dataList.size - 1].isCanAdd){
                            //最后位置的图片是添加按钮的
                            mAdapter.remove(position)
                        }else{
                            //最后位置的图片不是添加按钮的，说明满足最多显示图片而隐藏了添加按钮，现在需要手动添加添加按钮
                            mAdapter.remove(position)
                            mAdapter.addData(PersonalPhotoAlbumItemBean(true,"", File(""),"",null))
                        }
                    }else{
                        mAdapter.remove(position)
                    }

                    // Any delete counts as an edit, so submit will upload and back will ask before
                    // leaving.
                    mIsEditStatus = true
                }
            }
        }

        bnt_submit.setOnClickListener {
            val list = mAdapter.data
            if(mIsEditStatus){
                val needSubmitList = ArrayList<PersonalPhotoAlbumItemBean>()
                // The upload gets its own list object, so later changes to the adapter's list
                // don't change what was submitted.
                needSubmitList.addAll(list)
                mLoadingDialog.show()
                getMPresenter().uploadTechnicianPhoto(
                    TechnicianLoginUtil.getUserId(mContext),
                    needSubmitList,
                    mVideoFile,
                    UPLOAD_CODE
                )
            }else{
                // A single item means only the placeholder or the add button is present, so the
                // user is asked to add a photo. Otherwise they are told nothing changed.
                if (list.size == 1){
                    showToast(R.string.please_add_photo)
                }else{
                    showToast(R.string.no_modification_operation)
                }
            }
        }

        iv_video.setOnClickListener {
            if (mIsCanAddVideo){//选择视频
                toVideo()
            }else{
                // A video exists but can't be replaced; it is played with the picker's external
                // player only when the album is editable.
                if (mCanEdit == "1"){//查看视频
                    PictureSelector.create(this)
                        .setPictureStyle(mPictureParameterStyle)
                        .externalPictureVideo(mVideoFile)
                }
            }
        }

        // Deleting only clears the local state and resets the slot to an add button; the change
        // reaches the server when submit sends an empty mVideoFile.
        iv_video_delete.setOnClickListener {
            mVideoFile = ""
            mIsCanAddVideo = true
            iv_video_delete.visibility = View.GONE
            tv_video_under_review.visibility = View.GONE
            tv_duration.visibility = View.GONE
            iv_video.setImageResource(R.drawable.ic_add_files)
            mIsEditStatus = true
            mIsCanAddVideo = true
        }
    }

    /**
     * The grid starts with a lone add-button cell until getPersonalPhotos replaces the data.
     */
    private fun initRecyclerView() {
        val list = mutableListOf<PersonalPhotoAlbumItemBean>()
        list.add(PersonalPhotoAlbumItemBean(true,"", File(""),"",null))
        mAdapter = PersonalPhotoAlbumAdapter(list)
        rv_images.layoutManager = GridLayoutManager(mContext,3)
        rv_images.adapter = mAdapter

        // Adding the decoration only when none exists keeps the spacing from stacking if this runs
        // more than once on the same RecyclerView.
        if (rv_images.itemDecorationCount == 0){
            rv_images.addItemDecoration(NormalVerGLRVDecoration(this,ScreenUtils.dip2px(10,this),R.color.white))
        }
    }

    /**
     * 初始化大图预览的配置
     */
    private fun initTransfereeConfig(sourceUrlList:List<String>) {
        // The RecyclerView and iv_photo id are bound so the preview can find the thumbnail view
        // for each position.
        mTransfereeConfig = TransferConfig.build()
            .setSourceUrlList(sourceUrlList)
            .setMissPlaceHolder(R.drawable.ic_empty_photo)
            .setErrorPlaceHolder(R.drawable.ic_empty_photo)
            .setProgressIndicator(ProgressBarIndicator())
            .setIndexIndicator(NumberIndexIndicator())
            .setImageLoader(TransfereeImageLoader.with(applicationContext))
            .enableJustLoadHitPage(true)
            //绑定图片列表，用于定位缩略图
            .bindRecyclerView(rv_images,R.id.iv_photo)

    }

    /**
     * Opens the image gallery with the shared themes; images are compressed once they reach the
     * minimum compress size.
     */
    private fun toImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//图片
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .maxSelectNum(5)// 最大选择数量
            .minSelectNum(1)// 最少选择数量
            .imageSpanCount(4)// 每行显示个数
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .selectionMode(1)// 多选 or 单选
            .isPreviewImage(true)// 是否可预览图片
            .isCamera(false)//是否显示拍照选项
            .isZoomAnim(true)//图片列表点击 缩放效果
            .isCompress(true)// 是否压缩
            .minimumCompressSize(1024)// 压缩的最小大小
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first returned item is used, and a null result gives a bean with null
                // media. The add button is moved behind the new photo and kept only while the grid
                // has fewer than three cells. Example: [A, add] becomes [A, new, add]. [A, B, add]
                // becomes [A, B, new], with no add button.
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val list = mAdapter.data
                    var newInfo = PersonalPhotoAlbumItemBean(false,
                        mCanEdit,
                        File(""),
                        "Image",
                        result?.get(0))
                    if (list[list.size - 1].isCanAdd){
                        //最后位置的图片是添加按钮的，那么就先删除它
                        list.remove(list[list.size - 1])
                    }

                    list.add(newInfo)

                    if (list.size < 3){
                        list.add(PersonalPhotoAlbumItemBean(true,"", File(""),"",null))
                    }

                    // The adapter's own list was changed in place, and setNewData then redraws the
                    // grid from it.
                    mAdapter.setNewData(list)

                    mIsEditStatus = true
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Opens the video gallery with the shared themes; the result is accepted only if its duration
     * passes the checks below.
     */
    private fun toVideo() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())//视频
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .maxVideoSelectNum(2)// 最大视频选择数量
            .imageSpanCount(4)// 每行显示个数
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .selectionMode(1)// 多选 or 单选
            .isPreviewVideo(true)// 是否可预览视频
            .isCamera(false)//是否显示拍照选项
            .isZoomAnim(true)//图片列表点击 缩放效果
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val currentSdk = android.os.Build.VERSION.SDK_INT
                    result?.let { list ->
                        val media = list[0]
                        media?.let {
                            val duration = it.duration
                            // Conversion to seconds rounds down, so the accepted range is 5 to 15
                            // whole seconds. For example, 4999 ms becomes 4 s and is rejected,
                            // while 15999 ms becomes 15 s and is accepted.
                            val second = TimeUnit.MILLISECONDS.toSeconds(duration)
                            if (second < 5){
                                showToast("视频时长不能小于5秒")
                            }else if (second > 15){
                                showToast("视频时长不能大于15秒")
                            }else{
                                //视频路径，需要判断是否压缩、原文件和开启Android Q版本
                                val path = if (it.isCompressed) {
                                    it.compressPath
                                }else if (currentSdk > 28) {
                                    it.androidQToPath
                                } else {
                                    it.path
                                }

                                mVideoFile = path
                                iv_video_delete.visibility = View.VISIBLE
                                tv_video_under_review.visibility = View.GONE
                                tv_duration.visibility = View.VISIBLE
                                // The picker's duration is already in milliseconds, so it is
                                // formatted directly without a retriever.
                                tv_duration.text = DateUtils.formatDurationTime(duration)

                                ImageLoaderUtils.displayLocalImagePath(mContext,path,iv_video,R.color.app_color_f6,R.color.app_color_f6)

                                mIsEditStatus = true
                                // The slot now plays the video on tap instead of reopening the
                                // picker, until the delete icon resets it.
                                mIsCanAddVideo = false
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Only the first back event of a press is handled here: with unsaved edits a confirmation
     * dialog opens, otherwise the activity finishes. Repeats and other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null ){
            if (event.repeatCount == 0){//长按返回键时只处理第一次
                if (mIsEditStatus){
                    quitTips()
                }else{
                    finish()
                }

                return false

            }
        }

        return super.onKeyDown(keyCode, event)

    }

    /**
     * Only the confirm action finishes the activity; dismissing the dialog keeps the edits on
     * screen.
     */
    private fun quitTips() {
        DialogUtils.showDefaultDialog(this,"是否放弃本次操作？"){
            finish()
        }
    }

    /**
     * 初始化图片选择器UI
     */
    private fun initPictureSelectorStyle() {
        // Built once in onInitView. The same instance themes the image picker, the video picker
        // and the external video player.
        mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白字体)
        mPictureParameterStyle.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false

        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")

        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")

        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor =
                ContextCompat.getColor(this, R.color.black)

        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle =
                R.drawable.massager_picture_main_color_oval
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this,
            R.color.picture_color_white
        )
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this,
            R.color.picture_color_white
        )
        // 相册列表勾选角标样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector
 
        // 相册下拉列表相关item item背景色
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
 
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.massager_picture_my_num_oval
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this,
            R.color.picture_color_grey
        )
        // 相册列表底下预览文字色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this,
            R.color.massager_main_color
        )
        // 相册列表底下不可预览文字色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this,
            R.color.picture_color_white
        )
        // 相册列表已完成文字色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this,
            R.color.massager_main_color
        )
        // 相册列表未完成文字色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this,
            R.color.picture_color_white
        )
        // 预览页底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this,
            R.color.picture_color_grey
        )
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle =
                R.drawable.picture_original_wechat_checkbox
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this,
            R.color.white
        )
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 外部预览界面是否隐藏删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
 
        // The crop style reuses the status-bar font flag from the album style so the two screens
        // behave alike.
        mCropParameterStyle = PictureCropParameterStyle(
            ContextCompat.getColor(this, R.color.app_color_grey),
            ContextCompat.getColor(this, R.color.app_color_grey),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(this, R.color.white),
            mPictureParameterStyle.isChangeStatusBarFontColor
        )
    }

    /**
     * Dismissing the dialog prevents a window leak if a presenter callback is still pending. The
     * picker's cache files are removed, and the preview is released before the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog.dismiss()
        PictureFileUtils.deleteAllCacheDirFile(this)
        mTransferee.destroy()
    }
}
