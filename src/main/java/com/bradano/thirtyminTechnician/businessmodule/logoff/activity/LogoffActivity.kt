/*
 * Shows a technician's account deletion request and lets them submit or withdraw it. onInitView
 * hides both buttons and locks the reason field. onInitData shows the loading dialog and asks
 * LogoffPresenter for the current state, and the answer in getLogoffInfo decides which controls
 * appear. Submit and withdraw each open a dialog whose callback shows the loading dialog and calls
 * the presenter. The success callbacks or onError dismiss it, and success also closes the screen.
 * The id field carries the request id from getLogoffInfo to the withdraw call.
 */
package com.bradano.thirtyminTechnician.businessmodule.logoff.activity

import android.os.Bundle
import android.view.View

import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.logoff.model.LogoffInfoBean
import com.bradano.thirtyminTechnician.businessmodule.logoff.presenter.LogoffPresenter
import com.bradano.thirtyminTechnician.businessmodule.logoff.view.LogoffView
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import kotlinx.android.synthetic.main.activity_logoff.*

/**
 * 账号注销
 */
class LogoffActivity : BaseMvpActivity<LogoffPresenter>(), LogoffView {
    // lateinit, so it must be set in onInitView before onInitData or any click handler shows it.
    private lateinit var mLoadingDialog: LoadingDialog
    // Holds the request id from getLogoffInfo. It stays "-1" when the response has no info, and it
    // is the value revocationLogoffApply receives.
    var id: String = "-1"

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff
    }

    override fun getP(): LogoffPresenter {
        return LogoffPresenter().apply { this.setView(this@LogoffActivity) }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        //初始化dialog
        mLoadingDialog = DialogUtils.loadingDialog(mContext);
        //默认不可编辑注销原因
        et_logoff_reason.isEnabled = false;
        //默认不显示提交注销按钮
        bnt_submit.visibility = View.GONE;
        //默认不显示撤销注销按钮
        bnt_revocation_logoff.visibility = View.GONE;
    }

    override fun onInitData() {
        super.onInitData()
        mLoadingDialog.show()
        mPresenter.getLogoffInfo(TechnicianLoginUtil.getUserId(mContext))
    }


    // A null bean only dismisses the loading dialog. Example: show_submit "1" with status "1"
    // shows both buttons and enables the reason field.
    override fun getLogoffInfo(bean: LogoffInfoBean?) {
        if (null != bean) {
            val info = bean.info;
            //注销信息反显
            if (null != info) {
                id = info.id
                when (info.status) {
                    "1" -> {
                        //撤销注销申请显示判断
                        bnt_revocation_logoff.visibility = View.VISIBLE
                    }
                    else -> {
                        //撤销注销申请显示判断
                        bnt_revocation_logoff.visibility = View.GONE
                    }
                }
                et_logoff_reason.setText(info.reason)
            } else {
                //撤销注销申请显示判断
                bnt_revocation_logoff.visibility = View.GONE
            }
            //提交注销申请显示判断
            when (bean.show_submit) {
                "1" -> {
                    bnt_submit.visibility = View.VISIBLE;
                    //可以提交时可以编辑注销原因
                    et_logoff_reason.isEnabled = true;
                }
                else -> {
                    bnt_submit.visibility = View.GONE
                }
            }
            // The warning appears only when submitting is blocked and the status is "3"; a null
            // info skips it.
            if (bean.show_submit == "0" && null != info && info.status == "3") {
                DialogUtils.showDefaultConfirmDialog(this, "撤销注销申请后当天不可再次申请注销！")
            }
        }
        // Dismissed on every path, including a null bean.
        mLoadingDialog.dismiss()
    }

    override fun logoffSucceed() {
        mLoadingDialog.dismiss()
        showToast("提交申请成功，请等待审核")
        this.finish()
    }

    override fun revocationLogoffSucceed() {
        mLoadingDialog.dismiss()
        showToast("撤销申请成功")
        this.finish()
    }

    override fun onError(code: Int, msg: String) {
        mLoadingDialog.dismiss()
        showToast(msg)
    }

    override fun addListener() {
        iv_back.setOnClickListener {
            this.finish()
        }

        bnt_submit.setOnClickListener {
            val reason = et_logoff_reason.text.toString().trim()
            // The trim makes a whitespace-only reason count as empty, so nothing is sent.
            if (reason.isNotEmpty()) {

                DialogUtils.showContentLeftDialog(
                    mContext,
                    "提交注销申请后平台将在3个工作日内处理，申请通过后您的账号将彻底删除！"
                ) {
                    // The loading dialog shown here is dismissed by logoffSucceed or onError.
                    mLoadingDialog.show()
                    mPresenter.submitLogoffApply(
                        TechnicianLoginUtil.getUserId(
                            mContext
                        ), reason
                    )
                }
            } else {
                showToast("请填写注销原因")
            }
        }

        bnt_revocation_logoff.setOnClickListener {
            DialogUtils.showContentLeftDialog(
                mContext, "撤销注销申请后当天不可再次提交注销申请"
            ) {
                mLoadingDialog.show()
                mLoadingDialog.show()
                // The withdraw button is visible only after an info with status "1" arrived, so id
                // then holds that request's id.
                mPresenter.revocationLogoffApply(
                    TechnicianLoginUtil.getUserId(
                        mContext
                    ), id
                )
            }
        }
    }
}
