package im.qingtui.qbee.open.platfrom.portal.model.vo.org;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 组织信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrgInfo extends OrgBaseInfo {

    /**
     * 是否叶子节点
     */
    private Boolean leaf;

    /**
     * 主部门id
     */
    private String masterOrgId;

    /**
     * 父部门id
     */
    private String parentId;
}
