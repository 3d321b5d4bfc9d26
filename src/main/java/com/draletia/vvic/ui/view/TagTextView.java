/*
 * TextView that places small image tags before its text. setTextWithTags maps each tag string to a
 * drawable: a badge rendered from a TextView showing the year when badges are enabled and a year
 * is set, otherwise a static icon. The factory string selects the factory variant and any other
 * string the other one. Views become drawables through viewToDrawable, and setTextWithDrawables
 * puts each drawable in an image span ahead of the text, while init reads the tag layout and the
 * badge flag from XML attributes.
 */
package com.draletia.vvic.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.ui.view.BitmapImageSpan;
import com.draletia.vvic.R;

/**
 * 带tag文本View
 */
@SuppressLint("AppCompatCustomView")
public class TagTextView extends AppCompatTextView {
    /**
     * 是否可用实力标签年份
     */
    private boolean availableStrength;
    /**
     * 实力年份，为空时显示普通的实力标签图标
     */
    private String strengthYear;

    /**
     * Layout inflated by inflateTagWithText; falls back to strength_tag_layout when the attribute
     * gives none.
     */
    @LayoutRes
    private int tagLayoutRes;

    public TagTextView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Builds an unattached TextView with white bold 9 dp text on the given background and renders
     * it to a bitmap drawable sized to that view.
     */
    public static Drawable createBadgeDrawable(Context context, int resourse, String text) {
        TextView tag = new TextView(context);
        tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setGravity(Gravity.CENTER);
        tag.setPadding(SizeUtils.dp2, 0, SizeUtils.dp2, 0);
        tag.setTextColor(Color.WHITE);

        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tag.setBackgroundResource(resourse);

        tag.setText(text);
        return viewToDrawable(context, tag);
    }

    /**
     * Appends 年 to the stored year, so 5 gives 5年; reached only when strengthYear is non-empty.
     */
    private Drawable createFactoryYearTag() {
        return createBadgeDrawable(getContext(), R.drawable.ic_osg_slgc, strengthYear + "年");
    }

    private Drawable getFactoryTag() {
        View factoryTag = LayoutInflater.from(getContext()).inflate(R.layout.strength_factory_tag_layout, null);
        return viewToDrawable(getContext(), factoryTag);
    }

    private Drawable createZzYearTag() {
        return createBadgeDrawable(getContext(), R.drawable.ic_osg_slzz, strengthYear + "年");
    }

    /**
     * view转换为Drawable
     */
    public static Drawable viewToDrawable(Context context, View view) {
        // Measuring with UNSPECIFIED lets the view take its wrap-content size; layout then fixes
        // its width and height so the drawing cache and the bounds below match that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // 按view的宽高设置边界
        drawable.setBounds(0, 0, view.getWidth(), view.getHeight());

        return drawable;
    }

    /**
     * The layout's root must be a TextView or the cast throws; an empty or null tagContent keeps
     * the text from the layout.
     */
    public static Drawable inflateTagDrawable(Context context, int tagLayoutRes, String tagContent) {
        View tagView = LayoutInflater.from(context).inflate(tagLayoutRes, null);
        TextView tag = (TextView) tagView;
        if (!TextUtils.isEmpty(tagContent)) {
            tag.setText(tagContent);
        }
        return viewToDrawable(context, tagView);
    }

    /**
     * Same as inflateTagDrawable, but uses the layout from the tag attribute.
     */
    private Drawable inflateTagWithText(String tagContent) {
        View tagView = LayoutInflater.from(getContext()).inflate(this.tagLayoutRes, null);
        TextView tag = (TextView) tagView;
        if (!TextUtils.isEmpty(tagContent)) {
            tag.setText(tagContent);
        }
        return viewToDrawable(getContext(), tagView);
    }

    public static Drawable loadIconDrawable(Context context, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // Intrinsic bounds are set because an image span draws its drawable within the drawable's
        // bounds.
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 设置内容，包含标签
     */
    public void setContent(CharSequence originText) {
        setTextWithTags(originText);
    }

    public void setContentWithTag(CharSequence originText, String... tags) {
        setTextWithTags(originText, tags);
    }

    /**
     * 设置带标签文本
     *
     * @param tags 标签文本
     */
    public void setTextWithTags(CharSequence originText, String... tags) {
        // One drawable per tag, in the given order; no tags gives an empty array and plain text.
        Drawable[] ds = new Drawable[EmptyCheckUtils.isArrayEmpty(tags) ? 0 : tags.length];
        if (ds.length > 0) {
            for (int i = 0, len = ds.length; i < len; i++) {
                // Badges need both the flag and a non-empty year, otherwise static icons are used;
                // any tag other than the factory string gets the non-factory image, so unknown
                // tags are not skipped.
                if (availableStrength && !TextUtils.isEmpty(strengthYear)) {
                    ds[i] = getContext().getString(R.string.str_strength_factory).equals(tags[i]) ? createFactoryYearTag() : createZzYearTag();
                } else {
                    ds[i] = getContext().getString(R.string.str_strength_factory).equals(tags[i]) ? loadIconDrawable(getContext(), R.drawable.ic_sg_slgc) : loadIconDrawable(getContext(), R.drawable.ic_sg_slzz);
                }
            }
        }
        setTextWithDrawables(originText, ds);
    }

    /**
     * 设置文本，带Drawable列表，用于头部的标签显示
     */
    public void setTextWithDrawables(CharSequence originText, Drawable... ds) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!EmptyCheckUtils.isArrayEmpty(ds)) {
            for (Drawable drawable : ds) {
                // Each image replaces a single space and is followed by a plain space, so two tags
                // and Shirt give [img] [img] Shirt.
                ssb.append(" ", new BitmapImageSpan(drawable), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append(" ");
            }
        }

        // Null or empty text leaves only the tags.
        if (originText != null && originText.length() > 0) {
            ssb.append(originText);
        }
        setText(ssb);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // With null attrs, as in the one-argument constructor, no XML values are read and the
        // given fallbacks apply unless the theme sets these attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.tag_text_view);
        tagLayoutRes = ta.getResourceId(R.styleable.tag_text_view_ttv01_tagLayout, R.layout.strength_tag_layout);
        availableStrength = ta.getBoolean(R.styleable.tag_text_view_ttv00_availableStrength, false);
        ta.recycle();
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * These setters only store state; the shown text changes on the next setTextWithTags call.
     */
    public void setAvailableStrengthYear(boolean availableStrength) {
        this.availableStrength = availableStrength;
    }

    /**
     * 设置实力年份，可用时标签显示年份，否则显示普通的实力标签
     *
     * @param strengthYear 实力年份，年份会显示：xxxx年
     */
    public void setStrengthYear(String strengthYear) {
        this.strengthYear = strengthYear;
    }
}
