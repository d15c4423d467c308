// Stand-in for the OPPO (heytap) ad SDK: an image of a native ad.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
