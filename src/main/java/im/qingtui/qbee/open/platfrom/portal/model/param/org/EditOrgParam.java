package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 编辑组织参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class EditOrgParam extends CreateOrgParam {

    /**
     * 组织id
     */
    private String id;
}
