/*
 * Exposes a gflog Log through the lansaren.util.log.gf Logger interface. Each DclBridge fetches
 * its Log by name when it is built, converts levels in both directions, and answers each entry
 * request by starting a gflog entry and binding it into a thread-local DclBridgeEntry or
 * DclBridgeEntryTemplate. Level shortcuts such as info() or warn(template) just pick a level and
 * call log. install and uninstall set or clear the system property that names DclBridgeFactory.
 */
package lansaren.gflog.dcl;

import lansaren.gflog.Log;
import lansaren.gflog.LogEntryTemplate;
import lansaren.gflog.LogFactory;
import lansaren.gflog.LogLevel;
import lansaren.util.log.gf.FormattedLogEntry;
import lansaren.util.log.gf.Level;
import lansaren.util.log.gf.LogEntry;
import lansaren.util.log.gf.Logger;

/**
 * Adapts the lansaren.util.log.gf Logger API onto a gflog Log of the same name. Each thread gets one
 * reusable entry wrapper per kind, so no wrapper is allocated per log call.
 */
public final class DclBridge implements Logger {
    /**
     * withInitial builds each thread's wrapper on its first use and returns the same instance
     * after that, so wrappers are never shared between threads but are reused by every call on one
     * thread.
     */
    private static final ThreadLocal<DclBridgeEntry>         ENTRY          = ThreadLocal.withInitial(DclBridgeEntry::new);
    private static final ThreadLocal<DclBridgeEntryTemplate> ENTRY_TEMPLATE = ThreadLocal.withInitial(DclBridgeEntryTemplate::new);

    private final Log log;

    public DclBridge(String name) {
        this.log = LogFactory.getLog(name);
    }

    @Override
    public void setLevel(Level level) {
        log.setLevel(toLogLevel(level));
    }

    @Override
    public Level getLevel() {
        return fromLogLevel(log.getLevel());
    }

    @Override
    public boolean isLoggable(Level level) {
        return log.isEnabled(toLogLevel(level));
    }

    @Override
    public LogEntry level(Level level) {
        return log(level);
    }

    @Override
    public LogEntry log(Level level) {
        lansaren.gflog.LogEntry entry = log.log(toLogLevel(level));
        DclBridgeEntry wrapper = ENTRY.get();

        // Rebinding replaces the entry this wrapper held, so a wrapper obtained earlier on this
        // thread now feeds the new entry; commit one entry before the next log call.
        wrapper.setEntry(entry);

        return wrapper;
    }

    @Override
    public LogEntry trace() {
        return log(Level.TRACE);
    }

    @Override
    public LogEntry debug() {
        return log(Level.DEBUG);
    }

    @Override
    public LogEntry info() {
        return log(Level.INFO);
    }

    @Override
    public LogEntry warn() {
        return log(Level.WARN);
    }

    @Override
    public LogEntry error() {
        return log(Level.ERROR);
    }

    @Override
    public LogEntry fatal() {
        return log(Level.FATAL);
    }

    @Override
    public FormattedLogEntry log(Level level, String template) {
        LogEntryTemplate        entry = log.log(toLogLevel(level), template);
        DclBridgeEntryTemplate  wrapper = ENTRY_TEMPLATE.get();

        // Only the template wrapper is rebound here; the thread's plain-entry wrapper keeps its
        // entry.
        wrapper.setEntry(entry);

        return wrapper;
    }

    @Override
    public FormattedLogEntry trace(String template) {
        return log(Level.TRACE, template);
    }

    @Override
    public FormattedLogEntry debug(String template) {
        return log(Level.DEBUG, template);
    }

    @Override
    public FormattedLogEntry info(String template) {
        return log(Level.INFO, template);
    }

    @Override
    public FormattedLogEntry warn(String template) {
        return log(Level.WARN, template);
    }

    @Override
    public FormattedLogEntry error(String template) {
        return log(Level.ERROR, template);
    }

    @Override
    public FormattedLogEntry fatal(String template) {
        return log(Level.FATAL, template);
    }

    public static void install() {
        // Stores DclBridgeFactory's class name under the gf LoggerFactory property key; uninstall
        // removes that key.
        System.getProperties().setProperty("lansaren.util.log.gf.LoggerFactory", DclBridgeFactory.class.getName());
    }

    public static void uninstall() {
        System.getProperties().remove("lansaren.util.log.gf.LoggerFactory");
    }

    private static LogLevel toLogLevel(Level level) {
        // A null level throws NullPointerException from the enum switch; any constant outside
        // these six reaches the IllegalArgumentException.
        switch (level) {
            case TRACE: return LogLevel.TRACE;
            case DEBUG: return LogLevel.DEBUG;
            case INFO:  return LogLevel.INFO;
            case WARN:  return LogLevel.WARN;
            case ERROR: return LogLevel.ERROR;
            case FATAL: return LogLevel.FATAL;
            default:    throw new IllegalArgumentException("Unsupported level: " + level);
        }
    }

    private static Level fromLogLevel(LogLevel level) {
        // Inverse of toLogLevel, giving getLevel the gf form of the Log's level.
        switch (level) {
            case TRACE: return Level.TRACE;
            case DEBUG: return Level.DEBUG;
            case INFO:  return Level.INFO;
            case WARN:  return Level.WARN;
            case ERROR: return Level.ERROR;
            case FATAL: return Level.FATAL;
            default:    throw new IllegalArgumentException("Unsupported level: " + level);
        }
    }
}
