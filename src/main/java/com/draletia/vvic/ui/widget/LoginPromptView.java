/*
 * A bottom prompt shown before the user logs in. Its layout is inflated through data binding, and
 * XML attributes then set the background, the divider and the starting texts. Tapping the first
 * text starts one-key login. setPromptData later rewrites the fourth and second texts from a
 * result count, a tag and a unit word, and switches wording once the count passes six.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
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
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ViewLoginPromptBinding;

/**
 * desc : 未登录前的底部提示
 */
public class LoginPromptView extends LinearLayout {
    /**
     * Set once in init; every later text or visibility change goes through it.
     */
    private ViewLoginPromptBinding binding;

    public LoginPromptView(Context context) {
        super(context);
        init(context,null,0);
    }

    public LoginPromptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public LoginPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * 初始化
     * @param context 上下文
     * @param attrs 属性
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        // Orientation is set first so the inflated content, attached straight to this view, is
        // stacked vertically.
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_login_prompt,this,true);

        // Missing attributes fall back to a white background, a visible divider and null texts.
        // The array is recycled as soon as the values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginPromptView, defStyleAttr, 0);
        boolean isHideLine = typedArray.getBoolean(R.styleable.LoginPromptView_lpv01_hideLine,false);
        String mFourthDescText = typedArray.getString(R.styleable.LoginPromptView_lpv04_fourthDesc);
        String mSecondDescText = typedArray.getString(R.styleable.LoginPromptView_lpv02_secondDesc);
        String mThirdDescText = typedArray.getString(R.styleable.LoginPromptView_lpv03_thirdDesc);
        int mTopBackgroundColor = typedArray.getColor(R.styleable.LoginPromptView_lpv00_topBackgroundColor,Color.WHITE);
        typedArray.recycle();
        //设置状态
        binding.rootLayout.setBackgroundColor(mTopBackgroundColor);
        binding.divider.setVisibility(isHideLine?View.GONE:View.VISIBLE);
        binding.fourthTextView.setText(mFourthDescText);
        binding.secondTextView.setText(mSecondDescText);
        binding.thirdTextView.setText(mThirdDescText);

        // One tap both starts the login flow with this view's context and reports the click to
        // analytics.
        binding.firstTextView.setOnClickListener(v -> {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * total decides the wording. Above six, the count line and a highlighted tag are shown. At six
     * or fewer, the count line is hidden and a generic login teaser appears. unit follows two
     * spaces in both count sentences.
     */
    public void setPromptData(long total,String tag,String unit){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("为你找到 ");
        // The count is tinted with a highlight colour. SPAN_INCLUSIVE_EXCLUSIVE extends the colour
        // to text inserted at its start but not at its end.
        stringBuilder.append(String.valueOf(total),new ForegroundColorSpan(Color.parseColor("#F41A51")), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append("  ");
        stringBuilder.append(unit);
        if (total <= 6){
            binding.fourthTextView.setVisibility(GONE);
        }else {
            binding.fourthTextView.setVisibility(VISIBLE);
            binding.fourthTextView.setText(stringBuilder);
        }
        if (total > 6){
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("登录即可查看所有 ");
            // Tags longer than six characters keep their first and last three around an ellipsis,
            // so "abcdefgh" becomes "abc...fgh". Tags of six or fewer stay whole.
            if (!TextUtils.isEmpty(tag) && tag.length() > 6){
                int length = tag.length();
                tag = tag.substring(0, 3) + "..." + tag.substring(length - 3, length);
            }
            spannableString.append(tag,new ForegroundColorSpan(Color.parseColor("#F41A51")),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.append("  ");
            spannableString.append(unit);
            binding.secondTextView.setText(spannableString);
        }else {
            // Small result sets get a fixed prompt, which overwrites any second text set from the
            // XML attribute.
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("登录推荐 ");
            spannableString.append("更精准",new ForegroundColorSpan(Color.parseColor("#F41A51")),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.secondTextView.setText(spannableString);
        }
    }
}
