/*
 * Carries only a list of progress text lines and has no logic.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockProgressEntity {
    public List<String> contentList;
}
