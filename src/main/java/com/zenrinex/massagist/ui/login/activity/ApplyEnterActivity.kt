/*
 * Shows the application screen: a list of tips loaded from the server and a button that opens
 * ConsultMerchantActivity. initView creates the adapter, initData requests the tips, and the
 * success callback fills that same adapter, so the adapter must exist before the response arrives.
 */
package com.zenrinex.massagist.ui.login.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityApplyEnterMBinding
import com.zenrinex.massagist.model.MassagistModel
import com.zenrinex.massagist.net.RequestMassagistMap
import com.zenrinex.massagist.net.RxSubscribe
import com.zenrinex.massagist.ui.login.adapter.EnterTipsAdapter
import com.zenrinex.massagist.ui.login.bean.EnterTipsBean

class ApplyEnterActivity : BaseActivity<ActivityApplyEnterMBinding>() {
    override fun setTitle(): Int {
        return R.string.enter_apply
    }

    /**
     * Assigned in initView and read by the callback in getEnterTips, so reading it before initView
     * runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var _enterTipsAdapter: EnterTipsAdapter

    override fun getViewBinding(): ActivityApplyEnterMBinding {
        return ActivityApplyEnterMBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            rvEnterTips.run {
                _enterTipsAdapter = EnterTipsAdapter()
                layoutManager = LinearLayoutManager(context)
                adapter = _enterTipsAdapter
            }
        }
    }

    override fun initData() {
        getEnterTips()
    }

    override fun addListener() {
        binding.apply {
            setOnClickListener(bntMassagistEnterApply, listener = clickListener)
        }
    }

    /**
     * Built once on first use and matched against the clicked view's id, so further buttons can be
     * handled as extra branches.
     */
    private val clickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.bnt_massagist_enter_apply -> {
                    startToActivity(ConsultMerchantActivity::class.java)
                }
            }
        }
    }

    /**
     * 加载小贴士内容
     */
    private fun getEnterTips() {
        MassagistModel().getEnterTips(RequestMassagistMap().encrypt(), this)
            .subscribe(
                object : RxSubscribe<EnterTipsBean>(activity) {
                    override fun onSucceedResult(result: EnterTipsBean?) {
                        result?.run {
                            // A null result or an empty tip list leaves the adapter untouched
                            // rather than clearing it.
                            if (!lists.isNullOrEmpty()) {
                                _enterTipsAdapter.setList(lists)
                            }
                        }
                    }

                })
    }


}
