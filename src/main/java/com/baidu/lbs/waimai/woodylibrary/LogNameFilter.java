/*
 * Name-based twin of LogFileFilter, used by listLogNames: a name passes only if the whole of it is
 * eight digits plus .log, so any prefix or other extension is rejected.
 */
package com.baidu.lbs.waimai.woodylibrary;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LogNameFilter implements FilenameFilter {
    final LogFileHelper owner;

    LogNameFilter(LogFileHelper owner) {
        this.owner = owner;
    }

    public final boolean accept(File dir, String filename) {
        try {
            Pattern pattern = Pattern.compile("[0-9]{8}\\.log$");
            Matcher matcher = pattern.matcher(filename);
            if (filename.endsWith(".log") && matcher.matches()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
