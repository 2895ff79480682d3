/*
 * Supplies a new DclBridge for each logger name passed to createLogger.
 */
package lansaren.gflog.dcl;

import lansaren.util.log.gf.Logger;
import lansaren.util.log.gf.LoggerFactory;

public class DclBridgeFactory extends LoggerFactory {
    @Override
    protected Logger createLogger(String name) {
        return new DclBridge(name);
    }
}
