/*
 * Copies the "category" and "period" string extras of the activity's launching intent into its
 * fields, logging an error for each one that is absent.
 */
package com.draletia.vvic.activity

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name to fill the activity's autowired fields.
class `ProductRankingV2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target is cast without a check, so any other type throws ClassCastException.
     */
    override fun inject(target: Any) {
        // Looks up the serialization service on every call and keeps it in the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProductRankingV2Activity

        substitute.category = substitute.intent.getStringExtra("category")
        // A missing extra leaves the field null; injection goes on and only logs.
        if (null == substitute.category) {
            Log.e("ARouter::", "The field 'category' is null, in class '" + ProductRankingV2Activity::class.java.name + "!")
        }

        substitute.period = substitute.intent.getStringExtra("period")
        if (null == substitute.period) {
            Log.e("ARouter::", "The field 'period' is null, in class '" + ProductRankingV2Activity::class.java.name + "!")
        }

    }
}
