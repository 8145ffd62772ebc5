/*
 * Shows the logged-in technician's service items as a paged list with pull-to-refresh and
 * load-more. init binds a PagerHelper to the RecyclerView, sets an empty ServiceProjectAdapter and
 * requests the first page. Each response goes to the helper, which fills the adapter and updates
 * the pull layout. refresh and loadMore change the helper's paging state before calling loadData,
 * and loadData always sends the helper's current page.
 */
package com.bradano.thirtyminTechnician.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradano.action.base.ApiImpl
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.MyServiceBean
import com.bradano.common.utils.PagerHelper
import com.bradano.common.utils.decoration.NormalLLRVDecoration
import com.bradano.httpapi.http.RequestBean
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.adapter.ServiceProjectAdapter
import com.bradano.thirtyminTechnician.base.BaseActivity
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout

class MyServiceProjectActivity : BaseActivity(), BaseRefreshListener {
    /**
     * Starting instance that keeps the property non-null. init replaces it with one bound to the
     * RecyclerView, and that must happen before loadData reads page.
     */
    private var mPagerHelper: PagerHelper<MyServiceBean> = PagerHelper()

    override fun setLayout(): Int {
        return R.layout.activity_my_service_project
    }

    override fun setTopTitle(): String {
        return resources.getString(R.string.my_service_project)
    }

    override fun init() {
        mPagerHelper = PagerHelper(this, findViewById(R.id.recyclerview))
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            LinearLayoutManager(this)
        val normalLLRVDecoration = NormalLLRVDecoration(
            this,
            resources.getDimension(R.dimen.margin_small).toInt(), R.color.Bg_gray
        )
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(normalLLRVDecoration)
        // The adapter starts empty. loadData casts it back to ServiceProjectAdapter, so changing
        // the adapter type here breaks that cast.
        findViewById<RecyclerView>(R.id.recyclerview).adapter = ServiceProjectAdapter(this, mutableListOf())
        findViewById<PullToRefreshLayout>(R.id.pull_layout).setRefreshListener(this)
        loadData()
    }

    override fun loadData() {
        onDialogStart()
        ApiImpl(this).getMassageGoodsLists(TechnicianLoginUtil.getUserId(this),mPagerHelper.page.toString())
            .setiRequestListener(object : RequestBean.IRequestListener<Any> {
                override fun onSuccess(funcName: String?, jsonBean: Any?) {
                    val bean = jsonBean as JsonListBean<MyServiceBean>
                    // record_count gives the helper its total, which rvLoadMore later uses to
                    // decide whether more pages remain.
                    mPagerHelper.setPageTotal(bean.pager.record_count)
                    mPagerHelper.setRvAdapterList(
                        findViewById<RecyclerView>(R.id.recyclerview).getAdapter() as ServiceProjectAdapter,
                        bean.list
                    )
                    mPagerHelper.setRvStatus(
                        findViewById<PullToRefreshLayout>(R.id.pull_layout),
                        bean.list
                    )
                    setNoContentVisible(false)
                    onDialogEnd()
                }

                override fun onError(errorMsg: String?) {
                    // An error or a failure shows the no-content view with the message instead of
                    // the list.
                    setNoContentVisible(true, errorMsg)
                    onDialogEnd()
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    setNoContentVisible(true, errorMsg)
                    onDialogEnd()
                }
            })
    }

    override fun setOnLoadingAgainClickListener(): OnLoadingAgainClickListener {
        return loadingAgainListener
    }


    override fun loadMore() {
        // When rvLoadMore reports no further page, finishLoadMore ends the pull layout's loading
        // state without sending a request.
        if (mPagerHelper.rvLoadMore()) {
            loadData()
        } else {
            findViewById<PullToRefreshLayout>(R.id.pull_layout).finishLoadMore()
        }
    }

    override fun refresh() {
        // rvRefresh runs before the request, so loadData asks for whatever page the helper holds
        // after refreshing.
        mPagerHelper.rvRefresh()
        loadData()
    }

}
