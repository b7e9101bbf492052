/*
 * Holds the request addresses for the team directory APIs (dimensions, duties, organisations,
 * employees, the address book, positions and menu permission nodes), each built once as a string
 * when the class loads. The addresses grow from three roots: `UrlConstants.OPEN_URL`,
 * `UrlConstants.API_URL`, and the `base.url` setting, which is read through `ConfigUtils` and
 * prefixed to `/api/...`. Group bases such as `DUTY_URL`, `ORG_URL`, `EMPLOYEE_URL`, `ADDRESS_URL`
 * and `POSITION_URL` are declared before the constants that extend them. For example,
 * `GET_DUTY_LIST_URL` becomes `OPEN_URL` + "/team/duty" + "/list".
 */
package im.qingtui.qbee.open.platfrom.portal.model.constant;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;
import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;

/**
 * Static fields initialise in the order they are written, and each derived address names its group
 * base by simple name, so a derived constant must stay below its base or it will not compile.
 * `DUTY_URL` and `EMPLOYEE_URL` are not `final`, but the addresses built from them are computed
 * once at class load, so assigning them later changes only those two fields. Several constants
 * hold the same address on purpose: create, edit, delete and get-by-id for dimensions all use
 * "/api/op/team/dimension", and the employee position read, add and delete use "/position".
 * Callers tell these apart by the HTTP method they send.
 */
public class UrlConstant {

    /**
     * --------- 职务 API-URL --------
     */
    public static String DUTY_URL = UrlConstants.OPEN_URL + "/team/duty";

    /**
     * 获取维度列表Url
     */
    public static final String GET_DIMENSION_LIST_URL = ConfigUtils.getValue("base.url") + "/api/op/team/dimension/list";

    /**
     * 创建维度Url
     */
    public static final String CREAT_DIMENSION_URL = ConfigUtils.getValue("base.url") + "/api/op/team/dimension";

    /**
     * 编辑维度Url
     */
    public static final String EDIT_DIMENSION_URL = ConfigUtils.getValue("base.url") + "/api/op/team/dimension";

    /**
     * 删除维度Url
     */
    public static final String DELETE_DIMENSION_URL = ConfigUtils.getValue("base.url") + "/api/op/team/dimension";

    /**
     * 根据id获取维度信息Url
     */
    public static final String GET_DIMENSION_BY_ID_URL = ConfigUtils.getValue("base.url") + "/api/op/team/dimension";

    /**
     * 根据code获取维度信息Url
     */
    public static final String GET_DIMENSION_BY_CODE_URL = ConfigUtils.getValue("base.url") + "/api/op/team/dimension/condition/code";

    /**
     * 根据维度id获取维度树Url
     */
    public static final String GET_DIMENSION_TREE_BY_ID_URL =
            ConfigUtils.getValue("base.url") + "/api/op/team/dimension/tree/condition/id";

    /**
     * 获取职务列表 GET
     */
    public static final String GET_DUTY_LIST_URL = DUTY_URL + "/list";

    /**
     * 获取职务职级 GET
     */
    public static final String GET_DUTY_POSITION_URL = DUTY_URL + "/position";

    /**
     * 职务级别 POST/PUT
     */
    public static final String DUTY_LEVEL_URL = DUTY_URL + "/level";

    /**
     * 职务关联 POST
     */
    public static final String DUTY_LEVEL_ASSOCIATE_URL = DUTY_URL + "/level/associate";
    /**
     * --------- 职务 API-URL end --------
     */
    /**
     * --------- 组织 API-URL --------
     */
    /**
     * 组织
     */
    public static final String ORG_URL = UrlConstants.OPEN_URL + "/team/org";
    /**
     * 获取子组织列表 GET
     */
    public static final String GET_ORG_LIST_URL = ORG_URL + "/children";
    /**
     * 获取组织树 GET
     */
    public static final String GET_ORG_TREE_URL = ORG_URL + "/tree";
    /**
     * 通过维度路径获取部门
     */
    public static final String GET_ORG_TREE_BY_PATH_URL = UrlConstants.OPEN_URL + "/team/dimension/tree/node/info";
    /**
     * 批量新增组织
     */
    public static final String BATCH_CREATE_ORG_URL = ORG_URL + "/batch";
    /**
     * 组织codes集合获取组织列表
     */
    public static final String GET_ORG_LIST_BY_ORG_CODE_URL = ORG_URL + "/condition/code";
    /**
     * 组织名称(模糊匹配) 获取列表
     */
    public static final String GET_ORG_LIST_LIKE_ORG_NAME_URL = ORG_URL + "/condition/name";

