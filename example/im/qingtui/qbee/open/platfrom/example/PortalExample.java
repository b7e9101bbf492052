/*
 * Creates a head org and a sales org under it, places a sales manager position holding two
 * employees in the sales org, then prints the org tree, the first page of positions and the
 * positions those employees hold. Every step goes through OrgService and PositionService.
 */
package im.qingtui.qbee.open.platfrom.example;

import im.qingtui.qbee.open.platfrom.portal.model.param.employee.EmployeeIdListParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.CreateOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.CreatePositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.PagePositionParam;
import im.qingtui.qbee.open.platfrom.portal.service.OrgService;
import im.qingtui.qbee.open.platfrom.portal.service.PositionService;

import java.util.Arrays;

/**
 * 示例：对配置的平台（默认本机的替身平台）创建两个组织和一个岗位，再打印组织树、岗位分页和员工任职
 */
public class PortalExample {

    public static void main(String[] args) {
        CreateOrgParam head = new CreateOrgParam();
        head.setName("总部");
        CreateOrgParam sales = new CreateOrgParam();
        sales.setName("销售部");
        // The head org must be created first, because its returned id becomes the sales org's
        // parentId.
        sales.setParentId(OrgService.createOrg(head).getData().getId());
        String salesId = OrgService.createOrg(sales).getData().getId();

        CreatePositionParam manager = new CreatePositionParam();
        manager.setName("销售经理");
        manager.setOrgId(salesId);
        manager.setEmployeeIds(Arrays.asList("e1", "e2"));
        PositionService.createPosition(manager);

        System.out.println("org tree: " + OrgService.getOrgTree().getList());
        PagePositionParam page = new PagePositionParam();
        page.setPageNo(1);
        page.setPageSize(10);
        System.out.println("positions: " + PositionService.pagePositionList(page));
        EmployeeIdListParam employees = new EmployeeIdListParam();
        // Reuses the manager's list, so the query asks for e1 and e2.
        employees.setEmployeeIds(manager.getEmployeeIds());
        System.out.println("held by e1, e2: " + PositionService.listByEmployee(employees));
    }
}
