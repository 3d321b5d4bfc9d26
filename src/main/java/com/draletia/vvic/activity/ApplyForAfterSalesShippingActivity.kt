/*
 * Registered as a router destination, this screen sets its title bar text through its binding. Its
 * data, view and listener hooks have empty bodies.
 */
package com.draletia.vvic.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.draletia.vvic.base.AppModuleActivity
import com.draletia.vvic.databinding.ActivityApplyForAfterSalesShippingBinding

@Route(path = "/app/ApplyForAfterSalesShippingActivity")
class ApplyForAfterSalesShippingActivity : AppModuleActivity() {

    lateinit var vb: ActivityApplyForAfterSalesShippingBinding

    override fun initData() {
    }

    override fun initTitleBar(): Int {
        // This reads the lateinit binding, so Kotlin throws if vb has not been assigned before
        // this runs.
        vb.titleBar.setCenterTextViewContent("立即发货")
        return 1
    }

    override fun initView() {
    }

    private fun setupListeners() {
    }
}
