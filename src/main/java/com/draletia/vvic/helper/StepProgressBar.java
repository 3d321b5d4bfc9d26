/*
 * Shows which of three steps is current in a layout holding three title bars and two progress
 * icons. The constructor looks up the views once. setStep then marks the title bars up to and
 * including the current step as selected, paints the current one light blue and the others white,
 * and picks each icon's drawable and selected state for that step.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draletia.vvic.R;

public class StepProgressBar {
    private Context context;
    private View rootView;
    private LinearLayout titleBar1, titleBar2, titleBar3;
    private ImageView progressIcon1,progressIcon2;

    /**
     * Background for title bars that are not the current step.
     */
    private int colorWhite       = Color.WHITE;
    /**
     * Light blue background for the current step's title bar.
     */
    private int colorBlue        = Color.parseColor("#D9ECFF");
    
    public StepProgressBar(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    private void initViews() {
        // With a null rootView no views are found, so setStep needs a non-null rootView whose
        // layout contains these ids.
        if (rootView != null) {
            titleBar1 = rootView.findViewById(R.id.title_bar_1);
            titleBar2 = rootView.findViewById(R.id.title_bar_2);
            titleBar3 = rootView.findViewById(R.id.title_bar_3);
            progressIcon1 = rootView.findViewById(R.id.iv_progress_1);
            progressIcon2 = rootView.findViewById(R.id.iv_progress_2);
        }

    }
    
    /**
     *
     * @param step [0,2]
     */
    public void setStep(int step) {
        // Steps 0, 1 and 2 mark one, two and three title bars as selected; any other value changes
        // nothing.
        if (step == 0) {
            titleBar1.setSelected(true);
            titleBar2.setSelected(false);
            titleBar3.setSelected(false);

            titleBar1.setBackgroundColor(colorBlue);
            titleBar2.setBackgroundColor(colorWhite);
            titleBar3.setBackgroundColor(colorWhite);
            // At step 0 the first icon uses ic_suw_progress and the second uses the white variant,
            // and neither is selected.
            progressIcon1.setImageResource(R.drawable.ic_suw_progress);
            progressIcon1.setSelected(false);
            progressIcon2.setImageResource(R.drawable.ic_suw_progress_white);
            progressIcon2.setSelected(false);
            
        } else if (step == 1) {
            titleBar1.setSelected(true);
            titleBar2.setSelected(true);
            titleBar3.setSelected(false);

            titleBar1.setBackgroundColor(colorWhite);
            titleBar2.setBackgroundColor(colorBlue);
            titleBar3.setBackgroundColor(colorWhite);
            // At step 1 the first icon turns white and selected, and the second switches to
            // ic_suw_progress.
            progressIcon1.setSelected(true);
            progressIcon1.setImageResource(R.drawable.ic_suw_progress_white);
            progressIcon2.setSelected(false);
            progressIcon2.setImageResource(R.drawable.ic_suw_progress);
        } else if (step == 2) {
            titleBar1.setSelected(true);
            titleBar2.setSelected(true);
            titleBar3.setSelected(true);

            titleBar1.setBackgroundColor(colorWhite);
            titleBar2.setBackgroundColor(colorWhite);
            titleBar3.setBackgroundColor(colorBlue);
            // At step 2 both icons are white, and only the second is selected.
            progressIcon1.setImageResource(R.drawable.ic_suw_progress_white);
            progressIcon1.setSelected(false);
            progressIcon2.setImageResource(R.drawable.ic_suw_progress_white);
            progressIcon2.setSelected(true);
        }
    } 
}
