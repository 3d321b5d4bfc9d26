/*
 * A deferred unit of work that runs now or after a delay.
 */
package com.lorlavik.lib.ui.swipe;

public interface PendingAction {
    void run();
}
