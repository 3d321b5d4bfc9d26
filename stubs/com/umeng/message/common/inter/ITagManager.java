// Stand-in for the Umeng push SDK's ITagManager, which no registry serves.
package com.umeng.message.common.inter;

public interface ITagManager {

    /** The outcome of a tag change: "ok" or "fail", and how many tags remain. */
    class Result {
        public String status;
        public int remain;

        public Result(String status, int remain) {
            this.status = status;
            this.remain = remain;
        }
    }
}
