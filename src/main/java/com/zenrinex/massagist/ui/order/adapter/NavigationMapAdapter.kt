/*
 * Binds each NavigationMapItemBean to an item_navigation_map_m row by writing its name into the
 * text view and its icon into the image view.
 */
package com.zenrinex.massagist.ui.order.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.NavigationMapItemBean

/**
 * @Description: 导航地图类型适配器
 *
 */
class NavigationMapAdapter(data: MutableList<NavigationMapItemBean>? = null) :
    BaseQuickAdapter<NavigationMapItemBean, BaseViewHolder>(
        R.layout.item_navigation_map_m, data
    ) {
    override fun convert(holder: BaseViewHolder, item: NavigationMapItemBean) {
        holder.setText(R.id.tv_map_name, item.mapName)
        // mapIcon goes straight to setImageResource, so it must hold a drawable resource id.
        holder.getView<AppCompatImageView>(R.id.iv_map_icon).setImageResource(item.mapIcon)
    }
}
