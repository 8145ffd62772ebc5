/*
 * Shows the merchant-change screen in one of two states, chosen by the "id" in the "data" bundle.
 * "4" means a change is already pending: the presenter loads its details and the pending panel is
 * shown. Any other id shows the form for entering a new merchant's invitation code. The FAQ list
 * is loaded in every case. Submit and revoke go to the presenter, which reads the invitation code
 * through a getter and pushes results back through the setters.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.common.extension.gone
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.visible
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityChangeMerchantMBinding
import com.zenrinex.massagist.ui.home.adapter.ChangeMerchantQuestionAdapter
import com.zenrinex.massagist.ui.home.presenter.ChangeMerchantPresenter
import com.zenrinex.massagist.ui.home.view.ChangeMerchantView
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.widget.MultipleStatusView

class ChangeMerchantActivity : BaseMvpActivity<ChangeMerchantPresenter, ActivityChangeMerchantMBinding>(),
    ChangeMerchantView {

    /**
     * Lazy, so the adapter is created on first access in initView and the same instance later
     * receives setUseProblemData.
     */
    private val changeMerchantQuestionAdapter by lazy {
        ChangeMerchantQuestionAdapter()
    }

    override fun getViewBinding(): ActivityChangeMerchantMBinding =
        ActivityChangeMerchantMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.change_merchant

    override fun getPresenter(): ChangeMerchantPresenter =
        ChangeMerchantPresenter().also {
            it.setView(this)
        }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvUseProblem.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration())
            adapter = changeMerchantQuestionAdapter
        }
    }

    override fun initData() {
        intent.getBundleExtra("data")?.let {
            val id = it.getString("id", "")
            // "4" shows the pending panel; "", "3" or any other value shows the application form.
            if (id.isNotBlank() && id == "4"){
                // Only this branch fetches the pending change's details; setNewMerchantName and
                // setChangeMerchantFinishTime are filled from that result.
                getActivityPresenter().getChangeMerchantData()
                gone(binding.clChangeNewMerchantView)
                visible(binding.clAlreadyChangeNewMerchantView)
            }else{
                //未申请更换商户
                visible(binding.clChangeNewMerchantView)
                gone(binding.clAlreadyChangeNewMerchantView)
            }
        } ?: showErrorTipsDialog()

        // Runs even when the bundle is missing, so the FAQ list still loads.
        getActivityPresenter().getUseProblemInfo()
    }

    override fun addListener() {
        // Retry reloads only the pending-change data, not the FAQ list.
        binding.multipleStatusView.setOnRetryClickListener {
            getActivityPresenter().getChangeMerchantData()
        }
        setOnClickListener(binding.tvSubmit, binding.tvRevocationChange, listener = this)
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_submit -> {
                getActivityPresenter().applyChangeMerchant()
            }

            R.id.tv_revocation_change -> {
                getActivityPresenter().revocationChangeMerchant()
            }
        }
    }

    /**
     * Passed to the presenter through the view interface; it is the same view whose retry listener
     * is set in addListener.
     */
    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun getInvitationCode(): String = binding.etMerchantInvitationCode.text.toString().trim()

    override fun setNewMerchantName(merchantName: String) {
        binding.tvNewMerchantName.text = merchantName
    }

    override fun setChangeMerchantFinishTime(time: String) {
        binding.tvChangeMerchantFinishTime.text = time
    }

    override fun setUseProblemData(list: List<QuestionBean.ListBean>) {
        // setList replaces the adapter's current items with the new list.
        changeMerchantQuestionAdapter.setList(list)
    }
}
