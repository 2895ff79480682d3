package lansaren.util.log.gf;

/**
 * Stand-in for the lansaren.util.log.gf logging API: an entry that is written once it is committed.
 * The appendLast methods append and commit in one call.
 */
public interface LogEntry {
    LogEntry append(char c);

    LogEntry append(CharSequence csq);

    LogEntry append(CharSequence csq, int start, int end);

    LogEntry append(boolean b);

    LogEntry append(int i);

    LogEntry append(long i);

    LogEntry append(double d);

    LogEntry append(double d, int precision);

    LogEntry append(long mantissa, int scale);

    LogEntry appendTimestamp(long timestamp);

    LogEntry append(Loggable e);

    LogEntry append(Throwable e);

    LogEntry append(Object o);

    void appendLast(char c);

    void appendLast(CharSequence csq);

    void appendLast(CharSequence csq, int start, int end);

    void appendLast(boolean b);

    void appendLast(int i);

    void appendLast(long i);

    void appendLast(double d);

    void appendLast(double d, int precision);

    void appendLast(long mantissa, int scale);

    void appendTimestampLast(long timestamp);

    void appendLast(Loggable e);

    void appendLast(Throwable e);

    void appendLast(Object o);

    void commit();
}