    /**
     * --------- 组织 API-URL end--------
     */
    /**
     * --------- 员工 API-URL --------
     */

    /**
     * 员工
     */
    public static String EMPLOYEE_URL = UrlConstants.API_URL + "/op/team/employee";
    /**
     * 编辑员工状态 PUT
     */
    public static final String EDIT_EMPLOYEE_STATUS_URL = EMPLOYEE_URL + "/status";
    /**
     * 员工所属组织 POST
     */
    public static final String EMPLOYEE_ORG_URL = EMPLOYEE_URL + "/org";
    /**
     * 员工所属职务 GET
     */
    public static final String GET_EMPLOYEE_POSITION_BY_ID_URL = EMPLOYEE_URL + "/position";
    /**
     * 员工角色 /op/team/employee/role POST/GET
     */
    public static final String EMPLOYEE_ROLE_URL = EMPLOYEE_URL + "/role";
    /**
     * 编辑员工组织状态 (在离职) PUT
     */
    public static final String EDIT_EMPLOYEE_ORG_STATUS_URL = EMPLOYEE_URL + "/org/status";

    /**
     * 为员工新增任职记录 POST
     */
    public static final String ADD_EMPLOYEE_POSITION_URL = EMPLOYEE_URL + "/position";
    /**
     * 为员工删除任职记录 PUT
     */
    public static final String DELETE_EMPLOYEE_POSITION_URL = EMPLOYEE_URL + "/position";
    /**
     * 员工编号(工号)获取员工信息 GET
     */
    public static final String GET_EMPLOYEE_BY_EMPLOYEE_NO_URL = EMPLOYEE_URL + "/condition/employee";
    /**
     * 根据员工获取操作权限 POST
     */
    public static final String GET_EMPLOYEE_AUTH_URL = EMPLOYEE_URL + "/auth/list";
    /**
     * 员工注册
     */
    public static final String REGISTER_EMPLOYEE_URL = EMPLOYEE_URL + "/register";
    /**
     * 批量员工新增
     */
    public static final String EMPLOYEE_BATCH_URL = EMPLOYEE_URL + "/batch";

    /**
     * 员工编号获取员工信息 GET
     */
    public static final String GET_EMPLOYEE_BY_CODE_URL = EMPLOYEE_URL + "/condition/code";
    /**
     * 根据menuId获取员工权限节点 GET/POST
     */
    public static final String GET_AUTH_NODE_BY_MENU_ID_URL = EMPLOYEE_URL + "/node/list";
    /**
     * 根据菜单编码获取权限节点
     */
    public static final String GET_AUTH_NODE_BY_MENU_CODE_URL = EMPLOYEE_URL + "/node/list/condition/code";

    /**
     * 员工id列表获取员工信息
     */
    public static final String EMPLOYEE_LIST_USERID = EMPLOYEE_URL + "/list/userid";

    /**
     * 员工名称模糊分页搜素
     */
    public static final String EMPLOYEE_PAGE_NAME = EMPLOYEE_URL + "/page/name";

    /**
     * 根据角色编码获取员工
     */
    public static final String EMPLOYEE_PAGE_ROLE = EMPLOYEE_URL + "/page/role";

    /**
     * 查询员工所有信息（包括任职、部门信息、主部门、岗位）
     */
    public static final String EMPLOYEE_POSITION_JOIN = EMPLOYEE_URL + "/position/join";

