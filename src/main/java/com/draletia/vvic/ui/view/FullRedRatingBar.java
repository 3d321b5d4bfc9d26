/*
 * Shows a star rating using two rating bars from one layout, with exactly one visible at a time.
 * Any rating of 5 or more switches to the full bar pinned at 5; anything lower uses the normal bar
 * with the given value.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class FullRedRatingBar extends FrameLayout {

    private RatingBar normalRatingBar;
    private RatingBar fullRatingBar;

    public FullRedRatingBar(Context context) {
        this(context, null);
    }

    public void setRating(float rating) {
        // Example: 4.5 shows the normal bar at 4.5, and 7 shows the full bar at 5.
        if (rating >= 5) {
            normalRatingBar.setVisibility(GONE);
            fullRatingBar.setVisibility(VISIBLE);
            fullRatingBar.setRating(5);
        } else {
            normalRatingBar.setVisibility(VISIBLE);
            fullRatingBar.setVisibility(GONE);
            normalRatingBar.setRating(rating);
        }
    }

    public FullRedRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullRedRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.full_red_rating_bar_layout, this, true);
        normalRatingBar = findViewById(R.id.rb_normal);
        fullRatingBar = findViewById(R.id.rb_full);
    }
}
