/*
 * Shows a visitor invite conversation in a RecyclerView, choosing one of four row layouts for each
 * message from who spoke (isSpeaker) and whether it carries pictures (contentType 2).
 * getItemViewType picks a type code, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder fills the holder from the entity at that position and stores the position
 * in view tags. The holders are inner classes that share the adapter's entities list, context and
 * listener. Their click handlers read the tag back, look up the entity, and then either route a
 * page jump or call the VisitorInviteListener for a follow or invite action.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.VisitorInviteMsgEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

/**
 * 游客邀请消息的Adapter
 */
public class VisitorInviteMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used to inflate rows, load images and start page jumps. The list is kept as passed in, so
     * changes the caller makes to it show up in later counts and binds.
     */
    private Context context;
    private List<VisitorInviteMsgEntity.MsgEntity> entities;

    /**
     * Type codes returned by getItemViewType. They are compile-time constants, which lets
     * onCreateViewHolder use them as switch labels.
     */
    private final int TYPE_LEFT_IMG_TEXT = 1;
    private final int TYPE_LEFT_TEXT     = 2;
    private final int TYPE_RIGHT_IMG_TEXT= 3;
    private final int TYPE_RIGHT_TEXT    = 4;

    /**
     * Callbacks for the two actions on picture rows: onFollow comes from left rows, onInvite from
     * right rows.
     */
    public interface VisitorInviteListener{
        void onFollow(long shopId);

        void onInvite(String inviteeUserId);
    }

    /**
     * Null until setOnVisitorInviteListener is called; the click handlers skip the callback while
     * it is null.
     */
    private VisitorInviteListener inviteListener;

    public VisitorInviteMsgAdapter(Context context, List<VisitorInviteMsgEntity.MsgEntity> entities){
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: isSpeaker 1 with contentType 2 gives TYPE_RIGHT_IMG_TEXT (3), and isSpeaker 0
        // with any contentType other than 2 gives TYPE_LEFT_TEXT (2). Any isSpeaker value other
        // than 1 is treated as the left side.
        if (EmptyCheckUtils.isListNotEmpty(entities)){
            VisitorInviteMsgEntity.MsgEntity msgEntity = entities.get(position);
            if (msgEntity.isSpeaker == 1){//被邀请的客户说的话，位于右侧
                if (msgEntity.contentType == 2){//带有图片的消息
                    return TYPE_RIGHT_IMG_TEXT;
                } else {
                    return TYPE_RIGHT_TEXT;
                }
            } else {//账号在说话
                if (msgEntity.contentType == 2){//带有图片的消息
                    return TYPE_LEFT_IMG_TEXT;
                } else {
                    return TYPE_LEFT_TEXT;
                }
            }
        }
        // Fallback when the list check fails, matching the default branch in onCreateViewHolder.
        return TYPE_RIGHT_TEXT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VisitorInviteMsgEntity.MsgEntity msgEntity = entities.get(position);
        // Stays empty when the nickname is null or empty, so the icon text is cleared on a reused
        // holder.
        String iconName = "";
        if (!TextUtils.isEmpty(msgEntity.speakerNickname)){
            int aCodeValue = msgEntity.speakerNickname.charAt(0);
            //因为客户端对名称中的字母都变成大写来显示，所以需要对字符进行判断，如果是小写，就转成大写再显示
            //大写英文字母的Unicode编码区间是[65-90]  小写是[97-122]           英文字母大写编码--英文字母小写编码=-32
            if(Character.isLowerCase((char) aCodeValue)){
                // Example: 'a' becomes 'A'. Only the first character of
                // the nickname is used.
                iconName = String.valueOf(Character.toUpperCase((char) aCodeValue));
            } else {
                // Upper-case letters, digits and other characters that are not lower case are
                // shown as they are.
                iconName = String.valueOf((char)aCodeValue);
            }
        }
        // The four holder classes are unrelated, so at most one branch matches and their order
        // does not matter.
        if (holder instanceof LeftImgTextViewHolder){//左上图片右下文字的
            LeftImgTextViewHolder leftVh = (LeftImgTextViewHolder) holder;
            leftVh.mTimeTv.setText(msgEntity.sendTime);
            leftVh.mIconNameTv.setText(iconName);
            leftVh.mNickNameTv.setText(msgEntity.speakerNickname);
            if (EmptyCheckUtils.isArrayEmpty(msgEntity.picUrlList)){//空
                leftVh.mLeftImgIv.setVisibility(View.GONE);
                leftVh.mRightImgIv.setVisibility(View.GONE);
            } else {
                // Example: one URL shows the left image with picUrlList[0] and hides the right
                // one. Two or more URLs fill both images, and URLs past index 1 are ignored.
                if (msgEntity.picUrlList.length > 0){
                    leftVh.mLeftImgIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadUrl(context, msgEntity.picUrlList[0]).into(leftVh.mLeftImgIv);
                }
                if (msgEntity.picUrlList.length > 1){
                    leftVh.mRightImgIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadUrl(context, msgEntity.picUrlList[1]).into(leftVh.mRightImgIv);
                } else {
                    leftVh.mRightImgIv.setVisibility(View.GONE);
                }
            }
            leftVh.mTitleTv.setText(msgEntity.title);
            leftVh.mContentTv.setText(msgEntity.content);
            // Status 2 shows stall_home_focus, while a null favoriteData or any other status shows
            // str_follow_now.
            leftVh.mFollowTv.setText(msgEntity.favoriteData != null && msgEntity.favoriteData.favoriteStatus == 2 ? R.string.stall_home_focus : R.string.str_follow_now);
            // Positions are stored on the views because the click handlers are set once per holder
            // and must find the entity of whatever row the holder now shows. The images use the
            // keyed tag, read back with parseInt, while the follow view uses the plain tag, read
            // back with an int cast.
            leftVh.mLeftImgIv.setTag(R.id.tag_position_key, position);
            leftVh.mRightImgIv.setTag(R.id.tag_position_key, position);
            leftVh.mFollowTv.setTag(position);
        } else if (holder instanceof RightTextViewHolder){//右侧纯文本内容
            RightTextViewHolder rightVh = (RightTextViewHolder) holder;
            rightVh.mIconNameTv.setText(iconName);
            rightVh.mNickNameTv.setText(msgEntity.speakerNickname);
            rightVh.mContentTv.setText(msgEntity.content);
        } else if (holder instanceof RightImgTextViewHolder){//右侧带图片带文字的内容
            RightImgTextViewHolder rightVh = (RightImgTextViewHolder) holder;
            rightVh.mTimeTv.setText(msgEntity.sendTime);
            rightVh.mIconNameTv.setText(iconName);
            rightVh.mNickNameTv.setText(msgEntity.speakerNickname);
            // Same picture handling as the left picture row.
            if (EmptyCheckUtils.isArrayEmpty(msgEntity.picUrlList)){//空
                rightVh.mLeftImgIv.setVisibility(View.GONE);
                rightVh.mRightImgIv.setVisibility(View.GONE);
            } else {
                if (msgEntity.picUrlList.length > 0){
                    rightVh.mLeftImgIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadUrl(context, msgEntity.picUrlList[0]).into(rightVh.mLeftImgIv);
                }
                if (msgEntity.picUrlList.length > 1){
                    rightVh.mRightImgIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadUrl(context, msgEntity.picUrlList[1]).into(rightVh.mRightImgIv);
                } else {
                    rightVh.mRightImgIv.setVisibility(View.GONE);
                }
            }
            rightVh.mTitleTv.setText(msgEntity.title);
            rightVh.mContentTv.setText(msgEntity.content);
            // This default covers a null favoriteData, status 0, or a status outside 0 to 2.
            // Example: status 1 gives str_invited and status 2 gives str_has_been_followed.
            // onInviteClick acts only at status 0.
            int followStringId = R.string.str_invite_follow;
            if (msgEntity.favoriteData != null){
                switch (msgEntity.favoriteData.favoriteStatus){
                    case 0:
                        break;
                    case 1:
                        followStringId = R.string.str_invited;
                        break;
                    case 2:
                        followStringId = R.string.str_has_been_followed;
                        break;
                }
            }
            rightVh.mFollowTv.setText(followStringId);
            // Tagged the same way as the left picture row, for the same kind of handlers.
            rightVh.mLeftImgIv.setTag(R.id.tag_position_key, position);
            rightVh.mRightImgIv.setTag(R.id.tag_position_key, position);
            rightVh.mFollowTv.setTag(position);
        } else if (holder instanceof LeftTextViewHolder){//左侧纯文字
            // Plain-text rows show no time, pictures or follow button, and have no click handlers.
            LeftTextViewHolder leftVh = (LeftTextViewHolder) holder;
            leftVh.mIconNameTv.setText(iconName);
            leftVh.mNickNameTv.setText(msgEntity.speakerNickname);
            leftVh.mContentTv.setText(msgEntity.content);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // An unknown viewType falls to default and gets the right plain-text layout. Inflating
        // with attachToRoot false lets RecyclerView attach the row itself while still applying the
        // parent's layout params.
        switch (viewType){
            case TYPE_LEFT_IMG_TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.item_visitor_invite_msg_left_img_text_layout, parent, false);
                viewHolder = new LeftImgTextViewHolder(view);
                break;
            case TYPE_LEFT_TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.item_visitor_invite_msg_left_text_layout, parent, false);
                viewHolder = new LeftTextViewHolder(view);
                break;
            case TYPE_RIGHT_IMG_TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.item_visitor_invite_msg_right_img_text_layout, parent, false);
                viewHolder = new RightImgTextViewHolder(view);
                break;
            case TYPE_RIGHT_TEXT:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_visitor_invite_msg_right_text_layout, parent, false);
                viewHolder = new RightTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * 带图片和文字的ViewHolder，图片在左上，文字在右下
     */
    public class LeftImgTextViewHolder extends RecyclerView.ViewHolder{
        /**
         * Filled by ButterKnife.bind in the constructor. The ids must match the binder class for
         * this holder.
         */
        @Bind(R.id.tv_time)
        TextView mTimeTv;//时间
        @Bind(R.id.tv_icon_name)
        TextView mIconNameTv;//名称的首字符，用于图标区域展示
        @Bind(R.id.tv_nick_name)
        TextView mNickNameTv;//昵称
        @Bind({R.id.iv_left_img})
        ImageView mLeftImgIv;//左图
        @Bind({R.id.iv_right_img})
        ImageView mRightImgIv;//右图
        @Bind({R.id.tv_title})
        TextView mTitleTv;//标题
        @Bind({R.id.tv_content})
        TextView mContentTv;//内容
        @Bind({R.id.tv_follow})
        TextView mFollowTv;//关注/已关注的按钮

        /**
         * Binding must happen before the listeners are set, since the fields are null until then.
         * Listeners are set once here and not on each bind, which is why the handlers find their
         * row through the view tags.
         */
        public LeftImgTextViewHolder(@NonNull View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            mFollowTv.setOnClickListener(v -> onFollowClick(v));
            mLeftImgIv.setOnClickListener(v -> onLeftImageClick(v));
            mRightImgIv.setOnClickListener(v -> onRightImageClick(v));
        }

        /**
         * Reads the position tagged in onBindViewHolder. It calls onFollow with the shop id only
         * when favoriteData exists and its status is not 2. The click is reported to the Sensors
         * analytics helper in every case.
         */
        @SensorsDataInstrumented
        private void onFollowClick(View view){
            int position = (int) view.getTag();
            VisitorInviteMsgEntity.MsgEntity entity = entities.get(position);
            if (entity.favoriteData != null && entity.favoriteData.favoriteStatus != 2){
                if (inviteListener != null){
                    inviteListener.onFollow(entity.favoriteData.shopId);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onLeftImageClick(View view){
            // The keyed tag holds an Integer, turned back into an int through its string form. The
            // entity's jumpModel is passed to PageJumpRouter together with the adapter's context.
            int position = Integer.parseInt(view.getTag(R.id.tag_position_key).toString());
            VisitorInviteMsgEntity.MsgEntity msgEntity = entities.get(position);
            PageJumpRouter.jump(context, msgEntity.jumpModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
        
        @SensorsDataInstrumented
        private void onRightImageClick(View view){
            // Same as the left image handler: both images of a row open the same jumpModel.
            int position = Integer.parseInt(view.getTag(R.id.tag_position_key).toString());
            VisitorInviteMsgEntity.MsgEntity msgEntity = entities.get(position);
            PageJumpRouter.jump(context, msgEntity.jumpModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * 左侧纯文本
     */
    public class LeftTextViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_icon_name)
        TextView mIconNameTv;//名称的首字符，用于图标区域展示
        @Bind(R.id.tv_nick_name)
        TextView mNickNameTv;//昵称
        @Bind({R.id.tv_content})
        TextView mContentTv;//内容

        /**
         * Only binds views; this row has no clickable parts, so it needs no tags.
         */
        public LeftTextViewHolder(@NonNull View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 右侧纯文字
     */
    public class RightTextViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_icon_name)
        TextView mIconNameTv;//名称的首字符，用于图标区域展示
        @Bind(R.id.tv_nick_name)
        TextView mNickNameTv;//昵称
        @Bind({R.id.tv_content})
        TextView mContentTv;//内容

        /**
         * Only binds views; this row has no click listeners.
         */
        public RightTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 右侧带图片和文字，图片在左上，文字在右下
     */
    public class RightImgTextViewHolder extends RecyclerView.ViewHolder{
        /**
         * Same ids as the left picture holder, bound through this holder's own binder class.
         */
        @Bind(R.id.tv_time)
        TextView mTimeTv;//时间
        @Bind(R.id.tv_icon_name)
        TextView mIconNameTv;//名称的首字符，用于图标区域展示
        @Bind(R.id.tv_nick_name)
        TextView mNickNameTv;//昵称
        @Bind({R.id.iv_left_img})
        ImageView mLeftImgIv;//左图
        @Bind({R.id.iv_right_img})
        ImageView mRightImgIv;//右图
        @Bind({R.id.tv_title})
        TextView mTitleTv;//标题
        @Bind({R.id.tv_content})
        TextView mContentTv;//内容
        @Bind({R.id.tv_follow})
        TextView mFollowTv;//关注/已关注的按钮

        /**
         * As in the left picture holder, views are bound first and then given listeners that find
         * their row through tags. Here the follow view triggers an invite instead of a follow.
         */
        public RightImgTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mFollowTv.setOnClickListener(v -> onInviteClick(v));
            mLeftImgIv.setOnClickListener(v -> onLeftImageClick(v));
            mRightImgIv.setOnClickListener(v -> onRightImageClick(v));
        }

        @SensorsDataInstrumented
        private void onInviteClick(View view){
            int position = (int) view.getTag();
            VisitorInviteMsgEntity.MsgEntity entity = entities.get(position);
            // Only status 0 calls onInvite with inviteeUserId. Statuses 1 and 2, and a null
            // favoriteData, lead only to the analytics report.
            if (entity.favoriteData != null && entity.favoriteData.favoriteStatus == 0){
                if (inviteListener != null){
                    inviteListener.onInvite(entity.favoriteData.inviteeUserId);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onLeftImageClick(View view){
            // Restores the position from the keyed tag, then opens the row entity's jumpModel
            // through PageJumpRouter.
            int position = Integer.parseInt(view.getTag(R.id.tag_position_key).toString());
            VisitorInviteMsgEntity.MsgEntity msgEntity = entities.get(position);
            PageJumpRouter.jump(context, msgEntity.jumpModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onRightImageClick(View view){
            // Behaves exactly like the left image handler.
            int position = Integer.parseInt(view.getTag(R.id.tag_position_key).toString());
            VisitorInviteMsgEntity.MsgEntity msgEntity = entities.get(position);
            PageJumpRouter.jump(context, msgEntity.jumpModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the follow and invite callbacks off.
     */
    public void setOnVisitorInviteListener(VisitorInviteListener listener){
        this.inviteListener = listener;
    }

}
