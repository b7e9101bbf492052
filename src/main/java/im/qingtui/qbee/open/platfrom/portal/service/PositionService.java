/*
 * Wraps the position endpoints of a remote HTTP API in static calls and turns each JSON response
 * into typed result objects. The one-argument methods each fetch a token from
 * TokenUtils.getToken() per call. They then either delegate to a deprecated overload that takes
 * the token, or call getRequest/putRequest and convertToData themselves. The deprecated overloads
 * send through getBaseHttpVO with an explicit HTTP verb and parse the data JSON with fastjson when
 * the code is 0. On any other code they throw IllegalRequestException. The class keeps no fields,
 * so calls share no state and need no set order.
 */
package im.qingtui.qbee.open.platfrom.portal.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseData;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseId;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;
import im.qingtui.qbee.open.platfrom.portal.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.portal.model.param.employee.EmployeeIdListParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.CreatePositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.EditPositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.ListPositionByCodesParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.ModifyPositionLevelParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.PagePositionBaseParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.PagePositionParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.position.SequenceParam;
import im.qingtui.qbee.open.platfrom.portal.model.vo.employee.PositionEmployeeInfo;
import im.qingtui.qbee.open.platfrom.portal.model.vo.position.PositionInfo;

import java.util.List;

/**
 * @description 岗位
 */
public class PositionService {

    /**
     * 创建岗位
     *
     * @param createPositionParam 请求参数
     * @return 岗位id
     */
    public static BaseData<BaseId> createPosition(CreatePositionParam createPositionParam) {
        // Delegates to the token overload, so the POST, the code check and the parse into BaseId
        // all happen there.
        return createPosition(createPositionParam, TokenUtils.getToken());
    }

    /**
     * 修改岗位
     *
     * @param editPositionParam 要更新的岗位参数
     */
    public static void editPosition(EditPositionParam editPositionParam) {
        // Goes through the PUT overload, which returns nothing and only signals failure by
        // throwing.
        editPosition(editPositionParam, TokenUtils.getToken());
    }

    /**
     * 查询岗位信息
     *
     * @param id 岗位id
     * @return 岗位信息
     */
    public static BaseData<PositionInfo> getPositionById(String id) {
        // The id is wrapped in BaseId and passed as the request parameter object, not appended to
        // the URL by hand.
        BaseHttpVO httpVO = HttpClientRequestUtils.getRequest(UrlConstant.POSITION_URL, TokenUtils.getToken(), new BaseId(id));
        // convertToData binds the data JSON to PositionInfo, and throws on a non-zero code as the
        // token overloads do.
        return new BaseData<>(HttpClientRequestUtils.convertToData(httpVO, new TypeReference<PositionInfo>() {}));
    }

    /**
     * 分页查询岗位信息
     *
     * @param pagePositionParam 请求参数
     * @return 岗位分页信息
     */
    public static BasePage<PositionInfo> pagePositionList(PagePositionParam pagePositionParam) {
        // Delegates to the GET overload with the fetched token; the page result is returned
        // unchanged.
        return pagePositionList(pagePositionParam, TokenUtils.getToken());
    }

    /**
     * 分页查询岗位信息
     *
     * @param pagePositionBaseParam 请求参数
     * @return 岗位分页信息
     */
    public static BasePage<PositionInfo> pagePositionListByOrgId(PagePositionBaseParam pagePositionBaseParam) {
        // Same path as pagePositionList, but the overload calls the endpoint that lists positions
        // by organization.
        return pagePositionListByOrgId(pagePositionBaseParam, TokenUtils.getToken());
    }

    /**
     * 根据岗位编码查询岗位信息
     *
     * @param positionByCodesParam 请求参数
     * @return 岗位信息
     */
    public static BaseList<PositionInfo> positionInfoByPositionCode(ListPositionByCodesParam positionByCodesParam) {
        // Delegates to the overload that queries by position codes and returns a BaseList rather
        // than a page.
        return positionInfoByPositionCode(positionByCodesParam, TokenUtils.getToken());
    }

