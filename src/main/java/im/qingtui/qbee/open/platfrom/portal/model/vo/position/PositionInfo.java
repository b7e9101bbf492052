package im.qingtui.qbee.open.platfrom.portal.model.vo.position;

import java.util.List;

import lombok.Data;

/**
 * 岗位信息
 */
@Data
public class PositionInfo {

    /**
     * 岗位id
     */
    private String id;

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
