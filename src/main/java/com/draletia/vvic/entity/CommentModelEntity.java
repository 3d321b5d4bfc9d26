/*
 * A selectable comment template whose identity is the pair modelId and modelName; score and the
 * selected text ride along but never affect equality or hashing.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

//评价模板 model
public class CommentModelEntity implements Serializable {
    public String modelId;
    public String modelName;
    //传评价分数过来的时候为负数
    public int score;

    //评价内容
    public String _localSelectText;

    /**
     * Uses instanceof, so a subclass instance can equal a base one; score and _localSelectText are
     * ignored, so entries differing only there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentModelEntity)) return false;

        CommentModelEntity that = (CommentModelEntity) o;

        if (modelId != null ? !modelId.equals(that.modelId) : that.modelId != null)
            return false;
        return modelName != null ? modelName.equals(that.modelName) : that.modelName == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0: modelId "a" with modelName null gives 31 * 97 + 0 = 3007.
        int result = modelId != null ? modelId.hashCode() : 0;
        result = 31 * result + (modelName != null ? modelName.hashCode() : 0);
        return result;
    }
}
