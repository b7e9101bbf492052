package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import lombok.Data;

/**
 * 岗位职级定义参数
 */
@Data
public class ModifyPositionLevelParam {

    /**
     * 职级序列
     */
    private Integer sequence;

    /**
     * 职级名称
     */
    private String name;
}