    /**
     * 分页查询岗位信息
     *
     * @param pagePositionParam 请求参数
     * @param token             登录token
     * @return 岗位分页信息
     */
    @Deprecated
    public static BasePage<PositionInfo> pagePositionList(PagePositionParam pagePositionParam, String token) {
        // The verb comes from HttpRequestTypeEnum, and the parameter object is handed to
        // getBaseHttpVO to build the request.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstant.GET_POSITION_LIST_URL, token, pagePositionParam);
        // Only a code of exactly 0 counts as success; every other value goes to the throw branch.
        if (0 == baseHttpVO.getCode()) {
            // The data JSON is turned back into a string and re-parsed. The anonymous
            // TypeReference keeps the generic argument, so fastjson builds PositionInfo elements
            // instead of plain JSON maps.
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BasePage<PositionInfo>>() {
            });
        } else {
            // The whole response is wrapped in a BaseResult so the exception reflects the failed
            // call.
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 创建岗位
     *
     * @param createPositionParam 请求参数
     * @param token               登录token
     */
    @Deprecated
    public static BaseData<BaseId> createPosition(CreatePositionParam createPositionParam, String token) {
        // POSITION_URL is shared with editPosition (PUT) and getPositionById (GET); only the verb
        // tells the server which action to take.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.POST, UrlConstant.POSITION_URL, token, createPositionParam);
        if (0 == baseHttpVO.getCode()) {
            // A plain class literal is enough here because BaseId has no generic type. The result
            // is wrapped in BaseData, the same way getPositionById wraps its result.
            return new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), BaseId.class));
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 更新岗位
     *
     * @param editPositionParam 请求参数
     * @param token             登录token
     */
    @Deprecated
    public static void editPosition(EditPositionParam editPositionParam, String token) {
        // Sends the edit as a PUT to the shared position URL.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.PUT, UrlConstant.POSITION_URL, token, editPositionParam);
        // Any data in a successful response is ignored; the only visible effect is the exception
        // on a non-zero code.
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 查询岗位信息
     *
     * @param pagePositionBaseParam 请求参数
     * @param token                 登录token
     * @return 岗位分页信息
     */
    @Deprecated
    public static BasePage<PositionInfo> pagePositionListByOrgId(PagePositionBaseParam pagePositionBaseParam, String token) {
        // Parses the same way as pagePositionList and differs only in the endpoint URL and the
        // parameter type.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstant.GET_POSITION_LIST_BY_ORG_ID_URL, token, pagePositionBaseParam);
        if (0 == baseHttpVO.getCode()) {
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BasePage<PositionInfo>>() {
            });
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }


    /**
     * 根据岗位编码查询岗位信息
     *
     * @param token                登录token
     * @param positionByCodesParam 请求参数
     * @return 岗位信息
     */
    @Deprecated
    public static BaseList<PositionInfo> positionInfoByPositionCode(ListPositionByCodesParam positionByCodesParam, String token) {
        // The codes parameter goes out as a GET, and the reply is expected to be a list, not a
        // page.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstant.GET_POSITION_LIST_BY_POSITION_CODE_URL, token, positionByCodesParam);
        if (0 == baseHttpVO.getCode()) {
            // BaseList is the target here, so the data JSON must be list-shaped. A page-shaped
            // reply would not bind to the same fields.
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BaseList<PositionInfo>>() {
            });
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 用户职级变更接口
     *
     * @param param ModifyPositionLevelParam 请求体
     */
    public static void modifyPositionLevel(ModifyPositionLevelParam param) {
        // Nothing is returned, so a non-zero code is thrown, as in editPosition.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.putRequest(UrlConstant.MODIFY_POSITION_LEVEL_URL, TokenUtils.getToken(), param);
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 通过序列获取职级信息
     *
     * @param param SequenceParam 请求体
     */
    public static BaseInfo getPostLevelInfoBySequence(SequenceParam param) {
        // The sequence parameter is sent as a GET to the position-level endpoint.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GET_POSITION_LEVEL_INFO_URL, TokenUtils.getToken(), param);
        // The converted BaseInfo is returned directly, without the BaseData wrapper that
        // getPositionById adds.
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseInfo>() {
        });
    }


    /**
     * 按员工查询岗位列表
     * @param param 员工id列表参数
     * @return List<PositionEmployeeInfo>
     */
    public static List<PositionEmployeeInfo> listByEmployee(EmployeeIdListParam param) {
        // Sends the employee id list as a GET parameter object.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.POSITION_LIST_EMPLOYEE_URL, TokenUtils.getToken(), param);
        // The response data is bound to a BaseList of PositionEmployeeInfo through a
        // TypeReference, so element types survive the generic erasure.
        BaseList<PositionEmployeeInfo> data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<PositionEmployeeInfo>>(){});
        // The static BaseList.getData helper unwraps the list, so callers get a plain List instead
        // of the wrapper.
        return BaseList.getData(data);
    }
}