    /**
     * 查询员工角色及权限信息
     */
    public static final String EMPLOYEE_LIST_ATTRIBUTE = EMPLOYEE_URL + "/list/attribute";

    /**
     * 菜单查询员工角色及权限信息
     */
    public static final String EMPLOYEE_ATTRIBUTE = EMPLOYEE_URL + "/attribute";

    /**
     * 根据任职id查询任职信息
     */
    public static final String EMPLOYEE_TAKE_OFFICE_URL = EMPLOYEE_URL + "/take/office";

    /**
     * 根据维度Code或唯一标识，以及组织Id，获取该节点下所有员工信息
     */
    public static final String EMPLOYEE_DIMENSION_ORG_URL = EMPLOYEE_URL + "/dimension/org";

    /**
     * 根据编号列表查询员工信息
     */
    public static final String EMPLOYEE_LIST_NO = EMPLOYEE_URL + "/list/employee/no";

    /**
     * 根据编号列表查询员工详细信息
     */
    public static final String EMPLOYEE_LIST_DETAIL_NO = EMPLOYEE_URL + "/list/detail/employee/no";

    /**
     * --------- 员工 API-URL end --------
     */
    /**
     * --------- Address Book API-URL --------
     */
    public static final String ADDRESS_URL = UrlConstants.API_URL + "/op/team";
    /**
     * 获取单位人员信息 GET
     */
    public static final String GET_EMPLOYEE_BY_PARTY_URL = ADDRESS_URL + "/party/employee";
    /**
     * 获取部门人员信息 GET
     */
    public static final String GET_EMPLOYEE_BY_ORG_URL = ADDRESS_URL + "/org/employee";
    /**
     * 获取所有部门人员信息 GET
     */
    public static final String GET_ALL_EMPLOYEE_BY_ORG_URL = ADDRESS_URL + "/org/employee/all";
    /**
     * 获取岗位人员信息 GET
     */
    public static final String GET_EMPLOYEE_BY_POSITION_URL = ADDRESS_URL + "/position/employee";
    /**
     * 获取维度人员信息 GET
     */
    public static final String GET_EMPLOYEE_BY_DIMENSION_URL = ADDRESS_URL + "/dimension/employee";

    /**
     * --------- Address Book API-URL end --------
     */

    /**
     * --------- Position API-URL --------
     */

    /**
     * 岗位
     */
    public static final String POSITION_URL = UrlConstants.API_URL + "/op/team/position";
    /**
     * 获取岗位列表 GET
     */
    public static final String GET_POSITION_LIST_URL = POSITION_URL + "/list";
    /**
     * 获取指定部门下的岗位列表 GET
     */
    public static final String GET_POSITION_LIST_BY_ORG_ID_URL = POSITION_URL + "/list/by/orgid";
    /**
     * 岗位编号列表获取列表 GET
     */
    public static final String GET_POSITION_LIST_BY_POSITION_CODE_URL = POSITION_URL + "/condition/code";
    /**
     * 岗位职级定义 POST
     */
    public static final String MODIFY_POSITION_LEVEL_URL = POSITION_URL + "/post/level";
    /**
     * 获取岗位职级信息 GET
     */
    public static final String GET_POSITION_LEVEL_INFO_URL = POSITION_URL + "/post/level/condition/sequence";

    /**
     * 下属岗位员工
     */
    public static final String POSITION_LIST_EMPLOYEE_URL = POSITION_URL + "/list/employee/id";

    /**
     * --------- Position API-URL end --------
     */

    /**
     * 根据menuId获取权限节点 GET
     */
    public static final String GET_AUTH_NODE_LIST_BY_MENU_ID_URL = ConfigUtils.getValue("base.url") + "/api/op/team/menu/auth/list";
    /**
     * 根据菜单编码获取权限节点
     */
    public static final String GET_AUTH_NODE_LIST_BY_MENU_CODE_URL = ConfigUtils.getValue("base.url") + "/api/op/team/menu/auth/list/condition/code";

}
