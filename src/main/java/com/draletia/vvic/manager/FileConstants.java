/*
 * Empty final class; it declares no fields or methods.
 */
package com.draletia.vvic.manager;

public final class FileConstants {
}
