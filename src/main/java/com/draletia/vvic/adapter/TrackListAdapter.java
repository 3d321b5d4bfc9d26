/*
 * Shows a tracking timeline as a RecyclerView list: each row gets a status text, a time split
 * across two lines, a status icon and a connecting line. onCreateViewHolder inflates a row and
 * Holder binds its views; onBindViewHolder then styles the row by its position, with the first row
 * highlighted, the last row's line hidden and a one-row list treated as both. Phone numbers listed
 * for a track become tappable spans in its status text, and tapping one starts a call.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TrackListEntity;

import java.util.List;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.Holder> {
    private Context context;
    /**
     * The caller's list is held by reference, so changes to it show up only after the adapter is
     * told to refresh.
     */
    private List<TrackListEntity.Tracks> tracks;

    public TrackListAdapter(Context context, List<TrackListEntity.Tracks> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    /**
     * Wraps each listed phone number that appears in the station text in a clickable, coloured
     * span. Callers must pass a track whose trackPhones is non-null, because the loop reads it
     * without a check.
     */
    private void linkPhoneNumbers(TrackListEntity.Tracks tracks, TextView textView) {
        if (TextUtils.isEmpty(tracks.station)) return;
        SpannableStringBuilder builder = new SpannableStringBuilder(tracks.station);
        for (String phone : tracks.trackPhones) {
            // Only the first occurrence is linked, and a phone that is not in the text is skipped.
            int start = tracks.station.indexOf(phone);
            if (start < 0) continue;
            builder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    AppUtils.callPhone(context, phone);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.color_batch_print_success_num));
                }
            }, start, start + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text and movement method are set inside the loop, after each span is added. If
            // no phone is found, the view keeps the plain text set in onBindViewHolder.
            textView.setText(builder);
            // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the span is
            // only coloured.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The item is read before the try block, so an out-of-range position is not caught by the
        // handler below.
        TrackListEntity.Tracks track = tracks.get(position);
        try {
            holder.mStatusTv.setText(track.station);
            String time = "";
            if (!TextUtils.isEmpty(track.time)) {
                // Each space becomes a newline, so a value such as "day 09:30" shows "day" and
                // "09:30" on two lines.
                time = track.time.replace(" ", "\n");
            }
            holder.mTimeTv.setText(time);

            List<String> trackPhones = track.trackPhones;
            // Links are added only when there is at least one phone, which also meets
            // linkPhoneNumbers' non-null requirement.
            if (trackPhones != null && trackPhones.size() > 0) {
                linkPhoneNumbers(track, holder.mStatusTv);
            }

            // Row 0 is the newest step: a 16dp selected icon, the highlight text colour and a
            // visible line down to the next row.
            if (position == 0) {
                holder.mStatusIv.setImageResource(R.drawable.ic_selector_e_selected);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TagItemView.dp2px(context, 16), TagItemView.dp2px(context, 16));
                holder.mStatusIv.setLayoutParams(params);
                holder.mStatusTv.setTextColor(context.getResources().getColor(R.color.return_request_submit_btn_enable));

                holder.mLineView.setVisibility(View.VISIBLE);
            } else if (position == this.tracks.size()-1) {
                holder.mLineView.setVisibility(View.INVISIBLE);
                holder.mStatusTv.setTextColor(context.getResources().getColor(R.color.sign_up_sms_code_btn_unable));
                holder.mStatusIv.setImageResource(R.drawable.icon_done);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TagItemView.dp2px(context, 14), TagItemView.dp2px(context, 14));
                holder.mStatusIv.setLayoutParams(params);
            } else {
                holder.mStatusIv.setImageResource(R.drawable.icon_done);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TagItemView.dp2px(context, 14), TagItemView.dp2px(context, 14));
                holder.mStatusIv.setLayoutParams(params);
                holder.mStatusTv.setTextColor(context.getResources().getColor(R.color.sign_up_sms_code_btn_unable));

                holder.mLineView.setVisibility(View.VISIBLE);
            }
            // With exactly one row, position 0 has already taken the first branch; this block
            // keeps its 16dp icon but hides the line, because no row follows.
            if (this.tracks.size() == 1) {
                holder.mStatusIv.setImageResource(R.drawable.ic_selector_e_selected);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TagItemView.dp2px(context, 16), TagItemView.dp2px(context, 16));
                holder.mStatusIv.setLayoutParams(params);
                holder.mLineView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row's root use layout params
        // from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.track_list_item, parent, false);
        return new Holder(view);
    }

    /**
     * Static holder whose four annotated fields are filled by ButterKnife.bind in the constructor.
     */
    public static class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_status)
        ImageView mStatusIv;
        @Bind(R.id.view_line)
        View mLineView;
        @Bind(R.id.tv_status)
        TextView mStatusTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
