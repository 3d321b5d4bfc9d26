// Stand-in for the Alibaba Baichuan SDK's AlibcLoginCallback, which no registry serves.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code, String openId, String nick);

    void onFailure(int code, String msg);
}
