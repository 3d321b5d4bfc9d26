/*
 * Decides whether to show the image search guide using a JSON tag kept in SharedPrefs. The
 * constructor loads the tag, or makes a fresh one whose fields are zero, and marks the guide due
 * once the current time reaches the stored timestamp. dismissGuide hides the guide, pushes the
 * next due time two days ahead and increments the counter in the saved tag.
 */
package com.draletia.vvic.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.prefs.SharedPrefs;

public class ImageSearchGuide {

    private GuideTag guideTag;
    private boolean needShow = false;

    public ImageSearchGuide() {
        String tagJson = SharedPrefs.getString4("image_search_guide_tag");
        if (!TextUtils.isEmpty(tagJson)) {
            guideTag = JSON.parseObject(tagJson, GuideTag.class);
        } else {
            guideTag = new GuideTag();
        }

        //到达下次展示时间 展示引导提示
        if (guideTag.a <= System.currentTimeMillis()) {
            needShow = true;
        }
    }

    /**
     * 保存标记，不再展示引导
     */
    public void dismissGuide() {
        needShow = false;
        recordShown();
    }

    /**
     * 保存标记
     */
    private void recordShown() {
        // 24 * 1000 * 60 * 60 * 2 is 172,800,000 ms, which is 48 hours. The product still fits in
        // an int before it is added to the long time.
        guideTag.a = System.currentTimeMillis() + (24 * 1000 * 60 * 60 * 2);
        ++guideTag.b;

        String tagJson = JSON.toJSONString(guideTag);
        SharedPrefs.putString2("image_search_guide_tag", tagJson);
    }

    /**
     * 是否显示引导
     *
     * @return true:显示
     */
    public boolean shouldShow() {
        return needShow;
    }

    public static class GuideTag {
        // 字段名即存储的JSON键
        // 下次展示引导的时间戳
        public long a;
        // 已展示次数
        public int b;
    }
}
