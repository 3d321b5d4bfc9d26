/*
 * Holds a product's label attributes as public fields: drop-label, wash-label and lead-label info,
 * a certificate block, image lists, crafts, colors and material parts. Each label block pairs its
 * values and images with int has* flags, which are kept apart from the values themselves. Material
 * data appears in three places, each as its own list of MaterialPart: at the top level, inside
 * WashLabelInfo and inside CertificateInfo. Each MaterialPart groups key/value Material entries
 * under a title. Every class here implements Serializable, so a whole label tree can be written
 * out only while its lists hold serializable elements.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 标签属性
 */
public class SUWLabelAttrsEntity implements Serializable {
    public DropLabelInfo dropLabel;
    public WashLabelInfo washLabel;
    public LeadLabelInfo leadLabel;
    public CertificateInfo certificateInfo;
    /**
     * As a primitive int this reads 0 when never set, so an unfilled value and an explicit 0 look
     * the same here.
     */
    public int enableRefundWithoutLabel; // (Integer): 是否支持无标退货标识（不填不展示 0：不支持，1：支持）,
    public List<String> inspectionReportImg; // (Array[String]): 红外图,
    public List<String> crafts; // (Array[String]): 特殊工艺,
    public List<String> colorList; // (Array[String]): 颜色,
    public List<MaterialPart> newMaterials; // (Object): 材质信息

    public static class DropLabelInfo implements Serializable {
        public List<String> dropLabelImg;
        public int hasDropLabel;
    }

    public static class WashLabelInfo implements Serializable {
        public List<String> washLabelImg;
        public int hasMaterialInfo;
        public int hasWashLabel;
        public List<MaterialPart> newMaterials;
    }

    public static class LeadLabelInfo implements Serializable {
        public String brand;
        public List<String> leadLabelImg;
        public String sizeAndType;
        public int hasBrand;
        public int hasLeadLabel;
        public int hasSizeAndType;
    }

    public static class CertificateInfo implements Serializable {
        public List<MaterialPart> newMaterials;
        public String address;
        public String brand;
        public List<String> certificateImg;
        public String manufacturer;
        public String productName;
        public String securityCategory;
        public String sizeAndType;
        public String standard;
        public String styleNo;
        public String telephone;
        public int hasAddress;
        public int hasBrand;
        public int hasCertificateInfo;
        public int hasManufacturer;
        public int hasMaterialInfo;
        public int hasProductName;
        public int hasSecurityCategory;
        public int hasSizeAndType;
        public int hasStandard;
        public int hasStyleNo;
        public int hasTelephone;
    }

    /**
     * 材质部分
     */
    public static class MaterialPart implements Serializable {
        /**
         * Null until assigned, so readers must check it before iterating.
         */
        public List<Material> elements;
        public boolean _LocalMust;
        public boolean _LocalPercentBeyond;
        public String materialTitle; // (String): 材质部位名称
    }

    /**
     * 材质
     */
    public static class Material implements Serializable {
        public boolean _LocalMust;
        public String key; // (String): key
        public String value; // (String): value
    }
}
