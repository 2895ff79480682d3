package lansaren.gflog;

/**
 * Stand-in for the gflog logging library: a named log, at INFO when it is created. A committed entry
 * at or above its level is written to System.out as one line, "LEVEL [name] text".
 */
public class Log {
    private final String name;
    private LogLevel level = LogLevel.INFO;

    Log(String name) {
        this.name = name;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public LogLevel getLevel() {
        return this.level;
    }

    public boolean isEnabled(LogLevel level) {
        return level.compareTo(this.level) >= 0;
    }

    public LogEntry log(LogLevel level) {
        return new LogEntry(this, level);
    }

    public LogEntryTemplate log(LogLevel level, String template) {
        return new LogEntryTemplate(log(level), template);
    }

    void write(LogLevel level, CharSequence text) {
        if (isEnabled(level)) {
            System.out.println(level + " [" + this.name + "] " + text);
        }
    }
}
