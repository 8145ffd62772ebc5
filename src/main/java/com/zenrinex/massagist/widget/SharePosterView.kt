package com.zenrinex.massagist.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrinex.massagist.databinding.ViewSharePosterBinding

/**
 * 分享海报: the poster image (iv_share_poster) with the invite QR code (iv_qr_code) on it, laid out
 * from view_share_poster. InviteFriendsActivity measures it off-screen and draws it to a bitmap.
 */
class SharePosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSharePosterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置二维码，返回自身以便链式调用
     */
    fun setQRCodeBitmap(bitmap: Bitmap?): SharePosterView {
        binding.ivQrCode.setImageBitmap(bitmap)
        return this
    }
}
