package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import java.util.List;

import lombok.Data;

/**
 * 岗位编码列表参数
 */
@Data
public class ListPositionByCodesParam {

    /**
     * 岗位编码列表
     */
    private List<String> codes;
}
