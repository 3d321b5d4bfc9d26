/*
 * Process-wide in-memory holder for a selected market id. It is not persisted, so the value resets
 * when the process restarts.
 */
package com.lorlavik.lib.base.manager;

public class SelectedMarket {

    private static volatile SelectedMarket instance;
    /**
     * -1 until a market is selected through setSelectedMarketId.
     */
    private int selectedMarketId = -1;

    private SelectedMarket() {

    }

    public static SelectedMarket getInstance() {
        if (instance == null) {
            synchronized (SelectedMarket.class) {
                if (instance == null) {
                    instance = new SelectedMarket();
                }
            }
        }
        return instance;
    }

    public int getSelectedMarketId() {
        return selectedMarketId;
    }

    public void setSelectedMarketId(int selectedMarketId) {
        this.selectedMarketId = selectedMarketId;
    }
}
