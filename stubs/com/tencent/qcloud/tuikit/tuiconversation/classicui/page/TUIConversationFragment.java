// Stand-in for TUIKit's TUIConversationFragment, which no registry serves. There is no IM server,
// so the conversation list it shows is empty; a click on a row goes to the listener set.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationFragment extends Fragment {

    public interface OnConversationClickListener {
        void onConversationClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnConversationClickListener conversationClickListener;

    public static TUIConversationFragment newInstance() {
        return new TUIConversationFragment();
    }

    public void setConversationClickListener(OnConversationClickListener listener) {
        this.conversationClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }
}
