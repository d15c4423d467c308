// Stand-in for the OPPO (heytap) ad SDK: one native ad, with the impression and click reports.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    int getCreativeType();

    boolean isAdValid();

    String getTitle();

    String getDesc();

    String getClickBnText();

    List getIconFiles();

    List getImgFiles();

    INativeAdFile getLogoFile();

    void onAdShow(View view);

    void onAdClick(View view);
}
