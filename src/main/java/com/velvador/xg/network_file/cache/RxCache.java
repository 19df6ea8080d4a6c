package com.velvador.xg.network_file.cache;

// 缓存：仅作 IStrategy 的参数类型
public class RxCache {
}
