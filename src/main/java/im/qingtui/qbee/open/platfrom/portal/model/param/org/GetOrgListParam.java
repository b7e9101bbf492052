package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import lombok.Data;

/**
 * 获取子组织列表参数
 */
@Data
public class GetOrgListParam {

    /**
     * 父组织id
     */
    private String parentId;
}
