package com.velvador.xg.bean.request;

//仅接口签名使用，没有调用方
public class TemporaryUploadRequest {
}
