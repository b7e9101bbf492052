package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.Data;

/**
 * 基础信息
 */
@Data
public class BaseInfo {

    /**
     * id
     */
    private String id;

    /**
     * 名称
     */
    private String name;
}
