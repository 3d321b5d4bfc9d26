/*
 * Empty final class that declares no constants or other members.
 */
package com.draletia.vvic.activity.upload;

public final class UploadConstants {}
