/*
 * Lists a technician's appointment time slots and lets them add, edit and delete slots. init wires
 * the clicks, builds the adapter over mServiceTime, then sends two requests: loadData fills
 * mServiceTimeDayList with the bookable days that feed the date pickers, and getDataList refills
 * mServiceTime with the saved slots and refreshes the adapter. Tapping a row's edit button copies
 * its times and id into the form. While mId is set, the pickers are narrowed to the slot's start
 * day and the day after it. Each successful save or delete reloads the slot list, and a save also
 * posts RefreshDataBean on EventBus.
 */
package com.bradano.thirtyminTechnician.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bradano.action.base.ApiImpl
import com.bradano.action.bean.JsonMessageBean
import com.bradano.action.bean.MassageAppointBean
import com.bradano.action.bean.ServiceTimeDay
import com.bradano.common.utils.ScreenUtils
import com.bradano.common.utils.ToastUtil
import com.bradano.httpapi.http.RequestBean
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.adapter.TimeSetAdapter
import com.bradano.thirtyminTechnician.base.BaseActivity
import com.bradano.thirtyminTechnician.bean.RefreshDataBean
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.bradano.thirtyminTechnician.view.OnItemClickListener
import com.bradano.thirtyminTechnician.weiget.TimeDatePickPopWindow
import com.bradano.thirtyminTechnician.weiget.TimePickPopWindow

import kotlinx.android.synthetic.main.act_set_time2.*

import org.greenrobot.eventbus.EventBus

class SetTimeActivity2 : BaseActivity() {
    /**
     * Index of the day chosen in the start picker, taken from the picker's tag. The end picker
     * offers the day at this index and the one after it. Starting an edit resets it to 0.
     */
    private var mDateTag = 0
    private var mDatePickPopWindow: TimeDatePickPopWindow? = null
    private var mOrderAdapter: TimeSetAdapter? = null
    /**
     * The full day list narrowed to the edited slot's start day plus the following day. It is
     * rebuilt each time a picker opens while mId is set.
     */
    private var mSelectServiceTimeDayList: ArrayList<ServiceTimeDay.DataBean>? = null
    /**
     * TimeSetAdapter is built on this list instance in initView. Later updates clear and refill it
     * in place rather than assigning a new list, so the list the adapter was given stays current.
     */
    private var mServiceTime: MutableList<MassageAppointBean.DataBeanX.DataBean>? = null
    /**
     * Stays null until loadData first succeeds; both picker handlers return without opening
     * anything while it is null.
     */
    private var mServiceTimeDayList: ArrayList<ServiceTimeDay.DataBean>? = null
    private var mTimePickPopWindow: TimePickPopWindow? = null
    /**
     * Id of the row being edited, sent as the last argument of saveMassageAppointment. It is empty
     * until an edit starts, and both the clear button and a successful save set it back to empty.
     */
    private var mId = ""
    /**
     * mStartTime and mEndTime hold the text of the two time fields, read at the moment submit is
     * tapped.
     */
    private var mStartTime = ""
    private var mEndTime = ""

    override fun setLayout(): Int = R.layout.act_set_time2

    override fun setTopTitle(): String = getString(R.string.set_time)

    /**
     * initView must run before getDataList, because every getDataList callback dereferences
     * mOrderAdapter with !!.
     */
    override fun init() {
        tv_select_clear.setOnClickListener(this)
        tv_set_endTime.setOnClickListener(this)
        tv_set_startTime.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        layout_choose.setOnClickListener(this)

        initView()
        loadData()
        getDataList()
    }

