/*
 * Holds the upload-channel response: an item flag, the channel list, and an upload config. The
 * config carries tips, the copy tool, the list of upload tools and the unsupported channels. Tool
 * defines equality by toolId and toolName together, so tools from different lists can be matched
 * or deduplicated in hash sets.
 */
package com.draletia.vvic.entity;

import java.util.List;
import java.util.Objects;

public class UploadChannelEntity {

    public ItemEntity item;
    public List<GyChannelEntity> channelList;
    public UploadChannelEntity.UploadConf uploadConf;

    public static class UploadConf {
        public String uploadTips;//  返回文案（上架须知）
        public List<String> uploadTipsList;//返回文案（上架须知）
        public Tool vvicCopyTool;//vvic复制模板
        public List<Tool> tools;//上架的工具列表
        public List<UnableChannels> unableChannels;//未支持的上架渠道
    }

    public static class ItemEntity {


        /**
         * systemRecognizeLogoFlag : false
         */

        public boolean systemRecognizeLogoFlag;
    }

    public static class Tool {

        /**
         * toolName : string
         * channelId : string
         * channelName : string
         * isDefault : int（1：是默认上架渠道，0：不是默认上架渠道）
         * authUrl : string(上架工具鉴权地址)
         * toolId : string(上架工具id)
         * purchasingUrl : string(上架工具购买地址)
         * redirectUrl : string(第三方铺货上架工具重定向地址)
         */


        public String toolName;
        public String channelId;
        public String channelName;
        public int isDefault;
        public String authUrl;
        public String toolId;
        public String purchasingUrl;
        public String redirectUrl;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Tool)) return false;
            Tool tool = (Tool) o;
            // Objects.equals handles nulls, so two tools whose toolId is null and whose toolName
            // is equal count as equal.
            if (!Objects.equals(toolId, tool.toolId)) {
                return false;
            }
            return Objects.equals(toolName, tool.toolName);
        }

        @Override
        public int hashCode() {
            // The hash is 31*h(toolId)+h(toolName), where a null key gives 0. For example, a tool
            // with both keys null hashes to 0, which matches equals.
            int result = toolId != null ? toolId.hashCode() : 0;
            result = 31 * result + (toolName != null ? toolName.hashCode() : 0);
            return result;
        }

    }

    public static class UnableChannels {

        /**
         * channelId : string
         * channelName : string
         * channelKey : string
         * enable : boolean
         * prompt : string(错误信息))
         */

        public String channelId;
        public String channelName;
        public String channelKey;
        public boolean enable;
        public String prompt;
    }

    public static class GyChannelEntity {

        /**
         * channelName : 微店
         * channelId : 6
         * useGyDirectly : false
         * channelFreeTry : 0 (0 是否试用，1--是，2--不是)
         */

        public String channelName;
        public String channelId;
        public boolean useGyDirectly;
        public int channelFreeTry;
    }

}
