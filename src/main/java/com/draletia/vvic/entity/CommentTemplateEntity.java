/*
 * Groups comment models under a parent id and name, with one locally picked model kept beside the
 * list.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

//评价模板 model
public class CommentTemplateEntity implements Serializable {
    public String parentId;
    public String parentName;
    public List<CommentModelEntity> modelData;

    //本地当前选中的 ---------------------------------------------------------------------------------------------
    public CommentModelEntity _localSelectModel;
}
