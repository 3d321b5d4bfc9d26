package com.draletia.vvic.activity.home;

import java.util.List;

/**
 * The tabs of the home page. Index 0 stands for the home page itself; the others are
 * HomeEntity.CategoryStyle or HomeMainInfoEntity.NationalData.Industrial items.
 */
public interface HomeDataSource {

    List<Object> getTabItems();
}
