/*
 * Shows a parsed custom order message in a chat list row, displaying only its title in a text view
 * taken from the row layout that it supplies.
 */
package app.im.customcard;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.draletia.vvic.R;

public class CustomOrderMessageHolder extends MessageContentHolder<CustomOrderMessage> {
    private TextView titleView;

    public CustomOrderMessageHolder(View itemView) {
        super(itemView);
        // Looked up once per holder, so each bind only sets text.
        titleView = itemView.findViewById(R.id.tv_custom_title);
    }

    @Override
    public void layoutVariableViews(CustomOrderMessage msg, int position) {
        // A null title, set when the payload lacks that key, shows as empty text.
        titleView.setText(msg.title);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_im_custom_order_message;
    }
}
