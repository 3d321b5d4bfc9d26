/*
 * Shows a static after-sales result screen reached through the router. initView sets the
 * data-binding layout and closes the screen when the result title is tapped. initTitleBar reads
 * the binding, so it depends on initView having assigned vb first.
 */
package com.draletia.vvic.activity

import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.draletia.vvic.R
import com.draletia.vvic.base.AppModuleActivity
import com.draletia.vvic.databinding.ActivityApplyForAfterSalesResultBinding

@Route(path = "/app/ApplyForAfterSalesResultActivity")
class ApplyForAfterSalesResultActivity : AppModuleActivity() {

    lateinit var vb: ActivityApplyForAfterSalesResultBinding

    override fun initData() {
    }

    override fun initTitleBar(): Int {
        // Accessing vb before initView assigns it throws, because it is a lateinit property.
        vb.titleBar.setCenterTextViewContent("申请售后")
        return 1
    }

    override fun initView() {
        vb = DataBindingUtil.setContentView(this, R.layout.activity_apply_for_after_sales_result)
        vb.resultTitle.setOnClickListener {
            this@ApplyForAfterSalesResultActivity.finish()
        }
    }
}
