package com.lorlavik.module.base.eventbus;

public class CodeEvent2 {
    public int code;

    /**
     * Set only through the constructor; there is no default constructor.
     */
    public CodeEvent2(int code) {
        this.code = code;
    }
}
