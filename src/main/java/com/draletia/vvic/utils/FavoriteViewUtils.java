/*
 * Styles follow buttons and favourite icons from a FavoriteState. setFollowState compares states
 * by their int code and sets the label, the text color, a left icon and the background of the
 * given view. setFavoriteIcon sets the state's image resource on an ImageView.
 */
package com.draletia.vvic.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draletia.vvic.R;

public class FavoriteViewUtils {

    /**
     * ORDINARY and OPTIMIZATION share the label and icon and differ only in background, while
     * FAVORITED and SHIELDED remove the left icon. Any other state, such as FAVORITED2, leaves the
     * views unchanged.
     */
    public static void setFollowState(Context context, View view, TextView tv, FavoriteState state) {
        if (state.state == FavoriteState.ORDINARY.state) {
            tv.setText(context.getString(R.string.str_sl_follow));
            tv.setTextColor(Color.WHITE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.model_channel_model_interest_normal);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, unlike
                // setCompoundDrawablesWithIntrinsicBounds, so the bounds are set to its minimum
                // size first. A missing drawable is passed as null and clears the left icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tv.setCompoundDrawables(drawable, null, null, null);
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.lib_base_gt_fe69a1_ff4271_12dp));
        } else if (state.state == FavoriteState.OPTIMIZATION.state) {
            tv.setText(context.getString(R.string.str_sl_follow));
            tv.setTextColor(Color.WHITE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.model_channel_model_interest_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tv.setCompoundDrawables(drawable, null, null, null);
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.lib_base_gt_ffb116_ff7624_12dp));
        } else if (state.state == FavoriteState.FAVORITED.state) {
            tv.setText(context.getString(R.string.str_sl_followed));
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_icon_or_assist_info));
            tv.setCompoundDrawables(null, null, null, null);
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.lib_base_re_ffffff_st_6c6c6c_12dp));
        } else if (state.state == FavoriteState.SHIELDED.state) {
            tv.setText(context.getString(R.string.str_sl_blocked));
            tv.setTextColor(Color.WHITE);
            tv.setCompoundDrawables(null, null, null, null);
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.lib_base_re_999999_12dp));
        }
    }

    public static void setFavoriteIcon(ImageView imageView, FavoriteState favoriteState) {
        // A resource id of 0 is skipped, which leaves the current image in place.
        if (favoriteState.imageRes != 0)
            imageView.setImageResource(favoriteState.imageRes);
    }

    /**
     * state is the code that setFollowState compares, and imageRes is the icon that
     * setFavoriteIcon applies.
     */
    public enum FavoriteState {
        ORDINARY(0, R.drawable.ic_favorite_pt),
        OPTIMIZATION(1, R.drawable.ic_favorite_yx),
        FAVORITED(2, R.drawable.ic_favorite_ygz),
        SHIELDED(3, R.drawable.ic_favorite_blocked),
        FAVORITED2(4, R.drawable.favorite_ic_ygz2);

        public int state;
        public int imageRes;

        FavoriteState(int state, int imageRes) {
            this.state = state;
            this.imageRes = imageRes;
        }
    }
}
