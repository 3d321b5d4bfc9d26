/*
 * Draws a line chart of a main series and an optional second series over evenly spaced x
 * positions. It adds three horizontal grid lines, a label under every fourth point and a gradient
 * band between the points named by the first and last key labels. setData only stores the inputs
 * and clears the selection; onDraw rebuilds the point arrays from the current view size on every
 * pass. On a touch release, onTouchEvent finds the point whose hit zone contains x and redraws
 * with dots on the selected values. If a listener is set, it then reports the higher of the two
 * points at that index.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;

import java.util.List;

/**
 * 折线图
 */
public class ShopMainBlockLineView extends View {

  /**
   * 值对应横坐标的值
   */
  private List<String> labels;
  /**
   * 填充区域起止的横坐标值
   */
  private List<String> keyLabels;
  /**
   * 对应的是主线的纵坐标的值
   */
  private List<Float> values;
  /**
   * 对应的是次线的纵坐标的值
   */
  private List<Float> secondValues;
  /**
   * Used for the grid lines and also for the vertical drop lines under selected points.
   */
  private Paint gridPaint;
  /**
   * 横坐标文字的画笔
   */
  private Paint labelPaint;
  /**
   * 主线的画笔
   */
  private Paint primaryLinePaint;
  /**
   * 次线的画笔
   */
  private Paint secondaryLinePaint;
  /**
   * 填充区域的画笔
   */
  private Paint fillPaint;
  /**
   * 击中的值对应的点提示的画笔
   */
  private Paint dotPaint;
  /**
   * 横坐标的值和值对应的坐标点
   */
  private int[][] points;
  /**
   * 次线值对应横坐标的值和坐标点
   */
  private int[][] secondPoints;
  private int[] barXs;
  /**
   * Pixel y of the baseline, where value 0 is drawn. Like topPadding it is only set in onDraw, and
   * onTouchEvent uses both to limit hits to the plot area.
   */
  private int bottomY;
  private int topPadding;
  /**
   * 纵坐标的最大值
   */
  private float maxValue;
  /**
   * 折线图中的一个阈值
   */
  private float threshold;
  /**
   * Index into points of the tapped value, or -1 for none; reset by setData and at the start of
   * each touch release.
   */
  private int selectedIndex = -1;
  /**
   * Half-width of each point's touch zone, and also the left inset of every x position.
   */
  private int touchRadius;
  private Context context;
  private OnLineSelectedListener listener;

  public ShopMainBlockLineView(Context context) {
    super(context);
    initPaints(context);
  }

