package com.velvador.xg.bean.response;

//仅接口签名使用，没有调用方
public class TaskInfoResponse {
}
