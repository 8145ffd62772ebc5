/*
 * Loads one operation course by the id that the activity supplies and shows its title, text and
 * image. The image is downloaded separately, so it can arrive after the text. If the response has
 * no info, the presenter shows an error dialog.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.utils.ImageLoaderUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.OperationCourseDetailsActivity
import com.zenrinex.massagist.ui.mine.bean.OperationCourseDetailsBean
import com.zenrinex.massagist.utils.DialogUtils

/** 操作明细详情Presenter */
class OperationCourseDetailsPresenter: BasePresenter<OperationCourseDetailsActivity>() {

    /**
     * HashMap and mutableMapOf both feed encrypt here; only the "id" key is sent.
     */
    fun getOperationCourseDetails() {
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = view.getId()
        model.getOperationCourseDetailsData(map = map.encrypt(), owner = view)
            .subscribeMultipleStatusViewIntact(
                activity,
                view.getMultipleStatusView(),
                onSuccess = { it?.let { bean -> composeOperationCourseDetailsData(bean) } })
    }

    private fun composeOperationCourseDetailsData(bean: OperationCourseDetailsBean) {
        bean.info?.let {
            view.setOperationCourseTitle(formatNullString(it.title))
            // When the content is null or empty, the text setter is skipped, so the view keeps
            // whatever text it had.
            if (!it.content.isNullOrEmpty()) {
                view.setOperationCourseDetailsTextData(it.content!!)
            }
            // A blank image path skips the download. Otherwise the bitmap reaches the view through
            // a callback after the download completes.
            it.image?.let { imagePath ->
                if (imagePath.isNotBlank()) {
                    ImageLoaderUtils.downloadUrlImageToBitmap(
                        context,
                        formatNullString(imagePath)
                    ) { bitmap -> view.setImageBitmap(bitmap) }
                }
            }
        } ?: kotlin.run {
            // A response without info shows a cancelable data error dialog rather than an empty
            // page.
            DialogUtils.showErrorDialog(
                activity = activity,
                tipsText = resIdToString(R.string.data_error),
                isCancelable = true
            )
        }
    }
}
