/*
 * Wraps a single string code inside a nested data object.
 */
package com.lorlavik.module.upload.entity;

public class KsAuthorizeEntity {

    public Data data;

    public class Data {
        public String code;
    }

}
