package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import java.util.List;

import lombok.Data;

/**
 * 创建岗位参数
 */
@Data
public class CreatePositionParam {

    /**
     * 岗位名称
     */
    private String name;

    /**
     * 岗位编码
     */
    private String code;

    /**
     * 所属组织id
     */
    private String orgId;

    /**
     * 任职员工id列表
     */
    private List<String> employeeIds;
}
