package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import lombok.Data;

/**
 * 组织路径参数
 */
@Data
public class OrgPathParam {

    /**
     * 从根组织起的组织名称路径，如A/B/C
     */
    private String path;
}
