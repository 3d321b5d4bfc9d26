// Stand-in for TUIKit's TUIC2CChatFragment, which no registry serves: a one-to-one chat with a title, the
// messages of the conversation and an input bar. There is no IM server: the messages sent stay in this
// process, kept per conversation (the peer's IM id), so a chat opened again shows them; a custom message
// (a card) is shown by its description.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIC2CChatFragment extends Fragment {

    private static final String CHAT_INFO = "chatInfo";

    /** The messages of each conversation, by the peer's IM id, oldest first. */
    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<>();

    private LinearLayout messageList;

    public void setChatInfo(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        args.putSerializable(CHAT_INFO, chatInfo);
        setArguments(args);
    }

    private ChatInfo chatInfo() {
        return getArguments() == null ? null : (ChatInfo) getArguments().getSerializable(CHAT_INFO);
    }

    /** Sends a custom message (data is its payload) to the peer; the chat shows its description. */
    public void sendCustomMessage(String data, String description) {
        // The data payload is dropped in this stub, so only the description is stored and shown,
        // while a real custom message carries its payload to the peer.
        send(description);
    }

    private void send(String text) {
        ChatInfo chat = chatInfo();
        if (chat == null || TextUtils.isEmpty(text)) {
            return;
        }
        synchronized (CONVERSATIONS) {
            List<String> messages = CONVERSATIONS.get(chat.getId());
            if (messages == null) {
                messages = new ArrayList<>();
                CONVERSATIONS.put(chat.getId(), messages);
            }
            messages.add(text);
        }
        if (messageList != null) {
            addMessageView(text);
        }
    }

    private void addMessageView(String text) {
        TextView message = new TextView(messageList.getContext());
        message.setText(text);
        message.setGravity(Gravity.END);
        message.setPadding(24, 12, 24, 12);
        messageList.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatInfo chat = chatInfo();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(inflater.getContext());
        title.setText(chat != null ? chat.getChatName() : "");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(inflater.getContext());
        messageList = new LinearLayout(inflater.getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (chat != null) {
            synchronized (CONVERSATIONS) {
                List<String> messages = CONVERSATIONS.get(chat.getId());
                if (messages != null) {
                    for (String text : messages) {
                        addMessageView(text);
                    }
                }
            }
        }

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        input.setHint("输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(inflater.getContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                send(text);
                input.setText("");
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        messageList = null;
        super.onDestroyView();
    }
}
