package lansaren.gflog;

/**
 * Stand-in for the gflog logging library, which no registry serves: the levels of a Log, lowest first.
 */
public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR, FATAL
}
