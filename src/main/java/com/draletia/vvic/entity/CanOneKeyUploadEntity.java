package com.draletia.vvic.entity;

/**
 * @Description: 是否允许一键上传页面
 */
public class CanOneKeyUploadEntity {

    /**
     * Holds the raw 0/1 flag as an int, so test it against 1 rather than as a boolean.
     */
    public int is_allowed;// 0 不允许 1 允许


}
