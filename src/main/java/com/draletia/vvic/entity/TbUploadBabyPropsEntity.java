/*
 * Holds one item property with its chosen value, a level-one parent pid, a level defaulting to 1,
 * and input-type flags.
 */
package com.draletia.vvic.entity;

public class TbUploadBabyPropsEntity {

    public String pid;
    public String key;
    public String vid;
    public String value;
    public String levelOnePid;
    public int level = 1;// (0, 1)
    public boolean multi;
    public boolean must;
    public boolean is_input_prop;// 输入
    public boolean is_enum_prop;// 选择列表
    public boolean isInputConfine;// 限定输入
}
