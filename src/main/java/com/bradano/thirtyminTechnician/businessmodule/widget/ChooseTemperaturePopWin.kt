/*
 * Bottom popup built on popwin_choose_temperature whose wheel shows labels from
 * Tools.getTemperatureStringList(). Confirm closes it and gives confirmListener the
 * MassagerTemperatureBean at the same index in Tools.getTemperatureList(); cancel only closes it.
 */
package com.bradano.thirtyminTechnician.businessmodule.widget

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.bradano.common.newcode.bean.MassagerTemperatureBean
import com.bradano.common.newcode.utils.Tools
import com.bradano.common.utils.SystemHelper
import com.bradano.thirtyminTechnician.R
import com.weigan.loopview.LoopView

class ChooseTemperaturePopWin(context: Context, confirmListener: (MassagerTemperatureBean) -> Unit): PublicPopupWindow(
    context, R.layout.popwin_choose_temperature) {

    init {
        setAnimationStyle(R.style.popupBottomAnimation)

        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        val loopView = view.findViewById<LoopView>(R.id.loop_view)
        val listBean = Tools.getTemperatureList()
        val listString = Tools.getTemperatureStringList()
        val params = loopView.layoutParams
        // The wheel is a quarter of the screen height; for example, a 2000 px screen gives 500 px.
        params.height = SystemHelper.getScreenInfo(context).heightPixels / 4
        loopView.layoutParams = params
        loopView.setItems(listString)
        // The wheel starts on index 4, the fifth entry, instead of the first.
        loopView.setInitPosition(4)

        tvCancel.setOnClickListener{ dismiss() }
        tvConfirm.setOnClickListener{
            dismiss()
            // The index comes from the string list but is read against the bean list, so the two
            // lists must line up entry for entry.
            confirmListener.invoke(listBean[loopView.getSelectedItem()])
        }
    }
}
