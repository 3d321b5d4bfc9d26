/*
 * Declares ModelZoneConstants2, a final class in the model zone package with no members.
 */
package com.draletia.vvic.activity.modelzone;

public final class ModelZoneConstants2 {
}
