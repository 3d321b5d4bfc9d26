/*
 * Product card extending BaseProductEntity with intro lines, a trace id and a shop favorite flag.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

public class DebutStyleProductEntity extends BaseProductEntity {
    public List<IntroduceItemEntity> content;
    public String traceId;
    //收藏  1：已收藏   0：未收藏
    public int favoriteShop;
    
    /**
     * One title and subtitle line, with a JumpModel where the sample shows an empty jumpSite.
     */
    public static class IntroduceItemEntity implements Serializable {
        /**
         * title : 归属门市
         * subtitle : 4楼
         * jumpSite : ""
         */
        
        public String title;
        public String subtitle;
        public JumpModel jumpModel;
        
    }
}
