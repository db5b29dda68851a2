/*
 * Callback that receives one untyped data object; the implementer must cast it.
 */
package com.dordaza.app.listener;

public interface ISetDataListener {
    void setData(Object data);
}
