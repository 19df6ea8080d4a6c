/*
 * Contract for exposing a reflective java.lang.reflect.Type through getType.
 */
package com.velvador.xg.network_file.callback;

import java.lang.reflect.Type;

public interface IType<T> {
    Type getType();
}
