/*
 * Empty interface with no methods; it declares no view contract.
 */
package com.velvador.xg.presenter.iview;

public interface BaseIView {
}
