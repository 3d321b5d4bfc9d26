/*
 * Keeps one Entity in a private field and returns it through the overridden BaseHolder getter.
 */
package app.model;

import base.BaseHolder;

public class EntityHolder extends BaseHolder {
    private Entity entity;

    @Override
    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }
}
