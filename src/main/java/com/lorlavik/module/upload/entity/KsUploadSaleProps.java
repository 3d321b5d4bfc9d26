/*
 * Wraps a list of sale-property rows under the name skuList.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

public class KsUploadSaleProps {

    public List<KsUploadSalePropsEntity> skuList;
}
