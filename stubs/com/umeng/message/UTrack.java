// Stand-in for the Umeng push SDK's UTrack, which no registry serves.
// Message clicks are kept in memory, where a caller can read them back.
package com.umeng.message;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static final UTrack INSTANCE = new UTrack();

    private final List<UMessage> clicked = new ArrayList<>();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public synchronized void trackMsgClick(UMessage message) {
        if (message != null) {
            clicked.add(message);
        }
    }

    public synchronized List<UMessage> getClickedMessages() {
        return new ArrayList<>(clicked);
    }
}
