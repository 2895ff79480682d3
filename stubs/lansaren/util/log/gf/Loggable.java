package lansaren.util.log.gf;

/**
 * Stand-in for the lansaren.util.log.gf logging API: an object that writes itself into an entry.
 */
public interface Loggable {
    void appendTo(LogEntry entry);
}
