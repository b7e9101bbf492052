package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 指定组织的岗位分页参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PagePositionBaseParam extends PagePositionParam {

    /**
     * 组织id
     */
    private String orgId;
}
