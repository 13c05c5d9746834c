// Stand-in for the Tencent XG push notification-click result (actionType 0 = opened, 2 = cleared).
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final long actionType;
    private final String content;
    private final String customContent;

    public XGPushClickedResult(long actionType, String content, String customContent) {
        this.actionType = actionType;
        this.content = content;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [actionType=" + actionType + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
