package lansaren.gflog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gflog logging library: one Log per name.
 */
public final class LogFactory {
    private static final Map<String, Log> LOGS = new ConcurrentHashMap<>();

    public static Log getLog(String name) {
        return LOGS.computeIfAbsent(name, Log::new);
    }
}
