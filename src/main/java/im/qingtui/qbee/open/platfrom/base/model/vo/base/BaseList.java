/*
 * Wraps a list reply from the platform.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 列表
 */
@Data
public class BaseList<T> {

    /**
     * 列表
     */
    private List<T> list;

    /**
     * 取出列表，为空时返回空列表
     */
    public static <T> List<T> getData(BaseList<T> baseList) {
        // A null wrapper or a null list gives a new empty list, so callers can stream the result
        // directly.
        return baseList == null || baseList.getList() == null ? new ArrayList<>() : baseList.getList();
    }
}
