/*
 * Shows images full screen in a ViewPager2, reading the image list and the start index from the
 * "data" bundle extra. When there is more than one image, it also fills a horizontal indicator row
 * and a "current / total" label, and a page change callback keeps both in step with the pager.
 * Tapping any page closes the screen.
 */
package com.zenrinex.massagist.ui.previewimage.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.extension.hideStatusBar
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityPreviewImageBinding
import com.zenrinex.massagist.ui.previewimage.adapter.PreviewImageAdapter
import com.zenrinex.massagist.ui.previewimage.adapter.PreviewImageIndicatorAdapter
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageIndicatorBean

/**
 * 预览图片
 */
class PreviewImageActivity : BaseActivity<ActivityPreviewImageBinding>(), OnItemClickListener {

    /**
     * 图片集合
     */
    private val photoList: MutableList<PreviewImageBean>? by lazy {
        // Null when the intent, the "data" bundle or the list is missing, and the adapter then
        // gets no items.
        intent?.getBundleExtra("data")
            ?.getParcelableArrayList<PreviewImageBean>("preview_image_data")
    }

    /**
     * 选择下标
     */
    private val selectIndex: Int? by lazy {
        // getInt falls back to 0 when the key is absent, so this is null only when the intent or
        // the bundle is missing.
        intent?.getBundleExtra("data")?.getInt("preview_image_select_index", 0)
    }

    /**
     * 适配器
     */
    private val pagerAdapter: PreviewImageAdapter by lazy { PreviewImageAdapter() }

    /**
     * 指示器适配器
     */
    private val indicatorAdapter: PreviewImageIndicatorAdapter by lazy { PreviewImageIndicatorAdapter() }

    override fun getViewBinding(): ActivityPreviewImageBinding =
        ActivityPreviewImageBinding.inflate(layoutInflater)

    override fun setTitle() = R.string.empty_string

    override fun isHideTitleBar() = true

    override fun initData() {
    }

    override fun addListener() {
        // First access to the lazy pageChangeCallback creates it here.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Routes page taps to onItemClick.
        pagerAdapter.setOnItemClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the previewed images out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        pagerAdapter.setList(photoList)
        binding.viewPager.adapter = pagerAdapter
        // smoothScroll false jumps straight to the start page without animating through the pages
        // before it.
        binding.viewPager.setCurrentItem(selectIndex ?: 0, false)

        val isEmptyList = photoList.isNullOrEmpty()
        // Indicators appear only for two or more images; a single image gets an empty label and no
        // indicator items.
        if (!isEmptyList && photoList!!.size > 1) {
            val indicatorList = arrayListOf<PreviewImageIndicatorBean>()
            // One indicator bean per photo, so 4 photos give 4 beans.
            repeat(photoList!!.size) { indicatorList.add(PreviewImageIndicatorBean()) }
            // Marks the start page's bean, or the first bean when the index is null; with index 2
            // of 4 photos, bean 2 is selected and the label reads "3 / 4".
            selectIndex?.run { indicatorList[this].selected = true } ?: indicatorList.get(0)
                .run { selected = true }
            indicatorAdapter.setList(indicatorList)
            binding.tvIndicator.text = ((selectIndex ?: 0) + 1).toString() + " / " + photoList?.size
        } else {
            binding.tvIndicator.text = ""
            // Passing null clears any indicator items.
            indicatorAdapter.setList(null)
        }

        binding.rvIndicator.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Spaces the indicators dp_6 apart with a transparent divider.
            addItemDecoration(NormalLinearDecoration(R.dimen.dp_6, R.color.transparent, false))
            adapter = indicatorAdapter
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            // titleBar keeps the title view clear of the system bar area while the window is full
            // screen.
            titleBar(binding.titleView)
            fullScreen(true)
            this@PreviewImageActivity.hideStatusBar()
            init()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any tap on a page leaves the preview.
        back()
    }

    /**
     * 切换事件
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are 0-based, so page 0 of 5 shows "1 / 5".
                binding.tvIndicator.text = (position + 1).toString() + " / " + photoList?.size

                // Leaves exactly one indicator selected, the one at the new position.
                indicatorAdapter.data.forEachIndexed { index, previewImageIndicatorBean ->
                    previewImageIndicatorBean.selected = index == position
                }
                // Sets the same list again so the adapter redraws every indicator with its new
                // selected state.
                indicatorAdapter.setList(indicatorAdapter.data)
            }
        }
    }

    /**
     * Only the preview enters with an animation; the screen underneath is not animated.
     */
    override fun activityEnterAnimation() =
        overridePendingTransition(R.anim.in_preview_image, 0)

    /**
     * On exit only the preview animates out.
     */
    override fun activityExitAnimation() =
        overridePendingTransition(0, R.anim.out_preview_image)
}
