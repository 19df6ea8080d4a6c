package com.velvador.xg.network_file.cache.stategy;

import com.velvador.xg.network_file.cache.RxCache;
import com.velvador.xg.network_file.cache.model.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 限定了缓存策略的统一过程
 */
public interface IStrategy {
    <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, long time, Observable<T> source, final Type type);
}
