/*
 * Shows a bottom-sliding popup whose wheel lists the values from DataConstant.getBirthplaceList(),
 * with a fixed title. Confirm closes it and passes the string at the wheel's selected index to
 * confirmListener; cancel only closes it. Dimming, focus and outside-touch handling come from
 * PublicPopupWindow.
 */
package com.bradano.thirtyminTechnician.businessmodule.widget

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.bradano.common.newcode.utils.DataConstant
import com.bradano.common.utils.SystemHelper
import com.bradano.thirtyminTechnician.R
import com.weigan.loopview.LoopView

class ChooseBirthplacePopWin(context: Context, confirmListener: (String) -> Unit): PublicPopupWindow(context, R.layout.popwin_common_title) {

    init {
        setAnimationStyle(R.style.popupBottomAnimation)

        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        val loopView = view.findViewById<LoopView>(R.id.loop_view)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle.text = "请选择籍贯"
        val listBean = DataConstant.getBirthplaceList()
        val params = loopView.layoutParams
        // The wheel is a quarter of the screen height; for example, a 2400 px screen gives 600 px.
        params.height = SystemHelper.getScreenInfo(context).heightPixels / 4
        loopView.layoutParams = params
        loopView.setItems(listBean)

        tvCancel.setOnClickListener{ dismiss() }
        tvConfirm.setOnClickListener{
            // Dismiss runs before the callback, so the base class has already restored full
            // background alpha when the listener runs.
            dismiss()
            confirmListener.invoke(listBean[loopView.getSelectedItem()])
        }
    }
}
