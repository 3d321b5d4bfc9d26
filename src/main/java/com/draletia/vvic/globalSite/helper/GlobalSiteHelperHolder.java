/*
 * Declares an empty final class that has no members.
 */
package com.draletia.vvic.globalSite.helper;

public final class GlobalSiteHelperHolder {
}
