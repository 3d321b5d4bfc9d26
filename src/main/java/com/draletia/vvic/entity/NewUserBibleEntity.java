/*
 * Holds a visibility flag, a completion flag, a list of milestones with a priority each, a jump
 * target and sensor data. The outer class and Milestone implement Serializable, so Java
 * serialization of a filled instance also needs the JumpModel and SensorEventDataEntity values to
 * be serializable, or it throws NotSerializableException.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

public class NewUserBibleEntity implements Serializable {
    /**
     * showFlag	用户圣经是否可见，true代表可见，false代表不可见
     * completedFlag	用户圣经是否完结，true代表完结，false代表未完结
     */
    public boolean showFlag;
    public boolean completedFlag;
    /**
     * The list keeps the order it was given; nothing here sorts it by priority.
     */
    public List<Milestone> milestoneList;
    public JumpModel jumpModel;
    public SensorEventDataEntity sensorData;

    public static class Milestone implements Serializable {
        /**
         * name	圣经里程碑名字
         * priority	里程碑优先级
         * type	里程碑类型
         * completedFlag	里程碑完成状态
         */
        public String name;
        public int priority;
        public int type;
        public boolean completedFlag;
    }
}
