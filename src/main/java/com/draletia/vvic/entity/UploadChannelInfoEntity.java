/*
 * Holds one selectable upload channel with a local icon resource and its tool details. It is built
 * from a channel id, name and icon, with an optional free-try value. updateToolInfo then fills in
 * the tool id and URLs from an UploadChannelEntity.Tool.
 */
package com.draletia.vvic.entity;

public class UploadChannelInfoEntity {

    public boolean enable = true;//false 不可上架
    public String channelId;
    public String channelName;
    public String toolId;
    public int channelFreeTry;//是否是可试用渠道(0,1--是，2--不是)
    public String channelKey;
    public String prompt;// 上架渠道错误信息
    public String authUrl;
    public String purchasingUrl;
    public String redirectUrl;
    public int _localIconRes;

    /**
     * This constructor leaves channelFreeTry at 0 and toolId null until updateToolInfo runs.
     */
    public UploadChannelInfoEntity(String channelId, String channelName, int _localIconRes) {
        this.channelId = channelId;
        this.channelName = channelName;
        this._localIconRes = _localIconRes;
    }
    public UploadChannelInfoEntity(String channelId, String channelName, int _localIconRes, int channelFreeTry) {
        this.channelId = channelId;
        this.channelName = channelName;
        this._localIconRes = _localIconRes;
        this.channelFreeTry = channelFreeTry;
    }

    /**
     * Copies only toolId and the three URLs; the channel id, name, enable flag and prompt stay as
     * they were. A null argument throws NullPointerException.
     */
    public void updateToolInfo(UploadChannelEntity.Tool uploadChannelEntity) {
        this.toolId = uploadChannelEntity.toolId;
        this.authUrl = uploadChannelEntity.authUrl;
        this.purchasingUrl = uploadChannelEntity.purchasingUrl;
        this.redirectUrl = uploadChannelEntity.redirectUrl;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadChannelInfoEntity)) return false;

        UploadChannelInfoEntity that = (UploadChannelInfoEntity) o;

        // Only toolId is compared, so entries whose tool info has not been set yet, with toolId
        // still null, all equal one another.
        return toolId != null ? toolId.equals(that.toolId) : that.toolId == null;
    }

    @Override
    public int hashCode() {
        return toolId != null ? toolId.hashCode() : 0;
    }
}
