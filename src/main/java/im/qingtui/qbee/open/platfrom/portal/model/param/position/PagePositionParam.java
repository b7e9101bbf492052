package im.qingtui.qbee.open.platfrom.portal.model.param.position;

import lombok.Data;

/**
 * 岗位分页参数
 */
@Data
public class PagePositionParam {

    /**
     * 页码，从1开始
     */
    private Integer pageNo;

    /**
     * 每页条数
     */
    private Integer pageSize;
}
