package com.valtabex.makub.services;

import org.apache.log4j.Level;

import de.mindpipe.android.logging.log4j.LogConfigurator;

/**
 * Sets up Log4j: a rolling log file (and logcat) for the loggers of the app.
 */
public class Log4jHelper {

    public static void Configure(String fileName, String filePattern, int maxBackupSize, long maxFileSize) {
        try {
            LogConfigurator logConfigurator = new LogConfigurator();
            logConfigurator.setFileName(fileName);
            logConfigurator.setFilePattern(filePattern);
            logConfigurator.setMaxBackupSize(maxBackupSize);
            logConfigurator.setMaxFileSize(maxFileSize);
            logConfigurator.setRootLevel(Level.DEBUG);
            logConfigurator.setUseLogCatAppender(true);
            logConfigurator.setUseFileAppender(true);
            logConfigurator.configure();
        } catch (Exception e) {
            // The log file cannot be opened (for example no external storage): logging stays
            // unconfigured and the app goes on.
            e.printStackTrace();
        }
    }
}
