package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import com.alibaba.fastjson.JSON;
import lombok.Data;

/**
 * 平台的响应
 */
@Data
public class BaseHttpVO {

    /**
     * 返回码，0 为成功
     */
    private int code;

    /**
     * 返回信息
     */
    private String message;

    /**
     * 数据
     */
    private JSON dataJson;
}
