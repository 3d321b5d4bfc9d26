/*
 * Evaluation summary: totalCount as text plus review entries with user, comment, rate and images.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluationVoV2Entity implements Serializable {
    /**
     * Kept as a String; the sample treats "0" as no reviews.
     */
    public String totalCount;
    public List<EvaluationVoItemV2> listData;

    public static class EvaluationVoItemV2 implements Serializable {
        public String userName;
        public String comment;
        /**
         * An explicit 0 equals the int default; per the sample, attachImgs packs several images
         * separated by commas.
         */
        public int rate = 0;
        public String attachImgs;
    }
}

/*
* "totalCount": "259", // 0为无评价，不为0才显示评价Tab
        "listData": [
            { // 单个评价内容
                "userName": "...",
                "comment": "...",
                "rate": 5,
                "attachImgs": "..." //图片用“,”分割
            }
        ]
* */
