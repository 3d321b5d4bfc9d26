/*
 * Adds a static enabled switch, false until set, to the base app config.
 */
package config;

public class ModuleConfig extends com.lorlavik.module.base.base.AppConfig {
    public static boolean enabled;
}
