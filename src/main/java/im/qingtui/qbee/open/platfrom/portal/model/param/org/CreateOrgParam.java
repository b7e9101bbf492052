package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import lombok.Data;

/**
 * 创建组织参数
 */
@Data
public class CreateOrgParam {

    /**
     * 组织名称
     */
    private String name;

    /**
     * 组织编码
     */
    private String code;

    /**
     * 父组织id
     */
    private String parentId;
}
