/*
 * Lets a user view and edit a personal photo album of up to three photos, plus one video and one
 * video cover image, and then submit it. The presenter loads the album and calls back
 * setMassagistPhotoAlbumData, which stores the server values and draws either an editable layout
 * or a read-only "under review" layout, depending on the edit flag. Clicks on the video views come
 * in through onViewClick, and clicks inside grid items come in through onItemChildClick. Both
 * change the shared fields and the adapter's list, and they set editStatus. submit then checks
 * these fields before asking the presenter to upload.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bradano.common.extension.gone
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.loadImagePath
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.bradano.common.weiget.decoration.NormalGridDecoration
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.manager.PictureCacheManager
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityMassagistPhotoAlbumMBinding
import com.zenrinex.massagist.ui.home.adapter.MassagistPhotoAlbumAdapter
import com.zenrinex.massagist.ui.home.bean.PhotoBean
import com.zenrinex.massagist.ui.home.presenter.MassagistPhotoAlbumPresenter
import com.zenrinex.massagist.ui.home.view.MassagistPhotoAlbumView
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.ui.previewimage.utils.PreviewImageUtil
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.pictureselector.PictureSelectorUtils
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * The activity acts as the presenter's view, and it also listens for child clicks inside the grid
 * items.
 */
class MassagistPhotoAlbumActivity :
    BaseMvpActivity<MassagistPhotoAlbumPresenter, ActivityMassagistPhotoAlbumMBinding>(),
    MassagistPhotoAlbumView, OnItemChildClickListener {
    /**
     * Copied from the server response in setMassagistPhotoAlbumData. It gates video playback,
     * video deletion and previews.
     */
    private var canEdit = false
    /**
     * Holds the real photos. In edit mode it may also hold one trailing placeholder entry
     * (isCanAdd = true) that opens the picker.
     */
    private val massagistPhotoAlbumAdapter: MassagistPhotoAlbumAdapter by lazy {
        MassagistPhotoAlbumAdapter()
    }

    // 是否编辑过
    private var editStatus = false
    override fun getViewBinding(): ActivityMassagistPhotoAlbumMBinding =
        ActivityMassagistPhotoAlbumMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.personal_photo_album

    /**
     * The presenter is handed this activity as its view so that it can call back
     * setMassagistPhotoAlbumData and videoRetry.
     */
    override fun getPresenter(): MassagistPhotoAlbumPresenter =
        MassagistPhotoAlbumPresenter().also { it.setView(this) }

    /**
     * Three columns give room for the three-photo maximum that the selection and deletion code
     * enforce.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvPhoto.apply {
            layoutManager = GridLayoutManager(context, 3)
            // The count check keeps a second decoration from stacking extra spacing if initView
            // runs again on the same RecyclerView.
            if (itemDecorationCount == 0)
                addItemDecoration(NormalGridDecoration(R.dimen.dp_8, R.color.white))
            adapter = massagistPhotoAlbumAdapter
        }
    }

    override fun initData() {
        activityPresenter.getPhotoAlbumData()
    }

    /**
     * The right-hand title text is shown as "submit" only in edit mode, so this path runs only
     * there.
     */
    override fun rightTextOnClickListener() = submit()

    override fun addListener() {
        // A retry reloads the whole album, and the result flows back through
        // setMassagistPhotoAlbumData.
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getPhotoAlbumData()
        }

        // With listener = this, clicks on these six views are routed to onViewClick by view id.
        setOnClickListener(
            binding.rivVideo,
            binding.ivVideoBadSymbol,
            binding.llSelectVideo,
            binding.ivVideoCoverBadSymbol,
            binding.llSelectVideoCover,
            binding.rivVideoCover,
            listener = this
        )
        massagistPhotoAlbumAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Backing list for the grid as loaded from the server. In edit mode it gets a placeholder
     * appended before it is handed to the adapter.
     */
    private var photoList: MutableList<PhotoBean> = mutableListOf()
    /**
     * Each media item keeps two sources: the *Url fields come from the server, and the *Path
     * fields hold a file picked on the device. Picking a new file clears the URL, so that the
     * local path takes effect.
     */
    var videoUrl = ""
    var videoPath = ""
    var videoCoverUrl = ""
    var videoCoverUrlBig = ""
    var videoCoverPath = ""
    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            // 视频播放
            R.id.riv_video -> {
                // Both sources are passed to the video screen, and one of them is blank after a
                // local pick.
                if (canEdit) startToActivity(MassagistVideoActivity::class.java, Bundle().also {
                    it.putString("url", videoUrl)
                    it.putString("path", videoPath)
                })
            }
            // 删除视频
            R.id.iv_video_bad_symbol -> {
                // Clearing both the URL and the path marks the video as removed. The view switches
                // back to the "select video" slot.
                if (canEdit) {
                    editStatus = true
                    videoUrl = ""
                    videoPath = ""
                    gone(binding.rivVideo)
                    visible(binding.llSelectVideo)
                    gone(binding.ivVideoPlayer)
                    gone(binding.ivVideoBadSymbol)
                    gone(binding.tvVideoUnderReview)
                    gone(binding.tvVideoNotAdded)
                    gone(binding.clAuditFailedResult)
                }
            }
            // 选择视频
            R.id.ll_select_video -> {
                // The picker opens only from the permission callback. The launcher is passed in
                // for the settings-screen route.
                RequestPermissionUtil.requestStoragePermission(
                    this,
                    "album_upload",
                    startSettingStoragePermissionActivityForResult
                ) {
                    // The picker is limited to video types and returns a single local path. The
                    // URL is emptied so that submit sends the new file instead of the old server
                    // video.
                    PictureSelectorUtils.pictureSelectorShow(
                        context,
                        selectMimeType = SelectMimeType.ofVideo(),
                        resultPathListener = {
                            editStatus = true
                            videoUrl = ""
                            videoPath = it
                            loadImagePath(binding.rivVideo, it)
                            visible(binding.rivVideo)
                            gone(binding.llSelectVideo)
                            visible(binding.ivVideoPlayer)
                            visible(binding.ivVideoBadSymbol)
                            gone(binding.tvVideoUnderReview)
                            gone(binding.tvVideoNotAdded)
                            gone(binding.clAuditFailedResult)
                        }
                    )
                }
            }
            // 删除视频封面
            R.id.iv_video_cover_bad_symbol -> {
                // Removes the cover the same way as the video, but without the canEdit check.
                editStatus = true
                videoCoverUrl = ""
                videoCoverPath = ""
                gone(binding.rivVideoCover)
                visible(binding.llSelectVideoCover)
                gone(binding.ivVideoCoverBadSymbol)
                gone(binding.tvVideoCoverUnderReview)
                gone(binding.tvVideoCoverNotAdded)
                gone(binding.clAuditFailedResult)
            }
            // 选择视频封面
            R.id.ll_select_video_cover -> {
                RequestPermissionUtil.requestStoragePermission(
                    this, "album_upload", startSettingStoragePermissionActivityForResult
                ) {
                    // No mime type is passed here, so the picker's default selection type applies
                    // to the cover. The large preview URL is cleared along with the normal URL.
                    PictureSelectorUtils.pictureSelectorShow(
                        context,
                        resultPathListener = {
                            editStatus = true
                            videoCoverUrl = ""
                            videoCoverUrlBig = ""
                            videoCoverPath = it
                            loadImagePath(binding.rivVideoCover, it)

                            visible(binding.rivVideoCover)
                            gone(binding.llSelectVideoCover)
                            visible(binding.ivVideoCoverBadSymbol)
                            gone(binding.tvVideoCoverUnderReview)
                            gone(binding.tvVideoCoverNotAdded)
                            gone(binding.clAuditFailedResult)
                        }
                    )
                }
            }
            // 查看视频封面
            R.id.riv_video_cover -> if (canEdit) {
                // The preview gets the large URL and the local path together, and after a pick
                // only the path is non-blank.
                PreviewImageUtil.startPreviewImage(
                    this, arrayListOf(PreviewImageBean(videoCoverUrlBig, videoCoverPath))
                )
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This is the adapter's own list, so size checks made later in the callbacks see the
        // result of removeAt and addData.
        val data = massagistPhotoAlbumAdapter.data
        when (view.id) {
            // 选择图片
            R.id.ll_select_image -> {
                RequestPermissionUtil.requestStoragePermission(
                    this, "album_upload", startSettingStoragePermissionActivityForResult
                ) {
                    // Counts every entry except the tapped placeholder. For example, two photos
                    // plus the placeholder give 3 - (3 - 1) = 1 more photo allowed, and an empty
                    // album (placeholder only) gives 3.
                    val selectPicSize = 3 - (data.size - 1)
                    PictureSelectorUtils.pictureSelectorShow(
                        context,
                        maxSelectNumber = selectPicSize,
                        resultPathListListener = { list ->
                            editStatus = true
                            massagistPhotoAlbumAdapter.removeAt(position)
                            list.forEach { massagistPhotoAlbumAdapter.addData(PhotoBean(path = it)) }
                            if (data.size < 3) massagistPhotoAlbumAdapter.addData(PhotoBean(isCanAdd = true))
                            gone(binding.clAuditFailedResult)
                        }
                    )
                }
            }
            // 预览图片
            R.id.riv_photo -> {
                // The placeholder is only ever appended at the end, so skipping it keeps each
                // photo's position equal to its index in the preview list.
                if (canEdit) {
                    val list = ArrayList<PreviewImageBean>()
                    data.forEach {
                        if (!it.isCanAdd)
                            list.add(PreviewImageBean(it.urlBig, it.path))
                    }
                    PreviewImageUtil.startPreviewImage(this, list, position)
                }
            }
            // 删除图片
            R.id.iv_bad_symbol -> {
                editStatus = true
                // A full grid has two possible shapes. Two photos plus the placeholder just drops
                // the photo. Three photos drop one and gain a placeholder so the user can add
                // again. Smaller grids already end with a placeholder.
                if (data.size == 3) {
                    if (data[data.size - 1].isCanAdd) massagistPhotoAlbumAdapter.removeAt(position)
                    else {
                        massagistPhotoAlbumAdapter.removeAt(position)
                        massagistPhotoAlbumAdapter.addData(PhotoBean(isCanAdd = true))
                    }
                } else massagistPhotoAlbumAdapter.removeAt(position)
                gone(binding.clAuditFailedResult)
            }
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    /**
     * Called by the presenter with the loaded album. It replaces the photo list and the server
     * URLs, but it keeps any local video or cover path picked earlier, so a reload does not lose a
     * pending selection.
     */
    override fun setMassagistPhotoAlbumData(
        isCanEdit: Boolean,
        photoList: List<PhotoBean>,
        videoCoverUrl: String,
        videoCoverUrlBig: String,
        videoUrl: String,
        refuseReason: String
    ) {
        this.videoUrl = videoUrl
        this.videoCoverUrl = videoCoverUrl
        this.videoCoverUrlBig = videoCoverUrlBig
        this.photoList.clear()
        this.photoList.addAll(photoList)
        this.canEdit = isCanEdit
        // A blank reason hides the rejection banner. Otherwise the banner shows the localized
        // "reason:" prefix followed by the text.
        if (refuseReason.isNotBlank()) {
            // 审核未通过原因
            visible(binding.clAuditFailedResult)
            binding.tvAuditFailedReason.text = "${resIdToString(R.string.reason_colon)}${refuseReason}"
        } else gone(binding.clAuditFailedResult)
        if (isCanEdit) {
            // In edit mode a placeholder is appended when there are no photos or fewer than three.
            // For example, one photo becomes two entries, and three photos stay at three.
            if (this.photoList.isNotEmpty()) {
                if (this.photoList.size < 3)
                    this.photoList.add(PhotoBean(isCanAdd = true))
            } else this@MassagistPhotoAlbumActivity.photoList.add(PhotoBean(isCanAdd = true))
        }
        // 设置图片
        massagistPhotoAlbumAdapter.setList(this.photoList)
        // In edit mode, a local path wins over the server URL for both the video and the cover.
        // The delete badges are shown whenever an item exists, the review labels are hidden, and
        // the submit text is shown.
        if (isCanEdit) {
            // 设置视频
            if (videoPath.isNotBlank()) {
                loadImagePath(binding.rivVideo, videoPath)
                visible(binding.rivVideo)
                gone(binding.llSelectVideo)
                visible(binding.ivVideoPlayer)
                visible(binding.ivVideoBadSymbol)
            } else if (this.videoUrl.isNotBlank()) {
                loadImage(binding.rivVideo, this.videoUrl)
                visible(binding.rivVideo)
                gone(binding.llSelectVideo)
                visible(binding.ivVideoPlayer)
                visible(binding.ivVideoBadSymbol)
            } else {
                gone(binding.rivVideo)
                visible(binding.llSelectVideo)
                gone(binding.ivVideoPlayer)
                gone(binding.ivVideoBadSymbol)
            }
            // 设置视频封面
            if (videoCoverPath.isNotBlank()) {
                loadImagePath(binding.rivVideoCover, videoCoverPath)
                visible(binding.rivVideoCover)
                gone(binding.llSelectVideoCover)
                visible(binding.ivVideoCoverBadSymbol)
            } else if (this.videoCoverUrl.isNotBlank()) {
                loadImage(binding.rivVideoCover, this.videoCoverUrl)
                visible(binding.rivVideoCover)
                gone(binding.llSelectVideoCover)
                visible(binding.ivVideoCoverBadSymbol)
            } else {
                gone(binding.rivVideoCover)
                visible(binding.llSelectVideoCover)
                gone(binding.ivVideoCoverBadSymbol)
            }
            // 视频审核状态
            gone(binding.tvVideoUnderReview)
            gone(binding.tvVideoCoverUnderReview)
            gone(binding.tvVideoNotAdded)
            gone(binding.tvVideoCoverNotAdded)
            // 显示提交按钮
            showRightText(R.string.submit)
        } else {
            // 设置视频
            if (videoPath.isNotBlank()) {
                loadImagePath(binding.rivVideo, videoPath)
                visible(binding.rivVideo)
                gone(binding.llSelectVideo)
                gone(binding.tvVideoNotAdded)
                visible(binding.tvVideoUnderReview)
            } else if (this.videoUrl.isNotBlank()) {
                loadImage(binding.rivVideo, this.videoUrl)
                visible(binding.rivVideo)
                gone(binding.llSelectVideo)
                gone(binding.tvVideoNotAdded)
                visible(binding.tvVideoUnderReview)
            } else {
                gone(binding.rivVideo)
                gone(binding.llSelectVideo)
                visible(binding.tvVideoNotAdded)
                gone(binding.tvVideoUnderReview)

                // These hide every cover view when there is no video, but the cover block that
                // follows runs regardless and sets the cover views again from its own state.
                gone(binding.rivVideoCover)
                gone(binding.llSelectVideoCover)
                gone(binding.ivVideoCoverBadSymbol)
                gone(binding.tvVideoCoverUnderReview)
                gone(binding.tvVideoCoverNotAdded)
            }
            // 设置视频封面
            if (videoCoverPath.isNotBlank()) {
                loadImagePath(binding.rivVideoCover, videoCoverPath)
                visible(binding.rivVideoCover)
                gone(binding.llSelectVideoCover)
                gone(binding.tvVideoCoverNotAdded)
                visible(binding.tvVideoCoverUnderReview)
            } else if (this.videoCoverUrl.isNotBlank()) {
                loadImage(binding.rivVideoCover, this.videoCoverUrl)
                visible(binding.rivVideoCover)
                gone(binding.llSelectVideoCover)
                gone(binding.tvVideoCoverNotAdded)
                visible(binding.tvVideoCoverUnderReview)
            } else {
                gone(binding.rivVideoCover)
                gone(binding.llSelectVideoCover)
                visible(binding.tvVideoCoverNotAdded)
                gone(binding.tvVideoCoverUnderReview)
            }

            gone(binding.ivVideoPlayer)
            gone(binding.ivVideoBadSymbol)
            gone(binding.ivVideoCoverBadSymbol)
            // 隐藏提交按钮
            gone(getRightTextView())
        }
    }

    /**
     * Called through the view interface to run the same checks and confirmation as the submit
     * button.
     */
    override fun videoRetry() = submit()

    /**
     * 提交审核
     */
    private fun submit() {
        // With edits made, at least one real photo is required, and a cover without any video is
        // rejected by an error dialog. For example, a blank videoUrl and videoPath together with a
        // picked cover path shows video_cover_error. Otherwise, a confirmation dialog hands the
        // adapter and all four media fields to the presenter.
        val data = massagistPhotoAlbumAdapter.data
        if (editStatus) {
            val list = data.filter { !it.isCanAdd }
            if (list.isNotEmpty()) {
                if (videoUrl.isBlank() && videoPath.isBlank() && (videoCoverUrl.isNotEmpty() || videoCoverPath.isNotEmpty())) {
                    DialogUtils.showErrorDialog(activity, resIdToString(R.string.video_cover_error))
                } else {
                    DialogUtils.showNormalDialog(context, resIdToString(R.string.submit_tips)) {
                        activityPresenter.submitAlbum(
                            massagistPhotoAlbumAdapter,
                            videoUrl,
                            videoPath,
                            videoCoverUrl,
                            videoCoverPath,
                        )
                    }
                }
            } else showToast(R.string.please_add_picture)
        } else {
            // Without edits, a grid holding a single entry, which in edit mode with no photos is
            // the placeholder alone, asks for a picture. Anything else reports that nothing was
            // changed.
            if (data.size == 1) showToast(R.string.please_add_picture)
            else showToast(R.string.no_modification_operation)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the picture library's cache folder when the activity is destroyed.
        PictureCacheManager.deleteAllCacheDirFile(this)
    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires. The empty callback
     * means the result from the settings screen is ignored here.
     */
    private val startSettingStoragePermissionActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}
}
