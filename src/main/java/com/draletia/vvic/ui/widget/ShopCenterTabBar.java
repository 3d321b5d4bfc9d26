/*
 * Horizontal strip of pill-shaped tabs, each bound to a content view on a scrolling page, used as
 * an anchor bar. addTab creates a tab and records its content view. Once that view has been laid
 * out, its section's start offset and height are stored in the TabItem. The host feeds its scroll
 * offset to setScrollDistance, which selects the tab whose [top, top + height) range contains it;
 * a tap sets the selection directly and reports the tab to the OnTabClickListener. Either way
 * refreshSelection flips the selected state that drives each tab's colours and scrolls the strip
 * to centre the chosen tab.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterTabBar extends FrameLayout {

  private HorizontalScrollView scrollView;
  private LinearLayout tabContainer;
  private int headerHeight;
  private int toolbarHeight;
  /**
   * 顶部通知的布局
   */
  private View topNoticeView;
  private OnTabClickListener tabClickListener;
  private List<TabItem> tabs = new ArrayList<>();
  /**
   * Null until a tab is tapped or setScrollDistance finds a match, and again after clearTabs;
   * refreshSelection does nothing while it is null.
   */
  private ShopCenterTabBar.TabItem selectedTab;

  public ShopCenterTabBar(@NonNull Context context) {
    super(context);
    initViews(context, null, 0);
  }

  public ShopCenterTabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs, 0);
  }

  public ShopCenterTabBar(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context, attrs, defStyleAttr);
  }

  /**
   * Centres the tab against the screen width: with a 1080 px screen and a 200 px tab whose left
   * edge is at 900, the padding is 440 and the strip scrolls to 460. Targets below zero are
   * clamped by smoothScrollTo, so early tabs just scroll the strip to its start.
   */
  private void scrollToSelectedTab() {
    if (selectedTab != null) {
      int sw = ScreenMetrics.screenWidth;
      int onScreenPadding = (sw - selectedTab.tabView.getMeasuredWidth()) / 2;
      int scrollTo = selectedTab.tabView.getLeft() - onScreenPadding;
      scrollView.smoothScrollTo(scrollTo, 0);
    }
  }

  /**
   * Both the background StateListDrawable and the text colour state list key on the selected
   * state, so setSelected alone switches a tab's look. Height is fixed at 25 dp, with 8 dp margins
   * and padding.
   */
  private TextView createTabView(String text) {
    int padding = DensityUtils.dp2px(getContext(), 8);
    TextView tab = new TextView(getContext());
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtils.dp2px(getContext(), 25));
    lp.setMargins(padding, 0, padding, 0);
    Drawable blueDraw = getResources().getDrawable(R.drawable.lib_base_re_4a98f8_12dp);
    Drawable whiteDraw = getResources().getDrawable(R.drawable.lib_base_re_ffffff_12dp);
    StateListDrawable drawable = new StateListDrawable();
    drawable.addState(new int[]{android.R.attr.state_selected}, blueDraw);
    drawable.addState(new int[]{-android.R.attr.state_selected}, whiteDraw);
    tab.setBackground(drawable);
    tab.setTextColor(getResources().getColorStateList(R.color.color_selector_333333_ffffff));
    tab.setLayoutParams(lp);
    tab.setPadding(padding, 0, padding, 0);
    tab.setGravity(Gravity.CENTER_VERTICAL);
    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    tab.setText(text);
    return tab;
  }

  private View createBadgedTabView(String text) {
    int padding = DensityUtils.dp2px(getContext(), 8);
    FrameLayout result = new FrameLayout(getContext());
    result.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
    ));
    {
      TextView textView = createTabView(text);
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(getContext(), 25)
      );
      lp.setMargins(padding, 0, padding, 0);
      lp.gravity = Gravity.CENTER;
      textView.setLayoutParams(lp);
      result.addView(textView);
    }
    {
      TextView newBadge = new TextView(getContext());
      newBadge.setId(1000086);
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
              DensityUtils.dp2px(getContext(), 27), DensityUtils.dp2px(getContext(), 12));
      lp.gravity = Gravity.END;
      lp.topMargin = DensityUtils.dp2px(getContext(), 2);
      newBadge.setLayoutParams(lp);
      newBadge.setTextColor(Color.WHITE);
      newBadge.setBackgroundResource(R.drawable.m_base_radius_6dp_f8406e);
      newBadge.setTextSize(9);
      newBadge.setText("NEW");
      newBadge.setGravity(Gravity.CENTER);
      result.addView(newBadge);
    }
    return result;
  }

  private void initViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.view_shop_center_tab_bar_layout, this);
    scrollView = findViewById(R.id.hsv);
    tabContainer = findViewById(R.id.ll_tab_container);
    headerHeight = (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height);
    toolbarHeight = (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height);
  }

  /**
   * Hides the tab when its content is GONE. Otherwise it waits for the next layout pass, because
   * getTop and getMeasuredHeight are only valid after layout. The listener removes itself on its
   * first call, so offsets are computed once per call of this method.
   */
  private void updateTabMetrics(TabItem item) {
    if (item.content.getVisibility() == View.GONE) {
      item.tabView.setVisibility(GONE);
    } else {
      item.tabView.setVisibility(VISIBLE);
      item.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          item.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          int extraOffset = 0;
          // Reads topNoticeView, so setTopNoticeLayout must have been called before this layout
          // pass. When the notice is not visible, the status bar height is subtracted as well.
          if (topNoticeView.getVisibility() != View.VISIBLE) {
            extraOffset = ScreenMetrics.statusBarHeight;
          }
          // Turns the content's top into the scroll distance at which its section starts: top
          // 1500, status bar 60, header 100 and toolbar 100 give 1500 - 160 - 100 = 1240.
          item.top = item.content.getTop() - (extraOffset + headerHeight) - toolbarHeight;
          item.height = item.content.getMeasuredHeight();
        }
      });
    }
  }

  private void refreshSelection() {
    if (selectedTab != null) {
      for (TabItem tab : tabs) {
        tab.tabView.setSelected(selectedTab.equals(tab));
      }
      scrollToSelectedTab();
    }
  }

  /**
   * Scroll offset at which the first tab's section starts, or 0 with no tabs; it also reads 0
   * until that content has been laid out.
   */
  public int getFirstFromTop() {
    if (EmptyCheckUtils.isListNotEmpty(tabs)) {
      return tabs.get(0).top;
    } else {
      return 0;
    }
  }

  /**
   * Tabs appear in call order. A tap selects and centres the tab, then passes the same TabItem
   * that setScrollDistance compares against.
   */
  public void addTab(View c, String title) {
    ShopCenterTabBar.TabItem tab = new ShopCenterTabBar.TabItem();
    tab.tabView = createTabView(title);
    tab.content = c;
    tab.title = title;
    tab.tabView.setOnClickListener(new OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        selectedTab = tab;
        refreshSelection();
        if (tabClickListener != null) {
          tabClickListener.onTabClick(selectedTab);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    tabContainer.addView(tab.tabView);
    tabs.add(tab);
    updateTabMetrics(tab);
  }

  /**
   * Drops the tabs and the selection but keeps the click listener and the notice view, so the bar
   * can be rebuilt with addTab.
   */
  public void clearTabs() {
    tabs.clear();
    selectedTab = null;
    tabContainer.removeAllViews();
  }

  public boolean hasTabs() {
    return EmptyCheckUtils.isListNotEmpty(tabs);
  }

  public void hideBadges() {
    for (ShopCenterTabBar.TabItem tab : tabs) {
      if (tab.tabView instanceof FrameLayout) {
        tab.tabView.findViewById(1000086).setVisibility(View.GONE);
      }
    }
  }

  /**
   * Call this after content sizes or visibility change, since offsets are only captured on the
   * layout pass after each updateTabMetrics call.
   */
  public void refreshTabPositions() {
    for (ShopCenterTabBar.TabItem tab : tabs) {
      updateTabMetrics(tab);
    }
  }

  public void setOnTabClickListener(OnTabClickListener l) {
    tabClickListener = l;
  }

  /**
   * Ranges are half-open, so a distance equal to one section's end selects the next section. The
   * current tab is kept while the distance stays inside it. Otherwise the first matching tab in
   * insertion order wins, and if none matches the selection is left unchanged. The click listener
   * is not called from here.
   */
  public void setScrollDistance(int distance) {
    if (EmptyCheckUtils.isListNotEmpty(tabs)) {
      if (selectedTab != null && distance >= selectedTab.top
              && distance < selectedTab.top + selectedTab.height) {
        return; // 停留在当前的标签中，不做切换
      }
      for (ShopCenterTabBar.TabItem tab : tabs) {
        if (distance >= tab.top && distance < tab.top + tab.height) {
          selectedTab = tab;
          refreshSelection();
          break;
        }
      }
    }
  }

  public void setTopNoticeLayout(View top) {
    this.topNoticeView = top;
  }

  /**
   * top and height stay 0 until the content's one-shot layout listener has run.
   */
  public static class TabItem {
    public String title;
    public int top;
    public View content;
    public View tabView;
    public int height;
  }

  public interface OnTabClickListener {
    void onTabClick(ShopCenterTabBar.TabItem tabItem);
  }

}
