/*
 * Empty marker interface, implemented by Entity in the model package.
 */
package base;

public interface EntityData {
}
