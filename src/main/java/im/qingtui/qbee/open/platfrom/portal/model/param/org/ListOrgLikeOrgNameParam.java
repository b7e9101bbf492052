package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import lombok.Data;

/**
 * 组织名称模糊匹配参数
 */
@Data
public class ListOrgLikeOrgNameParam {

    /**
     * 组织名称（部分）
     */
    private String name;
}
