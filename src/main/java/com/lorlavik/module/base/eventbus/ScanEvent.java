/*
 * Carries a list of scanned items, each with a label number and a group key.
 */
package com.lorlavik.module.base.eventbus;

import java.util.List;

/**
 * 扫码入库结果：扫到的标签列表
 */
public class ScanEvent {
    public List<ScanItem> items;

    public static class ScanItem {
        public String labelNo;
        public String groupKey;
    }
}
