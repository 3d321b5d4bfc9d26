/*
 * Shows one risk warning at a time in a tinted strip and, when several are set, rotates through
 * them on an AutoTurnTimer while a counter shows the position as index/total. setWarnsData copies
 * the given list into warnItems and calls restartTurnPager. That method stops any previous timer,
 * binds the first item and starts the timer only when there are two or more items. Each timer tick
 * calls showNextWarn, which wraps back to the first item after the last one. bindWarn picks one of
 * two colour schemes from the item's type, and tapping anywhere on the view opens a RiskWarnDialog
 * built from the whole list.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.widget.AutoTurnTimer;
import com.draletia.vvic.databinding.ViewSpRiskWarnLayoutBinding;
import com.draletia.vvic.dialog.RiskWarnDialog;
import com.draletia.vvic.entity.SPRiskWarnItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SPRiskWarnView extends LinearLayout {

  /**
   * Index of the warning on screen; reset to 0 by restartTurnPager and advanced only by
   * showNextWarn.
   */
  private int currentIndex;
  private ViewSpRiskWarnLayoutBinding binding;
  /**
   * Final and cleared in place by setWarnsData, so bindWarn and every new dialog are handed this
   * same list object.
   */
  private final List<SPRiskWarnItemEntity> warnItems = new ArrayList<>();
  private AutoTurnTimer turnPager;

  public SPRiskWarnView(Context context) {
    super(context);
    initView(context);
  }

  public SPRiskWarnView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public SPRiskWarnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    binding = ViewSpRiskWarnLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    setOnClickListener(new OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        showWarnDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  /**
   * Wraps with modulo: with 3 items, index 2 becomes 3 % 3 = 0. Reached only from timer ticks, and
   * the timer is started only when the list holds at least two items.
   */
  private void showNextWarn() {
    currentIndex += 1;
    currentIndex %= warnItems.size();
    bindWarn(currentIndex, warnItems.get(currentIndex));
  }

  private void bindWarn(int index, SPRiskWarnItemEntity warn) {
    if (warn != null) {
      if (warn.type == 10) {
        binding.marqueeTextView.setTextColor(Color.parseColor("#F41A51"));
        binding.getRoot().setBackgroundColor(Color.parseColor("#FEEFF3"));
        binding.imageView.setColorFilter(Color.parseColor("#F41A51"));
      } else {
        binding.marqueeTextView.setTextColor(Color.parseColor("#6C6C6C"));
        binding.getRoot().setBackgroundColor(Color.parseColor("#FEF9E9"));
        binding.imageView.setColorFilter(Color.parseColor("#FFB500"));
      }
      binding.marqueeTextView.setText(warn.message);
      int size = warnItems == null ? 0 : warnItems.size();
      SpannableStringBuilder ssb = new SpannableStringBuilder();
      // The counter reads like "2/5" with only the position number coloured; with a single item
      // its text is emptied, though the view itself stays visible.
      ssb.append(String.valueOf(index + 1), new ForegroundColorSpan(Color.parseColor("#F41A51"))
              , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
              .append("/").append(String.valueOf(size));
      binding.textView.setText(size > 1 ? ssb : "");
      binding.textView.setVisibility(VISIBLE);
    } else {
      // A null item is how an empty list is shown: the message is blanked and the counter hidden.
      binding.marqueeTextView.setText("");
      binding.textView.setVisibility(GONE);
    }
  }

  private void showWarnDialog() {
    RiskWarnDialog dialog = new RiskWarnDialog(getContext(), warnItems);
    dialog.show();
  }

  private void restartTurnPager() {
    if (turnPager != null) {
      turnPager.stop();
    }
    turnPager = new AutoTurnTimer();
    turnPager.setOnTurnPageListener(() -> showNextWarn());
    currentIndex = 0;
    if (EmptyCheckUtils.isListNotEmpty(warnItems)) {
      bindWarn(0, warnItems.get(0));
      // A single warning keeps marquee ellipsizing; with several, the text is cut with a trailing
      // ellipsis instead and the timer rotates through them.
      binding.marqueeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      if (warnItems.size() > 1) {
        binding.marqueeTextView.setEllipsize(TextUtils.TruncateAt.END);
        turnPager.start();
      }
    } else {
      bindWarn(0, null);
    }
  }

  public void stopTurnPager() {
    if (turnPager != null) {
      turnPager.stop();
    }
  }

  public void setWarnsData(List<SPRiskWarnItemEntity> warns) {
    warnItems.clear();
    if (EmptyCheckUtils.isListNotEmpty(warns)) {
      warnItems.addAll(warns);
    }
    restartTurnPager();
  }
}
