/*
 * Displays shop certification details that arrive as a router string extra. initView sets the
 * layout, injects the extra, converts it into a Certification with b_2.a, and hands the result to
 * the binding. If a licence value is present, tapping the icon opens the zoom screen, but only
 * when that value is a valid URL.
 */
package com.draletia.vvic.activity

import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.open.aweme.utils.b_2
import com.draletia.vvic.R
import com.draletia.vvic.base.AppModuleActivity
import com.draletia.vvic.databinding.ShopCertificationShowBinding
import com.draletia.vvic.entity.StallHomeEntity

@Route(path = "/app/ShopCertificationShowActivity")
class ShopCertificationShowActivity : AppModuleActivity() {

    lateinit var vb: ShopCertificationShowBinding


    override fun initData() {
    }

    override fun initTitleBar(): Int {
        vb.titleBar.setCenterTextViewContent("认证信息")
        return 1
    }

    override fun initView() {
        vb = DataBindingUtil.setContentView(this, R.layout.activity_shop_certification_show)
        // Injection fills certificationInfo from the incoming extras, so it must run before
        // parsing. Otherwise the field keeps its empty default.
        ARouter.getInstance().inject(this)
        val certification: StallHomeEntity.Certification =
            b_2.a(certificationInfo, StallHomeEntity.Certification::class.java)
        vb.certification = certification

        // The listener is attached only when businessLicence is non-null, so with no licence the
        // icon does nothing on tap.
        certification.businessLicence?.let { businessLicence ->
            vb.icon.setOnClickListener {
                onBusinessLicenceClick(businessLicence)
            }
        }
    }

    @Autowired(name = "certificationInfo", required = true, desc = "enter room data")
    @JvmField
    var certificationInfo: String = ""

    private fun onBusinessLicenceClick(url: String) {
        // A licence string that is not a valid URL is ignored silently.
        if (URLUtil.isValidUrl(url)) {
            ARouter.getInstance().build("/app/ProductDetailZoomActivity")
                .withString("mSinglePicUrlStr", url)
                .withBoolean("mIsFromDf", true)
                .withString("mId", url)
                .withString("mImgType", "detail")
                .navigation()
        }
    }
}
