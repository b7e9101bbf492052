package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import java.util.List;

import lombok.Data;

/**
 * 批量创建组织参数
 */
@Data
public class BatchCreateOrgParam {

    /**
     * 要创建的组织
     */
    private List<CreateOrgParam> orgList;
}
