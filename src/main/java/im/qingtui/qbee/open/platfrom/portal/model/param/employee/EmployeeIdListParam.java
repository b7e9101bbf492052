package im.qingtui.qbee.open.platfrom.portal.model.param.employee;

import java.util.List;

import lombok.Data;

/**
 * 员工id列表参数
 */
@Data
public class EmployeeIdListParam {

    /**
     * 员工id列表
     */
    private List<String> employeeIds;
}
