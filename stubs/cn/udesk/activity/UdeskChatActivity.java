// Stand-in for the Udesk SDK's customer-service chat page, which no registry serves. There is no Udesk
// server: the messages the user sends stay in this process, kept per customer-service group, so the chat
// opened again shows them. A product or order card handed in is shown above the messages.
package cn.udesk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the Udesk SDK's chat page, which connects to the Udesk service so that agents receive the
 * messages and their replies appear, this page sends nothing and no reply ever comes: each message
 * only joins a static per-group list in this process, is lost when the process ends, and is shown
 * again when the chat reopens.
 */
public class UdeskChatActivity extends Activity {

    public static final String GROUP_ID = "udesk_group_id";
    public static final String COMMODITY_TITLE = "udesk_commodity_title";
    public static final String COMMODITY_SUBTITLE = "udesk_commodity_subtitle";

    /** The messages sent to each customer-service group ("" for the default group), oldest first. */
    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<>();

    private LinearLayout messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String group = getIntent().getStringExtra(GROUP_ID) == null ? "" : getIntent().getStringExtra(GROUP_ID);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String commodity = getIntent().getStringExtra(COMMODITY_TITLE);
        if (!TextUtils.isEmpty(commodity)) {
            TextView card = new TextView(this);
            String subtitle = getIntent().getStringExtra(COMMODITY_SUBTITLE);
            card.setText(TextUtils.isEmpty(subtitle) ? commodity : commodity + "\n" + subtitle);
            card.setPadding(24, 12, 24, 12);
            root.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        synchronized (CONVERSATIONS) {
            List<String> messages = CONVERSATIONS.get(group);
            if (messages != null) {
                for (String text : messages) {
                    addMessageView(text);
                }
            }
        }

        LinearLayout inputBar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setHint("请输入您要咨询的问题");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            synchronized (CONVERSATIONS) {
                List<String> messages = CONVERSATIONS.get(group);
                if (messages == null) {
                    messages = new ArrayList<>();
                    CONVERSATIONS.put(group, messages);
                }
                messages.add(text);
            }
            addMessageView(text);
            input.setText("");
        });
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void addMessageView(String text) {
        TextView message = new TextView(this);
        message.setText(text);
        message.setGravity(Gravity.END);
        message.setPadding(24, 12, 24, 12);
        messageList.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
