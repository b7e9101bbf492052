package im.qingtui.qbee.open.platfrom.portal.service;

import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseData;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseId;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;
import im.qingtui.qbee.open.platfrom.portal.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.BatchCreateOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.CreateOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.EditOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.GetOrgListParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.ListOrgInfoByOrgCodesParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.ListOrgLikeOrgNameParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.OrgPathParam;
import im.qingtui.qbee.open.platfrom.portal.model.vo.org.OrgBaseInfo;
import im.qingtui.qbee.open.platfrom.portal.model.vo.org.OrgInfo;
import im.qingtui.qbee.open.platfrom.portal.model.vo.org.OrgTree;

/**
 * 组织
 */
public class OrgService {

    /**
     * 创建组织
     *
     * @param createOrgParam createOrgParam
     * @return {@link BaseData}<{@link BaseId}>
     */
    public static BaseData<BaseId> createOrg(CreateOrgParam createOrgParam) {
        // Reads the token fresh on every call and hands off to the deprecated two-argument
        // overload, so that overload must stay while this one exists.
        return createOrg(createOrgParam, TokenUtils.getToken());
    }


    /**
     * 批量创建组织
     *
     * @param batchCreateOrgParam batchCreateOrgParam
     */
    public static void batchCreateOrg(BatchCreateOrgParam batchCreateOrgParam) {
        // Delegates with the current token; a non-zero response code surfaces here as
        // IllegalRequestException.
        batchCreateOrg(batchCreateOrgParam, TokenUtils.getToken());
    }


    /**
     * 删除组织
     *
     * @param id id
     */
    public static void deleteOrg(String id) {
        // Delegates with the current token; a non-zero response code surfaces here as
        // IllegalRequestException.
        deleteOrg(id, TokenUtils.getToken());
    }

    /**
     * 编辑组织
     *
     * @param editOrgParam editOrgParam
     */
    public static void editOrg(EditOrgParam editOrgParam) {
        // Delegates with the current token; a non-zero response code surfaces here as
        // IllegalRequestException.
        editOrg(editOrgParam, TokenUtils.getToken());
    }

    /**
     * GET获取组织信息
     *
     * @param id id
     * @return {@link BaseData}<{@link OrgInfo}>
     */
    public static BaseData<OrgInfo> getOrgById(String id) {
        // Delegates with the current token to the GET on the base org address.
        return getOrgById(id, TokenUtils.getToken());
    }


    /**
     * 获取子组织列表
     *
     * @param getOrgListParam getOrgListParam
     * @return {@link BaseList}<{@link OrgInfo}>
     */
    public static BaseList<OrgInfo> getOrgList(GetOrgListParam getOrgListParam) {
        // Delegates with the current token to the children endpoint.
        return getOrgList(getOrgListParam, TokenUtils.getToken());
    }

    /**
     * 获取组织树
     *
     * @return {@link BaseList}<{@link OrgTree}>
     */
    public static BaseList<OrgTree> getOrgTree() {
        // Delegates with the current token; the request sends no parameters.
        return getOrgTree(TokenUtils.getToken());
    }

    /**
     * 通过维度路径获取具体部门信息
     * @param orgPathParam orgPathParam
     * @return {@link BaseList}<{@link OrgBaseInfo}>
     */
    public static BaseList<OrgBaseInfo> getOrgListByOrgPath(OrgPathParam orgPathParam) {
        // Delegates with the current token to the dimension node lookup.
        return getOrgListByOrgPath(orgPathParam,TokenUtils.getToken());
    }

    /**
     * 组织codes集合获取组织列表
     *
     * @param orgInfoByOrgCodesParam orgInfoByOrgCodesParam
     * @return {@link BaseList}<{@link OrgInfo}>
     */
    public static BaseList<OrgInfo> listOrgInfoByOrgCodes(ListOrgInfoByOrgCodesParam orgInfoByOrgCodesParam) {
        // Delegates with the current token to the lookup by org codes.
        return listOrgInfoByOrgCodes(orgInfoByOrgCodesParam, TokenUtils.getToken());
    }

