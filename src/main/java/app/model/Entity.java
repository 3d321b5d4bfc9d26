/*
 * Plain data type implementing EntityData, carrying one public mutable label.
 */
package app.model;

import base.EntityData;

public class Entity implements EntityData {

    public String label;

}
