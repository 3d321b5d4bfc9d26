/*
 * Adds nothing to BaseSkuEntity; all of its fields come from it.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.BaseSkuEntity;

public class ChangeOrderSkuEntity extends BaseSkuEntity {
}
