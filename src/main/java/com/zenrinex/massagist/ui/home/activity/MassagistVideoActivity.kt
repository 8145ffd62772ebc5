/*
 * Plays one video full screen in a VideoView, from a local path or a network URL read from the
 * launching intent's "data" bundle. initView puts up a loading dialog, then initData either
 * reports an error when neither source is given or wires the VideoView with a MediaController and
 * this activity's completion, error and prepared listeners. A playback error deletes the local
 * file at the path and shows a toast. The pause and resume callbacks share intPositionWhenPause so
 * playback continues from the stopped point.
 */
package com.zenrinex.massagist.ui.home.activity

import android.content.Context
import android.content.ContextWrapper
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.extension.hideStatusBar
import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityVideoMBinding
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FileUtils
import com.zenrinex.massagist.widget.dialog.LoadingDialog
import java.io.File

/**
 * 播放视频界面
 */
class MassagistVideoActivity : BaseActivity<ActivityVideoMBinding>(),
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener {
    /**
     * 视频播放的网络地址
     */
    private var videoUrl: String = ""

    /**
     * 视频播放的地址
     */
    private var videoUPath: String = ""

    /**
     * 暂停时视频的播放位置
     */
    private var intPositionWhenPause = 0

    /**
     * 加载框
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getViewBinding(): ActivityVideoMBinding {
        return ActivityVideoMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.empty_string
    }

    /**
     * The loading dialog stays up until the video is prepared or cannot be played.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadingDialog = DialogUtils.loadingDialog(context)
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

    override fun initData() {
        // Both keys default to an empty string, so a missing key counts as blank; one non-blank
        // source is enough to start loading.
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            videoUrl = bundle.getString("url", "")
            videoUPath = bundle.getString("path", "")
            if (videoUrl.isBlank() && videoUPath.isBlank()) {
                loadingDialog?.dismiss()
                showErrorTipsDialog()
            } else {
                initVideoView()
            }
        } else {
            loadingDialog?.dismiss()
            showErrorTipsDialog()
        }
    }


    /**
     * A non-blank local path wins, so when both path and url are given the url is never used.
     */
    private fun initVideoView() {
        val localMediaController = MediaController(this)
        binding.videoView.setMediaController(localMediaController)
        // A timeout of 0 keeps the controller on screen until it is hidden explicitly, instead of
        // hiding after the default delay.
        localMediaController.show(0)
        localMediaController.setAnchorView(binding.videoView)
        binding.videoView.setOnCompletionListener(this)//播放完成回调监听
        binding.videoView.setOnErrorListener(this)//直播或视频加载失败回调监听
        binding.videoView.setOnPreparedListener(this)//播放视频准备
        if (!videoUPath.isBlank()) {
            binding.videoView.setVideoPath(videoUPath)
        } else {
            startVideoUrl()
        }

        // Width fills the parent, height follows the video, and the view is centred; these are
        // RelativeLayout params, so they only apply inside a RelativeLayout parent.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.videoView.layoutParams = layoutParams
    }

    /**
     * The URL form of setVideoURI sends the given headers with the media request, here a fixed
     * Referer.
     */
    private fun startVideoUrl() {
        val uri: Uri = Uri.parse(videoUrl)
        val headers: MutableMap<String, String> = LinkedHashMap()
        headers["Referer"] = "https://www.massage-app.example/"
        binding.videoView.setVideoURI(uri, headers)
    }


    /**
     * Only AUDIO_SERVICE lookups are redirected to the application context; every other service
     * still comes from the activity's own base context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(object : ContextWrapper(newBase) {
            override fun getSystemService(name: String): Any? {
                return if (Context.AUDIO_SERVICE == name) application.getSystemService(name) else super.getSystemService(
                    name
                )
            }
        })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolBar)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            hideStatusBar(this@MassagistVideoActivity)
        }.init()
    }

    override fun addListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {

    }

    /**
     * Any error, whether playback came from the path or the url, deletes the file at videoUPath; a
     * failed delete is only logged, and the toasts and logging still run.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        loadingDialog?.dismiss()
        try {
            val file = File(videoUPath)
            FileUtils.deleteFile(file)
        } catch (e: Exception) {
            LogUtils.e("删除视频错误 = $e")
        }

        // The what code is the broad error class and extra the detail, so one error usually
        // produces two identical toasts, one from each when block.
        when (what) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                showToast("播放错误")
                LogUtils.e("VideoView = 发生未知错误")
            }
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                showToast("播放错误")
                LogUtils.e("VideoView = 媒体服务器死机")
            }
            else -> {
                showToast("播放错误")
                LogUtils.e("VideoView = onError = $what")
            }
        }

        when (extra) {
            // 文件或网络相关的IO操作错误
            MediaPlayer.MEDIA_ERROR_IO -> {
                showToast("播放错误")
                LogUtils.e("VideoView = 文件或网络相关的IO操作错误")
            }
            // 比特流编码标准或文件不符合相关规范
            MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                showToast("播放错误")
                LogUtils.e("VideoView = 比特流编码标准或文件不符合相关规范")
            }
            // 操作超时
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                showToast("播放错误")
                LogUtils.e("VideoView = 操作超时")
            }
            // 比特流编码标准或文件符合相关规范，但媒体框架不支持该功能
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                showToast("播放错误")
                LogUtils.e("VideoView = 比特流编码标准或文件符合相关规范，但媒体框架不支持该功能")
            }
            else -> {
                showToast("播放错误")
                LogUtils.e("VideoView = onError = $extra")
            }
        }
        // Returning false tells VideoView the error was not handled, so it carries on with its own
        // error handling.
        return false
    }

    override fun onPrepared(player: MediaPlayer?) {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // VideoView records the request to play, so calling start before preparation finishes
        // still begins playback once the video is ready.
        binding.videoView.start()
        binding.videoView.isFocusable = true
    }

    override fun isHideTitleBar(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // The position is saved so that onResume can seek back to it.
        intPositionWhenPause = binding.videoView.currentPosition
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // The first resume sees 0 and seeks to the start; a pause at 12000 ms makes the next
        // resume seek to 12000. Setting -1 afterwards ensures each saved position is used for only
        // one seek.
        if (intPositionWhenPause >= 0) {
            binding.videoView.seekTo(intPositionWhenPause)
            intPositionWhenPause = -1
        }
        binding.videoView.start()
    }

    override fun onDestroy() {
        // Pausing and dismissing the dialog before super.onDestroy stops playback and leaves no
        // dialog showing over a finishing activity.
        binding.videoView.pause()
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
