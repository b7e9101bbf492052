package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 修改岗位参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class EditPositionParam extends CreatePositionParam {

    /**
     * 岗位id
     */
    private String id;
}
