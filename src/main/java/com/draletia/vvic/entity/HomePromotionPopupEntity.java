package com.draletia.vvic.entity;

/**
 * The home page's new-user promotion popup, as apif/index/newUser/promotion/popup returns it. No screen
 * reads its fields yet.
 */
public class HomePromotionPopupEntity {
}
