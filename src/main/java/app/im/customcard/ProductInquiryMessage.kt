/*
 * Chat message bean that parses a custom message's JSON payload into an OrderDetail and shows its
 * tips as the preview text.
 */
package app.im.customcard

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

class ProductInquiryMessage : TUIMessageBean() {

    var data: OrderDetail? = null

    override fun onGetDisplayString(): String? {
        // This gives null while data is unset or tips is absent.
        return data?.tips
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        message?.customElem?.data?.let {
            val customInfo = String(it)
            try {
                data = Gson().fromJson(customInfo, OrderDetail::class.java)
            } catch (e: JsonSyntaxException) {
                Log.e("IMProductInquiryMessageBean", e.message.toString())
            }
        }
    }

}