    /**
     * 组织名称模糊匹配获取组织列表
     *
     * @param param param
     * @return {@link BaseList}<{@link OrgInfo}>
     */
    public static BaseList<OrgInfo> listOrgInfoLikeOrgName(ListOrgLikeOrgNameParam param) {
        // Does not delegate: it calls the HTTP layer directly, so no two-argument overload exists
        // for this search.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GET_ORG_LIST_LIKE_ORG_NAME_URL, TokenUtils.getToken(), param);
        // Conversion goes through convertToData, like the other reads.
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<OrgInfo>>() {});
    }

    /***********************************废弃方法**************************************/

    /**
     * @deprecated
     * 获取子组织列表
     *
     * @param getOrgListParam getOrgListParam
     * @return {@link BaseList}<{@link OrgInfo}>
     */
    @Deprecated
    public static BaseList<OrgInfo> getOrgList(GetOrgListParam getOrgListParam,String token) {
        // The fields of the parameter object become the GET query.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GET_ORG_LIST_URL, token, getOrgListParam);
        // convertToData throws a non-zero code as IllegalRequestException before parsing starts.
        return HttpClientRequestUtils.convertToData(baseHttpVO,
                new TypeReference<BaseList<OrgInfo>>() {
                });
    }


    /**
     * @deprecated
     * 创建组织
     *
     * @param createOrgParam createOrgParam
     * @return {@link BaseData}<{@link BaseId}>
     */
    @Deprecated
    public static BaseData<BaseId> createOrg(CreateOrgParam createOrgParam,String token) {
        // Create, edit, delete and get all use ORG_URL; only POST, PUT, DELETE and GET tell them
        // apart.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequest(UrlConstant.ORG_URL, token, createOrgParam);
        // The returned id is parsed from the data field and wrapped in BaseData.
        return new BaseData<BaseId>(HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseId>() {}));
    }

    /**
     * @deprecated
     * 编辑组织
     *
     * @param editOrgParam editOrgParam
     */
    @Deprecated
    public static void editOrg(EditOrgParam editOrgParam,String token) {
        // PUT on the same address as create; a non-zero code throws.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.putRequest(UrlConstant.ORG_URL, token, editOrgParam);
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * @deprecated
     * 删除组织
     *
     * @param id id
     */
    @Deprecated
    public static void deleteOrg(String id, String token) {
        // The id is wrapped in BaseId so that it is sent as the request's id field.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.deleteRequest(UrlConstant.ORG_URL, token, new BaseId(id));
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * @deprecated
     * GET获取组织信息
     *
     * @param id id
     * @return {@link BaseData}<{@link OrgInfo}>
     */
    @Deprecated
    public static BaseData<OrgInfo> getOrgById(String id, String token) {
        // The same id wrapping as delete, with GET on the same address.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.ORG_URL, token, new BaseId(id));
        // A non-zero code throws; the single object is wrapped in BaseData.
        return new BaseData<OrgInfo>(HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<OrgInfo>() {}));
    }

    /**
     * @deprecated
     * 获取组织树
     *
     * @return {@link BaseList}<{@link OrgTree}>
     */
    @Deprecated
    public static BaseList<OrgTree> getOrgTree(String token) {
        // A null parameter object means the request carries no query values.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GET_ORG_TREE_URL, token, null);
        return HttpClientRequestUtils.convertToData(baseHttpVO,
                new TypeReference<BaseList<OrgTree>>() {
                });
    }

    /**
     * @deprecated
     * 通过维度路径获取部门树
     * @param orgPathParam orgPathParam
     * @return {@link BaseList}<{@link OrgBaseInfo}>
     */
    @Deprecated
    public static BaseList<OrgBaseInfo> getOrgListByOrgPath(OrgPathParam orgPathParam, String token) {
        // This address sits under the dimension path, not under ORG_URL.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GET_ORG_TREE_BY_PATH_URL, token, orgPathParam);
        return HttpClientRequestUtils.convertToData(baseHttpVO,
                new TypeReference<BaseList<OrgBaseInfo>>() {
                });
    }

    /**
     * @deprecated
     * 批量创建组织
     *
     * @param batchCreateOrgParam batchCreateOrgParam
     */
    @Deprecated
    public static void batchCreateOrg(BatchCreateOrgParam batchCreateOrgParam,String token) {
        // Uses postRequestJson, unlike the postRequest call in createOrg.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequestJson(UrlConstant.BATCH_CREATE_ORG_URL, token, batchCreateOrgParam);
        // Code 0 is success; any other code throws.
        if(0 != baseHttpVO.getCode()){
            // The exception carries the whole response as a BaseResult.
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * @deprecated
     * 组织codes集合获取组织列表
     *
     * @param orgInfoByOrgCodesParam orgInfoByOrgCodesParam
     * @return {@link BaseList}<{@link OrgInfo}>
     */
    @Deprecated
    public static BaseList<OrgInfo> listOrgInfoByOrgCodes(ListOrgInfoByOrgCodesParam orgInfoByOrgCodesParam, String token) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.GET_ORG_LIST_BY_ORG_CODE_URL, token, orgInfoByOrgCodesParam);
        // Conversion goes through convertToData instead of parsing getDataJson() directly.
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<OrgInfo>>() {});
    }
}
