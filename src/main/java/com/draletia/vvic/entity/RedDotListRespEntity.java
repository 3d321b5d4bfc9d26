/*
 * Holds a list of red-dot badges, each a type code with its red-dot value.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class RedDotListRespEntity {
    public List<RedDotListEntity> redDotList;

    public static class RedDotListEntity {
        public int type;
        public int redDot;
    }
}
