/*
 * Shows the IM conversation list by hosting TUIConversationFragment and turns a tap on a
 * conversation into a chat launch through startChat. The binding vb is assigned in initView and
 * read in initTitleBar. Because vb is lateinit, the base activity must call initView first, or
 * reading vb throws.
 */
package com.draletia.vvic.activity.tencentIM

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.draletia.vvic.R
import com.draletia.vvic.base.AppModuleActivity
import com.draletia.vvic.databinding.TencentImSessionBinding

/**
 * 会话列表
 */
class TencentIMSessionActivity : AppModuleActivity() {

  lateinit var vb: TencentImSessionBinding
  override fun initTitleBar(): Int {
    vb.titleBar.setCenterTextViewContent(getString(R.string.str_s_boss_online))
    return 1
  }

  override fun initView() {
    vb = DataBindingUtil.setContentView(this, R.layout.activity_tencent_im_session)
  }

  @SuppressLint("CommitTransaction")
  override fun initData() {
    val fragment = TUIConversationFragment.newInstance()
    supportFragmentManager.beginTransaction().add(R.id.chat_fragment_container, fragment)
        .commit()
    // The listener is set on the fragment instance, so it applies no matter when the asynchronous
    // commit actually adds the fragment.
    fragment.setConversationClickListener { view, position, conversationInfo ->
      onConversationClick(view, position, conversationInfo)
    }
  }

  private fun onConversationClick(
    view: View,
    position: Int,
    conversationInfo: ConversationInfo
  ) {
    // Only the id and title are forwarded, so the extension and contact extras are serialized from
    // their null defaults.
    val groupId = conversationInfo.id
    val groupName = conversationInfo.title
    startChat(groupId, groupName)
  }
}
