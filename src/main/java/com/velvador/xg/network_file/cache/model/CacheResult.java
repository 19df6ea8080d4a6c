package com.velvador.xg.network_file.cache.model;

// 缓存结果：仅作 IStrategy 的返回类型
public class CacheResult<T> {
}
