/*
 * Customer level that gives its name as picker text through getPickerViewText.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.ui.wheelview.DeviceIdProvider;

public class SAASCustomerLevelEntity implements DeviceIdProvider {
    public String levelId;
    public String name;


    @Override
    public String getPickerViewText() {
        return name;
    }
}
