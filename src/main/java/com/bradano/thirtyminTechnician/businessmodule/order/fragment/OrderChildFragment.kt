/*
 * Shows a paged list of orders for the logged-in technician, filtered by `type`, on top of a list
 * fragment base that supplies refresh, paging and the adapter. loadData asks OrderPresenter for
 * the current page, and the presenter answers through getOrderList, deleteSucceed or onError. On
 * page 1 these replace the adapter data; on later pages they append or end paging. Deleting goes
 * through a confirm dialog that records the row position before calling the presenter, so
 * deleteSucceed knows which row to drop. The fragment stays registered on the event bus from
 * onCreate to onDestroy and reloads from page 1 whenever a "MassagerRefreshOrderData" event
 * arrives, an event it also posts itself when the detail screen returns a result.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.activity.order.OrderDetailActivity
import com.bradano.thirtyminTechnician.businessmodule.base.BaseListsMvpFragment
import com.bradano.thirtyminTechnician.businessmodule.order.adapter.OrderAdapter
import com.bradano.thirtyminTechnician.businessmodule.order.model.bean.OrderListBean
import com.bradano.thirtyminTechnician.businessmodule.order.presenter.OrderPresenter
import com.bradano.thirtyminTechnician.businessmodule.order.view.OrderView
import com.bradano.thirtyminTechnician.businessmodule.utlis.Event
import com.bradano.thirtyminTechnician.businessmodule.utlis.EventBusUtil
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderChildFragment :
    BaseListsMvpFragment<OrderPresenter>(),
    OrderView {

    companion object {

        fun newInstance(): OrderChildFragment {
            return OrderChildFragment()
        }
    }

    /**
     * 是否刷新数据
     */
    var isRefreshData = false

    /**
     * Passed unchanged as the type argument of every list request.
     */
    var type = "-1"

    /**
     * Row index of the order awaiting deletion; while it is -1, deleteSucceed does nothing.
     */
    private var mDeletePosition = -1

    /**
     * Binds a new presenter to this fragment as its view, so results come back through the
     * OrderView callbacks below.
     */
    override fun getP(): OrderPresenter {
        val orderPresenter = OrderPresenter()
        orderPresenter.setView(this)
        return orderPresenter
    }

    private lateinit var mOrderAdapter: OrderAdapter

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        return OrderAdapter(null)
    }

    override fun onInitData() {
        super.onInitData()
        // Cast once here so the callbacks can use OrderAdapter directly; this relies on setAdapter
        // having returned an OrderAdapter.
        mOrderAdapter = mAdapter as OrderAdapter
        MLogger.d("是否可以刷新 = $isRefreshData, type = $type")
    }

    override fun loadData() {
        // page is held by the base class; refreshData resets it to 1 before calling this.
        mPresenter.getOrderList(TechnicianLoginUtil.getUserId(mContext), type, page.toString())
    }

    /**
     * A null bean is ignored, so any refresh or load-more indicator is left as it was.
     */
    override fun getOrderList(bean: OrderListBean?) {
        if (bean != null) {
            val pagerBean = bean.pager
            // The page count is read only from the first page's response; for example, page_count
            // 3 sets totalPage to 3 and enables load-more, while 1 leaves load-more off.
            if (pagerBean != null && page == 1) {
                //总页数
                val pageCount: Int = pagerBean.page_count
                if (pageCount > 1) {
                    totalPage = pagerBean.page_count
                    setLoadMore()
                }
            }
            // A non-empty page 1 replaces the list and later pages append; an empty later page
            // ends paging through loadMoreEnd.
            if (bean.lists != null && bean.lists!!.isNotEmpty()) {
                if (page == 1) {
                    closeRefreshLayout()
                    addEmptyView()
                    mOrderAdapter.setNewData(bean.lists)
                } else {
                    mOrderAdapter.loadMoreComplete()
                    mOrderAdapter.addData(bean.lists!!)
                }
            } else {
                if (page == 1) {
                    closeRefreshLayout()
                    showToast("暂无数据")
                    addEmptyView()
                    mOrderAdapter.setNewData(null)
                } else {
                    mOrderAdapter.loadMoreEnd()
                }
            }
        }
    }

    override fun deleteSucceed() {
        if (mDeletePosition != -1) {
            showToast("删除成功")
            // Removes the row at the saved position, then broadcasts RefreshOrderData; this
            // fragment itself reacts only to MassagerRefreshOrderData.
            mAdapter.remove(mDeletePosition)
            EventBusUtil.sendEvent(Event("RefreshOrderData", ""))
        }
    }

    /**
     * On page 1 an error clears the list and shows the empty view. On later pages, code 500 with
     * the message 暂无更多数据 counts as the end of the data rather than a failure. Toasts appear only
     * when isRefreshData is true.
     */
    override fun onError(code: Int, msg: String) {
        if (page == 1) {
            closeRefreshLayout()
            mOrderAdapter.setNewData(null)
            this.addEmptyView()
            if (isRefreshData) {
                showToast(msg)
            }
        } else {
            if (code == 500 && "暂无更多数据" == msg) {
                mOrderAdapter.loadMoreEnd()
            } else {
                mOrderAdapter.loadMoreFail()
                if (isRefreshData) {
                    showToast(msg)
                }
            }
        }
    }

    override fun isItemDecoration(): Boolean {
        return true
    }

    override fun isRefreshLayout(): Boolean {
        return true
    }

    override fun itemDecorationType(): Int {
        return 10
    }

    override fun onItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val listBean = mOrderAdapter.data[position] as OrderListBean.ListBean
        openOrderDetail(listBean.order_id)
    }

    override fun onItemChildClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val listBean = mOrderAdapter.data[position] as OrderListBean.ListBean
        when (view.id) {
            R.id.iv_delete -> {
                // The position is recorded inside the confirm callback, just before the delete
                // request, so that deleteSucceed removes this row.
                DialogUtils.showDefaultDialog(context!!, "是否删除订单？") {
                    this.mDeletePosition = position
                    mPresenter.deleteSucceed(TechnicianLoginUtil.getUserId(mContext), listBean.order_id)
                }
            }
        }
    }

    private fun openOrderDetail(orderId: String?) {
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        // Opened for a result so that onActivityResult can trigger a reload when the detail screen
        // finishes with RESULT_OK.
        openActivityForResultData(OrderDetailActivity::class.java, bundle)
    }

    /**
     * 刷新列表数据
     */
    private fun refreshData() {
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events are received for the fragment's whole
        // lifetime.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Runs on the main thread. Only MassagerRefreshOrderData is acted on, by reloading from page
     * 1; all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: Event<Any>?) {
        event?.let {
            when (it.scode) {
                "MassagerRefreshOrderData" -> {
                    MLogger.d("是否可以刷新 = $isRefreshData, type = $type")
                    refreshData()
                }
                else -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs non-null data, RESULT_OK and the base class's REQUEST_CODE. Posting the event
        // instead of calling refreshData directly also reloads every other registered instance.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            EventBusUtil.sendEvent(Event("MassagerRefreshOrderData", ""))
        }
    }

    //为空时，显示空白页面
    private fun addEmptyView() {
        // Inflated anew on each call without a parent, then set as the adapter's empty view with
        // the no-orders text.
        val commentEmptyView =
            LayoutInflater.from(this.activity!!).inflate(R.layout.empty_tv_view, null)
        val emptyTextView = commentEmptyView.findViewById<AppCompatTextView>(R.id.text)
        emptyTextView.text = getString(R.string.none_order)
        mOrderAdapter.setEmptyView(commentEmptyView)
    }

}
