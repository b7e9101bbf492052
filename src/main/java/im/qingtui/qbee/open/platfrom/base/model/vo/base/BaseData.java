package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 单个数据
 */
@Data
@AllArgsConstructor
public class BaseData<T> {

    /**
     * 数据
     */
    private T data;
}
