/*
 * Sends HTTP requests to the platform through one shared client and turns each JSON reply into a
 * BaseHttpVO. GET and DELETE put the parameter's fields in the query string, POST and PUT send
 * them as a form, and postRequestJson sends the whole parameter as a JSON body. The query and form
 * variants flatten the parameter through pairs, and every variant ends in execute. Callers then
 * pass the result to convertToData, which throws IllegalRequestException on a non-zero code and
 * otherwise parses the data into the requested type.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 请求工具
 */
public class HttpClientRequestUtils {

    /**
     * Every request shares this client; execute closes each response but never closes the client.
     */
    private static final CloseableHttpClient CLIENT = HttpClients.createDefault();

    /**
     * GET 请求，参数的字段作为查询参数
     */
    public static BaseHttpVO getRequest(String url, String token, Object param) {
        return execute(new HttpGet(withQuery(url, param)), token);
    }

    /**
     * DELETE 请求，参数的字段作为查询参数
     */
    public static BaseHttpVO deleteRequest(String url, String token, Object param) {
        return execute(new HttpDelete(withQuery(url, param)), token);
    }

    /**
     * POST 表单请求
     */
    public static BaseHttpVO postRequest(String url, String token, Object param) {
        return execute(withForm(new HttpPost(url), param), token);
    }

    /**
     * PUT 表单请求
     */
    public static BaseHttpVO putRequest(String url, String token, Object param) {
        return execute(withForm(new HttpPut(url), param), token);
    }

    /**
     * POST JSON 请求
     */
    public static BaseHttpVO postRequestJson(String url, String token, Object param) {
        HttpPost post = new HttpPost(url);
        post.setEntity(new StringEntity(JSON.toJSONString(param), ContentType.APPLICATION_JSON));
        return execute(post, token);
    }

    /**
     * 按请求类型发送请求
     */
    public static BaseHttpVO getBaseHttpVO(HttpRequestTypeEnum type, String url, String token, Object param) {
        // Only POST and PUT are sent as forms; every other type is sent as a GET.
        switch (type) {
            case POST:
                return postRequest(url, token, param);
            case PUT:
                return putRequest(url, token, param);
            default:
                return getRequest(url, token, param);
        }
    }

    /**
     * code 为 0 时返回解析后的数据，否则抛出 IllegalRequestException
     */
    public static <T> T convertToData(BaseHttpVO baseHttpVO, TypeReference<T> typeReference) {
        // The check comes before parsing, so the data of a refused request is never read.
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
        // The data is written back to text and parsed again so that the TypeReference can produce
        // a generic type such as a List of some class.
        return JSON.parseObject(baseHttpVO.getDataJson().toString(), typeReference);
    }

    private static String withQuery(String url, Object param) {
        String query = URLEncodedUtils.format(pairs(param), StandardCharsets.UTF_8);
        // With no pairs the URL keeps no trailing question mark; with pairs such as appId and
        // secret it becomes url?appId=...&secret=....
        return query.isEmpty() ? url : url + "?" + query;
    }

    private static HttpEntityEnclosingRequestBase withForm(HttpEntityEnclosingRequestBase request, Object param) {
        request.setEntity(new UrlEncodedFormEntity(pairs(param), StandardCharsets.UTF_8));
        return request;
    }

    /**
     * 参数的非空字段转为键值对，集合字段每个元素一对
     */
    private static List<NameValuePair> pairs(Object param) {
        List<NameValuePair> pairs = new ArrayList<>();
        if (param != null) {
            // Converting the parameter to a JSONObject lets the fields of any bean be read by
            // name.
            for (Map.Entry<String, Object> entry : ((JSONObject) JSON.toJSON(param)).entrySet()) {
                // A collection field yields one pair per element under the same key, so
                // employeeIds [e1, e2] becomes employeeIds=e1&employeeIds=e2.
                Collection<?> values = entry.getValue() instanceof Collection
                        ? (Collection<?>) entry.getValue() : Collections.singletonList(entry.getValue());
                for (Object value : values) {
                    // Null values add no pair, whether the null is a field or a collection
                    // element.
                    if (value != null) {
                        pairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(value)));
                    }
                }
            }
        }
        return pairs;
    }

    private static BaseHttpVO execute(HttpRequestBase request, String token) {
        // The token request itself passes null, so it sends no token header.
        if (token != null) {
            request.setHeader("token", token);
        }
        // The try-with-resources closes the response after its body has been read.
        try (CloseableHttpResponse response = CLIENT.execute(request)) {
            JSONObject body = JSON.parseObject(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8));
            BaseHttpVO baseHttpVO = new BaseHttpVO();
            // getIntValue reads a missing code as 0.
            baseHttpVO.setCode(body.getIntValue("code"));
            baseHttpVO.setMessage(body.getString("message"));
            baseHttpVO.setDataJson((JSON) body.get("data"));
            return baseHttpVO;
        } catch (IOException e) {
            // I/O failures are rethrown unchecked so that callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
