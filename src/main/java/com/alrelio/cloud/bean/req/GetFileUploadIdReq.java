/*
 * Builds an upload request that describes a file split into 10 MiB shards. The constructor checks
 * the file, records its name, size, duration and whole-file MD5, and computes the shard count. It
 * then reads the file shard by shard and records each shard's name, size and MD5.
 */
package com.alrelio.cloud.bean.req;

import b.z.AppHelper;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetFileUploadIdReq {
    /**
     * Shard size in bytes: 10 × 1024 × 1024 = 10,485,760.
     */
    public static final int MAX_FILE_SLIDE_SIZE = 10 * 1024 * 1024;
    public long evidenceId;
    public String fileName;
    public long fileSize;
    public int shardingCount;
    public String md5;
    public int duration;
    public List<FileBean> shadingFileInfoList;

    public GetFileUploadIdReq(String filePath, long evidenceId) throws IOException {
        this(new File(filePath), evidenceId);
    }

    public GetFileUploadIdReq(File file, long evidenceId) throws IOException {
        // A missing, non-regular or empty file fails with IllegalArgumentException before any
        // hashing or reading.
        if (file == null || !file.isFile() || !file.exists() || file.length() <= 0) {
            throw new IllegalArgumentException();
        }

        this.evidenceId = evidenceId;
        fileName = file.getName();
        fileSize = file.length();
        duration = (int) AppHelper.durationSeconds(file.getPath());
        md5 = EncryptUtils.encryptMD5File2String(file.getPath());
        // Rounds up: a 25 MiB file gives 2 full shards, and the 5 MiB remainder adds 1, for 3.
        shardingCount = (int) (fileSize / MAX_FILE_SLIDE_SIZE);
        shardingCount = shardingCount + (fileSize % MAX_FILE_SLIDE_SIZE > 0 ? 1 : 0);

        List<FileBean> beans = new ArrayList<>();
        try (FileInputStream fis = new FileInputStream(file)) {
            // A local copy counts down the bytes still expected, so the fileSize field keeps the
            // full size.
            long fileSize = this.fileSize;
            byte[] data = new byte[MAX_FILE_SLIDE_SIZE];
            int index = 1;
            while (fileSize > 0) {
                FileBean bean = new FileBean();
                // Shard names are numbered from 1, e.g. clip.mp4_1 and clip.mp4_2.
                bean.fileName = fileName + "_" + index;
                // A read may return fewer bytes than the buffer holds; each shard gets exactly
                // that many bytes, and end of stream ends the loop.
                int len = fis.read(data);
                if (len <= 0) {
                    break;
                }
                bean.fileSize = len;
                // A full buffer is hashed as is, while a shorter read is copied to an exact-size
                // array so that leftover bytes from the previous shard are not hashed.
                if (bean.fileSize == MAX_FILE_SLIDE_SIZE) {
                    bean.md5 = EncryptUtils.encryptMD5ToString(data);
                } else {
                    byte[] temp = new byte[len];
                    System.arraycopy(data, 0, temp, 0, len);
                    bean.md5 = EncryptUtils.encryptMD5ToString(temp);
                }
                fileSize -= bean.fileSize;
                beans.add(bean);
                index++;
            }
            shadingFileInfoList = beans;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

    public static class FileBean {
        public String fileName;
        public String md5;
        public long fileSize;
    }
}
