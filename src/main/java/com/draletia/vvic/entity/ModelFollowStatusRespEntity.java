package com.draletia.vvic.entity;

import java.util.List;

/**
 * 模特集合 数据关注之后 其他地方数据的回显
 **/
public class ModelFollowStatusRespEntity {

    /**
     * An unset isConcern reads 0, which the field comment treats as not followed.
     */
    public List<ModelFollowStatusEntity> concernInfo;

    public static class ModelFollowStatusEntity {

        //模特id
        public String id;
        //是否关注过该模特 1-是 0-否
        public int isConcern;

    }
}
