/*
 * An overlay menu for a product card with three actions, each reporting a TYPE_ constant to a
 * single OnMenuClickListener. A styleable boolean attribute chooses between a multi-line and a
 * single-line layout. Whichever is chosen must contain the five ids looked up in init. setFavorite
 * changes the favourite entry's icon, label and text colour and remembers the state.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

public class CardQuickShadeView extends LinearLayout {
    /**
     * These values are what OnMenuClickListener.onClick receives, one per menu entry.
     */
    public static final int TYPE_SHADE = 0;
    public static final int TYPE_FAVORITE = 1;
    public static final int TYPE_FIND_SAME = 2;

    private View shadeView;
    private View favoriteView;
    private View findSameView;
    private ImageView favoriteIcon;
    private TextView favoriteText;

    private boolean favorite;
    private OnMenuClickListener menuClickListener;

    public CardQuickShadeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CardQuickShadeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CardQuickShadeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public View getFavoriteView() {
        return favoriteView;
    }

    public View getFindSameView() {
        return findSameView;
    }

    private void init(Context context, @Nullable AttributeSet attrs, int style) {
        // When built from code, attrs is null, so the attribute falls back to its default and the
        // single-line layout is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardQuickShadeView, style, 0);
        // first attribute of the styleable selects the multi-line layout
        boolean isLines = typedArray.getBoolean(R.styleable.CardQuickShadeView_cqs00_isLines, false);
        // The TypedArray must be recycled only after the value has been read.
        typedArray.recycle();

        if (isLines) {
            LayoutInflater.from(context).inflate(R.layout.view_card_quick_shade_lines_layout, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_card_quick_shade_layout, this, true);
        }

        // findViewById returns null if the inflated layout lacks an id, and the setOnClickListener
        // calls below would then throw.
        shadeView = findViewById(R.id.ll_shade_view);
        favoriteView = findViewById(R.id.ll_favorite);
        favoriteIcon = findViewById(R.id.iv_favorited);
        favoriteText = findViewById(R.id.tv_favorited);
        findSameView = findViewById(R.id.ll_find_same);

        shadeView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, the click is ignored, but analytics tracking still runs.
                if (menuClickListener != null) {
                    menuClickListener.onClick(TYPE_SHADE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        favoriteView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onClick(TYPE_FAVORITE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findSameView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onClick(TYPE_FIND_SAME);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // favorite is still false at this point, so the view starts in the un-favourited state.
        setFavorite(favorite);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        // The icon, label and text colour all switch together, so the three always agree with the
        // stored flag.
        if (favorite) {
            favoriteIcon.setImageResource(R.drawable.product_detail_collect);
            favoriteText.setText("已收藏");
            favoriteText.setTextColor(Color.parseColor("#F41A51"));
        } else {
            favoriteIcon.setImageResource(R.drawable.product_detail_uncollect);
            favoriteText.setText("收藏商品");
            favoriteText.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * Replaces any earlier listener. All three entries report to it.
     */
    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface OnMenuClickListener {
        /**
         * type is TYPE_SHADE, TYPE_FAVORITE or TYPE_FIND_SAME.
         */
        void onClick(int type);
    }

}
