package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import lombok.Data;

/**
 * 职级序列参数
 */
@Data
public class SequenceParam {

    /**
     * 职级序列
     */
    private Integer sequence;
}
