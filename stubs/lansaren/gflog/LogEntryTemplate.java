package lansaren.gflog;

/**
 * Stand-in for the gflog logging library: an entry whose %s placeholders are filled in turn, each by
 * the next with call. It is committed as soon as the last one is filled, and at once when it has none.
 */
public class LogEntryTemplate {
    private final LogEntry entry;
    private final String[] parts;
    private int next;

    LogEntryTemplate(LogEntry entry, String template) {
        this.entry = entry;
        this.parts = template.split("%s", -1);
        fill();
    }

    /**
     * Appends the template's text up to the next placeholder, and commits when none is left.
     */
    private LogEntryTemplate fill() {
        this.entry.append(this.parts[this.next++]);
        if (this.next == this.parts.length) {
            this.entry.commit();
        }

        return this;
    }

    public LogEntryTemplate with(Object value) {
        this.entry.append(value);

        return fill();
    }

    public LogEntryTemplate with(CharSequence value, int start, int end) {
        this.entry.append(value, start, end);

        return fill();
    }

    public LogEntryTemplate with(double value, int precision) {
        this.entry.append(value, precision);

        return fill();
    }

    public LogEntryTemplate withTimestamp(long timestamp) {
        this.entry.appendTimestamp(timestamp);

        return fill();
    }

    public LogEntryTemplate with(Throwable e) {
        this.entry.append(e);

        return fill();
    }
}
