/*
 * Loads config.properties from the classpath once and answers keys from it, with JVM system
 * properties taking precedence.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * 配置读取
 */
public class ConfigUtils {

    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = ConfigUtils.class.getClassLoader().getResourceAsStream("config.properties")) {
            PROPERTIES.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 读取配置值，同名 JVM 系统属性优先
     *
     * @param key key
     * @return 配置值
     */
    public static String getValue(String key) {
        // The override is checked on every call, but UrlConstants reads base.url only once, so
        // that property must be set before UrlConstants loads.
        return System.getProperty(key, PROPERTIES.getProperty(key));
    }
}
