/*
 * Holds the outcome of a scan check: a success flag, total versus scanned label counts, package
 * number, message and supplier id.
 */
package com.draletia.vvic.entity;

public class ScanValidSubmitEntity {


    /**
     * success : true
     * labelTotalCount : 5
     * scannedCount : 5
     * packageNo : 5
     * message : 1
     */

    public boolean success;
    public int labelTotalCount;
    public int scannedCount;
    public String packageNo;
    public String message;
    public String supplierId;

}
