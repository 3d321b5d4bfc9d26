/*
 * Request body that carries a single model id as a string.
 */
package com.draletia.vvic.entity.req;

public class ModelFollowRequestEntity {
    public String modelId;
}
