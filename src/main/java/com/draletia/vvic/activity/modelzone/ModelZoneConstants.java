/*
 * An empty final class in the model-zone package that declares no members.
 */
package com.draletia.vvic.activity.modelzone;

public final class ModelZoneConstants {
}
