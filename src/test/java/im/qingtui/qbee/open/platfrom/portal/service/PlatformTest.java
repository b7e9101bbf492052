package im.qingtui.qbee.open.platfrom.portal.service;

import com.sun.net.httpserver.HttpServer;

import im.qingtui.qbee.open.platfrom.stub.OpenPlatformStub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

/**
 * Starts the stand-in platform once per JVM on a free port and points base.url at it before UrlConstant loads.
 */
public abstract class PlatformTest {

    static {
        try {
            HttpServer server = OpenPlatformStub.start(0);
            System.setProperty("base.url", "http://localhost:" + server.getAddress().getPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A name or code no other test uses, as the tests share one platform.
     */
    static String unique(String prefix) {
        return prefix + "-" + UUID.randomUUID();
    }
}
