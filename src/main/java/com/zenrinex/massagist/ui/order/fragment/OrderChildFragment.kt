/*
 * Shows one tab of the order list, filtered by the type string passed through newInstance, with
 * pull-to-refresh, paged load-more, delete and sign-in actions. Every fetch goes through
 * OrderPresenter.getOrderData with a request type, and the presenter reads its parameters back
 * through the OrderView getters (getOrderType, getPage, getOrderAdapter). The shared page counter
 * is reset to 1 by first load, refresh and OrderRefreshEvent, raised by load-more and lowered by
 * setPageSubtract. Sign-in first remembers the tapped order id, then secures location permission
 * and the location switch, then reads a location and passes it with that id to the presenter.
 */
package com.zenrinex.massagist.ui.order.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bradano.httpapi.GlobalNetworkConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bradano.common.event.MessageEvent
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.PermissionsUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpFragment
import com.zenrinex.massagist.databinding.FragmentOrderChildBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.event.OrderRefreshEvent
import com.zenrinex.massagist.ui.order.activity.OrderDetailsActivity
import com.zenrinex.massagist.ui.order.adapter.OrderAdapter
import com.zenrinex.massagist.ui.order.presenter.OrderPresenter
import com.zenrinex.massagist.ui.order.view.OrderView
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.SwipeRefreshLayoutUtils
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * 订单子Fragment
 */
