/*
 * Fetches remote switch configuration and the device's approximate province, then answers
 * feature-switch queries from maps built out of that configuration. init starts three independent
 * HTTP requests, each on its own thread: an IP city lookup, a list of region ids, and the label's
 * JSON config. Each success calls initIsSpecial, which completes only when the data it needs is
 * present, and decides whether the province's id is in the config's blocked list. Failures retry
 * through a Handler with delays that grow by one second per attempt. Boolean queries read the
 * special map for a blocked region and the common map otherwise.
 */
package game.happy.sdk;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LabelUtil {
    private static LabelUtil instance;
    private final String TAG = "labelutil";
    private String labelName;
    private JSONObject labelData;
    private JSONArray locationListData;
    private String province = "";
    /**
     * Chooses which map the boolean labelValue reads; it is reset to false at the start of every
     * initIsSpecial run.
     */
    private boolean isSpecial = false;
    private String locationUrl_SOUHU = "http://pv.sohu.com/cityjson?ie=utf-8";
    /**
     * Base URL for both the region list (config.json) and the per-label config (<labelName>.json).
     */
    private String serverBaseUrl = "http://config-server.example/label";

    /**
     * Counts JSONException retries of initIsSpecial; there are at most 10, each waiting one second
     * longer than the last.
     */
    private int initSpecialTime = 0;
    private HashMap<String, Integer> commonMap = new HashMap<>();//常规开关
    private HashMap<String, Integer> specialMap = new HashMap<>();//特殊开关


    /**
     * Values are kept as strings; the literal "null" marks a switch whose value was absent.
     */
    private HashMap<String, String> selfSwitchMap = new HashMap<>();//自定义开关


    /**
     * Gates only the output of log(); Log.e and Log.d calls made directly always print.
     */
    public static boolean debug = false;

    private LabelUtil() {
    }

    /**
     * The first call also builds the handler field. A Handler built without a Looper binds to the
     * calling thread's Looper, so this first call must come from a thread that has one, such as
     * the main thread.
     */
    public static LabelUtil getInstance() {
        if (instance == null) {
            instance = new LabelUtil();
        }
        return instance;
    }


    /**
     * labelName is assigned first because getLabelConfig builds its URL from it. The three
     * requests run at the same time and may finish in any order.
     */
    public void init(Application application, String labelName) {
        this.labelName = labelName;
        getLocation();
        getLocationList();
        getLabelConfig(false);
    }


    /**
     * Returns false until the region decision has succeeded, the device is online and config is
     * loaded. After that a key is on only when its value is exactly 1; for example 0, 2 or a
     * missing key all give false. The method is synchronized with the config swap, so the maps are
     * read as one set.
     */
    public synchronized boolean labelValue(Context context, String key) {
        boolean labelValue = false;
        if (initIsSpecialSuccess && context != null && isOnline(context) && labelData != null) {
            if (isSpecial) {
                if (specialMap.containsKey(key)) {
                    labelValue = specialMap.get(key) == 1;
                } else {
                    labelValue = false;
                }
            } else {
                if (commonMap.containsKey(key)) {
                    labelValue = (commonMap.get(key) == 1);
                } else {
                    labelValue = false;
                }
            }
        }
        Log.d("qygad:", key + ":::" + labelValue);
        return labelValue;
    }

    /**
     * Returns the switch parsed as an int. defaultValue is kept when config is not loaded, the key
     * is absent, the value was missing ("null") or it does not parse; for example "5" gives 5 and
     * "abc" gives the default.
     */
    public synchronized int labelValue(Context context, String key, int defaultValue) {
        if (labelData != null) {
            if (selfSwitchMap.containsKey(key)) {
                String s = selfSwitchMap.get(key);
                if (!s.equals("null")) {
                    try {
                        defaultValue = Integer.parseInt(s);
                    } catch (Exception e) {
                    }
                }
            }
        }
        Log.d("qygad:", key + ":::" + defaultValue);
        return defaultValue;
    }

    /**
     * Rebuilds all three maps from the current labelData, so keys dropped from a new config
     * disappear. A repeated switchname keeps its last entry, and a missing switchvalue becomes 0
     * (off) in the two boolean maps.
     */
    private void initConfigMap() {
        specialMap = new HashMap<>();//特殊开关
        JSONArray special = labelData.optJSONArray("special");
        for (int i = 0; special != null && i < special.length(); i++) {
            JSONObject object = special.optJSONObject(i);
            specialMap.put(object.optString("switchname"), object.optInt("switchvalue"));
        }

        commonMap = new HashMap<>();//常规开关
        JSONArray common = labelData.optJSONArray("common");
        for (int i = 0; common != null && i < common.length(); i++) {
            JSONObject object = common.optJSONObject(i);
            commonMap.put(object.optString("switchname"), object.optInt("switchvalue"));
        }

        selfSwitchMap = new HashMap<>();//自定义开关
        JSONArray selfswitch = labelData.optJSONArray("selfswitch");
        for (int i = 0; selfswitch != null && i < selfswitch.length(); i++) {
            JSONObject object = selfswitch.optJSONObject(i);
            selfSwitchMap.put(object.optString("switchname"), object.optString("switchvalue", "null"));
        }
    }


    /**
     * Online here means an active network that reports itself available; it says nothing about
     * whether the config server can be reached.
     */
    private boolean isOnline(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取地理位置，搜狐的服务
     */
    private void getLocation() {
        getLocation_SOUHU();
    }

    /**
     * The headers make the lookup look like a desktop browser's XMLHttpRequest.
     */
    private void getLocation_SOUHU() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Language", "zh-CN,zh;q=0.9,und;q=0.8");
        headers.put("Cache-Control", "no-cache");
        headers.put("Connection", "keep-alive");
        headers.put("Host", "pv.sohu.com");
        headers.put("Pragma", "no-cache");
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/73.0.3683.103 Safari/537.36");
        headers.put("X-Requested-With", "XMLHttpRequest");
        get(locationUrl_SOUHU, headers, new ResponseCallback() {
            @Override
            public void onSuccess(String resp) {
                try {
                    // The service returns script text wrapped around a JSON object. Cutting from
                    // the first '{' to the last '}' extracts it; a response with no braces throws
                    // and is retried.
                    int begin = resp.indexOf("{");
                    int end = resp.lastIndexOf("}");
                    String json = resp.substring(begin, end + 1);
                    log("resp:" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    String cname = jsonObject.optString("cname");
                    if (TextUtils.isEmpty(cname)) {
                        // The retry delay is getLocationTimes seconds, read before the increment,
                        // so retries wait 0, 1, 2 … seconds with no upper limit.
                        sendMessage(MSG_GET_LOCATION, getLocationTimes++);
                    } else {
                        // Province is the text before 省, else the text before 市, else the first
                        // two characters; for example a cname of X省Y市 yields X.
                        if (cname.indexOf("省") >= 0) {
                            province = cname.substring(0, cname.indexOf("省"));
                        } else if (cname.indexOf("市") != -1) {
                            province = cname.substring(0, cname.indexOf("市"));
                        } else {
                            province = cname.substring(0, 2);
                        }
                        log("getLocation onResponse：JSON:" + province);
                        if (!TextUtils.isEmpty(province)) {
                            // A province alone may not finish the decision; initIsSpecial also
                            // needs the config and the region list.
                            initIsSpecial();
                        } else {
                            sendMessage(MSG_GET_LOCATION, getLocationTimes++);
                        }
                    }
                } catch (Exception e) {
                    log("getLocation Exception: " + e.getMessage());
                    sendMessage(MSG_GET_LOCATION, getLocationTimes++);
                }
            }

            @Override
            public void onFailure(String msg) {
                log("getLocation onFailure：" + msg);
                retryTime++;
                sendMessage(MSG_GET_LOCATION, getLocationTimes++);
            }
        });
    }

    private boolean initIsSpecialSuccess = false;

    /**
     * Runs after each of the three fetches and on JSONException retries. It marks success only
     * once enough data is present, so in practice the fetch that finishes last settles isSpecial.
     */
    private synchronized void initIsSpecial() {
        isSpecial = false;//每次初始化的时候，重置显示开关状态
        try {
            // Goes into the region check when config is missing or has a non-empty blocked list.
            // Config without blocked skips to the non-special result below.
            if (labelData == null || !TextUtils.isEmpty(labelData.optString("blocked"))) {//获取当前地理位置
                // If the province, the region list or the config is missing, the method returns
                // without marking success, and labelValue stays false until a later call
                // completes.
                if (!TextUtils.isEmpty(province) && locationListData != null && locationListData.length() > 0
                        && labelData != null) {
                    int locationId = 0;
                    // Maps the province to its id by exact name match. An unmatched province keeps
                    // id 0, which matches only if the blocked list contains 0.
                    for (int i = 0; i < locationListData.length(); i++) {
                        JSONObject object = locationListData.getJSONObject(i);
                        if (object != null && object.has("name") && province.equals(object.optString("name"))) {
                            locationId = object.optInt("id");
                            break;
                        }
                    }
                    if (labelData.has("blocked") && !TextUtils.isEmpty(labelData.optString("blocked"))) {
                        String labelAreaId = labelData.optString("blocked");
                        // blocked is a comma-separated list of ids; for example "3,7" with
                        // locationId 7 makes the region special. Entries are compared as strings,
                        // so spaces around an id prevent a match.
                        String[] split = labelAreaId.split(",");
                        for (String s : split) {
                            if (s.equals("" + locationId)) {
                                isSpecial = true;
                                break;
                            }
                        }
                    }
                    initIsSpecialSuccess = true;
                    log("isSpecial2:" + isSpecial);
                    return;
                }
                Log.e(TAG, "isSpecial3:null");
                return;
            }
            // Config without a blocked list means no region is special.
            isSpecial = false;
            initIsSpecialSuccess = true;
            log("isSpecial1:" + isSpecial);
        } catch (JSONException e) {
            log("isSpecial JSONException:" + e.getMessage());
            // Retries up to 10 times, waiting 1, 2, … 10 seconds because the counter is
            // incremented before use.
            if (initSpecialTime < 10) {
                sendMessage(MSG_INIT_ISSPECIAL, ++initSpecialTime);
            }
            e.printStackTrace();
        }
    }


    private int getLocationTimes = 0;
    private int retryTime = 0;
    private final int MSG_GET_LOCATION = 0;
    private final int MSG_GET_LOCATION_LIST = 1;
    private final int MSG_GET_LABEL_CONFIG = 2;
    private final int MSG_INIT_ISSPECIAL = 3;
    /**
     * Retries run on the Looper of the thread that created the instance; each case re-issues a
     * request, which starts a new worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_LOCATION://获取地理位置
                    getLocation();
                    break;
                case MSG_GET_LOCATION_LIST://获取地区列表
                    getLocationList();
                    break;
                case MSG_GET_LABEL_CONFIG://获取标签配置
                    getLabelConfig(false);
                    break;
                case MSG_INIT_ISSPECIAL://初始化是否特殊地区
                    initIsSpecial();
                    break;
                default:
                    break;
            }
        }
    };
    private int getLocationListTimes = 0;

    private void getLocationList() {
        get(serverBaseUrl + "/config.json", null, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                log("getLocationList ：JSON:Success" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    // Success needs code 1000 and a non-empty data value. getJSONArray throws if
                    // data is not an array, which leads to the fixed one-second retry below.
                    if (code == 1000 && object.optString("data").length() > 0) {
                        locationListData = object.getJSONArray("data");
                        initIsSpecial();
                    } else {
                        sendMessage(MSG_GET_LOCATION_LIST, getLocationListTimes++);
                    }
                    log("getLocationList ：JSON:Success");
                } catch (Exception e) {
                    log("getLocationList getLocationList：" + e.getMessage());
                    sendMessage(MSG_GET_LOCATION_LIST, 1);
                }
            }

            @Override
            public void onFailure(String msg) {
                log("getLocationList onFailure：" + msg);
                retryTime++;
                sendMessage(MSG_GET_LOCATION_LIST, getLocationListTimes++);
            }
        });
    }


    /**
     * 获取显示开关配置
     */

    public void reGetLabelConfig() {
        // Refetches only the label config and resets its retry counter, so failures restart from a
        // zero-second delay; the province and the region list are kept.
        getLabelConfigTimes = 0;
        getLabelConfig(true);
    }

    private int getLabelConfigTimes = 0;

    private void getLabelConfig(boolean isReq) {
        // The timestamp parameter makes each URL unique, so caches do not return an older config.
        String labelUrl = serverBaseUrl + "/" + labelName + ".json";
        get(labelUrl + "?t=" + System.currentTimeMillis(), null, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                log("getLabelConfig:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1000 && jsonObject.has("data")) {
                        log("getLabelConfig:Success");
                        // labelData and the maps are swapped together under the instance lock, so
                        // labelValue never sees new data with old maps.
                        synchronized (LabelUtil.this) {
                            labelData = jsonObject.optJSONObject("data");
                            initConfigMap();
                        }
                        // Called outside the block; initIsSpecial takes the same lock itself.
                        initIsSpecial();
                    } else {
                        sendMessage(MSG_GET_LABEL_CONFIG, getLabelConfigTimes++);
                    }
                } catch (Exception e) {
                    log("getLabelConfig:" + e.getMessage());
                    // Parse errors retry after a fixed second and leave the counter unchanged.
                    sendMessage(MSG_GET_LABEL_CONFIG, 1);
                }
            }

            @Override
            public void onFailure(String msg) {
                log("getLabelConfig: onFailure：" + msg);
                sendMessage(MSG_GET_LABEL_CONFIG, getLabelConfigTimes++);
            }
        });

    }


    /**
     * time is in seconds; Message.obtain takes a message from the shared pool.
     */
    private void sendMessage(int msgType, long time) {
        Message msg = Message.obtain();
        msg.what = msgType;
        handler.sendMessageDelayed(msg, time * 1000);
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public interface ResponseCallback {
        void onSuccess(String response);

        void onFailure(String msg);
    }

    /**
     * Each request runs on a new thread, and both callbacks run on that worker thread, not on the
     * Handler's thread.
     */
    private void get(final String url, final Map<String, String> headers, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL mURL = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(10 * 1000);
                    conn.setDoInput(true);
                    if (headers != null) {
                        for (String key : headers.keySet()) {
                            conn.setRequestProperty(key, headers.get(key));
                        }
                    }
                    int responseCode = conn.getResponseCode();
                    // 200 and 304 both count as success; any other code is reported through
                    // onFailure as "responseCode:<n>".
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        InputStream is = conn.getInputStream();
                        InputStreamReader isReader = new InputStreamReader(is);
                        BufferedReader bufferedReader = new BufferedReader(isReader);
                        StringBuilder stringBuilder = new StringBuilder();
                        String str;
                        // readLine strips line breaks, so the body is joined without them; the
                        // JSON parsing above does not need them.
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuilder.append(str);
                        }
                        conn.disconnect();
                        bufferedReader.close();
                        is.close();
                        isReader.close();
                        callback.onSuccess(stringBuilder.toString());
                        return;
                    } else {
                        conn.disconnect();
                        callback.onFailure("responseCode:" + responseCode);
                    }
                } catch (IOException e) {
                    callback.onFailure(e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
