package game.happy.sdk;

/**
 * The game's ids, keys and switches for the SDKs. The game's Application fills it in
 * getParams_2(); a blank id leaves that part out.
 */
public class Params {
    private String labelName;
    private String oppoAdAppId;
    private String oppoAdSplashId;
    private String oppoAdNativeBannerId;
    private String oppoAdNativeInterId;
    private String oppoAdRewardId;
    private String tdAppId;
    private String tdChannel;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String keFuEmail;

    public String getLabelName() {
        return labelName;
    }

    public Params setLabelName(String labelName) {
        this.labelName = labelName;
        return this;
    }

    public String getOppoAdAppId() {
        return oppoAdAppId;
    }

    public Params setOppoAdAppId(String oppoAdAppId) {
        this.oppoAdAppId = oppoAdAppId;
        return this;
    }

    public String getOppoAdSplashId() {
        return oppoAdSplashId;
    }

    public Params setOppoAdSplashId(String oppoAdSplashId) {
        this.oppoAdSplashId = oppoAdSplashId;
        return this;
    }

    public String getOppoAdNativeBannerId() {
        return oppoAdNativeBannerId;
    }

    public Params setOppoAdNativeBannerId(String oppoAdNativeBannerId) {
        this.oppoAdNativeBannerId = oppoAdNativeBannerId;
        return this;
    }

    public String getOppoAdNativeInterId() {
        return oppoAdNativeInterId;
    }

    public Params setOppoAdNativeInterId(String oppoAdNativeInterId) {
        this.oppoAdNativeInterId = oppoAdNativeInterId;
        return this;
    }

    public String getOppoAdRewardId() {
        return oppoAdRewardId;
    }

    public Params setOppoAdRewardId(String oppoAdRewardId) {
        this.oppoAdRewardId = oppoAdRewardId;
        return this;
    }

    public String getTdAppId() {
        return tdAppId;
    }

    public Params setTdAppId(String tdAppId) {
        this.tdAppId = tdAppId;
        return this;
    }

    public String getTdChannel() {
        return tdChannel;
    }

    public Params setTdChannel(String tdChannel) {
        this.tdChannel = tdChannel;
        return this;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public Params setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
        return this;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public Params setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
        return this;
    }

    public String getKeFuEmail() {
        return keFuEmail;
    }

    public Params setKeFuEmail(String keFuEmail) {
        this.keFuEmail = keFuEmail;
        return this;
    }
}
