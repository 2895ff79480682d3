package lansaren.util.log.gf;

/**
 * Stand-in for the lansaren.util.log.gf logging API, which no registry serves: the levels of a Logger.
 */
public enum Level {
    TRACE, DEBUG, INFO, WARN, ERROR, FATAL
}
