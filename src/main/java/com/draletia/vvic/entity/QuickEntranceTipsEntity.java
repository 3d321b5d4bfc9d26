/*
 * Wraps the floating-button bubble tips as a list of the home page's quick-entrance entries.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 悬浮球气泡提示
 */
public class QuickEntranceTipsEntity {

    public List<HomeEntity.QuickEntrance> quickEntranceList;
}
