/*
 * Carries one search request's inputs: search text or uploaded image id, city, style name and id,
 * source and intent codes, a trace id and several boolean flags. It is a plain holder with no
 * methods.
 */
package com.draletia.vvic.entity;

public class ProductSearchActionEntity {

    public String searchText;   //搜索的文字
    public String pid;          //上传的图片的pid

    public String cityCode = "";         //城市cityCode

    public String vcName; //vcName 款式
    public String vcid; //款式的id，用来跟vcName对照

    public String inputText; //inputText 输入的搜索关键字
    public int src;
    public int intentCode;
    public String traceId;

    public boolean _isGoodSend = false;
    public boolean isGoodSendByOther = false;
    public boolean _hasEnoughStockState = false;

    public int queryType = -1;
}
