package org.cocos2d.HuanZhuangGame;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ahjy.zwbwlb.nearme.gamecenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zwbwlb";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
}
