/*
 * Shows the entry application screen. It lists tips fetched from the server and has buttons that
 * open the merchant or technician application screen. It also offers a back button and a service
 * hotline dialog. mEnterTipsAdapter is lateinit and is created in onInitView, so it must exist
 * before addListener or the tips request touch it. The tips request runs last in onInitData and
 * fills the adapter only when the response carries a non-empty list.
 */
package com.bradano.thirtyminTechnician.businessmodule.enter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.StatusBarUtiils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity
import com.bradano.thirtyminTechnician.netapi.NetApi

class EnterApplyActivity : BaseActivity() {
    private lateinit var mEnterTipsAdapter: EnterTipsAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_enter_apply
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        StatusBarUtiils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.red_ff0036))

        val rvEnterTips = findViewById<RecyclerView>(R.id.rv_enter_tips)
        // Starts with no rows; getEnterTips later replaces them through setNewData once the server
        // answers.
        mEnterTipsAdapter = EnterTipsAdapter(null)

        rvEnterTips.layoutManager = LinearLayoutManager(mContext)
        rvEnterTips.adapter = mEnterTipsAdapter
    }

    override fun onInitData() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            back()
        }

        //商家入驻
        findViewById<AppCompatButton>(R.id.bnt_merchant_enter_apply).setOnClickListener {
            openActivityAndFinish(MerchantEnterApplyActivity::class.java)
        }

        //技师入驻
        findViewById<AppCompatButton>(R.id.bnt_massagist_enter_apply).setOnClickListener {
            openActivityAndFinish(MassagistEnterApplyActivity::class.java)
        }

        //拨打客服热线
        findViewById<AppCompatImageView>(R.id.iv_ring_up).setOnClickListener {
            DialogUtils.showServiceHotlineDialog(mContext, "服务热线")
        }

        getEnterTips()
    }

    override fun addListener() {
        mEnterTipsAdapter.setOnItemClickListener { adapter, view, position ->
            val enterTip = mEnterTipsAdapter.data[position]
        }
    }

    /**
     * 获取入驻提示
     */
    @SuppressLint("CheckResult")
    private fun getEnterTips() {
        HttpUtils.getInstance(mContext).retofitClinet.builder(NetApi::class.java)
            .getEnterTips(RequestMap().sign())
            .compose(bindToLifecycle())
            .compose(DefaultTransformer())
            .subscribe({
                // A null response or a missing or empty list leaves the adapter as it was.
                if (it != null && !it.lists.isNullOrEmpty()) {
                    mEnterTipsAdapter.setNewData(it.lists)
                }
            }) {
                // Treats every error reaching this handler as a ResponeThrowable and shows its msg
                // as a toast.
                it as ResponeThrowable
                showToast(it.msg)
            }
    }
}
