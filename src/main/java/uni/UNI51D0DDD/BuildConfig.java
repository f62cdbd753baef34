package uni.UNI51D0DDD;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uni.UNI51D0DDD";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 129;
  public static final String VERSION_NAME = "1.0.20";
  public static final String OAK = "YOUR_OAK_PLACEHOLDER";
  public static final String UTSVersion = "35314430444444";
}
