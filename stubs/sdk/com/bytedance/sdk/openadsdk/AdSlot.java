// Stand-in for the Pangle ad SDK's ad request: the sizes and reward settings the placeholder uses.
package com.bytedance.sdk.openadsdk;

public final class AdSlot
{
    public String codeId;
    public int imageWidth;
    public int imageHeight;
    public float expressWidth;
    public float expressHeight;
    public boolean supportDeepLink;
    public int adCount = 1;
    public int orientation;
    public String rewardName;
    public int rewardAmount;
    public String userId;
    public String mediaExtra;

    public static final class Builder
    {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.imageWidth = width; slot.imageHeight = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }
        public Builder setSupportDeepLink(boolean support) { slot.supportDeepLink = support; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }
        public AdSlot build() { return slot; }
    }
}
