/*
 * Requests a fresh token from the platform on every call, using the configured appId and secret;
 * nothing is cached.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;

/**
 * token
 */
public class TokenUtils {

    /**
     * 用配置的应用凭证向平台获取 token，平台拒绝时抛出 IllegalRequestException
     *
     * @return token
     */
    public static String getToken() {
        JSONObject param = new JSONObject()
                .fluentPut("appId", ConfigUtils.getValue("app.id"))
                .fluentPut("secret", ConfigUtils.getValue("app.secret"));
        // Sent as a GET with the credentials as query parameters and no token header; the token
        // field is then read from the returned data.
        return HttpClientRequestUtils.convertToData(HttpClientRequestUtils.getRequest(UrlConstants.TOKEN_URL, null, param),
                new TypeReference<JSONObject>() {
                }).getString("token");
    }
}
