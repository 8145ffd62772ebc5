/*
 * Shows MyServiceBean items as rows of adapter_my_service_project, each with a title, a thumbnail,
 * a duration in minutes and a price per session.
 */
package com.bradano.thirtyminTechnician.adapter

import android.content.Context
import android.widget.ImageView
import com.bradano.action.bean.MyServiceBean
import com.bradano.common.adapter.PullRecylerBaseAdapter
import com.bradano.common.adapter.PullRecylerViewHolder
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.thirtyminTechnician.R

class ServiceProjectAdapter(
    context: Context,
    data: List<MyServiceBean>
) :
    PullRecylerBaseAdapter<MyServiceBean>(
        context,
        R.layout.adapter_my_service_project,
        data
    ) {

    override fun convert(holder: PullRecylerViewHolder, item: MyServiceBean) {
        holder.setText(R.id.tv_title, item.goods_name)

        val iv_project_logo = holder.getView(R.id.iv_project_logo) as ImageView
        // Image loading is handed to ImageLoaderUtils together with the adapter's context and this
        // row's ImageView.
        ImageLoaderUtils.display(context, item.thumb, iv_project_logo)
        // service_time is turned into text and suffixed, so a value of 60 is shown as "60分钟".
        holder.setText(R.id.iv_project_time, item.service_time.toString() + "分钟")
        holder.setText(R.id.tv_goods_price, "¥" + item.price + " / 次")
    }
}
