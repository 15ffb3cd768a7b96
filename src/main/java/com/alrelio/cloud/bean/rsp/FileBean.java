/*
 * Wraps a single java.io.File that the constructor sets; the field stays public and can be
 * reassigned.
 */
package com.alrelio.cloud.bean.rsp;

import java.io.File;

public class FileBean {
    public File file;

    public FileBean(File file) {
        this.file = file;
    }
}
