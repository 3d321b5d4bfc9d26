/*
 * Builds fragments with their arguments Bundle already filled in, so callers get a ready instance.
 * The web fragment carries only a URL under "get_url_key", which may be null. The submit-order
 * fragment carries cart ids, order type, city-market id, the df-support flag and a value computed
 * from the order detail, each under a fixed literal key.
 */
package com.draletia.vvic.globalSite.fragment

import android.os.Bundle
import com.bytedance.sdk.open.aweme.utils.b_2
import com.draletia.vvic.entity.OrderTypeEntity
import com.draletia.vvic.fragment.SubmitOrderShopExpressFragment

object FragmentFactory {
    fun createWebFragment(url: String?): GlobalSiteFragment {
        val fragment = GlobalSiteFragment()
        val bundle = Bundle()
        bundle.putString("get_url_key", url)
        fragment.arguments = bundle
        return fragment
    }

    fun createSubmitOrderFragment(cartIds: String, submitOrderType: Int, productCityMarketId: String?, dfSupport: Int, detail: OrderTypeEntity.Detail?): SubmitOrderShopExpressFragment {
        val fragment = SubmitOrderShopExpressFragment()
        val bundle = Bundle()
        // Keys are plain literals: the reading side must use these exact strings, including the
        // SubmitOrderVVICExpressFragment prefix, though the fragment built here is
        // SubmitOrderShopExpressFragment.
        bundle.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_card", cartIds)
        bundle.putInt("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_submit_order", submitOrderType)
        bundle.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_product_city", productCityMarketId)
        // dfSupport is stored as a String, not an Int, so the reader must use getString and parse
        // it; for example, 1 is stored as "1".
        bundle.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_df_support", dfSupport.toString())
        bundle.putString("flag_cur_purchase_type",b_2.d(detail))
        fragment.arguments = bundle
        return fragment
    }
}
