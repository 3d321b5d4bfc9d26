/*
 * Groups several quick ship requests under one printer name string for batch printing.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class ShopSendBatchPrintRequestEntity {
    public String printerName;//打印机名称，多个打印机用“，”间隔。使用默认打印机的话这里传“DefaultPrinter”
    public List<ShopSendQuickShipRequestEntity> list;
}
