package im.qingtui.qbee.open.platfrom.portal.model.vo.org;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 组织树节点
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrgTree extends OrgBaseInfo {

    /**
     * 子组织
     */
    private List<OrgTree> children;
}