class OrderChildFragment : BaseMvpFragment<OrderPresenter, FragmentOrderChildBinding>(),
    OrderView,
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener,
    OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Replaced in initData by the "type" argument, or by "" if the arguments carry no such key.
     */
    private var orderType = "0"
    /**
     * One-based page number shared by every fetch path; the presenter reads it through getPage.
     */
    private var page = 1
    /**
     * Stored here because the location callback runs later and needs the id of the order whose
     * sign-in button was tapped; each new tap overwrites it.
     */
    private var orderId = ""
    /**
     * Created lazily once, so the view setup, listeners and presenter all work on the same adapter
     * instance.
     */
    private val orderRecyclerViewAdapter: OrderAdapter by lazy { OrderAdapter() }
    override fun getViewBinding(): FragmentOrderChildBinding =
        FragmentOrderChildBinding.inflate(layoutInflater)

    override fun getPresenter(): OrderPresenter {
        // Binds the presenter back to this fragment so that it can call the OrderView methods
        // below.
        return OrderPresenter().apply { setView(this@OrderChildFragment) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SwipeRefreshLayoutUtils.setColorSchemeResources(binding.swipeRefreshLayout)
        binding.rvOrder.layoutManager = LinearLayoutManager(binding.rvOrder.context)
        binding.rvOrder.addItemDecoration(NormalLinearDecoration(R.dimen.dp_8))
        binding.rvOrder.adapter = orderRecyclerViewAdapter
    }

    companion object {
        /**
         * The type travels in the arguments Bundle rather than a constructor parameter, so it is
         * kept when the system recreates the fragment.
         */
        fun newInstance(type: String): Fragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            return OrderChildFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun initData() {
        // Without arguments the type stays "0" and an error dialog is shown instead.
        arguments?.let {
            orderType = it.getString("type", "")
        } ?: showErrorTipsDialog()
    }

    override fun loadDataOnce() {
        // Resets paging so the first fetch asks for page 1.
        page = 1
        fragmentPresenter.getOrderData(GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA)
    }

    override fun addListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Load-more works only through the adapter's loadMoreModule, which calls onLoadMore when
        // the list reaches its end.
        orderRecyclerViewAdapter.loadMoreModule.setOnLoadMoreListener(this)
        orderRecyclerViewAdapter.setOnItemClickListener(this)
        orderRecyclerViewAdapter.setOnItemChildClickListener(this)
    }

    /**
     * 刷新数据
     */
    override fun onRefresh() {
        // A refresh always starts again from page 1, whatever page load-more had reached.
        page = 1
        fragmentPresenter.getOrderData(GlobalNetworkConstant.RequestType.REFRESH_DATA)
    }

    /**
     * 加载更多数据
     */
    override fun onLoadMore() {
        // Raised before the request, so getPage already returns the next page, for example 2 after
        // the first page.
        page += 1
        fragmentPresenter.getOrderData(GlobalNetworkConstant.RequestType.LOAD_MORE_DATA)
    }

    /**
     * 订单列表点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's items are OrderBean.ListBean rows. The detail screen receives the order
        // id under "id".
        val item = orderRecyclerViewAdapter.data[position]
        val bundle = Bundle()
        bundle.putString("id", item.order_id)
        startToActivity(OrderDetailsActivity::class.java, bundle)
    }

    /**
     * 订单列表子控件点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Child clicks are dispatched by view id; ids not listed here are ignored.
        when (view.id) {
            //1.删除
            R.id.iv_delete_icon -> fragmentPresenter.deleteOrder(orderRecyclerViewAdapter, position)
            //2.签到
            R.id.tv_sign_in -> {
                // The order id is read now because the permission and location steps finish
                // asynchronously.
                orderId = orderRecyclerViewAdapter.getItem(position).order_id.formatNullString()
                //是否开启了定位权限，已经开启了就刷新定位，没开启就请求定位权限，如果用户拒绝了，同时禁止了再次请求定位权限，就引导用户到设置页面
                RequestPermissionUtil.requestSignInPermission(
                    context,
                    null,
                    this,
                    startSettingsSignInPermissionActivityForResult
                ) {
                    // Runs once sign-in permission is already granted or has just been granted.
                    startLocation()
                }
            }

        }
    }

    /********多种状态布局 start********/
    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout
    /********多种状态布局 end********/

    override fun getOrderType(): String = orderType

    override fun getPage(): Int {
        return page
    }

    /**
     * Lowers the counter by one, undoing the increment made in onLoadMore, for example from 3 back
     * to 2.
     */
    override fun setPageSubtract() {
        page -= 1
    }

    override fun getOrderAdapter(): OrderAdapter = orderRecyclerViewAdapter

    override fun onMessageEvent(messageEvent: MessageEvent) {
        //1.刷新订单数据通知
        if (messageEvent is OrderRefreshEvent) {
            // An OrderRefreshEvent reloads from page 1 even if this tab was never shown.
            page = 1
            fragmentPresenter.getOrderData(GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA)
            // Sets the base class flag because an event-driven fetch has already loaded data.
            if (!hasLoadedData) {
                hasLoadedData = true
            }
        }
    }

    //签到权限
    private val startSettingsSignInPermissionActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Back from the settings screen, location starts only if the permission has now been
        // granted.
        if (PermissionsUtils.isHaveSignInPermission(context)) {
            startLocation()
        }
    }

    //设置签到
    private val massagistSignInActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK counts as a successful sign-in, and it notifies both the home screen
            // and the order lists to reload.
            if (it.resultCode == Activity.RESULT_OK) {
                R.string.sign_in_success.showToast()
                //1.刷新首页通知
                HomeRefreshEvent().sendMessageEvent()
                //2.刷新订单通知
                OrderRefreshEvent().sendMessageEvent()

            }
        }

    //获取定位数据
    private val startOpenLocationServiceSwitchActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // After the user leaves the location-source settings, location is retried only if the
        // switch is now on.
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager//位置管理系统服务
        // LocationManager.isLocationEnabled exists from API 28, so on older versions this callback
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//这个检测就是要在安卓版本9.0及以上才开启的
            if (locationManager.isLocationEnabled) {//获取位置,28及以上版本才执行
                startLocation()
            }
        }
    }

    /**
     * Checks the location switch on API 28 and above; below that it goes straight to reading a
     * location.
     */
    private fun startLocation() {
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager//位置管理系统服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//这个检测就是要在安卓版本9.0及以上才开启的
            if (!locationManager.isLocationEnabled) {//再次检测如果GPS开关还是没开，则弹出去开启位置服务的开关去引导他
                toOpenLocationServiceSwitch()
                return
            }
        }
        // The callback may receive null, which is handled separately after the let block.
        BaiduMapLocationUtils.getLocationData(context) {
            it?.let {
                val latitude = it.latitude.toString()
                val longitude = it.longitude.toString()
                val address = it.address.address
                // Drops a trailing "市" from the city name, for example "杭州市" becomes "杭州"; other
                // names pass through formatNullString unchanged.
                val city = it.city.formatNullString().run {
                    if (endsWith("市")) substring(0, it.city.length - 1) else formatNullString()
                }
                val district = it.address.district.formatNullString().run {
                    if (endsWith("市")) substring(0, it.address.district.length - 1) else formatNullString()
                }
                //经纬度为空或为4.9E-324时视为定位失败
                if (latitude.isNotEmpty() && latitude != "4.9E-324" && longitude.isNotEmpty() && longitude != "4.9E-324") {
                    // Sends the remembered order id with the coordinates and address parts to the
                    // presenter to continue sign-in.
                    fragmentPresenter.getSignInFacadeAuthData(
                        orderId,
                        latitude,
                        longitude,
                        address,
                        city,
                        district
                    )
                } else {
                    // Coordinates were present but matched the failure value, so the same failure
                    // dialog is shown as for a null result.
                    DialogUtils.showErrorDialog(
                        activity,
                        R.string.refresh_location_failure_tips.resIdToString()
                    )
                }
            }
            // Covers a null location, which the let block above skips.
            if (it == null) DialogUtils.showErrorDialog(
                activity,
                R.string.refresh_location_failure_tips.resIdToString()
            )
        }
    }

    //展示去开启位置服务的开关
    private fun toOpenLocationServiceSwitch() {
        // Settings open only if the user confirms; on cancel the sign-in attempt ends here.
        DialogUtils.showNormalDialog(
            context,
            R.string.si_open_location_service_switch_tips.resIdToString(),
            cancelText = R.string.no_open.resIdToString(),
            confirmText = R.string.open.resIdToString(),
        ) {
            // Its result returns to startOpenLocationServiceSwitchActivityForResult, which calls
            // startLocation again.
            startOpenLocationServiceSwitchActivityForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * The fragment shows no title bar of its own.
     */
    override fun isHideTitleBar() = true

}
