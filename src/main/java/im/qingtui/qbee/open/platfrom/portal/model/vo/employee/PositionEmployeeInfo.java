package im.qingtui.qbee.open.platfrom.portal.model.vo.employee;

import lombok.Data;

/**
 * 员工任职岗位
 */
@Data
public class PositionEmployeeInfo {

    /**
     * 员工id
     */
    private String employeeId;

    /**
     * 岗位id
     */
    private String positionId;

    /**
     * 岗位名称
     */
    private String positionName;
}
