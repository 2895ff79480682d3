package lansaren.util.log.gf;

/**
 * Stand-in for the lansaren.util.log.gf logging API. getLogger creates the factory class that the
 * system property names, on every call, and asks it for a logger.
 */
public abstract class LoggerFactory {
    protected abstract Logger createLogger(String name);

    public static Logger getLogger(String name) {
        String factory = System.getProperty("lansaren.util.log.gf.LoggerFactory");
        if (factory == null) {
            throw new IllegalStateException("The property lansaren.util.log.gf.LoggerFactory is not set");
        }
        try {
            return ((LoggerFactory)Class.forName(factory).getDeclaredConstructor().newInstance()).createLogger(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + factory, e);
        }
    }
}
