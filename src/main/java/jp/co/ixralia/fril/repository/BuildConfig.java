package jp.co.ixralia.fril.repository;

/**
 * Build constants of the repository module, read by name through app.env.BuildConfigReader
 * ("<HOST TYPE>_<KEY>"). Every host points at the API stand-in on this machine's loopback
 * (stubs/api/ApiStubServer, port 8089 when run on its own).
 */
public final class BuildConfig {
    /** Key of the host type that the build starts on (HostType.name). */
    public static final String HOST_TYPE = "staging";

    public static final String ID_SDK_CLIENT_ID = "fril_android";
    public static final String ID_SDK_SERVICE = "fril";

    public static final String STAGING_API_BASE_URL = "http://127.0.0.1:8089/";
    public static final String STAGING_WEBVIEW_BASE_URL = "http://127.0.0.1:8089/";
    public static final String STAGING_WEB_BASE_URL = "http://127.0.0.1:8089/";
    public static final String STAGING_FAQ_BASE_URL = "http://127.0.0.1:8089/faq/";
    public static final String STAGING_RAKUMA_RAKUTEN_BASE_URL = "http://127.0.0.1:8089/";
    public static final String STAGING_SANCHOKU_URL = "http://127.0.0.1:8089/sanchoku/";
    public static final String STAGING_INQUIRY_EMAIL = "inquiry@localhost";
    public static final String STAGING_RAKUTEN_POINT_DEEP_LINK_APP_KEY = "";
    public static final String STAGING_ID_SDK_SERVICE_URL = "http://127.0.0.1:8089/id/";
    public static final String STAGING_ID_SDK_BASE_URL = "http://127.0.0.1:8089/id/";
    public static final String STAGING_ID_SDK_SCOPES = "openid";
    public static final String STAGING_ID_SDK_RAE_SCOPES = "";

    public static final String PRODUCTION_API_BASE_URL = STAGING_API_BASE_URL;
    public static final String PRODUCTION_WEBVIEW_BASE_URL = STAGING_WEBVIEW_BASE_URL;
    public static final String PRODUCTION_WEB_BASE_URL = STAGING_WEB_BASE_URL;
    public static final String PRODUCTION_FAQ_BASE_URL = STAGING_FAQ_BASE_URL;
    public static final String PRODUCTION_RAKUMA_RAKUTEN_BASE_URL = STAGING_RAKUMA_RAKUTEN_BASE_URL;
    public static final String PRODUCTION_SANCHOKU_URL = STAGING_SANCHOKU_URL;
    public static final String PRODUCTION_INQUIRY_EMAIL = STAGING_INQUIRY_EMAIL;
    public static final String PRODUCTION_RAKUTEN_POINT_DEEP_LINK_APP_KEY = STAGING_RAKUTEN_POINT_DEEP_LINK_APP_KEY;
    public static final String PRODUCTION_ID_SDK_SERVICE_URL = STAGING_ID_SDK_SERVICE_URL;
    public static final String PRODUCTION_ID_SDK_BASE_URL = STAGING_ID_SDK_BASE_URL;
    public static final String PRODUCTION_ID_SDK_SCOPES = STAGING_ID_SDK_SCOPES;
    public static final String PRODUCTION_ID_SDK_RAE_SCOPES = STAGING_ID_SDK_RAE_SCOPES;

    private BuildConfig() {
    }
}
