/*
 * Builds one settings row by inflating a fixed layout into itself and filling a name, info text,
 * optional tips, a trailing arrow and a switch from XML attributes. The attributes are read into
 * fields, the child views are looked up, and the same public setters callers use apply the values,
 * so later changes follow the same visibility rules. The arrow and the switch share one spot:
 * showing the arrow hides the switch, and showing the switch hides the arrow and the info text.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlavik.lib.ui.R;

public class SettingItemView extends ConstraintLayout {

    private String name;
    private String info;
    private String tips;
    private boolean showArrow;
    private boolean showSwitch;
    private boolean checkState;

    private TextView nameView;
    private TextView infoView;
    private TextView tipsView;
    private ImageView arrowView;
    private Switch switchView;

    public SettingItemView(@NonNull Context context) {
        super(context);
        init(context,null,0);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        //初始化View的布局
        LayoutInflater.from(getContext()).inflate(R.layout.lib_ui_setting_item_view_layout,this,true);
        //设置属性数据
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        name = ta.getString(R.styleable.SettingItemView_setName);
        info = ta.getString(R.styleable.SettingItemView_setInfo);
        tips = ta.getString(R.styleable.SettingItemView_setTips);
        showArrow = ta.getBoolean(R.styleable.SettingItemView_showArrow,true);
        showSwitch = ta.getBoolean(R.styleable.SettingItemView_showSwitch,false);
        checkState = ta.getBoolean(R.styleable.SettingItemView_checkState,false);
        ta.recycle();

        //初始化View的数据
        findViews();
        applyValues();
    }

    /**
     * 找子View
     */
    private void findViews(){
        nameView = findViewById(R.id.tv_set_name);
        infoView = findViewById(R.id.tv_set_info);
        tipsView = findViewById(R.id.tv_set_tips);
        arrowView = findViewById(R.id.iv_set_arrow);
        switchView = findViewById(R.id.sb_set_check);
    }

    /**
     * 初始化View的数据
     */
    private void applyValues(){
        // Order matters: setShowSwitch runs after setShowArrow, so when both flags are true the
        // switch wins and the arrow ends up invisible.
        setSetName(name);
        setSetInfo(info);
        setSetTips(tips);
        setShowArrow(showArrow);
        setShowSwitch(showSwitch);
        setCheckState(checkState);
    }

    /**
     * 设置SB的状态
     * @param checkState
     */
    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
        switchView.setChecked(this.checkState);
    }

    /**
     * 设置Info和显示
     * @param info
     */
    public void setSetInfo(String info) {
        this.info = info;
        infoView.setText(this.info);
    }

    /**
     * 设置名字
     * @param name
     */
    public void setSetName(String name) {
        this.name = name;
        nameView.setText(this.name);
    }

    /**
     * 设置Tips
     * @param tips
     */
    public void setSetTips(String tips) {
        this.tips = tips;
        // Null or empty tips remove the tips view from the layout; any other text shows it.
        if (TextUtils.isEmpty(this.tips)){
            tipsView.setVisibility(GONE);
        }else {
            tipsView.setVisibility(VISIBLE);
            tipsView.setText(this.tips);
        }
    }

    /**
     * 设置Arrow是否显示
     * @param showArrow
     */
    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        arrowView.setVisibility(this.showArrow ? VISIBLE : INVISIBLE);
        // Hiding the arrow leaves the switch as it was.
        if (this.showArrow){
            switchView.setVisibility(GONE);
        }
    }

    /**
     * 设置SB显示
     * @param showSwitch
     */
    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
        switchView.setVisibility(this.showSwitch ? VISIBLE : GONE);
        // Turning the switch off later leaves the info text and arrow in whatever visibility this
        // set.
        if (this.showSwitch){
            infoView.setVisibility(INVISIBLE);
            arrowView.setVisibility(INVISIBLE);
        }
    }
}
