package im.qingtui.qbee.open.platfrom.portal.model.param.org;

import java.util.List;

import lombok.Data;

/**
 * 组织codes集合参数
 */
@Data
public class ListOrgInfoByOrgCodesParam {

    /**
     * 组织编码列表
     */
    private List<String> codes;
}
