/*
 * Print layout data: a label width and height plus groups of print items, each placed by
 * coordinates and size.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockPrintEntity {
    public int width;
    public int height;
    public List<PrintBean> appDataBeanList;
    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * StockPrintEntity instance, and so does Print.
     */
    public class PrintBean{
        public List<Print> printDataList;
    }
    public class Print{
        public int type;
        public String printStr;
        public int transverseCoordinate;
        public int verticalCoordinate;
        public int verticalSize;//标签尺寸 宽X高
        public int transverseSize;//标签尺寸 宽X高
    }
}
