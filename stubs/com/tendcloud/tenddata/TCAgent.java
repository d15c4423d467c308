// Stand-in for TalkingData's analytics SDK (not served): it logs the start.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static void init(Context context, String appId, String channel) {
        Log.d("TCAgent", "init appId=" + appId + " channel=" + channel);
    }
}
