package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * The shop an IM user belongs to. Serializable because the contact entities that hold it are.
 */
public class TencentIMShopEntity implements Serializable {
}
