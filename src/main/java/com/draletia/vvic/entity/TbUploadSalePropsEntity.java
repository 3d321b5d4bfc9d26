/*
 * Holds one color and size pairing with both ids, a price as text and an integer stock.
 */
package com.draletia.vvic.entity;

public class TbUploadSalePropsEntity {

    public String size;
    public String color;
    public String sizeId;
    public String colorId;

    public String price;
    public int stock;

}
