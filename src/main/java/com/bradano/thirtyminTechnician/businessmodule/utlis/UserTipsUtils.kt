/*
 * Fetches contact-us entries from the server and caches them as JSON in ShareUtil under
 * "contact_us". It then shows them as a bulleted dialog whose action dials customer service.
 * showUserTips uses the cached copy when one exists and otherwise calls getUserTips, then shows
 * the dialog on success or a toast on failure. showDialog reads the cache itself, so it only works
 * after the entries have been stored.
 */
package com.bradano.thirtyminTechnician.businessmodule.utlis

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.utils.MyUtil
import com.bradano.common.utils.ShareUtil
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.bean.ContactUsBean
import com.bradano.thirtyminTechnician.netapi.NetApi
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object UserTipsUtils {


    /**
     * 获取用户小提示弹窗
     */
    @SuppressLint("CheckResult")
    fun getUserTips(context: Context, activity: RxAppCompatActivity, resultListener: (Boolean) -> Unit) {
        val map = RequestMap()
        //发送请求
        HttpUtils.getInstance(context).run {
            retofitClinet.builder(NetApi::class.java)
                .getContactUs(map.sign())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(Consumer<ContactUsBean?> {
                    // Success means the code is exactly the string "200". Any other code, or a
                    // null code, counts as failure.
                    val codeSuccess = "200" == it?.code

                    if (it != null) {
                        if (codeSuccess) {
                            // Null or empty data reports false and caches nothing, so the next
                            // showUserTips fetches again.
                            if (it.data.isNullOrEmpty()) {
                                resultListener(false)
                            } else {
                                // The list is saved as JSON, overwriting any earlier copy under
                                // the same key.
                                val dataStr = Gson().toJson(it.data)
                                //保存
                                val shareUtil = ShareUtil(context)
                                shareUtil.SetContent("contact_us", dataStr)

                                resultListener(true)
                            }
                        } else {
                            resultListener(false)
                        }
                    }
                    // Together with the branch above, every emitted response reports to
                    // resultListener exactly once.
                    if(it==null){
                        resultListener(false)
                    }

                }, {
                    // Network or parsing errors also report false instead of propagating.
                    resultListener(false)
                })
        }
    }

    /**
     * 弹出小提示Dialog
     */
    fun showUserTips(context: Context, activity: RxAppCompatActivity) {
        val shareUtil = ShareUtil(context)
        val dataStr = shareUtil.GetContent("contact_us")

        // Any non-blank cached value skips the network, so once stored, the entries are not
        // refreshed by this path.
        if (!dataStr.isNullOrBlank()) {
            showDialog(context)
        } else {
            getUserTips(context, activity) { result ->
                MLogger.d("result = $result")
                if (result) {
                    showDialog(context)
                } else {
                    Toast.makeText(context, "打开失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showDialog(context: Context) {
        val dataStr = ShareUtil(context).GetContent("contact_us")

        // The anonymous TypeToken keeps the generic element type, so Gson builds ListBean objects
        // rather than untyped maps.
        val dataList =
            Gson().fromJson<List<ContactUsBean.ListBean>>(dataStr, object : TypeToken<List<ContactUsBean.ListBean>>() {

            }.type)

        val builder = StringBuilder()
        // Each value gets a bullet, with newlines only between entries. Values "A" and "B" give "◆
        // A\n◆ B" with no trailing newline.
        dataList.forEachIndexed { index, listBean ->
            builder.append("◆ ")
            builder.append(listBean.value)
            if (index != dataList.size - 1) {
                builder.append("\n")
            }
        }
        val contentStr = builder.toString()
        // The dialog's action callback dials the number from the customer_service_phone string
        // resource.
        DialogUtils.showContentLeftDialog(context, contentStr) {
            //拨打电话
            MyUtil.callphone(context, context.getString(R.string.customer_service_phone))
        }
    }

}
