/*
 * An empty final class with no fields, methods or behavior.
 */
package com.draletia.vvic.activity.spellgroup;

public final class SpellGroupReservedE {

}
