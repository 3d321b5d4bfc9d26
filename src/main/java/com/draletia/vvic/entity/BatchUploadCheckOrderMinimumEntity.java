/*
 * Holds a single serializable list of tip strings and nothing else.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class BatchUploadCheckOrderMinimumEntity implements Serializable {
    public List<String> tipsList;
}
