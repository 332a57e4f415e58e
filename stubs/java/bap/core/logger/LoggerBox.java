// Stand-in for the host platform's bap.core.logger.LoggerBox (the platform is not part of this project).
package bap.core.logger;

import org.slf4j.LoggerFactory;

public enum LoggerBox {
	EXCEPTION_LOGGER;

	public void record(String message, Throwable e) {
		LoggerFactory.getLogger("bap." + name()).error(message, e);
	}
}
