/*
 * Lets a logged-in technician change their password. changePsd reads three text fields and checks
 * them locally before any network call. Only then does it send the old and new password with the
 * user id through ApiImpl. A loading dialog stays up for the whole request and is closed in each
 * of the three callbacks. Only on success is the server's message shown and the screen closed.
 */
package com.bradano.thirtyminTechnician.activity

import android.view.View
import com.bradano.action.base.ApiImpl
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.base.BaseActivity
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import kotlinx.android.synthetic.main.act_change_psw_technician.*

class ChangePswActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.act_change_psw_technician

    override fun setTopTitle(): String = getString(R.string.change_psw)
    override fun init() {
        loadAagin()
    }

    override fun loadData() {
    }

    override fun setOnLoadingAgainClickListener(): BaseActivity.OnLoadingAgainClickListener = loadingAgainListener

    fun changePsd(view: View) {
        val oldPsd = et_old_psw.text.toString().trim()
        val newPsd = et_new_psw.text.toString().trim()
        val newPsdAgin = et_code.text.toString().trim()
        // The match check comes before the blank check, so new "abc" with an empty repeat shows
        // the mismatch toast, not the fill-in toast.
        if (newPsd != newPsdAgin) {
            showToast(getString(R.string.password_not_same))
            return
        }
        // Both new fields are equal by now, so an empty repeat here means the new password is
        // empty too.
        if (oldPsd.isEmpty() || newPsd.isEmpty() || newPsdAgin.isEmpty()) {
            showToast(getString(R.string.please_et_content))
            return
        }
        onDialogStart()
        ApiImpl(this).changePwd(oldPsd, newPsd, TechnicianLoginUtil.getUserId(this)).setiRequestListener(object : RequestBean.IRequestListener<Any> {
            override fun onSuccess(method: String?, result: Any?) {
                // The cast assumes success always delivers a JsonMessageBean; any other result
                // type throws ClassCastException.
                val bean = result as JsonMessageBean
                showToast(bean.message)
                finish()
                onDialogEnd()
            }

            // Neither failure path calls finish(), so the typed values stay on screen for another
            // try.
            override fun onError(message: String?) {
                showToast(message)
                onDialogEnd()
            }

            override fun onFailure(code: Int, message: String?) {
                showToast(message)
                onDialogEnd()
            }
        })
    }

}
