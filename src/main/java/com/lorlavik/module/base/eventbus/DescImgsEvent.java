package com.lorlavik.module.base.eventbus;

import java.util.List;

public class DescImgsEvent {
    public List<String> imgUrls;
    public int type;
}
