package com.lorlavik.module.base.eventbus;

import java.util.List;

public class UploadImgListEvent {
    public List<String> imgs;
    public int type;
}
