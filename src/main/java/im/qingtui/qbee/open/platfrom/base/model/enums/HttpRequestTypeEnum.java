/*
 * Chooses the method that getBaseHttpVO uses; GET is also its fallback.
 */
package im.qingtui.qbee.open.platfrom.base.model.enums;

/**
 * HTTP 请求类型
 */
public enum HttpRequestTypeEnum {
    GET, POST, PUT
}
