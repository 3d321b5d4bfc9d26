/*
 * Chat message bean that reads a custom message's byte payload as JSON into invoice inquiry data.
 * Its preview text is a fixed label instead.
 */
package app.im.customcard

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

class InvoiceInquiryMessage : TUIMessageBean() {

    var data: InvoiceInquiryData? = null


    override fun onProcessMessage(message: V2TIMMessage?) {
        message?.customElem?.data?.let {
            // Kotlin's String(ByteArray) decodes the payload as UTF-8.
            val customInfo = String(it)
            try {
                data = Gson().fromJson(customInfo, InvoiceInquiryData::class.java)
            } catch (e: JsonSyntaxException) {
                Log.e("IMInvoiceInquiryMessageData", e.message.toString())
            }
        }
    }

    override fun onGetDisplayString(): String? {
        return "发票咨询"
    }
}
