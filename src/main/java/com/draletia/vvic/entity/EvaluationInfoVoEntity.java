/*
 * Whether to show the evaluate button, plus explanatory text.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class EvaluationInfoVoEntity implements Serializable {
    public boolean showEvaluateButton;
    public String evaluateIllustrate;
}
