/*
 * Empty marker interface that item-click listeners extend so they share one base type.
 */
package com.dordaza.app.listener;

public interface IBaseListener {
}
