package im.qingtui.qbee.open.platfrom.portal.model.vo.org;

import lombok.Data;

/**
 * 组织基础信息
 */
@Data
public class OrgBaseInfo {

    /**
     * 组织id
     */
    private String id;

    /**
     * 组织名称
     */
    private String name;

    /**
     * 组织编码
     */
    private String code;
}
