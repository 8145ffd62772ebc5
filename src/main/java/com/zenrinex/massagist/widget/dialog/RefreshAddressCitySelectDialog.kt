/*
 * Offers a choice between two cities, which the Chinese comment ties to refreshing an order
 * address. setData stores two id/name pairs and shows only the names. Tapping a name dismisses the
 * dialog and reports that city's id and name to the confirm callback. The close icon dismisses
 * without any callback, and back and outside touches are disabled.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogRefreshAddressCitySelectBinding

/**
 * description： 刷新订单地址城市选择弹窗
 */
class RefreshAddressCitySelectDialog(context: Context) : AppCompatDialog(context, R.style.DialogNormalStyle), View.OnClickListener {
    private val binding by lazy { DialogRefreshAddressCitySelectBinding.inflate(layoutInflater) }
    /**
     * Each id/name pair is kept together for the callback and stays empty until setData is called,
     * so tapping a name before then reports empty strings.
     */
    private var cityId1 = ""
    private var cityName1 = ""
    private var cityId2 = ""
    private var cityName2 = ""

    //点击确认回调
    private var confirmClickListener:((cityId:String,cityName:String)->Unit)? = null

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnClickListener(binding.ivClose,binding.tvCityName1,binding.tvCityName2,listener = this)
    }

    /**
     * 设置数据
     * @param cityId1 String 第一个城市id
     * @param cityName1 String 第一个城市名称
     * @param cityId2 String 第二个城市id
     * @param cityName2 String 第二个城市名称
     */
    fun setData(cityId1: String,cityName1: String,cityId2: String,cityName2: String){
        this.cityId1 = cityId1
        this.cityName1 = cityName1
        this.cityId2 = cityId2
        this.cityName2 = cityName2
        // Only the names are displayed; the ids are held for the callback.
        binding.tvCityName1.text = cityName1
        binding.tvCityName2.text = cityName2
    }
    /**
     * 设置点击确定
     */
    fun setOnConfirmClickListener(listener:((cityId:String,cityName:String)->Unit)? = null){
        confirmClickListener = listener
    }

    override fun onClick(v: View?) {
        when(v?.id){
            //关闭弹窗
            R.id.iv_close ->{
                dismiss()
            }
            R.id.tv_city_name_1 ->{
                // The dialog dismisses before the callback, so the callback runs after the dialog
                // has closed.
                dismiss()
                confirmClickListener?.invoke(cityId1,cityName1)
            }
            R.id.tv_city_name_2 ->{
                dismiss()
                confirmClickListener?.invoke(cityId2,cityName2)
            }
        }
    }
}
