/*
 * Shows one service order to a technician and lets them act on it: accept, reject, depart, start
 * service through face capture, call the client through a bound number, copy the address, or open
 * a map app. initView wires the back button and title, then init binds the click listeners and the
 * service list before calling loadData. loadData resets the screen and requests the order detail,
 * and initViewData fills the views and reveals at most one action button, chosen by the order's
 * operate value. After an accept, reject or depart request succeeds, the screen reloads through
 * loadData, sets RESULT_OK and posts a RefreshDataBean on EventBus. mAddress passes the loaded
 * address to the copy action, and mOrderId is sent with every request.
 */
package com.bradano.thirtyminTechnician.activity.order

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradano.action.bean.OrderBean
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.utils.MyUtil
import com.bradano.common.utils.decoration.NormalLLRVDecoration
import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.activity.FaceCaptureActivity
import com.bradano.thirtyminTechnician.adapter.ServiceAdapter
import com.bradano.thirtyminTechnician.base.BaseRXActivity
import com.bradano.thirtyminTechnician.bean.Msg
import com.bradano.thirtyminTechnician.bean.RefreshDataBean
import com.bradano.thirtyminTechnician.bean.UserOrderDetailBean
import com.bradano.thirtyminTechnician.bean.VirtualBean
import com.bradano.thirtyminTechnician.businessmodule.main.activity.HealthArchiveActivity
import com.bradano.thirtyminTechnician.http.callback.RxHttpObserver
import com.bradano.thirtyminTechnician.http.model.NetModel
import com.bradano.thirtyminTechnician.netapi.NetApi
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.bradano.thirtyminTechnician.weiget.ChooseMapPopWin

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class OrderDetailActivity : BaseRXActivity(), View.OnClickListener {

    override fun getContentViewId(): Int = R.layout.activity_order_detail_technician

    /**
     * Returns the scroll view id to the base class as the main view.
     */
    override fun setMainView(): Int = R.id.scrollView

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.tv_title).run {
            text = resources.getString(R.string.order_detail)
        }
        // init must run after the layout is set, because it looks up views and builds the adapter
        // that loadData needs.
        init()
    }

    /**
     * Stays empty until the first detail response arrives, so pressing copy before that shows the
     * failure toast.
     */
    private var mAddress = ""
    /**
     * Created lazily by addSubscribe and cleared in onDestroy; only the toService request is added
     * to it.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Read from the bundle key "order_id" in init, and set to an empty string when the bundle or
     * key is missing.
     */
    private lateinit var mOrderId: String
    /**
     * Built in init; loadData and initViewData dereference it, so init has to run before either of
     * them.
     */
    private lateinit var mServiceAdapter: ServiceAdapter
    fun init() {
        mOrderId = (getBundle()?.getString("order_id") ?: "")
        findViewById<TextView>(R.id.tv_get_order).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_go_service).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_star_service).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_call_client).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_copy_address).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_service).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                NormalLLRVDecoration(
                    context, resources.getDimension(R.dimen.line).toInt(),
                    R.color.Bg_gray
                )
            )
            // Starts empty, and goods rows are appended later by initViewData through addData.
            mServiceAdapter = ServiceAdapter(arrayListOf())
            adapter = mServiceAdapter
        }
        loadData()
    }

    fun loadData() {
        // Clearing first matters on reloads: initViewData appends goods_list, so without this each
        // refresh after an action would list the goods twice.
        with(mServiceAdapter) {
            data.clear()
            notifyDataSetChanged()
        }
        // Every action button is hidden before the request so a reload never leaves a stale button
        // from the previous order state; initViewData then shows at most one of these.
        findViewById<TextView>(R.id.tv_get_order).visibility = View.GONE
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        findViewById<TextView>(R.id.tv_go_service).visibility = View.GONE
        findViewById<TextView>(R.id.tv_star_service).visibility = View.GONE
        // A null result leaves the list empty and all action buttons hidden.
        object : RxHttpObserver<UserOrderDetailBean>(this@OrderDetailActivity, UserOrderDetailBean::class.java) {
            override fun onResult(orderDetailBean: UserOrderDetailBean?) {
                orderDetailBean?.let {
                    initViewData(it.data)
                }
            }
        }.setToast200(false)
            .setLoadStyle(RxHttpObserver.STATUS.LOADING_PAGER)
            .apply {
                // requestStar is called on the observer before the request is subscribed, the same
                // order used for every RxHttpObserver request in this screen.
                requestStar()
                NetModel
                    .getUserOrderDetail(
                        TechnicianLoginUtil.getUserId(this@OrderDetailActivity),
                        mOrderId,
                        "1"
                    )
                    .subscribe(this)
            }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewData(orderBean: OrderBean) {
        // The listener is replaced on every load, so the map apps always get the coordinates and
        // address of the latest response.
        findViewById<TextView>(R.id.tv_go_map).setOnClickListener {
            ChooseMapPopWin(
                this,
                {
                    val intent = Intent().apply {
                        data =
                            Uri.parse(
                                "baidumap://map/marker?location="
                                        + orderBean.latitude + "," + orderBean.longitude
                                        + "&title=" + Uri.encode(orderBean.address) + "&traffic=on&src=" + packageName + "&coord_type=bd09ll"
                            )

                    }
                    startActivity(intent)
                },
                {
                    val serviceUri =
                        Uri.parse("amapuri://route/plan/?dlat=" + orderBean.latitude + "&dlon=" + orderBean.longitude + "&dname=" + Uri.encode(orderBean.address) + "&dev=0&t=0")
                    val serviceIntent = Intent(Intent.ACTION_VIEW, serviceUri)
                    startActivity(serviceIntent)
                }
            ).showAtLocation(findViewById<LinearLayout>(R.id.linear_order_detail), Gravity.BOTTOM, 0, 0)
        }
        findViewById<TextView>(R.id.tv_order_status).text = orderBean.format_status
        findViewById<TextView>(R.id.tv_contacts).text = "联系人：${orderBean.consignee}"
        findViewById<TextView>(R.id.tv_moblie).text = "手机：${orderBean.mobile}"
        findViewById<TextView>(R.id.tv_address).text = "联系地址：${orderBean.address}"
        // Kept for the copy-address button in onClick.
        mAddress = orderBean.address

        findViewById<TextView>(R.id.tv_distance).text = "全程共${orderBean.distance}"
        findViewById<TextView>(R.id.tv_massage_name).text = orderBean.massage_name
        findViewById<TextView>(R.id.tv_start_position).text = "技师起点：${orderBean.start_position}"
        findViewById<TextView>(R.id.tv_shipping_name).text = orderBean.shipping_name
        findViewById<TextView>(R.id.tv_order_sn).text = "订单号：${orderBean.order_sn}"
        findViewById<TextView>(R.id.tv_massage_type).text = orderBean.massage_type
        findViewById<TextView>(R.id.tv_add_time).text = "下单时间：${orderBean.add_time}"

        // The string "0" means the technician has not accepted yet, so a fixed "not accepted" text
        // replaces the time.
        if (orderBean.confirm_time == "0") {
            findViewById<TextView>(R.id.tv_confirm_time).text = "技师未接单"
        } else {
            findViewById<TextView>(R.id.tv_confirm_time).text =
                "技师接单时间：${orderBean.confirm_time}"
        }
        // The call-client button is shown only when can_contact_user is exactly 1; any other value
        // hides it.
        findViewById<TextView>(R.id.tv_call_client).visibility =
            if (orderBean.can_contact_user == 1) View.VISIBLE else View.GONE


        // "0" means service has not started, shown as a fixed text instead of a time.
        if (orderBean.serve_start_time == "0") {
            findViewById<TextView>(R.id.tv_service_time).text = "服务未开始"
        } else {
            findViewById<TextView>(R.id.tv_service_time).text =
                "服务开始时间：${orderBean.serve_start_time}"
        }

        // "0" means service has not ended, and the end-time row is hidden.
        if (orderBean.serve_end_time == "0") {
            findViewById<TextView>(R.id.tv_end_time).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_end_time).text =
                "服务结束时间：${orderBean.serve_end_time}"
        }
        findViewById<TextView>(R.id.tv_service_order_time).text =
            "服务预约时间：${orderBean.best_time}"
        findViewById<TextView>(R.id.tv_traffic_price).text = "￥${orderBean.shipping_fee}"
        findViewById<TextView>(R.id.tv_bonus).text = "-￥${orderBean.bonus}"
        findViewById<TextView>(R.id.tv_total_price).text = "￥${orderBean.order_amount}"
        findViewById<TextView>(R.id.tv_beizhu).text = "下单备注：${orderBean.postscript}"
        // A null or empty postscript shows "无" in the remark field, otherwise the postscript text
        // itself.
        if (orderBean.postscript == null || orderBean.postscript.length == 0) {
            findViewById<AppCompatTextView>(R.id.tv_remark).text = "无"
        } else {
            findViewById<AppCompatTextView>(R.id.tv_remark).text = orderBean.postscript
        }
        mServiceAdapter.addData(orderBean.goods_list)
        // Both are compared as strings: the row appears only if difference_number is not "0" and
        // difference_amount is not "0.00"; for example number "2" with amount "0.00" keeps it
        // hidden.
        if (orderBean.difference_number != "0" && orderBean.difference_amount != "0.00") {
            findViewById<LinearLayout>(R.id.ll_difference_amount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_difference_amount).text =
                "￥${orderBean.difference_amount}"
        } else {
            findViewById<LinearLayout>(R.id.ll_difference_amount).visibility = View.GONE
        }
        // operate 1 shows accept, 2 shows depart, 3 shows start service; any other value leaves
        // all action buttons hidden as loadData set them.
        when (orderBean.operate) {
            1 -> {
                findViewById<TextView>(R.id.tv_get_order).visibility = View.VISIBLE//确认接单
            }
            2 -> {
                findViewById<TextView>(R.id.tv_go_service).visibility = View.VISIBLE//开始出发
            }
            3 -> {
                findViewById<TextView>(R.id.tv_star_service).visibility = View.VISIBLE//开始服务
            }
        }
    }

    /**
     * Reject, accept and depart each ask for confirmation in a dialog before sending a request.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // "0" rejects the order; the accept branch below sends "1".
            R.id.tv_cancel -> DialogUtils.showDefaultDialog(this, "是否拒绝订单？") {
                dealWithOrder("0")
            }
            R.id.tv_get_order -> DialogUtils.showDefaultDialog(this, "是否确认接单？") {
                dealWithOrder("1")
            }
            R.id.tv_go_service -> DialogUtils.showDefaultDialog(this, "是否开始出发？") {
                toService("1")
            }
            // Passes on this screen's own bundle, so the face-capture screen gets the same
            // order_id.
            R.id.tv_star_service -> openActivity(FaceCaptureActivity::class.java, getBundle())//人脸识别开始服务
            R.id.tv_call_client -> callClient()
            R.id.tv_copy_address -> {
                // Copies only after an address has loaded; the label string is not shown to the
                // user.
                if (mAddress.length > 0) {
                    val clipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", mAddress)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, "复制失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Opens a dialog prefilled with the technician's stored mobile number, which can be edited,
     * then binds that number to this order on the server and dials the telX number from the
     * response.
     */
    private fun callClient() {

        val phone = TechnicianLoginUtil.getUserMobile(this)
        val builder = AlertDialog.Builder(this)
        val dialogView: View = View.inflate(this, R.layout.dialog_private_call, null)
        dialogView.let {
            builder.setView(it)
        }
        builder.setCancelable(true)

        val tv_UserPhone = dialogView.findViewById<EditText>(R.id.tv_UserPhone)
        tv_UserPhone.setText(phone)
        val callNow = dialogView.findViewById<TextView>(R.id.tv_callnow)
        val dialog = builder.create()
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tv_private_info).setOnClickListener {
            // Moves the cursor to the end of the number before focusing, so editing resumes after
            // the last digit.
            tv_UserPhone.setSelection(tv_UserPhone.text.toString().length)
            // requestFocus does nothing on a view that is not focusable, so both focus flags are
            // set before it.
            tv_UserPhone.isFocusable = true
            tv_UserPhone.isFocusableInTouchMode = true
            tv_UserPhone.requestFocus()
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //弹出软键盘
            inputManager.showSoftInput(tv_UserPhone, 0)
        }


        callNow.setOnClickListener {
            // The number is read before the dialog is dismissed, and that text is what gets bound
            // to the order.
            val userPhone: String = tv_UserPhone.text.toString()
            dialog.dismiss()
            object : RxHttpObserver<VirtualBean>(
                this@OrderDetailActivity,
                VirtualBean::class.java
            ) {
                override fun onResult(t: VirtualBean?) {
                    t?.let {
                        // Dials the telX number from the response rather than the number typed in
                        // the dialog.
                        MyUtil.callphone(this@OrderDetailActivity.activityContext, it.data.telX)
                    }
                }
            }.setToast200(false)
                .setLoadStyle(RxHttpObserver.STATUS.LOADING_DIALOG)
                .apply {
                    requestStar()
                    NetModel.bindVirtualByOrder(userPhone,mOrderId)
                        .subscribe(this)
                }
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending toService request so its callbacks do not touch this screen after it
        // is destroyed.
        unSubscribe()
    }

    private fun unSubscribe() {
        if (mCompositeDisposable != null)
            mCompositeDisposable!!.clear()
    }

    /**
     * Creates the container on first use, so unSubscribe must check for null when no request was
     * made.
     */
    private fun addSubscribe(disposable: Disposable) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * Sends the depart request with a signed map of technician id, order id and type id; success
     * reloads the screen, sets RESULT_OK and posts a refresh event like dealWithOrder.
     */
    private fun toService(typeID: String) {
        val map = RequestMap()
        map["massage_id"] = (TechnicianLoginUtil.getUserId(this))
        map["order_id"] = (mOrderId)
        map["type_id"] = (typeID)
        // This request goes through HttpUtils and is tracked in mCompositeDisposable, unlike the
        // other requests here, which pass RxHttpObserver instances to NetModel calls.
        addSubscribe(
            HttpUtils.getInstance(this)
                .retofitClinet
                .builder(NetApi::class.java)
                .goService(map.sign())
                .compose(DefaultTransformer())
                .subscribe(
                    {
                        loadData()
                        setResult(RESULT_OK, Intent())
                        EventBus.getDefault().post(RefreshDataBean())
                    },
                    { t: Throwable? ->
                        val ex = t as ResponeThrowable
                        // Error code 40001 means today's health archive is not updated; the dialog
                        // offers to open HealthArchiveActivity, and any other error shows its
                        // message as a toast.
                        if (ex.code == 40001) {
                            DialogUtils.showDefaultDialog(this, "您今天还未更新健康档案，请去更新", "去更新") {
                                openActivity(HealthArchiveActivity::class.java)//跳转到更新健康档案
                            }
                        } else {
                            Toast.makeText(this, ex.msg, Toast.LENGTH_SHORT)
                                .show()
                        }

                    }
                )
        )
    }


    /**
     * @param operate 0：拒绝，1：接单
     */
    private fun dealWithOrder(operate: String) {
        // The reload, RESULT_OK and EventBus refresh happen only when a non-null Msg comes back.
        object : RxHttpObserver<Msg>(this@OrderDetailActivity, Msg::class.java) {
            override fun onResult(t: Msg?) {
                t?.let {
                    loadData()
                    setResult(RESULT_OK, Intent())
                    EventBus.getDefault().post(RefreshDataBean())
                }
            }
        }.setToast200(false)
            .setLoadStyle(RxHttpObserver.STATUS.LOADING_DIALOG)
            .apply {
                requestStar()
                NetModel
                    .dealWithOrder(
                        TechnicianLoginUtil.getUserId(this@OrderDetailActivity),
                        mOrderId,
                        operate
                    )
                    .subscribe(this)
            }
    }

}
