/*
 * Carries one JumpModel reference, null until a caller assigns it.
 */
package com.lorlavik.module.base.eventbus;

import com.lorlavik.module.base.entity.JumpModel;

public class JumpEvent {
    public JumpModel jumpModel;
}
