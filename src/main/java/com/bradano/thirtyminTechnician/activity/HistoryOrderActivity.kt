/*
 * Shows a technician's history order counts for the current year. init builds the list with an
 * empty adapter, writes the year label and starts loadData. loadData sends the user id through
 * ApiImpl while a loading dialog is shown. The success callback checks the method tag it receives:
 * "list" replaces the adapter rows and "total_count" sets the count text. Any other tag only
 * closes the dialog.
 */
package com.bradano.thirtyminTechnician.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.action.base.ApiImpl
import com.bradano.action.bean.HistoryOrderBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.adapter.HistoryOrderCountAdapter
import com.bradano.thirtyminTechnician.base.BaseActivity
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import kotlinx.android.synthetic.main.activity_history_order.*
import java.util.Calendar

class HistoryOrderActivity : BaseActivity() {

    /**
     * Read once from the device calendar when the activity is created, and never changed
     * afterwards.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)

    override fun setLayout(): Int = R.layout.activity_history_order

    override fun setTopTitle(): String = resources.getString(R.string.history_order_data)
    @SuppressLint("SetTextI18n")
    override fun init() {
        loadAagin()
        recyclerview.layoutManager = LinearLayoutManager(this)
        val list = ArrayList<HistoryOrderBean>()
        // The adapter must be set before loadData runs, because the success callback takes it back
        // from the RecyclerView and casts it to HistoryOrderCountAdapter.
        recyclerview.adapter = HistoryOrderCountAdapter(this, list)
        // The label is the year number followed by the character 年.
        tv_year.text = "${year}年"
        loadData()
    }

    override fun loadData() {
        onDialogStart()
        ApiImpl(this).getHistoryOrderInfo(TechnicianLoginUtil.getUserId(this)).setiRequestListener(object : RequestBean.IRequestListener<Any> {
            override fun onSuccess(method: String?, result: Any?) {
                onDialogEnd()
                // These are two separate checks, so a single callback with one tag updates either
                // the rows or the count, never both.
                if (method == "list") {
                    // An unchecked cast: the "list" tag is assumed to carry a List of
                    // HistoryOrderBean, and a wrong element type fails only when an element is
                    // read.
                    val list = result as List<HistoryOrderBean>
                    val adapter = recyclerview.adapter as HistoryOrderCountAdapter
                    adapter.updatalist(list)
                }
                if (method == "total_count") {
                    // The "total_count" tag must carry a String; any other type throws here.
                    tv_monthCount.text = result as String
                }
            }

            override fun onError(message: String?) {
                onDialogEnd()
                showToast(message)
            }

            override fun onFailure(code: Int, message: String?) {
                onDialogEnd()
                showToast(message)
            }
        })
    }

    override fun setOnLoadingAgainClickListener(): BaseActivity.OnLoadingAgainClickListener = loadingAgainListener
}
