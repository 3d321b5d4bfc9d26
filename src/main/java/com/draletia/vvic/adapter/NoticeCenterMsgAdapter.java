/*
 * Shows a notice-center list in a RecyclerView, where each entry is either a plain divider row or
 * a message row with icon, title, content, time and an unread badge. getItemViewType picks the
 * layout from the entry's divider flag, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills only message rows. Each bind stores the row position in the item view's
 * tag. The holder's click listener reads that tag back to find the entry, opens the screen for its
 * message type, zeroes its count and notifies the optional ReadClickListener. The list is held by
 * reference from the caller, not copied.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewFunctionActivity;
import com.draletia.vvic.activity.tencentIM.TencentIMSessionLauncherKt;
import com.draletia.vvic.entity.NoticeCenterEntity;
import com.draletia.vvic.ui.view.CircleImageView;

import app.analytics.AnalyticsTracker;

import java.util.List;

public class NoticeCenterMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are read by position; a null list yields zero rows.
     */
    private List<NoticeCenterEntity.NoticeMsg> msgList;

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder; any
     * value other than TYPE_DIVIDER gives a message row.
     */
    private final int TYPE_MSG = 0;
    private final int TYPE_DIVIDER = 1;
    /**
     * Used to inflate rows and, in the click handler, to start the chat session and the
     * new-function screen.
     */
    private Context context;

    public NoticeCenterMsgAdapter(Context context, List<NoticeCenterEntity.NoticeMsg> msgList) {
        this.context = context;
        this.msgList = msgList;
    }


    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a divider only when the entry's divider flag is set; every other entry is a
        // message row.
        return ((EmptyCheckUtils.isListNotEmpty(msgList)) && (msgList.get(position)._isListDivider_)) ? TYPE_DIVIDER : TYPE_MSG;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (position < 0) {
            return;
        }

        // Divider holders carry no bound data, so they pass through unchanged.
        if (holder instanceof NoticeHolder) {
            NoticeHolder mHolder = (NoticeHolder) holder;


            NoticeCenterEntity.NoticeMsg model = msgList.get(position);
            // Holders are reused for other positions, so the click listener reads the current
            // position from this tag instead of capturing one when the holder is made.
            mHolder.itemView.setTag(R.id.tag_position_key, position);

            mHolder.tvTitle.setText(model.title);
            mHolder.tvContent.setText(model.content);
            mHolder.tvTime.setText(model.lastReceiveTime);

            // Each known message type sets its own icon and hides the initial letter. Unknown
            // types clear the icon so a recycled view does not keep a stale one.
            if (model.messageType == 1) {
                mHolder.ivIcon.setImageResource(R.drawable.ic_notice_offshelves);
                mHolder.tvIconName.setVisibility(View.GONE);
            } else if (model.messageType == 2) {
                mHolder.ivIcon.setImageResource(R.drawable.ic_notice_stockout);
                mHolder.tvIconName.setVisibility(View.GONE);
            } else if (model.messageType == 3) {
                mHolder.ivIcon.setImageResource(R.drawable.ic_notice_system);
                mHolder.tvIconName.setVisibility(View.GONE);
            } else if (model.messageType == 4) {
                mHolder.ivIcon.setImageResource(R.drawable.ic_notice_upload);
                mHolder.tvIconName.setVisibility(View.GONE);
            } else if (model.messageType == 5) {
                mHolder.ivIcon.setImageResource(R.drawable.ic_notice_tencent_im);
                mHolder.tvIconName.setVisibility(View.GONE);
            } else if (model.messageType == 6) {
                mHolder.ivIcon.setImageResource(R.drawable.ic_notice_broadcast);
                mHolder.tvIconName.setVisibility(View.GONE);
            } else if (model.messageType == 999) {

                // Type 999 shows a plain background with the first letter of the title drawn on
                // top.
                mHolder.ivIcon.setImageResource(R.drawable.icon_msg_name_bg);
                mHolder.tvIconName.setVisibility(View.VISIBLE);

                String s = "";
                if (!TextUtils.isEmpty(model.title)) {
                    // A lowercase first letter is shifted down 32 code units, e.g. 'a' (97)
                    // becomes 'A' (65). Any other first character is shown as is, and an empty or
                    // null title leaves the letter blank.
                    int c = model.title.charAt(0);
                    boolean flag = Character.isLowerCase((char) c);
                    if (flag) {
                        c -= 32;
                        s = String.valueOf((char) c);
                    } else {
                        s = String.valueOf((char) c);
                    }
                }

                mHolder.tvIconName.setText(s);
            } else {
                mHolder.ivIcon.setImageDrawable(null);
                mHolder.tvIconName.setVisibility(View.GONE);
            }


            // A zero count hides the badge. Any other count is shown, capped at 999+ as text, e.g.
            // 12 shows "12" and 1000 shows "999+".
            if (model.messageCount == 0) {
                mHolder.tvCount.setVisibility(View.GONE);
            } else {
                mHolder.tvCount.setVisibility(View.VISIBLE);

                int count = model.messageCount;
                String s;
                if (count > 999) {
                    s = "999+";
                } else {
                    s = String.valueOf(count);
                }

                mHolder.tvCount.setText(s);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Divider rows use their own layout and an empty holder. Inflating against parent without
        // attaching lets the parent's layout params apply.
        if (viewType == TYPE_DIVIDER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_notice_center_divider_layout, parent, false);
            return new DividerHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_notice_center_msg_layout, parent, false);
            return new NoticeHolder(view);
        }
    }

    /**
     * An inner, non-static class so its click listener can reach the adapter's list, context and
     * read listener.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        CircleImageView ivIcon;
        @Bind(R.id.tv_icon_name)
        TextView tvIconName;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_count)
        TextView tvCount;

        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {

                    // The position comes from the tag set in onBindViewHolder.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    NoticeCenterEntity.NoticeMsg model = msgList.get(position);

                    // Types 1 to 4 and 999 open routed screens, 5 opens a chat session and 6 the
                    // new-function screen; 5 and 999 also send an analytics event. Any other type
                    // navigates nowhere but still reaches the count reset below.
                    switch (model.messageType) {
                        case 1:
                            ARouter.getInstance()
                                    .build("/app/NoticeOffShelvesActivity")
                                    .navigation();
                            break;

                        case 2:
                            ARouter.getInstance()
                                    .build("/app/NoticeStockoutActivity")
                                    .navigation();
                            break;

                        case 3:
                            ARouter.getInstance()
                                    .build("/app/NoticeSystemActivity")
                                    .navigation();
                            break;

                        case 4:
                            ARouter.getInstance()
                                    .build("/app/UploadHistoryActivity")
                                    .navigation();
                            break;

                        case 5:
                            TencentIMSessionLauncherKt.startSession(context);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("eventName", "im_click");
                            jsonObject.put("page", "消息中心");
                            AnalyticsTracker.trackEvent(jsonObject);
                            break;

                        case 6:
                            NewFunctionActivity.Launcher.INSTANCE.launch(context);
                            break;

                        case 999:
                            // The opened screen gets the entry's session code, with the title
                            // passed as the talker name.
                            ARouter.getInstance()
                                    .build("/app/VisitorInviteMsgActivity")
                                    .withString("sessionCode", model.sessionCode)
                                    .withString("talkerName", model.title)
                                    .navigation();

                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("eventName", "massage_click");
                            jsonObject1.put("userid", model.partnerUserId);
                            AnalyticsTracker.trackEvent(jsonObject1);

                            break;
                    }

                    // This clears the unread count on the shared entry itself. The adapter does
                    // not rebind here, so the badge changes only when the row is next bound. The
                    // listener is told after navigation has been started.
                    model.messageCount = 0;
                    if (readClickListener != null) {
                        readClickListener.onReadClick();
                    }
                    // The auto-track hook runs last, after all handling above.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public static class DividerHolder extends RecyclerView.ViewHolder {
        public DividerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Optional; while it is null, clicks still zero the count but notify no one.
     */
    private ReadClickListener readClickListener;

    public interface ReadClickListener {
        void onReadClick();
    }

    public void setReadClickListener(ReadClickListener listener) {
        this.readClickListener = listener;
    }
}