  public ShopMainBlockLineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaints(context);
  }

  public ShopMainBlockLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints(context);
  }

  /**
   * Exact string match against labels, with the first hit winning; returns -1 for empty text or no
   * match.
   */
  private int indexOfLabel(String labelText) {
    if (TextUtils.isEmpty(labelText)) {
      return -1;
    }
    for (int i = 0; i < labels.size(); i++) {
      if (labelText.equals(labels.get(i))) {
        return i;
      }
    }
    return -1;
  }

  private void initPaints(Context context) {
    this.context = context;
    touchRadius = DensityUtils.dp2px(context, 12);
    // ------ 网格线颜色
    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setColor(Color.parseColor("#E1E1E1"));

    // ------ label 文字
    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setColor(Color.parseColor("#7A7A7A"));
    labelPaint.setTextSize(DensityUtils.dp2px(context, 11));

    // ------ 主线
    primaryLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    primaryLinePaint.setColor(Color.parseColor("#4A98F8"));
    primaryLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 1));

    // ------ 次线
    secondaryLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    secondaryLinePaint.setColor(Color.parseColor("#7EDACD"));
    secondaryLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 1));

    // ------ 点提示颜色
    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  /**
   * 设置数据后，重新刷新界面
   */
  public void setData(List<String> labels, List<Float> values, List<Float> sValues
          , List<String> keyLabels, float maxValue, float yMinThreshold) {
    this.labels = labels;
    this.keyLabels = keyLabels;
    this.values = values;
    this.secondValues = sValues;
    this.maxValue = maxValue;
    this.threshold = yMinThreshold;
    selectedIndex = -1;
    points = null;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (labels == null || values == null || labels.size() == 0 || values.size() == 0) {
      return;
    }
    final int totalLabels = this.labels.size();
    final int totalHeight = getMeasuredHeight();
    final int totalWidth = getMeasuredWidth();
    final int spacing = DensityUtils.dp2px(context, 30);
    topPadding = DensityUtils.dp2px(context, 8);
    final int bottomPadding = DensityUtils.dp2px(context, 18);
    // keyLabels must be non-empty and its first and last entries must occur in labels, because the
    // indexes found here are used directly into points for the fill band.
    int firstFillPointIndex = indexOfLabel(keyLabels.get(0));
    int lastFillPointIndex = indexOfLabel(keyLabels.get(keyLabels.size()-1));
    // points gets one slot per label but is filled once per value, so values must not outnumber
    // labels.
    points = new int[totalLabels][2];
    barXs = new int[keyLabels.size()];
    int height = totalHeight - topPadding - bottomPadding;//实际调用绘制高度
    // Pixels per data unit; when maxValue is 0 or less it stays 0 and every point sits on the
    // baseline.
    float factor = 0;// 纵坐标的缩放因子
    if (maxValue > 0) {
      factor = height / maxValue
      ;
    }
    for (int i = 0; i < this.values.size(); i++) {
      // x positions ignore the view width. With touchRadius 12 dp and spacing 30 dp they fall at
      // 16, 42, 72, 102 dp and so on; the first point is pulled in to 16 dp, so the first gap is
      // shorter.
      points[i][0] = touchRadius + spacing * i;
      // Maps a value to y measured up from the bottom of the plot. With height 174 px, topPadding
      // 8 px and maxValue 100, factor is 1.74, so value 50 lands at 174 - 87 + 8 = 95 and value 0
      // lands on bottomY.
      points[i][1] = (int) (height - this.values.get(i) * factor + topPadding);
      if (i == 0) {
        points[i][0] = touchRadius + DensityUtils.dp2px(context, 4);
      }
    }
    if (secondValues != null && secondValues.size() > 0) {
      // The second series is cut to the label count and shares the main series' x positions and y
      // scale.
      secondPoints = new int[Math.min(totalLabels, secondValues.size())][2];
      for (int i = 0; i < secondPoints.length; i++) {
        secondPoints[i][0] = touchRadius + spacing * i;
        secondPoints[i][1] = (int) (height - this.secondValues.get(i) * factor + topPadding);
        if (i == 0) {
          secondPoints[i][0] = touchRadius + DensityUtils.dp2px(context, 4);
        }
      }
    }
    bottomY = totalHeight - bottomPadding;
    // ------------------------------------------------------画三条横线
    canvas.drawLine(0, topPadding, totalWidth, topPadding, gridPaint);
    // ------------------
    canvas.drawLine(
            0,
            topPadding + (totalHeight - topPadding - bottomPadding) / 2,
            totalWidth,
            topPadding + (totalHeight - topPadding - bottomPadding) / 2,
            gridPaint
    );
    // ------------------
    canvas.drawLine(
            0,
            bottomY,
            totalWidth,
            bottomY,
            gridPaint
    );
    // ------------------------------------------------------画label和主线
    int textY = totalHeight - DensityUtils.dp2px(context, 2);
    // Labels go under indexes 0, 4, 8 and so on, and each point except the last is joined to the
    // next one.
    for (int i = 0; i < points.length; i++) {
      String text = labels.get(i);
      if (i % 4 == 0) { // 每隔4个点显示一个标签
        canvas.drawText(
                text,
                points[i][0],
                textY,
                labelPaint
        );
      }
      if (i != points.length - 1) {
        canvas.drawLine(
                points[i][0],
                points[i][1],
                points[i + 1][0],
                points[i + 1][1],
                primaryLinePaint
        );
      }
    }
    // 如果有第二条线
    if (secondValues != null && secondValues.size() > 0) {
      for (int i = 0; i < secondPoints.length; i++) {
        if (i != secondPoints.length - 1) {
          canvas.drawLine(
                  secondPoints[i][0],
                  secondPoints[i][1],
                  secondPoints[i + 1][0],
                  secondPoints[i + 1][1],
                  secondaryLinePaint
          );
        }
      }
    }
    // ------------------------------------------------------填充关键点之间的区域
    LinearGradient gradient = new LinearGradient(
            points[firstFillPointIndex][0],
            topPadding,
            points[firstFillPointIndex][0],
            bottomY,
            Color.parseColor("#7f4b98f8"),
            0,
            Shader.TileMode.CLAMP
    );
    // The vertical gradient fades from the given colour at topPadding to colour value 0 at
    // bottomY. The band spans the full plot height between the two key points.
    fillPaint.setShader(gradient);
    canvas.drawRect(
            points[firstFillPointIndex][0],
            topPadding,
            points[lastFillPointIndex][0],
            bottomY,
            fillPaint
    );
    // ------------------------------------------------------点击圆点
    if (selectedIndex >= 0) {
      // 点击区域圆点
      dotPaint.setColor(Color.parseColor("#4A98F8"));
      // The dot has a 4 dp radius, and a grid-coloured line drops from it to the baseline. The
      // second series' dot is drawn only when that series reaches this index.
      canvas.drawCircle(
              points[selectedIndex][0],
              points[selectedIndex][1],
              DensityUtils.dp2px(context, 4),
              dotPaint
      );
      canvas.drawLine(
              points[selectedIndex][0],
              points[selectedIndex][1],
              points[selectedIndex][0],
              bottomY,
              gridPaint
      );
      // 如果有第二条线，点击圆点
      if (secondValues != null && secondValues.size() > 0 && selectedIndex < secondPoints.length) {
        dotPaint.setColor(Color.parseColor("#7EDACD"));
        canvas.drawCircle(
                secondPoints[selectedIndex][0],
                secondPoints[selectedIndex][1],
                DensityUtils.dp2px(context, 4),
                dotPaint
        );
        canvas.drawLine(
                secondPoints[selectedIndex][0],
                secondPoints[selectedIndex][1],
                secondPoints[selectedIndex][0],
                bottomY,
                gridPaint
        );
      }
    }

  }

  /**
   * The selection is only decided on ACTION_UP. Returning true keeps the view receiving the
   * gesture, so the UP event arrives. invalidate is called on every ACTION_UP.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Hit zones are [x - touchRadius, x + touchRadius) around each point, and the first match
    // wins. Taps between zones or outside the plot height leave nothing selected, which clears any
    // earlier dot on redraw.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      selectedIndex = -1;
      float x = event.getX();
      float y = event.getY();
      if (y >= topPadding && y <= bottomY) {
        // 查找点击点所对应的数据
        if (points != null && points.length > 0) {
          for (int i = 0; i < points.length; i++) {
            if (x >= points[i][0] - touchRadius && x < points[i][0] + touchRadius) {
              selectedIndex = i;
              break;
            }
          }
        }
      }
      invalidate();
      if (selectedIndex >= 0 && listener != null) {
        String showDate = labels.get(selectedIndex);
        float spuStatus = values.get(selectedIndex);
        // When both series have a value, the listener gets the coordinates of the larger value,
        // and aboveTh compares that value with threshold. When there is no second value at this
        // index, sfsStatus is reported as -1.
        if (secondValues != null && selectedIndex < secondValues.size()) {
          float sfsStatus = secondValues.get(selectedIndex);
          if (spuStatus >= sfsStatus) {
            listener.onLineSelected(
                    this,
                    points[selectedIndex][0],
                    points[selectedIndex][1],
                    spuStatus > threshold,
                    showDate,
                    spuStatus,
                    sfsStatus
            );
          } else {
            listener.onLineSelected(
                    this,
                    secondPoints[selectedIndex][0],
                    secondPoints[selectedIndex][1],
                    sfsStatus > threshold,
                    showDate,
                    spuStatus,
                    sfsStatus
            );
          }
        } else {
          listener.onLineSelected(
                  this,
                  points[selectedIndex][0],
                  points[selectedIndex][1],
                  spuStatus > threshold,
                  showDate,
                  spuStatus,
                  -1
          );
        }
      }
    }
    return true;
  }

  public void setListener(OnLineSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * 点击线条上的点后的显示信息
   */
  public interface OnLineSelectedListener {
    void onLineSelected(View view, int x, int y, boolean aboveTh, String showDate
            , float spuStatus, float sfsStatus);
  }

}
