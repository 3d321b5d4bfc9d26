package com.draletia.vvic.entity;

import java.util.List;

/**
 * 描述：工厂货源、找档口 筛选信息基类
 */

public interface BaseFactoryFilterInfo {
    //获取id
    int getId();

    //设置id
    void setId(int id);

    // 获取名字
    String getName();

    // 是否被选中
    boolean isCheck();

    /**
     * Both shown implementations only assign a field here, with no other effect.
     */
    void setCheck(boolean check);

    // 是否有2级列表数据 没有二级数据时可重写该方法以避免null指针
    List<? extends BaseFactoryFilterInfo> getSecondList();

    // 获取被选中的二级数据
    List<BaseFactoryFilterInfo> getSelectedSecondList();

    // 是否有被选中的二级数据
    boolean hasSelectedData();
}
