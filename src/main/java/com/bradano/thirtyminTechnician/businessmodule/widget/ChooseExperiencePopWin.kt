/*
 * Popup with a caller-supplied title whose wheel shows the labels from getExperienceStringList()
 * but reports the matching ExperienceBean from getExperienceList(). The wheel's selected index is
 * the only link between the two lists. Cancel just closes the popup; confirm closes it and then
 * hands that bean to confirmListener.
 */
package com.bradano.thirtyminTechnician.businessmodule.widget

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.bradano.common.newcode.bean.ExperienceBean
import com.bradano.common.newcode.utils.DataConstant
import com.bradano.common.utils.SystemHelper
import com.bradano.thirtyminTechnician.R
import com.weigan.loopview.LoopView

class ChooseExperiencePopWin(context: Context, title: String, confirmListener: (ExperienceBean) -> Unit): PublicPopupWindow(context, R.layout.popwin_common_title) {

    init {
        setAnimationStyle(R.style.popupBottomAnimation)

        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        val loopView = view.findViewById<LoopView>(R.id.loop_view)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle.text = title
        val listBean = DataConstant.getExperienceList()
        // The label list and the bean list are read by the same index, so they must have the same
        // length and order, or confirm reports a different bean than the label shown.
        val listString = DataConstant.getExperienceStringList()
        val params = loopView.layoutParams
        params.height = SystemHelper.getScreenInfo(context).heightPixels / 4
        loopView.layoutParams = params
        loopView.setItems(listString)

        tvCancel.setOnClickListener{ dismiss() }
        tvConfirm.setOnClickListener{
            // The popup closes before the callback runs, so the background is back to full opacity
            // inside the listener.
            dismiss()
            confirmListener.invoke(listBean[loopView.getSelectedItem()])
        }
    }
}
