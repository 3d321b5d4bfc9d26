/*
 * Holds fixed build constants for this module: its application id, a release build type with DEBUG
 * set to false, and an opaque configuration string.
 */
package com.lorlavik.module.user;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.lorlavik.module.user";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String CONFIG_VALUE = "oZplBc2y0UcMaXaIoA7qpXodFPOUVBqBYlTobPpq2Jbw049oblfGeCBa4SF+D381InYu/rQ3fRkBZVVeTmakfNoLE+rmI3hofqBi6d7OEWQ/j5aOjd4zTouYxeuc7yWGtEmFpvywbzXu16/DBpYZ6ixn/sdAmXJZghRIg0O0yEA7L/f2ETDRNkwbDrTJMOEVnzd3FpV5pGixGS0p0MPvZy0qjpNfNgfIMcJg7u6xbRPrkhCfsDCfp7n3fjJN78j7MTwqNUYV5XAi9SYjBoHJLZ/aNMpvJeyw0Dj+LVA6nsRpp4hKoeEkYg==";
}
