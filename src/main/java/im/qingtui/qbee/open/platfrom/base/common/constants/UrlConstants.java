package im.qingtui.qbee.open.platfrom.base.common.constants;

import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;

/**
 * 开放平台基础地址
 */
public class UrlConstants {

    /**
     * API 地址
     */
    public static final String API_URL = ConfigUtils.getValue("base.url") + "/api";

    /**
     * 开放接口地址
     */
    public static final String OPEN_URL = API_URL + "/op";

    /**
     * 获取 token GET
     */
    public static final String TOKEN_URL = OPEN_URL + "/token";
}
