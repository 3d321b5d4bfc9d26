/*
 * Serializable flags deciding whether to show a search entry, a large tag and the three short
 * texts in textList.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class AuthInfoNeededEntity implements Serializable {
    // 是否展示大片搜索入口
    public boolean showScreen;
    // 是否展示大标签
    public boolean showTag;
    // 是否展示某标签下的三小条文本
    public boolean showAuthInfoEnter;
    // 标签下三小条数据
    public List<String> textList;
}
