/*
 * Draws a captcha-style image. setCode stores the text, size and background, measures the text,
 * renders everything once into an off-screen ARGB bitmap, and asks for a redraw; onDraw only
 * copies that bitmap at the view's origin. Each character gets its own random tilt of up to 14
 * degrees around the bitmap centre and a random colour, followed by noise dots and lines in random
 * colours. Nothing shows until setCode is called, and each call gives a new random layout.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.lib.base.utils.DensityUtils;

import java.util.Random;

/**
 * 验证码组件，可用于自定义实现图片验证码效果
 */
public class AuthCodeView extends View {

	private int pointCount = 80;// 干扰点个数
	private int lineCount = 3;// 干扰线个数
	private int width;// 验证码的宽度
	private int height;// 验证码的高度
	private int backgroundColor = Color.WHITE;//背景底色
	private Paint textPaint;// 验证码绘制
	private Paint pointPaint;
	private Paint linePaint;
	private String code = "";
	private float textSize;
	private Random random = new Random();
	private float totalTextWidth;
	private Bitmap codeBitmap = null;
	private Paint bitmapPaint;

	public AuthCodeView(Context context) {
		this(context, null);
	}

	public AuthCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	/**
	 * Both endpoints fall in [0, width) by [0, height). Random.nextInt throws for a zero or
	 * negative bound, so setCode must be given a positive size.
	 */
	private void drawRandomLine(Canvas canvas, Paint paint) {
		canvas.drawLine(random.nextInt(width), random.nextInt(height),
				random.nextInt(width), random.nextInt(height), paint);
	}


	private void drawRandomPoint(Canvas canvas, Paint paint) {
		// Each dot is shifted 10 px right and down from a random spot in the bitmap area.
		final PointF pointF = new PointF(random.nextInt(width) + 10, random.nextInt(height) + 10);
		canvas.drawPoint(pointF.x, pointF.y, paint);
	}


	private synchronized Bitmap renderCode() {
		// The previous bitmap is recycled before a new one is allocated, which frees its pixel
		// memory.
		if (codeBitmap != null && !codeBitmap.isRecycled()) {
			codeBitmap.recycle();
			codeBitmap = null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height , Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);// 画布
		canvas.drawColor(backgroundColor);// 背景色
		int length = code.length();// 验证码长度
		// Average width of one character, used to space the characters out. With an empty code the
		// loop below does not run and only the noise is drawn.
		float padding = totalTextWidth / length;
		// 绘制验证码
		for (int i = 1; i <= length; i++) {
			int degree = random.nextInt(15);// 旋转角度偏移值
			// nextInt(2) is 0 half the time, so the tilt goes either way.
			if (1 != random.nextInt(2)) {
				degree = -degree;
			}
			canvas.save();
			canvas.rotate(degree, width / 2, height / 2);// 旋转角度
			// Each colour channel falls in 20..219, which keeps the text away from pure black or
			// white.
			int green = random.nextInt(200) + 20;
			int blue = random.nextInt(200) + 20;
			int red = random.nextInt(200) + 20;
			textPaint.setARGB(0xFF, red, green, blue);
			// The x position is 30 + (i-1)·padding·1.6 and the baseline sits at two-thirds of the
			// height. For example, "ABCD" measuring 80 px gives padding 20 and x = 30, 62, 94,
			// 126.
			canvas.drawText(String.valueOf(code.charAt(i - 1)), 30 + (i - 1) * padding * 1.6f, height * 2 / 3f, textPaint);// 绘制验证码
			canvas.restore();
		}
		// 绘制干扰点
		for (int i = 0; i < pointCount; i++) {
			int green = random.nextInt(200) + 20;
			int blue = random.nextInt(200) + 20;
			int red = random.nextInt(200) + 20;
			pointPaint.setARGB(0xFF, red, green, blue);
			drawRandomPoint(canvas, pointPaint);
		}

		//绘制干扰线
		for (int i = 0; i < lineCount; i++) {
			int green = random.nextInt(200) + 20;
			int blue = random.nextInt(200) + 20;
			int red = random.nextInt(200) + 20;
			linePaint.setARGB(0xFF, red, green, blue);
			drawRandomLine(canvas, linePaint);
		}
		canvas.save();
		return bitmap;
	}

	private void initPaints(Context context) {
		// The text size is 15 dp converted to pixels for the current screen density.
		textSize = DensityUtils.dp2px(context, 15f);
		textPaint = new Paint();// 验证码绘制
		textPaint.setStrokeWidth(3);
		textPaint.setTextSize(textSize);

		pointPaint = new Paint();
		pointPaint.setStrokeWidth(4);
		pointPaint.setStrokeCap(Cap.ROUND);

		linePaint = new Paint();
		linePaint.setStrokeWidth(3);
		linePaint.setColor(Color.GRAY);
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeCap(Cap.ROUND);

		bitmapPaint = new Paint();
		bitmapPaint.setColor(Color.RED);
	}

	public void setCode(String code, int width, int height, int backgroundColor) {
		this.code = code;
		this.width = width;
		this.height = height;
		this.backgroundColor = backgroundColor;
		// This must run before renderCode, which spaces the characters using totalTextWidth.
		totalTextWidth = textPaint.measureText(code);//计算验证码所占的空间
		codeBitmap = renderCode();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (codeBitmap != null) {
			canvas.drawBitmap(codeBitmap, 0, 0, bitmapPaint);
		}
	}
}
