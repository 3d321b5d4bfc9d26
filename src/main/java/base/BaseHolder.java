package base;

/**
 * Holds one EntityData; subclasses narrow the type returned by getEntity.
 */
public abstract class BaseHolder {

    public abstract EntityData getEntity();
}
