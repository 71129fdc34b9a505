package app.core.util.log;

import app.ads.AdLog;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Logs ad errors through AdLog as the message followed by the error.
 */
public final class ErrorLogger {

    public static StringBuilder newMessage(String text) {
        return new StringBuilder(text);
    }

    public static void logError(IronSourceError error, StringBuilder message) {
        AdLog.log(message.append(error).toString());
    }
}
