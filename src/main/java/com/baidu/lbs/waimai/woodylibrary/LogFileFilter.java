/*
 * Accepts a file only when its whole name is eight digits followed by .log, because matches() must
 * cover the full name; listLogFiles uses it to pick log files.
 */
package com.baidu.lbs.waimai.woodylibrary;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LogFileFilter implements FileFilter {
    final LogFileHelper owner;

    LogFileFilter(LogFileHelper owner) {
        this.owner = owner;
    }

    public final boolean accept(File file) {
        try {
            Pattern pattern = Pattern.compile("[0-9]{8}\\.log$");
            Matcher matcher = pattern.matcher(file.getName());
            if (file.getName().endsWith(".log") && matcher.matches()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
