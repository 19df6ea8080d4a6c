/*
 * Carries the single address string for an uploaded file, with a getter only.
 */
package com.velvador.xg.bean.response;

/**
 * 文件上传后的地址
 */
public class UploadFileResponse {
    private String uploadSrc;

    public String getUploadSrc() {
        return uploadSrc;
    }
}
