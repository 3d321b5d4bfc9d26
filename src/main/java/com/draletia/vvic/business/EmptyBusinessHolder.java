/*
 * Declares an empty final class with no members or behaviour.
 */
package com.draletia.vvic.business;

public final class EmptyBusinessHolder
{
}
