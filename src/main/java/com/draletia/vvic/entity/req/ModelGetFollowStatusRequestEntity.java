/*
 * Carries several model ids in one list to look up their follow status.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class ModelGetFollowStatusRequestEntity {
    public List<String> modelId;// 模特ID
}
