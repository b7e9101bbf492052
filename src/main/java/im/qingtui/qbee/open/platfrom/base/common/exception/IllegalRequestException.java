/*
 * Unchecked exception that carries the platform's code and message when the platform refuses a
 * request.
 */
package im.qingtui.qbee.open.platfrom.base.common.exception;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;
import lombok.Getter;

/**
 * 平台拒绝请求（code 非 0）
 */
@Getter
public class IllegalRequestException extends RuntimeException {

    /**
     * 平台返回的结果
     */
    private final BaseResult baseResult;

    public IllegalRequestException(BaseResult baseResult) {
        // The message gives the code, then the message text: code 5 with "bad" gives "5: bad".
        super(baseResult.getCode() + ": " + baseResult.getMessage());
        this.baseResult = baseResult;
    }
}
