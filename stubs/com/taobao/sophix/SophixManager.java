// Stand-in for the Sophix hotfix SDK's SophixManager, which no registry serves. There is no patch
// server here: a query finds no new patch, so nothing is loaded; the number of queries is kept.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private int queries;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public synchronized void queryAndLoadNewPatch() {
        queries++;
    }

    public synchronized int getQueryCount() {
        return queries;
    }
}
