package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.util.List;

import lombok.Data;

/**
 * 分页
 */
@Data
public class BasePage<T> {

    /**
     * 当前页的列表
     */
    private List<T> list;

    /**
     * 总数
     */
    private long total;

    /**
     * 页码，从 1 开始
     */
    private int pageNo;

    /**
     * 每页条数
     */
    private int pageSize;
}