    /**
     * On success the slot list is replaced by the server's rows. On failure or error it is
     * emptied, so rows from an earlier load do not stay on screen; only onError shows a toast.
     */
    private fun getDataList() {
        ApiImpl(this)
                .getMassageAppoint(TechnicianLoginUtil.getUserId(this))
                .setiRequestListener(object : RequestBean.IRequestListener<Any> {
                    override fun onSuccess(s: String?, data: Any?) {
                        val serviceTime = data as MassageAppointBean
                        setNoContentVisible(false)
                        initViewData(serviceTime.data.data)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        if (mServiceTime == null) {
                            mServiceTime = arrayListOf()
                        } else {
                            mServiceTime?.clear()
                        }
                        mOrderAdapter!!.notifyDataSetChanged()
                    }

                    override fun onError(error: String?) {
                        showToast(error)
                        if (mServiceTime == null) {
                            mServiceTime = arrayListOf()
                        } else {
                            mServiceTime?.clear()
                        }
                        mOrderAdapter!!.notifyDataSetChanged()
                    }

                })
    }


    /**
     * Shows the loading dialog, and each of the three callbacks closes it. On success the day list
     * is cleared before refilling, so a repeated load does not duplicate days.
     */
    override fun loadData() {
        onDialogStart()
        ApiImpl(this)
                .getCanAppointmentDay(TechnicianLoginUtil.getUserId(this))
                .setiRequestListener(object : RequestBean.IRequestListener<Any> {
                    override fun onSuccess(s: String?, data: Any?) {
                        if (mServiceTimeDayList == null) {
                            mServiceTimeDayList = arrayListOf()
                        } else {
                            mServiceTimeDayList?.clear()
                        }
                        val serviceTimeDay = data as ServiceTimeDay
                        // The first returned day, if any, is preselected in the pickers.
                        if (!serviceTimeDay.data.isNullOrEmpty()) {
                            serviceTimeDay.data[0]!!.check = true
                        }
                        mServiceTimeDayList?.addAll(serviceTimeDay.data)
                        setNoContentVisible(false)
                        onDialogEnd()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        showToast(msg)
                        setNoContentVisible(false)
                        onDialogEnd()
                    }

                    override fun onError(error: String?) {
                        showToast(error)
                        setNoContentVisible(false)
                        onDialogEnd()
                    }

                })

    }

    /**
     * Clears then refills the shared slot list and notifies the adapter; an empty response leaves
     * the list empty.
     */
    private fun initViewData(data: List<MassageAppointBean.DataBeanX.DataBean>) {

        if (mServiceTime == null) {
            mServiceTime = arrayListOf()
        } else {
            mServiceTime?.clear()
        }
        mServiceTime?.addAll(data)
        mOrderAdapter!!.notifyDataSetChanged()


    }

    override fun setOnLoadingAgainClickListener(): BaseActivity.OnLoadingAgainClickListener {
        return loadingAgainListener
    }

