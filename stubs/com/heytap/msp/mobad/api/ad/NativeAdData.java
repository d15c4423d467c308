// Stand-in for the OPPO (heytap) ad SDK: one native ad; it remembers the views that the
// impression and the click were reported on.
package com.heytap.msp.mobad.api.ad;

import android.view.View;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Images here are fixed file URLs built from the position id, and onAdShow and onAdClick only
 * store the view, where the real SDK reports the impression and click to its ad server.
 */
public class NativeAdData implements INativeAdData {
    private final String posId;
    private final int creativeType;
    boolean valid = true;
    public View shownView;
    public View clickedView;

    NativeAdData(String posId, int creativeType) {
        this.posId = posId;
        this.creativeType = creativeType;
    }

    private INativeAdFile file(final String name) {
        return new INativeAdFile() {
            @Override
            public String getUrl() {
                return "file:///ad/" + posId + "/" + name + ".png";
            }
        };
    }

    @Override
    public int getCreativeType() {
        return creativeType;
    }

    @Override
    public boolean isAdValid() {
        return valid;
    }

    @Override
    public String getTitle() {
        return "广告 " + posId;
    }

    @Override
    public String getDesc() {
        return "创意类型 " + creativeType;
    }

    @Override
    public String getClickBnText() {
        return "查看详情";
    }

    @Override
    public List getIconFiles() {
        return Collections.singletonList(file("icon"));
    }

    @Override
    public List getImgFiles() {
        List<INativeAdFile> images = new ArrayList<>();
        for (int i = 1; i <= (creativeType == 8 ? 3 : 1); i++) {
            images.add(file("img" + i));
        }
        return images;
    }

    @Override
    public INativeAdFile getLogoFile() {
        return file("logo");
    }

    @Override
    public void onAdShow(View view) {
        shownView = view;
    }

    @Override
    public void onAdClick(View view) {
        clickedView = view;
    }
}
