package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluationVoEntity implements Serializable {
    public boolean evaluationShowFlag;
    public List<EvaluationVoItem> evaluationVoList;

    /**
     * count is a String. In the sample, ALL's 146 equals 145 + 1 + 0 across EG, BG and BD.
     */
    public static class EvaluationVoItem implements Serializable {
        public String id;
        public String count;
        public String name;
    }
}



/*
* "evaluationVoList": [{
            "count": 146,
            "name": "全部",
            "id": "ALL"
        },
        {
            "count": 145,
            "name": "好评",
            "id": "EG"
        },
        {
            "count": 1,
            "name": "中评",
            "id": "BG"
        },
        {
            "count": 0,
            "name": "差评",
            "id": "BD"
        },
        {
            "count": 0,
            "name": "有图",
            "id": "IMG"
        }
    ]
* */