    /**
     * Creates the backing list before the adapter so that mServiceTime is non-null whenever the
     * callbacks use it with !!.
     */
    private fun initView() {
        mServiceTime = arrayListOf()
        recycler.layoutManager = LinearLayoutManager(this)
        mOrderAdapter = TimeSetAdapter(activity, mServiceTime!!)
        recycler.adapter = mOrderAdapter
        mOrderAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.ll_item -> {

                    }
                    // Puts the row into the form and enters edit mode. mDateTag goes to 0 because,
                    // while editing, the end picker indexes the narrowed list, whose entry 0 is
                    // the start day. The view scrolls to the top, where the form is.
                    R.id.btn_edit -> {
                        tv_set_startTime.text = mServiceTime!![position].start_time
                        tv_set_endTime.text = mServiceTime!![position].end_time
                        mId = mServiceTime!![position].id
                        tv_select_clear.visibility = View.VISIBLE
                        mDateTag = 0
                        scrollView.scrollTo(0, 0)

                    }
                }
            }

            // The loading dialog opens here; deleteTime's callbacks close it.
            override fun onDeleteClick(position: Int) {
                onDialogStart()
                deleteTime(mServiceTime!![position].id)

            }
        })
    }

    /**
     * Each branch compares v by identity with a view; tv_submit and layout_choose are registered
     * in init.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        tv_select_clear.setOnClickListener(this)
        tv_set_endTime.setOnClickListener(this)
        tv_set_startTime.setOnClickListener(this)

        // Leaves edit mode: the fields and mId are emptied, so the next submit carries an empty id
        // and the pickers show the full day list again.
        if (v === tv_select_clear) {
            tv_set_endTime.text = ""
            tv_set_startTime.text = ""
            mId = ""
            tv_select_clear.visibility = View.GONE
        }
        // Without an edit, the picker gets every bookable day. While editing, it gets only the
        // slot's day and the next one, rebuilt from the current start text.
        if (v === tv_set_startTime) {
            if (mServiceTimeDayList == null) {
                return
            }
            mDatePickPopWindow = TimeDatePickPopWindow(this,
                ScreenUtils.getScreenWidth(this), 0)
            if (TextUtils.isEmpty(mId)) {
                mDatePickPopWindow!!.setServiceTimeDayList(mServiceTimeDayList)
            } else {
                if (mSelectServiceTimeDayList == null) {
                    mSelectServiceTimeDayList = arrayListOf()
                } else {
                    mSelectServiceTimeDayList?.clear()
                }

                //修改
                for (j in 0 until mServiceTimeDayList!!.size) {
                    if (!(tv_set_startTime.text == null || tv_set_startTime.text.isEmpty())) {
                        if (tv_set_startTime.text.subSequence(0, 10).toString() == mServiceTimeDayList!![j].date) {
                            mSelectServiceTimeDayList!!.add(mServiceTimeDayList!![j])
                            mSelectServiceTimeDayList!![0].check = true
                            if (j != mServiceTimeDayList!!.size - 1) {
                                mSelectServiceTimeDayList!!.add(mServiceTimeDayList!![j + 1])
                            }
                            mDatePickPopWindow!!.setServiceTimeDayList(mSelectServiceTimeDayList)
                        }
                    }
                }
            }

            mDatePickPopWindow!!.setOnTimeCheckListener(object :
                TimeDatePickPopWindow.onTimeCheckListener {
                // The tag returned here becomes mDateTag, which decides which days the end picker
                // offers.
                override fun timeCheck(date: String?, tag: Int) {
                    mDateTag = tag
                    tv_set_startTime.text = date
                }
            })
            mDatePickPopWindow!!.showAtLocation(v, Gravity.BOTTOM, 0, 0)
        }

        if (v === tv_set_endTime) {

            if (mServiceTimeDayList == null) {
                return
            }
            mDatePickPopWindow = TimeDatePickPopWindow(this,
                ScreenUtils.getScreenWidth(this), 0)

            // The days offered by the end picker. Example: 3 days and mDateTag 1 gives [day1,
            // day2]; mDateTag 2 gives [day2] only.
            val strings = arrayListOf<ServiceTimeDay.DataBean>()
            if (TextUtils.isEmpty(mId)) {
                if (mServiceTimeDayList != null) {
                    if (mServiceTimeDayList!!.size > 0) {
                        strings.add(mServiceTimeDayList!![mDateTag])
                        // strings holds the same DataBean objects as mServiceTimeDayList, so this
                        // check flag is set on the shared day object.
                        strings[0].check = true
                        if (mDateTag < mServiceTimeDayList!!.size - 1) {
                            strings.add(mServiceTimeDayList!![mDateTag + 1])
                        }
                    }
                }
            } else {
                // When editing, the narrowed list is rebuilt from the current start text, so its
                // entry 0 is the start day.
                if (mSelectServiceTimeDayList == null) {
                    mSelectServiceTimeDayList = arrayListOf()
                } else {
                    mSelectServiceTimeDayList?.clear()
                }
                for (j in 0 until mServiceTimeDayList!!.size) {
                    if (!(tv_set_startTime.text == null || tv_set_startTime.text.isEmpty()) &&
                            tv_set_startTime.text.subSequence(0, 10).toString() == mServiceTimeDayList!![j].date) {
                        mSelectServiceTimeDayList!!.add(mServiceTimeDayList!![j])
                        if (j != mServiceTimeDayList!!.size - 1) {
                            mSelectServiceTimeDayList!!.add(mServiceTimeDayList!![j + 1])
                        }
                    }
                }
                mDateTag = 0

                if (mSelectServiceTimeDayList != null) {
                    if (mSelectServiceTimeDayList!!.size > 0) {
                        // When editing, mDateTag indexes the narrowed list rebuilt above, not the
                        // full day list.
                        strings.add(mSelectServiceTimeDayList!![mDateTag])
                        strings[0].check = true
                        if (mDateTag < mSelectServiceTimeDayList!!.size - 1) {
                            strings.add(mSelectServiceTimeDayList!![mDateTag + 1])
                        }
                    }
                }
            }
            mDatePickPopWindow!!.setServiceTimeDayList(strings)
            mDatePickPopWindow!!.setOnTimeCheckListener(object :
                TimeDatePickPopWindow.onTimeCheckListener {
                override fun timeCheck(date: String?, tag: Int) {
                    // Only the text is used here; the end picker's tag is ignored.
                    tv_set_endTime.text = date
                }
            })
            mDatePickPopWindow!!.showAtLocation(v, Gravity.BOTTOM, 0, 0)
        }

        // Submit reads whatever text the fields hold, whether it came from a picker or from a row
        // being edited.
        if (v === tv_submit) {
            mStartTime = tv_set_startTime.text.toString()
            mEndTime = tv_set_endTime.text.toString()
            submissionTime()
        }
    }

    /**
     * Stops with a toast if either time is empty, before any dialog opens. On success it returns
     * the form to its empty state, reloads the slots and posts RefreshDataBean. On failure or
     * error the form keeps its values, so the same request can be sent again.
     */
    private fun submissionTime() {
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtil.showToast(activity, "请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtil.showToast(activity, "请选择结束时间")
            return
        }

        onDialogStart()
        ApiImpl(this)
                .saveMassageAppointment(TechnicianLoginUtil.getUserId(this), mStartTime, mEndTime, mId)
                .setiRequestListener(object : RequestBean.IRequestListener<Any> {

                    override fun onSuccess(s: String?, data: Any?) {
                        val bean = data as JsonMessageBean
                        ToastUtil.showToast(activity, bean.message)
                        onDialogEnd()
                        mId = ""
                        tv_set_startTime.text = ""
                        tv_set_endTime.text = ""
                        getDataList()

                        EventBus.getDefault().post(RefreshDataBean())
                    }

                    override fun onError(error: String?) {
                        onDialogEnd()
                        showToast(error)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        onDialogEnd()
                        showToast(msg)
                    }
                })
    }

    /**
     * Called after onDeleteClick has opened the loading dialog, and each callback closes it. On
     * success the list is reloaded from the server, not edited locally.
     */
    private fun deleteTime(id: String) {
        ApiImpl(this)
                .DeleteMassageAppointment(TechnicianLoginUtil.getUserId(this), id)
                .setiRequestListener(object : RequestBean.IRequestListener<Any> {
                    override fun onSuccess(s: String?, data: Any?) {
                        val bean = data as JsonMessageBean
                        onDialogEnd()
                        showToast(bean.message)
                        getDataList()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        onDialogEnd()
                        showToast(msg)
                    }

                    override fun onError(error: String?) {
                        onDialogEnd()
                        showToast(error)
                    }

                })
    }

    /**
     * mDatePickPopWindow holds only the most recently opened picker, since every tap creates a new
     * one, so only that window is dismissed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDatePickPopWindow != null) {
            mDatePickPopWindow?.dismiss()
        }
        if (mTimePickPopWindow != null) {
            mTimePickPopWindow?.dismiss()
        }
    }
}
