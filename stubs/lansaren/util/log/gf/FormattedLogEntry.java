package lansaren.util.log.gf;

/**
 * Stand-in for the lansaren.util.log.gf logging API: an entry whose template placeholders are filled
 * in order. It has no commit; the entry is written once its last placeholder is filled.
 */
public interface FormattedLogEntry {
    FormattedLogEntry with(char value);

    FormattedLogEntry with(CharSequence value);

    FormattedLogEntry with(CharSequence value, int start, int end);

    FormattedLogEntry with(boolean value);

    FormattedLogEntry with(int value);

    FormattedLogEntry with(long value);

    FormattedLogEntry with(double value);

    FormattedLogEntry with(double value, int precision);

    FormattedLogEntry with(long mantissa, int scale);

    FormattedLogEntry withTimestamp(long timestamp);

    FormattedLogEntry with(Loggable value);

    FormattedLogEntry with(Throwable e);

    FormattedLogEntry with(Object o);

    void withLast(char value);

    void withLast(CharSequence value);

    void withLast(CharSequence value, int start, int end);

    void withLast(boolean value);

    void withLast(int value);

    void withLast(long value);

    void withLast(double value);

    void withLast(double value, int precision);

    void withLast(long mantissa, int scale);

    void withTimestampLast(long timestamp);

    void withLast(Loggable value);

    void withLast(Throwable e);

    void withLast(Object o);
}
