/*
 * Change callback that receives a field string and a resource id.
 */
package com.draletia.vvic.listener;

public interface OnValueChangeListener {

    void onValueChanged(String field, int resId);

}
