/*
 * Describes one market of an industrial belt together with its floors, read only through getters.
 * The four yes/no flags are ints, not booleans, so a yes test compares with 1, and a missing flag
 * reads as 0, meaning no.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * A market of an industrial belt, with its floors. The int flags (national, needProofImgs,
 * supportPosition, supportSubarea) are 1 for yes.
 */
public class MarketByIndustrialEntity {
    private int id;
    private String name;
    private int bid;
    private int subBid;
    private int national;
    private int needProofImgs;
    private int supportPosition;
    private int supportSubarea;
    private int cityMarketId;
    private int cityMarketCode;
    private String provinceCode;
    private List<Floor> floors;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBid() {
        return bid;
    }

    public int getSubBid() {
        return subBid;
    }

    /**
     * Despite the is- prefix this returns the int flag, not a boolean, so it cannot stand alone as
     * an if condition; compare it with 1.
     */
    public int isNational() {
        return national;
    }

    public int getNeedProofImgs() {
        return needProofImgs;
    }

    public int getSupportPosition() {
        return supportPosition;
    }

    public int getSupportSubarea() {
        return supportSubarea;
    }

    public int getCityMarketId() {
        return cityMarketId;
    }

    public int getCityMarketCode() {
        return cityMarketCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public List<Floor> getFloors() {
        return floors;
    }

    /**
     * One floor of the market; it has its own subBid beside the market's subBid, and the code
     * keeps the two as separate values with nothing linking them.
     */
    public static class Floor {
        private int id;
        private int subBid;
        private String subarea;
        private String processFloorName;

        public int getId() {
            return id;
        }

        public int getSubBid() {
            return subBid;
        }

        public String getSubarea() {
            return subarea;
        }

        public String getProcessFloorName() {
            return processFloorName;
        }
    }
}
