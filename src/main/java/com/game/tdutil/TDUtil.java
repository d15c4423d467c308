package com.game.tdutil;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

/**
 * TalkingData 统计
 */
public class TDUtil {
    private static TDUtil tdUtil;

    public static TDUtil getInstance() {
        if (tdUtil == null) {
            tdUtil = new TDUtil();
        }
        return tdUtil;
    }

    public void init(Context context, String appId, String channel) {
        TCAgent.init(context, appId, channel);
    }
}
