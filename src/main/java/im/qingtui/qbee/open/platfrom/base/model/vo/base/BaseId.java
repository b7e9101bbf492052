package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * id
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseId {

    /**
     * id
     */
    private String id;
}
