/*
 * Base activity for the look-alike search pages, holding a filter menu, a city list and a one-shot
 * gate on page loads. requestData hands a request to the subclass's loadPage only while
 * isFirstPage is true. A refresh request is passed on and closes the gate, so every later request
 * is dropped. A non-refresh request is passed on and leaves the gate open.
 */
package com.draletia.vvic.activity.lookingSame;

import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.NewLookingSameEntity;

import java.util.List;

public abstract class BaseLookingSameNewActivity extends AppModuleActivity {
    protected FilterMenuLayout filterMenu;

    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";

    public List<CityListEntity.City> cityList;

    public boolean isFirstPage = true;

    /** 页面自己的加载框是否正在显示；为 true 时列表刷新不再弹加载框 */
    public boolean loadingShowing;

    public abstract int getCurrentType();

    public abstract void setCurrentType(int type);

    public abstract void loadPage(boolean isRefresh, NewLookingSameEntity.CurrentItem currentItem);

    /** 仅在标记仍为 true 时加载；刷新请求会清除该标记 */
    public void requestData(boolean isRefresh, NewLookingSameEntity.CurrentItem currentItem) {
        if (isFirstPage) {
            if (isRefresh) {
                // The flag is cleared before loadPage runs, so a requestData call made from inside
                // loadPage is already dropped.
                isFirstPage = false;
            }
            loadPage(isRefresh, currentItem);
        }
    }

}
