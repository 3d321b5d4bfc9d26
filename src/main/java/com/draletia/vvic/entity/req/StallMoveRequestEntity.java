/*
 * Moves a stall to a new position, with shop and user ids, zone, floor, address and proof images.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class StallMoveRequestEntity {

    public int shopId;
    public long userId;
    public String branch;
    /**
     * type and marketFloor are boxed Integers, so they can be left null, unlike the int fields.
     */
    public Integer type;
    public Integer marketFloor;
    public String floorSubarea;
    public String address;
    public String position;
    public List<String> proofImgs;
    public int bid;
    public int supportPosition;
}
