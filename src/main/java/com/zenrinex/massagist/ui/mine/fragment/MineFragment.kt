/*
 * Builds the masseur's "mine" screen on the MVP base fragment. The fragment creates its own
 * MinePresenter and sets itself as the presenter's view, then asks the presenter for profile data.
 * The presenter reports back through setMassagistAvatar, setMassagistName and
 * setMassagistEnterMerchant. One shared click listener routes taps on the settings rows to other
 * activities or to presenter actions. The filing text at the bottom gets a clickable span over its
 * URL that opens the in-app web view, and the status view's retry button repeats the same data
 * request.
 */
package com.zenrinex.massagist.ui.mine.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpFragment
import com.zenrinex.massagist.databinding.FragmentMineMBinding
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.activity.PersonalInfoActivity
import com.zenrinex.massagist.ui.mine.activity.ChangePasswordActivity
import com.zenrinex.massagist.ui.mine.activity.LogoutAccountActivity
import com.zenrinex.massagist.ui.mine.activity.ServiceProjectActivity
import com.zenrinex.massagist.ui.mine.activity.ShopInfoActivity
import com.zenrinex.massagist.ui.mine.presenter.MinePresenter
import com.zenrinex.massagist.ui.mine.view.MineView
import com.zenrinex.massagist.ui.webview.WebViewActivity
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * Describe: 按摩师-我的
 */
class MineFragment : BaseMvpFragment<MinePresenter, FragmentMineMBinding>(), MineView {

    companion object {
        fun newInstance(): Fragment {
            // Creates the fragment with no arguments, since the fragment reads none.
            return MineFragment()
        }
    }

    override fun getViewBinding(): FragmentMineMBinding {
        return FragmentMineMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.bottom_bar_mine
    }

    override fun getPresenter(): MinePresenter {
        val presenter = MinePresenter()
        // Sets this fragment as the presenter's view before returning it, so callbacks such as
        // setMassagistName have a target when getMineData reports back.
        presenter.view = this
        return presenter
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // 将备案链接部分设为可点击
        binding.tvBeianLinkText.movementMethod = LinkMovementMethod.getInstance()
        // Reads the text defined in the layout; indexOf returns the URL's start offset within it.
        val spannableStringBuilder = binding.tvBeianLinkText.text
        val beianLinkTextUrl = spannableStringBuilder.indexOf("https://beian.miit.gov.cn")
        with(binding.tvBeianLinkText) {
            this.text = (SpannableStringBuilder(spannableStringBuilder)).apply {
                this.setSpan(
                    SpanClickableSpan(),
                    beianLinkTextUrl,
                    beianLinkTextUrl + 25,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * 初始化额外的数据
     */
    override fun loadDataOnce() {
        // Sends the same request as the retry button; results come back through the setter
        // callbacks below.
        fragmentPresenter.getMineData()
    }

    override fun addListener() {
        binding.multipleStatusView.setOnRetryClickListener {
            fragmentPresenter.getMineData()
        }

        with(binding) {
            // Every view in this array shares clickListener, which picks its action by view id, so
            // a view added here also needs a matching branch in the when.
            arrayOf(
                civMassagistAvatar,
                llShare,
                llEditPersonalInfo,
                clMassagistAuthorityManagement,
                clMassagistServiceProject,
                clMassagistChangePassword,
                clMassagistPrivacyAgreement,
                clMassagistShopInfo,
                clMassagistLogoutAccount,
                tvLogoff

            ).setOnClickListener(clickListener)
        }
    }

    /**
     * Built lazily, on first access from addListener.
     */
    private val clickListener: View.OnClickListener by lazy {

        View.OnClickListener {
            when (it.id) {
                R.id.civ_massagist_avatar -> {
                    startToActivity(MassagistAvatarActivity::class.java)
                }

                R.id.ll_share -> {
                    fragmentPresenter.shareToWeChat()
                }

                R.id.ll_edit_personal_info -> {
                    startToActivity(PersonalInfoActivity::class.java)
                }

                R.id.cl_massagist_authority_management -> {
                    // 打开设置
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The uri uses the "package:" scheme with this app's package name, the form
                    // the app-details settings action expects.
                    intent.data = Uri.parse("package:${context?.packageName}")
                    startActivity(intent)
                }

                R.id.cl_massagist_service_project -> {
                    startToActivity(ServiceProjectActivity::class.java)
                }

                R.id.cl_massagist_change_password -> {
                    startToActivity(ChangePasswordActivity::class.java)
                }

                R.id.cl_massagist_privacy_agreement -> {  // 隐私政策
                    // Opens WebViewActivity with an article id and a title, whereas the filing
                    // span passes a url instead.
                    val bundle = Bundle().apply {
                        this.putString("article_id", "13")
                        this.putString("title", resIdToString(R.string.privacy_policy))
                    }
                    startToActivity(WebViewActivity::class.java, bundle)
                }

                R.id.cl_massagist_shop_info -> {  // 店铺信息
                    startToActivity(ShopInfoActivity::class.java)
                }

                R.id.cl_massagist_logout_account -> {  // 注销账户
                    startToActivity(LogoutAccountActivity::class.java)
                }

                // Logging out goes through the presenter rather than starting an activity.
                R.id.tv_logoff -> { fragmentPresenter.logout() }  // 退出登录
            }
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView {
        return binding.multipleStatusView
    }

    override fun isHideBackButton(): Boolean {
        return true
    }

    override fun setMassagistAvatar(massagistAvatar: String) {
        with(binding.civMassagistAvatar) { this.loadImage(massagistAvatar) }
    }

    override fun setMassagistName(massagistName: String) {
        binding.tvMassagistName.text = massagistName
    }

    override fun setMassagistEnterMerchant(merchantName: String) {
        binding.tvMassagistEnterMerchant.text = merchantName
    }

    /**
     * Declared inner so onClick can call the fragment's startToActivity.
     */
    private inner class SpanClickableSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            // 跳转到备案系统
            val bundle = Bundle()
            bundle.putString("title", "ICP/IP/域名信息备案系统")
            bundle.putString(
                "url",
                "https://beian.miit.gov.cn"
            )
            startToActivity(WebViewActivity::class.java, bundle)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the default link styling from super, then sets the colour and removes the
            // underline, so the URL shows as plain coloured text.
            super.updateDrawState(ds)
            ds.color = resIdToColorId(R.color.blue_2472E8)    //设置文字颜色
            ds.isUnderlineText = false     //去掉下划线
        }
    }
}
