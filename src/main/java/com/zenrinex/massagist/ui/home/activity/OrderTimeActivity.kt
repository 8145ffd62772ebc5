/*
 * Lets the massagist choose a start and end time for taking appointments, with loading and
 * submitting done by OrderTimePresenter through the OrderTimeView methods. Data is requested in
 * initData and again from the status view's retry button. The presenter writes the labels through
 * setStartTime and setEndTime and reads them back through getStartTime and getEndTime. Each time
 * label opens a bottom sheet with hour and minute wheels that write the picked time back into that
 * label. canNormalBack decides whether leaving the screen posts a HomeRefreshEvent.
 */
package com.zenrinex.massagist.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradano.common.extension.dimenResToFloat
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityOrderTimeMBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.ui.home.presenter.OrderTimePresenter
import com.zenrinex.massagist.ui.home.view.OrderTimeView
import com.zenrinex.massagist.utils.DataGenerator
import com.zenrinex.massagist.widget.MultipleStatusView
import com.weigan.loopview.LoopView

/**
 * 可约时间页面
 */
class OrderTimeActivity : BaseMvpActivity<OrderTimePresenter, ActivityOrderTimeMBinding>(),
    OrderTimeView {
    /**
     * True means a plain back; it becomes false when the screen is opened with a "data" bundle or
     * when the presenter clears it, and back() then posts a refresh event.
     */
    private var canNormalBack: Boolean = true
    override fun getViewBinding(): ActivityOrderTimeMBinding {
        return ActivityOrderTimeMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.order_time_massagist
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun getPresenter(): OrderTimePresenter {
        // The presenter is given this activity as its view before it is used, so its callbacks
        // land in the OrderTimeView methods below.
        return OrderTimePresenter().apply {
            setView(this@OrderTimeActivity)
        }
    }

    override fun initData() {
        // Only the bundle's presence matters here; none of its contents are read.
        if (intent.getBundleExtra("data") != null) {
            //跳转过来的页面
            canNormalBack = false
        }
        activityPresenter.getMassagistOrderTime()
    }

    override fun addListener() {
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getMassagistOrderTime()
        }
        setOnClickListener(
            binding.tvStartTime,
            binding.tvEndTime,
            binding.bntSubmit,
            listener = clickListener
        )
    }

    /**
     * Built on first access in addListener, one listener serves all three views and picks the
     * action by view id.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.tv_start_time -> {
                    showMassagistCanSetOrderTimeDialog(binding.tvStartTime)
                }
                R.id.tv_end_time -> {
                    showMassagistCanSetOrderTimeDialog(binding.tvEndTime)
                }
                R.id.bnt_submit -> {
                    activityPresenter.submitMassagistOrderTime()
                }
            }
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView {
        return binding.multipleStatusView
    }

    override fun isCanNormalBack(): Boolean {
        return canNormalBack
    }

    override fun setCanNormalBack(isCanNormalBack: Boolean) {
        canNormalBack = isCanNormalBack
    }

    override fun setStartTime(time: String) {
        // The start time is mirrored to the bottom label as is, whereas setEndTime takes a
        // separate bottom text, so the two end labels may differ.
        binding.tvStartTime.text = time
        binding.tvBottomStartTime.text = time
    }

    override fun setEndTime(time: String, bottomTime: String) {
        binding.tvEndTime.text = time
        binding.tvBottomEndTime.text = bottomTime
    }

    override fun getStartTime(): String {
        // Trimming keeps surrounding whitespace out of the value the presenter submits.
        return binding.tvStartTime.text.toString().trim()
    }

    override fun getEndTime(): String {
        return binding.tvEndTime.text.toString().trim()
    }

    /**
     * A new dialog and view are built on every tap; the wheel named dialogStartTime holds the hour
     * list and dialogEndTime holds the minute list.
     */
    private fun showMassagistCanSetOrderTimeDialog(textView: AppCompatTextView) {
        val context = this.context
        if (context != null) {
            val view =
                View.inflate(
                    context,
                    R.layout.dialog_massagist_can_set_order_time_m,
                    null
                )
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            bottomSheetDialog.setContentView(view)
            val dialogCancel: AppCompatTextView = view.findViewById(R.id.tv_cancel)
            val dialogConfirm: AppCompatTextView = view.findViewById(R.id.tv_confirm)
            val dialogStartTime: LoopView = view.findViewById(R.id.loop_view_start_time)
            val dialogEndTime: LoopView = view.findViewById(R.id.loop_view_end_time)
            val canAppointmentTimeHourList = DataGenerator.getCanAppointmentTimeHourList()
            val canAppointmentTimeMinuteList = DataGenerator.getCanAppointmentTimeMinuteList()

            dialogStartTime.layoutParams = dialogStartTime.layoutParams.apply {
                height = resources.getDimensionPixelSize(R.dimen.dp_160)
            }
            dialogStartTime.setItems(canAppointmentTimeHourList)
            // The pixel size is divided by scaledDensity to get back a number in sp, e.g. 48 px at
            // a scaledDensity of 3.0 gives 16.
            dialogStartTime.setTextSize(dimenResToFloat(R.dimen.sp_16) / context.resources.displayMetrics.scaledDensity)
            dialogStartTime.setItemsVisibleCount(7)

            dialogEndTime.layoutParams = dialogEndTime.layoutParams.apply {
                height = resources.getDimensionPixelSize(R.dimen.dp_160)
            }
            dialogEndTime.setItems(canAppointmentTimeMinuteList)
            dialogEndTime.setTextSize(dimenResToFloat(R.dimen.sp_16) / context.resources.displayMetrics.scaledDensity)
            dialogEndTime.setItemsVisibleCount(7)

            dialogCancel.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            // The two selected indices look up the lists and are joined with a colon, so an hour
            // entry "09" and a minute entry "30" would set the label to "09:30".
            dialogConfirm.setOnClickListener {
                bottomSheetDialog.dismiss()
                textView.text =
                    "${canAppointmentTimeHourList[dialogStartTime.selectedItem]}:${
                        canAppointmentTimeMinuteList[dialogEndTime.selectedItem]
                    }"
            }
            bottomSheetDialog.show()
        }
    }

    override fun back() {
        // The event is posted before super.back(), so it goes out while this screen is still open.
        if (!canNormalBack) {
            //不是普通的返回操作，是填写资料操作
            sendMessageEvent(HomeRefreshEvent())
        }
        super.back()
    }
}
