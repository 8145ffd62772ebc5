/*
 * Uploads the bean's local file through the shared Qiniu upload manager using bean.key and
 * bean.token. The same mutable bean is emitted on every progress tick and once more on completion,
 * so observers always read its latest progress and uploadComplete fields. Beans that don't need an
 * upload pass straight through.
 */
package com.zenrinex.massagist.network.subscribe

import com.bradano.common.extension.resIdToString
import com.bradano.httpapi.exception.ResponseThrowable
import com.bradano.httpapi.utils.LogUtils
import com.qiniu.android.storage.UploadOptions
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.FileBean
import com.zenrinex.massagist.utils.FileUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class UploadSubscribe(private val bean: FileBean) : ObservableOnSubscribe<FileBean> {
    override fun subscribe(emitter: ObservableEmitter<FileBean>) {
        if (bean.needUpload) {
            // The progress handler scales percent by 100 and truncates, so 0.427 becomes 42.
            var options =
                UploadOptions(null, "", true, { key, percent ->
                    //上传进度
                    bean.progress = (percent * 100).toInt()
                    emitter.onNext(bean)
                }, null)
            FileUtils.uploadManager.put(bean.path, bean.key, bean.token, { key, info, res ->
                LogUtils.d("上传信息：\ninfo = $info\nresponse = $res\n")
                // On success, progress is reset to 0 and uploadComplete is set before the final
                // emission.
                if (info.isOK) {
                    bean.progress = 0
                    bean.uploadComplete = true
                    emitter.onNext(bean)
                    emitter.onComplete()
                } else {
                    // Any failure becomes a ResponseThrowable with the localized upload_failed
                    // message; Qiniu's own details only reach the log above.
                    emitter.onError(
                        ResponseThrowable(
                            Throwable(),
                            600001,
                            resIdToString(R.string.upload_failed),
                            null
                        )
                    )
                }
            }, options)
        } else {
            // The bean is emitted unchanged.
            emitter.onNext(bean)
            emitter.onComplete()
        }
    }

}
