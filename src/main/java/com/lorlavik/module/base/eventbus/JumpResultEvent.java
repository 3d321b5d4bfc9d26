/*
 * Has the same single JumpModel field as JumpEvent, under a separate type.
 */
package com.lorlavik.module.base.eventbus;

import com.lorlavik.module.base.entity.JumpModel;

public class JumpResultEvent {
    public JumpModel jumpModel;
}
